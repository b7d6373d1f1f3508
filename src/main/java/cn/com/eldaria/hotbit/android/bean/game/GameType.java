/*
 * Holds one game type's name in three languages and picks the one matching the language stored in
 * AppPrefs.
 */
package cn.com.eldaria.hotbit.android.bean.game;

import cn.com.eldaria.hotbit.util.AppPrefs;

import com.google.gson.annotations.SerializedName;

public class GameType {
    @SerializedName("en-US")
    private String enUS;
    private int id;
    @SerializedName("ko-KR")
    private String koKR;
    @SerializedName("zh-CN")
    private String zhCN;

    public String getEnUS() {
        return enUS;
    }

    public int getId() {
        return id;
    }

    public String getKoKR() {
        return koKR;
    }

    public String getZhCN() {
        return zhCN;
    }

    public void setEnUS(String enUS) {
        this.enUS = enUS;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKoKR(String koKR) {
        this.koKR = koKR;
    }

    public void setZhCN(String zhCN) {
        this.zhCN = zhCN;
    }

    /**
     * Compares the saved language with exact tags: "zh-CN" gives zhCN, "ko-KR" gives koKR, and
     * anything else, including null or "ja-JP", falls back to enUS. The result is null when the
     * chosen name was never set.
     */
    public String typeName() {
        String language = AppPrefs.getLanguage();
        if ("zh-CN".equals(language)) {
            return zhCN;
        } else if ("ko-KR".equals(language)) {
            return koKR;
        } else {
            return enUS;
        }
    }
}
