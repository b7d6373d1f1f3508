/*
 * Read-only notice entry with a title and the address of its HTML page, each null when absent.
 */
package cn.com.eldaria.hotbit.android.bean;

/**
 * One entry of GET public/notice.
 */
public class NoticeBean {
    private String title;
    private String html_url;

    public String getTitle() {
        return title;
    }

    public String getHtml_url() {
        return html_url;
    }
}
