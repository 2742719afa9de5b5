/*
 * Lists the files in the download folder as a three-column image grid, newest first. onCreateView
 * starts LoadDownloadsTask, whose background step reads DownloadUtil.downloadPath into
 * downloadedPaths. Its onPostExecute shows or hides the empty-state view and installs a new
 * DownloadAdapter over that list. onActivityResult reruns the task when a result arrives with
 * request code 10 and result code 10, so a returning screen refreshes the grid.
 */
package app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadAdapter;
import app.util.DownloadUtil;

import androidx.recyclerview.widget.DefaultItemAnimator;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import com.evvalia.mawdev.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class DownloadFragment extends Fragment {

    public DownloadAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<String> downloadedPaths;
    public LinearLayout emptyView;

    public File[] files;





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Throws NullPointerException if a result arrives before the first load has built the
        // adapter.
        Objects.requireNonNull(adapter);
        Log.d("MyAdapter", "onActivityResult");

        if(requestCode == 10 && resultCode == 10)
        {
            /** I want to refresh the fragment here */
            adapter.notifyDataSetChanged();
            // The reload builds a fresh adapter in onPostExecute, which replaces the adapter just
            // notified.
            new LoadDownloadsTask().execute();

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_download, container, false);

        this.emptyView = v.findViewById(R.id.emptyStatus);
        this.recyclerView = v.findViewById(R.id.downloadList);

        new LoadDownloadsTask().execute();




        return v;

    }

    public class LoadDownloadsTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        public Void doInBackground(Void... voids) {
            downloadedPaths = new ArrayList<String>();
            ArrayList<String> paths = new ArrayList<String>();
            // listFiles returns null when the folder is missing or unreadable; that case and an
            // empty folder both leave an empty list.
            files = new File(DownloadUtil.downloadPath).listFiles();
            if (files != null && files.length != 0) {
                try {
                    // Sorts by modification time, newest first, so the latest download sits in the
                    // first cell.
                    Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        // Skip temporary files
                        if (!file.getAbsolutePath().contains("temp")) {
                            // The check runs on the whole absolute path, so a file is dropped if
                            // any part of its path contains "temp".
                            paths.add(file.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    // If an exception occurs here, the paths added before it are kept.
                    e.printStackTrace();
                }
            }
            downloadedPaths = paths;



            return null;
        }




        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // The empty view and the grid are set up independently, so an empty list still gets an
            // adapter with zero items.
            if (downloadedPaths == null || downloadedPaths.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);

            }




            adapter = new DownloadAdapter(
                    downloadedPaths, DownloadFragment.this
            );

            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);






        }
    }
}
