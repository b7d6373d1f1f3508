/*
 * Shows one dialog for anti-phishing code work, with its mode picked by the "type" argument: a
 * status message for failure, success or verify success, or an input form for setting or changing
 * the code. onCreateDialog stores the type in dialogType, fills in the title, icon and texts for
 * that mode, and wires a TextWatcher that recolours the input note as the user types.
 * onConfirmClick reads dialogType again to decide whether to dismiss at once or first check the
 * typed code. It reports to the inherited listener and passes a valid code as the clicked view's
 * tag.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;

public class FishingCodeOperateDialog extends BaseDialogFragment {

    /**
     * Mode codes passed to newInstance and stored under "type". A value outside 0 to 4 matches no
     * branch, which leaves the layout's defaults in place and a confirm button that does nothing.
     */
    public static final int TYPE_ERROR = 0;//设置防钓鱼码失败
    public static final int TYPE_SUCCESS = 1;//设置防钓鱼码成功
    public static final int TYPE_SET_CODE = 2;
    public static final int TYPE_CHANGE_CODE = 3;
    public static final int TYPE_VERIFY_SUCCESS = 4;

    private Activity activity;
    private int dialogType;

    public static FishingCodeOperateDialog newInstance(int type) {
        FishingCodeOperateDialog fragment = new FishingCodeOperateDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Status modes just close and notify. Input modes close only when the text passes the same
     * rule the TextWatcher shows: 4 to 20 characters, not all digits and not all letters. Any
     * other input is ignored and the dialog stays open.
     */
    private void onConfirmClick(EditText etInput,View v) {
        if (dialogType == TYPE_ERROR||dialogType == TYPE_SUCCESS||dialogType == TYPE_VERIFY_SUCCESS) {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        } else if (dialogType ==TYPE_SET_CODE || dialogType == TYPE_CHANGE_CODE){
            String input = etInput.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                int length = input.length();
                // Examples: "ab12" passes; "1234" and "abcd" fail because each uses one kind of
                // character; "a1" fails on length; "____" passes because it is neither all digits
                // nor all letters.
                if(length >= 4 && length <= 20 && !input.matches("[0-9]+") && !input.matches("[a-zA-Z]+")) {
                    dismiss();
                    if (listener != null) {
                        // The accepted code is handed to the listener as the tag of the confirm
                        // view.
                        v.setTag(input);
                        listener.onClick(v);
                    }
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fishing_code_operate, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        LinearLayout llPosition1 = view.findViewById(R.id.llPosition1);
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        TextView tvStatusNote = view.findViewById(R.id.tvStatusNote);

        LinearLayout llPosition2 = view.findViewById(R.id.llPosition2);
        EditText etInput = view.findViewById(R.id.etInput);
        TextView tvInputNote = view.findViewById(R.id.tvInputNote);
        LinearLayout llChangeCodeContainer = view.findViewById(R.id.llChangeCodeContainer);

        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text leaves the note's colour as it was. Otherwise the note turns grey
                // (text_666666) when confirm would accept the input and red (text_D6222F) when
                // confirm would ignore it.
                if (!TextUtils.isEmpty(s)) {
                    int length = s.length();
                    if(length >= 4 && length <= 20 && !s.toString().matches("[0-9]+") && !s.toString().matches("[a-zA-Z]+")) {
                        tvInputNote.setTextColor(ContextCompat.getColor(MyApp.getInstance().getApplicationContext(), R.color.text_666666));
                    } else {
                        tvInputNote.setTextColor(ContextCompat.getColor(MyApp.getInstance().getApplicationContext(), R.color.text_D6222F));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogType = getArguments().getInt("type");
        if (dialogType == TYPE_ERROR) {
            tvTitle.setText(R.string.phishingCode_001);
            llPosition1.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_error_1);
            tvStatusNote.setText(R.string.phishingCode_014);
            tvConfirm.setText(R.string.phishingCode_013);
            // Status dialogs can't be cancelled from outside, so they close through confirm, which
            // also notifies the listener.
            setCancelable(false);
        } else if (dialogType==TYPE_SUCCESS || dialogType == TYPE_VERIFY_SUCCESS){
            tvTitle.setText(R.string.phishingCode_001);
            llPosition1.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_success_1);
            // Success and verify success share one layout and differ only in the status message.
            if(dialogType==TYPE_SUCCESS)
                tvStatusNote.setText(R.string.phishingCode_012);
            else
                tvStatusNote.setText(R.string.phishingCode_019);
            tvConfirm.setText(R.string.phishingCode_013);
            setCancelable(false);
        } else if (dialogType == TYPE_SET_CODE) {
            tvTitle.setText(R.string.phishingCode_008);
            llPosition2.setVisibility(View.VISIBLE);
            tvConfirm.setText(R.string.phishingCode_011);
        } else if (dialogType == TYPE_CHANGE_CODE) {
            llChangeCodeContainer.setVisibility(View.VISIBLE);
            TextView tvOldFishingCode = view.findViewById(R.id.tvOldFishingCode);//原来的code
            // Shows the current code saved under "anti_phishing_code", or an empty string if none
            // is stored.
            String oldFishingCode = AppPrefs.getInstance().getString2("anti_phishing_code","");
            tvOldFishingCode.setText(oldFishingCode);

            TextView changeTitle = view.findViewById(R.id.changeTitle);
            changeTitle.setText(R.string.phishingCode_027);
            tvTitle.setText(R.string.phishingCode_018);
            llPosition2.setVisibility(View.VISIBLE);
            tvConfirm.setText(R.string.phishingCode_011);
        }




        tvConfirm.setOnClickListener(v -> onConfirmClick(etInput,v));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard while the view is torn down. Any exception is swallowed so that
        // super.onDestroyView() still runs.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusView = this.getView();
            // Nothing is hidden when the input method is inactive or getView() returns null.
            if (inputMethodManager != null && inputMethodManager.isActive() && currentFocusView != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocusView.getApplicationWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

}
