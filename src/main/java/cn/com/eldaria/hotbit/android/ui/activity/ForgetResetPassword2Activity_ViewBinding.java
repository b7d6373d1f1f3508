/*
 * Binds the toolbar, account label, both password fields and the reset button to the activity's
 * fields, and clears them again on unbind. The password fields are looked up as NoMenuEditText, so
 * the layout must use that type at those ids or binding throws.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public class ForgetResetPassword2Activity_ViewBinding implements Unbinder {
    private ForgetResetPassword2Activity target;

    @UiThread
    public ForgetResetPassword2Activity_ViewBinding(ForgetResetPassword2Activity target) {
        // The default root is the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetResetPassword2Activity_ViewBinding(ForgetResetPassword2Activity target, View source) {
        this.target = target;

        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NoMenuEditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'etConfirmPassword'", NoMenuEditText.class);
        target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_resetPassword, "field 'tvResetPassword'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetResetPassword2Activity target = this.target;
        // The first unbind clears target, so a second call throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarText = null;
        target.tvAccount = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.tvResetPassword = null;
    }
}
