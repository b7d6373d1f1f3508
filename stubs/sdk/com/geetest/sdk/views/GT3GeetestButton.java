// Stand-in for Geetest GT3 (captcha SDK): the bind-mode button; a click starts the verification.
package com.geetest.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.geetest.sdk.GT3GeetestUtils;

public class GT3GeetestButton extends LinearLayout {
    private GT3GeetestUtils geetestUtils;

    public GT3GeetestButton(Context context) {
        this(context, null);
    }

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The SDK's button carries its own label.
        TextView label = new TextView(context);
        label.setText("Click to verify");
        label.setPadding(0, 24, 0, 24);
        addView(label);
        setOnClickListener(v -> {
            if (geetestUtils != null) geetestUtils.startCustomFlow();
        });
    }

    public void setGeetestUtils(GT3GeetestUtils utils) {
        this.geetestUtils = utils;
    }
}
