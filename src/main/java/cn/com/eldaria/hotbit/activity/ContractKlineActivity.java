/*
 * Shows one contract's market data: a candlestick chart, a 12-row order book, the 12 latest deals
 * and today's price stats, all fed by socket messages. init sets up the views and sends the first
 * queries. Replies and pushes arrive on the main thread through EventBus in onSocketEvent, which
 * parses each type and updates the shared state (depthList, dealsList, klineAdapter,
 * contractConfig); after most query replies it also subscribes to that stream. The chart pages
 * backward from now using intervalSeconds, barCount, pageIndex and hasMore. Picking another
 * contract on the search screen reruns the queries through switchSymbol, and onDestroy
 * unsubscribes from all four streams.
 */
package cn.com.eldaria.hotbit.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.DepthQueryRVAdapter;
import cn.com.eldaria.hotbit.adapter.OrderQueryHistoryRVAdapter;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event;
import cn.com.eldaria.hotbit.android.bean.csocket.TodayQuery;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.socket.DepthUpdateBean;
import cn.com.eldaria.hotbit.android.bean.socket.KLineQueryBean;
import cn.com.eldaria.hotbit.android.ui.activity.SearchContractActivity;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.android.ui.widget.KLineMenuView;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.model.DealsQueryEntity;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.formatter.DateFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractKlineActivity extends BaseActivity {

    @BindView(R.id.tvTab1Price)
    TextView tvTab1Price;
    @BindView(R.id.flKlineChart)
    FrameLayout flKlineChart;
    @BindView(R.id.ll_layoutTab0)
    LinearLayout llLayoutTab0;
    @BindView(R.id.ll_layoutTab1)
    LinearLayout llLayoutTab1;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.rv_kLine)
    RecyclerView rvKLine;
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.klineScrollerView)
    NestedScrollView klineScrollerView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSellQuantity)
    TextView tvSellQuantity;
    @BindView(R.id.tvBuyQuantity)
    TextView tvBuyQuantity;
    @BindView(R.id.tvSumAmount)
    TextView tvSumAmount;
    @BindView(R.id.tvHistoryAmount)
    TextView tvHistoryAmount;
    @BindView(R.id.rv_orderHistory)
    RecyclerView rvOrderHistory;
    @BindView(R.id.tv_price)
    TextView tvPriceKline;
    @BindView(R.id.tv_24High)
    TextView tv24High;
    @BindView(R.id.tv_24Low)
    TextView tv24Low;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_xjPrice)
    TextView tvxjPriceKline;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.kLineMenuView)
    KLineMenuView kLineMenuView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.kLineChartView)
    KLineChartView kLineChartView;
    /**
     * Market code of the contract on screen. It starts empty and is set from the "symbol_code"
     * extra in init or by switchSymbol. Every query and subscription sends it as its first
     * parameter, and updateToday uses it to drop data for other markets.
     */
    private String symbolCode = "";

    private DepthQueryRVAdapter depthAdapter;
    /**
     * Order-book rows the depth adapter shows. Both depth update methods clear and rebuild it in
     * place, and updateDepthIncremental also reads its current rows to merge a partial push.
     */
    private List<DepthQueryEntity.DataEntity> depthList;


    private OrderQueryHistoryRVAdapter orderHistoryAdapter;
    /**
     * Recent deals, newest first, at most 12 once updateDeals has run. Trimming replaces it with a
     * new list, so the adapter is always handed the current reference afterwards.
     */
    private List<DealsQueryEntity.ResultEntity> dealsList;

    private LoadingDialog loadingDialog;
    /**
     * Price decimals taken from the contract config. It stays 0 until refreshContractInfo finds a
     * config, and it feeds both depth requests and every depth row's count.
     */
    private int pricePrecision;
    /**
     * Cached config for symbolCode, reloaded by refreshContractInfo. It is null when the cache has
     * no entry, and then the price header and the deal price info are left unchanged.
     */
    private ContractConfig contractConfig;


    /**
     * Sizes the chart container to the screen height left after the status bar, the measured
     * header and a fixed 155dp. Example: a 2400px screen with an 80px status bar and a 600px
     * header, at density 3 (155dp = 465px), gives 2400 - 80 - 600 - 465 = 1255px. The header must
     * already be measured, so this is reached through scheduleChartLayout.
     */
    private void adjustChartHeight() {
        if (headerContainer != null) {
            int headerHeight = headerContainer.getMeasuredHeight();
            int remainingHeight = CommonUtils.getScreenHeight(this) - CommonUtils.getStatusBarHeight(this) - headerHeight - CommonUtils.dpToPx(this, 155f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, remainingHeight);
            flKlineChart.setLayoutParams(params);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Posting to the header's message queue defers the height calculation until after layout, when
     * getMeasuredHeight returns the real height instead of 0.
     */
    private void scheduleChartLayout() {
        headerContainer.post(() -> adjustChartHeight());
    }

    /**
     * Connects the interval menu, the chart adapter, the saved indicator choices, touch handling
     * with the outer scroll view, and paging of older bars. tabTitles must already be filled,
     * which is why init builds that list before calling this.
     */
    private void initChart() {
        kLineMenuView.setData(tabTitles);

        // Menu positions map to bar lengths: 0 is 60s, 1 is 15 min (900s), 2 is 1 hour (3600s), 3
        // is 4 hours (14400s) and 4 is 1 day (86400s). Each choice resets the "more" label to its
        // neutral look, since any interval picked in the popup is no longer active, and reloads
        // the chart from empty.
        kLineMenuView.setOnTabSelectListener(new KLineMenuView.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        intervalSeconds = 60;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        reloadKLineData();
                        break;
                    case 1:
                        intervalSeconds = 60 * 15;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        reloadKLineData();
                        break;
                    case 2:
                        intervalSeconds = 60 * 60;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        reloadKLineData();
                        break;
                    case 3:
                        intervalSeconds = 60 * 60 * 4;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        reloadKLineData();
                        break;
                    case 4:
                        intervalSeconds = 60 * 60 * 24;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        reloadKLineData();
                        break;
                }
                // Only position 0 passes true, so the first tab uses the chart's line drawing and
                // the other tabs do not. This line also runs for a position outside 0..4.
                kLineChartView.setMainDrawLine(position == 0);
            }
        });
        // The adapter holds the bars. The 4009 and 4108 branches of onSocketEvent fill it, and
        // loadMoreKLine reads its first item.
        klineAdapter = new KLineChartAdapter();
        kLineChartView.setAdapter(klineAdapter);
        kLineChartView.setDateTimeFormatter(new DateFormatter());
        kLineChartView.setGridRows(5);
        kLineChartView.setGridColumns(4);
        kLineChartView.setSelectedYLineColor(getResources().getColor(R.color.chart_sel_y_color));
        kLineChartView.setSelectedYLineWidth(getResources().getDimension(R.dimen.kline_6dp));

        // The main overlay comes from the saved "mainIndex" preference, which defaults to "MA".
        // Any other value, including the empty string that the close option in showIndexMenu
        // stores, hides the overlay.
        String mode1 = AppPrefs.getSharedInstance().getString2("mainIndex", "MA");
        if ("MA".equals(mode1)) {
            kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.MA);
        } else if ("BOLL".equals(mode1)) {
            kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.BOLL);
        } else {
            kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.NONE);
        }


        // The sub-chart comes from "secondIndex" (default "MACD"): MACD, KDJ, RSI and WR map to
        // child indexes 0 to 3. An empty value, stored by the close option in showIndexMenu, hides
        // the sub-chart, and an unknown non-empty value changes nothing.
        String value = AppPrefs.getSharedInstance().getString2("secondIndex", "MACD");


        if (!TextUtils.isEmpty(value)) {
            if ("MACD".equals(value)) {
                kLineChartView.setChildDraw(0);
            } else if ("KDJ".equals(value)) {
                kLineChartView.setChildDraw(1);
            } else if ("RSI".equals(value)) {
                kLineChartView.setChildDraw(2);
            } else if ("WR".equals(value)) {
                kLineChartView.setChildDraw(3);
            }
        } else {
            kLineChartView.hideChildDraw();
        }

        // Decides whether a drag goes to the chart or to the outer NestedScrollView. On a move, if
        // the horizontal distance plus 3px is larger than the vertical distance, or a long press
        // is active, the scroll view is told not to intercept, so the chart can pan. Example: dx
        // 10, dy 12 gives 13 > 12 and the chart keeps the drag, while dx 2, dy 20 lets the page
        // scroll. Returning false means the chart still handles every event itself.
        kLineChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (klineScrollerView != null) {
                            if (Math.abs(event.getX() - touchDownX) + 3.0 > Math.abs(event.getY() - touchDownY) || kLineChartView.isLongPress()) {
                                klineScrollerView.requestDisallowInterceptTouchEvent(true);
                            } else {
                                klineScrollerView.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                    // Up and cancel give interception back to the scroll view, so the next gesture
                    // starts without restriction.
                    case MotionEvent.ACTION_UP:
                        touchDownX = 0;
                        touchDownY = 0;
                        if (klineScrollerView != null) {
                            klineScrollerView.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (klineScrollerView != null) {
                            klineScrollerView.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }

                return false;
            }

        });

        // When the chart reaches its oldest bar it asks for more. pageIndex is raised before
        // loadMoreKLine runs, so the request is anchored before the oldest loaded bar. hasMore is
        // reset by loadKLineData and set only by a 4009 reply.
        kLineChartView.setRefreshListener(new KLineChartView.KChartRefreshListener() {
            @Override
            public void onLoadMoreBegin(KLineChartView chart) {
                LogUtils.log("kline_onLoadMoreBegin");
                if (hasMore) {
                    pageIndex++;
                    loadMoreKLine();
                }
            }

        });

        // Selects the fourth menu entry, which the listener above maps to 4-hour bars.
        kLineMenuView.selectTab(3);
    }

    /**
     * Where the current touch on the chart began; the move check measures against it, and
     * ACTION_UP zeroes it.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * Both lists use a LinearLayoutManager whose onLayoutChildren catches and logs any exception,
     * so a layout failure is written to the log instead of ending the activity. Nested scrolling
     * is turned off so the lists move with the outer scroll view. Each adapter gets the shared
     * empty-tips layout and a starting list that later updates change or replace.
     */
    private void initRecyclerViews() {
        rvKLine.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("tradeapp", "ContractDetailsActivity中rvKLineAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        rvKLine.setNestedScrollingEnabled(false);
        depthAdapter = new DepthQueryRVAdapter(this, false);
        depthAdapter.setEmptyView(R.layout.empty_tips);
        depthAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        rvKLine.setAdapter(depthAdapter);
        depthList = new ArrayList<>();
        depthAdapter.setData(depthList);

        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("tradeapp", "ContractDetailsActivity中rvOrderHistoryAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        rvOrderHistory.setNestedScrollingEnabled(false);
        orderHistoryAdapter = new OrderQueryHistoryRVAdapter(this, false);
        orderHistoryAdapter.setEmptyView(R.layout.empty_tips);
        orderHistoryAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        rvOrderHistory.setAdapter(orderHistoryAdapter);
        dealsList = new ArrayList<>(12);
        orderHistoryAdapter.setData(dealsList);
    }

    /**
     * Reload that empties the chart first. It is used when the interval changes, and when a live
     * push arrives while no bars are loaded.
     */
    private void reloadKLineData() {
        loadKLineData(true);
    }

    /**
     * Tab 0 shows the first section and tab 1 the second, and each hides the other. Any other
     * position leaves visibility as it was.
     */
    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int nowTab = tabLayout.getSelectedTabPosition();
                switch (nowTab) {
                    case 0:
                        llLayoutTab0.setVisibility(View.VISIBLE);
                        llLayoutTab1.setVisibility(View.GONE);
                        break;
                    case 1:
                        llLayoutTab0.setVisibility(View.GONE);
                        llLayoutTab1.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Seconds per bar. It is sent with every kline query and subscription and decides how bar
     * times are formatted. It is 3600 until the interval menu changes it.
     */
    private int intervalSeconds = 60 * 60;
    /**
     * Bars per page: each query spans intervalSeconds * barCount seconds, for example 3600 * 300 =
     * 1,080,000. Even the weekly 604800 * 300 = 181,440,000 stays inside int range.
     */
    private int barCount = 300;
    /**
     * Page of history loaded so far. It is 1 after a fresh load and is raised by onLoadMoreBegin.
     * A 4009 reply replaces all bars on page 1 and adds older bars in front otherwise.
     */
    private int pageIndex = 1;
    private long queryStartTime;
    private long queryEndTime;
    /**
     * Whether the last reply filled its page, meaning older bars may still exist. It gates
     * onLoadMoreBegin.
     */
    private boolean hasMore = false;

    /**
     * Starts a fresh page-1 kline query that ends now and spans barCount bars, so with 1-hour bars
     * the start is 1,080,000 seconds before now. With isClearHistory true the chart is emptied at
     * once. With false, as on network recovery, the old bars stay visible until the reply replaces
     * them, because pageIndex is 1 in both cases.
     */
    private void loadKLineData(boolean isClearHistory) {
        if (klineAdapter != null && isClearHistory) {
            klineAdapter.resetData(new ArrayList<>(0));
        }
        pageIndex = 1;
        hasMore = false;
        queryEndTime = System.currentTimeMillis() / 1000;
        queryStartTime = queryEndTime - intervalSeconds * barCount;
        kLineChartView.justShowLoading();

        //设置精度
        try {
            // The chart library formats every value with one static precision, so it is set to
            // this contract's price precision. Any failure, including a missing config, falls back
            // to 6 decimals.
            if (contractConfig == null) {
                contractConfig = ContractCache.contractConfigMap.get(symbolCode);
            }
            com.github.fujianlian.klinechart.formatter.ValueFormatter.precision = contractConfig.getPrec_price();
        } catch (Exception e) {
            LogUtils.log("ContractDetailsActivity-klineLoadData,获取精度报错" + e.getMessage());
            com.github.fujianlian.klinechart.formatter.ValueFormatter.precision = 6;
        }


        // Moves the starting scroll position back by a fifth of the chart width.
        kLineChartView.setScrollX(-kLineChartView.getChartWidth() / 5);
        JsonArray request = new JsonArray();
        request.add(symbolCode);
        request.add(queryStartTime);
        request.add(queryEndTime);
        request.add(intervalSeconds);
        // sendBean reports whether the message went out. If it did not, the loading state shown
        // above is ended here instead of waiting for a reply.
        boolean sent = WebSocketManager.getInstance().sendBean(new SocketBean("ckline.query", request, 4009));
        if (!sent) {
            kLineChartView.refreshComplete();
        }
    }

    /**
     * Requests the barCount bars that end one second before the oldest loaded bar, whose ts is a
     * Unix-seconds string, so that bar is not fetched again. Example: oldest ts 5,000,000 with
     * 1-hour bars gives end 4,999,999 and start 3,919,999. It is called only from onLoadMoreBegin
     * after pageIndex++, and the reply is added in front of the existing bars.
     */
    private void loadMoreKLine() {
        queryEndTime = System.currentTimeMillis() / 1000;
        if (pageIndex == 1) {
            queryEndTime = System.currentTimeMillis() / 1000;
        } else {
            queryEndTime = Long.parseLong(((com.github.fujianlian.klinechart.KLineEntity) klineAdapter.getItem(0)).ts) - 1;
        }
        queryStartTime = queryEndTime - intervalSeconds * barCount;
        kLineChartView.justShowLoading();
        JsonArray request = new JsonArray();
        request.add(symbolCode);
        request.add(queryStartTime);
        request.add(queryEndTime);
        request.add(intervalSeconds);
        boolean sent = WebSocketManager.getInstance().sendBean(new SocketBean("ckline.query", request, 4009));
        if (!sent) {
            kLineChartView.refreshComplete();
        }
    }

    /**
     * Moves the screen to another contract; an empty code, or the code already shown, is ignored.
     * refreshContractInfo runs first so that pricePrecision and the labels belong to the new
     * contract before requestDepth sends that precision. The deals are cleared at once, the chart
     * is emptied and reloaded, and today's stats are requested; each reply then subscribes for the
     * new symbol.
     */
    private void switchSymbol(String newSymbol) {
        if (TextUtils.isEmpty(newSymbol) || symbolCode.equals(newSymbol)) {
            return;
        }
        symbolCode = newSymbol;
        refreshContractInfo();

        requestDeals(true);

        //2.请求k线数据 分为初次请求和初次订阅两步
        loadKLineData(true);

        //4.查询深度数据
        requestDepth();

        //5.今日只读数据
        requestToday();

    }

    /**
     * Applies a deals message. Pushed deals (isUpdate) come from getData and go in front of the
     * list; a query reply comes from getResult and replaces the list. Example: 10 shown plus 5
     * pushed makes 15, and the trim below keeps the first 12 and drops the 3 oldest.
     */
    private void updateDeals(boolean isUpdate, String msg) {
        DealsQueryEntity entity = gson.fromJson(msg, DealsQueryEntity.class);
        if (dealsList == null) {
            dealsList = new ArrayList<>(12);
        }
        if (isUpdate) {
            dealsList.addAll(0, entity.getData());
        } else {
            dealsList.clear();
            if (entity.getResult() != null) {
                dealsList.addAll(entity.getResult());
            }
        }
        // Only the 12 newest deals are kept, matching the count asked for in requestDeals. They are
        // copied out of the subList view into a new list.
        if (dealsList.size() > 12) {
            dealsList = new ArrayList<>(dealsList.subList(0, 12));
        }

        // Price info is applied only when contractConfig is set. Its last price is a string parsed as a double.
        if (contractConfig != null) {
            orderHistoryAdapter.setLastPrice(Double.parseDouble(contractConfig.getLast()));
            orderHistoryAdapter.setContractValue(contractConfig.getContract_value());
        }
        orderHistoryAdapter.setData(dealsList);
    }


    /**
     * Loads this symbol's config from ContractCache and relabels the screen. Quantities get a unit
     * from a string resource when ContractFragment.sEnabled is set, and the contract's own symbol
     * otherwise. With no cache entry it returns before changing anything, leaving contractConfig
     * null and pricePrecision as it was. updatePriceInfo runs last so the header shows the newly
     * loaded config.
     */
    private void refreshContractInfo() {
        contractConfig = ContractCache.contractConfigMap.get(symbolCode);
        if (contractConfig == null) {
            return;
        }
        String tempLang;
        if (ContractFragment.sEnabled) {
            tempLang = "(" + getString(R.string.contract_021) + ")";
        } else {
            tempLang = "(" + contractConfig.getContract_symbol() + ")";
        }
        tvSellQuantity.setText(getString(R.string.contract_059) + tempLang);
        tvBuyQuantity.setText(getString(R.string.contract_059) + tempLang);
        tvPrice.setText(getString(R.string.deal_003) + "(USD)");
        tvHistoryAmount.setText(getString(R.string.deal_009) + tempLang);
        tv_quantity.setText(getString(R.string.deal_031) + tempLang);

        pricePrecision = contractConfig.getPrec_price();
        title.setText(contractConfig.getSymbol() + getString(R.string.contract_001));
        if (orderHistoryAdapter != null) {
            orderHistoryAdapter.setLastPrice(Double.parseDouble(contractConfig.getLast()));
            orderHistoryAdapter.setContractValue(contractConfig.getContract_value());
        }
        updatePriceInfo();

    }

    /**
     * Dims the whole window to 40% opacity while the contract search is open; onActivityResult
     * restores full opacity.
     */
    private void setWindowDim(boolean onoff) {
        if (onoff) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Each call creates a new dialog and keeps only the latest one in loadingDialog, which
     * dismissLoading closes.
     */
    private void showLoading() {
        loadingDialog = LoadingDialog.newEmptyInstance();
        loadingDialog.showDialog(getFragmentManager());
    }

    /**
     * Bars drawn by the chart. It is created in initChart, so the socket handlers that use it rely
     * on initChart having run.
     */
    KLineChartAdapter klineAdapter;

    /**
     * Popup with intervals the tab menu lacks: 1 min (60s), 5 min (300s), 30 min (1800s) and 1
     * week (604800s). A choice shows its label on tvMore in green, clears the tab menu's selection
     * with -1, reloads the chart and closes the popup. Picking a menu tab later resets tvMore.
     */
    private void showTimeMenu() {
        View barView = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_more, null);
        final PopupWindow popupWindow = new PopupWindow(barView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(tvMore);

        barView.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMore.setText(R.string.nba_035);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);

                intervalSeconds = 60 * 1;
                reloadKLineData();
                popupWindow.dismiss();
            }
        });

        barView.findViewById(R.id.tv_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMore.setText(R.string.nba_036);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);

                intervalSeconds = 60 * 5;
                reloadKLineData();
                popupWindow.dismiss();
            }
        });

        barView.findViewById(R.id.tv_30).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMore.setText(R.string.nba_037);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);

                intervalSeconds = 60 * 30;
                reloadKLineData();
                popupWindow.dismiss();
            }
        });

        barView.findViewById(R.id.tv_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMore.setText(R.string.nba_038);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);

                intervalSeconds = 60 * 60 * 24 * 7;
                reloadKLineData();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Queries the 12 latest deals with id 4008. The 4008 branch of onSocketEvent replaces the list
     * with the reply and then subscribes for pushes. clearOld empties the shown list at once,
     * which switchSymbol and init use; network recovery passes false.
     */
    private void requestDeals(boolean clearOld) {
        if (clearOld && dealsList != null && orderHistoryAdapter != null) {
            dealsList.clear();
            orderHistoryAdapter.setData(dealsList);
        }
        JsonArray requestParams = new JsonArray();
        requestParams.add(symbolCode);  //市场
        requestParams.add(12);  //条数
        requestParams.add(1);
        SocketBean pendingSocketBean = new SocketBean("cdeals.query", requestParams, 4008);
        WebSocketManager.getInstance().sendBean(pendingSocketBean);
    }

    /**
     * Queries 12 order-book levels with id 4006 and passes a precision argument that
     * CommonUtils.formatIntCount derives from pricePrecision. pricePrecision must already be set,
     * which is why callers refresh the contract info first.
     */
    private void requestDepth() {
        JsonArray requestParams = new JsonArray();
        requestParams.add(symbolCode);  //市场
        requestParams.add(12);  //深度
        requestParams.add(CommonUtils.formatIntCount(pricePrecision));  //价格精度
        SocketBean pendingSocketBean = new SocketBean("cdepth.query", requestParams, 4006);
        WebSocketManager.getInstance().sendBean(pendingSocketBean);
    }

    /**
     * Queries today's stats with id 4014. The reply is applied by updateToday and followed by a
     * subscription.
     */
    private void requestToday() {
        JsonArray requestParams = new JsonArray();
        requestParams.add(symbolCode);  //市场
        SocketBean pendingSocketBean = new SocketBean("ctoday.query", requestParams, 4014);
        WebSocketManager.getInstance().sendBean(pendingSocketBean);
    }

    /**
     * Fills the header from contractConfig, whose prices are decimal strings parsed here. The
     * change percentage is computed only when open is above 0, so a zero open leaves the previous
     * percentage and colours in place.
     */
    private void updatePriceInfo() {
        if (contractConfig == null) {
            return;
        }
        //1.刷新今日价格
        double lastDouble = Double.parseDouble(contractConfig.getLast());
        double openDouble = Double.parseDouble(contractConfig.getOpen());

        double riseRate;
        // Example: open 100 and last 103.5 give (103.5 - 100) / 100 * 100 = 3.5, shown in the buy
        // colour with a plus sign and 2 decimals. Last 98 gives -2 in the sell colour. A change of
        // exactly 0 counts as a rise.
        if (Double.compare(openDouble, 0) > 0) {
            riseRate = (lastDouble - openDouble) / openDouble * 100;
            if (Double.compare(riseRate, 0) >= 0) {
                tvPriceKline.setTextColor(getResources().getColor(R.color.colorBuy));
                tvZf.setTextColor(getResources().getColor(R.color.colorBuy));
                tvZf.setText("+" + CommonUtils.formatFixedNumber(riseRate, 2).replace("-", "") + "%");
            } else {
                tvPriceKline.setTextColor(getResources().getColor(R.color.colorSell));
                tvZf.setTextColor(getResources().getColor(R.color.colorSell));
                tvZf.setText(CommonUtils.formatFixedNumber(riseRate, 2) + "%");
            }
        }
        tv24High.setText(contractConfig.getHigh());
        tv24Low.setText(contractConfig.getLow());

        tvPriceKline.setText(contractConfig.getLast());
        tvxjPriceKline.setText(MarketUtils.formatEquivalentEight(Double.parseDouble(contractConfig.getLast())));

        // A position string of exactly "0" skips the position and volume lines, which keep what
        // they showed before.
        if (!"0".equals(contractConfig.getTposition())) {
            // When sEnabled is set, the contract counts are shown as they are. Otherwise position
            // and volume are converted to the coin as count * contract_value / last. Example: 5000
            // contracts of value 1 at a last price of 50000 give 5000 * 1 / 50000 = 0.1, printed
            // with 4 decimals.
            if (ContractFragment.sEnabled) {
                tvSumAmount.setText(getString(R.string.contract_129) + "(" + getString(R.string.contract_021) + "):" + contractConfig.getTposition());
                tvVolume.setText(contractConfig.getVolume());
            } else {
                //持仓
                double bb = Double.parseDouble(contractConfig.getTposition())
                        * contractConfig.getContract_value() / Double.parseDouble(contractConfig.getLast());
                tvSumAmount.setText(getString(R.string.contract_129) + "(" + contractConfig.getContract_symbol() + "):" + CommonUtils.formatPlainNumber(bb, 4));

                //成交量
                double dd = Double.parseDouble(contractConfig.getVolume())
                        * contractConfig.getContract_value() / Double.parseDouble(contractConfig.getLast());
                tvVolume.setText(CommonUtils.formatPlainNumber(dd, 4));
            }

        }
    }

    /**
     * Merges today's stats into the cached config and redraws the header only when they belong to
     * the symbol on screen, so a reply for a previous symbol is dropped. CMessage2Event(3008) is
     * posted whether the market matched or not.
     */
    private void updateToday(TodayQuery.ResultBean params) {
        if (symbolCode.equals(params.getMarket())) {
            if (contractConfig != null) {
                contractConfig.refreshToday(params);
                updatePriceInfo();
            }
        }
        EventBus.getDefault().post(new CMessage2Event(3008));
    }

    /**
     * Rebuilds depthList from a full snapshot and always produces exactly 12 rows; levels past the
     * 12th are ignored, and a row past the end of one side leaves that side empty. Each side
     * stores a running total of quantities (index 1 of a level) in its rows. Each total is then
     * divided by that side's sum over the 12 rows to give the fill rate. Example: ask quantities
     * 2, 3 and 5 give sums 2, 5 and 10 and rates 0.2, 0.5 and 1.0.
     */
    private void updateDepthFull(List<List<String>> asks, List<List<String>> bids) {
        int asksSize = asks.size();
        int bidsSize = bids.size();
        int maxCount = Math.max(asksSize, bidsSize);

        //依次赋值
        depthList.clear();
        double asksSumTemp = 0;
        double bidSumTemp = 0;
        for (int i = 0; i < 12; i++) {
            DepthQueryEntity.DataEntity item = new DepthQueryEntity.DataEntity();
            item.setCount(pricePrecision);

            if (asks.size() > i) {
                asksSumTemp += Double.valueOf(asks.get(i).get(1));
                item.setAsks(asks.get(i));
                item.setAsksSum(asksSumTemp);
            }
            if (bids.size() > i) {
                bidSumTemp += Double.valueOf(bids.get(i).get(1));
                item.setBids(bids.get(i));
                item.setBidSum(bidSumTemp);
            }
            depthList.add(item);
        }


        //最后计算总数量占比
        for (DepthQueryEntity.DataEntity bean : depthList) {
            double asksSum = bean.getAsksSum();
            double bidSum = bean.getBidSum();
            // A zero sum marks a row with no quantity on that side, so its rate is left unset.
            // This also avoids dividing by a zero total.
            if (asksSum != 0) {
                bean.setAsksRate(asksSum / asksSumTemp);
            }
            if (bidSum != 0) {
                bean.setBidRate(bidSum / bidSumTemp);
            }
        }


        // The adapter update goes through runOnUiThread; on the main thread, where onSocketEvent
        // calls this method, it runs at once. contractConfig must be non-null here because its
        // last price is parsed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                depthAdapter.setLastPrice(Double.parseDouble(contractConfig.getLast()));
                depthAdapter.setContractValue(contractConfig.getContract_value());
                depthAdapter.setData(depthList);
            }
        });
    }

    /**
     * Applies a partial depth push on top of the rows now shown. The push's price-to-quantity maps
     * take precedence, and each shown level whose price the push leaves out is copied in. Levels
     * with quantity "0" are then removed, and up to 12 levels per side are written back with
     * running totals and rates, as in updateDepthFull. Example: shown asks 100→2 and 101→3 with a
     * push of 101→0 and 102→4 merge to 100→2, 101→0, 102→4, and dropping the zero leaves 100 and
     * 102.
     */
    private void updateDepthIncremental(DepthUpdateBean bean) {
        //1.先将数据转换成map，存储asks和bids
        Map<String, String> asksAllMapTemp = bean.getAsksMap();
        Map<String, String> bidsAllMapTemp = bean.getBidsMap();

        for (DepthQueryEntity.DataEntity itemTemp : depthList) {
            List<String> asksTemp = itemTemp.getAsks();
            if (asksTemp != null && TextUtils.isEmpty(asksAllMapTemp.get(asksTemp.get(0)))) {
                asksAllMapTemp.put(asksTemp.get(0), asksTemp.get(1));
            }
            List<String> bidsTemp = itemTemp.getBids();
            if (bidsTemp != null && TextUtils.isEmpty(bidsAllMapTemp.get(bidsTemp.get(0)))) {
                bidsAllMapTemp.put(bidsTemp.get(0), bidsTemp.get(1));
            }
        }

        //2.去除打包中的数量为0的数据项
        Iterator<Map.Entry<String, String>> iterator = asksAllMapTemp.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if ("0".equals(entry.getValue())) {
                iterator.remove();
            }
        }
        iterator = bidsAllMapTemp.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if ("0".equals(entry.getValue())) {
                iterator.remove();
            }
        }

        //取出key值，进行排序
        List<String> asksKeyList = new ArrayList<>(asksAllMapTemp.keySet());
        // Prices are compared as numbers rather than strings, so "9.5" sorts before "10". Asks go
        // lowest first and bids (below) highest first, which puts the best price of each side on
        // the first row.
        Collections.sort(asksKeyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Double.valueOf(o1).compareTo(Double.valueOf(o2));
            }
        });

        List<String> bidsKeyList = new ArrayList<>(bidsAllMapTemp.keySet());
        Collections.sort(bidsKeyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Double.valueOf(o2).compareTo(Double.valueOf(o1));
            }
        });

        int asksAllSize = asksKeyList.size();
        int bidsAllSize = bidsKeyList.size();

        //依次赋值
        depthList.clear();
        int maxCount = Math.max(asksAllSize, bidsAllSize);
        double asksSumTemp = 0;
        double bidSumTemp = 0;
        for (int i = 0; i < 12; i++) {
            DepthQueryEntity.DataEntity item = new DepthQueryEntity.DataEntity();
            item.setCount(pricePrecision);

            if (asksAllSize > i) {
                //1.取key
                String key = asksKeyList.get(i);
                //2.根据条件从map中取数据
                String value = asksAllMapTemp.get(key);
                //3.根据数据转换格式
                List<String> asksTemp = new ArrayList<>(2);
                //4.求和，计算委托总量
                asksSumTemp += Double.valueOf(value);

                asksTemp.add(key);
                asksTemp.add(value);
                item.setAsks(asksTemp);
                item.setAsksSum(asksSumTemp);
            }
            if (bidsAllSize > i) {
                //1.取key
                String key = bidsKeyList.get(i);
                //2.根据条件从map中取数据
                String value = bidsAllMapTemp.get(key);
                //3.根据数据转换格式
                List<String> bidsTemp = new ArrayList<>(2);
                //4.求和，计算委托总量
                bidSumTemp += Double.valueOf(value);

                bidsTemp.add(key);
                bidsTemp.add(value);
                item.setBids(bidsTemp);
                item.setBidSum(bidSumTemp);
            }
            // Unlike the full snapshot, a row is kept only when at least one side has a level, so
            // fewer than 12 rows can result.
            if (item.getAsks() != null || item.getBids() != null) {
                depthList.add(item);
            }
        }


        //最后计算总数量占比
        for (DepthQueryEntity.DataEntity item : depthList) {
            double asksSum = item.getAsksSum();
            double bidSum = item.getBidSum();
            if (asksSum != 0) {
                item.setAsksRate(asksSum / asksSumTemp);
            }
            if (bidSum != 0) {
                item.setBidRate(bidSum / bidSumTemp);
            }
        }


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                depthAdapter.setLastPrice(Double.parseDouble(contractConfig.getLast()));
                depthAdapter.setContractValue(contractConfig.getContract_value());
                depthAdapter.setData(depthList);
            }
        });
    }

    /**
     * Sets up the screen for the contract named by the "symbol_code" extra. The order matters:
     * tabTitles comes before initChart, which gives them to the menu; the lists come before
     * refreshContractInfo, which configures the deals adapter; and refreshContractInfo comes
     * before requestDepth, which sends pricePrecision. The deals, depth and today queries are sent
     * directly here; no kline query is.
     */
    @Override
    protected void init() {
        symbolCode = getIntent().getStringExtra("symbol_code");

        tabTitles = Arrays.asList(getResources().getString(R.string.nba_045),
                getResources().getString(R.string.nba_005),
                getResources().getString(R.string.nba_006),
                getResources().getString(R.string.nba_007),
                getResources().getString(R.string.nba_008)
        );
        tvTab1Price.setText(getString(R.string.deal_003) + "(USD)");
        //2.初始化当前币种的历史委托列表
        initRecyclerViews();

        //3.初始化k线图
        initChart();
        initTabLayout();
        scheduleChartLayout();

        //4.刷新合约信息，包括界面切换币种时，也有调用
        refreshContractInfo();

        //5.请求成交记录数据
        requestDeals(true);

        //6.请求深度数据
        requestDepth();

        //7.今日只读数据
        requestToday();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_kline;
    }

    /**
     * Any return from the search screen, even a cancel, re-enables the title click and removes the
     * dim. Only an OK result for request 11112 that carries data switches to the chosen symbol,
     * and switchSymbol still ignores an empty or unchanged code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        searchOpened = false;
        setWindowDim(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 11112 && data != null) {
            String symbolCode = data.getStringExtra("symbol_code");
            switchSymbol(symbolCode);
        }
    }


    private int lifecycleState = 0;

    /**
     * Sends unsubscribe messages with empty parameter lists for the kline, deals, depth and today
     * streams that onSocketEvent subscribed to, before the base class teardown runs.
     */
    @Override
    protected void onDestroy() {
        lifecycleState = 4;

        //k线图取消订阅
        JsonArray requestParams2 = new JsonArray();
        SocketBean klineSocketBean = new SocketBean("ckline.unsubscribe", requestParams2, 4109);
        WebSocketManager.getInstance().sendBean(klineSocketBean);

        //成交记录 取消订阅
        JsonArray requestParams1 = new JsonArray();
        SocketBean dealsSocketBean = new SocketBean("cdeals.unsubscribe", requestParams1, 4124);
        WebSocketManager.getInstance().sendBean(dealsSocketBean);

        //深度 取消订阅
        JsonArray requestParams4 = new JsonArray();
        SocketBean depthSocketBean = new SocketBean("cdepth.unsubscribe", requestParams4, 4112);
        WebSocketManager.getInstance().sendBean(depthSocketBean);

        //今日行情 取消订阅
        JsonArray requestParams3 = new JsonArray();
        SocketBean todaySocketBean = new SocketBean("ctoday.unsubscribe", requestParams3, 4130);
        WebSocketManager.getInstance().sendBean(todaySocketBean);
        super.onDestroy();
    }

    /**
     * On type 200 every stream is queried again. The current chart and deals stay on screen
     * (false) until the replies replace them, and each reply re-subscribes through onSocketEvent.
     * Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        switch (event.getType()) {
            case 200:
                //2.请求k线数据 分为初次请求和初次订阅两步
                loadKLineData(false);
                //3.查询深度数据
                requestDepth();
                requestDeals(false);

                //5.今日行情
                requestToday();

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd("contractTradeKline_" + symbolCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("contractTradeKline_" + symbolCode);
    }

    /**
     * Routes socket replies and pushes by type. The query types match the ids the request methods
     * send (4008 deals, 4006 depth, 4009 kline, 4014 today). After a query reply the handler
     * subscribes to that stream, though for kline only on page 1. The push types 4123, 4111, 4108
     * and 4129 then keep the screen current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(CSocket2Event event) {
        switch (event.getType()) {
            // The deals subscription is sent after the first list is shown, so the pushes handled
            // under 4123 are added in front of a filled list.
            case 4008:
                updateDeals(false, event.getMsg());
                JsonArray params = new JsonArray();
                params.add(symbolCode);
                SocketBean socketBean2 = new SocketBean("cdeals.subscribe", params, 4122);
                WebSocketManager.getInstance().sendBean(socketBean2);
                break;
            case 4123:
                updateDeals(true, event.getMsg());
                break;
            // A depth push carries either a complete book, which replaces the rows, or changes
            // that are merged into the current rows.
            case 4111:
                //合约深度
                DepthUpdateBean depthUpdateBean = gson.fromJson(event.getMsg(), DepthUpdateBean.class);
                if (depthUpdateBean.isComplete()) {
                    updateDepthFull(depthUpdateBean.getAsks(), depthUpdateBean.getBids());
                } else {
                    updateDepthIncremental(depthUpdateBean);
                }
                break;
            // The depth subscription asks for 20 levels while the query asked for 12. Both update
            // methods still cap the shown book at 12 rows per side.
            case 4006:
                DepthQueryEntity depthQueryEntity = gson.fromJson(event.getMsg(), DepthQueryEntity.class);
                if (depthQueryEntity.getResult() != null) {
                    DepthQueryEntity.ResultEntity resultEntity = depthQueryEntity.getResult();
                    updateDepthFull(resultEntity.getAsks(), resultEntity.getBids());
                }
                JsonArray params2 = new JsonArray();
                params2.add(symbolCode);
                params2.add(20);
                params2.add(CommonUtils.formatIntCount(pricePrecision));
                SocketBean socketBean = new SocketBean("cdepth.subscribe", params2, 4110);
                WebSocketManager.getInstance().sendBean(socketBean);
                break;
            // Kline query reply. A row needs exactly 8 fields or it is skipped; fields 0 to 5 are
            // time in Unix seconds, open, close, high, low and volume. Bars of one day or longer
            // are labelled with DateUtils.dateFormat, and shorter ones with "MM-dd HH:mm".
            case 4009:
                KLineQueryBean kLineQueryBean = gson.fromJson(event.getMsg(), KLineQueryBean.class);

                if (kLineQueryBean.getResult() != null) {
                    List<com.github.fujianlian.klinechart.KLineEntity> datas = new ArrayList<>();
                    for (List<String> item : kLineQueryBean.getResult()) {
                        if (item.size() != 8) {
                            continue;
                        }

                        com.github.fujianlian.klinechart.KLineEntity entity = new com.github.fujianlian.klinechart.KLineEntity();
                        String timeTemp = item.get(0);
                        entity.ts = timeTemp;
                        if (intervalSeconds >= 60 * 60 * 24) {
                            entity.Date = DateUtils.formatUnixSeconds(timeTemp, DateUtils.dateFormat);
                        } else {
                            entity.Date = DateUtils.formatUnixSeconds(timeTemp, "MM-dd HH:mm");
                        }

                        entity.Open = Float.parseFloat(item.get(1));
                        entity.Close = Float.parseFloat(item.get(2));
                        entity.High = Float.parseFloat(item.get(3));
                        entity.Low = Float.parseFloat(item.get(4));
                        entity.Volume = Float.parseFloat(item.get(5));
                        datas.add(entity);
                    }

                    // An empty chart gets the entry animation. Page 1 replaces all bars and starts
                    // the live subscription for this interval; later pages put older bars in
                    // front.
                    if (klineAdapter.getCount() == 0) {
                        kLineChartView.startAnimation();
                    }
                    kLineChartView.refreshComplete();
                    if (pageIndex == 1) {
                        klineAdapter.resetData(datas);

                        JsonArray requestParams = new JsonArray();
                        requestParams.add(symbolCode);
                        requestParams.add(intervalSeconds);
                        SocketBean socketBean1 = new SocketBean("ckline.subscribe", requestParams, 4107);
                        WebSocketManager.getInstance().sendBean(socketBean1);
                    } else {
                        klineAdapter.addHeaderData(datas);
                    }
                    kLineChartView.refreshEnd();

                    // A short reply means the start of history has been reached. On page 2, 550
                    // bars is under 2 * 300 = 600, so loading more is switched off; 600 or more
                    // leaves it on.
                    if (klineAdapter.getCount() < pageIndex * barCount) {
                        hasMore = false;
                        kLineChartView.setLoadMoreEnd();
                    } else {
                        kLineChartView.resetLoadMoreEnd();
                        hasMore = true;
                    }
                    LogUtils.log("kline_查询数据后，添加的数量" + klineAdapter.getCount());
                }
                break;
            // Live kline push. With no bars loaded there is nothing to extend, so the chart
            // reloads instead. Otherwise each pushed bar is matched to the newest bar by its
            // formatted time label.
            case 4108:
                KLineQueryBean kLineSubscribeBean = gson.fromJson(event.getMsg(), KLineQueryBean.class);
                if (klineAdapter.getCount() == 0) {
                    reloadKLineData();
                } else {
                    List<List<String>> valueTemp = kLineSubscribeBean.getParams();

                    String latestTime = klineAdapter.getDate(klineAdapter.getCount() - 1);
                    if (valueTemp.size() == 1) {
                        List<String> item = valueTemp.get(0);
                        com.github.fujianlian.klinechart.KLineEntity entity = new com.github.fujianlian.klinechart.KLineEntity();
                        String timeTemp = item.get(0);
                        entity.ts = timeTemp;
                        if (intervalSeconds >= 60 * 60 * 24) {
                            entity.Date = DateUtils.formatUnixSeconds(timeTemp, DateUtils.dateFormat);
                        } else {
                            entity.Date = DateUtils.formatUnixSeconds(timeTemp, "MM-dd HH:mm");
                        }
                        entity.Open = Float.parseFloat(item.get(1));
                        entity.Close = Float.parseFloat(item.get(2));
                        entity.High = Float.parseFloat(item.get(3));
                        entity.Low = Float.parseFloat(item.get(4));
                        entity.Volume = Float.parseFloat(item.get(5));


                        // same candle as the latest one: update it in place, otherwise append
                        if (latestTime.equals(entity.getDate())) {
                            klineAdapter.changeLast(entity);
                        } else {
                            klineAdapter.addLast(entity);
                        }
                    } else {
                        // With several bars, the rows before the one whose label matches the
                        // newest bar are collected and appended in order. The matching row updates
                        // the newest bar and ends the loop, so rows after it are not read.
                        List<com.github.fujianlian.klinechart.KLineEntity> datas = new ArrayList<>();
                        for (List<String> item : valueTemp) {
                            if (item.size() != 8) {
                                continue;
                            }

                            com.github.fujianlian.klinechart.KLineEntity entity = new com.github.fujianlian.klinechart.KLineEntity();
                            String timeTemp = item.get(0);
                            entity.ts = timeTemp;
                            if (intervalSeconds >= 60 * 60 * 24) {
                                entity.Date = DateUtils.formatUnixSeconds(timeTemp, DateUtils.dateFormat);
                            } else {
                                entity.Date = DateUtils.formatUnixSeconds(timeTemp, "MM-dd HH:mm");
                            }
                            entity.Open = Float.parseFloat(item.get(1));
                            entity.Close = Float.parseFloat(item.get(2));
                            entity.High = Float.parseFloat(item.get(3));
                            entity.Low = Float.parseFloat(item.get(4));
                            entity.Volume = Float.parseFloat(item.get(5));

                            if (latestTime.equals(entity.getDate())) {
                                klineAdapter.changeLast(entity);
                                break;
                            } else {
                                datas.add(entity);
                            }
                        }
                        klineAdapter.addFooterData(datas);
                    }
                }
                break;
            // Today's stats reply. It is applied only on success, but the subscription is sent
            // either way. Pushes arrive as 4129 and carry their data in params rather than result.
            case 4014:
                TodayQuery bean = gson.fromJson(event.getMsg(), TodayQuery.class);
                if (bean.isSuccess()) {
                    updateToday(bean.getResult());
                }

                JsonArray requestParams3 = new JsonArray();
                requestParams3.add(symbolCode);
                SocketBean socketBean3 = new SocketBean("ctoday.subscribe", requestParams3, 4128);
                WebSocketManager.getInstance().sendBean(socketBean3);
                break;
            case 4129:
                TodayQuery bean2 = gson.fromJson(event.getMsg(), TodayQuery.class);
                updateToday(bean2.getParams());
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleState = 3;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {
        event.getType();
    }

    /**
     * Labels for the five interval tabs, in the order the menu listener maps from 60s to 1 day.
     */
    private List<String> tabTitles;
    private Gson gson = new GsonBuilder().create();
    /**
     * Set while the search screen is open, so repeated title taps start it only once;
     * onActivityResult clears it.
     */
    private boolean searchOpened = false;

    /**
     * Buy and sell close this screen and return the current symbol to the caller as an OK result,
     * with SelectTab 0 for buy and 1 for sell. The title opens the contract search under request
     * code 11112.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_title, R.id.tv_buy, R.id.tv_sell, R.id.tvMore, R.id.tvIndex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_title://查询合约列表
                if (searchOpened) {
                    return;
                }
                searchOpened = true;
                Intent intent = new Intent(ContractKlineActivity.this, SearchContractActivity.class)
                        .putExtra("sourceType", 1);
                startActivityForResult(intent, 11112);
                setWindowDim(true);
                break;
            case R.id.tvMore:
                showTimeMenu();
                break;
            case R.id.tvIndex:
                showIndexMenu();
                break;
            case R.id.tv_buy:
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("symbol_code", symbolCode)
                        .putExtra("SelectTab", 0));
                finish();
                break;
            case R.id.tv_sell:
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("symbol_code", symbolCode)
                        .putExtra("SelectTab", 1));
                finish();
                break;
        }

    }

    /**
     * Popup for chart indicators that pre-selects the choices saved in preferences. Each option
     * saves its value under "mainIndex" or "secondIndex" and applies it to the chart at once. The
     * close options save an empty string, which initChart reads on the next start as hidden. If
     * the saved main value is neither MA nor BOLL, neither option is marked.
     */
    private void showIndexMenu() {
        View barView = LayoutInflater.from(this).inflate(R.layout.layout_popup_index, null);

        String mode1 = AppPrefs.getSharedInstance().getString2("mainIndex", "MA");
        TextView tvMa = barView.findViewById(R.id.tv_ma);
        TextView tvBoll = barView.findViewById(R.id.tv_boll);
        if ("MA".equals(mode1)) {
            tvMa.setSelected(true);
            tvBoll.setSelected(false);
        } else if ("BOLL".equals(mode1)) {
            tvMa.setSelected(false);
            tvBoll.setSelected(true);
        }

        String value = AppPrefs.getSharedInstance().getString2("secondIndex", "MACD");
        TextView tvMacd = barView.findViewById(R.id.tv_macd);
        TextView tvKdj = barView.findViewById(R.id.tv_kdj);
        TextView tvRsi = barView.findViewById(R.id.tv_rsi);
        TextView tvWr = barView.findViewById(R.id.tv_wr);

        if (!TextUtils.isEmpty(value)) {
            if ("MACD".equals(value)) {
                tvMacd.setSelected(true);
            } else if ("KDJ".equals(value)) {
                tvKdj.setSelected(true);
            } else if ("RSI".equals(value)) {
                tvRsi.setSelected(true);
            } else if ("WR".equals(value)) {
                tvWr.setSelected(true);
            }
        }


        final PopupWindow popupWindow = new PopupWindow(barView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(tvIndex);


        tvMa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppPrefs.getSharedInstance().putString2("mainIndex", "MA");
                kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.MA);
                popupWindow.dismiss();
            }
        });

        tvBoll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppPrefs.getSharedInstance().putString2("mainIndex", "BOLL");
                kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.BOLL);
                popupWindow.dismiss();
            }
        });

        tvMacd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "MACD");
                kLineChartView.setChildDraw(0);
                popupWindow.dismiss();
            }
        });


        tvKdj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "KDJ");
                kLineChartView.setChildDraw(1);
                popupWindow.dismiss();
            }
        });

        tvRsi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "RSI");
                kLineChartView.setChildDraw(2);
                popupWindow.dismiss();
            }
        });

        tvWr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "WR");
                kLineChartView.setChildDraw(3);
                popupWindow.dismiss();
            }
        });

        barView.findViewById(R.id.tv_main_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("mainIndex", "");
                kLineChartView.changeMainDrawType(com.github.fujianlian.klinechart.draw.Status.NONE);

                popupWindow.dismiss();
            }
        });

        barView.findViewById(R.id.tv_second_main_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "");
                kLineChartView.hideChildDraw();
                popupWindow.dismiss();
            }
        });


    }

}
