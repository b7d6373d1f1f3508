/*
 * Connects the activity's views to its fields by id: the toolbar, the tabs, the email and phone
 * input groups, the Geetest button, the reset button and the code selector. Binding happens once,
 * in the constructor. unbind nulls every one of those fields and detaches the target, so the
 * activity must not use them afterwards.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.geetest.sdk.views.GT3GeetestButton;
import com.google.android.material.tabs.TabLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup finds the view and casts it to the given class. A missing id, or a view of
        // another type, throws with the quoted field name in the message.
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.etLoginEmail = Utils.findRequiredViewAsType(source, R.id.et_loginEmail, "field 'etLoginEmail'", EditText.class);
        target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
        target.llLoginEmail = Utils.findRequiredViewAsType(source, R.id.ll_loginEmail, "field 'llLoginEmail'", LinearLayout.class);
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_loginPhone, "field 'etLoginPhone'", EditText.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_loginPhone, "field 'llLoginPhone'", LinearLayout.class);
        target.btnGeetest = Utils.findRequiredViewAsType(source, R.id.btn_geetest, "field 'btnGeetest'", GT3GeetestButton.class);
        target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_resetPassword, "field 'tvResetPassword'", TextView.class);
        target.tvSelectCode = Utils.findRequiredViewAsType(source, R.id.tvSelectCode, "field 'tvSelectCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Guards against a double unbind: the first call clears target, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity drops its view references once unbound.
        target.toolbarText = null;
        target.tabLayout = null;
        target.etLoginEmail = null;
        target.ivEmail = null;
        target.llLoginEmail = null;
        target.etLoginPhone = null;
        target.ivPhone = null;
        target.llLoginPhone = null;
        target.btnGeetest = null;
        target.tvResetPassword = null;
        target.tvSelectCode = null;
    }
}
