package app.util;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Bundled wallpaper listing, storage permissions, screen measures and wallpaper setting.
 */
public final class AssetUtils {

    /** What saving and sharing need; Android 13 and later know only the media permission. */
    public static final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** True while any of the permissions is missing. */
    public static boolean needsPermissions(Context context, String[] permissions) {
        // Stops at the first missing one; an empty array needs nothing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up by name in the platform resources; 0 when the device defines no such
        // dimension.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, e.g. 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The category folders under assets/wallpapers, or null when they cannot be listed. */
    public static String[] listFolders(Context context) {
        try {
            // Some asset managers list the nested files ("City/a.png"): the folder is the first part.
            Set<String> folders = new LinkedHashSet<>();
            for (String entry : context.getAssets().list("wallpapers")) {
                // The set drops repeats and keeps first-seen order, e.g. "City/a.png" and
                // "City/b.png" give one "City".
                folders.add(entry.split("/")[0]);
            }
            return folders.toArray(new String[0]);
        } catch (IOException e) {
            // Callers must handle null here, unlike listFolderFiles, which gives an empty array.
            return null;
        }
    }

    /** The files of one category folder under assets/wallpapers. */
    public static String[] listFolderFiles(Context context, String folder) {
        try {
            return context.getAssets().list("wallpapers/" + folder);
        } catch (IOException e) {
            return new String[0];
        }
    }

    public static void setWallpaperNougat(Context context, Bitmap bitmap) {
        try {
            // A null crop hint uses the whole bitmap; true allows the wallpaper to be backed up.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // A failure shows a toast and does not reach the caller.
            Toast.makeText(context, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setWallpaperLegacy(Context context, Bitmap bitmap) {
        try {
            // Before Nougat there is one wallpaper, set without crop hint or target flag.
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
