package app.fragment;

import android.view.ViewTreeObserver;

/**
 * Stateless, so one shared instance serves every category list.
 */
public final class GlobalLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener {
  public static final GlobalLayoutListener INSTANCE = new GlobalLayoutListener();

  public final void onGlobalLayout() {
    // Only reads the layout state; nothing else is done here.
    int state = CategoryFragment.LoadCategoriesTask.LAYOUT_STATE;
  }
}
