/*
 * Lets the user crop a wallpaper named by the "image_url" extra, optionally prefixed by the
 * "prefixPath" extra. onCreate chooses the window flags from the status-bar height and loads the
 * image into the CropImageView twice: first straight from the URI, then as a Glide bitmap that
 * replaces it. It also wires up the set-as and back buttons, the banner ad and the session count.
 * onActivityResult reads crop results for request code 203.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.MobileAds;
import com.theartofdev.edmodo.cropper.CropImage;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropWallActivity extends AppCompatActivity {

    public ImageView backButton,setAsButton;
    public String imageUrl,prefixPath;
    public CropImageView cropImageView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        CropImage.ActivityResult result;
        // Only request code 203 is handled; every other result goes to super only.
        if (requestCode == 203) {
            // With no data intent the result is null.
            result = data != null
                    ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                    : null;

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
            } else if (resultCode == 204) {
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_wall_activity);

        // A status bar taller than 24 dp (converted to pixels) lets the layout extend under it
        // with FLAG_LAYOUT_NO_LIMITS; otherwise the window goes full screen and hides the bar.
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
        // Begins an asynchronous decode from the URI; whichever Glide bitmap below arrives is set
        // on the same view and replaces this image.
        cropImageView.setImageUriAsync(Uri.parse(imageUrl));

        // Both extras must be present; an empty prefix loads imageUrl as-is, otherwise the two are
        // joined, so "a/" plus "b.jpg" loads "a/b.jpg".
        if(prefixPath.equals("")){
            Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>()
            {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    cropImageView.setImageBitmap(bitmap);
                }
            });
        }
        else {
            Glide.with(this).asBitmap().load(Uri.parse(prefixPath + imageUrl)).into(new CustomTarget<Bitmap>()
            {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    cropImageView.setImageBitmap(bitmap);
                }
            });
        }

        setAsButton = findViewById(R.id.setAsIV);
        // The listener receives the activity, giving it access to cropImageView and the other
        // public fields.
        setAsButton.setOnClickListener(new CropWallSaveListener(this));
        backButton = findViewById(R.id.backIV);
        backButton.setOnClickListener(new CropWallBackListener(this));
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner and session steps repeat those in the other screens, so each screen starts
        // ads independently.
        MobileAds.initialize(this, AppConfig.current);
        SessionCounter.loadBanner(this, bannerContainer);
        SessionCounter.countSession(this);
    }

    public void onDestroy()
    {
        super.onDestroy();
    }
}
