/*
 * Starts the crop screen on city_1.png from the City asset folder and waits until the crop view
 * yields a cropped image. It then checks that the set-as button hands that same Bitmap to the
 * system wallpaper, and that the back button finishes the screen.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;

import org.junit.Test;

/** The crop screen shows the image and sets the cropped image as wallpaper. */
public class CropTest extends AppTestBase {

    @Test
    public void showsTheImageSetsItAsWallpaperAndGoesBack() throws Exception {
        Intent intent = new Intent(app, CropWallActivity.class)
                .putExtra("image_url", "city_1.png")
                .putExtra("prefixPath", "file:///android_asset/wallpapers/City/");
        CropWallActivity crop = start(CropWallActivity.class, intent);
        await(() -> crop.cropImageView.getCroppedImage() != null);

        crop.setAsButton.performClick();
        // assertSame requires the exact cropped Bitmap instance, as recorded by WallpaperManager's
        // shadow under FLAG_SYSTEM.
        assertSame(crop.cropImageView.getCroppedImage(), shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        crop.backButton.performClick();
        assertTrue(crop.isFinishing());
    }
}
