/*
 * Models a vote event: three time strings, a time limit, a configuration block, per-key vote
 * counts, an inventory map and a ranking list. Fields start as null or 0 and keep those values
 * when their key is missing, so callers must check maps and lists for null. ConfigBean carries
 * numeric limits, the notify and rules maps, and a list of SymbolInfosBean entries, while Ranking
 * holds per-symbol totals. Every nested type is static, so each can be built without an outer
 * instance.
 */
package cn.com.eldaria.hotbit.android.bean;

import java.util.List;
import java.util.Map;

public class VoteDataBean {

    /**
     * The times are kept as raw strings and never parsed here, so their format is whatever the
     * source sends.
     */
    private String close_time=null;
    private String start_time=null;
    private String end_time=null;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    private long time_limit=0;
    private ConfigBean config=null;
    /**
     * The values are boxed Integer, so looking up an absent key returns null, and unboxing that
     * into an int throws NullPointerException.
     */
    private Map<String,Integer> vote_detail=null;
    private Map<String,String> inventory=null;
    private List<Ranking> ranking=null;

    public String getClose_time() {
        return close_time;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Map<String, String> getInventory() {
        return inventory;
    }

    public List<Ranking> getRanking() {
        return ranking;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getTime_limit() {
        return time_limit;
    }

    public Map<String, Integer> getVote_detail() {
        return vote_detail;
    }

    public void setRanking(List<Ranking> ranking) {
        this.ranking = ranking;
    }

    public void setTime_limit(long time_limit) {
        this.time_limit = time_limit;
    }

    public void setVote_detail(Map<String, Integer> vote_detail) {
        this.vote_detail = vote_detail;
    }
    /**
     * One row per symbol. The three counters are long, so each is 0 when its key is absent.
     */
    public static class Ranking{
        private String symbol;
        private long total;
        private long total_score;
        private long turnout;

        public String getSymbol() {
            return symbol;
        }

        public long getTotal() {
            return total;
        }

        public long getTotal_score() {
            return total_score;
        }

        public long getTurnout() {
            return turnout;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setTotal_score(long total_score) {
            this.total_score = total_score;
        }

        public void setTurnout(long turnout) {
            this.turnout = turnout;
        }
    }
    /**
     * The int fields default to 0 when their keys are missing. notify and rules map an outer key
     * to an inner string map and are returned as stored.
     */
    public static class ConfigBean{
        private int allow_received_amount;
        private int insert_limit_seconds;
        private int time_limit_seconds;
        private Map<String,Map<String,String>> notify;
        private Map<String,Map<String,String>> rules;
        private String allow_received_symbol;
        private String default_freeze_symbol;
        private List<SymbolInfosBean> symbol_infos;
        private int type;


        public int getAllow_received_amount() {
            return allow_received_amount;
        }

        public String getAllow_received_symbol() {
            return allow_received_symbol;
        }

        public String getDefault_freeze_symbol() {
            return default_freeze_symbol;
        }

        public int getInsert_limit_seconds() {
            return insert_limit_seconds;
        }

        public Map<String, Map<String, String>> getNotify() {
            return notify;
        }

        public Map<String, Map<String, String>> getRules() {
            return rules;
        }

        public List<SymbolInfosBean> getSymbol_infos() {
            return symbol_infos;
        }

        public int getTime_limit_seconds() {
            return time_limit_seconds;
        }

        public int getType() {
            return type;
        }

        public void setAllow_received_amount(int allow_received_amount) {
            this.allow_received_amount = allow_received_amount;
        }

        public void setAllow_received_symbol(String allow_received_symbol) {
            this.allow_received_symbol = allow_received_symbol;
        }

        public void setDefault_freeze_symbol(String default_freeze_symbol) {
            this.default_freeze_symbol = default_freeze_symbol;
        }

        public void setInsert_limit_seconds(int insert_limit_seconds) {
            this.insert_limit_seconds = insert_limit_seconds;
        }

        public void setNotify(Map<String, Map<String, String>> notify) {
            this.notify = notify;
        }

        public void setRules(Map<String, Map<String, String>> rules) {
            this.rules = rules;
        }

        public void setSymbol_infos(List<SymbolInfosBean> symbol_infos) {
            this.symbol_infos = symbol_infos;
        }

        public void setTime_limit_seconds(int time_limit_seconds) {
            this.time_limit_seconds = time_limit_seconds;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Describes one symbol with plain name, symbol and logo strings plus four string maps that
         * callers index by key. Any of these may be null.
         */
        public static class SymbolInfosBean{
            private Map<String,String> detail_link;
            private String logo;
            private String name;
            private Map<String,String> remark;
            private Map<String,String> share_link;
            private String symbol;

            private Map<String,String> title;

            public Map<String, String> getDetail_link() {
                return detail_link;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public Map<String, String> getRemark() {
                return remark;
            }

            public Map<String, String> getShare_link() {
                return share_link;
            }

            public String getSymbol() {
                return symbol;
            }

            public Map<String, String> getTitle() {
                return title;
            }

            public void setDetail_link(Map<String, String> detail_link) {
                this.detail_link = detail_link;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemark(Map<String, String> remark) {
                this.remark = remark;
            }

            public void setShare_link(Map<String, String> share_link) {
                this.share_link = share_link;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTitle(Map<String, String> title) {
                this.title = title;
            }
        }
    }
}
