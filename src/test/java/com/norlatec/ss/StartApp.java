/*
 * Finds the activity that answers the launcher intent for the app's own package, starts it, and
 * waits for it to start another screen. That second screen is built from the recorded intent and
 * its main looper is drained. Its whole window is then drawn into a bitmap and written as a PNG.
 */
package com.norlatec.ss;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher against the running server (README), prints the screen the start
 * opens and saves it to target/start.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity picks the launcher entry from the manifest, so no class name is written
        // here; the name is then loaded with Class.forName.
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();
        Intent next = null;
        // Polls up to 200 times with 50 ms pauses, about ten seconds, because the first screen may
        // start its successor only after background work posts back to the main looper.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the start opened no screen", next);
        // Robolectric records the start but does not run it, so the screen is built here from that
        // intent and gets the same extras.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Opened: " + screen.getClass().getName());

        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the @Config qualifiers on the
        // class fix.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does under a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
