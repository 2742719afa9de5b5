/*
 * Writes the bitmap to temp.png in the download folder off the main thread, using
 * ImageSaver.write. Back on the main thread it opens the share chooser for that file; if the write
 * returned null, nothing is shared.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

/**
 * Writes a shown wallpaper to the "temp" file of the download folder and shares it.
 */
public class ShareImageTask extends AsyncTask<Void, Void, File> {

    /**
     * Each share reuses this one name, so it overwrites the previous temporary file.
     */
    public static final String TEMP_NAME = "temp.png";

    public final Bitmap bitmap;
    public final Context context;

    public ShareImageTask(Bitmap bitmap, Context context) {
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public File doInBackground(Void... voids) {
        return ImageSaver.write(bitmap, TEMP_NAME);
    }

    @Override
    public void onPostExecute(File written) {
        if (written != null) {
            DownloadUtil.share(written.getAbsolutePath(), context);
        }
    }
}
