/*
 * Builds MainActivity over a logged-in state and checks its tab bar and its back-key exit. start
 * writes the login preferences and the rows the tabs read before the activity is built, then
 * drains the main looper. Tab switching is checked through fragment visibility and title colours.
 * Exit is checked through the toasts shown and whether the screens are finishing.
 */
package com.norlatec.ss.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlatec.ss.db.*;
import com.norlatec.ss.fragment.CircleFragment;
import com.norlatec.ss.fragment.IndexFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Phone number used as the user id in the login preferences and in the seeded user and
     * want-see rows.
     */
    static final long ME = 13352922016L;

    @Before
    @After
    public void reset() throws Exception {
        // Clears GreenDaoManager's static INSTANCE before and after each test, so that a manager
        // from another test is not kept.
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The logged-in user, the rows the four tabs read, and videos v0..v(n-1) (odd ones liked). */
    public static MainActivity start(int videos) {
        // commit writes synchronously, so the login state is stored before MainActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("77login_state", 0).edit()
                .putLong("phone", ME).putBoolean("isLogin", true).commit();
        UserDataManager.getINSTANCE().insert(new UserData(null, ME, "嘿哈", "", (byte) 1, 23, 0L, "", "", "", "", ""));
        WantSeeDataManager.getINSTANCE().insert(new WantSeeData(null, ME, 30, 2, 20, 28, true));
        for (int i = 0; i < videos; i++) {
            // Only odd indexes get the true flag, so start(4) marks v1 and v3.
            VideoDataManager.getINSTANCE().insert(new VideoData(null, (long) i, "v" + i, "img" + i, "http://video.app.example/" + i + ".mp4", i % 2 == 1));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static void assertShown(MainActivity main, Class<?> type) {
        int shown = 0;
        // Each fragment must be visible exactly when it is of the given type, and exactly four
        // fragments must be attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(type.isInstance(f), f.isVisible());
            shown++;
        }
        assertEquals(4, shown);
    }

    @Test
    public void fourTabsSwitchTheirFragments() {
        MainActivity main = start(1);
        // Child 1 of mEasyBar holds the tab row; in each tab, child 1 is the title TextView, so
        // joining them gives the titles in order.
        ViewGroup row = (ViewGroup) main.mEasyBar.getChildAt(1);
        String titles = "";
        for (int i = 0; i < row.getChildCount(); i++) {
            titles += ((TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(1)).getText();
        }
        assertEquals("首页圈子消息我的", titles);
        assertShown(main, IndexFragment.class);

        row.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertShown(main, CircleFragment.class);
        assertEquals(0xFFFF2F57, ((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(1)).getCurrentTextColor());
        assertEquals(0xFF888888, ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(1)).getCurrentTextColor());
    }

    /**
     * Sends a full press, down then up.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryScreen() throws Exception {
        MainActivity main = start(1);
        // Keys other than back are not consumed, so dispatchKeyEvent returns false.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // A second MainActivity acts as another open screen, to show that exit finishes more than
        // the current one.
        Activity other = Robolectric.buildActivity(MainActivity.class).setup().get();

        back(main);
        assertEquals("再点击一次退出应用程序", ShadowToast.getTextOfLatestToast());
        // After more than two seconds the next back counts as a first press again, giving a second
        // toast instead of an exit.
        Thread.sleep(2100); // the app reads the wall clock
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // A back within two seconds of the previous one finishes both activities.
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
