/*
 * Finishes sign-up by recording a video. The record button starts RecordVideoActivity for a
 * result, and a returned video path and thumbnail are kept and shown as a rounded preview. The
 * upload button needs a stored video. It builds default UserData, VideoData and WantSeeData rows
 * tied to the userId from the intent, inserts them, starts MainActivity and writes the login state
 * to shared preferences. videoPath and videoImgPath are the state carried from onActivityResult to
 * onClick.
 */
package com.norlatec.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.UserDataManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.db.WantSeeDataManager;
import com.norlatec.ss.utils.GlideRoundTransform;

public class OneRecordVideoActivity extends BaseActivity {
    @BindView(R.id.tip_one)
    TextView tipOne;                    //标题1
    @BindView(R.id.tip_two)
    TextView tipTwo;                    //标题2
    @BindView(R.id.record)
    ImageView record;                   //录像
    @BindView(R.id.record_tip)
    TextView recordTip;                 //提示语，不录视频根本不给用
    @BindView(R.id.record_img)
    ImageView recordImg;                //录像截图
    @BindView(R.id.re_record_video_ll)
    LinearLayout reRecordVideoLl;

    /**
     * Read from the intent extra "userId" with default 0, and then copied into every inserted row
     * and into the preferences.
     */
    private Long userId;    //用户id
    /**
     * Stays at its initial value until onActivityResult receives a video; the upload branch stops
     * with a toast while it is unchanged.
     */
    private String videoPath = "";       //视频路径
    private String videoImgPath = "";   //视频截图路径
    /**
     * Pairs the startActivityForResult call with the matching case in onActivityResult.
     */
    private final int REQUEST_VIDEO = 99;   //结果响应
    /**
     * Compared with the "type" extra of the result; any other value, including the -1 default,
     * leaves the state unchanged.
     */
    public int TYPE_VIDEO = 0;              // 视频
    public int TYPE_IMAGE = 1;              // 图片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_record_video);
        ButterKnife.bind(this);
        //初始化用户ID
        userId = getIntent().getLongExtra("userId", 0);
    }

    @OnClick({R.id.record, R.id.btn_up_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record:
                //录制视频
                startActivityForResult(
                        new Intent(getBaseContext(), RecordVideoActivity.class),
                        REQUEST_VIDEO);
                break;
            case R.id.btn_up_data:
                // The check returns before any row is built or written, so pressing upload without
                // a video changes nothing.
                if (videoPath.equals("")) {
                    Toast.makeText(getBaseContext(), "请拍摄视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                //初始化videoData
                VideoData data = new VideoData();
                // The id as decimal text serves as the default name; for example, id 42 gives the
                // name "42".
                data.setName(String.valueOf(userId));
                data.setUserId(userId);
                data.setImgUrl(videoImgPath);
                data.setVideoUrl(videoPath);
                data.setIsLike(false);

                //初始化userData
                UserData userData = new UserData();
                // Profile fields start as zero or empty defaults, and head_photo reuses the video
                // thumbnail path.
                userData.setAge(0);
                userData.setBirth(0L);
                userData.setCity("");
                userData.setConstellation("");
                userData.setHead_photo(videoImgPath);
                userData.setIntroduction("");
                userData.setJob("");
                userData.setName(String.valueOf(userId));
                userData.setSchool("");
                userData.setSex((byte) 1);
                userData.setUserId(userId);

                //初始化wantsseeData
                WantSeeData wantSeeData = new WantSeeData();
                // Default preferences for this user: distance 30, ages 20 to 28, sex_index 1, and
                // open set to true.
                wantSeeData.setDistance(30);
                wantSeeData.setIsOpen(true);
                wantSeeData.setMaxAge(28);
                wantSeeData.setMinAge(20);
                wantSeeData.setSex_index(1);
                wantSeeData.setUserId(userId);

                //数据存入数据库
                UserDataManager.getINSTANCE()
                        .insert(userData);
                // All three rows carry the same userId, which MyHomePageActivity later matches
                // through the "phone" preference.
                VideoDataManager.getINSTANCE()
                        .insert(data);
                WantSeeDataManager.getINSTANCE()
                        .insert(wantSeeData);
                //界面跳转
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                //登录状态保存
                saveUserData();
                // Closing this screen after starting MainActivity leaves MainActivity on top, so
                // back does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍摄的视频响应结果
        switch (requestCode) {
            case REQUEST_VIDEO:
                // resultCode is not checked; only a non-null Intent matters, and a null one keeps
                // the earlier video and screen.
                if (data != null) {
                    String path = data.getStringExtra("path");   //视频路径
                    String imagePath = data.getStringExtra("imagePath");    //视频缩略图
                    int type = data.getIntExtra("type", -1);    //相应类型 0是视频，1是图片

                    // Type 0 stores both paths and swaps the record button and tip for the
                    // preview. Type 1 only shows a toast and keeps any earlier video.
                    if (type == TYPE_VIDEO) {
                        //视频
                        videoPath = path;
                        videoImgPath = imagePath;
                        recordImg.setVisibility(View.VISIBLE);
                        record.setVisibility(View.GONE);
                        recordTip.setVisibility(View.GONE);
                        tipOne.setText("视频录制成功");
                        tipTwo.setText("快将视频上传作为为头像吧");

                        // Loads with the application context rather than the activity, and
                        // GlideRoundTransform is given 20 for the corner rounding.
                        Glide.with(MyApplication.getContext())
                                .load(imagePath)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 20)))
                                .into(recordImg);
                    } else if (type == TYPE_IMAGE) {
                        //图片
                        Toast.makeText(getBaseContext(), "只能拍摄视频哦～", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    //记录用户登录状态
    private void saveUserData() {
        //获取SharedPreferences对象
        Context ctx = getBaseContext();
        // Uses the same file name and keys that MyHomePageActivity reads, with the user id stored
        // under "phone".
        SharedPreferences sharedPref = ctx.getSharedPreferences(
                "77login_state", Context.MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("phone", userId);
        editor.putBoolean("isLogin", true);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees them.
        editor.apply();
    }
}
