// Stand-in for NewbieGuide (huburt): shows the pages one after another in an overlay over the activity.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final Builder builder;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB3000000);
        overlay.setClickable(true);
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(builder.label, true).apply();
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        showPage(0);
    }

    public void showPage(int index) {
        if (overlay == null) return;
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        overlay.removeAllViews();
        current = index;
        GuidePage page = builder.pages.get(index);
        View pageView = page.inflate(overlay, this);
        if (pageView != null) {
            for (int id : page.getClickToDismissIds()) {
                View next = pageView.findViewById(id);
                if (next != null) next.setOnClickListener(v -> showPage(current + 1));
            }
        }
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(index);
    }

    public void remove() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
