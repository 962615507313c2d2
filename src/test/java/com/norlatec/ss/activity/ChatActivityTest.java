/*
 * Drives the chat screen and the liked-videos screen through their views and checks what each
 * action writes to the local database. Fixtures, view lookups and clicks come from
 * MessageFragmentTest's static helpers, and its reset runs before and after every test. Each chat
 * test seeds data, opens the conversation with SYS, and reads stored messages through last, which
 * also pins the exact row count. Picture, camera and voice flows are simulated with Robolectric
 * shadows: delivered activity results, a main looper advanced by a fixed time, and a media player
 * whose data source is captured.
 */
package com.norlatec.ss.activity;

import static android.os.Looper.getMainLooper;
import static com.norlatec.ss.fragment.MessageFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.norlatec.ss.R;
import com.norlatec.ss.db.*;
import com.norlatec.ss.dialog.ILikeTipDialog;
import com.norlatec.ss.fragment.MessageFragmentTest;
import com.norlatec.ss.utils.RxPhotoTool;

import java.time.Duration;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Running the same reset both before and after each test keeps rows left by one test out of
     * the next in either direction.
     */
    @Before
    @After
    public void reset() throws Exception {
        new MessageFragmentTest().reset();
    }

    private ChatActivity open() {
        seed();
        // The toUserId extra selects the conversation; the seed leaves one stored message, shown
        // as WELCOME in the first row.
        Intent i = new Intent().putExtra("toUserId", SYS);
        return Robolectric.buildActivity(ChatActivity.class, i).setup().get();
    }

    /**
     * Asserts that the chat table holds exactly n rows before returning the n-th, so one call both
     * checks that an action stored exactly one new message and reads it; with the seeded row, the
     * first sent message is last(2).
     */
    private static ChatData last(int n) {
        List<ChatData> all = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().loadAll();
        assertEquals(n, all.size());
        return all.get(n - 1);
    }

    @Test
    public void textIsSentAndStored_blankGetsToast() {
        ChatActivity a = open();
        EditText edit = a.findViewById(R.id.edit_text);
        // Whitespace alone counts as blank: "  " is refused with a toast and stores nothing, while
        // " 在吗 " is saved trimmed as 在吗 and the field is cleared.
        edit.setText("  ");
        click(a.findViewById(R.id.btn_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        edit.setText(" 在吗 ");
        click(a.findViewById(R.id.btn_send));
        assertEquals("在吗", last(2).getContent());
        assertEquals("", edit.getText().toString());
        RecyclerView rv = list(a.getWindow().getDecorView());
        // Received messages render in the left bubble and sent ones in the right, in stored order.
        assertEquals(WELCOME, text(rv.getChildAt(0), R.id.chat_text_left));
        assertEquals("在吗", text(rv.getChildAt(1), R.id.chat_text_right));
    }

    @Test
    public void pictureOffersCameraAndGallery_imageIsSent() {
        ChatActivity a = open();
        click(a.findViewById(R.id.pic));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("拍照", text(d.getWindow().getDecorView(), R.id.choose_camera));
        click(d.findViewById(R.id.choose_gallery));
        assertFalse(d.isShowing());
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RxPhotoTool.GET_IMAGE_FROM_PHONE, pick.requestCode);
        // An OK result without a data Uri stores nothing, as last(1) shows; the second delivery
        // carries a Uri, which becomes the message's image URL.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        last(1);
        Uri uri = Uri.parse("content://media/7");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(uri.toString(), last(2).getImgUrl());

        click(a.findViewById(R.id.pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_camera));
        IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera flow needs no returned data: the app passes RxPhotoTool.imageUriFromCamera as
        // EXTRA_OUTPUT, and a null result intent still stores that Uri as the third message.
        assertEquals(RxPhotoTool.imageUriFromCamera, shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(RxPhotoTool.imageUriFromCamera.toString(), last(3).getImgUrl());
    }

    @Test
    public void holdingVoiceLabelRecords_releaseSends_tapPlays() {
        ChatActivity a = open();
        click(a.findViewById(R.id.voice_or_text));
        TextView label = a.findViewById(R.id.voice_text);
        assertEquals(View.VISIBLE, label.getVisibility());
        // Pressing the label starts recording; the main looper is then advanced by 2500 ms of
        // simulated time before release, and the row shows that as 2s.
        label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("正在录音", label.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("按下录音", label.getText().toString());
        ChatData voice = last(2);
        // Type 3 marks the voice message; its row is at index 1, after the seeded row.
        assertEquals(3, voice.getMessageType());
        View row = list(a.getWindow().getDecorView()).getChildAt(1);
        assertEquals("2s", text(row, R.id.echo_duration_right));

        DataSource[] played = new DataSource[1];
        // The provider is called with each data source the shadow MediaPlayer is given, so storing
        // it captures which file playback opened; it reports a 2500 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played[0] = ds;
            return new ShadowMediaPlayer.MediaInfo(2500, 0);
        });
        click(row.findViewById(R.id.echo_voice_ll_right));
        assertEquals(DataSource.toDataSource(voice.getVoicePath()), played[0]);
    }

    @Test
    public void likedList_emptyViewOrGrid_tapShowsTip() {
        seed();
        // A video row whose last flag is false leaves the screen on its empty view; after a row
        // with true is added, a new instance is built so that the rows are read again.
        VideoDataManager.getINSTANCE().insert(new VideoData(null, 3L, "", "", "", false));
        ILikeActivity a = Robolectric.buildActivity(ILikeActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_like_ll).getVisibility());
        VideoDataManager.getINSTANCE().insert(new VideoData(null, 2L, "小美", "", "", true));
        a = Robolectric.buildActivity(ILikeActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.no_like_ll).getVisibility());
        RecyclerView rv = list(a.getWindow().getDecorView());
        assertEquals(1, rv.getChildCount());
        // Tapping the grid item opens ILikeTipDialog; its know button dismisses it, and back_ll
        // finishes the screen.
        click(rv.getChildAt(0));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ILikeTipDialog && tip.isShowing());
        click(tip.findViewById(R.id.know));
        assertFalse(tip.isShowing());
        click(a.findViewById(R.id.back_ll));
        assertTrue(a.isFinishing());
    }
}
