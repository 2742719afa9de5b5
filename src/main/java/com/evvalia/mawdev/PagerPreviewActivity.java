/*
 * Shows a swipeable full-screen preview of a list of wallpaper names taken from the launching
 * Intent, with share, download, set-as and delete actions on the page now shown. Each image
 * reference is the prefix extra followed by a name, and an empty prefix switches the screen to
 * delete mode, where download is hidden and delete is shown. One click listener routes the four
 * action icons by view id. Share, download and set-as first request the permissions in
 * AssetUtils.permissions with request code 1 whenever any are still needed.
 */
package com.evvalia.mawdev;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.MobileAds;
import app.util.AppUtils;
import app.adapter.PreviewPagerAdapter;
import app.ui.DialogDismissListener;
import app.ui.PagerDeleteListener;
import app.util.ApplyNowListener;
import app.util.AssetUtils;
import app.util.CropListener;
import app.util.DownloadUtil;
import app.util.ImageSaver;
import app.util.PagerTransformer;
import app.util.SessionCounter;
import app.util.ShareImageTask;
import app.util.AppConfig;

import java.util.ArrayList;

public class PagerPreviewActivity extends AppCompatActivity {

    /**
     * Names in page order; every action reads the entry at viewPager.getCurrentItem(), and the
     * same list reference is handed to the adapter.
     */
    public ArrayList<String> wallpapers;
    /**
     * Put in front of each name to build the URI given to Glide; the empty string selects delete
     * mode in onCreate.
     */
    public  String prefix;
    /**
     * Page to open first, from the "position" extra, which defaults to 0.
     */
    public int position;


    public PreviewPagerAdapter adapter;

    public ViewPager viewPager;

    public ImageView shareView, downloadView, deleteView, setAsView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);
        // A status bar taller than 24 dp lets the window extend past the screen limits with
        // FLAG_LAYOUT_NO_LIMITS; otherwise FLAG_FULLSCREEN hides the status bar.
        if (AssetUtils.getStatusBarHeight(this) > AssetUtils.dpToPx(24.0f)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        ImageView backIV = findViewById(R.id.backIV);
        backIV.setOnClickListener(v -> onBackPressed());
        viewPager = findViewById(R.id.viewPager);
        shareView = findViewById(R.id.shareIV);
        downloadView = findViewById(R.id.downloadIV);
        deleteView = findViewById(R.id.deleteIV);
        setAsView = findViewById(R.id.setAsIV);

        // The "wallpapers" and "prefix" extras must be present, since both are dereferenced below
        // without a null check.
        wallpapers = getIntent().getStringArrayListExtra("wallpapers");
        position = getIntent().getIntExtra("position", 0);
        prefix = getIntent().getStringExtra("prefix");

        adapter = new PreviewPagerAdapter(this, wallpapers, prefix);
        viewPager.setAdapter(adapter);
        // This comes after setAdapter because ViewPager can only move to a page once it has an
        // adapter.
        viewPager.setCurrentItem(position);

        // The true argument asks ViewPager to draw pages in reverse order while the transformer
        // runs.
        viewPager.setPageTransformer(true, new PagerTransformer());

        downloadView.setOnClickListener(clickListener);
        shareView.setOnClickListener(clickListener);
        setAsView.setOnClickListener(clickListener);
        deleteView.setOnClickListener(clickListener);

        // An empty prefix gives delete mode: the delete icon replaces the download icon.
        if (prefix.equals("")) {
            downloadView.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
        } else {
            downloadView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
        }

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // Ads are set up with AppConfig.current before the banner is loaded into its container,
        // and the session is counted on each creation of this screen.
        MobileAds.initialize(this, AppConfig.current);
        SessionCounter.loadBanner(this, bannerContainer);
        SessionCounter.countSession(this);

    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes the preview, then the slide-down transition applies.
        super.onBackPressed();
        overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** The action click listener of this screen. */
    public abstract class PagerDeleteHost implements View.OnClickListener {
        /**
         * Gives a holder of the click listener a way to reach this activity. The delete
         * confirmation passes this listener to PagerDeleteListener.
         */
        public final PagerPreviewActivity activity = PagerPreviewActivity.this;
    }

    /**
     * Ids other than the four icons match no case and do nothing.
     */
    public View.OnClickListener clickListener = new PagerDeleteHost() {
        @Override
        public void onClick(View view) {
            // Share, download and set-as check these permissions; delete does not.
            String[] permissions = AssetUtils.permissions;
            switch (view.getId()) {
                case R.id.shareIV:
                    if (AssetUtils.needsPermissions(PagerPreviewActivity.this, permissions)) {
                        // When a request is made, the tapped action does not run on this tap. It
                        // runs on a later tap, once needsPermissions returns false.
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, permissions, 1);
                    } else {
                        // With an empty prefix, prefix plus name equals the bare name, and that
                        // name goes straight to DownloadUtil.share. Otherwise the image is first
                        // loaded as a Bitmap and shared through ShareImageTask.
                        if (prefix.equals("")) {
                            DownloadUtil.share(prefix + wallpapers.get(viewPager.getCurrentItem()), PagerPreviewActivity.this);

                        } else {
                            // into() starts the load, and onResourceReady runs once the bitmap is
                            // decoded. The target keeps no reference to the bitmap, so
                            // onLoadCleared has nothing to release.
                            RequestBuilder<Bitmap> bmp = Glide.with(PagerPreviewActivity.this).asBitmap();
                            bmp.load(Uri.parse(prefix + wallpapers.get(viewPager.getCurrentItem())));
                            bmp.into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    new ShareImageTask(resource, PagerPreviewActivity.this).execute();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        }
                    }
                    break;
                case R.id.downloadIV:
                    if (AssetUtils.needsPermissions(PagerPreviewActivity.this, permissions)) {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, permissions, 1);
                    } else {
                        // The decoded bitmap goes to ImageSaver under the page's name, so the
                        // saved file carries that name with no prefix.
                        RequestBuilder<Bitmap> bmp = Glide.with(PagerPreviewActivity.this).asBitmap();
                        // Read once, so a swipe during the load still names the file after the
                        // image it holds.
                        final String name = wallpapers.get(viewPager.getCurrentItem());
                        bmp.load(Uri.parse(prefix + name));
                        bmp.into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                new ImageSaver(resource, name, PagerPreviewActivity.this).execute();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        // Result code 10 is set as soon as the load starts, before the save
                        // completes.
                        Intent intent = new Intent();
                        setResult(10, intent);
                    }
                    break;
                case R.id.setAsIV:
                    if (AssetUtils.needsPermissions(PagerPreviewActivity.this, permissions)) {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, permissions, 1);
                    } else {
                        // The name is captured at tap time, so both dialog options act on the page
                        // shown when the icon was pressed.
                        String wallpaper = wallpapers.get(viewPager.getCurrentItem());
                        View dialogView = LayoutInflater.from(PagerPreviewActivity.this).inflate(R.layout.dialog_options_wall, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(PagerPreviewActivity.this);
                        builder.setView(dialogView);
                        CardView alertLayout = dialogView.findViewById(R.id.alertLay);
                        LinearLayout applyNow = dialogView.findViewById(R.id.applyNow);
                        LinearLayout cropWallpaper = dialogView.findViewById(R.id.cropWallpaper);
                        // The dialog is created before the option listeners are attached, because
                        // each listener receives this dialog instance.
                        AlertDialog dialog = builder.create();

                        applyNow.setOnClickListener(new ApplyNowListener(dialog, prefix, PagerPreviewActivity.this, wallpaper));
                        cropWallpaper.setOnClickListener(new CropListener(dialog, PagerPreviewActivity.this, prefix, wallpaper));

                        // A transparent window background leaves only the inflated layout's own
                        // background visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        // The card pops in after show(), over 400 ms with ease-in and ease-out.
                        AnimatorSet anim = AppUtils.popIn(alertLayout);
                        anim.setDuration(400);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.start();
                    }
                    break;
                case R.id.deleteIV:
                    // With no names left, tapping delete closes the screen instead of opening the
                    // confirmation.
                    if (wallpapers.size() > 0) {
                        Dialog dialog = new Dialog(PagerPreviewActivity.this);
                        dialog.setContentView(R.layout.delete_popup_lay);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        LinearLayout alertLayout = dialog.findViewById(R.id.alertLay);



                        final TextView noBtn, yesBtn;
                        noBtn = dialog.findViewById(R.id.noBtn);
                        yesBtn = dialog.findViewById(R.id.yesBtn);

                        // "No" gets a listener holding the dialog; "yes" gets this click listener
                        // together with the dialog.
                        noBtn.setOnClickListener(new DialogDismissListener(dialog));
                        yesBtn.setOnClickListener(new PagerDeleteListener(this, dialog));

                        dialog.show();

                        AnimatorSet anim = AppUtils.popIn(alertLayout);
                        anim.setDuration(400);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.start();
                    } else {
                        finish();
                    }
                    break;

            }
        }
    };
}
