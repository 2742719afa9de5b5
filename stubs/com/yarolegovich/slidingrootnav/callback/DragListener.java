// Stand-in for SlidingRootNav's drag listener: told the menu's open progress.
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
