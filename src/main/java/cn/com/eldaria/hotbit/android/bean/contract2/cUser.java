/*
 * Read-only user record: four id and contact strings plus the int fields agreementConfirm and
 * noviceGuideConfirm. It has no setters, so values arrive only through deserialization or
 * reflection.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class cUser {

    private String userId;
    private String email;
    private String telephone;
    private String extUserId;
    private int agreementConfirm;
    private int noviceGuideConfirm;

    public int getAgreementConfirm() {
        return agreementConfirm;
    }

    public String getEmail() {
        return email;
    }

    public String getExtUserId() {
        return extUserId;
    }

    public int getNoviceGuideConfirm() {
        return noviceGuideConfirm;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserId() {
        return userId;
    }

}
