// Stand-in for Geetest GT3 (captcha SDK): the settings the app gives before a verification.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private int pattern = 1;
    private boolean canceledOnTouchOutside = true;
    private String lang;
    private int timeout;
    private int webviewTimeout;
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) { this.pattern = pattern; }
    public int getPattern() { return pattern; }
    public void setCanceledOnTouchOutside(boolean canceled) { this.canceledOnTouchOutside = canceled; }
    public boolean isCanceledOnTouchOutside() { return canceledOnTouchOutside; }
    public void setLang(String lang) { this.lang = lang; }
    public String getLang() { return lang; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getTimeout() { return timeout; }
    public void setWebviewTimeout(int webviewTimeout) { this.webviewTimeout = webviewTimeout; }
    public int getWebviewTimeout() { return webviewTimeout; }
    public void setListener(GT3Listener listener) { this.listener = listener; }
    public GT3Listener getListener() { return listener; }
    public void setApi1Json(JSONObject api1Json) { this.api1Json = api1Json; }
    public JSONObject getApi1Json() { return api1Json; }
}
