/*
 * Holds one subject and its answer text, both read by field name from JSON.
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

public class QuestionAndAnswer {

    private String answer;
    private String subject;

    public String getAnswer() {
        return answer;
    }

    public String getSubject() {
        return subject;
    }
}
