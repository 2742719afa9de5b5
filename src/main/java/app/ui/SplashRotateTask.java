/*
 * Runnable that wobbles the splash icon layout once: a one-second rotation through shrinking
 * swings that ends upright.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evvalia.mawdev.SplashActivity;

public final class SplashRotateTask implements Runnable {

    public final SplashActivity activity;

    public SplashRotateTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final AnimatorSet animatorSet = new AnimatorSet();
        // Eight values in degrees give seven equal steps of about 143 ms each, with swings
        // shrinking from 10 to 6 to 3 and ending at 0.
        animatorSet.playTogether(ObjectAnimator.ofFloat(activity.iconLay, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
