/*
 * Runnable that finishes a LoadWallpapersTask. It hides the loader, shows the list, and attaches a
 * new CatWallAdapter over the activity's loaded wallpapers in a three-column grid. It touches
 * views, so it has to run on the main thread.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.CatWallAdapter;

import com.evvalia.mawdev.CatListActivity;

public final class CatListGridSetup implements Runnable {

    public final CatListActivity.LoadWallpapersTask owner;

    public CatListGridSetup(final CatListActivity.LoadWallpapersTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final CatListActivity activity = owner.activity;
        activity.loaderLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        // Building the adapter also sets CatWallAdapter's static context to this activity and
        // starts an ad load.
        activity.wallAdapter=new CatWallAdapter(activity.wallpapers,activity.folder,activity);
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity,3));
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.recyclerView.setAdapter(activity.wallAdapter);
    }
}
