/*
 * Exercises PagerPreviewActivity through the three extras it is launched with: a list of wallpaper
 * names, a start position and a prefix. With the City asset prefix the download button shows and
 * delete is hidden; with an empty prefix and absolute file paths it is the reverse. Saving files
 * and setting the wallpaper finish asynchronously, so the tests wait for their results with await
 * instead of fixed idles.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The preview pager's share, download, set-as, delete and back. */
public class PreviewTest extends AppTestBase {

    /**
     * Asset URI prefix of the bundled City wallpapers; the names passed to open are relative to
     * it, and the crop intent carries the two separately.
     */
    private static final String CITY = "file:///android_asset/wallpapers/City/";

    /**
     * Builds the launch intent from the list, position and prefix, then starts the activity with
     * it.
     */
    private PagerPreviewActivity open(String prefix, int position, String... wallpapers) {
        Intent intent = new Intent(app, PagerPreviewActivity.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList(wallpapers)))
                .putExtra("position", position)
                .putExtra("prefix", prefix);
        return start(PagerPreviewActivity.class, intent);
    }

    @Test
    public void bundledWallpapersSwipeDownloadAndShare() throws Exception {
        grantStorage();
        PagerPreviewActivity preview = open(CITY, 1, "city_1.png", "city_2.png", "city_3.png");
        assertEquals(1, preview.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, preview.downloadView.getVisibility());
        assertEquals(View.GONE, preview.deleteView.getVisibility());
        // Moving to the third page before clicking makes the download save city_3.png, which shows
        // the button acts on the current page rather than the start position.
        preview.viewPager.setCurrentItem(2);

        preview.downloadView.performClick();
        // The result code is already set right after the click, while the file is written
        // asynchronously and is therefore awaited.
        assertEquals(10, shadowOf(preview).getResultCode());
        await(() -> new File(downloads, "city_3.png").length() > 0);

        preview.shareView.performClick();
        // The share writes temp.png into the downloads folder before starting a chooser, and the
        // chooser's EXTRA_INTENT holds the actual ACTION_SEND intent.
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertTrue(new File(downloads, "temp.png").length() > 0);
        Intent share = nextStarted(preview).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void setAsAppliesNowOrOpensTheCropScreen() throws Exception {
        grantStorage();
        PagerPreviewActivity preview = open(CITY, 0, "city_1.png", "city_2.png");
        preview.setAsView.performClick();
        // The set-as button opens an options dialog; applyNow closes it and sets the wallpaper off
        // the main thread, so the test waits until the WallpaperManager shadow holds a FLAG_SYSTEM
        // bitmap.
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.applyNow).performClick();
        assertFalse(options.isShowing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        await(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        preview.viewPager.setCurrentItem(1);
        preview.setAsView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cropWallpaper).performClick();
        // Choosing crop passes the bare name and the prefix to CropWallActivity as two separate
        // extras instead of one joined path.
        Intent crop = nextStarted(preview);
        assertEquals(CropWallActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("city_2.png", crop.getStringExtra("image_url"));
        assertEquals(CITY, crop.getStringExtra("prefixPath"));
    }

    @Test
    public void deleteAsksKeepsThePositionAndClosesOnTheLastOne() throws Exception {
        long now = System.currentTimeMillis();
        String a = file(downloads, "a.png", now).getAbsolutePath();
        String b = file(downloads, "b.png", now).getAbsolutePath();
        String c = file(downloads, "c.png", now).getAbsolutePath();
        // An empty prefix with absolute paths makes these downloaded wallpapers, so delete is
        // offered instead of download.
        PagerPreviewActivity preview = open("", 1, a, b, c);
        assertEquals(View.GONE, preview.downloadView.getVisibility());
        assertEquals(View.VISIBLE, preview.deleteView.getVisibility());

        preview.deleteView.performClick();
        // Pressing No leaves the file in place, so the same confirmation is opened again for Yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.noBtn).performClick();
        assertTrue(new File(b).exists());

        preview.deleteView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        assertFalse(new File(b).exists());
        // After b is deleted at index 1, the list shrinks to [a, c] and the adapter to 2 pages,
        // while the pager stays at index 1, which now shows c.
        assertEquals(Arrays.asList(a, c), preview.wallpapers);
        assertEquals(2, preview.viewPager.getAdapter().getCount());
        assertEquals(1, preview.viewPager.getCurrentItem());
        assertEquals(10, shadowOf(preview).getResultCode());

        // Two more confirmed deletions empty the list, and removing the last wallpaper finishes
        // the activity.
        for (int i = 0; i < 2; i++) {
            preview.deleteView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        }
        assertTrue(preview.wallpapers.isEmpty());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backAndTheBackIconCloseWithTheSlideDown() {
        PagerPreviewActivity preview = open(CITY, 0, "city_1.png");
        // The back icon has to finish the activity with both slide-down animations queued as the
        // pending transition.
        preview.findViewById(R.id.backIV).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(R.anim.animate_slide_down_enter, shadowOf(preview).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.animate_slide_down_exit, shadowOf(preview).getPendingTransitionExitAnimationResourceId());
    }
}
