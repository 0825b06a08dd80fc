package com.callevex.tvseries.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Banner page transformer: the centred page is shown at full size, and pages to either side
 * shrink and fade the further they are from the centre, down to MIN_SCALE and MIN_ALPHA one page
 * away.
 */
public class BannerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page, -1 one page to the left and 1 one page to the right.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
