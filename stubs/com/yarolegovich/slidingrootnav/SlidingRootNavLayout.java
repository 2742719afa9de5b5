// Stand-in for SlidingRootNav's layout: holds menu, overlay and content; opening moves the content
// aside and applies the root transformation. No drag gestures.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    public final List<DragListener> dragListeners = new ArrayList<>();
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();

    private RootTransformation transformation;
    private int maxDragDistance;
    private int gravity = Gravity.LEFT;
    private View rootView;
    private boolean contentClickableWhenOpened = true;
    private boolean locked;
    private float progress;
    private boolean reportedOpen;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenOpened = clickable;
    }

    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isMenuClosed() {
        return progress == 0f;
    }

    /** Moves the menu to the given open progress (0 closed, 1 open); applied at once. */
    public void changeMenuVisibility(boolean animated, float progress) {
        // The animated flag is never read, so every call, closeMenu's included, jumps straight to
        // the new progress, unlike the library, which slides the content there with an animation
        // when animated is true.
        if (locked) {
            return;
        }
        this.progress = Math.max(0f, Math.min(1f, progress));
        if (rootView != null) {
            if (transformation != null) {
                transformation.transform(this.progress, rootView);
            }
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            float sign = horizontal == Gravity.RIGHT ? -1f : 1f;
            rootView.setTranslationX(sign * maxDragDistance * this.progress);
        }
        for (DragListener listener : dragListeners) {
            listener.onDrag(this.progress);
        }
        if (this.progress == 1f && !reportedOpen || this.progress == 0f && reportedOpen) {
            reportedOpen = this.progress == 1f;
            for (DragStateListener listener : dragStateListeners) {
                listener.onDragEnd(reportedOpen);
            }
        }
    }

    /** Closes the menu. */
    public void closeMenu() {
        changeMenuVisibility(true, 0f);
    }

    private boolean blocksContent(MotionEvent event) {
        if (progress == 0f || contentClickableWhenOpened || rootView == null) {
            return false;
        }
        Rect hit = new Rect();
        rootView.getHitRect(hit);
        return hit.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return blocksContent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (progress != 0f && !contentClickableWhenOpened) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
