package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Where downloaded wallpapers are saved, and the sharing of a saved file.
 */
public final class DownloadUtil {

    /** The folder downloads are saved to. */
    public static String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/MawWallpapers/";

    /** Shares the saved file at path. */
    public static void share(String path, Context context) {
        // downloadPath is reassigned by the tests, so it is read at each use. The authority must
        // match a declared provider, and a path outside its roots throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without a storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Share wallpaper"));
    }
}
