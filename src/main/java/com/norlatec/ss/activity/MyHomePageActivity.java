/*
 * Shows the current user's profile page: name and age in a text view, and the user's video with
 * its cover image, started automatically. The user id comes from shared preferences. Each onResume
 * reloads the first VideoData and UserData rows with that id from the GreenDao session. onPause
 * releases all players, and the back key is offered to the player before the activity closes. The
 * edit button opens EditInformationActivity.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.VideoData;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;

public class MyHomePageActivity extends BaseActivity {

    @BindView(R.id.jz_video_play)
    JZVideoPlayerStandard jzVideoPlay;
    @BindView(R.id.name_age)
    TextView nameAge;

    private VideoData videoData;        //视频
    private UserData userData;          //用户信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on each return too, so the page shows what EditInformationActivity saved and plays
        // the video again after onPause released it.
        init();
    }

    //加载数据
    private void init() {
        // Needs at least one video row for the user; with an empty result, get(0) throws
        // IndexOutOfBoundsException. If several rows match, only the first is used.
        videoData = GreenDaoManager.getINSTANCE()
                .getDaoSession()
                .getVideoDataDao()
                .queryBuilder()
                .where(VideoDataDao.Properties.UserId.eq(getCurrentUserId()))
                .list()
                .get(0);
        // The same rule applies to the user row: none throws, and several means the first one
        // wins.
        userData = GreenDaoManager.getINSTANCE()
                .getDaoSession()
                .getUserDataDao()
                .queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(getCurrentUserId()))
                .list()
                .get(0);
        //赋值名字和年龄
        nameAge.setText(userData.getName() + "，" + userData.getAge());
        //赋值视频路径
        jzVideoPlay.setUp(videoData.getVideoUrl(), 0, "");
        //赋值视频封面
        Glide.with(this).load(videoData.getImgUrl()).into(jzVideoPlay.thumbImageView);
        //自动播放视频
        jzVideoPlay.startButton.performClick();
    }

    @OnClick({R.id.back_ll, R.id.edit})
    public void onClick(View view) {
        // The binding routes both back_ll and edit here; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.edit:
                startActivity(new Intent(getBaseContext(), EditInformationActivity.class));
                break;
        }
    }

    /*
    * 从 SharedPreferences 中读取
    * 获取用户ID
    * */
    private Long getCurrentUserId() {
        //简单键值对存储（sp）
        SharedPreferences preferences = getSharedPreferences("77login_state", MODE_PRIVATE);
        //获取userid
        // Same preference file and "phone" key that OneRecordVideoActivity writes. Returns 0 when
        // nothing is stored, so the queries then look for user id 0.
        return preferences.getLong("phone", 0);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handles the key itself, and then the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the page leaves the foreground; onResume sets the player up and
        // starts it again.
        JZVideoPlayer.releaseAllVideos();
    }
}
