// Stand-in for Geetest GT3 (captcha SDK): the callbacks the app overrides, all empty by default.
package com.geetest.sdk;

public abstract class GT3Listener {
    public void onButtonClick() {
    }

    public void onClosed(int num) {
    }

    public void onDialogResult(String result) {
    }

    public void onDialogReady(String duration) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }

    public void onSuccess(String result) {
    }

    public void onReceiveCaptchaCode(int code) {
    }

    public void onStatistics(String statistics) {
    }
}
