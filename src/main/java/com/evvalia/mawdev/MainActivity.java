/*
 * Builds the app's main screen: a three-page ViewPager wrapped by hand in a sliding side menu,
 * plus banner and interstitial ads and a consent flow. onCreate runs the whole setup once: it
 * starts the ads SDK, preloads an interstitial and requests a consent info update. Success of that
 * update chains into showConsentForm, ConsentFormLauncher and ConsentDismissListener. onCreate
 * then moves the content view into a SlidingRootNavLayout and wires the menu items. The
 * interstitialAd field is shared between the load callback, which sets or clears it, and the
 * download menu item, which shows it and starts the next load.
 */
package com.evvalia.mawdev;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.DialogCancelListener;
import app.ui.MainAdCallback;
import app.ui.MainDrawerListener;
import app.ui.MainExitListener;
import com.wallpaper.app.RateListener;
import app.fragment.CategoryFragment;
import app.fragment.DownloadFragment;
import app.fragment.WallpaperFragment;
import app.util.AppConfig;
import app.util.SessionCounter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.CompositeTransformation;
import com.yarolegovich.slidingrootnav.transform.ElevationTransformation;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation;
import com.yarolegovich.slidingrootnav.util.HiddenMenuClickConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_CONSENT_CODE = 0;
    /**
     * Assigned in onCreate before the update request is made; ConsentFormLauncher reads its status
     * each time a form finishes loading.
     */
    public ConsentInformation consentInformation;
    public ViewPager viewPager;

    public SlidingRootNav drawerLayout;

    public ImageView topImage;
    public ImageView drawerIcon;

    /**
     * Only index 0 is read here, for the inflated custom tab; the order matches the pages added to
     * the adapter.
     */
    public int[] tabIcons = {
            R.drawable.home_bottom,
            R.drawable.category_bottom,
            R.drawable.download_bottom
    };

    /**
     * Menu item views looked up in onCreate; resetTabIcons and DrawerItemClickListener swap their
     * images.
     */
    public ImageView homeIcon, categoryIcon, downloadIcon, shareIcon,
            rateIcon, privacyIcon, moreIcon;


    /**
     * Null until a load succeeds, and set back to null when a load fails; the download item checks
     * it before showing.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; the three button listeners decide what follows,
        // and because the dialog is cancelable, back or a tap outside simply dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure you want to leave the application?");
        builder.setPositiveButton("Yes", new MainExitListener(this));
        builder.setNegativeButton("No", new DialogCancelListener(this));
        builder.setNeutralButton("Rate", new RateListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the menu wrapping below, which expects exactly one child
        // under android.R.id.content.
        setContentView(R.layout.activity_main);
        // MobileAds.initialize is called again near the end of onCreate, there with
        // AppConfig.current as the listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Starts the first interstitial load right away so an ad may be ready by the time the
        // download item is tapped.
        loadInterstitialAd();

        // Built with defaults only: no debug settings or age flag are set.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Must be assigned before requestConsentInfoUpdate, because its callbacks lead to code
        // that reads this field.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // showConsentForm loads the form regardless of status; the REQUIRED check happens only
        // once the form has loaded, in ConsentFormLauncher.
        ConsentInformation.OnConsentInfoUpdateSuccessListener loadCallback = new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                showConsentForm();
            }
        };

        // Failures are dropped; since the update is asynchronous, the rest of onCreate runs in
        // either case.
        ConsentInformation.OnConsentInfoUpdateFailureListener failureCallback = new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {
            }
        };

        // Request a consent information update; on success the form is loaded and shown.
        consentInformation.requestConsentInfoUpdate(this, params, loadCallback, failureCallback);

        // Wrap the content view into the sliding drawer layout.
        SlidingRootNavBuilder navBuilder = new SlidingRootNavBuilder(this);
        // With isMenuOpened false the menu never starts open on first launch, and with
        // isContentClickableWhenMenuOpened false the content cannot be tapped while the menu is
        // open.
        navBuilder.isMenuOpened = false;
        navBuilder.isContentClickableWhenMenuOpened = false;
        // A non-null saved state makes the open-on-start check further down skip, leaving the
        // restored layout state in place.
        navBuilder.savedState = savedInstanceState;
        navBuilder.menuLayoutRes = R.layout.drawer_layout;
        // When the builder has no content view yet, the activity's android.R.id.content frame is
        // used as the container to rewrap.
        if (navBuilder.contentView == null) {
            navBuilder.contentView = findViewById(android.R.id.content);
        }
        // Exactly one child is required, the layout from setContentView, which becomes the content
        // that slides; zero or several children throw here.
        if (navBuilder.contentView.getChildCount() != 1) {
            throw new IllegalStateException(navBuilder.activity.getString(R.string.srn_ex_bad_content_view));
        }
        ViewGroup contentView = navBuilder.contentView;
        // The old root is detached before being re-added inside navLayout, since an Android view
        // can have only one parent at a time.
        View oldRootView = contentView.getChildAt(0);
        contentView.removeAllViews();
        SlidingRootNavLayout navLayout = new SlidingRootNavLayout(navBuilder.activity);
        // A fixed id lets Android save and restore this layout's view state across recreation.
        navLayout.setId(R.id.srn_root_layout);
        // With no custom transformations, the content scales to 0.65 and gets rounded corners of 8
        // converted by navBuilder.dpToPx.
        navLayout.setRootTransformation(navBuilder.transformations.isEmpty()
                ? new CompositeTransformation(Arrays.asList(new RootTransformation[]{new ScaleTransformation(0.65F), new ElevationTransformation(navBuilder.dpToPx(8))}))
                : new CompositeTransformation(navBuilder.transformations));
        // Drag distance and gravity keep the builder's values, as this method never changes them.
        navLayout.setMaxDragDistance(navBuilder.dragDistance);
        navLayout.setGravity(navBuilder.gravity);
        navLayout.setRootView(oldRootView);
        navLayout.setContentClickableWhenMenuOpened(navBuilder.isContentClickableWhenMenuOpened);
        // Copies any drag listeners held by the builder into the layout; this method registers
        // none itself.
        for (DragListener dragListener : navBuilder.dragListeners) {
            navLayout.dragListeners.add(dragListener);
        }
        for (DragStateListener stateListener : navBuilder.dragStateListeners) {
            navLayout.dragStateListeners.add(stateListener);
        }
        // A menu view is inflated only when none was supplied; menuLayoutRes was set to the drawer layout
        // above, so the zero check fails only if that line is removed.
        if (navBuilder.menuView == null) {
            if (navBuilder.menuLayoutRes == 0) {
                throw new IllegalStateException(navBuilder.activity.getString(R.string.srn_ex_no_menu_view));
            }
            navBuilder.menuView = LayoutInflater.from(navBuilder.activity).inflate(navBuilder.menuLayoutRes, navLayout, false);
        }
        View menuView = navBuilder.menuView;
        HiddenMenuClickConsumer menuOverlay = new HiddenMenuClickConsumer(navBuilder.activity);
        menuOverlay.setMenuHost(navLayout);
        // Child order sets drawing order: the menu at the bottom, the click overlay above it and
        // the old root on top, so the content covers the menu until it slides aside.
        navLayout.addView(menuView);
        navLayout.addView(menuOverlay);
        navLayout.addView(oldRootView);
        // Putting navLayout back as the only child of the content frame completes the swap.
        contentView.addView(navLayout);
        if (navBuilder.savedState == null && navBuilder.isMenuOpened) {
            navLayout.changeMenuVisibility(false, 1.0F);
        }
        // Leaves the menu unlocked so it can still be opened and closed.
        navLayout.setMenuLocked(false);
        // Stored under the base type, so each drawer item casts it back to SlidingRootNavLayout to call
        // closeMenu().
        drawerLayout = navLayout;

        topImage = findViewById(R.id.dTop);
        // Glide loads the top drawable into the header image asynchronously.
        Glide.with(this).load(R.drawable.top).into(topImage);


        this.viewPager = findViewById(R.id.pagerdiet);
        // Pages are added in the order Home, Categories, Download, so positions 0, 1 and 2 used by
        // the menu items map to them; titles are kept in step with fragments.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new WallpaperFragment());
        adapter.titles.add("Home");
        adapter.fragments.add(new CategoryFragment());
        adapter.titles.add("Categories");
        adapter.fragments.add(new DownloadFragment());
        adapter.titles.add("Download");

        // Set only after all three fragments are added, so getCount reports 3 from the first
        // layout pass.
        this.viewPager.setAdapter(adapter);

        // Inflated with a null parent, so the root layout attributes in custom_tab are not
        // applied; its image gets tabIcons[0].
        View tab1 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView tab1Im = tab1.findViewById(R.id.tab);
        tab1Im.setImageResource(tabIcons[0]);


        //Drawer
        drawerIcon = findViewById(R.id.drawerIV);

        drawerIcon.setOnClickListener(new MainDrawerListener(this));

        //Init all
        homeIcon = findViewById(R.id.d_home);
        categoryIcon = findViewById(R.id.d_category);
        downloadIcon = findViewById(R.id.d_download);
        shareIcon = findViewById(R.id.d_share);
        rateIcon = findViewById(R.id.d_rate);
        privacyIcon = findViewById(R.id.d_privacy);
        moreIcon = findViewById(R.id.d_more);

        // Each view gets its own listener instance; since onClick switches on the clicked view's
        // id, all of them behave the same way.
        homeIcon.setOnClickListener(new DrawerItemClickListener());
        categoryIcon.setOnClickListener(new DrawerItemClickListener());
        downloadIcon.setOnClickListener(new DrawerItemClickListener());
        shareIcon.setOnClickListener(new DrawerItemClickListener());
        rateIcon.setOnClickListener(new DrawerItemClickListener());
        privacyIcon.setOnClickListener(new DrawerItemClickListener());
        moreIcon.setOnClickListener(new DrawerItemClickListener());


        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Second initialization, now with AppConfig.current as the completion listener; the banner
        // load and the session count follow it.
        MobileAds.initialize(this, AppConfig.current);
        SessionCounter.loadBanner(this, bannerContainer);

        SessionCounter.countSession(this);
    }

    /**
     * Starts an asynchronous load; interstitialAd keeps its current value until one of the two
     * callbacks runs. Called from onCreate and after each tap on the download item.
     */
    public void loadInterstitialAd() {
        // Build our ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad.
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial),
                adRequest,
                new MainInterstitialHost() {
                    // Handle the ad load callback.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The SDK's error message is logged under the MainActivity tag.
                        Log.i("MainActivity", loadAdError.getMessage());
                        // Set interstitialAd to null so the interstitial ad won't show.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Save the ad for later.
                        interstitialAd = ad;
                        // The callback below is built from this load callback object, not the
                        // activity; its activity field is how code given only the callback can
                        // reach the screen.
                        Log.i("MainActivity", "onAdLoaded");

                        // Handle the fullscreen content callback.
                        interstitialAd.setFullScreenContentCallback(new MainAdCallback(this));
                    }
                });
    }

    /**
     * Loads the consent form; ConsentFormLauncher receives it and shows it while consent is
     * required.
     */
    public void showConsentForm() {
        // A new launcher is made per call, each bound to this activity.
        ConsentFormLauncher handler = new ConsentFormLauncher(this);
        UserMessagingPlatform.OnConsentFormLoadFailureListener loadCallback = new UserMessagingPlatform.OnConsentFormLoadFailureListener() {


            @Override
            public void onConsentFormLoadFailure(FormError formError) {
            }
        };
        // Each call loads a fresh form; when one is shown, its dismiss listener calls back here,
        // so the cycle repeats until the status is no longer REQUIRED. Load failures are dropped
        // by the empty listener above.
        UserMessagingPlatform.loadConsentForm(this, handler, loadCallback);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the activity; pages come straight from the fragments
     * list.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; a position at or past fragments.size() makes get throw
            // IndexOutOfBoundsException.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    //On Create Right Nav Drawer Item Click Event Handler
    public class DrawerItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; an id not listed does nothing.
            switch (v.getId()) {
                case R.id.d_home:
                    // resetTabIcons already sets these same drawables, so the icons end up
                    // identical whichever item is chosen.
                    resetTabIcons();
                    homeIcon.setImageResource(R.drawable.fa_home);

                    // Page 0 is WallpaperFragment, following the adapter order built in onCreate.
                    viewPager.setCurrentItem(0);
                    ((SlidingRootNavLayout) drawerLayout).closeMenu();
                    break;

                case R.id.d_category:
                    resetTabIcons();
                    categoryIcon.setImageResource(R.drawable.icon_categories);

                    viewPager.setCurrentItem(1);
                    ((SlidingRootNavLayout) drawerLayout).closeMenu();
                    break;

                case R.id.d_download:
                    resetTabIcons();
                    downloadIcon.setImageResource(R.drawable.icon_download);

                    viewPager.setCurrentItem(2);
                    ((SlidingRootNavLayout) drawerLayout).closeMenu();
                    // Shows the ad only if a load has finished successfully, then requests the
                    // next one whether or not an ad was shown.
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    // Until this new load's callback runs, interstitialAd still holds the previous
                    // ad object.
                    loadInterstitialAd();

                    break;

                case R.id.d_share:
                    ((SlidingRootNavLayout) drawerLayout).closeMenu();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text carries the Play Store web link built from this app's
                    // package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this awesome app\n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n");
                    startActivity(shareIntent);
                    break;

                case R.id.d_rate:
                    ((SlidingRootNavLayout) drawerLayout).closeMenu();
                    // The market scheme is tried first; when no installed app handles it,
                    // ActivityNotFoundException sends the user to the web page instead. Returning
                    // ends onClick just as a break would, since nothing follows the switch.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        return;
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        return;
                    }
                case R.id.d_privacy:
                    // Opens the link_privacy string resource; unlike the other items, the menu is
                    // left open.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_privacy))));
                    break;

                case R.id.d_more:
                    ((SlidingRootNavLayout) drawerLayout).closeMenu();
                    // Opens the link_developer string resource after closing the menu.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_developer))));
                    break;

            }
        }

    }


    /** The interstitial load callback of this screen. */
    public class MainInterstitialHost extends InterstitialAdLoadCallback {
        /**
         * Points at the enclosing activity, so any holder of the load callback can reach the
         * screen.
         */
        public final MainActivity activity = MainActivity.this;
    }

    /**
     * Restores the three page icons to their default drawables before a menu item marks its page.
     */
    public void resetTabIcons() {
        homeIcon.setImageResource(R.drawable.fa_home);

        categoryIcon.setImageResource(R.drawable.icon_categories);

        downloadIcon.setImageResource(R.drawable.icon_download);


    }
}
