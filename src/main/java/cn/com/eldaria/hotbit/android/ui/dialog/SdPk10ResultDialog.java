/*
 * Shows a list of ActivityInsert results, passed as a parcelable list through newInstance, in a
 * dialog that back and outside taps can't dismiss. onCreateDialog reads the list from the
 * arguments and hands it to SdPk10ResultAdapter. The close icon only dismisses, while confirm
 * dismisses and also notifies the inherited listener.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SdPk10ResultAdapter;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityInsert;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

import java.util.ArrayList;

public class SdPk10ResultDialog extends BaseDialogFragment {

    private Activity activity;
    private ArrayList<ActivityInsert> recordList;

    public static SdPk10ResultDialog newInstance(ArrayList<ActivityInsert> dataList) {
        SdPk10ResultDialog fragment = new SdPk10ResultDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", dataList);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Unlike close, confirm passes the tapped view to the listener after dismissing.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if(listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sd_pk_10_result, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        view.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick(v));
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling is turned off on the fragment as well as on the dialog, because
        // DialogFragment applies its own cancelable flag to the dialog it shows. This leaves the
        // close icon and confirm as the ways out.
        setCancelable(false);
        dialog.setCancelable(false);

        Bundle bundle = getArguments();
        recordList = bundle.getParcelableArrayList("list");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AbsRecyclerViewAdapter<ActivityInsert> adapter = new SdPk10ResultAdapter(activity);
        // Registers empty_tips_2 as the adapter's empty view before any data is set.
        adapter.setEmptyView(R.layout.empty_tips_2);
        recyclerView.setAdapter(adapter);
        adapter.setData(recordList);

        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClick(v));

        return dialog;
    }

}
