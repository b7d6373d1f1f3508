/*
 * Shows interest records in a RecyclerView page by page and opens a detail dialog when a row is
 * tapped. onViewReady loads page 1 through ApiRegistry, and the adapter's footer callback requests
 * the following page. Each success removes the old footer row, appends the records and adds a new
 * footer while more remain, moving nextPage ahead. The same records list backs both the adapter
 * and the tap handler, so a tapped position indexes the list the adapter was last given.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.fil.FILRevenceAdapter;
import cn.com.eldaria.hotbit.android.bean.cloudPower.InterestRecords;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.RevenceDetailDialog;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.util.ArrayList;
import java.util.List;

public class FILRevenceFragment extends BaseFragment {

    @BindView(R.id.rv_store)
    RecyclerView recyclerView;

    private Activity activity;

    private FILRevenceAdapter adapter;
    private List<InterestRecords.Record> records;
    /**
     * page is the page last requested or in flight. nextPage is page + 1 only while the reported
     * total exceeds the records held.
     */
    private int nextPage = 1, page = 1, pageSize = 10;

    public static FILRevenceFragment newInstance() {
        return new FILRevenceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_2;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FILRevenceAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // Once page is incremented it equals nextPage, so further footer taps do nothing
                // until a success moves nextPage ahead again or an error rolls page back.
                if (nextPage == page + 1) {
                    page++;
                    loadData();
                }
            }
        }, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Taps are ignored before the first response, while records is still null, and at
                // positions past the end of the list.
                if (records != null && records.size() > position) {
                    InterestRecords.Record record = records.get(position);
                    // The dialog gets the record's power name and id. It is shown through the
                    // activity's framework fragment manager.
                    RevenceDetailDialog.newInstance(record.getPower_name(), record.getId()).showDialog(activity.getFragmentManager());
                }
            }
        });
        adapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewReady() {
        // With page back at 1, the next success clears the list instead of appending, which makes
        // this a full reload.
        nextPage = 1; page = 1;
        loadData();
    }

    private void loadData() {
        ApiRegistry.resultHandler.getInterestRecords(page, pageSize, new ApiRegistry.ResponseListener<InterestRecords>() {
            @Override
            public void onSuccess(InterestRecords response) {
                if (records == null) {
                    records = new ArrayList<>();
                }
                // Later pages keep earlier records and only strip the trailing footer before
                // appending, so one footer at most stays at the end.
                if (page == 1) {
                    records.clear();
                } else {
                    removeLoadingFooter();
                }
                if (response != null) {
                    int total = response.getTotal();
                    if (total > 0) {
                        List<InterestRecords.Record> list = response.getRecords();
                        if (list != null) {
                            records.addAll(list);
                            // For total 10 and pageSize 10, page 1 returns 10 records, but
                            // records.size() is not below total, so no footer is added and
                            // nextPage stays 1.
                            if (list.size() == pageSize && records.size() < total) {
                                // a record with show type 1 is the load-more footer row
                                records.add(new InterestRecords.Record(1));
                                nextPage = page + 1;
                            }
                        }
                    }
                }
                if (adapter != null) {
                    adapter.setData(records);
                }
            }

            @Override
            public void onError(ResultError error) {
                // This undoes the footer click's page++ so that the same page can be requested
                // again. A failure on page 1 changes nothing.
                if (page > 1 && nextPage == page) {
                    page--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
    }

    private void removeLoadingFooter() {
        if (records.size() > 0) {
            InterestRecords.Record footer = records.get(records.size() - 1);
            if (footer.getShowType() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity context. The stored activity is used for the layout
        // manager, the adapter and the dialog's fragment manager.
        activity = (Activity) context;
    }

}
