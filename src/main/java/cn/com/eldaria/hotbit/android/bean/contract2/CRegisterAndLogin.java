/*
 * Response holding a message string and a cUser result, both readable only through getters.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class CRegisterAndLogin {

    private String message;
    private cUser result;

    public String getMessage() {
        return message;
    }

    public cUser getResult() {
        return result;
    }
}
