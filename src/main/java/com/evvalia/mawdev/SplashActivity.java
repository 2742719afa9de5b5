/*
 * Shows the splash logo while Mobile Ads initializes, an interstitial ad starts loading and the
 * night mode saved in the "wall_data" preferences is applied. Three tasks are posted at 2, 3 and 6
 * seconds after onCreate, and each receives this activity. The interstitial, once loaded, sits in
 * the public interstitialAd field where those tasks can reach it. Back presses do nothing on this
 * screen.
 */
package com.evvalia.mawdev;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.util.AppUtils;
import app.ui.SplashAdCallback;
import app.ui.SplashFadeInTask;
import app.ui.SplashNextTask;
import app.ui.SplashRotateTask;
import app.util.AssetUtils;

public class SplashActivity extends AppCompatActivity {
    public LinearLayout iconLay;
    public ImageView icon;
    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();
        // The static preferences are created only when no earlier screen has set them, and then
        // shared.
        if (AppUtils.preferences == null) {
            AppUtils.preferences = getApplicationContext().getSharedPreferences("wall_data", Context.MODE_PRIVATE);
        }

        // When no mode has been saved yet, the default is MODE_NIGHT_NO.
        int mode = AppUtils.preferences.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(mode);


        if (AssetUtils.getStatusBarHeight(this) > AssetUtils.dpToPx(24.0f)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        icon = findViewById(R.id.icon);
        Glide.with(this).load(R.drawable.logo).into(icon);

        iconLay = findViewById(R.id.iconLay);

        // The delays are 2000, 3000 and 6000 ms, so the three tasks run in that order on this
        // thread's looper.
        new Handler().postDelayed(new SplashFadeInTask(this), 2*1000);
        new Handler().postDelayed(new SplashRotateTask(this), 3*1000);
        new Handler().postDelayed(new SplashNextTask(this), 6*1000);

    }
    @Override
    public void onBackPressed() {

    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The load completes asynchronously, so
        // interstitialAd may still be null when the timed tasks run.
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new SplashAdHost() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                Log.i("Splash", loadAdError.getMessage());
                interstitialAd = null;
                String error =
                        String.format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(),
                                loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("Splash", "onAdLoaded");
                // This load callback is passed as this, so SplashAdCallback reaches the activity
                // through the callback's activity field.
                interstitialAd.setFullScreenContentCallback(new SplashAdCallback(this));
            }
        });
    }

    /** The interstitial load callback of this screen. */
    public class SplashAdHost extends InterstitialAdLoadCallback {
        /**
         * Lets holders of the load callback reach this activity.
         */
        public final SplashActivity activity = SplashActivity.this;
    }
}
