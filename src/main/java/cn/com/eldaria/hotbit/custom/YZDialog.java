/*
 * Shows a bottom-anchored identity-check dialog whose email, phone, Google-code and login-password
 * rows appear according to flags from newInstance. The "get code" buttons request a code and then
 * run a 60-second on-screen countdown. Email codes go through
 * ApiRegistry.apiService.submitCoinWithdraw with the withdrawal fields, and phone codes go through
 * OkHttpUtil with this class as the DataListener. Failure callbacks set the shared countdown field
 * to -1, so the next tick restores the button. Confirm checks the required inputs and passes them
 * to the inherited listener as tags on the clicked view; views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package cn.com.eldaria.hotbit.custom;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 *  验证身份弹窗
 *
 */
public class YZDialog extends BaseDialogFragment implements OkHttpUtil.DataListener {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edt_emailCode)
    EditText edtEmailCode;
    @BindView(R.id.tv_getEmailCode)
    TextView tvGetEmailCode;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.edt_PhoneCode)
    EditText edtPhoneCode;
    @BindView(R.id.tv_getPhoneCode)
    TextView tvGetPhoneCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.edt_googleVerifyCode)
    EditText edtGoogleVerifyCode;
    @BindView(R.id.ll_google)
    LinearLayout llGoogle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.llLoginPassword)
    LinearLayout llLoginPassword;
    @BindView(R.id.edtPassword)
    NoMenuEditText edtPassword;
    @BindView(R.id.ivPasswordEye)
    ImageView ivPasswordEye;

    /**
     * These flags decide both which rows are visible and which inputs confirm requires.
     */
    boolean googleCodeEnabled, phoneCodeEnabled, emailCodeEnabled;
    Unbinder unbinder;

    /**
     * These withdrawal values are used only as the parameters of the email-code request.
     */
    private String symbol, withdrawNum, addr, mainSymbol, coboMainSymbol, feeType;
    private boolean isInstation;

    public static YZDialog newInstance(boolean googleCodeEnabled, boolean phoneCodeEnabled, boolean emailCodeEnabled,
                                       String symbol, String withdrawNum, String addr, String main_symbol,boolean isInStation,String cobo_main_symbol,String fee_type) {
        YZDialog fragment = new YZDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("googleCode", googleCodeEnabled);
        bundle.putBoolean("phoneCode", phoneCodeEnabled);
        bundle.putBoolean("emailCode", emailCodeEnabled);
        bundle.putString("symbol",symbol);
        bundle.putString("withdrawNum",withdrawNum);
        bundle.putString("addr",addr);
        bundle.putString("main_symbol",main_symbol);
        bundle.putBoolean("is_instation",isInStation);
        bundle.putString("cobo_main_symbol",cobo_main_symbol);
        bundle.putString("fee_type",fee_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // The window's content frame is passed as parent only to get proper layout params; attach
        // is false because the dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_yz, (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        // A zero ColorDrawable makes the window background transparent, so only the layout's own
        // background shows at full width along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animTranslateBottom);

        Bundle arguments = getArguments();
        googleCodeEnabled = arguments.getBoolean("googleCode");
        // phone verification is turned off regardless of the "phoneCode" argument
        phoneCodeEnabled = false;
        String country = AppPrefs.getInstance().getString2("telephone", "");
        if (country.startsWith("+86")){
            phoneCodeEnabled = false;
        }

        emailCodeEnabled = arguments.getBoolean("emailCode");
        symbol = arguments.getString("symbol");
        withdrawNum = arguments.getString("withdrawNum");
        addr = arguments.getString("addr");
        mainSymbol = arguments.getString("main_symbol");
        isInstation = arguments.getBoolean("is_instation");
        coboMainSymbol = arguments.getString("cobo_main_symbol");
        feeType = arguments.getString("fee_type");
        // Rows whose flag is off are hidden. The password row is hidden only when both Google and
        // email are on, which matches the password check on confirm.
        if (!googleCodeEnabled) llGoogle.setVisibility(View.GONE);
        if (!phoneCodeEnabled) llPhone.setVisibility(View.GONE);
        if (!emailCodeEnabled) llEmail.setVisibility(View.GONE);
        if (googleCodeEnabled && emailCodeEnabled) llLoginPassword.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_close, R.id.tv_getEmailCode, R.id.tv_getPhoneCode, R.id.tv_confirm,R.id.ivPasswordEye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close view is passed to the listener so the caller can tell close from confirm
            // by its id before the dialog goes away.
            case R.id.img_close:
                if (listener != null) listener.onClick(view);
                dismiss();
                break;
            case R.id.tv_getEmailCode:
                sendEmailCode();
                break;
            case R.id.tv_getPhoneCode:
                sendPhoneCode();
                break;
            case R.id.ivPasswordEye:
                // The selected state doubles as the show/hide flag for the password text.
                ivPasswordEye.setSelected(!ivPasswordEye.isSelected());
                if (ivPasswordEye.isSelected()){
                    //如果选中，显示密码
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    //否则隐藏密码
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moving the selection to the end keeps the cursor after the last character once
                // the transformation method has been swapped.
                Editable etable = edtPassword.getText();
                if (etable!=null) edtPassword.setSelection(etable.length());
                break;

            case R.id.tv_confirm:

                // The checks run in the order email, phone, Google; the first empty required field
                // shows its toast and nothing is sent.
                String emailCode = "" + edtEmailCode.getText().toString().trim();
                String phoneCode = "" + edtPhoneCode.getText().toString().trim();
                String google = "" + edtGoogleVerifyCode.getText().toString().trim();
                if (emailCodeEnabled && TextUtils.isEmpty(emailCode)) {
                    ToastUtils.showRes(R.string.start_011);
                } else if (phoneCodeEnabled && TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.showRes(R.string.start_012);
                } else if (googleCodeEnabled && TextUtils.isEmpty(google)) {
                    ToastUtils.showRes(R.string.account_050);
                } else {
                    // Codes reach the listener as view tags under the tag_* ids; a hidden row
                    // contributes an empty string.
                    view.setTag(R.id.tag_etEmail, "" + emailCode);
                    view.setTag(R.id.tag_etPhone, "" + phoneCode);
                    view.setTag(R.id.tag_etGoogle, "" + google);
                    // A password is needed unless both email and Google are on. For example, email
                    // on and Google off requires it, and an empty password returns without calling
                    // the listener.
                    if (!emailCodeEnabled || !googleCodeEnabled) {
                        String loginPassword = edtPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(loginPassword)) {
                            ToastUtils.showRes(R.string.account_enter_longin_password);
                            return;
                        }
                        view.setTag(R.id.tag_loginPassword, loginPassword);
                    }
                    // Confirm does not dismiss the dialog itself; closing it is left to the
                    // listener.
                    if (listener != null) listener.onClick(view);
                }
                break;
        }
    }

    /**
     * The Handlers are created with the fragment and run the countdown ticks. The counters are
     * shared with the network callbacks, where -1 means "stop now".
     */
    private Handler emailHandler = new Handler();
    private Handler phoneHandler = new Handler();
    private int emailCountdown = 60;
    private int phoneCountdown = 60;

    /**
     * The request is sent only if the button is still enabled. Starting from 60, the button shows
     * "60 s" down to "1 s" a second apart; at 0 it shows the get-code text again, resets to 60 and
     * re-enables.
     */
    private void sendEmailCode() {

        if (tvGetEmailCode.isEnabled()) {
            ApiRegistry.apiService.submitCoinWithdraw(symbol,withdrawNum,addr,mainSymbol,isInstation,coboMainSymbol,feeType,
                    new ApiRegistry.ResponseListener<String>() {
                        @Override
                        public void onError(ResultError error) {
                            // With -1, the next tick skips rescheduling and restores the button at
                            // once.
                            emailCountdown = -1;
                            ApiRegistry.errorHandler.showTypedError(error.getCode(), "code", error.getMessage());
                        }

                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.showRes(R.string.start_014);
                        }
                    });
        }

        tvGetEmailCode.setEnabled(false);
        emailHandler.post(new Runnable() {
            @Override
            public void run() {
                // unbind nulls the view field when the view is destroyed while ticks are still
                // posted. If that happens, ticks keep counting down, but at zero the counter is
                // neither reset nor the button re-enabled.
                if (tvGetEmailCode != null) {
                    tvGetEmailCode.setText(emailCountdown + " s");
                }

                if (emailCountdown > 0) {
                    emailHandler.postDelayed(this, 1000);
                    emailCountdown--;
                } else {
                    if (tvGetEmailCode != null) {
                        tvGetEmailCode.setText(R.string.gl_get_code);
                        emailCountdown = 60;
                        tvGetEmailCode.setEnabled(true);
                    }
                }
            }
        });

    }

    /**
     * Works like sendEmailCode, but sends a raw request through OkHttpUtil whose outcome arrives
     * in this class's onError and onSuccess.
     */
    private void sendPhoneCode() {

        if (tvGetPhoneCode.isEnabled()) {
            OkHttpUtil.getAsyncRaw("account/asset/withdraw/phone/captcha", this);
        }

        tvGetPhoneCode.setEnabled(false);
        phoneHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tvGetPhoneCode != null) {
                    tvGetPhoneCode.setText(phoneCountdown + " s");
                }
                if (phoneCountdown > 0) {
                    phoneHandler.postDelayed(this, 1000);
                    phoneCountdown--;
                } else {
                    if (tvGetPhoneCode != null) {
                        tvGetPhoneCode.setText(R.string.gl_get_code);
                        phoneCountdown = 60;
                        tvGetPhoneCode.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Parses the raw response bodies delivered to onSuccess.
     */
    Gson gson = new GsonBuilder().create();

    /**
     * Any failure shows the fixed error code 5006; only an exact match on a captcha apiName ends
     * that countdown early.
     */
    @Override
    public void onError(String apiName, String message) {
        ApiRegistry.errorHandler.showErrorCode(5006);
        if ("account/asset/withdraw/email/captcha".equals(apiName)) {
            emailCountdown = -1;
        } else if ("account/asset/withdraw/phone/captcha".equals(apiName)) {
            phoneCountdown = -1;
        }
    }

    /**
     * An empty body is ignored, so the countdown runs its full length. Names are matched with
     * contains rather than equals, and only an inner code of 1100 counts as success; any other
     * code ends the countdown and shows the server message.
     */
    @Override
    public void onSuccess(String apiName, String data) {
        if (TextUtils.isEmpty(data)) return;
        if (apiName.contains("account/asset/withdraw/email/captcha")) {
            HttpInnerResult innerResult = gson.fromJson(data, HttpInnerResult.class);
            if (innerResult.getCode() != 1100) {
                emailCountdown = -1;
                ApiRegistry.errorHandler.showTypedError(innerResult.getCode(), "code", innerResult.getMsg());
            } else {
                ToastUtils.showRes(R.string.start_014);
            }
        } else if (apiName.contains("account/asset/withdraw/phone/captcha")) {
            HttpInnerResult innerResult = gson.fromJson(data, HttpInnerResult.class);
            if (innerResult.getCode() != 1100) {
                phoneCountdown = -1;
                ApiRegistry.errorHandler.showTypedError(innerResult.getCode(), "code", innerResult.getMsg());
            } else {
                ToastUtils.showRes(R.string.start_014);
            }
        }
    }
}
