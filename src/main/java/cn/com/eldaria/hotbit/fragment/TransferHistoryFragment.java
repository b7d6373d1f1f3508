/*
 * Shows the full wallet transfer history as a paged list with pull-to-refresh and a load-more
 * item, and reports page visits to analytics. onViewReady, which onRefresh also runs, resets
 * paging and the time window and then calls loadRecords. The response handler merges each page
 * into records, swaps the load-more item and passes the list to the adapter. The adapter calls
 * back onFooterClick, which requests the next page only after a full page. The resumed and
 * statsStarted flags pair analytics starts with ends.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.TransferHistoryRVAdapter;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTransferRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterCallback {

    private Activity activity;

    private TransferHistoryRVAdapter adapter;

    private List<WalletTransferRecord> records;

    int selectedPosition;

    public static TransferHistoryFragment newInstance() {
        return new TransferHistoryFragment();
    }

    @BindView(R.id.rv_store)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_store)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Equals page + 1 only after a full page arrived and before the next request starts;
     * onFooterClick relies on this.
     */
    private int nextPage = 1;
    private int page = 1;
    private int pageSize = 10;

    private int[] transferTypes = new int[]{4, 6, 9, 101};
    private int[] filterTypes = new int[]{7, 8};
    private long startTime;
    private long endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment is the adapter's callback, so load-more taps reach onFooterClick.
        adapter = new TransferHistoryRVAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.loading_swipe_refresh_circle);
    }

    /**
     * Checks for null because the binding clears swipeRefreshLayout on unbind. It is called on
     * both success and error, so the spinner stops either way.
     */
    private void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onViewReady() {
        nextPage = 1;
        page = 1;
        // Seconds since the epoch; every refresh moves the end of the window to now.
        endTime = System.currentTimeMillis() / 1000;
        startTime = 1;
        loadRecords();
    }

    private void loadRecords() {
        ApiRegistry.apiService.fetchTransferRecordsBetween(page, pageSize, startTime, endTime, "", "", "", new ResultSubscriber.Callback2<List<WalletTransferRecord>>() {
            @Override
            public void onError2(ResultError error) {
                hideRefreshing();
                // Undoes the footer-tap increment, so nextPage == page + 1 holds again and another
                // tap retries the same page. Unlike the financial history fragment, this runs for
                // any page above 1.
                if (page > 1) {
                    page--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }

            @Override
            public void onNext2(List<WalletTransferRecord> data) {
                LogUtils.d("划转新记录" + data);

                hideRefreshing();
                // A page-1 response replaces the list, which is how a pull-to-refresh drops the
                // old rows.
                if (page == 1) {
                    if (records == null) {
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }
                // Removes the previous load-more item before appending, so it never ends up
                // between rows.
                removeLoadingFooter();
                if (data != null) {
                    records.addAll(data);
                    // Example with pageSize 10: 10 rows add a load-more item and set nextPage to
                    // page + 1, while 7 rows end the list with no marker.
                    if (data.size() == pageSize) {
                        // Record type 1 is the load-more item
                        records.add(new WalletTransferRecord(1));

                        nextPage = page + 1;
                    } else {
                        doNothing();
                    }
                }
                // recyclerView is cleared on unbind, so a late response skips the adapter update.
                if (recyclerView != null) {
                    adapter.setData(records);
                }
            }
        });
    }

    private void removeLoadingFooter() {
        if (records.size() > 0) {
            if (records.get(records.size() - 1).getType() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    @Override
    public synchronized void onFooterClick() {
        // After page++, nextPage equals page, so further taps do nothing until a full page sets
        // nextPage ahead again.
        if (nextPage == page + 1) {
            page++;
            loadRecords();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = (Activity) context;
    }

    /**
     * resumed is false during the first onResume, so analytics starts only on later resumes or
     * visibility changes. statsStarted prevents a second start, and an end without a start.
     */
    private boolean resumed = false;
    private boolean statsStarted = false;

    @Override
    public void onPause() {
        super.onPause();
        if (statsStarted && getUserVisibleHint()) {
//用户访问结束
            AnalyticsTracker.onPageEnd("historyTransfer");
            statsStarted = false;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the initial load: it goes back to page 1, sets a new end time and
        // replaces the records.
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && !statsStarted && getUserVisibleHint()) {
            statsStarted = true;
            AnalyticsTracker.onPageStart("historyTransfer");
        }

        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (resumed) {
            if (isVisibleToUser) {
                if (!statsStarted) {
//用户访问开始
                    statsStarted = true;
                    AnalyticsTracker.onPageStart("historyTransfer");
                }
            } else if (statsStarted) {
//用户访问结束
                AnalyticsTracker.onPageEnd("historyTransfer");
                statsStarted = false;
            }
        }
    }

    private void doNothing() {
    }
}
