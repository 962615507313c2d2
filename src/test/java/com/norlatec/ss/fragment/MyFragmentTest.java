/*
 * Drives the profile tab, MyFragment, of a real MainActivity built over a seeded logged-in user.
 * The tests follow it into the user's own page and the edit screen, the distance, age and sex
 * filter dialog, and the settings dialog with its agreement and log-out entries. Screens opened by
 * a click are read from the application's started-activity queue and built with Robolectric. The
 * static helpers are shared with other tests.
 */
package com.norlatec.ss.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.jaygoo.widget.RangeSeekBar;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.*;
import com.norlatec.ss.db.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    public static final long ME = 13352922016L;

    @Before
    @After
    public void reset() throws Exception {
        resetDatabase();
    }

    /** A fresh app gets a fresh database only when the singleton is dropped. */
    public static void resetDatabase() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The logged-in default user with a photo, a video and the default filter; the main screen. */
    public static MainActivity seed() throws Exception {
        File photo = File.createTempFile("head", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Sets both phone and isLogin, so MainActivity is built as if for a logged-in user.
        prefs().edit().putLong("phone", ME).putBoolean("isLogin", true).commit();
        UserDataManager.getINSTANCE().insert(new UserData(null, ME, "嘿哈", photo.getPath(), (byte) 1, 23, 0L, "", "财经", "测试", "嘿哈，哈嘿", "上海"));
        VideoDataManager.getINSTANCE().insert(new VideoData(null, ME, "嘿哈", "", "http://video.app.example/me.mp4", false));
        // Reading the later checks together, this filter stands for 30 km, ages 20 to 28, sex
        // index 2 and the switch on.
        WantSeeDataManager.getINSTANCE().insert(new WantSeeData(null, ME, 30, 2, 20, 28, true));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("77login_state", 0);
    }

    public static View tab(Activity main, Class<?> type) {
        // Returns the view of the first fragment of that type, or null if the main screen holds
        // none.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        return null;
    }

    /**
     * The root may be an Activity, a Dialog or a View; anything else fails on the cast to View.
     */
    public static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void touch(View bar, float x) {
        // A tap at x with y at 5: a down then an up, with no move, both stamped at time 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void profileTabShowsNamePhotoAndFilter() throws Exception {
        MainActivity main = seed();
        View my = tab(main, MyFragment.class);
        assertEquals("嘿哈", text(my, R.id.name));
        assertEquals("30公里，20-28岁", text(my, R.id.want_see_text));
        ImageView photo = my.findViewById(R.id.head_photo);
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(photo.getDrawable());
        // Removing MyFragment must also unregister its "refresh_my" receiver.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("refresh_my")));
    }

    @Test
    public void headRowOpensMyPageWithOwnVideo() throws Exception {
        click(tab(seed(), MyFragment.class).findViewById(R.id.head_photo_rl));
        // next() reads the application-wide queue, so it finds the start made from the fragment.
        ActivityController<MyHomePageActivity> controller = Robolectric.buildActivity(MyHomePageActivity.class, next()).setup();
        MyHomePageActivity page = controller.get();
        JZVideoPlayerStandard player = page.findViewById(R.id.jz_video_play);
        assertEquals("http://video.app.example/me.mp4", JZUtils.getCurrentFromDataSource(player.dataSourceObjects, player.currentUrlMapIndex));
        assertEquals("嘿哈，23", text(page, R.id.name_age));
        click(page.findViewById(R.id.edit));
        // The page is paused and stopped while the edit screen runs; restart and resume must
        // re-read the saved name, turning "嘿哈，23" into "小明，23".
        controller.pause().stop();
        Intent opened = next();
        assertEquals(EditInformationActivity.class.getName(), opened.getComponent().getClassName());
        EditInformationActivity edit = Robolectric.buildActivity(EditInformationActivity.class, opened).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("小明");
        click(edit.findViewById(R.id.save));
        controller.restart().resume();
        assertEquals("小明，23", text(page, R.id.name_age));
    }

    @Test
    public void filterDialogOpensOnStoredValuesAndSavesChanges() throws Exception {
        View my = tab(seed(), MyFragment.class);
        click(my.findViewById(R.id.want_see_ll));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("30公里", text(d, R.id.max_distance));
        assertEquals("20-28岁", text(d, R.id.age_range));
        RangeSeekBar distance = d.findViewById(R.id.max_distance_bar), age = d.findViewById(R.id.age_range_bar);
        // Tapping the far end of the distance bar gives the 100 km maximum. Tapping each end of
        // the age bar moves the two thumbs to the 18 and 60 limits.
        touch(distance, distance.getWidth());
        touch(age, 0);
        touch(age, age.getWidth());
        assertEquals("18-60岁", text(d, R.id.age_range));
        click(d.findViewById(R.id.sex_boy));
        click(d.findViewById(R.id.switch_btn));
        click(d.findViewById(R.id.btnConfirm));
        assertFalse(d.isShowing());
        assertEquals("100公里，18-60岁", text(my, R.id.want_see_text));
        WantSeeData w = GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().loadAll().get(0);
        // The saved row must hold distance 100, ages 18 to 60, sex index 1 after sex_boy, and the
        // switch off after one click.
        assertEquals("100 18 60 1 false", w.getDistance() + " " + w.getMinAge() + " " + w.getMaxAge() + " " + w.getSex_index() + " " + w.getIsOpen());
    }

    @Test
    public void settingsOpenAgreementAndLogOutToRegistration() throws Exception {
        MainActivity main = seed();
        View setting = tab(main, MyFragment.class).findViewById(R.id.setting_ll);
        click(setting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agreement));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        assertEquals("用户协议", text(web, R.id.tv_title));
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        click(setting);
        // Logging out must remove isLogin, finish both the main screen and the agreement page, and
        // start RegisterActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.log_out));
        assertFalse(prefs().contains("isLogin"));
        assertTrue(main.isFinishing() && web.isFinishing());
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
    }
}
