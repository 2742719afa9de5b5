/*
 * Lists the wallpapers in one asset folder, whose name comes from the "folder" intent extra and
 * also becomes the screen title. onCreate binds the views, starts LoadWallpapersTask, then sets up
 * the banner ad and counts the session. The task shows the loader and hides the grid, reads and
 * shuffles the folder's file names on a worker thread into the shared wallpapers field, and then
 * hands the result to CatListGridSetup after a two-second delay.
 */
package com.evvalia.mawdev;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CatWallAdapter;
import app.ui.CatListBackListener;
import app.ui.CatListGridSetup;
import app.util.AppConfig;
import app.util.AssetUtils;
import app.util.SessionCounter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CatListActivity extends AppCompatActivity
{
    public TextView titleText;
    public ImageView backImage;
    public RecyclerView recyclerView;
    public RelativeLayout loaderLayout;
    public String folder;
    public List<String> wallpapers;
    public CatWallAdapter wallAdapter;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_list);

        // 바인딩
        folder = getIntent().getExtras().getString("folder");
        recyclerView = findViewById(R.id.wallList);
        loaderLayout = findViewById(R.id.loaderLay);
        titleText = findViewById(R.id.topTxt);
        titleText.setText(folder);
        backImage = findViewById(R.id.backIV);
        backImage.setOnClickListener(new CatListBackListener(this));

        // Starts the asynchronous listing; the banner setup below runs without waiting for it.
        new CatListActivity.LoadWallpapersTask().execute();

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        MobileAds.initialize(this, AppConfig.current);
        SessionCounter.loadBanner(this, bannerContainer);
        SessionCounter.countSession(this);
    }

    public void onDestroy()
    {
        super.onDestroy();
    }

    public class LoadWallpapersTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Gives the delayed grid setup, which receives this task, access to the enclosing
         * activity.
         */
        public final CatListActivity activity = CatListActivity.this;

        public void onPreExecute()
        {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... arg0)
        {
            // Runs off the main thread; the file-name array is copied into a mutable list that is
            // shared with the grid setup through the field.
            wallpapers = new ArrayList<>(Arrays.asList(AssetUtils.listFolderFiles(CatListActivity.this, folder)));
            // The order changes each time the screen loads.
            Collections.shuffle(wallpapers);
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // onPostExecute runs on the main thread, so this Handler posts to the main looper; the
            // grid is built 2000 ms later.
            new android.os.Handler().postDelayed(new CatListGridSetup(this), 2000);
        }
    }
}
