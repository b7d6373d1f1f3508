/*
 * Read-only notice entry: the title and link fields are filled only by parsing, since nothing here
 * sets them.
 */
package cn.com.eldaria.hotbit.model;

/**
 * Notice list entries of public/info: ContentEntity is one notice's title and link.
 */
public class NewsEntity {

    public static class ContentEntity {
        private String title;
        private String html_url;

        public String getTitle() {
            return title;
        }

        public String getHtml_url() {
            return html_url;
        }
    }
}
