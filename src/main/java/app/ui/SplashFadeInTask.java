/*
 * Runnable that makes the splash icon layout visible and fades it from alpha 0 to 1 over one
 * second with an accelerate-decelerate curve.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evvalia.mawdev.SplashActivity;

public final class SplashFadeInTask implements Runnable {

    public final SplashActivity activity;

    public SplashFadeInTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Made visible first so that the fade can be drawn.
        activity.iconLay.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(activity.iconLay, "alpha", 0, 1));
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

}
