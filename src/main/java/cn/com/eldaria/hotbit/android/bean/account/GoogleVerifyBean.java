/*
 * Carries three read-only strings from a response, GoogleKey, Image and gaKeys, each with a getter
 * and no setter.
 */
package cn.com.eldaria.hotbit.android.bean.account;

public class GoogleVerifyBean {

    private String GoogleKey;
    private String Image;
    private String gaKeys;


    public String getGaKeys() {
        return gaKeys;
    }

    public String getGoogleKey() {
        return GoogleKey;
    }

    public String getImage() {
        return Image;
    }
}
