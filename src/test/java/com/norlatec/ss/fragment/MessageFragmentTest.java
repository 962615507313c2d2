/*
 * Drives MessageFragment hosted in a bare FragmentActivity against a first-start database. The
 * seed holds the user ME, the system partner SYS and one welcome chat row. The tests check the
 * liked-video tile and count, one list row per chat partner showing that partner's latest message,
 * recreating the view, and row clicks into ChatActivity. Closing the chat must refresh the row.
 * The GreenDaoManager singleton is cleared before and after each test.
 */
package com.norlatec.ss.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.norlatec.ss.R;
import com.norlatec.ss.activity.*;
import com.norlatec.ss.db.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * ME is stored as the login phone; SYS is the id of the system partner that sends the welcome
     * message.
     */
    public static final long ME = 13352922016L, SYS = 111L;
    public static final String WELCOME = "“欢迎你，有问题请在这里回复”";
    private FragmentActivity host;
    private MessageFragment fragment;

    @Before
    @After
    public void reset() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** What a first start stores. */
    public static void seed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("77login_state", 0).edit().putLong("phone", ME).commit();
        UserDataManager.getINSTANCE().insert(new UserData(null, ME, "嘿哈", "", (byte) 1, 23, 0L, "", "", "", "", ""));
        UserDataManager.getINSTANCE().insert(new UserData(null, SYS, "系统消息", "", (byte) 1, 23, 0L, "", "", "", "", ""));
        // A single text row (type 1) from ME's chat with SYS that holds WELCOME; this is the only
        // row rowOpensChat_closingItRefreshesTheRow finds.
        ChatDataManager.getINSTANCE().insert(new ChatData(null, ME, SYS, "", "", "系统消息", 1, WELCOME, "", "", false, 0L));
    }

    public static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Forces an exact 1080×1920 measure and layout, because children exist only after a layout
        // pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private View show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void showsLikedVideosAndOneRowPerPartner() throws Exception {
        seed();
        File cover = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", cover);
        // Three videos whose image is a real PNG, "", and null; only non-null images are marked
        // liked, so two are liked and the count reads "2".
        for (String img : new String[]{cover.getPath(), "", null})
            VideoDataManager.getINSTANCE().insert(new VideoData(null, 2L, "小美", img, "", img != null));
        // Two rows with partner 2, a text and then a voice (type 3). Together with the SYS row
        // they make three chat rows across two partners.
        ChatDataManager.getINSTANCE().insert(new ChatData(null, ME, 2L, "", "", "小美", 1, "你好", "", "", true, 0L));
        ChatDataManager.getINSTANCE().insert(new ChatData(null, ME, 2L, "", "", "小美", 3, "", "", "/v.amr", true, 2000L));
        View v = show();
        ImageView iLike = v.findViewById(R.id.i_like);
        // The liked-video tile loads its image asynchronously, so the test polls up to 300 rounds
        // of 10 ms.
        for (int i = 0; i < 300 && iLike.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(iLike.getDrawable());
        assertEquals("2", text(v, R.id.i_like_num));
        RecyclerView rv = list(v);
        // One row per partner: partner 2's latest message is the voice, shown as "语音", above the
        // SYS welcome row.
        assertEquals(2, rv.getChildCount());
        assertEquals("小美", text(rv.getChildAt(0), R.id.name));
        assertEquals("语音", text(rv.getChildAt(0), R.id.content));
        assertEquals(WELCOME, text(rv.getChildAt(1), R.id.content));
        // Rebinding every row must show the same latest message.
        rv.getAdapter().notifyDataSetChanged();
        assertEquals("语音", text(list(v).getChildAt(0), R.id.content));
        // Detaching and reattaching rebuilds the fragment's view, so v is fetched again; the list
        // must still hold two rows.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        v = fragment.getView();
        assertEquals(2, list(v).getChildCount());

        click(v.findViewById(R.id.i_like_rl));
        assertEquals(ILikeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The "likes me" tile only shows the toast, because no one likes ME in this data.
        click(v.findViewById(R.id.like_me_rl));
        assertEquals("暂时还没有人喜欢你哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensChat_closingItRefreshesTheRow() {
        seed();
        View v = show();
        // Row 0 is SYS, the only partner. The intent carries toUserId SYS and is then used to
        // build ChatActivity for real.
        click(list(v).getChildAt(0));
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(SYS, chat.getLongExtra("toUserId", 0));
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        assertEquals("系统消息", text(c.get().getWindow().getDecorView(), R.id.to_name));
        ((EditText) c.get().findViewById(R.id.edit_text)).setText("你好");
        click(c.get().findViewById(R.id.btn_send));
        // Sending "你好" and then pressing back finishes the chat. Destroying it and draining the
        // looper must leave the SYS row showing "你好".
        click(c.get().findViewById(R.id.back_ll));
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals("你好", text(list(v).getChildAt(0), R.id.content));
    }
}
