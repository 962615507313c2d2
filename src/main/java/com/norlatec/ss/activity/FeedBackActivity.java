/*
 * Validates the typed feedback, then builds a ChatData record from the current user, with the id
 * from the "77login_state" preferences and the head photo from their UserData row, addressed to
 * user 111 with the sys_msg drawable as its avatar. The record is stored through ChatDataManager,
 * and a "refresh_msg" broadcast with extra fresh set to 1 follows so message lists can reload
 * before the screen closes.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.ChatDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.ImageUtil;
import com.satellite_socialend.greendaodb.UserDataDao;

/**
 * 意见反馈：内容作为一条发给系统消息用户(111)的文字消息存入本地聊天记录
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.feed_back_text)
    EditText feedBackText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_ll, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.submit:
                String text = feedBackText.getText().toString().trim();
                // Text that is blank after trimming, such as three spaces, is rejected and nothing
                // is stored.
                if (text.equals("")) {
                    showToast("请输入反馈内容");
                    return;
                }
                long userId = getSharedPreferences("77login_state", MODE_PRIVATE).getLong("phone", 0);
                // Needs a UserData row for the stored id; with none, get(0) throws.
                UserData userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                        .where(UserDataDao.Properties.UserId.eq(userId)).list().get(0);
                ChatData data = new ChatData();
                data.setUserId(userId);
                data.setUserHeadPhoto(userData.getHead_photo());
                data.setToUserId(111L);
                // ImageUtil converts the drawable id into the form stored as the recipient's head
                // photo.
                data.setToUserHeadPhoto(ImageUtil.imageTranslateUri(getBaseContext(), R.drawable.sys_msg));
                data.setToUserName("系统消息");
                data.setMessageType(1);
                data.setContent(text);
                data.setVoiceTime(0L);
                // Marked as sent by this user, with the voice and image fields filled so none is
                // left unset.
                data.setIsSend(true);
                data.setVoicePath("");
                data.setImgUrl("");
                ChatDataManager.getINSTANCE().insert(data);
                // Sent after the insert, so a receiver that reloads messages already finds the new
                // row.
                Intent intent = new Intent("refresh_msg");
                intent.putExtra("fresh", 1);
                sendBroadcast(intent);
                showToast("感谢您的反馈");
                finish();
                break;
        }
    }
}
