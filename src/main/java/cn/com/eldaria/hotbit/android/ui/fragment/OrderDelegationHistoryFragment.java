/*
 * Shows a paged list of order records and lets the user narrow it by trading pair, by common or
 * plan type, and by a time range with a buy or sell side. Each filter popup edits its own state
 * first and only copies it into the query fields (pairFilter, isPlanType, queryStartTime,
 * queryEndTime, savedSideFilter) when confirmed or reset. After that it sets page and maxPage back
 * to 1 and calls loadOrders again. Paging works through a placeholder footer record: a full page
 * appends it and raises maxPage, and the adapter's load-more callback advances a page only while
 * that is pending. onAttach must run before initView, because activity is the context for the
 * adapter and every popup.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.OrderHistoryActivity;
import cn.com.eldaria.hotbit.adapter.OrderHistoryAdapter;
import cn.com.eldaria.hotbit.adapter.SimpleList2Adapter;
import cn.com.eldaria.hotbit.android.bean.OrderHistory;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.BaseLazyFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.ChooseDateDialog2;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderDelegationHistoryFragment extends BaseLazyFragment {

    /**
     * Thirty days in milliseconds, 30*24*60*60*1000 = 2,592,000,000; the L suffix makes the final
     * multiplication long, so it does not overflow an int.
     */
    private final long monthMillis = 30 * 24 * 60 * 60 * 1000L;
    private final long weekMillis = 7 * 24 * 60 * 60 * 1000L;
    /**
     * Offset from midnight to the last second of a day, (86,400 - 1) * 1000 = 86,399,000 ms, so a
     * day-start timestamp plus this lands on 23:59:59.
     */
    private final long dayEndMillis = (24 * 60 * 60 - 1) * 1000L;

    private OrderHistoryActivity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tvPair)
    TextView tvPair;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvMore)
    TextView tvMore;

    private List<OrderHistory.OrderRecord> orders;
    private OrderHistoryAdapter adapter;

    /**
     * Set to page + 1 only when a full page arrives, so maxPage == page + 1 means another page may
     * exist and maxPage == page means the end was reached.
     */
    private int maxPage = 1;
    private int page = 1;
    private final int pageSize = 10;
    private int orderType;

    private boolean isPlanType = false;

    private String pairFilter = "";

    /**
     * Set to 1 by picking a date, or by the existing timeRangeType of 1, and then confirmFilters
     * copies the picked dates into the query range.
     */
    private int pickerState;
    /**
     * 0 while the default last-seven-days range is used, 1 after a picked range has been
     * confirmed; resetFilters checks it to decide whether a reload is needed.
     */
    private int timeRangeType = 0;

    private long startTime, endTime;//local picker state, applied to the query on confirm

    private int sideFilter;//side chosen in the popup, applied on confirm
    /**
     * Side actually sent to the server: 0 from selectSideAll, 1 from selectSideBuy, 2 from
     * selectSideSell.
     */
    private int savedSideFilter;

    /**
     * Query range in milliseconds; loadOrders divides both by 1000 and sends seconds.
     */
    private long queryStartTime, queryEndTime;

    /**
     * Stores the order type under "OrderType", the key initView reads back, so the fragment must
     * be created through this method for getArguments to be non-null there.
     */
    public static OrderDelegationHistoryFragment newInstance(int orderType){
        OrderDelegationHistoryFragment f = new OrderDelegationHistoryFragment();

        Bundle b = new Bundle();
        b.putInt("OrderType",orderType);
        f.setArguments(b);

        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_delegation_history;
    }

    @Override
    protected void initView(View v) {
        orderType = getArguments().getInt("OrderType");

        swipeRefreshLayout.setColorSchemeResources(R.color.text_15B092);
        // Pull-to-refresh restarts at page 1 with the current filters rather than reloading the
        // current page.
        swipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);

        // The adapter calls loadNextPage when it needs more records; loadNextPage decides whether
        // another request is really made.
        adapter = new OrderHistoryAdapter(activity, this::loadNextPage);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(R.layout.empty_tips_2);
    }

    @Override
    protected void onLazyLoad() {
        notifyActivityRefresh();

        pairFilter = "";
        isPlanType = false;
        resetQueryDefaults();
        loadOrders();
    }

    private void loadOrders() {
        // The first flag is true only for order type 1. The pair is sent without its slash, so
        // "ETH/USDT" becomes "ETHUSDT", and an empty pair stays empty.
        ApiRegistry.apiService.fetchOrderHistory(orderType == 1, isPlanType, queryStartTime / 1000, queryEndTime / 1000,
                page, pageSize, savedSideFilter, pairFilter.replace("/", ""), new ApiRegistry.ResponseListener<OrderHistory>() {
                    @Override
                    public void onError(ResultError error) {
                        // A response can arrive after the fragment has left its activity, and then
                        // the views and list are not touched.
                        if (isDetached()) {
                            return;
                        }

                        stopRefreshing();
                        // loadNextPage raised page to equal maxPage before this request, so a
                        // failed load-more steps page back. Example: page 1 was full, maxPage 2,
                        // page becomes 2 and fails, page returns to 1, so the footer's next
                        // load-more passes the maxPage == page + 1 check again.
                        if (page > 1 && maxPage == page) {
                            page--;
                        }
                        ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderHistory result) {
                        if (isDetached()) {
                            return;
                        }

                        stopRefreshing();

                        if (orders == null) {
                            orders = new ArrayList<>();
                        }

                        // Page 1 replaces the whole list; later pages first drop the old footer so
                        // it does not stay in the middle of the list.
                        if (page == 1) {
                            orders.clear();
                        } else {
                            removeLoadMoreFooter();
                        }

                        List<OrderHistory.OrderRecord> data = result.getData();
                        if (data != null) {
                            orders.addAll(data);

                            // With pageSize 10, ten records add a footer and set maxPage to page +
                            // 1. Seven records add no footer and leave maxPage equal to page,
                            // which ends paging.
                            if (data.size() == pageSize) {
                                //full page: append a footer item so the next page can be requested
                                orders.add(new OrderHistory.OrderRecord(1));
                                maxPage = page + 1;
                            }
                        }

                        // Skips the adapter update when the bound view is no longer present, while
                        // the orders list itself is already updated.
                        if (recyclerView != null) {
                            adapter.setData(orders);
                        }
                    }
                });
    }

    /**
     * Removes the last record only when its show type is 1, the marker onSuccess uses for the
     * footer placeholder, so a real last order is never dropped.
     */
    private void removeLoadMoreFooter() {
        if (orders.size() > 0) {
            OrderHistory.OrderRecord lastOne = orders.get(orders.size() - 1);
            if (lastOne.getShowType() == 1) {
                orders.remove(orders.size() - 1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (OrderHistoryActivity) context;
    }

    /**
     * Each tab is marked selected while its popup is open, and that popup's dismiss listener
     * clears the mark again.
     */
    @OnClick({R.id.tvPair, R.id.tvOrderType, R.id.tvMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPair:
                tvPair.setSelected(true);
                showPairPopup(v);
                break;
            case R.id.tvOrderType:
                tvOrderType.setSelected(true);
                showTypePopup(v);
                break;
            case R.id.tvMore:
                tvMore.setSelected(true);
                showMorePopup(v);
                break;
        }
    }

    /**
     * Recreated on every opening of the pair popup, so text from an earlier popup never carries
     * over.
     */
    private StringBuilder pairBuilder;

    private void showPairPopup(View v) {
        pairBuilder = new StringBuilder();

        View pairView = LayoutInflater.from(activity).inflate(R.layout.layout_order_fliter_pair, null);
        PopupWindow popupWindow = new PopupWindow(pairView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        EditText etPrefix = pairView.findViewById(R.id.et_prefix);
        TextView tvSuffix = pairView.findViewById(R.id.tvSuffix);

        // A stored filter such as "BTC/USDT" prefills "BTC" and "USDT". An empty filter splits
        // into a single element, so nothing is prefilled.
        String[] pairStr = pairFilter.split("/");
        if (pairStr.length == 2) {
            etPrefix.setText(pairStr[0]);
            etPrefix.setSelection(pairStr[0].length());
            tvSuffix.setText(pairStr[1]);
        }

        RecyclerView recyclerViewPair = pairView.findViewById(R.id.recyclerView);
        int pairSpace = CommonUtils.dpToPx(activity, 5.0F);
        List<SimpleListBean> pairList = new ArrayList<>(7);

        // Order type 1 offers suffixes from EtfCoinManager, any other type the market quote
        // suffixes; both are then sorted by title for the grid.
        java.util.Set<String> pairs = orderType == 1 ? EtfCoinManager.getPairSuffixes(false) : MarketUtils.quoteSuffixes;
        for (String suffix : pairs) {
            pairList.add(new SimpleListBean(suffix, false));
        }
        Collections.sort(pairList, new Comparator<SimpleListBean>() {
            @Override
            public int compare(SimpleListBean o1, SimpleListBean o2) {
                return o1.getTitle().compareTo(o2.getTitle());
            }
        });

        recyclerViewPair.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerViewPair.addItemDecoration(new SpaceItemDecoration(pairSpace, 3));

        SimpleList2Adapter pairAdapter = new SimpleList2Adapter(activity);
        // Choosing a suffix fills the suffix field and collapses the grid by giving the adapter an
        // empty list, the same as tapping the suffix field while it is open.
        pairAdapter.setOnItemClickListener((view, position) -> {
            tvSuffix.setText(pairList.get(position).getTitle());
            tvSuffix.setSelected(false);
            tvSuffix.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.transaction_ic_arrow_down), null);
            pairAdapter.setData(new ArrayList<>());
        });
        recyclerViewPair.setAdapter(pairAdapter);

        // Tapping the suffix field toggles the grid: selected shows the full sorted list with an
        // up arrow, unselected clears it with a down arrow.
        tvSuffix.setOnClickListener(v1 -> {
            if (tvSuffix.isSelected()) {
                tvSuffix.setSelected(false);
                tvSuffix.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.transaction_ic_arrow_down), null);
                pairAdapter.setData(new ArrayList<>());
            } else {
                tvSuffix.setSelected(true);
                tvSuffix.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.transaction_ic_arrow_up_green), null);
                pairAdapter.setData(pairList);
            }
        });

        // Reset reloads only when a pair filter was actually set; the popup closes either way.
        pairView.findViewById(R.id.tvReset).setOnClickListener(v1 -> {
            if (!TextUtils.isEmpty(pairFilter)) {
                pairFilter = "";
                page = 1;
                maxPage = 1;
                tvPair.setText(R.string.trade_order_filtter);
                notifyActivityRefresh();
                loadOrders();
            }

            popupWindow.dismiss();
        });
        // The typed base is upper-cased and joined with the suffix, so "eth" with "USDT" becomes
        // "ETH/USDT". A base without a suffix shows a toast and keeps the popup open.
        pairView.findViewById(R.id.tvConfirm).setOnClickListener(v1 -> {
            String type = etPrefix.getText().toString().trim();
            String suffix = tvSuffix.getText().toString();

            if (!TextUtils.isEmpty(type)) {
                if (TextUtils.isEmpty(suffix)) {
                    ToastUtils.showRes(R.string.common_018);
                    return;
                }

                pairBuilder.append(type.toUpperCase()).append("/").append(suffix);
            } else {
                pairBuilder.delete(0, pairBuilder.length());
            }

            String queryContractCode = pairBuilder.toString();
            // An empty base clears the builder, so confirming with no text returns here, leaving
            // the filter unchanged and the popup still open.
            if (TextUtils.isEmpty(queryContractCode)) {
                return;
            }
            pairFilter = queryContractCode;
            page = 1;
            maxPage = 1;
            tvPair.setText(queryContractCode);

            notifyActivityRefresh();
            loadOrders();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(this::resetPairState);
        pairView.findViewById(R.id.flContainer).setOnClickListener(v1 -> popupWindow.dismiss());
        // On API levels above 23 the popup is placed just under the anchor and sized to the rest
        // of the screen. Example: anchor top 200 px, height 48 px, screen 1920 px gives offset 248
        // and height 1672. Older levels use showAsDropDown.
        if (Build.VERSION.SDK_INT > 23) {
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            int offset = a[1] + v.getHeight();
            int screenHeight = CommonUtils.getScreenHeight(activity);
            popupWindow.setHeight(screenHeight - offset);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, offset);
        } else {
            popupWindow.showAsDropDown(v);
        }
    }

    private void resetPairState() {
        tvPair.setSelected(false);
    }

    /**
     * Choosing the type that is already active only closes the popup; switching sets isPlanType,
     * restarts at page 1 and reloads.
     */
    private void showTypePopup(View v1) {
        View typeView = LayoutInflater.from(activity).inflate(R.layout.layout_order_fliter_type, null);
        PopupWindow popupWindow = new PopupWindow(typeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tvCommon = typeView.findViewById(R.id.tvCommon);
        TextView tvPlan = typeView.findViewById(R.id.tvPlan);

        tvCommon.setOnClickListener(v -> {
            if (isPlanType) {
                isPlanType = false;
                page = 1;
                maxPage = 1;
                tvCommon.setSelected(true);
                tvPlan.setSelected(false);
                tvOrderType.setText(isPlanType ? R.string.trade_order_delegation_plan : R.string.trade_order_delegation_common);
                notifyActivityRefresh();
                loadOrders();
            }

            popupWindow.dismiss();
        });
        tvPlan.setOnClickListener(v -> {
            if (!isPlanType) {
                isPlanType = true;
                page = 1;
                maxPage = 1;
                tvCommon.setSelected(false);
                tvPlan.setSelected(true);
                tvOrderType.setText(isPlanType ? R.string.trade_order_delegation_plan : R.string.trade_order_delegation_common);
                notifyActivityRefresh();
                loadOrders();
            }

            popupWindow.dismiss();
        });

        // Highlights the entry matching the current isPlanType when the popup opens.
        tvCommon.setSelected(!isPlanType);
        tvPlan.setSelected(isPlanType);

        popupWindow.setOnDismissListener(this::resetTypeState);
        typeView.findViewById(R.id.flContainer).setOnClickListener(v -> popupWindow.dismiss());
        if (Build.VERSION.SDK_INT > 23) {
            int[] a = new int[2];
            v1.getLocationOnScreen(a);
            int offset = a[1] + v1.getHeight();
            int screenHeight = CommonUtils.getScreenHeight(activity);
            popupWindow.setHeight(screenHeight - offset);
            popupWindow.showAtLocation(v1, Gravity.NO_GRAVITY, 0, offset);
        } else {
            popupWindow.showAsDropDown(v1);
        }
    }

    private void resetTypeState() {
        tvOrderType.setSelected(false);
    }

    /**
     * The popup starts from copies of the applied range and side, so any picks are lost unless
     * confirmFilters copies them back.
     */
    private void showMorePopup(View v) {
        View moreView = LayoutInflater.from(activity).inflate(R.layout.layout_order_filter_more, null);
        PopupWindow popupWindow = new PopupWindow(moreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tvChooseDateStart = moreView.findViewById(R.id.tvStartTime);
        TextView tvChooseDateEnd = moreView.findViewById(R.id.tvEndTime);

        startTime = queryStartTime;
        endTime = queryEndTime;
        pickerState = 0;

        tvChooseDateStart.setText(DateUtils.formatMillis(startTime, DateUtils.dateFormat));
        tvChooseDateEnd.setText(DateUtils.formatMillis(endTime, DateUtils.dateFormat));

        tvChooseDateStart.setOnClickListener(v1 -> pickStartDate(tvChooseDateStart, tvChooseDateEnd, v1));
        tvChooseDateEnd.setOnClickListener(v1 -> pickEndDate(tvChooseDateEnd, tvChooseDateStart, v1));

        // This overwrites the 0 set above with timeRangeType, which is 1 once a picked range has
        // been confirmed. So the dates are applied on confirm after a date is picked, or while a
        // picked range is active.
        pickerState = timeRangeType;

        TextView tvSide0 = moreView.findViewById(R.id.tvSide0);
        TextView tvSide1 = moreView.findViewById(R.id.tvSide1);
        TextView tvSide2 = moreView.findViewById(R.id.tvSide2);

        // Highlights the side that is currently applied; the side buttons change only sideFilter
        // until confirm.
        if (savedSideFilter == 0) {
            tvSide0.setSelected(true);
        } else if (savedSideFilter == 1) {
            tvSide1.setSelected(true);
        } else if (savedSideFilter == 2) {
            tvSide2.setSelected(true);
        }

        sideFilter = savedSideFilter;

        tvSide0.setOnClickListener(v12 -> selectSideAll(tvSide0, tvSide1, tvSide2, v12));
        tvSide1.setOnClickListener(v13 -> selectSideBuy(tvSide1, tvSide0, tvSide2, v13));
        tvSide2.setOnClickListener(v14 -> selectSideSell(tvSide2, tvSide0, tvSide1, v14));

        moreView.findViewById(R.id.tvReset).setOnClickListener(v15 -> resetFilters(popupWindow, v15));
        moreView.findViewById(R.id.tvConfirm).setOnClickListener(v16 -> confirmFilters(popupWindow, v16));

        popupWindow.setOnDismissListener(this::resetMoreState);
        moreView.findViewById(R.id.flContainer).setOnClickListener(v17 -> popupWindow.dismiss());
        if (Build.VERSION.SDK_INT > 23) {
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            int offset = a[1] + v.getHeight();
            int screenHeight = CommonUtils.getScreenHeight(activity);
            popupWindow.setHeight(screenHeight - offset);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, offset);
        } else {
            popupWindow.showAsDropDown(v);
        }
    }

    private void resetMoreState() {
        tvMore.setSelected(false);
    }

    /**
     * Dates are applied when pickerState is 1, even if the picked values match the current range,
     * and a different side is applied. Either change restarts at page 1 with one reload.
     */
    private void confirmFilters(PopupWindow popupWindow, View v16) {
        boolean needRefresh = false;
        //time range
        if (pickerState == 1) {
            queryStartTime = startTime;
            queryEndTime = endTime;
            timeRangeType = 1;

            needRefresh = true;
        }

        //side filter
        if (sideFilter != savedSideFilter) {
            savedSideFilter = sideFilter;
            needRefresh = true;
        }

        if (needRefresh) {
            page = 1;
            maxPage = 1;
            notifyActivityRefresh();
            loadOrders();
        }

        popupWindow.dismiss();
    }

    /**
     * resetQueryDefaults restores the seven-day range and side 0 but leaves the pair and type
     * filters as they are. The reload runs only if a picked range or a side was active.
     */
    private void resetFilters(PopupWindow popupWindow, View v15) {
        if (timeRangeType != 0 || savedSideFilter != 0) {
            resetQueryDefaults();

            notifyActivityRefresh();
            loadOrders();
        }

        popupWindow.dismiss();
    }

    /**
     * Tapping an already selected side does nothing; otherwise only the popup-local sideFilter
     * changes and confirm applies it.
     */
    private void selectSideSell(TextView tvSide2, TextView tvSide0, TextView tvSide1, View v14) {
        if (tvSide2.isSelected()) {
            return;
        }

        sideFilter = 2;
        tvSide0.setSelected(false);
        tvSide1.setSelected(false);
        tvSide2.setSelected(true);
    }

    private void selectSideBuy(TextView tvSide1, TextView tvSide0, TextView tvSide2, View v13) {
        if (tvSide1.isSelected()) {
            return;
        }

        sideFilter = 1;
        tvSide0.setSelected(false);
        tvSide1.setSelected(true);
        tvSide2.setSelected(false);
    }

    private void selectSideAll(TextView tvSide0, TextView tvSide1, TextView tvSide2, View v12) {
        if (tvSide0.isSelected()) {
            return;
        }

        sideFilter = 0;
        tvSide0.setSelected(true);
        tvSide1.setSelected(false);
        tvSide2.setSelected(false);
    }

    /**
     * The dialog opens on the current local end time; its result arrives through setEndTime, which
     * also corrects the start.
     */
    private void pickEndDate(TextView tvChooseDateEnd, TextView tvChooseDateStart, View v1) {
        BaseDialogFragment dialog = ChooseDateDialog2.newInstance(endTime);
        dialog.showDialog(activity.getFragmentManager());
        dialog.setOnItemClickListener(v -> setEndTime(tvChooseDateEnd, tvChooseDateStart, v));
    }

    /**
     * The dialog opens on the current local start time; its result arrives through setStartTime,
     * which also corrects the end.
     */
    private void pickStartDate(TextView tvChooseDateStart, TextView tvChooseDateEnd, View v1) {
        BaseDialogFragment dialog = ChooseDateDialog2.newInstance(startTime);
        dialog.showDialog(activity.getFragmentManager());
        dialog.setOnItemClickListener(v -> setStartTime(tvChooseDateStart, tvChooseDateEnd, v));
    }

    /**
     * The tag holds the chosen day in milliseconds. The range is kept to at most 30 days plus
     * dayEndMillis: if the start passes the end, or the end lies beyond that span, the end moves
     * to start + 30 days + 86,399,000 ms. For a start at 00:00 of day 0 that is 23:59:59 of day
     * 30.
     */
    private void setStartTime(TextView tvChooseDateStart, TextView tvChooseDateEnd, View v) {
        pickerState = 1;
        startTime = (Long) v.getTag();
        tvChooseDateStart.setText(DateUtils.formatMillis(startTime, DateUtils.dateFormat));

        if (startTime > endTime) {
            endTime = startTime + monthMillis + dayEndMillis;
            tvChooseDateEnd.setText(DateUtils.formatMillis(endTime, DateUtils.dateFormat));
        } else if (startTime + monthMillis + dayEndMillis < endTime) {
            endTime = startTime + monthMillis + dayEndMillis;
            tvChooseDateEnd.setText(DateUtils.formatMillis(endTime, DateUtils.dateFormat));
        }
    }

    private void setEndTime(TextView tvChooseDateEnd, TextView tvChooseDateStart, View v) {
        pickerState = 1;
        // Adds dayEndMillis so the picked day counts in full up to 23:59:59.
        endTime = (Long) v.getTag() + dayEndMillis;
        tvChooseDateEnd.setText(DateUtils.formatMillis(endTime, DateUtils.dateFormat));

        // An end before the start moves the start to the picked day's start minus 30 days; an end
        // more than 30 days after the start pulls the start up to endTime - monthMillis, 30 days
        // before at 23:59:59.
        if (endTime < startTime) {
            startTime = endTime - dayEndMillis - monthMillis;
            tvChooseDateStart.setText(DateUtils.formatMillis(startTime, DateUtils.dateFormat));
        } else if (endTime - monthMillis > startTime) {
            startTime = endTime - monthMillis;
            tvChooseDateStart.setText(DateUtils.formatMillis(startTime, DateUtils.dateFormat));
        }
    }

    /**
     * Called before each filter-driven load; stopRefreshing makes the matching hideEmptyView call
     * when the response arrives.
     */
    private void notifyActivityRefresh() {
        if (activity != null) {
            activity.showEmptyView();
        }
    }

    /**
     * Sets the default query range: the end is the current moment and the start is 00:00:00 seven
     * calendar days earlier. Example: a call at 15:30 on day 10 gives a start of 00:00:00 on day
     * 3.
     */
    private void resetQueryDefaults() {
        maxPage = 1;
        page = 1;
        savedSideFilter = 0;
        timeRangeType = 0;

        Calendar c = Calendar.getInstance();
        queryEndTime = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_YEAR, -7);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        queryStartTime = c.getTimeInMillis();
    }

    /**
     * Requests the next page only when the last response was full, the state where maxPage was
     * raised to page + 1.
     */
    private void loadNextPage() {
        if (maxPage == page + 1) {
            page++;

            loadOrders();
        }
    }

    /**
     * Keeps all filters and restarts paging, so onSuccess replaces the list instead of appending.
     */
    private void reloadFirstPage() {
        page = 1;
        maxPage = 1;
        loadOrders();
    }

    /**
     * Runs on both success and error, so the activity call and the swipe spinner are undone
     * whatever the result.
     */
    private void stopRefreshing() {
        if (activity != null) {
            activity.hideEmptyView();
        }

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Gives every grid item the same space on all four sides; the offsets do not depend on the
     * column count or the item's position.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int column;

        public SpaceItemDecoration(int space, int column) {
            this.space = space;
            this.column = column;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
