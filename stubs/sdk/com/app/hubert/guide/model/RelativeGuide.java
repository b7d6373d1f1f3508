// Stand-in for NewbieGuide (huburt): a layout placed beside a highlighted view (gravity: Gravity.TOP, RIGHT, ...).
package com.app.hubert.guide.model;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    /** Lets a subclass move the layout from its place beside the highlighted view. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Inflates the layout into the overlay, beside the highlighted view. */
    View attach(ViewGroup overlay, View anchor) {
        View view = LayoutInflater.from(overlay.getContext()).inflate(layout, overlay, false);
        int[] anchorPos = new int[2];
        int[] overlayPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        overlay.getLocationInWindow(overlayPos);
        int left = anchorPos[0] - overlayPos[0];
        int top = anchorPos[1] - overlayPos[1];
        MarginInfo info = new MarginInfo();
        info.gravity = gravity;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                info.bottomMargin = overlay.getHeight() - top;
                info.gravity = Gravity.BOTTOM;
                info.leftMargin = left;
                break;
            case Gravity.BOTTOM:
                info.topMargin = top + anchor.getHeight();
                info.leftMargin = left;
                break;
            default:
                info.topMargin = top;
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    info.leftMargin = left + anchor.getWidth();
                } else {
                    info.rightMargin = overlay.getWidth() - left;
                    info.gravity = Gravity.RIGHT;
                }
        }
        offsetMargin(info, overlay, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = info.gravity;
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        overlay.addView(view, lp);
        return view;
    }
}
