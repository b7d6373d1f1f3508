// Stand-in for Geetest GT3 (captcha SDK): no captcha dialog is shown; a verification passes at once,
// reporting the API1 challenge back as the result, or fails with "not available" when API1 gave nothing.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private final Context context;
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** Starts a verification: the listener is asked for the API1 data, which it hands back via getGeetest. */
    public void startCustomFlow() {
        if (config != null && config.getListener() != null) {
            config.getListener().onButtonClick();
        }
    }

    /** Continues after API1: reports the dialog ready and its result. */
    public void getGeetest() {
        if (config == null || config.getListener() == null) return;
        GT3Listener listener = config.getListener();
        JSONObject api1 = config.getApi1Json();
        if (api1 == null) {
            listener.onFailed(new GT3ErrorBean("-1", "captcha not available"));
            return;
        }
        listener.onDialogReady("0");
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", api1.optString("challenge"));
            result.put("geetest_validate", api1.optString("challenge"));
            result.put("geetest_seccode", api1.optString("challenge"));
        } catch (JSONException ignored) {
        }
        listener.onDialogResult(result.toString());
    }

    public void showSuccessDialog() {
        if (config != null && config.getListener() != null) {
            config.getListener().onSuccess("");
        }
    }

    public void changeDialogLayout() {
    }

    public void destory() {
        config = null;
    }
}
