package com.evvalia.mawdev;

import android.app.Activity;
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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.DialogCancelListener;
import app.ui.MainAdCallback;
import com.wallpaper.app.MainDrawerListener;
import app.ui.MainExitListener;
import com.wallpaper.app.RateListener;
import app.fragment.CategoryFragment;
import app.fragment.DownloadFragment;
import app.fragment.WallpaperFragment;
import com.wallpaper.app.session.InitListener;
import com.wallpaper.app.session.SessionCounter;

import b.m.b.r;
import b.z.l;

import c.d.b.a.a.f;
import c.d.b.a.a.x.c_2;
import c.d.b.a.e.d.b0;
import c.d.b.a.e.d.b1;
import c.d.b.a.e.d.c2;
import c.d.b.a.e.d.e0;
import c.d.b.a.e.d.f0;
import c.d.b.a.e.d.s;
import c.d.b.a.e.d.v;
import c.d.b.a.e.d.v1;
import c.d.b.a.e.d.w;
import c.d.b.a.e.d.w1;
import c.d.b.a.e.d.y;
import c.d.b.a.e.d.z0;
import c.d.b.a.e.d.z1;

import e.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Main screen: a three-page pager, a sliding side menu wrapped around the content view, an
 * interstitial ad, a banner and a consent information request, all set up in onCreate.
 */
public class MainActivity extends b.b.c.h {

    public static final int DEFAULT_CONSENT_CODE = 0;
    public c.d.b.c.b_2 consentInformation;
    public ViewPager viewPager;

    public e.b_2 drawerLayout;

    public ImageView topImage;
    public ImageView drawerIcon;

    public int[] tabIcons = {
            R.drawable.home_bottom,
            R.drawable.category_bottom,
            R.drawable.download_bottom
    };

    public ImageView homeIcon, categoryIcon, downloadIcon, shareIcon,
            rateIcon, privacyIcon, moreIcon;


    public c.d.b.a.a.z.a_2 interstitialAd;


    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it opens a dialog whose Yes, No and Rate
        // buttons are handled by the three listeners below.
        b.b.c.g.a_2 builder = new b.b.c.g.a_2(this);
        AlertController.b_2 bParams = builder.a;
        // Lets the dialog be dismissed by tapping outside or pressing back, which leaves the app
        // open.
        bParams.n = true;
        bParams.c = R.mipmap.ic_launcher;
        bParams.e = "Exit App";
        bParams.g = "Are you sure you want to leave the application?";
        MainExitListener myListener = new MainExitListener(this);
        bParams.h = "Yes";
        bParams.i = myListener;
        DialogCancelListener myListener2 = new DialogCancelListener(this);
        bParams.j = "No";
        bParams.k = myListener2;
        RateListener myListener3 = new RateListener(this);
        bParams.l = "Rate";
        bParams.m = myListener3;

        b.b.c.g dialog = builder.a();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The initialization callback is empty, so nothing waits for it and the ad load below
        // starts right away.
        l.B(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {

            }
        });

        loadInterstitialAd();

        c.d.b.c.c_2 params = new c.d.b.c.c_2(new c.d.b.c.c_2.a_2(), null);
        v1 consentInformation = (v1) z0.a(this).b();
        this.consentInformation = consentInformation;

        c.d.b.c.b_2.b_3 loadCallback = new c.d.b.c.b_2.b_3() {
        };

        c.d.b.c.b_2.a_2 failureCallback = new c.d.b.c.b_2.a_2() {
        };

        // Request a consent information update on the library's executor.
        z1 updateTask = consentInformation.b;
        // The update runs on the executor held by the task, not on the main thread; both callbacks
        // are empty, so its result is not acted on here.
        updateTask.c_4.execute(new c2(updateTask, this, params, loadCallback, failureCallback));

        // Wrap the content view into the sliding drawer layout.
        e.c_2 navBuilder = new e.c_2(this);
        // With j false the menu never starts open on first launch, and with k false the content
        // cannot be tapped while the menu is open.
        navBuilder.j = false;
        navBuilder.k = false;
        navBuilder.l = savedInstanceState;
        navBuilder.d = R.layout.drawer_layout;
        if (navBuilder.b == null) {
            navBuilder.b = (ViewGroup) findViewById(android.R.id.content);
        }
        // The wrapper moves exactly one root view into the drawer, so any other child count means
        // the layout cannot be wrapped and the activity fails to start.
        if (navBuilder.b.getChildCount() != 1) {
            throw new IllegalStateException(navBuilder.a.getString(R.string.srn_ex_bad_content_view));
        }
        ViewGroup contentView = navBuilder.b;
        View oldRootView = contentView.getChildAt(0);
        // The old root must leave its parent before it can be added to the drawer layout below,
        // since a view can have only one parent.
        contentView.removeAllViews();
        d_2 navLayout = new d_2(navBuilder.a);
        navLayout.setId(R.id.srn_root_layout);
        // With no custom transformations, the content scales to 0.65 and gets rounded corners of 8
        // converted by navBuilder.a.
        navLayout.setRootTransformation(navBuilder.e_3.isEmpty()
                ? new e.f.a_2(Arrays.asList(new e.f.c_2[]{new e.f.d_2(0.65F), new e.f.b_2(navBuilder.a(8))}))
                : new e.f.a_2(navBuilder.e_3));
        navLayout.setMaxDragDistance(navBuilder.h);
        navLayout.setGravity(navBuilder.i);
        navLayout.setRootView(oldRootView);
        navLayout.setContentClickableWhenMenuOpened(navBuilder.k);
        for (e.e.a_2 dragListener : navBuilder.f) {
            navLayout.m.add(dragListener);
        }
        for (e.e.b_2 stateListener : navBuilder.g) {
            navLayout.n.add(stateListener);
        }
        // A menu view is inflated only when none was supplied; d was set to the drawer layout
        // above, so the zero check fails only if that line is removed.
        if (navBuilder.c == null) {
            if (navBuilder.d == 0) {
                throw new IllegalStateException(navBuilder.a.getString(R.string.srn_ex_no_menu_view));
            }
            navBuilder.c = LayoutInflater.from(navBuilder.a).inflate(navBuilder.d, navLayout, false);
        }
        View menuView = navBuilder.c;
        e.g.a_2 menuOverlay = new e.g.a_2(navBuilder.a);
        menuOverlay.setMenuHost(navLayout);
        // The add order sets the z-order: menu at the bottom, then the overlay, then the content
        // on top.
        navLayout.addView(menuView);
        navLayout.addView(menuOverlay);
        navLayout.addView(oldRootView);
        contentView.addView(navLayout);
        if (navBuilder.l == null && navBuilder.j) {
            navLayout.b(false, 1.0F);
        }
        navLayout.setMenuLocked(false);
        // Stored under the base type, so each drawer item casts it back to d_2 to call c().
        drawerLayout = navLayout;

        topImage = (ImageView) findViewById(R.id.dTop);
        c.b.a.b_2.e(this).o(R.drawable.top).t(topImage);


        this.viewPager = (ViewPager) findViewById(R.id.pagerdiet);
        // Pages are filled before setAdapter, and their order, Home, Categories, Download, matches
        // indexes 0, 1 and 2 used by the drawer items.
        MainPagerAdapter adapter = new MainPagerAdapter(m());
        adapter.fragments.add(new WallpaperFragment());
        adapter.titles.add("Home");
        adapter.fragments.add(new CategoryFragment());
        adapter.titles.add("Categories");
        adapter.fragments.add(new DownloadFragment());
        adapter.titles.add("Download");

        this.viewPager.setAdapter(adapter);

        // This tab view is inflated and given the first icon but is never attached to any layout.
        View tab1 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView tab1Im = (ImageView) tab1.findViewById(R.id.tab);
        tab1Im.setImageResource(tabIcons[0]);


        //Drawer
        drawerIcon = (ImageView) findViewById(R.id.drawerIV);

        drawerIcon.setOnClickListener(new MainDrawerListener(this));

        //Init all
        homeIcon = (ImageView) findViewById(R.id.d_home);
        categoryIcon = (ImageView) findViewById(R.id.d_category);
        downloadIcon = (ImageView) findViewById(R.id.d_download);
        shareIcon = (ImageView) findViewById(R.id.d_share);
        rateIcon = (ImageView) findViewById(R.id.d_rate);
        privacyIcon = (ImageView) findViewById(R.id.d_privacy);
        moreIcon = (ImageView) findViewById(R.id.d_more);

        homeIcon.setOnClickListener(new DrawerItemClickListener());
        categoryIcon.setOnClickListener(new DrawerItemClickListener());
        downloadIcon.setOnClickListener(new DrawerItemClickListener());
        shareIcon.setOnClickListener(new DrawerItemClickListener());
        rateIcon.setOnClickListener(new DrawerItemClickListener());
        privacyIcon.setOnClickListener(new DrawerItemClickListener());
        moreIcon.setOnClickListener(new DrawerItemClickListener());


        LinearLayout abl = (LinearLayout) findViewById(R.id.banner_container);

        l.B(this, InitListener.INSTANCE);
        SessionCounter.showBanner(this, abl);

        SessionCounter.record(this);
    }

    /**
     * Each call starts a new request; until it succeeds interstitialAd stays at its last value, or
     * becomes null on failure.
     */
    public void loadInterstitialAd() {
        // 2. Build our ad request.
        f adRequest = new f(new f.a_2());

        // 3. Load an interstitial ad.
        c.d.b.a.a.z.a_2.a(
                this,
                getString(R.string.admob_interstitial),
                adRequest,
                new c.d.b.a.a.z.b_2() {
                    // 5. Handle the ad load callback.
                    @Override
                    public void a(c.d.b.a.a.m loadAdError) {
                        Log.i("MainActivity", loadAdError.b);
                        // 6. Set interstitialAd to null so the interstitial ad won't show.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.c_4, loadAdError.a, loadAdError.b);
                    }

                    @Override
                    public void b(Object ad) {
                        // 4. Save the ad for later.
                        interstitialAd = (c.d.b.a.a.z.a_2) ad;
                        Log.i("MainActivity", "onAdLoaded");

                        // 7. Handle the fullscreen content callback.
                        interstitialAd.b(new MainAdCallback(this));
                    }
                });
    }

    /**
     * Builds the consent form in a WebView from the stored payload and gives ConsentFormLauncher
     * up to the delay below to receive it.
     */
    public void showConsentForm() {
        ConsentFormLauncher handler = new ConsentFormLauncher(this);
        c.d.b.c.e_2 loadCallback = new c.d.b.c.e_2() {


            @Override
            public void b(c.d.b.c.d_2 formError) {
            }
        };
        y consentManager = z0.a(this).c();

        Objects.requireNonNull(consentManager);
        Handler mainThreadHandler = b1.a;
        // Must run on the main thread because it creates and configures a WebView.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        b0 payloadData = consentManager.b.get();
        // With no stored payload, only an error object is built and reported; no form is shown.
        if (payloadData == null) {
            new w1(3, "No available form can be built.").a();
        } else {
            s consentForm2 = consentManager.a.zza().a(payloadData).zza().c_4.zza();
            e0 createdWebView = consentForm2.e.zza();
            consentForm2.g = createdWebView;

            createdWebView.setBackgroundColor(Color.TRANSPARENT);
            createdWebView.getSettings().setJavaScriptEnabled(true);
            createdWebView.setWebViewClient(new f0(createdWebView, null));

            consentForm2.i.set(new w(handler, loadCallback, null));
            WebView webView = consentForm2.g;
            b0 consentRequestParameters = consentForm2.d;
            webView.loadDataWithBaseURL(consentRequestParameters.a, consentRequestParameters.b, "text/html", "UTF-8", null);
            // Posts a timeout task 10,000 ms (10 s) later on the main-thread handler.
            b1.a.postDelayed(new v(consentForm2), (long) 10000L);

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Page count comes from the fragments list, so fragments and titles must be added in pairs to
     * stay aligned.
     */
    public static class MainPagerAdapter extends b.m.b.w {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public MainPagerAdapter(r fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int c() {
            return this.fragments.size();
        }
    }

    //On Create Right Nav Drawer Item Click Event Handler
    public class DrawerItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.d_home:
                    resetTabIcons();
                    homeIcon.setImageResource(R.drawable.fa_home);

                    viewPager.setCurrentItem(0);
                    ((d_2) drawerLayout).c();
                    break;

                case R.id.d_category:
                    resetTabIcons();
                    categoryIcon.setImageResource(R.drawable.icon_categories);

                    viewPager.setCurrentItem(1);
                    ((d_2) drawerLayout).c();
                    break;

                case R.id.d_download:
                    resetTabIcons();
                    downloadIcon.setImageResource(R.drawable.icon_download);

                    viewPager.setCurrentItem(2);
                    ((d_2) drawerLayout).c();
                    // The current ad, if any, is shown first, then a fresh one is requested for
                    // the next tap whether or not one was shown.
                    if (interstitialAd != null) {
                        interstitialAd.d(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    loadInterstitialAd();

                    break;

                case R.id.d_share:
                    ((d_2) drawerLayout).c();
                    Activity activity = MainActivity.this;
                    Objects.requireNonNull(activity);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", "Download this awesome app\n https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " \n");
                    activity.startActivity(shareIntent);
                    break;

                case R.id.d_rate:
                    ((d_2) drawerLayout).c();
                    Activity activity2 = MainActivity.this;
                    Objects.requireNonNull(activity2);
                    // Tries the store app first and falls back to the web page when no app can
                    // handle the market link.
                    try {
                        activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity2.getPackageName())));
                        return;
                    } catch (ActivityNotFoundException e) {
                        activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity2.getPackageName())));
                        return;
                    }
                // Unlike the other items, this one leaves the drawer open.
                case R.id.d_privacy:
                    Activity activity3 = MainActivity.this;
                    Objects.requireNonNull(activity3);
                    activity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity3.getString(R.string.link_privacy))));
                    break;

                case R.id.d_more:
                    ((d_2) drawerLayout).c();
                    Activity activity4 = MainActivity.this;
                    Objects.requireNonNull(activity4);
                    activity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity4.getString(R.string.link_developer))));
                    break;

            }
        }

    }


    /**
     * Sets all three drawer icons to their normal images before the caller marks the chosen one.
     */
    public void resetTabIcons() {
        homeIcon.setImageResource(R.drawable.fa_home);

        categoryIcon.setImageResource(R.drawable.icon_categories);

        downloadIcon.setImageResource(R.drawable.icon_download);


    }
}
