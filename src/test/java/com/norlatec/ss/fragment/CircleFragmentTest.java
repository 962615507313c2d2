/*
 * Drives CircleFragment hosted in a bare AppCompatActivity against posts seeded into the database.
 * The tests check the post list, the photo's aspect ratio, the like toggle as stored, the report
 * dialog and the screens opened from a row. The static helpers (seed, show, row, text, click,
 * liked, photoShape, heart) are public, so other tests can build the same scene. Each test clears
 * the GreenDaoManager singleton before and after it runs. Rows are read only after row() has
 * measured and laid out the RecyclerView.
 */
package com.norlatec.ss.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlatec.ss.R;
import com.norlatec.ss.activity.*;
import com.norlatec.ss.db.*;
import com.norlatec.ss.utils.ReportDialog;
import com.satellite_socialend.greendaodb.CircleDataDao;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    /**
     * ME is stored as the login "phone" and is the viewer; HER is the author of every seeded post.
     */
    public static final long ME = 13352922016L, HER = 20L;

    @Before
    @After
    public void reset() throws Exception {
        resetDb();
    }

    public static void resetDb() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Two posts of HER, the second with a 640×480 photo. */
    public static void seed() throws Exception {
        // Marks ME as the phone in the login preferences; commit() makes the write land before the
        // fragment is shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("77login_state", 0).edit().putLong("phone", ME).commit();
        // Both users are stored so that the posts' author has a profile row.
        UserDataManager.getINSTANCE().insert(new UserData(null, ME, "嘿哈", "", (byte) 1, 23, 0L, "天蝎座", "财经", "测试", "", "上海"));
        UserDataManager.getINSTANCE().insert(new UserData(null, HER, "小美", "", (byte) 2, 22, 0L, "双鱼座", "艺术", "设计", "", "杭州"));
        // The temporary 640×480 PNG gives the photo a known 4:3 shape, which
        // listShowsStoredPostsNewestFirst checks.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo);
        for (long c = 1; c <= 2; c++)
            CircleDataManager.getINSTANCE().insert(new CircleData(null, c, HER, "第" + c + "条", "", "小美", c == 2 ? photo.getPath() : "", "刚刚", false));
    }

    /** Waits for Glide to show the post photo under root and returns its width / height. */
    public static float photoShape(View root) throws Exception {
        ImageView photo = root.findViewById(R.id.photo);
        // Glide decodes off the main thread, so this loops up to 100 rounds of 50 ms, draining the
        // main looper each time until the drawable is set.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // For the seeded photo this is 640 / 480 ≈ 1.333. The cast to float keeps the division
        // from being done on integers.
        return (float) photo.getDrawable().getIntrinsicWidth() / photo.getDrawable().getIntrinsicHeight();
    }

    public static int heart(View row) {
        // Returns the drawable resource id the like icon was created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.like_img)).getDrawable()).getCreatedFromResId();
    }

    public static View show() {
        // Any AppCompatActivity works as host. commitNow() adds the fragment synchronously, so
        // getView() is non-null on return.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CircleFragment f = new CircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    public static View row(View root, int pos) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out, so this forces
        // an exact 1080×1920 pass first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for a missing row throws here.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static boolean liked(long circleId) {
        // Clearing the session's identity scope makes the query return the stored row, not an
        // entity cached since the click.
        GreenDaoManager.getINSTANCE().getDaoSession().clear();
        return GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().queryBuilder()
                .where(CircleDataDao.Properties.CircleId.eq(circleId)).unique().getIsLike();
    }

    @Test
    public void listShowsStoredPostsNewestFirst() throws Exception {
        seed();
        View root = show();
        assertEquals("第2条", text(row(root, 0), R.id.content));
        assertEquals("第1条", text(row(root, 1), R.id.content));
        // The photo sits on post 2, which is row 0; 4/3 is expected within 0.02.
        assertEquals(4 / 3f, photoShape(row(root, 0)), 0.02);
        // Adds posts 3 to 102, then broadcasts "refresh_circle". The list should then show post
        // 102 on top, the newest of the 102.
        for (long c = 3; c <= 102; c++)
            CircleDataManager.getINSTANCE().insert(new CircleData(null, c, HER, "第" + c + "条", "", "小美", "", "刚刚", false));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("refresh_circle"));
        shadowOf(getMainLooper()).idle();
        assertEquals("第102条", text(row(root, 0), R.id.content));
    }

    @Test
    public void heartTogglesAndPersists() throws Exception {
        seed();
        View root = show();
        // Row 0 is post 2. Clicking its heart must store post 2 as liked and leave post 1 alone;
        // clicking the like label must then store it as unliked again.
        click(row(root, 0), R.id.like_img);
        assertTrue(liked(2L));
        assertFalse(liked(1L));
        click(row(root, 0), R.id.like_text);
        assertFalse(liked(2L));
    }

    @Test
    public void moreOpensTheReportDialog() throws Exception {
        seed();
        // The row index is 1, the older post, which has no photo.
        click(row(show(), 1), R.id.more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headPhotoOpensHomepageAndRowOpensDetail() throws Exception {
        seed();
        View root = show();
        // The head photo of row 0 opens the author's homepage with toUserId HER. A click on row 1
        // as a whole opens the detail screen with circleId 1.
        click(row(root, 0), R.id.head_photo);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TAHomepageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HER, next.getLongExtra("toUserId", 0));
        row(root, 1).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleItemInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("circleId", 0));
    }
}
