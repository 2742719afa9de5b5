package app.adapter;

import android.view.View;

import app.util.DownloadUtil;

/**
 * Shares the saved item at this position through DownloadUtil, using the fragment's activity as
 * context.
 */
public final class CategorySaveListener implements View.OnClickListener {

    public final DownloadAdapter adapter;

    public final int position;

    public CategorySaveListener(final DownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        DownloadUtil.download(adapter.items.get(position), adapter.fragment.getActivity());
    }
}
