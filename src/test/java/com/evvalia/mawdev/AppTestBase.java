/*
 * Shared base for the app's Robolectric tests. Before each test it points DownloadUtil at this
 * run's external storage, empties that folder, clears the static preferences holder and stores a
 * consent status. After each test it tears Glide down. Helpers advance the main looper in steps
 * while background threads finish, start activities through full setup, lay out lists and click
 * their items, and write small files with chosen modification times.
 */
package com.evvalia.mawdev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.AssetUtils;
import app.util.DownloadUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the app's tests share: a clean download folder, looper driving and small lookups. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MyApplication app;
    protected File downloads;

    @Before
    public void setUpApp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // the folder lies under this test's external storage, where the file provider looks
        DownloadUtil.downloadPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/MawWallpapers/";
        // The same folder the app saves into, so tests can seed it and read what was written.
        downloads = new File(DownloadUtil.downloadPath);
        Field roots = FileProvider.class.getDeclaredField("sCache");   // roots of an earlier test's storage
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // mkdirs comes first because listFiles returns null when the folder does not exist.
        downloads.mkdirs();
        for (File file : downloads.listFiles()) {
            file.delete();
        }
        // Reset so a preferences object opened by an earlier test's activities does not carry over
        // into this test.
        AppUtils.preferences = null;
        // Stores 3 under consent_status in the default preferences. ConsentTest clears these
        // preferences and then expects the form to appear.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putInt("consent_status", 3).commit();
    }

    @After
    public void tearDownGlide() {
        // Glide keeps one process-wide instance; tearing it down lets the next test build a fresh
        // one.
        Glide.tearDown();
    }

    protected void grantStorage() {
        // Grants exactly the permission set the app checks for on this SDK level.
        shadowOf(app).grantPermissions(AssetUtils.permissions);
    }

    /** Runs the main looper in 100 ms steps, letting background work land, until done is true. */
    protected static void await(Callable<Boolean> done) throws Exception {
        // Runs at most 100 rounds of 100 ms of looper time. The real sleep gives Glide and
        // AsyncTask threads time to post their results to the looper.
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked once more so that a condition met during the last round still passes.
        if (!done.call()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Steps of 100 ms, rounded up: for example, idle(150) runs two steps.
     */
    protected static void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist
     * when this returns.
     */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Lays out the list and clicks view id of the item at position. */
    protected static void clickItem(RecyclerView list, int position, int id) {
        // The exact 1080×4000 measure makes the list bind several rows.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Three bytes make a non-empty file; the modification time set below decides where the file
     * sorts in the downloads list.
     */
    protected static File file(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        file.setLastModified(modified);
        return file;
    }

    /** Counts how often an ad was shown. */
    protected static class ShowCounter extends FullScreenContentCallback {
        public int shown;

        @Override
        public void onAdShowedFullScreenContent() {
            shown++;
        }
    }
}
