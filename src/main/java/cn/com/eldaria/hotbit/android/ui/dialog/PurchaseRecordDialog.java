/*
 * Shows the user's exchange records for one activity as a paged list in a RecyclerView.
 * onCreateDialog builds the adapter and, when shouldQuery is set, loads the first page. A tap on
 * the adapter's footer increments page and calls loadRecords, which fetches that page with
 * pageSize 20 and appends it to records. While the server reports more records than are held, a
 * record built with ExchangeRecord(1) is kept as the last item and removed before the next page is
 * appended.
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
import cn.com.eldaria.hotbit.adapter.SdPurchaseRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.util.ArrayList;

public class PurchaseRecordDialog extends BaseDialogFragment {

    private Activity activity;
    private ArrayList<ActivityData.ExchangeRecord> records;
    private String activityId;
    /**
     * newInstance always stores true here, so a dialog made that way fetches its records from the
     * server.
     */
    private boolean shouldQuery;
    /**
     * page is the 1-based page last requested; it is incremented before each request and rolled
     * back when the request fails or is dropped.
     */
    private int page = 1, pageSize = 20;
    private boolean loading;
    private int sum;

    private SdPurchaseRecordAdapter adapter;

    private void onCloseClick(View v) {
        dismiss();
    }

    public static PurchaseRecordDialog newInstance(String activityId) {
        PurchaseRecordDialog dialog = new PurchaseRecordDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("shouldQuery", true);
        bundle.putString("activityId", activityId);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void loadRecords() {
        // A footer tap during an in-flight request has already advanced page, so page is stepped
        // back, never below 1, and the tap is dropped.
        if (loading) {
            page--;
            if (page < 1)
                page = 1;
            return;
        }
        loading = true;
        ApiRegistry.apiService.fetchActivityData(activityId, page, pageSize, "exchange", false, new ApiRegistry.ResponseListener<ActivityData>() {
            @Override
            public void onError(ResultError error) {
                loading = false;
                // Undoing the failed page makes the next footer tap ask for the same page again.
                page--;
                if (page < 1)
                    page = 1;
            }

            @Override
            public void onSuccess(ActivityData data) {
                loading = false;
                if (data != null) {
                    // drop the previous page's trailing placeholder item
                    if (page >= 2) {
                        records.remove(records.size() - 1);
                    }
                    ArrayList<ActivityData.ExchangeRecord> list = data.getRecords();
                    records.addAll(list);
                    // Example: records_count 45 with 20 held after page 1 adds the placeholder;
                    // once page 3 brings the total to 45, none is added and paging ends.
                    if (records.size() < data.getRecords_count()) {
                        records.add(new ActivityData.ExchangeRecord(1));
                    }
                    if (adapter != null)
                        adapter.setData(records);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sd_purchase_record, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null)
            window.setWindowAnimations(R.style.animTranslateTop);
        // Only outside touches are blocked here; the back key still cancels this dialog.
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        Bundle args = getArguments();
        shouldQuery = args.getBoolean("shouldQuery");
        if (!shouldQuery) {
            records = args.getParcelableArrayList("list");
            sum = args.getInt("sum");
        }
        activityId = args.getString("activityId");

        records = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SdPurchaseRecordAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // Footer taps drive paging: page advances first, and loadRecords reverts it if the
                // request cannot go ahead.
                page++;
                loadRecords();
            }
        });
        adapter.setEmptyView(R.layout.empty_tips_2);
        recyclerView.setAdapter(adapter);
        if (shouldQuery) {
            loadRecords();
        } else if (records != null && records.size() < sum) {
            records.add(new ActivityData.ExchangeRecord(1));
        }
        // On the query path the adapter first gets the still-empty list; onSuccess calls setData
        // again once a page arrives.
        adapter.setData(records);

        return dialog;
    }
}
