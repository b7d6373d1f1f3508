// Stand-in for Geetest GT3 (captcha SDK): the bind-mode button; a click starts the verification.
package com.geetest.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.geetest.sdk.GT3GeetestUtils;

public class GT3GeetestButton extends LinearLayout {
    private GT3GeetestUtils geetestUtils;

    public GT3GeetestButton(Context context) {
        this(context, null);
    }

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (geetestUtils != null) geetestUtils.startCustomFlow();
        });
    }

    public void setGeetestUtils(GT3GeetestUtils utils) {
        this.geetestUtils = utils;
    }
}
