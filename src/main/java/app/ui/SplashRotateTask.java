package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.evvalia.mawdev.SplashActivity;

/**
 * Wobbles the splash icon with shrinking swings.
 */
public final class SplashRotateTask implements Runnable {

    public final SplashActivity activity;

    public SplashRotateTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final LinearLayout linearLayout = this.activity.iconLay;
        final AnimatorSet animatorSet = new AnimatorSet();
        // Angles 10, -10, 6, -6, 3, -3 settle back at 0, all within one second.
        animatorSet.playTogether(ObjectAnimator.ofFloat(linearLayout, "rotation", (float)0, (float)10, (float)-10, (float)6, (float)-6, (float)3, (float)-3, (float)0));
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
