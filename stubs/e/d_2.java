// Stand-in for the obfuscated side-menu library's layout (SlidingRootNavLayout): holds menu, overlay and
// content; opening moves the content aside and applies the root transformation. No drag gestures.
package e;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends FrameLayout implements b_2 {
    public final List<e.e.a_2> m = new ArrayList<>();
    public final List<e.e.b_2> n = new ArrayList<>();

    private e.f.c_2 transformation;
    private int maxDragDistance;
    private int gravity = Gravity.LEFT;
    private View rootView;
    private boolean contentClickableWhenOpened = true;
    private boolean locked;
    private float progress;
    private boolean reportedOpen;

    public d_2(Context context) {
        super(context);
    }

    public void setRootTransformation(e.f.c_2 transformation) {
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
    public void b(boolean animated, float progress) {
        if (locked) {
            return;
        }
        this.progress = Math.max(0f, Math.min(1f, progress));
        if (rootView != null) {
            if (transformation != null) {
                transformation.a(this.progress, rootView);
            }
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            float sign = horizontal == Gravity.RIGHT ? -1f : 1f;
            rootView.setTranslationX(sign * maxDragDistance * this.progress);
        }
        for (e.e.a_2 listener : m) {
            listener.a(this.progress);
        }
        if (this.progress == 1f && !reportedOpen || this.progress == 0f && reportedOpen) {
            reportedOpen = this.progress == 1f;
            for (e.e.b_2 listener : n) {
                listener.a(reportedOpen);
            }
        }
    }

    /** Closes the menu. */
    public void c() {
        b(true, 0f);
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
                c();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
