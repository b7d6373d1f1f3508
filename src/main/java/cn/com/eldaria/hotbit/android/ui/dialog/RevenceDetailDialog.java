/*
 * Lists release records for one id in a RecyclerView under a title built from a date.
 * onCreateDialog reads the "title" and "id" arguments, installs the adapter and then calls
 * loadRecords. loadRecords fetches the records through ApiRegistry.resultHandler and hands them to
 * the adapter, or reports a failure through ApiRegistry.errorHandler. The request is issued each
 * time the dialog is created.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.fil.RevenceDetailAdapter;
import cn.com.eldaria.hotbit.android.bean.cloudPower.ReleaseRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.util.List;

public class RevenceDetailDialog extends BaseDialogFragment {
    private RecyclerView recyclerView;
    private Activity activity;
    private RevenceDetailAdapter adapter;
    private String releaseId;

    /**
     * Reads releaseId, so it must run after onCreateDialog has taken the id from the arguments.
     */
    private void loadRecords() {
        ApiRegistry.resultHandler.getReleaseRecords(releaseId, new ApiRegistry.ResponseListener<List<ReleaseRecord>>() {
            @Override
            public void onError(ResultError resultError) {
                // Shows the server's code and message; the list keeps whatever it held before.
                ApiRegistry.errorHandler.showErrorMessage(resultError.getCode(), resultError.getMessage());
            }

            @Override
            public void onSuccess(List<ReleaseRecord> result) {
                // The adapter is created before loadRecords runs, so the whole result list
                // normally goes to setData; the check only matters for an instance that has none.
                if (adapter != null) {
                    adapter.setData(result);
                }

            }
        });
    }


    /**
     * The date supplies only title text; the id becomes releaseId for the request.
     */
    public static RevenceDetailDialog newInstance(String date, String id) {
        RevenceDetailDialog fragment = new RevenceDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", date);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RevenceDetailDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_revence_detail, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();

        Bundle bundle = getArguments();
        String date = bundle.getString("title");
        releaseId = bundle.getString("id");

        recyclerView = contentView.findViewById(R.id.recyclerView);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        // The title is the date string followed by the fil_releasedDetail text.
        tvTitle.setText(date+getString(R.string.fil_releasedDetail));

        // Uses the Activity from onAttach as the context for both the layout manager and the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RevenceDetailAdapter(activity);
        recyclerView.setAdapter(adapter);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        // Called last, after the adapter is attached, so a successful response has a list to fill.
        loadRecords();

        return dialog;
    }
}
