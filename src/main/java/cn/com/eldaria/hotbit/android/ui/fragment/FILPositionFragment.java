/*
 * Shows position records in a RecyclerView, fetched page by page through ApiRegistry and appended
 * to one shared list. onViewReady resets paging and loads page 1, and the adapter's footer
 * callback moves to the next page and loads again. Each successful response removes the old footer
 * row, appends the new records and, while more remain, adds a fresh footer and sets nextPage to
 * page + 1. A failed load-more rolls page back so the same page can be retried, and every success
 * hands the whole list to the adapter.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.fil.FILPositionAdapter;
import cn.com.eldaria.hotbit.android.bean.cloudPower.PositionRecords;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.util.ArrayList;
import java.util.List;

public class FILPositionFragment extends BaseFragment {

    @BindView(R.id.rv_store)
    RecyclerView recyclerView;

    private Activity activity;

    private FILPositionAdapter adapter;
    private List<PositionRecords.Record> records;
    /**
     * page is the page last requested or in flight. nextPage is one past it only while the server
     * has reported more records than are held; otherwise the footer click does nothing.
     */
    private int nextPage = 1, page = 1, pageSize = 10;

    public static FILPositionFragment newInstance() {
    return new FILPositionFragment();
}

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_2;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FILPositionAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // Load more only when the last page set nextPage one past page; once page is
                // bumped this fails until that request succeeds or fails, so repeated footer clicks cannot
                // fetch twice.
                if (nextPage == page + 1) {
                    page++;
                    loadData();
                }
            }
        });
        adapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewReady() {
        // Resetting both counters makes the next success take the page 1 branch, which clears old
        // records instead of appending to them.
        nextPage = 1; page = 1;
        loadData();
    }

    private void loadData() {
        ApiRegistry.resultHandler.getFilPositionRecordsPaged(page, pageSize, new ApiRegistry.ResponseListener<PositionRecords>() {
            @Override
            public void onSuccess(PositionRecords response) {
                if (records == null) {
                    records = new ArrayList<>();
                }
                // Page 1 replaces the list, while later pages first drop the trailing footer row,
                // so at most one footer exists and it is always last.
                if (page == 1) {
                    records.clear();
                } else {
                    removeLoadingFooter();
                }
                if (response != null) {
                    int total = response.getTotal();
                    if (total > 0) {
                        List<PositionRecords.Record> list = response.getRecords();
                        if (list != null) {
                            records.addAll(list);
                            // For total 25 and pageSize 10, page 1 returns 10 and 10 < 25, so a
                            // footer is added and nextPage becomes 2. Page 3 returns only 5, so no
                            // footer is added and nextPage stays 3, which stops further footer
                            // clicks.
                            if (list.size() == pageSize && records.size() < total) {
                                // a record with show type 1 is the load-more footer row
                                records.add(new PositionRecords.Record(1));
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
                // After a footer click page equals nextPage, so this undoes that increment and the
                // next click retries the same page. A failed first load leaves page at 1.
                if (page > 1 && nextPage == page) {
                    page--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
    }

    private void removeLoadingFooter() {
        // Only a last row with show type 1 is removed, so an empty list or one with no footer is
        // left as it is.
        if (records.size() > 0) {
            PositionRecords.Record footer = records.get(records.size() - 1);
            if (footer.getShowType() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to any other kind of Context throws
        // ClassCastException.
        activity = (Activity) context;
    }

}
