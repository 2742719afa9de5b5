package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a wallpaper bitmap into DownloadUtil.downloadPath under the last part of its name.
 */
public class ImageSaver extends AsyncTask<Void, Void, Boolean> {

    public final Bitmap bitmap;
    public final String name;
    public final Context context;

    public ImageSaver(Bitmap bitmap, String name, Context context) {
        this.bitmap = bitmap;
        this.name = name;
        this.context = context;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Only the last path part is kept, e.g. "wallpapers/City/city_1.png" saves as
        // "city_1.png"; an existing file of that name is overwritten.
        return write(bitmap, new File(name).getName()) != null;
    }

    @Override
    public void onPostExecute(Boolean saved) {
        // Runs on the main thread, where a toast may be shown.
        Toast.makeText(context, saved ? "Wallpaper saved" : "Could not save the wallpaper", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap into the download folder, PNG for a .png name, JPEG otherwise; the written
     * file, or null when it could not be written.
     */
    static File write(Bitmap bitmap, String fileName) {
        File folder = new File(DownloadUtil.downloadPath);
        // Result ignored: if the folder cannot be made, opening the stream fails and null is
        // returned.
        folder.mkdirs();
        File file = new File(folder, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the best JPEG; PNG ignores it. The stream is closed even when
            // compress fails.
            return bitmap.compress(format, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
