// Stand-in for Android-Image-Cropper's CropImageView: a plain ImageView with no crop window; the
// "cropped" image is the whole bitmap. Uris are decoded on a background thread, failures are ignored.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUriAsync(final Uri uri) {
        if (uri == null) {
            return;
        }
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap decoded = decode(context, uri);
                    if (decoded != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(decoded);
                            }
                        });
                    }
                } catch (Exception ignored) {
                    // The Uri names nothing readable: leave the view as it is.
                }
            }
        }, "CropImageView-decode").start();
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        String text = uri.toString();
        if (uri.getScheme() == null) {
            // A relative name like "nature/a.png" names nothing (a real ContentResolver throws too).
            throw new java.io.FileNotFoundException(text);
        }
        InputStream in = text.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(text.substring(ASSET_PREFIX.length()))
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getCroppedImage() {
        return bitmap;
    }
}
