/*
 * After the confirm dialog, deletes the wallpaper file shown on the current page of
 * PagerPreviewActivity, treating the list entry as a full file path. It then rebuilds the pager
 * around the shorter list. On success it sets result code 10 and either stays at the same index or
 * finishes when no items remain.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.adapter.PreviewPagerAdapter;

import com.evvalia.mawdev.PagerPreviewActivity;
import com.evvalia.mawdev.PagerPreviewActivity.PagerDeleteHost;

import java.io.File;

public final class PagerDeleteListener implements View.OnClickListener {

    public final Dialog dialog;

    public final PagerDeleteHost host;

    public PagerDeleteListener(final PagerDeleteHost host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        final PagerPreviewActivity activity = host.activity;
        final File file = new File(activity.wallpapers.get(activity.viewPager.getCurrentItem()));
        // If the file is already gone or cannot be deleted, nothing changes and the dialog simply
        // closes.
        if (file.exists() && file.delete()) {
            // Captured before setAdapter, so the index survives the adapter swap. For example,
            // with 3 items at index 1, 2 items remain after removal and index 1 now shows the item
            // that followed.
            int currentPos = 0;
            if (activity.wallpapers.size() > 0) {
                if (activity.viewPager.getCurrentItem()<activity.wallpapers.size())
                    currentPos = activity.viewPager.getCurrentItem();
            }
            activity.wallpapers.remove(activity.viewPager.getCurrentItem());
            // A new adapter is built because the list shrank under the old one.
            activity.adapter=new PreviewPagerAdapter(activity, activity.wallpapers, activity.prefix);
            activity.viewPager.setAdapter(activity.adapter);
            Intent returnIntent = new Intent();
            // Set before the possible finish, so the caller still receives code 10.
            activity.setResult(10,returnIntent);
            if (activity.wallpapers.size() > 0) {
                activity.viewPager.setCurrentItem(currentPos);
            }else{
                activity.finish();
            }
        }
    }

}
