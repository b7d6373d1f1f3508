// Stand-in for NewbieGuide (huburt): collects the guide's pages; show() displays it once per label
// unless alwaysShow(true).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    String label = "";
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Returns the controller, or null when the guide was already shown under this label. */
    public Controller show() {
        boolean shown = activity.getSharedPreferences(Controller.PREFS, Context.MODE_PRIVATE)
                .getBoolean(label, false);
        if (shown && !alwaysShow) return null;
        Controller controller = new Controller(activity, this);
        controller.show();
        return controller;
    }
}
