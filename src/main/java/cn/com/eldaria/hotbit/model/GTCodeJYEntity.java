/*
 * Holds a response made of Code, Content and Msg, plus a separately set parmas object, with plain
 * getters and setters and no logic. Content carries captcha_id, challenge, new_captcha and success
 * as received, while ParmasEntity carries success, challenge and gt. Nothing here copies values
 * between the two, so whatever fills parmas from Content must do that itself.
 */
package cn.com.eldaria.hotbit.model;

public class GTCodeJYEntity {

    /**
     * Upper-case field names are kept as declared, and renaming them changes any name-based
     * serialization of this class.
     */
    private int Code;
    private ContentEntity Content;
    private String Msg;
    private ParmasEntity parmas;

    public int getCode() {
        return Code;
    }

    public ContentEntity getContent() {
        return Content;
    }

    public String getMsg() {
        return Msg;
    }


    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setContent(ContentEntity Content) {
        this.Content = Content;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ParmasEntity getParmas() {
        return parmas;
    }

    public void setParmas(ParmasEntity parmas) {
        this.parmas = parmas;
    }

    public static class ContentEntity {

        private String captcha_id;
        private String challenge;
        /**
         * new_captcha and success are ints, not booleans, so callers compare them against numbers.
         */
        private int new_captcha;
        private int success;

        public String getCaptcha_id() {
            return captcha_id;
        }

        public String getChallenge() {
            return challenge;
        }

        public int getNew_captcha() {
            return new_captcha;
        }

        public int getSuccess() {
            return success;
        }

        public void setCaptcha_id(String captcha_id) {
            this.captcha_id = captcha_id;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }

        public void setNew_captcha(int new_captcha) {
            this.new_captcha = new_captcha;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }

    public static class ParmasEntity {
        private int success;
        private String challenge;
        private String gt;

        /**
         * This is the only constructor and it takes all three values, so ParmasEntity has no
         * no-argument constructor.
         */
        public ParmasEntity(int success, String challenge, String gt) {
            this.success = success;
            this.challenge = challenge;
            this.gt = gt;
        }

        public String getChallenge() {
            return challenge;
        }

        public String getGt() {
            return gt;
        }

        public int getSuccess() {
            return success;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }

        public void setGt(String gt) {
            this.gt = gt;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
