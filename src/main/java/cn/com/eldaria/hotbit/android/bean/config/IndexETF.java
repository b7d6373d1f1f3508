/*
 * Describes one index ETF entry whose forward and introduction are JSON maps from language code to
 * text. The getters pick the entry for the language that AppPrefs.getLanguage() returns at call
 * time.
 */
package cn.com.eldaria.hotbit.android.bean.config;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.util.AppPrefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class IndexETF {
    private String name;
    private String tag;
    private String introduction;
    private String market;
    private String symbols;
    private String forward;

    /**
     * Parses forward with Gson as a JSON object of string values and returns the value under the
     * current language key, so an object mapping en to a gives a when the language is en. Empty
     * input or a parse error gives an empty string; a missing key gives null.
     */
    public String getForwardUrl() {
        if (!TextUtils.isEmpty(forward)) {
            try {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Gson gson = new Gson();
                Map<String, String> obj = gson.fromJson(forward, type);
                return obj.get(AppPrefs.getLanguage());
            } catch (Exception e) {
                return "";
            }
        }

        return "";
    }

    /**
     * Same lookup as getForwardUrl, applied to introduction; the JSON is parsed again on every
     * call.
     */
    public String getIntroduction() {
        if (!TextUtils.isEmpty(introduction)) {
            try {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Gson gson = new Gson();
                Map<String, String> obj = gson.fromJson(introduction, type);
                return obj.get(AppPrefs.getLanguage());
            } catch (Exception e) {
                return "";
            }
        }

        return "";
    }

    public String getMarket() {
        return market;
    }

    public String getName() {
        return name;
    }

    /**
     * Null or empty symbols come back as an empty string, so callers never get null here.
     */
    public String getSymbols() {
        if (TextUtils.isEmpty(symbols)) {
            return "";
        }
        return symbols;
    }

    public String getTag() {
        return tag;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }
}
