/*
 * Shows a paged list of deposit records for one asset inside a dialog, fetching each page through
 * ApiRegistry.apiService.fetchFundHistory. onCreateDialog reads the asset from the
 * "deposit_assets" argument, builds the RecyclerView and adapter, resets paging to page 1 and
 * calls loadRecords. Each successful response is appended to the shared records list, and a type-1
 * footer item is added when another page may follow. Tapping that footer advances page and loads
 * again, with page and nextPage together blocking a second request before the first one succeeds.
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
import cn.com.eldaria.hotbit.adapter.RechargeHistoryShuangdanAdapter;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DepositRecordDialog extends BaseDialogFragment {

    private Activity activity;

    private RechargeHistoryShuangdanAdapter adapter;
    private List<GetFundHistoryEntity.ContentEntity.RecordsEntity> records;

    private String depositAssets;
    /**
     * Set to page + 1 only after a full page arrives, and onFooterClick loads only while nextPage
     * == page + 1. Example: page 1 returns 20 rows, so nextPage becomes 2; a tap sets page to 2,
     * and further taps see 2 != 3 and are ignored until page 2 succeeds.
     */
    private int nextPage = 1;
    private int page = 1;
    private int pageSize = 20;
    private int[] queryTypes = {1,2,10};
    private int[] filterTypes = {1,10};

    /**
     * Adds the type-2 end item on the last page, except when page 1 is already the last, so a
     * single short first page shows no end tip.
     */
    private void appendEndTip() {
        if (page != 1) {
            records.add(new GetFundHistoryEntity.ContentEntity.RecordsEntity(2));
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public static DepositRecordDialog newInstance(String depositAssets) {
        DepositRecordDialog fragment = new DepositRecordDialog();
        Bundle args = new Bundle();
        args.putString("deposit_assets", depositAssets);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Strips the type-1 footer that the previous page left at the tail, so newly appended rows
     * follow the real records and not the footer.
     */
    private void removeLoadingItem() {
        if (records.size()>0 && records.get(records.size()-1).getType()==1) {
            records.remove(records.size()-1);
        }
    }

    private void loadRecords() {
        ApiRegistry.apiService.fetchFundHistory(depositAssets, queryTypes, filterTypes, page, pageSize, new ApiRegistry.ResponseListener<GetFundHistoryEntity.ContentEntity>() {

            @Override
            public void onError(ResultError error) {
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                // Rolls back the page that onFooterClick advanced, which restores nextPage == page
                // + 1 so the footer can be tapped again to retry; page 1 stays at 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(GetFundHistoryEntity.ContentEntity data) {
                // A first-page load replaces the list instead of appending to it, and creates the
                // list on first use.
                if (page == 1) {
                    if (records == null){
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }

                // 删除loading项
                removeLoadingItem();

                List<GetFundHistoryEntity.ContentEntity.RecordsEntity> list = data.getRecords();
                if (list != null) {
                    LogUtils.log(list.size() + " ");
                    records.addAll(data.getRecords());
                    // A size that is a non-zero multiple of pageSize is treated as possibly having
                    // more rows. With pageSize 20, 20 rows add the footer and set nextPage, while
                    // 7 or 0 rows go to appendEndTip.
                    if (list.size() > 0 && list.size() % pageSize == 0) {// 有可能有下一页
                        records.add(new GetFundHistoryEntity.ContentEntity.RecordsEntity(1));
                        nextPage = page + 1;
                    } else {// 最后一页了，增加文字
                        appendEndTip();
                    }
                }

                // Runs even when getRecords() is null, so the adapter still reflects the removal
                // of the footer.
                adapter.setData(records);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sd_deposit_record, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick(v));

        Bundle bundle = getArguments();
        depositAssets = bundle.getString("deposit_assets");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RechargeHistoryShuangdanAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                if (nextPage == page + 1) {// 防止快速重复触发
                    page = page + 1;
                    loadRecords();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips_2);

        // Reset before the first load so each new dialog starts from page 1, and the first
        // response clears any earlier list.
        nextPage = 1;
        page = 1;
        loadRecords();

        return dialog;
    }

}
