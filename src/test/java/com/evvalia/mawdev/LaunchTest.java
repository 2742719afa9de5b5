/*
 * Drives the splash screen end to end under Robolectric. A night-mode preference is saved, then
 * the launcher intent starts the splash. The main looper is then advanced in two steps: the first
 * checks that the logo is revealed and the interstitial has loaded, and the second checks the
 * hand-off to MainActivity with its slide-up transition.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;

/** The splash applies the saved night mode, animates the logo and opens the main screen. */
public class LaunchTest extends AppTestBase {

    @Test
    public void splashAppliesNightModeAnimatesThenOpensMainShowingTheLoadedAd() throws Exception {
        // commit() writes synchronously, so the preference is stored before the splash starts and
        // applies it, which the next assertion checks.
        app.getSharedPreferences("wall_data", 0).edit().putInt("night_mode", AppCompatDelegate.MODE_NIGHT_YES).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(View.INVISIBLE, splash.iconLay.getVisibility());

        idle(2100);
        assertEquals(View.VISIBLE, splash.iconLay.getVisibility());
        assertNotNull(splash.interstitialAd);
        ShowCounter counter = new ShowCounter();
        splash.interstitialAd.setFullScreenContentCallback(counter);
        assertEquals(null, nextStarted(splash));

        // The extra 4000 ms, 6100 ms in all, reach the point where the splash shows the ad, starts
        // MainActivity and finishes.
        idle(4000);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, counter.shown);
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.animate_slide_up_enter, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
    }
}
