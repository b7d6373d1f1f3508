/*
 * Runs a full-screen dialog where the user types a verification code. The arguments set the
 * toolbar title and whether the email or the phone block is shown. A completed entry is sent to
 * CodeListener.onSubmit. For every type except google, a resend button stays disabled during a
 * 60-second countdown driven by self-reposting delayed tasks, then calls onResend. After the
 * dialog has been stopped and resumed, a new six-digit code found on the clipboard is filled in
 * automatically.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

public class CodeDialog extends BaseDialogFragment {

    @BindView(R.id.toolbar_text)
    public Toolbar toolbar;
    @BindView(R.id.ll_Email)
    LinearLayout llEmail;
    @BindView(R.id.ll_Phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_emailText)
    TextView tvEmailText;
    @BindView(R.id.tv_phoneText)
    TextView tvPhoneText;
    @BindView(R.id.edt_code)
    PasswordInputEdt edtCode;
    @BindView(R.id.tv_emailTitle)
    TextView tvEmailTitle;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    Unbinder unbinder;
    /**
     * Copied from the arguments in onCreateView. mode holds the isLogin value and must be
     * non-null, since it is compared with equals.
     */
    String type;
    String mode ;
    String content;
    Context context;
    private CodeListener listener4;
    private Activity activity;
    /**
     * Set in onStop and never reset, so every resume after the first stop checks the clipboard.
     */
    private boolean wasStopped = false;

    /**
     * isLogin is a text value: "login" selects the login layout, and any other non-null value
     * selects the register layout.
     */
    public static CodeDialog newInstance(Context context, String type,String content,String isLogin) {
        CodeDialog fragment = new CodeDialog();
        Bundle args = new Bundle();
        args.putString("type",type);
        args.putString("content",content);
        args.putString("isLogin",isLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.iv_type_logo)
    ImageView ivTypeLogo;
    /**
     * Seconds left before resend is enabled again. Zero or below means no countdown is running; -1
     * also makes a queued tick stop.
     */
    private int countdown;
    /**
     * Static, so every instance shares it; it reflects the most recent create, resume or destroy
     * view of any of them.
     */
    public static boolean isShowing;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    /**
     * Clipboard text captured when the view is created, used to tell a newly copied code from text
     * that was already there.
     */
    private String initialClipboardText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle savedInstanceState) {
        Bundle b = getArguments();
        type = b.getString("type");
        content = b.getString("content");
        mode = b.getString("isLogin");
        isShowing = true;
        initialClipboardText = CommonUtils.getClipboardText(activity);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        View view = mInflater.inflate(R.layout.dialog_code,
                (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //动画
        dialogWindow.setWindowAnimations(R.style.animTranslateBottom); //添加动画
        tvEmailText.setVisibility(View.GONE);
        tvPhoneText.setVisibility(View.GONE);
        // In login mode, type chooses among email, phone (matched ignoring case) and anything
        // else, which shows the Google logo with the phone block. Outside login mode, anything
        // other than email gets the phone block.
        if(mode.equals("login")){
        ToolbarUtil.setupBasicToolbar(toolbar, getResources().getString(R.string.login_01), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (type.equals("email")) {
            llEmail.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            tvEmailTitle.setText(getString(R.string.start_011));
        } else if ("phone".equalsIgnoreCase(type)) {
            llEmail.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            tvPhoneTitle.setText(R.string.start_012);
        } else {
            llEmail.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            ivTypeLogo.setImageResource(R.drawable.icon_google);
            tvPhoneTitle.setText(getString(R.string.start_013));
        }
       }else {
            ToolbarUtil.setupBasicToolbar(toolbar, getResources().getString(R.string.register10), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            if (type.equals("email")) {
                llEmail.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                tvEmailTitle.setText(getString(R.string.start_011));
            } else {
                llEmail.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
                tvPhoneTitle.setText(getString(R.string.start_012));
            }


        }
        // The entry view calls back when input is complete. The keyboard is hidden and the code
        // submitted only when a listener is set; without one the completed input just stays.
        edtCode.setOnInputOverListener(new PasswordInputEdt.OnInputOverListener() {
            @Override
            public void onInputOver(String content) {
                if (listener4 != null) {
                    CommonUtils.hideKeyboard(edtCode);
                    listener4.onSubmit(content);
                }
            }
        });

        // The google type has no resend button and no countdown; every other type starts the wait
        // at once.
        if ("google".equalsIgnoreCase(type)) {
            tvRegister.setVisibility(View.GONE);
        } else {
            tvRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener4 != null)
                        listener4.onResend();
                }
            });
            startCountdown();
        }
        return view;
    }

    /**
     * The null check covers calls made after onDestroyView has unbound the views.
     */
    public void clearCode() {
        if (edtCode != null)
            edtCode.clearText();
    }

    /**
     * Stops the countdown (a negative value makes the next pending tick return without doing
     * anything) and leaves the resend button as the last tick does: enabled, selected and worded
     * start_016, so a new code can be asked for at once.
     */
    public void cancelCountdown() {
        countdown = -1;
        if (tvRegister == null) return;
        tvRegister.setEnabled(true);
        tvRegister.setSelected(true);
        tvRegister.setText(R.string.start_016);
    }

    @Override
    public void onDestroyView() {
        isShowing = false;
        // Setting -1 before unbinding makes any tick still queued return before it touches
        // tvRegister, which unbind sets to null.
        countdown = -1;
        unbinder.unbind();
        super.onDestroyView();
    }

    public void setListener(CodeListener ipListener) {
        this.listener4 = ipListener;
    }

    /**
     * Disables and unselects the button, shows 60 s and schedules the first tick. Both branches
     * give 60. Does nothing if the views are not bound.
     */
    public void startCountdown() {
        if (tvRegister == null) return;
        tvRegister.setSelected(false);
        tvRegister.setEnabled(false);
        if (type.equals("email")) {
            countdown = 60;
        } else {
            countdown = 60;
        }
        tvRegister.setText(countdown + " s");
        tickCountdown();
    }

    /**
     * Each run decrements once and re-posts itself a second later while time remains. From 60, the
     * button shows 59 s after one second; after sixty runs it shows start_016 and is enabled
     * again. A run that finds countdown already at or below zero ends the chain.
     */
    private void tickCountdown() {
        tvRegister.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdown <= 0) return;
                countdown--;
                if (countdown <= 0) {
                    tvRegister.setEnabled(true);
                    tvRegister.setSelected(true);
                    tvRegister.setText(R.string.start_016);
                } else {
                    tvRegister.setText(countdown + " s");
                    tickCountdown();
                }
            }
        }, 1000);
    }

    public interface CodeListener {
        void onResend();
        void onSubmit(String content);
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
        // The clipboard is checked only once the dialog has been stopped, for example while the
        // user was in another app.
        if (wasStopped) {
            try {
                // Posting to the view's queue defers the read until after onResume returns. The
                // surrounding catch swallows any exception, including the one thrown when getView
                // returns null.
                getView().post(() -> {
                    if (activity == null) {
                        activity = getActivity();
                    }
                    if (activity != null) {
                        String newText = CommonUtils.getClipboardText(activity);
                        // 只在有新的验证码时才填入
                        if (!TextUtils.isEmpty(newText) &&
                                newText.matches("^\\d{6}$") &&
                                !newText.equals(initialClipboardText)) {
                            // Accepts, for example, "123456" copied after the dialog opened; the
                            // same text present at creation is ignored, as is anything not exactly
                            // six digits.
                            if (edtCode != null) {
                                edtCode.setText(newText);
                            }
                        }
                    }
                });
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onStop() {
        // Recorded so the next onResume knows to look at the clipboard.
        wasStopped = true;
        super.onStop();
    }

}
