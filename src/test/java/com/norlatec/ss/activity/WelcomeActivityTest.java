/*
 * Checks that WelcomeActivity sends a user already marked as logged in to MainActivity. The test
 * writes the login flag into shared preferences and builds the activity. next() then polls the
 * application's queue of started activities while draining the main looper, until an intent
 * appears or the wait runs out. Before and after each test, the static GreenDaoManager instance is
 * cleared, so no test reuses the manager that an earlier one left behind.
 */
package com.norlatec.ss.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norlatec.ss.db.GreenDaoManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    @After
    public void resetDb() throws Exception {
        // Reflection nulls the private static INSTANCE field; the same method serves as both
        // @Before and @After.
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    // the screen WelcomeActivity's background thread opens
    private String next() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Each round drains the main looper so that a start posted from another thread gets run.
        // The loop makes 100 rounds of 50 ms, roughly 5 seconds, and falls through to null if
        // nothing has started by then.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return null;
    }

    // a fresh install going to RegisterActivity is FirstLaunchTest's
    @Test
    public void loggedInGoesToMain() throws Exception {
        // commit() writes synchronously, so the flag is stored before the activity is built inside
        // next().
        RuntimeEnvironment.getApplication().getSharedPreferences("77login_state", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", true).commit();
        assertEquals(MainActivity.class.getName(), next());
    }
}
