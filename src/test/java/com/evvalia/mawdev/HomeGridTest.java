/*
 * Drives MainActivity's home page. The grid lists the nine bundled wallpapers as folder/name, and
 * a tap opens the preview with that list and position. The third tap after a reset shows the
 * loaded interstitial. The download icon saves the file when storage is granted; otherwise it
 * requests the permissions with code 1 and saves nothing.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.adapter.WallpaperAdapter;
import app.fragment.WallpaperFragment;
import app.util.AssetUtils;
import app.util.SessionCounter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The home grid of every bundled wallpaper, its preview opens and downloads. */
public class HomeGridTest extends AppTestBase {

    private WallpaperFragment showHome(MainActivity main) throws Exception {
        // Page 0 of the pager is the home grid.
        WallpaperFragment home = (WallpaperFragment) main.getSupportFragmentManager().getFragments().get(0);
        // After 500 ms the grid is not ready yet, so the loader must still be visible here.
        idle(500);
        assertEquals(View.VISIBLE, home.loaderLayout.getVisibility());
        await(() -> home.adapter != null);
        assertEquals(View.GONE, home.loaderLayout.getVisibility());
        return home;
    }

    @Test
    public void gridShowsEveryBundledWallpaperAndATapOpensThePreview() throws Exception {
        MainActivity main = start(MainActivity.class);
        WallpaperFragment home = showHome(main);
        // Copied before sorting so the adapter's own order, which the preview receives, is left
        // unchanged.
        List<String> shown = new ArrayList<>(home.adapter.wallpapers);
        Collections.sort(shown);
        assertEquals(Arrays.asList("Abstract/abstract_1.png", "Abstract/abstract_2.png", "Abstract/abstract_3.png",
                "City/city_1.png", "City/city_2.png", "City/city_3.png",
                "Nature/nature_1.png", "Nature/nature_2.png", "Nature/nature_3.png"), shown);

        // Position 4 is arbitrary; it checks that the tapped index is passed through.
        clickItem(home.recyclerView, 4, R.id.wallIV);
        Intent preview = nextStarted(main);
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(home.adapter.wallpapers, preview.getStringArrayListExtra("wallpapers"));
        assertEquals(4, preview.getIntExtra("position", -1));
        // The prefix is the assets root, since each entry already carries its folder, for example
        // City/city_1.png.
        assertEquals("file:///android_asset/wallpapers/", preview.getStringExtra("prefix"));
    }

    @Test
    public void everyThirdOpenShowsTheLoadedAdAndWithoutOneTheCountStepsBack() throws Exception {
        MainActivity main = start(MainActivity.class);
        WallpaperFragment home = showHome(main);
        WallpaperAdapter adapter = home.adapter;
        // The counter can only be attached once the adapter's interstitial has loaded.
        await(() -> adapter.interstitialAd != null);
        ShowCounter counter = new ShowCounter();
        adapter.interstitialAd.setFullScreenContentCallback(counter);
        // Starting from 0, the third click below is the one expected to show the ad.
        SessionCounter.count = 0;
        clickItem(home.recyclerView, 0, R.id.wallIV);
        clickItem(home.recyclerView, 1, R.id.wallIV);
        assertEquals(0, counter.shown);
        // Counts 0→1→2→3: the third open shows the ad once and the count is back at 0.
        clickItem(home.recyclerView, 2, R.id.wallIV);
        assertEquals(1, counter.shown);
        assertEquals(0, SessionCounter.count);

        SessionCounter.count = 2;
        // With no ad loaded, the open that would be third cannot show one, and the count must stay
        // at 2 instead of reaching 3.
        adapter.interstitialAd = null;
        clickItem(home.recyclerView, 0, R.id.wallIV);
        assertEquals(2, SessionCounter.count);
    }

    @Test
    public void downloadIconSavesTheWallpaperUnderItsOwnName() throws Exception {
        grantStorage();
        MainActivity main = start(MainActivity.class);
        WallpaperFragment home = showHome(main);
        // The saved name is the last path part, for example city_1.png for City/city_1.png, as
        // ImageSaver uses.
        String name = new File(home.adapter.wallpapers.get(0)).getName();
        clickItem(home.recyclerView, 0, R.id.downloadIV);
        // The save runs in the background, so the test waits for a non-empty file.
        await(() -> new File(downloads, name).length() > 0);
    }

    @Test
    public void aMissingStoragePermissionIsRequestedInsteadOfSaving() throws Exception {
        MainActivity main = start(MainActivity.class);
        WallpaperFragment home = showHome(main);
        clickItem(home.recyclerView, 0, R.id.downloadIV);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Request code 1 and exactly the SDK-dependent permission set must be asked for.
        assertEquals(1, request.requestCode);
        assertArrayEquals(AssetUtils.permissions, request.requestedPermissions);
        // Even after time for any background save, the folder must still be empty.
        idle(1000);
        assertEquals(0, downloads.list().length);
    }
}
