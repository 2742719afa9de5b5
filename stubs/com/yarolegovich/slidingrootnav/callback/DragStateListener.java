// Stand-in for SlidingRootNav's state listener: told when the menu is fully opened/closed.
package com.yarolegovich.slidingrootnav.callback;

/**
 * This listener has no onDragStart, unlike the library's, which has one.
 */
public interface DragStateListener {
    void onDragEnd(boolean isMenuOpened);
}
