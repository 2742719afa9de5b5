package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evvalia.mawdev.R;

/**
 * Shared "wall_data" preferences and the app's screen and dialog animations.
 */
public final class AppUtils {

    /** The "wall_data" preferences, opened by SplashActivity. */
    public static SharedPreferences preferences;

    /** The pop-in of a dialog's card: it grows and fades in. */
    public static AnimatorSet popIn(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Goes from 80% size and transparent to full size and opaque; the caller starts the set
        // and sets any duration.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        return animatorSet;
    }

    /** The slide-up transition, applied after a screen is opened from the given context. */
    public static void slideUp(Context context) {
        // Any other context, such as the application, has no pending transition, so nothing
        // happens.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.animate_slide_up_enter, R.anim.animate_slide_up_exit);
        }
    }
}
