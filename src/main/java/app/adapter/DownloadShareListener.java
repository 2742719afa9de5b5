package app.adapter;

import android.view.View;

import app.util.DownloadUtil;

/**
 * Shares the saved item at this position through DownloadUtil, using the fragment's activity as
 * context.
 */
public final class DownloadShareListener implements View.OnClickListener {

    public final DownloadAdapter adapter;

    public final int position;

    public DownloadShareListener(final DownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // Position is fixed when the listener is made; if items has since shrunk below it, get
        // throws IndexOutOfBoundsException.
        DownloadUtil.share(adapter.items.get(position), adapter.fragment.getActivity());
    }
}
