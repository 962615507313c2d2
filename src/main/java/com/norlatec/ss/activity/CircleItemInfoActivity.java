/*
 * Shows one circle post chosen by the "circleId" extra: its author photo, name, time, text, like
 * state and photo. The current user can toggle the like, open the report dialog or enter a
 * comment. A like change is written back to the database and announced with a "refresh_circle"
 * broadcast. A sent comment is only shown on screen with the current user's photo and name, and
 * each send overwrites the one shown before.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.ReportDialog;
import com.satellite_socialend.greendaodb.CircleDataDao;
import com.satellite_socialend.greendaodb.UserDataDao;

public class CircleItemInfoActivity extends BaseActivity {

    @BindView(R.id.head_photo)
    ImageView headPhoto;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.input_edit)
    EditText inputEdit;
    @BindView(R.id.like_img)
    ImageView likeImg;
    @BindView(R.id.like_text)
    TextView likeText;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.head_photo_comment)
    ImageView headPhotoComment;
    @BindView(R.id.name_comment)
    TextView nameComment;
    @BindView(R.id.comment)
    TextView comment;

    /**
     * 0 when the extra is absent.
     */
    private Long circleId;
    private CircleData circleData;
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_item_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        circleId = getIntent().getLongExtra("circleId", 0);

        // Expects a stored post with this id: get(0) is taken without checking for an empty
        // result.
        circleData = GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao()
                .queryBuilder().where(CircleDataDao.Properties.CircleId.eq(circleId)).list().get(0);
        // The current user's row, used only to label a sent comment.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao()
                .queryBuilder().where(UserDataDao.Properties.UserId.eq(getCurrentUserId())).list().get(0);

        // The author photo is cropped to a circle.
        Glide.with(getActivity())
                .load(circleData.getHead_photo())
                .circleCrop()
                .into(headPhoto);
        name.setText(circleData.getName());
        time.setText(circleData.getTime());
        content.setText(circleData.getContent());

        // The icon starts out matching the stored like flag.
        if (circleData.getIsLike()) {
            likeImg.setImageResource(R.drawable.circle_like_s);
        } else {
            likeImg.setImageResource(R.drawable.circle_like_n);
        }

        // The photo is fitted whole into the size Glide gives its wrap_content view, and its
        // corners are rounded with radius 10dp; the application context ties this load to the
        // application's lifetime.
        Glide.with(MyApplication.getContext())
                .load(circleData.getPhoto())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new FitCenter(),
                        new RoundedCorners(Math.round(10 * getResources().getDisplayMetrics().density)))))
                .into(photo);
    }


    @OnClick({R.id.back_ll, R.id.more, R.id.like_img, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.more:
                new ReportDialog(getActivity()).show();
                break;
            // Flips both the icon and the flag on circleData, keeping the two in step.
            case R.id.like_img:
                if (circleData.getIsLike()) {
                    likeImg.setImageResource(R.drawable.circle_like_n);
                    circleData.setIsLike(false);
                } else {
                    likeImg.setImageResource(R.drawable.circle_like_s);
                    circleData.setIsLike(true);
                }
                // Writes the toggled flag back, so the new like state persists after the screen
                // closes, and has the circle list reload to show it.
                GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().update(circleData);
                sendBroadcast(new Intent("refresh_circle"));
                break;
            case R.id.btn_send:
                // Whitespace-only input counts as empty and only shows a toast.
                if (inputEdit.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "请输入评论", Toast.LENGTH_SHORT).show();
                } else {
                    // There is a single comment slot; each send replaces its text, photo and name.
                    comment.setText(inputEdit.getText().toString().trim());
                    Glide.with(getActivity())
                            .load(userData.getHead_photo())
                            .circleCrop()
                            .into(headPhotoComment);
                    nameComment.setText(userData.getName());
                    inputEdit.setText("");

                }
                break;

        }
    }

    /**
     * Same lookup as in ChatActivity: the "phone" key of the login preferences, or 0 when it is
     * unset.
     */
    private Long getCurrentUserId() {
        SharedPreferences pref = getSharedPreferences("77login_state", MODE_PRIVATE);
        return pref.getLong("phone", 0);
    }
}
