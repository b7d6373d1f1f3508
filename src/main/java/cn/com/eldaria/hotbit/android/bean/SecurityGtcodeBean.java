/*
 * Holds a captcha challenge: captcha id, challenge text, and int new_captcha and success values.
 * Gson reads captcha_id and new_captcha into camel-case fields through @SerializedName, while
 * challenge and success map by their own names.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

public class SecurityGtcodeBean {

    @SerializedName("captcha_id")
    private String captchaId;
    private String challenge;
    @SerializedName("new_captcha")
    private int newCaptcha;
    private int success;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getChallenge() {
        return challenge;
    }

    public int getNewCaptcha() {
        return newCaptcha;
    }

    public int getSuccess() {
        return success;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setNewCaptcha(int newCaptcha) {
        this.newCaptcha = newCaptcha;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
