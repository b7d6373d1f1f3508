/*
 * Nested reply of the help endpoint: code, then content, then article with title and body. Each
 * level is a separate object, so a reply without content or article leaves that link null and the
 * caller must check each step.
 */
package cn.com.eldaria.hotbit.model;

/**
 * Reply of public/help (a help document such as the service terms): code 1100 carries
 * content.article with the html body and its title.
 */
public class PrivacyPolicyEntity {
    private int code;
    private ContentEntity content;

    public int getCode() {
        return code;
    }

    /**
     * Null when the reply has no content object; check it before reading the article.
     */
    public ContentEntity getContent() {
        return content;
    }

    public static class ContentEntity {
        private ArticleEntity article;

        public ArticleEntity getArticle() {
            return article;
        }
    }

    public static class ArticleEntity {
        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
