package com.evvalia.mawdev;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.CropWallBackListener;
import app.ui.CropWallSaveListener;
import app.util.AppConfig;
import app.util.AssetUtils;
import app.util.SessionCounter;

import b.b.c.h;
import b.z.l;

import c.b.a.p.h.c_2;
import c.f.a.a.d_2;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropWallActivity extends h {

    public ImageView backButton,setAsButton;
    public String imageUrl,prefixPath;
    public CropImageView cropImageView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        d_2 result;
        // 203 is the request code the result handler checks for crop results; other codes are
        // ignored.
        if (requestCode == 203) {
            // A null intent leaves result null, so reading its fields below would throw.
            result = data != null
                    ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                    : null;

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.c;
            } else if (resultCode == 204) {
                Exception error = result.d;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_wall_activity);

        // A status bar taller than 24 dp makes the window draw under system bars; otherwise the
        // window is made fullscreen.
        if(AssetUtils.getStatusBarHeight(this)>AssetUtils.dpToPx(24)){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("image_url");
        prefixPath = intent.getStringExtra("prefixPath");
        cropImageView = findViewById(R.id.CropImageView);
        // The view gets the URI directly first; the bitmap loaded below then replaces that image.
        cropImageView.setImageUriAsync(Uri.parse(imageUrl));

        // An empty prefix means imageUrl is loaded as it stands; otherwise the prefix is joined
        // onto it to form the URI. A missing extra gives a null prefix, and equals then throws.
        if(prefixPath.equals("")){
            c.b.a.b_2.e(this).k().v(imageUrl).r(new c_2()
            {
                @Override
                public void g(Drawable placeholder) {
                }
                @Override
                public void c(Object bitmap, c.b.a.p.i.b_2 transition) {
                    // Bitmap targets deliver an Object, so it is cast before being set on the crop
                    // view.
                    cropImageView.setImageBitmap((Bitmap) bitmap);
                }
            });
        }
        else {
            c.b.a.b_2.e(this).k().u(Uri.parse(prefixPath + imageUrl)).r(new c_2()
            {
                @Override
                public void g(Drawable placeholder) {
                }
                @Override
                public void c(Object bitmap, c.b.a.p.i.b_2 transition) {
                    cropImageView.setImageBitmap((Bitmap) bitmap);
                }
            });
        }

        setAsButton = findViewById(R.id.setAsIV);
        setAsButton.setOnClickListener(new CropWallSaveListener(this));
        backButton = findViewById(R.id.backIV);
        backButton.setOnClickListener(new CropWallBackListener(this));
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        l.B(this, AppConfig.current);
        SessionCounter.loadBanner(this, bannerContainer);
        SessionCounter.countSession(this);
    }

    public void onDestroy()
    {
        super.onDestroy();
    }
}
