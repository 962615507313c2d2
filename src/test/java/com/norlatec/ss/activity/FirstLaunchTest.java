/*
 * Runs the welcome screen against a local MockWebServer and counts what the first launch stores.
 * The server answers each request by its sex query parameter with fifteen posts, or with a 500 for
 * sex 2 while girlsFail is set. launch starts WelcomeActivity and polls the main looper until
 * enough users are stored. The tests then check table counts, sample rows and the next screen. The
 * database manager singleton is cleared before and after each test.
 */
package com.norlatec.ss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.UserDataDao;

import java.lang.reflect.Field;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the test thread and read on the server's dispatcher thread, hence volatile.
     */
    private volatile boolean girlsFail;

    /**
     * Clears GreenDaoManager's private static INSTANCE by reflection; other test classes call it
     * too, so that a manager from an earlier test is not kept.
     */
    static void resetDb() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    // 15 posts of one sex, as the server's circle/list answers them
    static String circles(int sex) {
        // Ids encode the sex: user ids are 13800000000 + sex*100 + i and post ids are sex*100 + i,
        // so sex 2, i 3 gives user 13800000203, named 用户3.
        StringBuilder sb = new StringBuilder("{\"code\":0,\"msg\":\"成功\",\"data\":[");
        for (int i = 0; i < 15; i++) {
            sb.append(i == 0 ? "" : ",").append(String.format("{\"userVo\":{\"userId\":%d,\"nick\":\"用户%d\",\"sex\":%d,"
                    + "\"age\":22,\"birth\":846124728000,\"constellation\":\"天蝎座\",\"city\":\"上海\",\"face\":\"http://image.app.example/f.jpg\"},"
                    + "\"circleVo\":{\"id\":%d,\"content\":\"内容\",\"timeStr\":\"2019-10-01 12:00\"},"
                    + "\"circleResourceVos\":[{\"url\":\"http://image.app.example/c%d.jpg\"}]}", 13800000000L + sex * 100 + i, i, sex, sex * 100 + i, i));
        }
        return sb.append("]}").toString();
    }

    @Before
    public void setUp() throws Exception {
        resetDb();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Requests are told apart only by sex; a request without that parameter makes
                // parseInt throw.
                int sex = Integer.parseInt(r.getRequestUrl().queryParameter("sex"));
                if (girlsFail && sex == 2) return new MockResponse().setResponseCode(500);
                return new MockResponse().setBody(circles(sex));
            }
        });
        // Binds the fixed loopback port 8077, the address the app requests, so that port must be
        // free while the test runs.
        server.start(InetAddress.getByName("127.0.0.1"), 8077);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        resetDb();
    }

    /**
     * Polls up to 200 times at 50 ms until the user table reaches the given count, and returns the
     * session even if it never does, leaving the check to the caller's assertion.
     */
    private static DaoSession launch(int users) throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        DaoSession s = GreenDaoManager.getINSTANCE().getDaoSession();
        for (int i = 0; i < 200 && s.getUserDataDao().count() < users; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return s;
    }

    @Test
    public void freshInstallStoresServerUsersAndDefaultsThenOpensRegister() throws Exception {
        // 32 users are the 30 server users of both sexes plus the two fixed users checked below,
        // 111 and 13352922016; the 30 posts are 15 per sex.
        DaoSession s = launch(32);
        assertEquals(32, s.getUserDataDao().count());
        assertEquals(30, s.getCircleDataDao().count());
        assertEquals(31, s.getVideoDataDao().count());
        assertEquals(1, s.getChatDataDao().count());
        assertEquals(1, s.getWantSeeDataDao().count());
        UserData girl = s.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(13800000203L)).unique();
        assertEquals("用户3", girl.getName());
        assertEquals(2, girl.getSex());
        assertEquals("系统消息", s.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(111L)).unique().getName());
        assertEquals("嘿哈", s.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(13352922016L)).unique().getName());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("RegisterActivity"));
    }

    @Test
    public void aFailedRequestRunsAgainOnTheNextLaunch() throws Exception {
        // With sex 2 failing, only 17 users arrive: the 15 of sex 1 plus the two fixed ones. The
        // second launch fetches the missing sex and still ends at 32, so stored rows are not
        // duplicated.
        girlsFail = true;
        assertEquals(17, launch(17).getUserDataDao().count());
        girlsFail = false;
        DaoSession s = launch(32);
        assertEquals(32, s.getUserDataDao().count());
        assertEquals(30, s.getCircleDataDao().count());
        assertEquals(31, s.getVideoDataDao().count());
    }
}
