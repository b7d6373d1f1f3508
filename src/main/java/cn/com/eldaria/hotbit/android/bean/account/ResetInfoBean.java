/*
 * Types a response whose inner payload is a ResetInfo. The payload reports whether email, phone
 * and Google are bound to the account.
 */
package cn.com.eldaria.hotbit.android.bean.account;

import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;

public class ResetInfoBean extends HttpInnerResult<ResetInfoBean.ResetInfo> {

    /**
     * A non-static inner class, so each instance belongs to an enclosing ResetInfoBean. The
     * setters drop the is prefix: for example, setBindEmail writes isBindEmail.
     */
    public class ResetInfo {
        private boolean isBindEmail;
        private boolean isBindPhone;
        private boolean isBindGoogle;

        public boolean isBindEmail() {
            return isBindEmail;
        }

        public boolean isBindGoogle() {
            return isBindGoogle;
        }

        public boolean isBindPhone() {
            return isBindPhone;
        }

        public void setBindEmail(boolean bindEmail) {
            isBindEmail = bindEmail;
        }

        public void setBindGoogle(boolean bindGoogle) {
            isBindGoogle = bindGoogle;
        }

        public void setBindPhone(boolean bindPhone) {
            isBindPhone = bindPhone;
        }
    }
}
