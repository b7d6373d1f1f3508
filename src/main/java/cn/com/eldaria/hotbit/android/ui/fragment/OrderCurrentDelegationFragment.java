/*
 * Shows the user's open orders in a list, loads them over a websocket, keeps them current from
 * socket events, lets the user filter them by trading pair in a popup, and cancels an order over
 * HTTP. The orderType argument picks the channel for everything: which socket sends requests,
 * which event type is handled, which cancel endpoint is posted to, and which suffix list the popup
 * offers. Every load, update, delete and cancel changes allOrders first, then calls
 * applyPairFilter, which hands either allOrders or filteredOrders to the adapter. The fragment
 * registers with EventBus in getLayoutId and unregisters in onDestroyView. onAttach must run
 * before any loading call, and initView must run before any request, because initView sets
 * orderType and builds the adapter.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.OrderHistoryActivity;
import cn.com.eldaria.hotbit.adapter.OrderQueryRVAdapter;
import cn.com.eldaria.hotbit.adapter.SimpleList2Adapter;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.event.SocketOrderEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFOrderEvent;
import cn.com.eldaria.hotbit.android.bean.socket.OrderQueryBean;
import cn.com.eldaria.hotbit.android.bean.socket.OrderUpdateBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.BaseLazyFragment;
import cn.com.eldaria.hotbit.custom.DialogFactory;
import cn.com.eldaria.hotbit.model.CodeEntity;
import cn.com.eldaria.hotbit.model.OrderQueryEntity;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The host activity receives the HTTP callbacks for cancel requests through the DataListener
 * methods onSuccess and onError.
 */
public class OrderCurrentDelegationFragment extends BaseLazyFragment implements
        OkHttpUtil.DataListener {
    @BindView(R.id.recyclerView) RecyclerView rvOrder;
    @BindView(R.id.tvPair) TextView tvPair;
    @BindView(R.id.tvOrderType) TextView tvOrderType;
    @BindView(R.id.tvMore) TextView tvMore;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Host screen, cast in onAttach; it shows and hides the loading overlay and provides the
     * context for popups and drawables.
     */
    private OrderHistoryActivity activity;
    /**
     * A value of 1 routes through SocketManager, etf/cancel, ETFOrderEvent and the EtfCoinManager
     * suffixes; any other value uses SocketClient, order/cancel, SocketOrderEvent and
     * MarketUtils.quoteSuffixes.
     */
    private int orderType;
    private OrderQueryRVAdapter orderAdapter;
    /**
     * Holds the id of the order whose cancel request is in flight, so onSuccess can remove that
     * record; it is set to "" after success or when the dialog's cancel button is pressed.
     */
    private String cancelOrderId;

    /**
     * Rebuilt on every applyPairFilter call while a pair filter is set, then handed to the
     * adapter.
     */
    private List<OrderQueryEntity.RecordsEntity> filteredOrders = new ArrayList<>();
    /**
     * Master list of open orders. After a full load it is sorted newest mtime first, and live
     * additions are inserted at index 0.
     */
    private List<OrderQueryEntity.RecordsEntity> allOrders = new ArrayList<>();
    /**
     * A new builder is created each time the popup opens, so confirmPairFilter can only be reached
     * after showPairPopup has run.
     */
    private StringBuilder pairBuilder;
    /**
     * An empty value means no filter; otherwise it holds "COIN/SUFFIX", such as "BTC/USDT", and is
     * compared with the slashes removed.
     */
    private String pairFilter = "";
    private Gson gson = new GsonBuilder().create();

    /**
     * Hides both the overlay and the swipe spinner; the null checks let network and socket
     * callbacks call it when the activity or the bound views are absent.
     */
    private void stopLoading() {
        if (activity != null) {
            activity.hideEmptyView();
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stores orderType under "OrderType", the key initView reads; initView assumes getArguments is
     * non-null, so create the fragment through this method.
     */
    public static OrderCurrentDelegationFragment newInstance(int orderType) {
        OrderCurrentDelegationFragment fragment = new OrderCurrentDelegationFragment();
        Bundle args = new Bundle();
        args.putInt("OrderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecycler() {
        // Vertical scrolling is turned off and nested scrolling is disabled below, so the rows
        // scroll with the enclosing container instead of with the list itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Any exception thrown during layout is logged instead of propagated, so a layout
                // failure leaves the list unrendered rather than crashing the screen.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("hotbit", "TransactionFragment中rvKline渲染报错了:" + e.getMessage());
                }
            }
        };
        rvOrder.setLayoutManager(layoutManager);
        rvOrder.setNestedScrollingEnabled(false);

        orderAdapter = new OrderQueryRVAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the clicked view's tag as an Integer; the size check
                // skips a tag left stale after the list shrank.
                int p = (int) v.getTag();
                if (orderAdapter.getDataSize() > p) {
                    final OrderQueryEntity.RecordsEntity order = orderAdapter.getData().get(p);
                    // When the order's market is under maintenance, checkMaintenance shows a
                    // notice and returns true, and the confirmation dialog is not opened.
                    if (order != null && !checkMaintenance(order.getMarket())) {
                        BaseDialogFragment dialog = DialogFactory.createConfirmDialog(getResources()
                                        .getString(R.string.deal_028),
                                getResources().getString(R.string.common_001),
                                getResources().getString(R.string.Investment_036));
                        dialog.showDialog(activity.getFragmentManager());
                        dialog.setOnItemClickListener((v1) -> {
                            if (v1.getId() == R.id.btn_confirmDialog) {
                                // The contains check skips the request if a socket update removed
                                // this order while the dialog was open.
                                if (allOrders.contains(order)) {
                                    showLoading();
                                    //取消订单
                                    Map<String, String> params = new HashMap<>();
                                    // The market is sent without its slash, so "BTC/USDT" is sent
                                    // as "BTCUSDT".
                                    params.put("market", order.getMarket().replace("/", ""));
                                    params.put("order_id", order.getId());
                                    params.put("source", "app");

                                    // Recorded before posting so that onSuccess can find and
                                    // remove this record once the server accepts the cancel.
                                    cancelOrderId = order.getId();
                                    if (orderType == 1) {
                                        OkHttpUtil.postAsync("etf/cancel", params,
                                                OrderCurrentDelegationFragment.this);
                                    } else {
                                        OkHttpUtil.postAsync("order/cancel", params,
                                                OrderCurrentDelegationFragment.this);
                                    }
                                }
                            } else if (v1.getId() == R.id.btn_cancelDialog) {
                                cancelOrderId = "";
                            }
                        });
                    }
                }
            }
        });
        // The empty-tips layout appears whenever applyPairFilter passes an empty list.
        orderAdapter.setEmptyView(R.layout.empty_tips);
        rvOrder.setAdapter(orderAdapter);
    }

    /**
     * The swipe-refresh path; unlike onLazyLoad it does not show the overlay, because the swipe
     * spinner is already visible.
     */
    private void refreshOrders() {
        requestOrders();
    }

    /**
     * Returns true and shows the notice only when maintenance info exists and the relevant flag is
     * set; with no info it always returns false.
     */
    private boolean checkMaintenance(String market) {
        MaintainNew maintenance = MarketUtils.getMaintainNew();
        if (maintenance != null) {
            final List<String> etfPairs = EtfCoinManager.getEtfPairsName(false);
            // The market is looked up with its slash removed: if "BTC/USDT", as "BTCUSDT", is
            // among the ETF pair names, the ETF flag decides, otherwise the spot flag does.
            boolean maintain = etfPairs.contains(market.replace("/", ""))
                    ? maintenance.isEtf() : maintenance.isSpot();
            if (maintain) {
                showMaintenanceNotice();
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the tapped suffix into the suffix field, then collapses the grid by emptying its
     * adapter and restoring the down arrow.
     */
    private void onPairSelected(List pairs, TextView pairView, SimpleList2Adapter adapter, View v, int p) {
        SimpleListBean pair = (SimpleListBean) pairs.get(p);
        pairView.setText(pair.getTitle());
        pairView.setSelected(false);
        pairView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(activity, R.drawable.transaction_ic_arrow_down), null);
        adapter.setData(new ArrayList<>());
    }

    /**
     * The selected state of pairView doubles as the expanded flag; expanding fills the grid with
     * all suffixes, and collapsing empties it.
     */
    private void togglePairList(TextView pairView, SimpleList2Adapter adapter, List pairs, View v) {
        if (pairView.isSelected()) {
            pairView.setSelected(false);
            pairView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity, R.drawable.transaction_ic_arrow_down), null);
            adapter.setData(new ArrayList<>());
        } else {
            pairView.setSelected(true);
            pairView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity, R.drawable.transaction_ic_arrow_up_green), null);
            adapter.setData(pairs);
        }
    }

    /**
     * Re-filters only when a filter was set, so resetting with no filter just closes the popup.
     */
    private void resetPairFilter(PopupWindow fliterPop, View view) {
        if (!TextUtils.isEmpty(pairFilter)) {
            //重置交易对
            pairFilter = "";
            tvPair.setText(R.string.trade_order_filtter);
            applyPairFilter();
        }
        fliterPop.dismiss();
    }

    /**
     * Uppercases the coin and joins it to the suffix, so "btc" with "USDT" gives "BTC/USDT". A
     * coin without a suffix shows a toast and keeps the popup open.
     */
    private void confirmPairFilter(EditText etCoin, TextView pairView, PopupWindow fliterPop, View view) {
        String coin = etCoin.getText().toString().trim(),
                suffix = pairView.getText().toString();
        if (!TextUtils.isEmpty(coin)) {
            if (TextUtils.isEmpty(suffix)) {
                ToastUtils.showRes(R.string.common_018);
                return;
            }
            pairBuilder.append(coin.toUpperCase()).append("/").append(suffix);
        } else {
            // With an empty coin the builder is emptied, the check below returns early, and
            // pairFilter and the popup both stay as they were; the Reset button is what clears the
            // filter.
            pairBuilder.delete(0, pairBuilder.length());
        }
        if (TextUtils.isEmpty(pairBuilder.toString())) {
            return;
        }
        pairFilter = pairBuilder.toString();
        tvPair.setText(pairFilter);
        applyPairFilter();
        fliterPop.dismiss();
    }

    /**
     * Runs on every dismissal and undoes the selected state that onClick set on tvPair.
     */
    private void resetPairSelected() {
        tvPair.setSelected(false);
    }

    private void applyPairFilter() {
        // An empty master list goes straight to the adapter, so the empty view shows whatever
        // filter is set.
        if (allOrders.isEmpty()) {
            orderAdapter.setData(allOrders);
            return;
        }

        if (TextUtils.isEmpty(pairFilter)) {
            orderAdapter.setData(allOrders);
        } else {
            //过滤交易对
            filteredOrders.clear();
            // Both sides are compared with the slashes removed, so the filter "BTC/USDT" matches a
            // market stored as "BTCUSDT" or as "BTC/USDT".
            final String filter = pairFilter.replace("/", "");
            for (OrderQueryEntity.RecordsEntity order : allOrders) {
                if (order.getMarket().replace("/", "").equals(filter)) {
                    filteredOrders.add(order);
                }
            }
            orderAdapter.setData(filteredOrders);
        }
    }

    private void requestOrders() {
        // The request parameters are an empty array followed by 0 and 50.
        JsonArray params = new JsonArray();
        params.add(new JsonArray());
        params.add(0);
        params.add(50);
        // Type 113 tags this request; the event handlers treat type 113 as a full list that
        // replaces allOrders.
        final int type = 113;
        final String method = "order.query";
        // When the socket refuses the send, the loading indicators are cleared here, because no
        // response event will clear them.
        if (!sendRequest(new SocketBean(method, params, type))) {
            stopLoading();
        }
    }

    private void showPairPopup(View v) {
        // A fresh builder for this popup session; confirmPairFilter appends to it.
        pairBuilder = new StringBuilder();
        @SuppressLint("InflateParams")
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_order_fliter_pair, null);
        PopupWindow fliterPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final EditText etCoin = popupView.findViewById(R.id.et_prefix);
        final TextView pairView = popupView.findViewById(R.id.tvSuffix);
        // The fields are pre-filled only when the current filter splits into exactly two parts; an
        // empty filter splits into one element, so nothing is pre-filled.
        final String[] predefinedPair = pairFilter.split("/");
        if (predefinedPair.length == 2) {
            etCoin.setText(predefinedPair[0]);
            etCoin.setSelection(predefinedPair[0].length());
            pairView.setText(predefinedPair[1]);
        }
        RecyclerView rvPair = popupView.findViewById(R.id.recyclerView);
        int space = CommonUtils.dpToPx(activity, 5.0F);
        int spanCount = 3;
        // The list is raw because the adapter and the click handler receive it untyped; 7 is only
        // its initial capacity.
        List pairs = new ArrayList(7);
        for (String title : orderType == 1 ? EtfCoinManager.getPairSuffixes(false) :
                MarketUtils.quoteSuffixes) {
            pairs.add(new SimpleListBean(title, false));
        }
        // Suffixes are shown in alphabetical order of their titles.
        Collections.sort(pairs, new Comparator<SimpleListBean>() {
            @Override
            public int compare(SimpleListBean o1, SimpleListBean o2) {
                return o1.getTitle().compareTo(o2.getTitle());
            }
        });
        rvPair.setLayoutManager(new GridLayoutManager(activity, spanCount));
        // Reuses the grid spacing decoration defined in OrderDelegationHistoryFragment, with a 5dp
        // gap and 3 columns.
        rvPair.addItemDecoration(new OrderDelegationHistoryFragment.SpaceItemDecoration(space, spanCount));
        SimpleList2Adapter pairAdapter = new SimpleList2Adapter(activity);
        pairAdapter.setOnItemClickListener((v1, p) -> {
            onPairSelected(pairs, pairView, pairAdapter, v1, p);
        });
        rvPair.setAdapter(pairAdapter);
        pairView.setOnClickListener((tv) -> {
            togglePairList(pairView, pairAdapter, pairs, tv);
        });

        popupView.findViewById(R.id.tvReset).setOnClickListener((view) -> {
            resetPairFilter(fliterPop, view);
        });
        popupView.findViewById(R.id.tvConfirm).setOnClickListener((view) -> {
            confirmPairFilter(etCoin, pairView, fliterPop, view);
        });
        // Every way of closing the popup, including Reset, Confirm and tapping the container, goes
        // through this listener.
        fliterPop.setOnDismissListener(() -> {
            resetPairSelected();
        });

        //取消过滤
        popupView.findViewById(R.id.flContainer).setOnClickListener((view) -> {
            // Tapping the container only closes the popup; the filter is not changed.
            fliterPop.dismiss();
        });

        // Example: an anchor whose top is at 200px and which is 48px tall gives rawY 248; on a
        // 2000px screen the popup is 1752px tall and drawn at y 248, just below the anchor.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            int locations[] = new int[2];
            v.getLocationOnScreen(locations);
            int rawY = locations[1] + v.getHeight();
            fliterPop.setHeight(CommonUtils.getScreenHeight(activity) - rawY);
            fliterPop.showAtLocation(v, Gravity.NO_GRAVITY, 0, rawY);
        } else {
            fliterPop.showAsDropDown(v);
        }
    }

    /**
     * Shows the activity's overlay; it is cleared by stopLoading on a response, on an error or
     * when a send fails.
     */
    private void showLoading() {
        if (activity != null) {
            activity.showEmptyView();
        }
    }

    /**
     * Returns whether the socket accepted the message; the response arrives later as an EventBus
     * event, not through this return value.
     */
    private boolean sendRequest(SocketBean socketBean) {
        return orderType == 1
                ? SocketManager.getInstance().send(socketBean)
                : SocketClient.getInstance().send(socketBean);
    }


    /**
     * Fetches the maintenance config and shows its title and message on two lines, using the zh_CN
     * text when the app language is "zh-CN" and the en_US text otherwise. The error callback does
     * nothing, so a failed fetch shows no notice.
     */
    private void showMaintenanceNotice() {
        ApiRegistry.socketService.fetchMaintenanceConfig(false, new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
            @Override
            public void onSuccess(SysConfigBean.MaintenanceConfig result) {
                if (result != null) {
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        SysConfigBean.MaintenanceConfig.Message zh = result.getZh_CN();
                        if (zh != null) {
                            ToastUtils.showText(zh.getTitle() + "\n" + zh.getMsg());
                        }
                    } else {
                        SysConfigBean.MaintenanceConfig.Message en = result.getEn_US();
                        if (en != null) {
                            ToastUtils.showText(en.getTitle() + "\n" + en.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    /**
     * Registers with EventBus here, before the view exists, so that socket events are received;
     * the isRegistered guard keeps repeated calls from registering twice, which EventBus rejects
     * with an exception.
     */
    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_order_current_delegation;
    }

    /**
     * Called for a failed cancel request; it clears the loading indicators and reports the message
     * with code 5006.
     */
    @Override
    public void onError(String url, String msg) {
        stopLoading();
        ApiRegistry.errorHandler.showErrorMessage(5006, msg);
    }

    /**
     * Only tvPair acts; clicks on tvOrderType and tvMore are bound but fall through without doing
     * anything.
     */
    @OnClick({R.id.tvPair, R.id.tvOrderType, R.id.tvMore})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPair) {
            // Marks the pair label as active; the popup's dismiss listener clears it again.
            tvPair.setSelected(true);
            showPairPopup(v);
        }
    }

    @Override
    protected void initView(View v) {
        Bundle bundle = getArguments();
        // A fragment created without newInstance has null arguments and would fail here.
        orderType = bundle.getInt("OrderType");
        swipeRefreshLayout.setColorSchemeResources(R.color.text_15B092);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshOrders();
        });
        initRecycler();
    }

    /**
     * First visible load: shows the overlay, then sends the full order query.
     */
    @Override
    protected void onLazyLoad() {
        showLoading();
        requestOrders();
    }

    @Override
    public void onSuccess(String url, String respone) {
        // Only cancel responses are handled; responses from any other URL are ignored.
        if (!TextUtils.isEmpty(respone) && (url.contains("order/cancel") || url.contains("etf/cancel"))) {
            LogUtils.d("取消订单:" + respone);
            final CodeEntity entity = gson.fromJson(respone, CodeEntity.class);
            // Code 1100 is treated as success: a toast is shown, the cancelled record is removed
            // by id, and the list is re-filtered.
            if (entity.getCode() == 1100) {
                ToastUtils.showRes(R.string.contract_137);
                //移除
                if (!TextUtils.isEmpty(cancelOrderId)) {
                    // Synchronizes on the same monitor as the state 3 removals in the event
                    // handlers.
                    synchronized (OrderCurrentDelegationFragment.this) {
                        Iterator<OrderQueryEntity.RecordsEntity> it = allOrders.iterator();
                        while (it.hasNext()) {
                            final OrderQueryEntity.RecordsEntity item = it.next();
                            if (item.getId().equals(cancelOrderId)) {
                                it.remove();
                                break;
                            }
                        }
                    }
                    cancelOrderId = "";
                    applyPairFilter();
                }
                stopLoading();
            } else {
                stopLoading();
                // For code 2700 the "Content" number is divided by 60 and rounded up; 130 gives
                // ceil(2.17) = 3. If parsing fails, "10" is shown instead.
                if (entity.getCode() == 2700) {
                    try {
                        JSONObject jsonObject = new JSONObject(respone);
                        int time = jsonObject.getInt("Content");
                        ToastUtils.showText(getString(R.string.order_high_frequencyError,
                                String.valueOf((int) Math.ceil(time / 60.0))));
                    } catch (Exception e) {
                        ToastUtils.showText(getString(R.string.order_high_frequencyError, "10"));
                        e.printStackTrace();
                    }
                    return;
                }
                // Any other code goes to the shared error handler with the server's code and
                // message.
                ApiRegistry.errorHandler.showErrorMessage(entity.getCode(), entity.getMsg());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an OrderHistoryActivity, otherwise this cast throws a
        // ClassCastException.
        activity = (OrderHistoryActivity) context;
    }

    @Override
    public void onDestroyView() {
        // Unregisters and empties the master list; a recreated view registers again in
        // getLayoutId.
        EventBus.getDefault().unregister(this);
        allOrders.clear();
        super.onDestroyView();
    }

    /**
     * Handles the non-ETF channel. Type 113 replaces allOrders with a full snapshot, and type 121
     * applies a single change chosen by its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketOrderEvent(SocketOrderEvent event) {
        if (orderType == 1) {
            return;
        }
        final int type = event.getType();
        if (type == 113) {
            stopLoading();
            JsonArray params = new JsonArray();
            final String resp = event.getMsg();
            allOrders.clear();
            OrderQueryBean orderQueryBean = gson.fromJson(resp, OrderQueryBean.class);
            if (orderQueryBean.getResult() != null) {
                Map<String, OrderQueryEntity> dataWrapper = orderQueryBean.getResult();
                for (OrderQueryEntity orderQueryEntity : dataWrapper.values()) {
                    // Groups whose total is "0" are skipped; this also keeps the get(0) call below
                    // from reading an empty record list.
                    if ("0".equals(orderQueryEntity.getTotal())) {
                        continue;
                    }
                    allOrders.addAll(orderQueryEntity.getRecords());
                    params.add(orderQueryEntity.getRecords().get(0).getMarket());
                }
                // Sorts newest first by mtime parsed as a double, so a record with mtime 20.5
                // comes before one with 10.2.
                Collections.sort(allOrders, new Comparator<OrderQueryEntity.RecordsEntity>() {
                    @Override
                    public int compare(OrderQueryEntity.RecordsEntity o1, OrderQueryEntity.RecordsEntity o2) {
                        return Double.valueOf(o2.getMtime()).compareTo(Double.valueOf(o1.getMtime()));
                    }
                });
                applyPairFilter();
            }
        } else if (type == 121) {
            stopLoading();
            final String resp = event.getMsg();
            OrderUpdateBean orderUpdateBean = gson.fromJson(resp, OrderUpdateBean.class);
            int state = orderUpdateBean.getState();
            // State 1 inserts the order at the top, state 2 updates it in place or inserts it if
            // it is not yet present, and state 3 removes it by id; any other state changes
            // nothing.
            if (state == 1) {
                //新增
                allOrders.add(0, orderUpdateBean.getEntity());
                applyPairFilter();
            } else if (state == 2) {
                //更新
                OrderQueryEntity.RecordsEntity recordsEntity = orderUpdateBean.getEntity();
                boolean needAdd = true;
                for (OrderQueryEntity.RecordsEntity existEntity : allOrders) {
                    if (existEntity.getId().equals(recordsEntity.getId())) {
                        // The matching record is updated in place, so it keeps its position in the
                        // list.
                        existEntity.updateEntity(recordsEntity);
                        needAdd = false;
                        break;
                    }
                }
                //第一次展示，需要添加
                if (needAdd) {
                    allOrders.add(0, recordsEntity);
                }
                applyPairFilter();
            } else if (state == 3) {
                //删除
                OrderQueryEntity.RecordsEntity recordsEntity = orderUpdateBean.getEntity();
                // Uses the same monitor as the cancel removal in onSuccess.
                synchronized (this) {
                    Iterator<OrderQueryEntity.RecordsEntity> it = allOrders.iterator();
                    while (it.hasNext()) {
                        final OrderQueryEntity.RecordsEntity item = it.next();
                        if (item.getId().equals(recordsEntity.getId())) {
                            it.remove();
                            break;
                        }
                    }
                }
                applyPairFilter();
            }
        }
    }

    /**
     * Mirrors onSocketOrderEvent for orderType 1 and handles ETFOrderEvent instead; the two
     * handlers share the same logic, so a change to one should be made to the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onETFOrderEvent(ETFOrderEvent event) {
        if (orderType != 1) {
            return;
        }
        final int type = event.getType();
        if (type == 113) {
            stopLoading();
            JsonArray params = new JsonArray();
            final String resp = event.getMsg();
            allOrders.clear();
            OrderQueryBean orderQueryBean = gson.fromJson(resp, OrderQueryBean.class);
            if (orderQueryBean.getResult() != null) {
                Map<String, OrderQueryEntity> dataWrapper = orderQueryBean.getResult();
                for (OrderQueryEntity orderQueryEntity : dataWrapper.values()) {
                    // As in the other handler, skipping groups with a total of "0" keeps the
                    // get(0) call from reading an empty record list.
                    if ("0".equals(orderQueryEntity.getTotal())) {
                        continue;
                    }
                    allOrders.addAll(orderQueryEntity.getRecords());
                    params.add(orderQueryEntity.getRecords().get(0).getMarket());
                }
                // Newest mtime first, which matches the top-of-list inserts done for states 1 and
                // 2.
                Collections.sort(allOrders, new Comparator<OrderQueryEntity.RecordsEntity>() {
                    @Override
                    public int compare(OrderQueryEntity.RecordsEntity o1, OrderQueryEntity.RecordsEntity o2) {
                        return Double.valueOf(o2.getMtime()).compareTo(Double.valueOf(o1.getMtime()));
                    }
                });
                applyPairFilter();
            }
        } else if (type == 121) {
            stopLoading();
            final String resp = event.getMsg();
            OrderUpdateBean orderUpdateBean = gson.fromJson(resp, OrderUpdateBean.class);
            int state = orderUpdateBean.getState();
            if (state == 1) {
                //新增
                allOrders.add(0, orderUpdateBean.getEntity());
                applyPairFilter();
            } else if (state == 2) {
                //更新
                OrderQueryEntity.RecordsEntity recordsEntity = orderUpdateBean.getEntity();
                boolean needAdd = true;
                for (OrderQueryEntity.RecordsEntity existEntity : allOrders) {
                    if (existEntity.getId().equals(recordsEntity.getId())) {
                        existEntity.updateEntity(recordsEntity);
                        needAdd = false;
                        break;
                    }
                }
                //第一次展示，需要添加
                if (needAdd) {
                    allOrders.add(0, recordsEntity);
                }
                applyPairFilter();
            } else if (state == 3) {
                //删除
                OrderQueryEntity.RecordsEntity recordsEntity = orderUpdateBean.getEntity();
                // Shares its monitor with onSuccess, where cancelled orders are also removed from
                // allOrders.
                synchronized (this) {
                    Iterator<OrderQueryEntity.RecordsEntity> it = allOrders.iterator();
                    while (it.hasNext()) {
                        final OrderQueryEntity.RecordsEntity item = it.next();
                        if (item.getId().equals(recordsEntity.getId())) {
                            it.remove();
                            break;
                        }
                    }
                }
                applyPairFilter();
            }
        }
    }

    int orderFlag;
}
