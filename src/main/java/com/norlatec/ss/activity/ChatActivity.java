/*
 * Shows a chat with one other user, loading both users' rows and the stored messages from the
 * greenDAO database and listing the messages in a RecyclerView through ChatAdapter. Text, voice
 * and image messages are all built the same way: a ChatData row is filled with both users' details
 * and a message type (1 text, 2 image, 3 voice), inserted through ChatDataManager, appended to the
 * list shared with the adapter, then shown by scrolling and notifying the insert. Voice messages
 * come from the AudioRecordUtils callbacks, and images come back through onActivityResult after
 * DialogChooseImage. On destroy a "refresh_msg" broadcast is sent. init must run after
 * ButterKnife.bind, since it uses the bound views.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.adapter.ChatAdapter;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.ChatDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.AudioRecordUtils;
import com.norlatec.ss.utils.DialogChooseImage;
import com.norlatec.ss.utils.MediaManager;
import com.norlatec.ss.utils.ReportDialog;
import com.norlatec.ss.utils.RxPhotoTool;
import com.norlatec.ss.utils.SpacesItemDecoration;
import com.satellite_socialend.greendaodb.ChatDataDao;
import com.satellite_socialend.greendaodb.UserDataDao;

import java.util.List;

public class ChatActivity extends BaseActivity implements AudioRecordUtils.OnAudioStatusUpdateListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.voice_or_text)
    ImageView voice;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.voice_text)
    TextView voice_text;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.to_name)
    TextView toName;
    @BindView(R.id.text_ll)
    LinearLayout textLl;
    /**
     * Starts as STATE_TEXT, so the first voice_or_text tap hides the text row and shows the
     * hold-to-record label; each further tap switches back.
     */
    private int state = 1;
    private int STATE_TEXT = 1;
    private int STATE_VOICE = 2;

    /**
     * Chat partner's id from the "toUserId" extra, or 0 when the extra is absent.
     */
    private Long toUserId;
    private UserData toUserData, userData;

    private AudioRecordUtils audioRecordUtils;
    /**
     * Last duration reported by onUpdate; onStop stores it as the voice message's length.
     */
    private Long recordTime = 0L;

    private ChatAdapter adapter;
    /**
     * Same list instance that ChatAdapter displays, so adding to it and then notifying the adapter
     * is what makes a new message appear.
     */
    private List<ChatData> chatData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toUserId = getIntent().getLongExtra("toUserId", 0);
        audioRecordUtils = new AudioRecordUtils();
        audioRecordUtils.setOnAudioStatusUpdateListener(this);
        // Expects a row for the partner: get(0) is read without checking for an empty result, and
        // the same holds for the current user's row below.
        List<UserData> userDataList = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(toUserId)).list();
        toUserData = userDataList.get(0);
        userDataList = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(getCurrentUserId())).list();
        userData = userDataList.get(0);

        // Loads only rows whose sender is the current user and whose recipient is the partner.
        chatData = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao()
                .queryBuilder().where(ChatDataDao.Properties.UserId.eq(getCurrentUserId()))
                .where(ChatDataDao.Properties.ToUserId.eq(toUserId)).list();

        toName.setText(toUserData.getName());

        adapter = new ChatAdapter(R.layout.recyclerview_chat_item, chatData);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 20));

        // Only child clicks on echo_voice_ll_right are handled; they play the voice file of the
        // message at that position, passing this activity, whose onCompletion does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.echo_voice_ll_right:
                        MediaManager.playSound(chatData.get(position).getVoicePath(), ChatActivity.this);
                        break;
                }
            }
        });

    }

    /**
     * Single click handler for the five views wired in ChatActivity_ViewBinding.
     */
    @OnClick({R.id.back_ll, R.id.more, R.id.btn_send, R.id.pic, R.id.voice_or_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.more:
                new ReportDialog(getActivity()).show();
                break;
            case R.id.btn_send:
                // Whitespace-only input counts as empty: the trimmed text equals "", so a toast is
                // shown and nothing is sent.
                if (editText.getText().toString().trim().equals("")) {
                    Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Text message, type 1; voice time 0 and an empty voice path and image URL mark
                // the fields it does not use.
                ChatData data = new ChatData();
                data.setUserId(getCurrentUserId());
                data.setUserHeadPhoto(userData.getHead_photo());
                data.setToUserId(toUserId);
                data.setToUserHeadPhoto(toUserData.getHead_photo());
                data.setToUserName(toUserData.getName());
                data.setMessageType(1);
                data.setContent(editText.getText().toString().trim());
                data.setVoiceTime(0L);
                data.setIsSend(true);
                data.setVoicePath("");
                data.setImgUrl("");
                ChatDataManager.getINSTANCE().insert(data);
                chatData.add(data);
                // After the add, the new row is at size() - 1; for example, with 4 messages
                // already loaded, it lands at index 4.
                recyclerView.scrollToPosition(chatData.size() - 1);
                adapter.notifyItemInserted(chatData.size() - 1);
                editText.setText("");

                break;
            case R.id.pic:
                initDialogChooseImage();
                break;
            case R.id.voice_or_text:
                // Swaps which input is visible and records the new mode so the next tap reverses
                // it.
                if (state == STATE_TEXT) {
                    textLl.setVisibility(View.GONE);
                    voice_text.setVisibility(View.VISIBLE);
                    state = STATE_VOICE;
                } else {
                    textLl.setVisibility(View.VISIBLE);
                    voice_text.setVisibility(View.GONE);
                    state = STATE_TEXT;
                }
                break;

        }
    }

    /**
     * Press-and-hold recording: ACTION_DOWN starts the recorder and ACTION_UP or ACTION_CANCEL
     * stops it, with the label showing the current state. Returning true consumes every event,
     * which keeps later events of the same gesture, including the release, coming to this view.
     */
    @OnTouch(R.id.voice_text)
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (audioRecordUtils != null) {
                    audioRecordUtils.startRecord();
                    voice_text.setText("正在录音");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (audioRecordUtils != null) {
                    audioRecordUtils.stopRecord();
                    voice_text.setText("按下录音");
                }
                break;
        }
        return true;
    }

    /**
     * Left empty; playback finishing needs no action here.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    /**
     * Current user's id, read from the "phone" key of the login preferences, or 0 when none is
     * saved; used as sender and to look up the user's row.
     */
    private Long getCurrentUserId() {
        SharedPreferences pref = getSharedPreferences("77login_state", MODE_PRIVATE);
        return pref.getLong("phone", 0);
    }

    private void initDialogChooseImage() {
        DialogChooseImage dialogChooseImage = new DialogChooseImage(this);
        dialogChooseImage.show();
    }

    /**
     * Only the elapsed time is kept; the level value db is ignored.
     */
    @Override
    public void onUpdate(double db, long time) {
        recordTime = time;
    }

    /**
     * Saves a finished recording as a type 3 message, using the path passed in and the last
     * duration from onUpdate.
     */
    @Override
    public void onStop(String voicePath) {
        ChatData data = new ChatData();
        data.setUserId(getCurrentUserId());
        data.setUserHeadPhoto(userData.getHead_photo());
        data.setToUserId(toUserId);
        data.setToUserHeadPhoto(toUserData.getHead_photo());
        data.setToUserName(toUserData.getName());
        data.setMessageType(3);
        data.setContent("");
        data.setVoiceTime(recordTime);
        data.setIsSend(true);
        data.setVoicePath(voicePath);
        data.setImgUrl("");
        ChatDataManager.getINSTANCE().insert(data);
        chatData.add(data);
        recyclerView.scrollToPosition(chatData.size() - 1);
        adapter.notifyItemInserted(chatData.size() - 1);
    }

    /**
     * Handles the two RxPhotoTool request codes; any other request code does nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // photo taken with the camera
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    // For the camera, the image URI comes from the static
                    // RxPhotoTool.imageUriFromCamera rather than from the returned intent.
                    Uri uri = RxPhotoTool.imageUriFromCamera;

                    ChatData imageMessage = new ChatData();
                    imageMessage.setUserId(getCurrentUserId());
                    imageMessage.setUserHeadPhoto(userData.getHead_photo());
                    imageMessage.setToUserId(toUserId);
                    imageMessage.setToUserHeadPhoto(toUserData.getHead_photo());
                    imageMessage.setToUserName(toUserData.getName());
                    imageMessage.setMessageType(2);
                    imageMessage.setContent("");
                    imageMessage.setVoiceTime(0L);
                    imageMessage.setIsSend(true);
                    imageMessage.setVoicePath("");
                    imageMessage.setImgUrl(uri.toString());
                    ChatDataManager.getINSTANCE().insert(imageMessage);
                    chatData.add(imageMessage);
                    recyclerView.scrollToPosition(chatData.size() - 1);
                    adapter.notifyItemInserted(chatData.size() - 1);

                } else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // image picked from the gallery
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // A null URI saves nothing and shows no toast.
                    if (uri != null) {
                        // Keeps only the read and write grant flags from the result and tries to
                        // persist them, so the stored URI can be opened again later; a
                        // SecurityException is printed and the message is still saved.
                        int flag = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        try {
                            MyApplication.getContext().getContentResolver().takePersistableUriPermission(uri, flag);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        ChatData imageMessage = new ChatData();
                        imageMessage.setUserId(getCurrentUserId());
                        imageMessage.setUserHeadPhoto(userData.getHead_photo());
                        imageMessage.setToUserId(toUserId);
                        imageMessage.setToUserHeadPhoto(toUserData.getHead_photo());
                        imageMessage.setToUserName(toUserData.getName());
                        imageMessage.setMessageType(2);
                        imageMessage.setContent("");
                        imageMessage.setVoiceTime(0L);
                        imageMessage.setIsSend(true);
                        imageMessage.setVoicePath("");
                        imageMessage.setImgUrl(uri.toString());
                        ChatDataManager.getINSTANCE().insert(imageMessage);
                        chatData.add(imageMessage);
                        recyclerView.scrollToPosition(chatData.size() - 1);
                        adapter.notifyItemInserted(chatData.size() - 1);
                    }
                } else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies receivers registered for "refresh_msg", with extra "fresh" set to 1, once this
        // chat closes.
        Intent intent = new Intent("refresh_msg");
        intent.putExtra("fresh", 1);
        sendBroadcast(intent);
    }
}
