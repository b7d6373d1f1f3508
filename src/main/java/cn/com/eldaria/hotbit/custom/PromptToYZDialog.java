/*
 * Dialog offering three verification options (Google, SMS, email) plus a confirm button, set up by
 * three flags passed through newInstance arguments. A flag set to true marks its option with the
 * nba_018 string and a gray background and makes its click do nothing. A false flag leaves the
 * option active, so a click opens VerifyBindGoogleActivity or VerifyBindActivity and dismisses.
 * ButterKnife wires views and clicks through PromptToYZDialog_ViewBinding, bound in onCreateView
 * and released in onDestroyView.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.VerifyBindActivity;
import cn.com.eldaria.hotbit.activity.VerifyBindGoogleActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;

public class PromptToYZDialog extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_goGoogle)
    TextView tvGoGoogle;
    @BindView(R.id.tv_goSMS)
    TextView tvGoSMS;
    @BindView(R.id.tv_goEmail)
    TextView tvGoEmail;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Activity activity;

    /**
     * Arguments must come through this factory, because onCreateView reads the bundle without a
     * null check.
     */
    public static PromptToYZDialog newInstance(boolean googleCode, boolean phoneCode, boolean emailCode) {
        PromptToYZDialog fragment = new PromptToYZDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("googleCode", googleCode);
        bundle.putBoolean("phoneCode", phoneCode);
        bundle.putBoolean("emailCode", emailCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    boolean googleCode;
    boolean emailCode;
    boolean phoneCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; it is used to build the Intents in
        // onViewClicked.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //无标题
        Window window = getDialog().getWindow();
        // Inflated with the window's content view as parent for layout parameters but not attached
        // (false); the fragment attaches the returned view.
        View view = inflater.inflate(R.layout.dialog_prompt_to_yz,
                (ViewGroup) window.findViewById(android.R.id.content), false);


        // The fields must be bound here, before the flag checks below use them.
        unbinder = ButterKnife.bind(this, view);

//        基本设置
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(-1, -2);//横向填充，纵向自适应
        window.setWindowAnimations(R.style.animTranslateBottom);

//初始化内容
        Bundle bundle = getArguments();
        googleCode = bundle.getBoolean("googleCode");
        phoneCode = bundle.getBoolean("phoneCode");
        emailCode = bundle.getBoolean("emailCode");

        if (googleCode) {
            tvGoGoogle.setText(getActivity().getResources().getString(R.string.nba_018));
            tvGoGoogle.setBackgroundResource(R.drawable.shape_btn_gray_corner_20dp);
        }

        if (phoneCode) {
            tvGoSMS.setText(getActivity().getResources().getString(R.string.nba_018));
            tvGoSMS.setBackgroundResource(R.drawable.shape_btn_gray_corner_20dp);

        }

        if (emailCode) {
            tvGoEmail.setText(getActivity().getResources().getString(R.string.nba_018));
            tvGoEmail.setBackgroundResource(R.drawable.shape_btn_gray_corner_20dp);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        // Releases the view references and click listeners before the view is torn down; unbinder
        // is null if onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Clicks on an option whose flag is true reach break without acting; tv_confirm falls to
     * default and only dismisses. An exception from starting an activity or dismissing is reported
     * through ErrorReporter instead of propagating.
     */
    @OnClick({R.id.tv_goGoogle, R.id.tv_goSMS, R.id.tv_goEmail, R.id.tv_confirm})
    public void onViewClicked(View view) {
        Intent intent;
        // Falls back to getActivity() when onAttach has not recorded a host.
        if (activity == null) {
            activity = getActivity();
        }
        try {
            switch (view.getId()) {
                case R.id.tv_goGoogle:
                    if (!googleCode) {
                        intent = new Intent(activity, VerifyBindGoogleActivity.class);
                        startActivity(intent);
                        dismiss();
                    }
                    break;
                case R.id.tv_goSMS:
                    if (!phoneCode) {
                        intent = new Intent(activity, VerifyBindActivity.class);
                        // bindType 1 here and 2 in the email case separate the SMS and email paths
                        // into the same VerifyBindActivity.
                        intent.putExtra("bindType", 1);
                        startActivity(intent);
                        dismiss();
                    }
                    break;
                case R.id.tv_goEmail:
                    if (!emailCode) {
                        intent = new Intent(activity, VerifyBindActivity.class);
                        intent.putExtra("bindType", 2);
                        startActivity(intent);
                        dismiss();
                    }
                    break;
                default:
                    dismiss();
                    break;
            }
        } catch (Exception e) {
            ErrorReporter.reportCaughtException("捕捉错误6==,promptToYZDialog.java", e);
        }
    }
}
