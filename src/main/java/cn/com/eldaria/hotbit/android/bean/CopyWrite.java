/*
 * Pairs two Desc blocks, one for deposit and one for withdraw, each holding HTML text and an open
 * flag. Either Desc is null until set, so callers must check it before reading html or open.
 */
package cn.com.eldaria.hotbit.android.bean;

public class CopyWrite {
    private Desc desc_deposit;
    private Desc desc_withdraw;

    public Desc getDesc_deposit() {
        return desc_deposit;
    }

    public Desc getDesc_withdraw() {
        return desc_withdraw;
    }

    public void setDesc_deposit(Desc desc_deposit) {
        this.desc_deposit = desc_deposit;
    }

    public void setDesc_withdraw(Desc desc_withdraw) {
        this.desc_withdraw = desc_withdraw;
    }

    /**
     * Keeps the markup as a raw string; open is false until set.
     */
    public static class Desc {
        private String html;
        private boolean open;

        public String getHtml() {
            return html;
        }

        public boolean isOpen() {
            return open;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
