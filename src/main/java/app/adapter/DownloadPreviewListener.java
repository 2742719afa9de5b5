/*
 * Opens the pager preview over the downloaded items at the tapped position. It is started from the
 * fragment with request code 10, so the result returns to that fragment.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.evvalia.mawdev.PagerPreviewActivity;

import java.util.ArrayList;

public final class DownloadPreviewListener implements View.OnClickListener {

    public final DownloadAdapter adapter;

    public final int position;

    public DownloadPreviewListener(final DownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(adapter.fragment.getActivity(), PagerPreviewActivity.class);
        // This cast requires the adapter's items list to be an ArrayList.
        intent.putStringArrayListExtra("wallpapers", (ArrayList)adapter.items);
        intent.putExtra("position", position);
        // Empty prefix because the entries are used as whole file paths. PagerDeleteListener
        // builds a File straight from an entry and sets result code 10 after a delete.
        intent.putExtra("prefix", "");
        adapter.fragment.startActivityForResult(intent, 10);
        AppUtils.slideUp(adapter.fragment.getActivity());
    }
}
