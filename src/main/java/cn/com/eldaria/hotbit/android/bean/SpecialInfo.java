/*
 * Wraps a list of coin info entries and exposes only the first element, through getCoinInfo. Each
 * CoinInfo holds a coin's descriptive text: name, icon, introduction, issue price, time and total,
 * block query, white paper, website, and Discord, GitHub, Telegram and Twitter links, plus an int
 * coinState. The issue figures are kept as strings, with no parsing in this class.
 */
package cn.com.eldaria.hotbit.android.bean;

import java.util.List;

public class SpecialInfo {

    /**
     * The list has no getter or setter, so only its first element is reachable from outside.
     */
    private List<CoinInfo> list;

    /**
     * Returns null for a null or empty list, so callers must null-check. With several entries,
     * everything after index 0 is ignored.
     */
    public CoinInfo getCoinInfo(){
        if (null == list || list.isEmpty()){
            return null;
        }
        return list.get(0);
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing SpecialInfo.
     */
    public class CoinInfo {

        private String coinBlockQuery;
        private String coinDiscord;
        private String coinGithub;
        private String coinIcon;
        private String coinIntroduction;
        /**
         * Kept as text, so nothing is rounded here; parse it where arithmetic is needed.
         */
        private String coinIssuedPrice;
        private String coinIssuedTime;
        private String coinIssuedTotal;
        private String coinName;
        /**
         * The only non-text field in CoinInfo; no value meanings are defined in this class.
         */
        private int coinState;
        private String coinTelegram;
        private String coinTwitter;
        private String coinWebSite;
        private String coinWhitePaper;

        public String getCoinBlockQuery() {
            return coinBlockQuery;
        }

        public String getCoinDiscord() {
            return coinDiscord;
        }

        public String getCoinGithub() {
            return coinGithub;
        }

        public String getCoinIcon() {
            return coinIcon;
        }

        public String getCoinIntroduction() {
            return coinIntroduction;
        }

        public String getCoinIssuedPrice() {
            return coinIssuedPrice;
        }

        public String getCoinIssuedTime() {
            return coinIssuedTime;
        }

        public String getCoinIssuedTotal() {
            return coinIssuedTotal;
        }

        public String getCoinName() {
            return coinName;
        }

        public int getCoinState() {
            return coinState;
        }

        public String getCoinTelegram() {
            return coinTelegram;
        }

        public String getCoinTwitter() {
            return coinTwitter;
        }

        public String getCoinWebSite() {
            return coinWebSite;
        }

        public String getCoinWhitePaper() {
            return coinWhitePaper;
        }

        public void setCoinBlockQuery(String coinBlockQuery) {
            this.coinBlockQuery = coinBlockQuery;
        }

        public void setCoinDiscord(String coinDiscord) {
            this.coinDiscord = coinDiscord;
        }

        public void setCoinGithub(String coinGithub) {
            this.coinGithub = coinGithub;
        }

        public void setCoinIcon(String coinIcon) {
            this.coinIcon = coinIcon;
        }

        public void setCoinIntroduction(String coinIntroduction) {
            this.coinIntroduction = coinIntroduction;
        }

        public void setCoinIssuedPrice(String coinIssuedPrice) {
            this.coinIssuedPrice = coinIssuedPrice;
        }

        public void setCoinIssuedTime(String coinIssuedTime) {
            this.coinIssuedTime = coinIssuedTime;
        }

        public void setCoinIssuedTotal(String coinIssuedTotal) {
            this.coinIssuedTotal = coinIssuedTotal;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public void setCoinState(int coinState) {
            this.coinState = coinState;
        }

        public void setCoinTelegram(String coinTelegram) {
            this.coinTelegram = coinTelegram;
        }

        public void setCoinTwitter(String coinTwitter) {
            this.coinTwitter = coinTwitter;
        }

        public void setCoinWebSite(String coinWebSite) {
            this.coinWebSite = coinWebSite;
        }

        public void setCoinWhitePaper(String coinWhitePaper) {
            this.coinWhitePaper = coinWhitePaper;
        }
    }
}
