/*
 * Shows asset categories in a two-column staggered grid. onCreateView inflates the layout, keeps
 * the RecyclerView and starts LoadCategoriesTask. The task's background step fills categories and
 * categorySizes from the asset folders. onPostExecute then runs on the main thread, builds a
 * random height per category and hands all three to CategoryAdapter. The fields are written in the
 * background and read only after doInBackground returns, an order that AsyncTask guarantees.
 */
package app.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.CategoryAdapter;
import app.adapter.SpaceItemDecoration;
import app.util.AssetUtils;

import com.evvalia.mawdev.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CategoryFragment extends Fragment {

    public List<String> categories;
    public List<Integer> categorySizes;
    /**
     * Holds one height per category; it is filled in onPostExecute, passed to the adapter, and
     * stays null until the task finishes.
     */
    public int [] randomHeights = null;
    public RecyclerView categoryList;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public Random random = new Random();

    public CategoryFragment() {

    }



    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_category, container, false);


        this.categoryList = v.findViewById(R.id.categoryList);


        new LoadCategoriesTask().execute();



        return v;

    }
   public class LoadCategoriesTask extends AsyncTask<Void, Void, Void>
    {
        public static final int LAYOUT_STATE = 0;


        @Override
        public Void doInBackground(Void... voids) {
            categories = new ArrayList<String>(
                    Arrays.asList(AssetUtils.listFolders(getActivity()))
            );






            FragmentActivity activity = getActivity();
            ArrayList<Integer> sizes = new ArrayList<Integer>();
            String[] folders = AssetUtils.listFolders(activity);
            if (folders == null) {
                // When there is no folder listing, categorySizes becomes null rather than an empty
                // list.
                sizes = null;
            } else {
                for (int i = 0; i < folders.length; i++) {
                    // Each size is the count of files listed in that folder, stored at the
                    // folder's index in the listing.
                    sizes.add(AssetUtils.listFolderFiles(activity, folders[i]).length);
                }
            }
            categorySizes = sizes;

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        public void onPostExecute(Void aVoid) {

            randomHeights = new int [categories.size()];


            int size = categories.size();
            if (randomHeights == null) {
                randomHeights = new int[size];
            }
            for (int i = 0; i < randomHeights.length; i++) {
                // Heights range from 320 to 639, because nextInt(320) yields 0 to 319: 0 gives 320
                // and 319 gives 639. The values are drawn again on each load, so the staggered
                // layout changes every time.
                randomHeights[i] = random.nextInt(320) + 320;
            }

            // Uses two vertical columns; the staggered layout lets cells of different heights
            // stack unevenly.
            layoutManager = new StaggeredGridLayoutManager(
                    2, StaggeredGridLayoutManager.VERTICAL
            );
            categoryList.setLayoutManager(layoutManager);

            adapter = new CategoryAdapter(
                    categories, categorySizes, getActivity(), randomHeights
            );

            categoryList.setAdapter(adapter);
            SpaceItemDecoration decoration = new SpaceItemDecoration(1);
            categoryList.addItemDecoration(decoration);
            categoryList.getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutListener.INSTANCE);
            super.onPostExecute(aVoid);
        }



    }
}
