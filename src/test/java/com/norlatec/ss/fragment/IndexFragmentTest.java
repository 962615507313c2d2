/*
 * Drives the swipe deck of IndexFragment inside the main screen that MainActivityTest.start builds
 * with a given number of videos. Each test acts on the top card, by pressing a button or by a
 * synthesized fling, then checks the shown name and the like flag stored for each video id.
 * Between an action and a check, the main looper is advanced by a second. The GreenDaoManager
 * singleton is cleared before and after each test.
 */
package com.norlatec.ss.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.norlatec.ss.R;
import com.norlatec.ss.activity.MainActivity;
import com.norlatec.ss.activity.MainActivityTest;
import com.norlatec.ss.activity.PlayVideoActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    private IndexFragment index;

    @Before
    @After
    public void reset() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    private void start(int videos) {
        // Keeps the IndexFragment found among the main screen's fragments; if none is found, index
        // stays null.
        MainActivity main = MainActivityTest.start(videos);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof IndexFragment) index = (IndexFragment) f;
    }

    private void press(int id) {
        index.getView().findViewById(id).performClick();
        // Advancing the looper clock by one second also runs tasks delayed by up to a second after
        // the click, not only those already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean liked(long id) {
        // Loads by primary key. Tests pass ids 1 to 3 and expect those rows to exist.
        return GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().load(id).getIsLike();
    }

    private String name() {
        return index.name.getText().toString();
    }

    @Test
    public void cardsShowTheStoredVideos() throws Exception {
        File cover = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", cover);
        // One extra stored video whose cover is a temporary 30×40 PNG; the test expects it to be
        // the first card shown.
        VideoDataManager.getINSTANCE().insert(new VideoData(null, 9L, "封面", cover.getPath(), "", false));
        start(5);
        assertEquals("封面", name());
        // The top card of the deck is the last child of swipeView.
        ImageView top = index.swipeView.getChildAt(index.swipeView.getChildCount() - 1).findViewById(R.id.card_img);
        // The cover loads asynchronously, so the test polls up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && top.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(top.getDrawable());
    }

    @Test
    public void flingMarksTheTopVideo() {
        start(5);
        View card = index.swipeView.getChildAt(index.swipeView.getChildCount() - 1);
        float x = index.swipeView.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, a move 400 px to the right by 50 ms, then up at 90 ms: a fast rightward drag,
        // after which video 1 must be stored as liked and the name must show "v1".
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 400, 120, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x + 400, 120, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(liked(1));
        assertEquals("v1", name());
    }

    @Test
    public void deckKeepsCyclingWhenItRunsLow() {
        start(3);
        for (int i = 1; i <= 7; i++) {
            // Odd rounds press un_like and even rounds press like. After round i the name is "v" +
            // i % 3: round 1 gives v1, round 2 v2, round 3 v0, round 4 v1 again.
            press(i % 2 == 0 ? R.id.like : R.id.un_like);
            assertEquals("v" + i % 3, name());
        }
        // the second round re-marked v1 (liked on the first) and v2 (not liked on the first)
        assertFalse(liked(2));
        // Besides the flags checked here, the deck must never empty, even after seven presses on
        // three videos.
        assertTrue(liked(3));
        assertTrue(index.swipeView.getChildCount() > 0);
        press(R.id.un_like);
        press(R.id.un_like);
        // After two more un_like presses, the liked count on the MessageFragment tab must read
        // "0".
        assertEquals("0", MyFragmentTest.text(MyFragmentTest.tab(index.getActivity(), MessageFragment.class), R.id.i_like_num));
    }

    @Test
    public void infoPlaysTheTopVideo() {
        start(3);
        press(R.id.like);
        // The top card's id is 1 after one like press; info must open PlayVideoActivity with that
        // video's URL and image name as extras.
        press(R.id.info);
        Intent started = shadowOf(index.getActivity()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://video.app.example/1.mp4", started.getStringExtra("videoUrl"));
        assertEquals("img1", started.getStringExtra("imgUrl"));
    }
}
