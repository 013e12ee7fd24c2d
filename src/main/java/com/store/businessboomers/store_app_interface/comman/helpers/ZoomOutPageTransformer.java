/*
 * Pages within one position of the centre shrink to no less than 0.85 and fade to no less than 0.5
 * alpha as they leave the centre. Pages further away get alpha 0.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades the pages beside the current one of a banner pager.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float margin = page.getHeight() * (1 - scale) / 2;
        float horizontalMargin = page.getWidth() * (1 - scale) / 2;
        // Example: a 1000×400 page at scale 0.85 has margins 75 and 30, so it moves 60 px toward
        // the centre from either side.
        page.setTranslationX(position < 0 ? horizontalMargin - margin / 2 : -horizontalMargin + margin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha follows scale in a straight line. Position 0.1 gives scale 0.9 and alpha 0.5 +
        // 0.05/0.15 × 0.5 ≈ 0.67. From |position| 0.15 outward, both stay at their minimums.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
