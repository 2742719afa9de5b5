package com.evvalia.mawdev;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ui.AppOpenAdCallback;

import b.p.e_2;
import b.p.h;
import b.p.q;
import b.p.r;
import b.z.l;

import c.d.b.a.a.m;
import c.d.b.a.a.u.a_2;
import c.d.b.a.e.a.cd;
import c.d.b.a.e.a.cn2;
import c.d.b.a.e.a.ct2;
import c.d.b.a.e.a.j1;
import c.d.b.a.e.a.k1;
import c.d.b.a.e.a.kt2;
import c.d.b.a.e.a.pt2;
import c.d.b.a.e.a.rt2;
import c.d.b.a.e.a.u;
import c.d.b.a.e.a.us2;
import c.d.b.a.e.a.vs2;

import java.util.Date;

/**
 * Observes the process lifecycle and also receives activity callbacks from the application, which
 * it registers itself with on construction.
 */
public class AppOpenManager implements h, Application.ActivityLifecycleCallbacks
{
    public a_2.a_3 loadCallback;
    public a_2 appOpenAd = null;
    public static boolean isShowingAd = false;
    public long loadTime = 0;
    public final MyApplication application;

    public AppOpenManager(MyApplication myApplication)
    {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        r.j.g.a(this);
    }

    /**
     * Request an ad.
     * Skips if a loaded ad is still available.
     */
    public void loadAd() {
        // Returning early keeps a fresh cached ad from being replaced by a second request.
        if (isAdAvailable())
        {
            return;
        }

        loadCallback = new a_2.a_3() {
            @Override
            public void b(Object ad) {
                // Load time is stamped only on success, so a failed load leaves any earlier ad and
                // its age unchanged.
                AppOpenManager.this.appOpenAd = (a_2) ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void a(m loadAdError) {
            }
        };

        j1 builder = new j1();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        k1 request = new k1(builder);
        MyApplication context = application;
        a_2.a_3 callback = loadCallback;
        l.h(context, "Context cannot be null.");
        l.h("YOUR_AD_UNIT_ID", "adUnitId cannot be null.");
        cd adapterCreator = new cd();
        us2 requestFactory = us2.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            vs2 adSize = vs2.m();
            pt2 clientFactory = rt2.g.b;
            // The ad manager may come back null; the request is then silently skipped and no
            // callback fires.
            u adManager = (u) new kt2(clientFactory, context, adSize, "YOUR_AD_UNIT_ID", adapterCreator).d(context, false);
            ct2 adOptions = new ct2(1);
            if (adManager != null) {
                adManager.G1(adOptions);
                adManager.h3(new cn2(callback, "YOUR_AD_UNIT_ID"));
                adManager.Z(requestFactory.a(context, request));
            }
        } catch (RemoteException e) {
            // A failing remote call is only logged, so the manager keeps whatever ad it had
            // before.
            l.z2("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad counts as available only while it is loaded and younger than four hours; an older
        // cached ad is treated as absent, so loadAd requests a fresh one.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Check if the ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With loadTime still 0 the difference is the whole epoch time, so the check fails until a
        // load has succeeded.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // One hour in milliseconds; for 4 hours the limit is 14,400,000 ms.
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * LifecycleObserver methods
     */
    @q(e_2.a_2.ON_START)
    public void onStart()
    {
        // The static flag keeps a second ad from being shown while one is already on screen.
        if (!isShowingAd && isAdAvailable())
        {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);

            // The content callback is set before showing so that dismissal and failure events are
            // not missed.
            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(null);
        }
        else
        {
            Log.d("AppOpenManager", "Can not show ad.");
            // Any start that cannot show an ad triggers a load, so the next foreground start has
            // one ready.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
