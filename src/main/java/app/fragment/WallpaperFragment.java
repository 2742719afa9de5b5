/*
 * Loads wallpaper names from the app's assets and shows them in a grid after a loading screen.
 * onCreateView keeps the views and starts LoadWallpapersTask. The task's onPreExecute shows the
 * loader, doInBackground fills trendingNames and wallpaperPaths, and onPostExecute posts
 * ShowGridRunnable, which swaps the loader for the grid and builds the WallpaperAdapter. The
 * runnable and the task share state only through this fragment's public fields.
 */
package app.fragment;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.util.AssetUtils;

import com.evvalia.mawdev.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WallpaperFragment extends Fragment {

    public List <String> wallpaperPaths;
    /**
     * Holds shuffled names from the trending asset folder; the task fills it, and nothing else in
     * this class reads it.
     */
    public List <String> trendingNames;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;

    public ScrollView scrollView;
    public RelativeLayout loaderLayout;



    /** Constructor. */
    public WallpaperFragment() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_wallpaper, container, false);
        this.recyclerView = v.findViewById(R.id.wallList);
        this.scrollView = v.findViewById(R.id.scrollView);

        this.loaderLayout = v.findViewById(R.id.loaderLay);




        new LoadWallpapersTask().execute();



        return v;

    }



    public class LoadWallpapersTask extends AsyncTask<Void, Void, Void>
    {



        @Override
        public Void doInBackground(Void... voids) {


              String [] trending = null;
                // getActivity() is called on the background thread, so the fragment must still be
                // attached when the task runs.
                AssetManager am = getActivity().getAssets();

                try {
                    trending = null;
                     // AssetManager.list returns the entry names directly under the trending
                     // folder, and each name is logged.
                     trending = am.list("trending");
                    if (trending.length > 0) {
                        for (String filename : trending) {
                            Log.e("files", filename);
                        }
                    }

                } catch (IOException e) {
                    trending = null;
                }
                trendingNames = new ArrayList<String>(Arrays.asList(trending));
                Collections.shuffle(trendingNames);


            FragmentActivity activity = getActivity();
            ArrayList<String> paths = new ArrayList<String>();
            String[] folders = AssetUtils.listFolders(activity);
            if (folders == null) {
                paths = null;
            } else {
                for (int i = 0; i < folders.length; i++) {
                    String[] files = AssetUtils.listFolderFiles(activity, folders[i]);
                    // Prefix each file with its folder name
                    for (int j = 0; j < files.length; j++) {
                        files[j] = folders[i] + "/" + files[j];
                    }
                    paths.addAll(Arrays.asList(files));
                }
            }
            wallpaperPaths = paths;
            // The shuffle gives a different grid order on each load.
            Collections.shuffle(wallpaperPaths);

            return null;
        }



        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before loading starts, so the loader shows and the grid
            // stays hidden until ShowGridRunnable swaps them.
            loaderLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Shows the grid 2000 ms after loading ends, unless the fragment's view is gone by then.
            new Handler().postDelayed(new ShowGridRunnable(WallpaperFragment.this), 2000);
        }



    }

}
