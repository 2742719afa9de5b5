/*
 * Tracks an app-open ad's display for AppOpenManager. The static isShowingAd flag is true from the
 * show until the dismissal. A dismissal drops the spent ad and asks the manager to load the next
 * one, while a failure to show changes nothing.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvalia.mawdev.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Ad failed to display.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Ad showed fullscreen content.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Ad dismissed fullscreen content.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        manager.loadAd();

    }
}
