/*
 * Walks registration from phone entry through the SMS code to either the first video recording or
 * the main screen. A MockWebServer on loopback port 8077 answers the app's requests. waitFor runs
 * the main looper until a condition holds, so replies posted from OkHttp threads get processed.
 * codeScreen opens the code screen and waits for its send request to finish before a test types a
 * code. In these tests, a correct code opens recording when no video row exists for the phone's
 * number, and MainActivity when one does.
 */
package com.norlatec.ss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlatec.ss.R;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;
import com.satellite_socialend.greendaodb.DaoSession;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Eleven digits; parsed as a long, it is also the user id that later screens pass and store.
     */
    private static final String PHONE = "13812345678";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        FirstLaunchTest.resetDb();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Requests are told apart by path: /sms/send is always answered with code 0, and
                // any other request only when its code query parameter is 123456; a request
                // without that parameter gets the error reply.
                boolean ok = r.getPath().startsWith("/sms/send") || "123456".equals(r.getRequestUrl().queryParameter("code"));
                return new MockResponse().setBody(ok ? "{\"code\":0,\"msg\":\"成功\"}" : "{\"code\":1,\"msg\":\"验证码错误\"}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8077);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        FirstLaunchTest.resetDb();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails after 200 polls of 50 ms, about ten seconds; each poll runs the main looper so
        // that callbacks posted from network threads can change the condition.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 200);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    // idles so that debounced clicks work again
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent waitForStart() throws InterruptedException {
        Intent[] i = new Intent[1];
        // The lambda cannot assign a local variable, so the one-element array carries the intent
        // out; next() removes each intent it returns, so it must be kept on the first read.
        waitFor(() -> (i[0] = next()) != null);
        return i[0];
    }

    @Test
    public void registerNeedsElevenDigits() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.phone_et)).setText("1381234567");
        click(a, R.id.next_btn);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is refused with a toast and starts nothing.
        assertNull(next());
        ((EditText) a.findViewById(R.id.phone_et)).setText(PHONE);
        click(a, R.id.next_btn);
        Intent i = next();
        assertEquals(VerificationCodeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(PHONE, i.getStringExtra("phone"));
    }

    private VerificationCodeActivity codeScreen() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("phone", PHONE);
        VerificationCodeActivity a = Robolectric.buildActivity(VerificationCodeActivity.class, i).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.phone_number)).getText().toString().contains("138 1234 5678"));
        // Opening the screen sends the code request on its own; takeRequest waits up to five
        // seconds and returns null on timeout, which would throw here rather than fail the
        // assertion.
        assertEquals("/sms/send?phone=" + PHONE, server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        // the reply's OkHttp thread is handed back, not kept by the callback
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        return a;
    }

    private static EditText codeInput(Activity a) {
        // Child 1 of the verification view is the EditText that takes the digits.
        return (EditText) ((ViewGroup) a.findViewById(R.id.verificationView)).getChildAt(1);
    }

    @Test
    public void wrongCodeShowsServerMessageAndRightCodeOpensFirstRecording() throws Exception {
        EditText input = codeInput(codeScreen());
        // No button is pressed: entering six digits triggers the check, and a wrong code shows the
        // server's msg text.
        input.setText("654321");
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // Six delete key events empty the input before the right code is typed.
        for (int k = 0; k < 6; k++) {
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        input.setText("123456");
        Intent started = waitForStart();
        assertEquals(OneRecordVideoActivity.class.getName(), started.getComponent().getClassName());
        // With no stored video for this user, the correct code opens the first recording screen,
        // with the phone as a long userId.
        assertEquals(Long.parseLong(PHONE), started.getLongExtra("userId", 0));
    }

    @Test
    public void networkFailureEndsTheWaitWithAMessage() throws Exception {
        EditText input = codeInput(codeScreen());
        // Shutting the server before the code is entered makes the check fail to connect; the
        // failure toast appears and the latest dialog is dismissed.
        server.shutdown();
        input.setText("123456");
        waitFor(() -> ShadowToast.showedToast("网络连接失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rightCodeWithStoredVideoLogsInToMain() throws Exception {
        // A stored video whose user id is the phone number makes the same correct code lead to
        // MainActivity instead of recording.
        VideoData v = new VideoData();
        v.setUserId(Long.parseLong(PHONE));
        VideoDataManager.getINSTANCE().insert(v);
        codeInput(codeScreen()).setText("123456");
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("77login_state", 0);
        // Polled, so the check holds whether the flag is written before or after MainActivity is
        // started.
        waitFor(() -> p.getBoolean("isLogin", false));
        assertEquals(Long.parseLong(PHONE), p.getLong("phone", 0));
    }

    @Test
    public void recordThenUploadStoresUserAndLogsIn() throws Exception {
        OneRecordVideoActivity one = Robolectric.buildActivity(OneRecordVideoActivity.class,
                new Intent().putExtra("userId", Long.parseLong(PHONE))).setup().get();
        click(one, R.id.btn_up_data);
        // Uploading before anything is recorded is refused with a toast.
        assertEquals("请拍摄视频", ShadowToast.getTextOfLatestToast());

        click(one, R.id.record);
        // The permissions are granted on the application shadow, so the recording screen built
        // from the started intent has camera and audio access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ShadowActivity.IntentForResult forResult = shadowOf(one).getNextStartedActivityForResult();
        RecordVideoActivity rec = Robolectric.buildActivity(RecordVideoActivity.class, forResult.intent).setup().get();
        View btn = rec.findViewById(R.id.mBtnRecord);
        btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The release's event time is 500 ms after the press, giving a half-second press.
        btn.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 0, 0, 0));
        // The recording's output path is read from the private path field by reflection.
        Field f = RecordVideoActivity.class.getDeclaredField("path");
        f.setAccessible(true);
        String path = (String) f.get(rec);
        // Registers an 8x8 frame at time 0 for that path, so a thumbnail can be saved to the file
        // named by imagePath.
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        click(rec, R.id.mBtnSubmit);
        Intent result = shadowOf(rec).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        assertEquals(path, result.getStringExtra("path"));
        assertEquals(0, result.getIntExtra("type", -1));
        assertTrue(new File(result.getStringExtra("imagePath")).length() > 0);

        // The recorder's result is handed back to the first screen, which then has a video to
        // upload.
        shadowOf(one).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        click(one, R.id.btn_up_data);
        DaoSession s = GreenDaoManager.getINSTANCE().getDaoSession();
        // The new user row takes the phone string as its name, the video row keeps the recorded
        // path as its URL, and one want-see row is created.
        assertEquals(PHONE, s.getUserDataDao().loadAll().get(0).getName());
        assertEquals(path, s.getVideoDataDao().loadAll().get(0).getVideoUrl());
        assertEquals(1, s.getWantSeeDataDao().count());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(one.getSharedPreferences("77login_state", 0).getBoolean("isLogin", false));
    }
}
