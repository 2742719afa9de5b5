/*
 * Item decoration that gives each item a 1-pixel inset on its left, right and bottom, and leaves
 * the top offset as the RecyclerView passed it.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public SpaceItemDecoration(final int space) {
    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        rect.bottom = 1;
        rect.right = 1;
        rect.left = 1;
        // The view's layout params are cast to StaggeredGridLayoutManager.LayoutParams further
        // down, so the RecyclerView must use a staggered grid layout manager.
        final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder != null) {
            holder.getLayoutPosition();
        }
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
    }
}
