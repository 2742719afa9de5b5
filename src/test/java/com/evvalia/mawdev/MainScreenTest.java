package com.evvalia.mawdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's pages, side menu, banner and exit dialog. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void menuOpensSwitchesPagesAndSendsItsIntents() throws Exception {
        MainActivity main = start(MainActivity.class);
        idle(200);
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertTrue(((View) main.findViewById(R.id.banner_container)).isShown());
        assertTrue(((android.view.ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The third child of the SlidingRootNavLayout is treated as the content view; its scale
        // and translation show whether the menu is open.
        View content = ((SlidingRootNavLayout) main.drawerLayout).getChildAt(2);

        main.drawerIcon.performClick();
        // The checks are only relative (scale below 1, shift above 0), so they hold whatever scale
        // factor the menu uses.
        assertTrue(content.getScaleX() < 1f);
        assertTrue(content.getTranslationX() > 0f);

        ShowCounter counter = new ShowCounter();
        // The counter is set before the download item is clicked, so the count of 1 read
        // afterwards means that this single click showed the ad once.
        main.interstitialAd.setFullScreenContentCallback(counter);
        main.findViewById(R.id.d_download).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        // A scale back to exactly 1 means that choosing a menu item also closed the menu.
        assertEquals(1f, content.getScaleX(), 0f);
        assertEquals(1, counter.shown);
        main.findViewById(R.id.d_category).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.findViewById(R.id.d_home).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());

        main.findViewById(R.id.d_share).performClick();
        // Each link intent is read right after its own click, so every check matches the click
        // that produced it.
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evvalia.mawdev"));
        main.findViewById(R.id.d_rate).performClick();
        assertEquals("market://details?id=com.evvalia.mawdev", nextStarted(main).getDataString());
        main.findViewById(R.id.d_privacy).performClick();
        assertEquals(main.getString(R.string.link_privacy), nextStarted(main).getDataString());
        main.findViewById(R.id.d_more).performClick();
        assertEquals(main.getString(R.string.link_developer), nextStarted(main).getDataString());
    }

    @Test
    public void exitDialogYesFinishesNoDismissesRateOpensTheStoreOrElseTheWebPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        idle(200);
        pressInExitDialog(main, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());

        pressInExitDialog(main, DialogInterface.BUTTON_NEUTRAL);
        // Activity checking is still off at this point, so the market: intent counts as started
        // even though nothing resolves it.
        assertEquals("market://details?id=com.evvalia.mawdev", nextStarted(main).getDataString());

        // no store app: the web page opens instead
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evvalia.mawdev"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        pressInExitDialog(main, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(web.getDataString(), nextStarted(main).getDataString());

        // The positive button is pressed last because it finishes the activity.
        pressInExitDialog(main, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    /**
     * Opens the exit dialog with a back press and clicks the given DialogInterface button. It then
     * idles 100 ms so that work posted by the click has run before the caller asserts.
     */
    private static void pressInExitDialog(MainActivity main, int button) throws Exception {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(100);
    }
}
