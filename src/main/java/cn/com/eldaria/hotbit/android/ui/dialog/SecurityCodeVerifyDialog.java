/*
 * Asks the user for up to three verification codes, with one input row each for the Google, phone
 * and email codes, shown only when the matching flag was passed to newInstance. The phone and
 * email rows each have a send button that posts a captcha request through OkHttpUtil and starts a
 * 60-second countdown on a Handler, with this dialog as the DataListener for the reply. A failed
 * request, seen in onError or as a code other than 1100 in onSuccess, sets the countdown to -1 so
 * the next tick re-enables the button. Confirm checks that every shown field is filled, puts the
 * three codes into the clicked view's tags and hands that view to the inherited listener without
 * dismissing.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public class SecurityCodeVerifyDialog extends BaseDialogFragment implements OkHttpUtil.DataListener {

    /**
     * These views are assigned by SecurityCodeVerifyDialog_ViewBinding in onCreateDialog and set
     * back to null by unbind in onDestroyView.
     */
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
    /**
     * Binding handle from onCreateDialog; a second unbind call throws.
     */
    Unbinder unbinder;

    /**
     * Which rows are shown and required; loaded from the arguments in onCreateDialog.
     */
    boolean hasGoogleCode =false;
    boolean hasPhoneCode =false;
    boolean hasEmailCode =false;

    /**
     * Each handler drives one countdown and, being created with the fragment, posts to the looper
     * of the thread that built it.
     */
    private Handler phoneHandler = new Handler();
    private Handler emailHandler = new Handler();
    /**
     * Seconds left; a tick at 0 or below resets it to 60, and a failed request writes -1 to end
     * the countdown early.
     */
    private int emailCountdown = 60;
    private int phoneCountdown = 60;
    private Gson gson = new GsonBuilder().create();


    public static SecurityCodeVerifyDialog newInstance(boolean hasGoogleCode, boolean hasPhoneCode, boolean hasEmailCode ) {
        SecurityCodeVerifyDialog instance = new SecurityCodeVerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("googleCode", hasGoogleCode);
        bundle.putBoolean("phoneCode", hasPhoneCode);
        bundle.putBoolean("emailCode", hasEmailCode);
        instance.setArguments(bundle);
        return instance;
    }

    private void requestEmailCode() {
        // The request is sent only while the button is enabled; the countdown below starts either
        // way.
        if (tvGetEmailCode.isEnabled()){
            HashMap<String, String> params = new HashMap<>(1);
            params.put("tpl","EmailTplEmailCaptcha");
            params.put("resend","false");
            OkHttpUtil.postAsync("user/email/captcha", params, this);
        }


        tvGetEmailCode.setEnabled(false);

        // The first tick runs at once. From 60 the label shows "60 s", "59 s" and on down to "0 s"
        // one second apart, and the tick at 0 restores the label, resets the counter to 60 and
        // enables the button, so a full cycle is 61 ticks. After a failure sets -1, the next tick
        // takes the reset branch straight away.
        emailHandler.post(new Runnable() {
            @Override
            public void run() {
                // The view is null once unbind has run; the tick still counts down, and on
                // reaching 0 it stops without resetting the counter or the label.
                if( tvGetEmailCode!=null ){
                    tvGetEmailCode.setText(emailCountdown+" s");
                }

                if (emailCountdown > 0) {
                    emailHandler.postDelayed(this, 1000);
                    emailCountdown --;

                } else {
                    if( tvGetEmailCode!=null ){
                        tvGetEmailCode.setText(R.string.phishingCode_025);
                        emailCountdown = 60;
                        tvGetEmailCode.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Same flow as requestEmailCode, using the phone endpoint, phoneHandler and phoneCountdown;
     * the request carries only the resend flag.
     */
    private void requestPhoneCode() {
        if (tvGetPhoneCode.isEnabled()){
            HashMap<String, String> params = new HashMap<>(1);
            params.put("resend","false");
            OkHttpUtil.postAsync("user/phone/captcha", params, this);
        }

        tvGetPhoneCode.setEnabled(false);

        phoneHandler.post(new Runnable() {
            @Override
            public void run() {
                if( tvGetPhoneCode!=null ){
                    tvGetPhoneCode.setText(phoneCountdown+" s");
                }

                if (phoneCountdown > 0) {
                    phoneHandler.postDelayed(this, 1000);
                    phoneCountdown--;

                } else {
                    if( tvGetPhoneCode!=null ){
                        tvGetPhoneCode.setText(R.string.phishingCode_025);
                        phoneCountdown = 60;
                        tvGetPhoneCode.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_security_code_verify, null);
        AlertDialog dialog =  new AlertDialog.Builder( getActivity() )
                .setView(view)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        // Binding has to happen before the code below touches llGoogle, llPhone and llEmail.
        unbinder = ButterKnife.bind(this, view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        hasGoogleCode  = getArguments().getBoolean("googleCode");
        hasPhoneCode   = getArguments().getBoolean("phoneCode");
        hasEmailCode   = getArguments().getBoolean("emailCode");

        // Every row starts hidden and each flag shows its own row, so with all three flags false
        // the dialog has no input rows.
        llGoogle.setVisibility(View.GONE);
        llPhone.setVisibility(View.GONE);
        llEmail.setVisibility(View.GONE);

       if (hasGoogleCode){
           llGoogle.setVisibility(View.VISIBLE);
       }
       if (hasPhoneCode){
           llPhone.setVisibility(View.VISIBLE);
       }
       if (hasEmailCode){
           llEmail.setVisibility(View.VISIBLE);
       }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the countdown ticks still queued check for.
        unbinder.unbind();
    }


    @OnClick({  R.id.tv_getEmailCode, R.id.tv_getPhoneCode, R.id.tvCancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getEmailCode:
                requestEmailCode();
                break;
            case R.id.tv_getPhoneCode:
                requestPhoneCode();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String etEmail = edtEmailCode.getText().toString().trim();
                String etPhone = edtPhoneCode.getText().toString().trim();
                String etGoogle = edtGoogleVerifyCode.getText().toString().trim();

                // The checks run email, phone, then Google; the first missing code shows its toast
                // and stops, and fields of hidden rows are never required.
                if (hasEmailCode && TextUtils.isEmpty(etEmail) ){
                    ToastUtils.showRes(R.string.start_011);
                    return;
                }

                if (hasPhoneCode && TextUtils.isEmpty(etPhone) ){
                    ToastUtils.showRes(R.string.start_012);
                    return;
                }

                if (hasGoogleCode && TextUtils.isEmpty(etGoogle) ){
                    ToastUtils.showRes(R.string.account_050);
                    return;
                }


                // Each code goes under its own tag key, hidden rows included, so the listener
                // reads all three from this view. The dialog stays open; dismissing is left to the
                // listener.
                view.setTag(R.id.tag_etEmail,etEmail );
                view.setTag(R.id.tag_etPhone,etPhone );
                view.setTag(R.id.tag_etGoogle,etGoogle );
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }
    }

    @Override
    public void onError(String url, String error) {
        // Every transport error shows the same fixed error code and then ends the matching
        // countdown; the URL is matched exactly here but with contains in onSuccess.
        ApiRegistry.errorHandler.showErrorCode( 5006 );

        if ("user/email/captcha".equals(url)) {
            emailCountdown = -1;
        } else if ("user/phone/captcha".equals(url)) {
            phoneCountdown = -1;
        }
    }

    @Override
    public void onSuccess(String url, String result) {
        // An empty body changes nothing, so the countdown runs on.
        if (!TextUtils.isEmpty(result)) {
            if (url.contains("user/email/captcha")) {
                HttpInnerResult httpResult = gson.fromJson(result, HttpInnerResult.class);
                // 1100 is treated as success and shows a toast; any other code ends the countdown
                // and shows the server's code and message.
                if (httpResult.getCode() != 1100) {
                    //获取验证码失败
                    emailCountdown = -1;
                    ApiRegistry.errorHandler.showTypedError(httpResult.getCode(),"code",httpResult.getMsg());
                }else{
                    ToastUtils.showRes(R.string.start_014);
                }
            } else if (url.contains("user/phone/captcha")) {
                HttpInnerResult httpResult = gson.fromJson(result, HttpInnerResult.class);
                if (httpResult.getCode() != 1100) {
                    //获取验证码失败
                    phoneCountdown = -1;
                    ApiRegistry.errorHandler.showTypedError(httpResult.getCode(),"code",httpResult.getMsg());
                }else{
                    ToastUtils.showRes(R.string.start_014);
                }
            }
        }
    }
}
