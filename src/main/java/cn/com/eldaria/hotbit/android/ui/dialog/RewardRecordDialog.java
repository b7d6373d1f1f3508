/*
 * Shows a dialog listing the reward records of one activity, fetched page by page, and lets the
 * user open a record's prize through a LotteryPrizeDialog. newInstance packs the activity id,
 * prize symbols and open flag into arguments, and onCreateDialog reads them back, builds the list
 * and fetches page 1. The footer click and loadRecords share the paging state (page, loading,
 * records), and a placeholder row at the end of records stands for "load more". On dismiss, the
 * result listener learns whether any prize was opened while the dialog was shown.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SdRewardRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordDialog extends BaseDialogFragment {
    private Activity activity;
    private SdRewardRecordAdapter adapter;
    private String activityId;
    private List<ActivityData.ExchangeRecord> records;
    private ArrayList<ActivityData.PrizeSymbolsBean> prizeSymbols;
    private boolean canOpen; //是否可以拆奖品
    private OnResultListener resultListener;
    private boolean hasOpenedPrize = false; //是否有拆奖品操作
    /**
     * 1-based page of the last request. The footer click advances it before loadRecords runs, and
     * a rejected or failed request steps it back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True while a fetch is in flight, so a second loadRecords call in that time is dropped.
     */
    private boolean loading;

    public interface OnResultListener {
        /**
         *
         * @param type 1-有拆奖品操作 0-没有
         */
        void onResult(int type, String symbol);
    }

    public static RewardRecordDialog newInstance(String activityId, ArrayList<ActivityData.PrizeSymbolsBean> prizeSymbols, boolean isCanOpen){
        RewardRecordDialog dialog = new RewardRecordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putParcelableArrayList("list", prizeSymbols);
        bundle.putBoolean("isCanOpen", isCanOpen);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sd_reward_record, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        Window window = dialog.getWindow();
        if (window != null){
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        // 设置点击空白处 不关闭dialog
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick(v));
        Bundle bundle = getArguments();
        activityId = bundle.getString("activityId");
        prizeSymbols = bundle.getParcelableArrayList("list");
        canOpen = bundle.getBoolean("isCanOpen");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // activity is set in onAttach, which the fragment lifecycle runs before onCreateDialog, so
        // it is non-null here.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SdRewardRecordAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // The page is advanced first, and loadRecords undoes this increment if a load is
                // already running.
                page ++;
                loadRecords();
            }
        }, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if(!canOpen){
                    ToastUtils.showRes(R.string.lottery_cannot_flop);
                    return;
                }
                // The row view's tag is cast to String and passed to LotteryPrizeDialog as the
                // record key.
                String no = (String) v.getTag();

                LotteryPrizeDialog dialog = LotteryPrizeDialog.newInstance(activityId, no, prizeSymbols);
                dialog.showDialog(activity.getFragmentManager());
                dialog.setResultListener(new LotteryPrizeDialog.PrizeResultListener() {
                    @Override
                    public void onResult(String symbol, String amount) {
                        // Only a result with both a symbol and an amount marks the row as issued.
                        // position indexes records directly, so this relies on the adapter's rows
                        // matching records one to one.
                        if(!TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(amount)){
                            ActivityData.ExchangeRecord record = records.get(position);
                            record.setHas_issue(true);
                            record.setSymbol(symbol);
                            record.setAmount(amount);
                            adapter.notifyDataChanged(position);
                            hasOpenedPrize = true;
                        }
                    }
                });
            }
        });
        adapter.setEmptyView(R.layout.empty_tips_2);
        recyclerView.setAdapter(adapter);
        records = new ArrayList<>();
        loadRecords();

        return dialog;
    }

    private void onCloseClick(View v){
        dismiss();
    }

    /**
     * 加载数据
     */
    private void loadRecords() {
        if(loading){
            // A call made while busy also rolls back the footer's page++, floored at 1, so the
            // next attempt asks for the same page.
            if(--page < 1){
                page = 1;
            }
            return;
        }

        loading = true;
        ApiRegistry.apiService.fetchActivityData(activityId, page, pageSize, "pk", false, new ApiRegistry.ResponseListener<ActivityData>() {
            @Override
            public void onError(ResultError error) {
                loading = false;
                // A failed request steps back too: failing page 3 leaves page 2, so the next
                // footer click retries page 3. A failure on page 1 stays at 1.
                page --;
                if(page < 1){
                    page = 1;
                }
            }

            @Override
            public void onSuccess(ActivityData data) {
                loading = false;

                if (data != null) {
                    if(page == 1){
                        records.clear();
                    }else{
                        // On later pages the last element is the load-more placeholder added by
                        // the previous success, so it is removed before the new rows are appended.
                        records.remove(records.size() - 1);
                    }

                    records.addAll(data.getRecords());
                    // Example with records_count 45 and pageSize 20: page 1 holds 20 < 45 and gets
                    // a placeholder, page 2 holds 40 and gets another, page 3 holds 45 and gets
                    // none. A count of 0 never adds one.
                    if(records.size() < data.getRecords_count() && data.getRecords_count() != 0){
                        records.add(new ActivityData.ExchangeRecord(1));
                    }

                    if (adapter != null) {
                        adapter.setData(records);
                    }

                }

            }
        });
    }

    public void setResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // type is 1 if any prize was opened while the dialog was shown and 0 otherwise. symbol is
        // always passed as an empty string.
        if (resultListener != null) {
            resultListener.onResult(hasOpenedPrize ? 1 : 0, "");
        }
        
        super.onDismiss(dialog);
    }

}
