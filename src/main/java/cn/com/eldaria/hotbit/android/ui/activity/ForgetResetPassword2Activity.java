/*
 * Last step of a password reset. It shows the account passed in the intent, checks the two
 * password entries, and posts the RSA-encrypted account, password and confirmation to
 * account/reset/change. The activity is its own OkHttpUtil listener, so the reply arrives in
 * onSuccess or onError. On a successful result it opens LoginActivity and finishes; otherwise the
 * server's code and message are shown.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.RsaUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ForgetResetPassword2Activity extends BaseActivity implements OkHttpUtil.DataListener {

    /**
     * These are the intent keys for launching this screen. type defaults to 1 when absent; account
     * is shown and sent as given.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACCOUNT = "account";

    private int type;
    private String account;

    private String spareStringF;
    private String spareStringG;
    private String spareStringH;


    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_password)
    NoMenuEditText etPassword;
    @BindView(R.id.et_confirmPassword)
    NoMenuEditText etConfirmPassword;
    @BindView(R.id.tv_resetPassword)
    TextView tvResetPassword;

    private Gson gson = new GsonBuilder().create();

    private NewLoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_reset_password;
    }

    /**
     * Each call creates a new dialog and replaces the field, so dismissLoading can only close the
     * last one shown.
     */
    private void showLoading() {
        loadingDialog = NewLoadingDialog.newInstance("");
        loadingDialog.showDialog(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a repeated dismiss a no-op.
            loadingDialog = null;
        }
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        type = intent.getIntExtra(EXTRA_TYPE, 1);
        account = intent.getStringExtra(EXTRA_ACCOUNT);

        ToolbarUtil.setupToolbar(toolbarText, getResources().getString(R.string.reset_password), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvAccount.setText(account);

        tvResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReset();
            }
        });
    }

    private void submitReset() {
        String password;
        String confirmPassword;
        // Inputs are trimmed before every check and before sending, so "abc " and "abc" count as
        // equal.
        password = etPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty password, then empty
        // confirmation, then mismatch. No request is made unless all of them pass.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showRes(R.string.password_tip2);

            return;
        }
        confirmPassword = etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showRes(R.string.account_055);
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtils.showRes(R.string.password_tip4);
            return;
        }

        showLoading();

        Map<String, String> params = new HashMap<>();
        // type is sent as plain text, while the account and both passwords go through
        // RsaUtils.encrypt.
        params.put("type", String.valueOf(type));

        params.put("account", RsaUtils.encrypt(account));

        params.put("password", RsaUtils.encrypt(password));
        params.put("confirm", RsaUtils.encrypt(confirmPassword));

        OkHttpUtil.postAsync("account/reset/change", params, this);
    }

    @Override
    public void onError(String url, String failString) {
        dismissLoading();
        // The failure text is ignored; the same fixed error code is shown for every network
        // failure.
        ApiRegistry.errorHandler.showErrorCode(5006);
    }

    @Override
    public void onSuccess(String url, String response) {
        // Only the reset url is handled. For any other url nothing happens, including the loading
        // dialog staying open.
        if ("account/reset/change".equals(url)) {
            dismissLoading();

            HttpInnerResult http = gson.fromJson(response, HttpInnerResult.class);
            if (http.isSuccess()) {
                // 跳转登录
                Intent intent = new Intent(ForgetResetPassword2Activity.this, LoginActivity.class);
                // Login is opened and this screen is finished, so back does not return to the
                // reset form.
                startActivity(intent);
                finish();
                ToastUtils.showRes(R.string.toast_resetPasswordSuccess);
            } else {
                ApiRegistry.errorHandler.showErrorMessage(http.getCode(), http.getMsg());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page timing is tracked under forgetPasswordReset, from resume to pause.
        AnalyticsTracker.onPageEnd("forgetPasswordReset");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("forgetPasswordReset");
    }
}
