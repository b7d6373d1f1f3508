/*
 * Models a balance-change list: a total count plus RecordBean rows. Each row keeps its numeric
 * values as strings and converts them on read through DataFormatUtil.parseDouble. Its detail field
 * holds JSON text, which getDetailPid parses with Gson to pull out a pid. hasOpen is a local
 * boolean that starts false and changes only through setOpen.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;

import java.util.List;

public class BalanceHistory {
    private int total;
    private List<RecordBean> record;
    public List<RecordBean> getRecord() {
        return record;
    }

    public int getTotal() {
        return total;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    public static class RecordBean{

        private int type;
        private String asset;
        private boolean hasOpen=false;
        private String btype;
        private String business;
        private String change;
        private String time;
        private String detail;
        public RecordBean(int type){
            this.type = type;
        }

        public String getAsset() {
            return asset;
        }
        public String getBtype() {
            return btype;
        }
        public String getBusiness() {
            return business;
        }
        /**
         * Parsed again on every call; nothing is cached. There is no setter for change or time.
         */
        public double getChange() {
            return DataFormatUtil.parseDouble(change);
        }
        public String getDetail() {
            return detail;
        }

        /**
         * Builds a new Gson instance and parses detail on each call. Any exception, such as one
         * from malformed JSON, is logged and turned into 0. A null or empty detail makes Gson
         * return null, so reading pid throws NullPointerException, which the same catch also turns
         * into 0. A JSON object without a pid key yields 0, the int default.
         */
        public int getDetailPid() {
            try {
                Detail detail1 = new Gson().fromJson(detail, Detail.class);
                return detail1.pid;
            }catch (Exception e){
                LogUtils.e("BalanceHistory解析Detail报错："+e.getMessage());
                return 0;
            }

        }
        public double getTime() {
            return DataFormatUtil.parseDouble(time);
        }
        public int getType() {
            return type;
        }
        public boolean isOpen() {
            return hasOpen;
        }
        public void setAsset(String asset) {
            this.asset = asset;
        }
        public void setBtype(String btype) {
            this.btype = btype;
        }
        public void setBusiness(String business) {
            this.business = business;
        }
        public void setDetail(String detail) {
            this.detail = detail;
        }
        public void setOpen(boolean hasOpen) {
            this.hasOpen = hasOpen;
        }
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Target type for the Gson parse. Only pid is declared, so any other keys in the JSON are
         * ignored.
         */
        public static class Detail{
            public int pid;
        }
    }
}
