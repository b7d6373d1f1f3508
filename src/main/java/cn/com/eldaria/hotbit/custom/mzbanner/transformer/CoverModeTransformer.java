/*
 * Scales and shifts ViewPager pages so that the centred page is full size and its neighbours
 * shrink and slide inward, giving a cover-flow look. On its first calls, transformPage caches the
 * pager's left-padding ratio and the page width. It then places each page in one of three bands by
 * position.
 */
package cn.com.eldaria.hotbit.custom.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverModeTransformer implements ViewPager.PageTransformer {
    private float centerOffset = 0;
    private float pageWidth = 0;
    // left padding of the pager relative to its content width, computed on first use
    private float paddingRatio = 0;
    private float minScale = 0.9f;
    private float maxScale = 1f;

    private ViewPager pager;

    // extra horizontal shift of the side pages
    private int overlap;

    public CoverModeTransformer(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        // Computed once, but while it stays 0 (for example with no left padding) it is recomputed
        // on every call.
        if (paddingRatio == 0) {
            float paddingLeft = pager.getPaddingLeft();
            float paddingRight = pager.getPaddingRight();
            paddingRatio = paddingLeft / (pager.getMeasuredWidth() - paddingLeft - paddingRight);
        }

        // Shifts position so that a page aligned with the padded content reads as 0; for example,
        // padding 40 on a content width of 400 gives a ratio of 0.1.
        position = position - paddingRatio;

        if (pageWidth == 0) {
            pageWidth = page.getWidth();
            // Half the width lost between max and min scale: with scales 1 and 0.9 and a width of
            // 400, this is 400*0.1/2 = 20 px.
            centerOffset = pageWidth * (2 - maxScale - minScale) / 2;
        }

        if (position <= -1f) {
            page.setTranslationX(centerOffset + overlap);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (position <= 1f) {
            // Scale is linear in position: 0 gives 1.0, ±0.5 gives 0.95 and ±1 gives 0.9, while dx
            // moves the page toward the centre by centerOffset per unit of position.
            float scaleFactor = minScale + (1 - Math.abs(position)) * (maxScale - minScale);
            float dx = centerOffset * (-position);
            if (position <= -0.5f) {
                dx += overlap * Math.abs(Math.abs(position) - 0.5f) / 0.5f;
            } else if (position >= 0.5f) {
                dx += -overlap * Math.abs(Math.abs(position) - 0.5f) / 0.5f;
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(dx);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(-centerOffset - overlap);
        }
    }

}
