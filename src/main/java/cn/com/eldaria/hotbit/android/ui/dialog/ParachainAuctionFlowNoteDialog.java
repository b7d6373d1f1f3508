/*
 * Shows a fixed note from a layout whose close icon dismisses it; it takes no arguments and reads
 * no data.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class ParachainAuctionFlowNoteDialog extends BaseDialogFragment {
    public static ParachainAuctionFlowNoteDialog newInstance() {
        ParachainAuctionFlowNoteDialog dialog = new ParachainAuctionFlowNoteDialog();
        return dialog;
    }
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_activity_parachain_auction_flow_note, null);
        // Only the close icon is wired. No window animation, background or outside-touch rule is
        // set here, so the platform dialog defaults apply.
        view.findViewById(R.id.iv_close).setOnClickListener((View v)-> onCloseClick(v));
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        return dialog;
    }
}
