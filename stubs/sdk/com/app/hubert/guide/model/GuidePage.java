// Stand-in for NewbieGuide (huburt): one page of a guide: its highlights and its own layout.
package com.app.hubert.guide.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private int[] clickToDismissIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding, relativeGuide));
        return this;
    }

    /** The page's layout; a click on any of the ids moves to the next page. */
    public GuidePage setLayoutRes(int layoutRes, int... id) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = id;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    /** Fills the overlay with this page; returns the page's own layout view, or null. */
    public View inflate(ViewGroup overlay, com.app.hubert.guide.core.Controller controller) {
        View pageView = null;
        if (layoutRes != 0) {
            pageView = LayoutInflater.from(overlay.getContext()).inflate(layoutRes, overlay, false);
            overlay.addView(pageView);
        }
        for (HighLight highLight : highLights) {
            if (highLight.relativeGuide != null && highLight.view != null) {
                highLight.relativeGuide.attach(overlay, highLight.view);
            }
        }
        if (pageView != null && onLayoutInflatedListener != null) {
            onLayoutInflatedListener.onLayoutInflated(pageView, controller);
        }
        return pageView;
    }
}
