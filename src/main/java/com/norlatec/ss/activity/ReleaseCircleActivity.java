/*
 * Collects post text and an optional picture chosen through DialogChooseImage; the camera or
 * gallery result comes back in onActivityResult, is kept as a URI string in photoUrl and is
 * previewed in the photo view. On release the text must be non-blank, and the post is built from
 * the current user's UserData row plus a millisecond-based id and a formatted time, inserted
 * through CircleDataManager and announced before the screen closes.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.CircleDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.DialogChooseImage;
import com.norlatec.ss.utils.GlideRoundTransform;
import com.norlatec.ss.utils.RxPhotoTool;
import com.satellite_socialend.greendaodb.UserDataDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Posts a circle entry (text plus an optional photo) for the current user, then asks the circle
 * list to reload through the "refresh_circle" broadcast.
 */
public class ReleaseCircleActivity extends BaseActivity {

    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.photo)
    ImageView photo;

    /**
     * Starts empty, so a post without a picked picture stores that empty value; each later pick
     * replaces it.
     */
    private String photoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_circle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_ll, R.id.release, R.id.photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.photo:
                new DialogChooseImage(this).show();
                break;
            case R.id.release:
                String text = contentEdit.getText().toString().trim();
                if (text.equals("")) {
                    Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences pref = getSharedPreferences("77login_state", MODE_PRIVATE);
                // The logged-in user's id, stored under key "phone" and 0 if none was saved; the
                // row lookup below needs a match for get(0).
                Long userId = pref.getLong("phone", 0);
                UserData userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                        .where(UserDataDao.Properties.UserId.eq(userId)).list().get(0);
                CircleData circleData = new CircleData();
                // The current time in milliseconds serves as the post id.
                circleData.setCircleId(System.currentTimeMillis());
                circleData.setUserId(userId);
                circleData.setContent(text);
                circleData.setHead_photo(userData.getHead_photo());
                circleData.setName(userData.getName());
                circleData.setPhoto(photoUrl);
                // The pattern gives year, month and day plus 24-hour hours and minutes, with no
                // seconds.
                circleData.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                circleData.setIsLike(false);
                CircleDataManager.getINSTANCE().insert(circleData);
                sendBroadcast(new Intent("refresh_circle"));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored, so only the two RxPhotoTool requests
        // reach the code below.
        if (requestCode != RxPhotoTool.GET_IMAGE_BY_CAMERA && requestCode != RxPhotoTool.GET_IMAGE_FROM_PHONE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri;
        // A camera result takes its URI from RxPhotoTool.imageUriFromCamera rather than from the
        // returned intent.
        if (requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA) {
            uri = RxPhotoTool.imageUriFromCamera;
        } else {
            uri = data.getData();
            // Keeps only the read and write grant bits the picker set, since
            // takePersistableUriPermission accepts only those flags.
            int flag = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                // Persisting the grant keeps the picked URI readable after the picker's temporary
                // permission ends; a provider that refuses throws SecurityException, which is
                // printed, and the URI is used anyway.
                MyApplication.getContext().getContentResolver().takePersistableUriPermission(uri, flag);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        photoUrl = uri.toString();
        // The rounding transform applies only to the preview shown here; photoUrl keeps the
        // original URI.
        Glide.with(this).load(uri)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 10)))
                .into(photo);
    }
}
