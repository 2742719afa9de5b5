package com.evvalia.mawdev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the host's part under Robolectric (`mvn -B test -Dtest=AppLauncher`). Starts
 * the app's providers, launches the launcher activity, runs the splash, sets up the screen it
 * opened and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Robolectric creates the application but not this provider, so the process lifecycle
        // owner is set up here first.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Whatever activity the manifest marks as launcher, expected to be the splash.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // Runs the splash's delayed posts over 6 s of looper time, so that it starts the next
        // screen.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        // Robolectric records started activities instead of launching them, so the recorded intent
        // is started by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen: " + main.getClass().getSimpleName() + (splash.isFinishing() ? " (splash finished)" : ""));
        for (int i = 0; i < 30; i++) {   // the home grid shows after 2 s; Glide loads on its own threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        View decor = main.getWindow().getDecorView();
        // Throws if the decor was never laid out, since createBitmap rejects a width or height of
        // 0.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // Relative to the working directory, which Maven sets to the module root.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
