/*
 * Builds an AlertDialog around a RecyclerView of the addresses given to newInstance and sends a
 * row tap to one of two listeners according to type. addresses and type are plain fields set by
 * newInstance. onDismiss reports every close, whether it comes from a row, the back button or the
 * framework.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.ChooseWithdrawalAddressRVAdapter;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogChooseAddressBinding;

import java.util.ArrayList;

/**
 * Picks one of the saved withdrawal addresses. The tapped row carries its index as its tag; type 1
 * (chain addresses) hands it to the address click listener, type 2 (in-station UIDs) to the item
 * click listener. Either way the dialog closes.
 */
public class ListDialog extends BaseDialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * A null list is shown as an empty list rather than failing.
     */
    private ArrayList<WithdrawalAddress> addresses;
    private int type;
    private View.OnClickListener onAddressClickListener;
    private OnDismissListener onDismissListener;

    public static ListDialog newInstance(ArrayList<WithdrawalAddress> addresses, int type) {
        ListDialog dialog = new ListDialog();
        dialog.addresses = addresses;
        dialog.type = type;
        return dialog;
    }

    public void setOnAddressClickListener(View.OnClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogChooseAddressBinding binding = DialogChooseAddressBinding.inflate(getActivity().getLayoutInflater(), null, false);
        binding.titleView.setText(R.string.withdraw_address_tip);
        binding.backButton.setOnClickListener(v -> dismiss());
        ChooseWithdrawalAddressRVAdapter adapter = new ChooseWithdrawalAddressRVAdapter(getActivity(),
                addresses == null ? new ArrayList<>() : addresses);
        adapter.setOnItemClickListener((view, position) -> {
            // The row index goes into the view's tag and overwrites any tag the adapter set, so
            // listeners read it with (int) v.getTag().
            view.setTag(position);
            // Any type other than 1 goes to the base listener.
            if (type == 1) {
                if (onAddressClickListener != null) onAddressClickListener.onClick(view);
            } else if (listener != null) {
                listener.onClick(view);
            }
            // Closes even when no listener is set for that type.
            dismiss();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super, so the dialog is already closed when the listener hears of it.
        if (onDismissListener != null) onDismissListener.onDismiss();
    }
}
