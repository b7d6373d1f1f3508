/*
 * Carries the descriptive content for one product: a spec string, a list of characteristic groups
 * and two lists of detail rows. Each characteristic group is a map from a string key to an entry
 * with an image, a title and a subtitle. Getters return the stored lists unchanged, so each may be
 * null when never set. Detail rows get their type and name at construction and their val later
 * through setVal.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import java.util.List;
import java.util.Map;

public class ProductContractBean {

    private String spec;
    /**
     * Every list element is its own map, so one position can hold several keyed characteristic
     * entries.
     */
    private List<Map<String,InvestmentCharacteristicDetail>> InvestmentCharacteristic;
    private List<InvestmentProductDetailBean> InvestmentProductDetail;
    private List<InvestmentProductDetailBean> InvestmentProductDetailRules;

    public List<Map<String, InvestmentCharacteristicDetail>> getInvestmentCharacteristic() {
        return InvestmentCharacteristic;
    }

    public List<InvestmentProductDetailBean> getInvestmentProductDetail() {
        return InvestmentProductDetail;
    }

    public List<InvestmentProductDetailBean> getInvestmentProductDetailRules() {
        return InvestmentProductDetailRules;
    }

    public String getSpec() {
        return spec;
    }

    public void setInvestmentCharacteristic(List<Map<String, InvestmentCharacteristicDetail>> InvestmentCharacteristic) {
        this.InvestmentCharacteristic = InvestmentCharacteristic;
    }

    public void setInvestmentProductDetail(List<InvestmentProductDetailBean> InvestmentProductDetail) {
        this.InvestmentProductDetail = InvestmentProductDetail;
    }

    public void setInvestmentProductDetailRules(List<InvestmentProductDetailBean> InvestmentProductDetailRules) {
        this.InvestmentProductDetailRules = InvestmentProductDetailRules;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public static class InvestmentCharacteristicDetail {

        private String img;
        private String sub_title;
        private String title;

        public String getImg() {
            return img;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * type has no setter, so it is fixed once the row is built; name and val can still change.
     */
    public static class InvestmentProductDetailBean {

        private String val;
        private int type;
        private String name;

        /**
         * This is the only constructor, so val starts null until setVal is called.
         */
        public InvestmentProductDetailBean(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }

    }
}
