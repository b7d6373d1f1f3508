/*
 * Asks the user to accept the contract-opening agreement before going on. onCreateDialog builds
 * text in which the agreement name is a clickable span that opens a help article in the in-app web
 * page, choosing the article's language from AppPrefs. Confirm goes through only when the checkbox
 * is ticked, while cancel always closes the dialog. Both buttons hand the tapped view to the
 * listener set with setOnConfirmListener.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.AppPrefs;

/**
 * 开通合约-协议确认
 */
public class OpenContractDialog extends BaseDialogFragment {

    private View.OnClickListener confirmListener;

    private Activity activity;

    public static OpenContractDialog newInstance() {
        OpenContractDialog fragment = new OpenContractDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancel reports to the same listener as confirm, so the listener has to tell the two apart
     * from the view it receives, for example by its id.
     */
    private void onCancelClick(View v) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    /**
     * With the box unticked the tap does nothing and the dialog stays open.
     */
    private void onConfirmClick(CheckBox checkBox, View v) {
        if (checkBox.isChecked()) {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);//同意
            }
        }
    }

    public void setOnConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_open_contract, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        TextView tvContent = view.findViewById(R.id.tvContent);
        String hotword =  getString(R.string.contract_157_2);
        String content = getString(R.string.contract_157, hotword);

        // hotTv is the number of characters that follow the agreement name at the end of the
        // formatted text: 1 in zh-CN and 7 in every other language.
        boolean isCN = "zh-CN".equals(AppPrefs.getLanguage());
        int hotTv = 1;
        if (!isCN) {
            hotTv = 7;
        }
        SpannableString ss = new SpannableString(content);
        // The span covers a run of hotword.length() characters that ends hotTv characters before
        // the end of the text. Example: with 50 characters, a hotword of 6 and a language other
        // than zh-CN, the span runs from 50 - 7 - 6 = 37 to 43.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Falls back to getActivity() if onAttach has not stored an activity; without an
                // activity the tap does nothing.
                if (activity == null) {
                    activity = getActivity();
                }
                if (activity != null) {
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        startActivity(IntentFactory.createWebIntent(activity).putExtra("url", ApiConfig.getHttpHelper() +"hc/zh-cn/articles/360056079414"));
                    } else {
                        startActivity(IntentFactory.createWebIntent(activity).putExtra("url", ApiConfig.getHttpHelper() +"hc/en-us/articles/360056079414"));
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (activity == null) {
                    activity = getActivity();
                }
                if (activity != null) {
                    ds.setColor(ContextCompat.getColor(activity, R.color.colorBtn));
                    ds.setUnderlineText(true);
                } else {
                    super.updateDrawState(ds);
                }
            }
        }, ss.length() - hotTv - hotword.length(), ss.length() - hotTv, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());



        CheckBox checkBox = view.findViewById(R.id.checkBox);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClick(checkBox, v));

        return dialog;
    }


}
