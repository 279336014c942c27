/*
 * start takes the package's launch intent and hands it to show, which builds and resumes that
 * activity, draws its window into a PNG and returns its controller; start then takes the intent
 * that activity started, pauses it and shows the next one.
 */
package com.callarix.Internal_Audit_Manual_Training_book.free_apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as Android would: the manifest's launcher activity first,
 * then the activity its timer asks for. Prints each activity as it comes to the front and writes a PNG of each
 * screen under target/. Not named like a test, so the plain test run leaves it out; the README starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> splash =
                show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        Thread.sleep(2500); // the splash's own 2-second timer
        // Takes the intent the splash started while the test slept; if none was started it is
        // null, and show fails on getComponent.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause();
        show(next);
    }

    private static ActivityController<? extends Activity> show(Intent intent) throws Exception {
        // Loads the activity class named by the intent's explicit component; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("front: " + type.getSimpleName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // lets the screen's animations end
        View decor = controller.get().getWindow().getDecorView();
        // Width and height come from the layout pass that setup ran; a zero size makes
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // Resolved against the working directory; target must already exist, and each run
        // overwrites the file for the same activity name.
        File png = new File("target", type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        return controller;
    }
}
