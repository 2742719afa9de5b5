/*
 * Scales each pager page down by its distance from the centre, with a floor of 0.85. Alpha goes
 * from 1 at the centre to 0.5 at the floor, and a page a full width away is hidden.
 */
package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Preview pager pages shrink and fade as they slide out.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // For example, at position 0.1 the scale is 0.9 and the alpha is 0.5 + 0.5 × 0.05 / 0.15 ≈
        // 0.67.
        page.setAlpha(Math.abs(position) >= 1 ? 0f : 0.5f + 0.5f * (scale - MIN_SCALE) / (1 - MIN_SCALE));
    }
}
