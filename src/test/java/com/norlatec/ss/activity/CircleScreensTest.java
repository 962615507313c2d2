/*
 * Opens the circle detail screen and a user's homepage, each with one long extra, and checks what
 * they show, store and start. Database reset, seeding, the feed fragment and view helpers come
 * from CircleFragmentTest. Started screens are read from Robolectric's queue of started intents
 * rather than launched. A feed shown before an action lets a test see whether that action
 * refreshed the feed.
 */
package com.norlatec.ss.activity;

import static com.norlatec.ss.fragment.CircleFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norlatec.ss.R;
import com.norlatec.ss.utils.ReportDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {

    @Before
    @After
    public void reset() throws Exception {
        resetDb();
    }

    /**
     * Starts the activity with a single long extra and returns its decor view, so the shared
     * helpers search the whole window.
     */
    private static View open(Class<? extends Activity> c, String key, long value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, value);
        return Robolectric.buildActivity(c, i).setup().get().getWindow().getDecorView();
    }

    /**
     * Each call removes the oldest recorded start, so consecutive calls see consecutive starts,
     * and an empty queue gives null.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailLikesCommentsAndReports() throws Exception {
        seed();
        // The feed is shown first so the like made on the detail screen can be checked on the
        // feed's first row, which holds post 2.
        View feed = show();
        View d = open(CircleItemInfoActivity.class, "circleId", 2L);
        assertEquals("第2条", text(d, R.id.content));
        assertEquals(4 / 3f, photoShape(d), 0.02);
        click(d, R.id.like_img);
        assertTrue(liked(2L));
        assertEquals(R.drawable.circle_like_s, heart(row(feed, 0)));
        ((EditText) d.findViewById(R.id.input_edit)).setText("  好看 ");
        click(d, R.id.btn_send);
        assertEquals("好看", text(d, R.id.comment));
        assertEquals("嘿哈", text(d, R.id.name_comment));
        click(d, R.id.more);
        ReportDialog dialog = (ReportDialog) ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.report_two);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homepageShowsUserAndChatOpensChat() throws Exception {
        seed();
        View h = open(TAHomepageActivity.class, "toUserId", HER);
        assertEquals("小美", text(h, R.id.name));
        // Sex and age are joined with a space, and the homepage lists two posts by this user.
        assertEquals("女 22", text(h, R.id.sex_age));
        assertEquals("双鱼座", text(h, R.id.label_one));
        assertEquals(2, ((RecyclerView) h.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(h, R.id.chat_btn);
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(HER, chat.getLongExtra("toUserId", 0));

        // Rows are newest first: row 0 is post 2 and row 1 opens post 1, so liking row 0 marks
        // post 2.
        click(row(h, 0), R.id.like_text);
        assertTrue(liked(2L));
        assertEquals(R.drawable.circle_like_s, heart(row(h, 0)));
        click(row(h, 0), R.id.more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        row(h, 1).performClick();
        Intent detail = next();
        assertEquals(CircleItemInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1L, detail.getLongExtra("circleId", 0));
    }

    @Test
    public void releasedTextHeadsTheListAndEmptyTextIsRefused() throws Exception {
        seed();
        View root = show();
        // The feed's release button only records a start of ReleaseCircleActivity; the activity is
        // built from that intent here.
        click(root, R.id.release);
        Intent i = next();
        assertEquals(ReleaseCircleActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ReleaseCircleActivity.class, i).setup().get();
        // An empty post is refused with a toast and the screen stays open.
        click(a.getWindow().getDecorView(), R.id.release);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.content_edit)).setText("新动态");
        click(a.getWindow().getDecorView(), R.id.release);
        assertTrue(a.isFinishing());
        // The feed shown before releasing is updated in place: the new post takes row 0 under 嘿哈,
        // and the former first post moves to row 1.
        assertEquals("新动态", text(row(root, 0), R.id.content));
        assertEquals("嘿哈", text(row(root, 0), R.id.name));
        assertEquals("第2条", text(row(root, 1), R.id.content));
    }
}
