/*
 * Describes an app release read through Gson: a download link, a release string, an update mode
 * number taken from the updModel key, and a change log. The nested LanguageLog keeps change-log
 * lines per language and joins them into display text with a newline after each line.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionBean {

    @SerializedName("download_url")
    private String downloadUrl;

    private String release;

    /**
     * The JSON key is updModel, while the field and its accessors are named updMode.
     */
    @SerializedName("updModel")
    private int updMode;

    @SerializedName("change_log")
    private LanguageLog changeLog;

    public LanguageLog getChangeLog() {
        return changeLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRelease() {
        return release;
    }

    public int getUpdMode() {
        return updMode;
    }

    public void setChangeLog(LanguageLog changeLog) {
        this.changeLog = changeLog;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setUpdMode(int updMode) {
        this.updMode = updMode;
    }

    /**
     * The field names en_us, ko_kr and zh_cn are themselves the JSON keys.
     */
    public class LanguageLog{

        private List<String> en_us;
        private List<String> ko_kr;
        private List<String> zh_cn;

        /**
         * Appends a newline after every line, so ["a","b"] becomes "a\nb\n". A null list and an
         * empty list both give "".
         */
        public String getEnUs() {

            if(en_us != null){
                StringBuilder  sb = new StringBuilder();

                for (String value : en_us) {
                    sb.append(value);
                    sb.append("\n");
                }

                return sb.toString();
            }
            return "";
        }

        public List<String> getEn_us() {
            return en_us;
        }

        /**
         * Same joining as getEnUs, applied to ko_kr.
         */
        public String getKoKe() {
            if(ko_kr != null){
                StringBuilder  sb = new StringBuilder();

                for (String value : ko_kr) {
                    sb.append(value);
                    sb.append("\n");
                }

                return sb.toString();
            }
            return "";
        }

        public List<String> getKo_kr() {
            return ko_kr;
        }

        /**
         * Same joining as getEnUs, applied to zh_cn.
         */
        public String getZhCn() {
            if(zh_cn != null){
                StringBuilder  sb = new StringBuilder();

                for (String value : zh_cn) {
                    sb.append(value);
                    sb.append("\n");
                }

                return sb.toString();
            }

            return "";
        }

        public List<String> getZh_cn() {
            return zh_cn;
        }

        public void setEn_us(List<String> en_us) {
            this.en_us = en_us;
        }

        public void setKo_kr(List<String> ko_kr) {
            this.ko_kr = ko_kr;
        }

        public void setZh_cn(List<String> zh_cn) {
            this.zh_cn = zh_cn;
        }
    }
}
