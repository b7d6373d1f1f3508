/*
 * Configures a WebView subclass once, in its attribute constructor, to run JavaScript and keep DOM
 * storage, so every instance created either way gets the same settings.
 */
package com.hotbitwebview.webviewprocess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The in-app web view with the settings the app's web pages need (JavaScript, DOM storage). */
public class BaseWebView extends WebView {

    /**
     * Delegates with null attributes so the settings are applied in one place.
     */
    public BaseWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
