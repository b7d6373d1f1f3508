/*
 * Asks for a vote amount paid in one of two assets, tagged "HTB" or "BTC", and shows how many
 * votes are available for the chosen one. newInstance passes a symbol and both counts as
 * arguments. onCreateDialog copies the counts into fields, starts with HTB selected, and wires two
 * tabs that swap the selection and the shown count. The confirm button checks the typed integer
 * against the selected count; if it passes, it dismisses and reports the amount and tag to the
 * listener given through setListener.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util.ToastUtils;

public class VoteConfirmDialog extends BaseDialogFragment {
    /**
     * Available votes per asset, read in onCreateDialog; each is used both for the label and as
     * the upper limit on the typed amount.
     */
    private int htbAmount, btcAmount;
    /**
     * Not kept in the arguments, so a fragment rebuilt by the system has no listener until
     * setListener is called again; when it is null, confirming still dismisses but reports
     * nothing.
     */
    private OnVoteConfirmListener listener;

    /**
     * Acts only when HTB is not already selected, so repeated taps don't rewrite the label; the
     * two views' selected states are kept opposite.
     */
    private void selectHtb(TextView htbView, TextView btcView, TextView voteAmountView,View view) {
        if (!htbView.isSelected()) {
            htbView.setSelected(true);
            btcView.setSelected(false);
            voteAmountView.setText(getString(R.string.Activity_18, htbAmount + ""));
        }
    }

    public static VoteConfirmDialog newInstance(String symbol, int htbVote, int btcVote) {
        VoteConfirmDialog dialog = new VoteConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("asset", symbol);
        bundle.putInt("htbAmount", htbVote);
        bundle.putInt("btcAmount", btcVote);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Keys off the HTB view's state, so it switches only while HTB is selected, which under the
     * opposite-state rule means BTC is not.
     */
    private void selectBtc(TextView htbView, TextView btcView, TextView voteAmountView,View view) {
        if (htbView.isSelected()) {
            htbView.setSelected(false);
            btcView.setSelected(true);
            voteAmountView.setText(getString(R.string.Activity_18, btcAmount + ""));
        }
    }

    public void setListener(OnVoteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_vote_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        Window window = dialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        TextView symbolView = view.findViewById(R.id.tvSymbol);
        Bundle bundle = getArguments();
        String symbol = bundle.getString("asset");
        htbAmount = bundle.getInt("htbAmount");
        btcAmount = bundle.getInt("btcAmount");
        symbolView.setText(symbol);
        TextView htbView = view.findViewById(R.id.tvHTB);
        TextView btcView = view.findViewById(R.id.tvBTC);
        TextView voteAmountView = view.findViewById(R.id.tvVoteAmount);
        EditText inputView = view.findViewById(R.id.etInputAmount);
        htbView.setOnClickListener(( v) -> selectHtb( htbView, btcView, voteAmountView, v));
        btcView.setOnClickListener((v) -> selectBtc(htbView, btcView, voteAmountView, v));
        // Starts with HTB selected and its count in the label, matching what selectHtb would set.
        htbView.setSelected(true);
        btcView.setSelected(false);
        voteAmountView.setText(getString(R.string.Activity_18, htbAmount + ""));
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = inputView.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    return;
                }
                // Integer.valueOf throws NumberFormatException for non-numeric or out-of-range
                // input; such input is ignored like empty text.
                int number;
                try {
                    number = Integer.valueOf(amount);
                } catch (NumberFormatException e) {
                    return;
                }
                // A zero amount is ignored without a message.
                if (number == 0) {
                    return;
                }
                // The limit is checked against the selected asset: with htbAmount 10, typing 12
                // shows the toast and keeps the dialog open, while typing 10 passes.
                if (htbView.isSelected()) {
                    if (htbAmount < number) {
                        ToastUtils.showRes(R.string.Activity_24);
                        return;
                    }
                } else {
                    if (btcAmount < number) {
                        ToastUtils.showRes(R.string.Activity_24);
                        return;
                    }
                }
                // Dismisses before notifying. The amount is parsed again from the same text, so it
                // equals number, and the tag follows the current selection.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(Integer.valueOf(amount), htbView.isSelected() ? "HTB" : "BTC");
                }
            }
        });
        return dialog;
    }



    /**
     * Receives the validated vote amount and the asset tag "HTB" or "BTC".
     */
    public interface OnVoteConfirmListener{
        void onConfirm(int amount, String tag);
    }
}
