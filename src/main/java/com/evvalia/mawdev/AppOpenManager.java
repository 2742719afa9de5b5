/*
 * Shows one app-open ad over the app's current activity each time the whole process comes to the
 * foreground. The constructor registers the same instance for per-activity callbacks and for
 * process-level lifecycle events. The activity callbacks keep currentActivity pointing at the most
 * recently started or resumed activity. On ON_START, onStart either shows the cached ad or calls
 * loadAd to request a new one. loadAd stores the ad and its load time through its asynchronous
 * callback, and isAdAvailable treats any ad older than four hours as absent.
 */
package com.evvalia.mawdev;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    /**
     * Replaced with a fresh callback each time loadAd actually issues a request.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Static, so the flag is shared by all instances; while it is true, onStart takes the load
     * branch instead of showing.
     */
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until the first ad arrives.
     */
    public long loadTime = 0;
    public final MyApplication application;

    public AppOpenManager(MyApplication myApplication)
    {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     * Skips if a loaded ad is still available.
     */
    public void loadAd() {
        // A cached ad under four hours old is reused, so no second request goes out while one is
        // still valid.
        if (isAdAvailable())
        {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Runs after load has returned; only from here on can isAdAvailable report true.
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AppOpenAd.load(application, "YOUR_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Check if the ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded at 10:00 and checked at 13:30 gives 12,600,000 ms, below
        // 14,400,000 (3,600,000 × 4), so it is fresh; at 14:00 the two are equal and the strict
        // comparison fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        // Process ON_START fires when the app as a whole returns to the foreground, not on every
        // switch between its activities.
        if (!isShowingAd && isAdAvailable())
        {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);

            // Attached before show so the callback is already in place when the ad's full-screen
            // events arrive.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
        else
        {
            Log.d("AppOpenManager", "Can not show ad.");
            // Nothing is shown on this start; the request only fills the cache for a later
            // ON_START.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked so that show has a host activity to draw over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so the field never keeps a
        // finished activity.
        if (activity == currentActivity) currentActivity = null;
    }
}
