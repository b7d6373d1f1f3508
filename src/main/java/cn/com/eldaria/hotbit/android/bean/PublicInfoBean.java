/*
 * Groups public info into one object: banner entries, top pair strings, notice entries reused from
 * NewsEntity, a needRefresh flag and a Forex2 table of USD exchange rates. Forex2 keeps each rate
 * as text under a Gson key that contains a slash, such as "USD/CNY". Each Forex2 getter converts
 * its text to float through DataFormatUtil.parseFloat when it is read. Forex holds one double rate
 * with no conversion.
 */
package cn.com.eldaria.hotbit.android.bean;

import cn.com.eldaria.hotbit.model.NewsEntity;
import cn.com.eldaria.hotbit.util.DataFormatUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicInfoBean {

    private Forex2 forex2;

    private List<BannerBean> banner;

    private List<String> toppairs;

    private List<NewsEntity.ContentEntity> notice;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public Forex2 getForex2() {
        return forex2;
    }

    public List<NewsEntity.ContentEntity> getNotice() {
        return notice;
    }

    public List<String> getToppairs() {
        return toppairs;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * Stays false until setNeedRefresh is called.
     */
    private boolean needRefresh;

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setForex2(Forex2 forex2) {
        this.forex2 = forex2;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setNotice(List<NewsEntity.ContentEntity> notice) {
        this.notice = notice;
    }

    public void setToppairs(List<String> toppairs) {
        this.toppairs = toppairs;
    }

    public class Forex {

        private double rate;

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }

    public class Forex2 {

        @SerializedName("USD/CNY")
        private String USD_CNY;

        @SerializedName("USD/EUR")
        private String USD_EUR;

        @SerializedName("USD/IDR")
        private String USD_IDR;

        @SerializedName("USD/JPY")
        private String USD_JPY;

        @SerializedName("USD/KRW")
        private String USD_KRW;

        @SerializedName("USD/RUB")
        private String USD_RUB;

        @SerializedName("USD/THB")
        private String USD_THB;

        @SerializedName("USD/TRY")
        private String USD_TRY;

        @SerializedName("USD/USD")
        private String USD_USD;

        @SerializedName("USD/TWD")
        private String USD_TWD;

        /**
         * Parsed again on every call, and this applies to each rate getter below. The result for
         * null or malformed text is whatever DataFormatUtil.parseFloat returns.
         */
        public float getUSD_CNY() {
            return DataFormatUtil.parseFloat(USD_CNY);
        }

        public float getUSD_EUR() {
            return DataFormatUtil.parseFloat(USD_EUR);
        }

        public float getUSD_IDR() {
            return DataFormatUtil.parseFloat(USD_IDR);
        }

        public float getUSD_JPY() {
            return DataFormatUtil.parseFloat(USD_JPY);
        }

        public float getUSD_KRW() {
            return DataFormatUtil.parseFloat(USD_KRW);
        }

        public float getUSD_RUB() {
            return DataFormatUtil.parseFloat(USD_RUB);
        }

        public float getUSD_THB() {
            return DataFormatUtil.parseFloat(USD_THB);
        }

        public float getUSD_USD() {
            return DataFormatUtil.parseFloat(USD_USD);
        }

        public float getUSD_TWD() {
            return DataFormatUtil.parseFloat(USD_TWD);
        }

        public float getUSD_TRY() {
            return DataFormatUtil.parseFloat(USD_TRY);
        }
    }
}
