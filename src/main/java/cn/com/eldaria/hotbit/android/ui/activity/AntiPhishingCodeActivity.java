/*
 * Lets the user create or change an anti-phishing code. updateCodeView shows the create panel or
 * the change panel, depending on the code kept in AppPrefs. The click handlers then chain dialogs
 * toward a security-code check. Creating a code needs a bound email plus a bound phone or Google
 * authenticator; otherwise the user is sent to bind an email or is shown a security-grade dialog.
 * A confirmed verification dialog passes its codes to verifyWithdrawCaptcha; on success the code
 * is stored masked, a result dialog appears and the activity closes.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.VerifyBindActivity;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.AntiPhishingCodeDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.FishingCodeOperateDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.SecurityCodeVerifyDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.SecurityGradeDialog;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

public class AntiPhishingCodeActivity extends BaseActivity {
    @BindView(R.id.Line_view)
    View LineView;

    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;

    @BindView(R.id.tvCreateFishingCode)
    TextView tvCreateFishingCode;

    @BindView(R.id.llCreateContainer)
    LinearLayout llCreateContainer;

    @BindView(R.id.tvFishingCode)
    TextView tvFishingCode;

    @BindView(R.id.dashTextView)
    DashTextView dashTextView;

    @BindView(R.id.tvChangeFishingCode)
    TextView tvChangeFishingCode;

    @BindView(R.id.llChangeContainer)
    LinearLayout llChangeContainer;
    @BindView(R.id.iv_one)
    ImageView iv_one;

    private NewLoadingDialog loadingDialog;
    /**
     * Value last read from AppPrefs by updateCodeView, which is the only writer, so it keeps the
     * value seen at init. onResume and onStop pick the analytics page name from it.
     */
    private String fishingCode; //防钓鱼码

    private void updateCodeView() {
        // The empty default means a missing key is treated as no code, so the create panel is
        // shown.
        fishingCode = AppPrefs.getInstance().getString2("anti_phishing_code", "");
        if (TextUtils.isEmpty(fishingCode)) {
            llCreateContainer.setVisibility(View.VISIBLE);
            llChangeContainer.setVisibility(View.GONE);
            // Click listeners are attached only to the panel that is being made visible.
            tvCreateFishingCode.setOnClickListener(this::onCreateCodeClick);
        } else {
            llCreateContainer.setVisibility(View.GONE);
            llChangeContainer.setVisibility(View.VISIBLE);
            tvFishingCode.setText(fishingCode);
            tvChangeFishingCode.setOnClickListener(this::onChangeCodeClick);
            dashTextView.setOnClickListener(this::onDashTextClick);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anti_phishing_code;
    }

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getString(R.string.phishingCode_001), this::onBackClick);

        // Only the exact language tag zh-CN gets the Chinese illustration; every other language
        // falls back to the English one.
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            iv_one.setImageResource(R.drawable.ic_phishing_default_cn);
        } else {
            iv_one.setImageResource(R.drawable.ic_phishing_default_en);
        }

        updateCodeView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This branch must match the one in onStop, so that each page start recorded here gets an
        // end under the same name.
        if(TextUtils.isEmpty(fishingCode)){
            AnalyticsTracker.onPageStart("AntiPhishingCode_create");
        } else {
            AnalyticsTracker.onPageStart("AntiPhishingCode_modify");
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCreateCodeClick(View v) {

        // Without a bound email, the mode 0 dialog leads to the bind-email screen. With an email
        // but neither a phone nor Google bound, the security-grade dialog is shown instead of
        // verification.
        if (AppPrefs.getInstance().getBoolean2("isBindEmail", false)) {
            boolean bindPhone = AppPrefs.getInstance().getBoolean2("isBindTelephone", false);
            boolean bindGoogle = AppPrefs.getInstance().getBoolean2("isBindGoogle", false);
            if (bindPhone || bindGoogle) {
                BaseDialogFragment fragment = FishingCodeOperateDialog.newInstance(2);
                fragment.showDialog(getFragmentManager());
                // The lambda captures both flags, so the verify dialog asks for the same factors
                // that were checked here.
                fragment.setOnItemClickListener(v1 -> onBindVerifyClick(bindGoogle, bindPhone, v1));
            } else {
                SecurityGradeDialog.newInstance().showDialog(getFragmentManager());
            }
        } else {
            BaseDialogFragment fragment = FishingCodeOperateDialog.newInstance(0);
            fragment.showDialog(getFragmentManager());
            fragment.setOnItemClickListener(this::onBindEmailClick);
        }
    }

    private void onBindVerifyClick(boolean bindGoogle, boolean bindPhone, View v) {
        // The clicked view's tag string is passed on as the first argument. showVerifyDialog
        // forwards it to onVerifyConfirm, which sends it with the request and masks it on success.
        String emailTag = (String) v.getTag();
        showVerifyDialog(emailTag, bindGoogle, bindPhone);
    }

    /**
     * 跳转到绑定邮箱页面
     */
    private void onBindEmailClick(View v) {
        Intent intent = new Intent(this, VerifyBindActivity.class);
        intent.putExtra("bindType", 2);
        startActivityForResult(intent, 4104);
    }

    private void onChangeCodeClick(View v) {
        BaseDialogFragment fragment = FishingCodeOperateDialog.newInstance(3);
        fragment.showDialog(getFragmentManager());
        fragment.setOnItemClickListener(this::onVerifyChangeClick);
    }

    private void onVerifyChangeClick(View view) {
        String emailTag = (String) view.getTag();
        // Unlike the create path, the factor flags are read fresh from AppPrefs when the click
        // happens.
        boolean bindPhone = AppPrefs.getInstance().getBoolean2("isBindTelephone", false);
        boolean bindGoogle = AppPrefs.getInstance().getBoolean2("isBindGoogle", false);
        showVerifyDialog(emailTag, bindGoogle, bindPhone);
    }

    /**
     * 弹出防钓鱼码
     */
    private void onDashTextClick(View v) {
        BaseDialogFragment fragment = AntiPhishingCodeDialog.newInstance();
        fragment.showDialog(getFragmentManager());
    }

    private void showVerifyDialog(String email, boolean isBindGoogle, boolean isBindPhone) {
        SecurityCodeVerifyDialog dialog = SecurityCodeVerifyDialog.newInstance(isBindGoogle, isBindPhone, true);
        dialog.showDialog(this.getFragmentManager());
        // The listener captures the dialog so that onVerifyConfirm can dismiss it once the request
        // succeeds.
        dialog.setOnItemClickListener(view -> onVerifyConfirm(email, dialog, view));
    }

    private void onVerifyConfirm(String fishingCode, SecurityCodeVerifyDialog dialog, View view) {
        // Clicks on any other view in the dialog are ignored; only the confirm button starts the
        // request.
        if (view.getId() == R.id.tv_confirm) {
            showLoading();
            // The entered codes arrive as view tags keyed by field id; a tag that was never set
            // comes back as null.
            String emailCode = (String) view.getTag(R.id.tag_etEmail);
            String phoneCode = (String) view.getTag(R.id.tag_etPhone);
            String googleCode = (String) view.getTag(R.id.tag_etGoogle);

            ApiRegistry.apiService.verifyWithdrawCaptcha(
                    fishingCode,
                    googleCode,
                    phoneCode,
                    emailCode,
                    new ApiRegistry.ResponseListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            dismissLoading();
                            // The old value is read before it is overwritten, so the result dialog
                            // can tell a first creation (mode 1) from a change (mode 4).
                            String fishingCode2 = AppPrefs.getInstance().getString2("anti_phishing_code", "");//以前的防钓鱼码
                            // Masking keeps the first two characters and replaces the rest with
                            // asterisks, so 'abc123' becomes 'ab****'. The code must be at least
                            // two characters long for substring to succeed.
                            String substring = fishingCode.substring(0, 2);
                            int length = fishingCode.length() - 2;
                            StringBuilder sb = new StringBuilder(substring);
                            for (int i = 0; i < length; i++) {
                                sb.append("*");
                            }
                            // Only the masked form is stored, so later visits show it in
                            // tvFishingCode.
                            AppPrefs.getInstance().putString2("anti_phishing_code", sb.toString());//存储脱敏后的防钓鱼码

                            dialog.dismiss();

                            BaseDialogFragment dialogFragment = FishingCodeOperateDialog.newInstance(TextUtils.isEmpty(fishingCode2) ? 1 : 4);
                            dialogFragment.showDialog(getFragmentManager());
                            // Closing the result dialog also finishes the activity, so the panels
                            // are never refreshed in place.
                            dialogFragment.setOnItemClickListener(v1 -> {
                                dialogFragment.dismiss();
                                AntiPhishingCodeActivity.this.finish();
                            });
                        }

                        @Override
                        public void onError(ResultError resultError) {
                            // The spinner is hidden first so the error message is not shown behind
                            // it.
                            dismissLoading();
                            ApiRegistry.errorHandler.showErrorMessage(resultError.getCode(), resultError.getMessage());
                        }
                    }
            );
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(TextUtils.isEmpty(fishingCode)){
            AnalyticsTracker.onPageEnd("AntiPhishingCode_create");
        } else {
            AnalyticsTracker.onPageEnd("AntiPhishingCode_modify");
        }
    }

    public void dismissLoading() {
        // Dismisses only a visible dialog and drops the reference, so the next showLoading builds
        // a fresh one.
        if (loadingDialog != null && loadingDialog.isViewVisible()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoading() {
        // Skips creating a dialog while one is already visible, so repeated calls do not stack
        // spinners.
        if (loadingDialog == null || !loadingDialog.isViewVisible()) {
            loadingDialog = NewLoadingDialog.newInstance();
            loadingDialog.showDialog(getSupportFragmentManager());
        }
    }
}
