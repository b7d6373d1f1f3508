/*
 * Groups product rule content into Disclaimer and Question lists of Item entries, plus a list of
 * Link strings. The fields are capitalised while the accessors use normal casing: for example,
 * getDisclaimer returns Disclaimer.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import java.util.List;

public class ProductRule {
    private List<Item> Disclaimer;
    private List<Item> Question;
    private List<String> Link;

    public List<Item> getDisclaimer() {
        return Disclaimer;
    }

    public List<String> getLink() {
        return Link;
    }

    public List<Item> getQuestion() {
        return Question;
    }

    public void setDisclaimer(List<Item> disclaimer) {
        Disclaimer = disclaimer;
    }

    public void setLink(List<String> link) {
        Link = link;
    }

    public void setQuestion(List<Item> question) {
        Question = question;
    }


    /**
     * Each Item carries a type, a title and a val string. The constructor sets type and title, and
     * val is set only through setVal.
     */
    public static class Item {
        private int type;
        private String title;
        private String val;

        public Item(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
