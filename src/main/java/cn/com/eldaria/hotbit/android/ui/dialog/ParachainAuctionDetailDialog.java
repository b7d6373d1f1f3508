/*
 * Shows a title and a body text, both passed as arguments through newInstance, in a plain dialog
 * that closes from its close icon.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class ParachainAuctionDetailDialog extends BaseDialogFragment {

    public static ParachainAuctionDetailDialog newInstance(String title, String content) {
        ParachainAuctionDetailDialog fragment = new ParachainAuctionDetailDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_activity_parachain_auction_detail, null);

        // Close only dismisses the dialog and reports nothing back.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

        // Both strings come from the arguments bundle, so they survive fragment recreation.
        Bundle bundle = getArguments();
        ((TextView) view.findViewById(R.id.tv_title)).setText(bundle.getString("title"));
        TextView tvContent = view.findViewById(R.id.tvContent);
        // ScrollingMovementMethod lets long content scroll within the TextView's own bounds.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(bundle.getString("content"));

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }
}
