/*
 * Shows a paged list of order fills for a seven-day window inside an OrderHistoryActivity.
 * onAttach stores the host, initView reads orderType and builds the adapter, and onLazyLoad fixes
 * the window and loads page one. loadDeals fetches the current page and merges it into the shared
 * deals list. Pull-to-refresh and the adapter's load-more callback drive paging through
 * reloadFirstPage and loadNextPage, which coordinate only through page and maxPage.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.OrderHistoryActivity;
import cn.com.eldaria.hotbit.adapter.OrderDealAdapter;
import cn.com.eldaria.hotbit.android.bean.OrderDeal;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseLazyFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

/**
 * Third page of the order history: the fills (spot, or ETF when orderType is 1) of the last seven
 * days, ten a page, with pull-to-refresh and a load-more footer like the order history page.
 */
public class OrderDealHistoryFragment extends BaseLazyFragment {

    private OrderHistoryActivity activity;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private final List<OrderDeal.Record> deals = new ArrayList<>();
    private OrderDealAdapter adapter;

    /**
     * maxPage is page + 1 only while another page may exist, which is the one state in which
     * loadNextPage advances; otherwise it equals page.
     */
    private int maxPage = 1;
    private int page = 1;
    private final int pageSize = 10;
    private int orderType;
    private long queryStartTime, queryEndTime;

    public static OrderDealHistoryFragment newInstance(int orderType) {
        OrderDealHistoryFragment f = new OrderDealHistoryFragment();
        Bundle b = new Bundle();
        b.putInt("OrderType", orderType);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_delegation_history;
    }

    @Override
    protected void initView(View v) {
        // newInstance always sets the arguments; creating the fragment any other way leaves
        // getArguments() null and throws here.
        orderType = getArguments().getInt("OrderType");
        // The filter bar of the shared layout belongs to the order pages; fills have no filters.
        v.findViewById(R.id.tvPair).setVisibility(View.GONE);
        v.findViewById(R.id.tvOrderType).setVisibility(View.GONE);
        v.findViewById(R.id.tvMore).setVisibility(View.GONE);
        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setColorSchemeResources(R.color.text_15B092);
        swipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);

        // activity comes from onAttach, which the lifecycle runs before initView; the callback is
        // how the footer row asks for the next page.
        adapter = new OrderDealAdapter(activity, this::loadNextPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips_2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if any other activity hosts the fragment.
        activity = (OrderHistoryActivity) context;
    }

    @Override
    protected void onLazyLoad() {
        if (activity != null) {
            activity.showEmptyView();
        }
        // The window runs from midnight seven days ago to now: at 15:30 on the 20th, end is that
        // moment and start is 00:00:00 on the 13th. The milliseconds left in start vanish when the
        // times are divided by 1000.
        Calendar c = Calendar.getInstance();
        queryEndTime = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_YEAR, -7);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        queryStartTime = c.getTimeInMillis();
        reloadFirstPage();
    }

    private void loadDeals() {
        // orderType 1 is sent as true and both times go out in whole seconds; a pull-to-refresh
        // reuses this window rather than moving it forward.
        ApiRegistry.apiService.fetchOrderDeals(orderType == 1, queryStartTime / 1000, queryEndTime / 1000,
                page, pageSize, 0, "", new ApiRegistry.ResponseListener<OrderDeal>() {
                    @Override
                    public void onError(ResultError error) {
                        if (isDetached()) {
                            return;
                        }
                        stopRefreshing();
                        // A failed next page steps page back so that maxPage == page + 1 again and
                        // the footer, still in the list, can retry. For example, a full page 1
                        // sets maxPage to 2; if page 2 then fails, page returns to 1.
                        if (page > 1 && maxPage == page) {
                            page--;
                        }
                        ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderDeal result) {
                        if (isDetached()) {
                            return;
                        }
                        stopRefreshing();
                        // Page 1 replaces the list; a later page first drops the footer row
                        // (showType 1) left by the page before, so it does not stay mid-list.
                        if (page == 1) {
                            deals.clear();
                        } else if (!deals.isEmpty() && deals.get(deals.size() - 1).getShowType() == 1) {
                            deals.remove(deals.size() - 1);
                        }
                        // A null result or record list adds nothing and no footer, so paging stops
                        // with maxPage equal to page.
                        List<OrderDeal.Record> data = result == null ? null : result.getRecords();
                        if (data != null) {
                            deals.addAll(data);
                            // A full page may have more after it: a footer row asks for the next one.
                            if (data.size() == pageSize) {
                                deals.add(new OrderDeal.Record(1));
                                maxPage = page + 1;
                            }
                        }
                        if (recyclerView != null) {
                            adapter.setData(deals);
                        }
                    }
                });
    }

    /**
     * Once page is advanced, maxPage equals page, so another footer trigger during the request
     * does nothing.
     */
    private void loadNextPage() {
        if (maxPage == page + 1) {
            page++;
            loadDeals();
        }
    }

    private void reloadFirstPage() {
        page = 1;
        maxPage = 1;
        loadDeals();
    }

    private void stopRefreshing() {
        // Runs on both success and error, undoing the showEmptyView from onLazyLoad.
        if (activity != null) {
            activity.hideEmptyView();
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
