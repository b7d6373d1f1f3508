/*
 * Carries update information in three parts. The first is a sys_config map from names to long
 * version numbers. The second is a Server block whose Maintenances part holds boolean flags for
 * trade, global, asset, contract, ieo, etf and investment. The third is a Table block of long
 * values for banner, market, coin, fund and etf. getSysConfigLatestVersion reduces the whole map
 * to its single highest value. SysConfig declares fixed long fields with getters, separate from
 * the map that holds sys_config.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PublicInfoUpdate {

    @SerializedName("sys_config")
    private Map<String, Long> sysConfig;

    private Server server;

    private Table table;

    public Server getServer() {
        return server;
    }

    // Largest of the sys_config versions; current time in seconds if they cannot be compared
    public long getSysConfigLatestVersion() {
        // A missing or empty map yields 0, not the time-based fallback below.
        if (sysConfig == null || sysConfig.isEmpty()){
            return 0L;
        }
        try {
            // Sorting a copy leaves the map untouched. The order is descending: values 3, 7, 5
            // become 7, 5, 3, and index 0 gives 7.
            List<Long> stringList = new ArrayList<>(sysConfig.values());
            Collections.sort(stringList, (Long string1, Long string2) ->
                    string2.compareTo(string1));
            return stringList.get(0);
        } catch (Exception e) {
            // Reached when the sort or the return throws. For example, a null value makes
            // compareTo or unboxing throw NullPointerException. The result is Unix time in
            // seconds, the milliseconds divided by 1000.
            return System.currentTimeMillis() / 1000L;
        }
    }

    public Table getTable() {
        return table;
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public void setTable(Table table) {
        this.table = table;
    }


    public class SysConfig {

        private long ConfigTradeRange;
        private long InvestmentTypeConfig;
        private long ConfigHiddenAssetBTC;
        private long HidingOrderConfig;
        private long TransferSymbolPrecision;
        private long MarketLabelDescription;
        private long AppHomepage;
        private long DisplayFuturesLabel;
        private long AppCnPrompt;
        private long AppNewProjects;

        public long getAppHomepage() {
            return AppHomepage;
        }

        public long getAppNewProjects() {
            return AppNewProjects;
        }

        public long getConfigHiddenAssetBTC() {
            return ConfigHiddenAssetBTC;
        }

        public long getConfigTradeRange() {
            return ConfigTradeRange;
        }

        public long getDisplayFuturesLabel() {
            return DisplayFuturesLabel;
        }

        public long getHidingOrderConfig() {
            return HidingOrderConfig;
        }

    }

    /**
     * Non-static inner class, so it and its nested Maintenances class can only exist with an
     * enclosing instance.
     */
    public class Server {

        private Maintenances maintenances;

        public Maintenances getMaintenances() {
            return maintenances;
        }

        public void setMaintenances(Maintenances maintenances) {
            this.maintenances = maintenances;
        }

        public class Maintenances {

            private boolean trade;
            private boolean global;
            private boolean asset;
            private boolean contract;
            private boolean ieo;
            private boolean etf;
            private boolean investment;

            public boolean isAsset() {
                return asset;
            }

            public boolean isContract() {
                return contract;
            }

            public boolean isEtf() {
                return etf;
            }

            public boolean isGlobal() {
                return global;
            }

            public boolean isIeo() {
                return ieo;
            }

            public boolean isInvestment() {
                return investment;
            }

            /**
             * True only when both trade and etf are true; if either is false, this returns false.
             */
            public boolean isSpotAndETF(){
                return trade && etf;
            }
            public boolean isTrade() {
                return trade;
            }

            public void setAsset(boolean asset) {
                this.asset = asset;
            }

            public void setContract(boolean contract) {
                this.contract = contract;
            }

            public void setEtf(boolean etf) {
                this.etf = etf;
            }

            public void setGlobal(boolean global) {
                this.global = global;
            }

            public void setIeo(boolean ieo) {
                this.ieo = ieo;
            }

            public void setInvestment(boolean investment) {
                this.investment = investment;
            }

            public void setTrade(boolean trade) {
                this.trade = trade;
            }
        }
    }

    public class Table {

        private long banner;
        private long market;
        private long coin;
        private long fund;
        private long etf;

        public long getBanner() {
            return banner;
        }

        public long getCoin() {
            return coin;
        }

        public long getEtf() {
            return etf;
        }

        public long getFund() {
            return fund;
        }

        public long getMarket() {
            return market;
        }

        public void setBanner(long banner) {
            this.banner = banner;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public void setFund(long fund) {
            this.fund = fund;
        }

        public void setMarket(long market) {
            this.market = market;
        }
    }
}
