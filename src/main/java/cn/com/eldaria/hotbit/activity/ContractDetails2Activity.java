/*
 * Shows one market's detail screen: a K-line chart, an eight-row order-book depth list, the latest
 * deals and, for markets whose ftype is 2, ETF net worth and hedge rate. init reads the market
 * name from the Intent and loads its MarketsEntity through loadMarketInfo. It then sends socket
 * queries and subscriptions, and the replies come back as EventBus events that are parsed with
 * Gson and pushed into the chart and list adapters. Which socket carries the traffic depends on
 * currentFtype, so loadMarketInfo must run before any query is sent. Switching market, network
 * recovery and market updates repeat the same load and subscribe steps, and onDestroy sends the
 * matching unsubscribes.
 */
package cn.com.eldaria.hotbit.activity;

import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;

import com.github.fujianlian.klinechart.draw.Status;

import com.github.fujianlian.klinechart.formatter.ValueFormatter;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.DepthQueryRV2Adapter;
import cn.com.eldaria.hotbit.adapter.OrderQueryHistoryRVAdapter;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDealsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDepthUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketKlineEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFMessageEvent;
import cn.com.eldaria.hotbit.android.bean.socket.DepthUpdateBean;
import cn.com.eldaria.hotbit.android.bean.socket.KLineQueryBean;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.SearchMarkets2Activity;
import cn.com.eldaria.hotbit.android.ui.dialog.EtfIndexNoteDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.EtfNoteDialog;
import cn.com.eldaria.hotbit.android.ui.widget.KLineMenuView;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.custom.TipDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.DealsQueryEntity;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.StatusBarUtil;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineChartAdapter;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @deprecated 这个页面已弃用
 */
@Deprecated
public class ContractDetails2Activity extends BaseActivity {
    /**
     * Intent extra key that init reads and the three static start helpers write; init falls back
     * to 2 when the extra is absent. Value 3 makes init check or resolve the market name and makes
     * buy or sell return "destroy" as the webView result. Value 1 makes onDestroy skip the deals
     * and depth unsubscribes.
     */
    public static final String SOURCE_TYPE_KEY = "sourceType";
    public static final int SOURCE_TYPE_DEFAULT = 2;
    public static final int SOURCE_TYPE_THREE = 3;
    public static final int MARKET_TYPE_ONE = 1;

    @BindView(R.id.clEtfContainer)
    ConstraintLayout clEtfContainer;
    @BindView(R.id.flKlineChart)
    FrameLayout flKlineChart;

    private Gson gson = new GsonBuilder().create();
    /**
     * Static, so every instance of this activity reads and writes one shared value. It is kept in
     * "BASE/QUOTE" form. Socket payloads and MarketUtils lookups strip the "/" (for example
     * "BTC/USDT" becomes "BTCUSDT"), and split or indexOf on "/" picks out the base coin.
     */
    public static String currentTransactionName = "HTB/USDT";//当前交易对名称
    /**
     * Filled by loadMarketInfo, first from MarketUtils.marketsByName keyed by the name without
     * "/", then from DbHelper. It stays null when neither has the pair, so readers check for null.
     */
    MarketsEntity market;//当前交易对详情信息
    /**
     * -21 means no market has been loaded yet, which lets loadMarketInfo skip unsubscribing on the
     * first load. Value 2 routes sendSocket through SocketManager; any other value, -21 included,
     * goes through SocketClient.
     */
    private int currentFtype = -21;
    /**
     * Pointer position stored on ACTION_DOWN and compared on ACTION_MOVE to decide whether a drag
     * is horizontal. ACTION_UP resets both to 0.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * Bar length in seconds. It is used both for the query window and for the date format: 86400
     * or more uses DateUtils.dateFormat, shorter periods use "MM-dd HH:mm". The tabs set 60, 900,
     * 3600, 14400 or 86400, and the "more" popup sets 60, 300, 1800 or 604800.
     */
    private int klinePeriod = 3600;//当前K线周期
    private long startTime;
    private long endTime;
    /**
     * Number of bars asked for per query window. Each window spans klinePeriod * klineLimit
     * seconds, for example 3600 * 240 = 864000 seconds (ten days). The 115 reply also compares
     * against klinePage * klineLimit to decide whether older pages remain.
     */
    private int klineLimit = 240;
    /**
     * 1 for a fresh load. onLoadMoreBegin increments it before loadMoreKline, and the 115 reply
     * replaces all bars on page 1 but prepends bars on later pages.
     */
    private int klinePage = 1;
    private boolean hasMoreKline = false;

    /**
     * Set by loadMarketInfo from getPrec1, or forced to 8 for "SHIB/" pairs. It is sent through
     * CommonUtils.formatIntCount in depth.subscribe and copied into each depth row with setCount.
     * It stays 0 if no market could be loaded.
     */
    private int pricePrecision;//深度图的价格精度
    /**
     * Starts at 3 and is overwritten by ETF_multiple when loadMarketInfo sees an ftype 2 market.
     * The net worth tip and the ETF note dialog both show it.
     */
    private int etfMultiple = 3;
    private int sourceType;
    private int lifecycleState = 0;

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;

    @BindView(R.id.kLineChartView)
    KLineChartView kLineChartView;
    @BindView(R.id.rv_kLine)
    RecyclerView rvKLine;
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.kLineMenuView)
    KLineMenuView kLineMenuView;
    @BindView(R.id.toolbar_collect)
    ImageButton toolbarCollect;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.tvETF)
    TextView tvETF;
    @BindView(R.id.tvETFFlag)
    TextView tvETFFlag;
    @BindView(R.id.tvETFIndexTag)
    TextView tvETFIndexTag;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvFuture)
    TextView tvFuture;
    @BindView(R.id.tv_price)
    TextView tvPriceKline;
    @BindView(R.id.tv_xjPrice)
    TextView tvxjPriceKline;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_24High)
    TextView tv24High;
    @BindView(R.id.tv_24Low)
    TextView tv24Low;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tvSellQuantity)
    TextView tvSellQuantity;
    @BindView(R.id.tvBuyQuantity)
    TextView tvBuyQuantity;
    @BindView(R.id.klineScrollerView)
    NestedScrollView klineScrollerView;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.rv_orderHistory)
    RecyclerView rvOrderHistory;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.ll_layoutTab0)
    LinearLayout llLayoutTab0;
    @BindView(R.id.ll_layoutTab1)
    LinearLayout llLayoutTab1;
    @BindView(R.id.tvNetWorth)
    TextView tvNetWorth;
    @BindView(R.id.tvHedgeRate)
    TextView tvHedgeRate;

    @BindView(R.id.tvEtfFee)
    TextView tvEtfFee;
    /**
     * Holds the latest deals, newest first. handleDealsData caps it at 8 entries and swaps in a
     * new list object when trimming, so it is handed to the adapter again after every change.
     */
    private OrderQueryHistoryRVAdapter orderHistoryAdapter;
    private List<DealsQueryEntity.ResultEntity> dealsList;
    /**
     * depthList holds the whole merged book. The adapter normally gets an eight-row copy from
     * postDepthToAdapter, except in onMsgEvent, which binds the full list.
     */
    private DepthQueryRV2Adapter depthAdapter;
    private List<DepthQueryEntity.DataEntity> depthList;

    KLineChartAdapter klineAdapter;


    /**
     * K线周期菜单标题
     */
    private List<String> menuTitles;
    /**
     * Number of levels that count toward the cumulative bar sums, and the exact number of rows
     * postDepthToAdapter hands to the adapter, with blank rows filling any shortfall.
     */
    private final int maxDepthLevels = 8;
    private final int maxDepthLevelsAlt = 8;

    private LoadingDialog loadingDialog;

    /**
     * Set when the search screen is launched and cleared in onActivityResult, so a second tap on
     * the title while search is open does nothing.
     */
    private boolean searchOpen = false;
    /**
     * Returned as the "webView" extra by finish. It is empty unless buy or sell is tapped while
     * sourceType is 3.
     */
    private String returnAction = "";
    private boolean transactionFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_details;
    }

    /**
     * Always sends kline.unsubscribe. When sourceType is not 1 it also sends deals and depth
     * unsubscribes through sendSocket, which picks the socket by currentFtype, so they go to the
     * socket that carried the subscriptions. The networth unsubscribe is sent straight through
     * SocketManager and only for ftype 2. Buy and sell set sourceType to 1 before finishing, so
     * they skip the deals and depth unsubscribes.
     */
    @Override
    protected void onDestroy() {
        lifecycleState = 4;
        sendSocket(new SocketBean("kline.unsubscribe", new JsonArray(0), 125));
        if (sourceType != 1) {
            if (currentFtype == 2) {
                SocketManager.getInstance().send(new SocketBean("networth.unsubscribe2", new JsonArray(0), 146));
            }
            sendSocket(new SocketBean("deals.unsubscribe", new JsonArray(0), 140));
            sendSocket(new SocketBean("depth.unsubscribe", new JsonArray(0), 128));
        }
        super.onDestroy();
    }

    /**
     * Ends the analytics page named after the current pair with "/" removed, for example
     * "tradeKline_BTCUSDT" for "BTC/USDT". onResume starts the page under the same name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd("tradeKline_" + currentTransactionName.replace("/", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("ContractDetails2Activity:onResume");
        AnalyticsTracker.onPageStart("tradeKline_" + currentTransactionName.replace("/", ""));
    }

    /**
     * Request code 11112 is the search screen opened from the title. The dim and the search guard
     * are reset for every result, so cancelling the search also lets it be opened again. A picked
     * name passes the maintenance check first; if maintenance applies, isInMaintenance shows the
     * notice and the current market stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        searchOpen = false;
        setWindowDim(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11112 && data != null) {
            String name = data.getStringExtra("name");
            if (!isInMaintenance(name)) { // 只有不是在维护期间，才切换交易对
                switchMarket(name);
            }
        }
        if (requestCode == 11112) { // 搜索页面返回之后的状态栏颜色，更改为白色背景，由黑色字体。
            // The status bar gets light mode only when the statusBarColor resource resolves to
            // exactly white.
            if (ContextCompat.getColor(this, R.color.statusBarColor) == Color.parseColor("#ffffff")) {
                StatusBarUtil.setLightStatusBar(this, true);
            }
        }
    }

    /**
     * Sends a logged-out user to login and does nothing else. Otherwise the selected state of the
     * star decides the call: selected calls fetchMarketConfig and on success removes the base coin
     * from MarketUtils.marketNames; unselected calls addPortfolioMarket and adds it. The key is
     * the part before "/", for example "BTC" for "BTC/USDT". Both success paths post
     * UserPortfoliosEvent(13), and every path dismisses the loading dialog.
     */
    @OnClick(R.id.toolbar_collect)
    public void onClickedAfterLogin(View view) {
        if (!AppPrefs.isLogin()) {
            LoginActivity.Companion.start(this);
            return;
        }
        if (view.getId() == R.id.toolbar_collect) {
            showLoading();
            String[] coinParts = currentTransactionName.split("/");
            if (toolbarCollect.isSelected()) {
                ApiRegistry.apiService.fetchMarketConfig(coinParts[0], new ApiRegistry.ResponseListener<String>() {
                    @Override
                    public void onError(ResultError error) {
                        dismissLoading();
                        // The request may finish after the views are gone, so the star is checked
                        // for null before the toast.
                        if (toolbarCollect != null) {
                            ToastUtils.showRes(R.string.toast_uncollectError);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        MarketUtils.marketNames.remove(coinParts[0]);
                        if (toolbarCollect != null) {
                            toolbarCollect.setSelected(false);
                            ToastUtils.showRes(R.string.market_007);
                        }
                        EventBus.getDefault().post(new UserPortfoliosEvent(13));
                        dismissLoading();
                    }
                });
            } else {
                ApiRegistry.apiService.addPortfolioMarket(coinParts[0], new ApiRegistry.ResponseListener<String>() {
                    @Override
                    public void onError(ResultError error) {
                        dismissLoading();
                        if (toolbarCollect != null) {
                            ToastUtils.showRes(R.string.toast_uncollectError);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Adds the coin only once, so repeated successful adds leave a single
                        // entry in marketNames.
                        if (!MarketUtils.marketNames.contains(coinParts[0])) {
                            MarketUtils.marketNames.add(coinParts[0]);
                        }
                        if (toolbarCollect != null) {
                            toolbarCollect.setSelected(true);
                            ToastUtils.showRes(R.string.account_027);
                        }
                        EventBus.getDefault().post(new UserPortfoliosEvent(13));
                        dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * Buy and sell post MessageEvent 21 with the pair and side, set transactionFlag and finish,
     * and finish returns both in the result Intent. Setting sourceType to 1 first keeps onDestroy
     * from sending the deals and depth unsubscribes. The three tip dialogs and the ETF dialogs
     * only show text and change no state.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_title, R.id.tv_buy, R.id.tv_sell, R.id.flETFFee, R.id.tvHedgeRate,
            R.id.tvNetWorth, R.id.tvETF, R.id.tvETFIndexTag, R.id.tvMore, R.id.tvIndex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_title:
                // Ignores the tap while search is already open. The search screen is opened with
                // sourceType 1 and request code 11112, which onActivityResult matches.
                if (searchOpen) return;
                searchOpen = true;
                startActivityForResult(new Intent(this, SearchMarkets2Activity.class).putExtra("sourceType", MARKET_TYPE_ONE), 11112);
                setWindowDim(true);
                break;
            case R.id.tv_buy:
                EventBus.getDefault().post(new MessageEvent(21, currentTransactionName, "buy"));
                if (sourceType == SOURCE_TYPE_THREE) {
                    returnAction = "destroy";
                }
                transactionFlag = true;
                sourceType = MARKET_TYPE_ONE;  // 防止finish后onDestroy中发送取消订阅事件
                finish();
                break;
            case R.id.tv_sell:
                EventBus.getDefault().post(new MessageEvent(21, currentTransactionName, "sell"));
                if (sourceType == SOURCE_TYPE_THREE) {
                    returnAction = "destroy";
                }
                transactionFlag = true;
                sourceType = MARKET_TYPE_ONE;
                finish();
                break;
            case R.id.tvIndex:
                showIndexPopup();
                break;
            case R.id.tvMore:
                showTimePopup();
                break;
            case R.id.flETFFee:
                TipDialog.newInstance(getString(R.string.ETF_06), getString(R.string.ETF_05), "", getString(R.string.common_002), Gravity.START)
                        .show(getFragmentManager());
                break;
            case R.id.tvHedgeRate:
                TipDialog.newInstance(getString(R.string.etf_HedgingRateTitle), getString(R.string.etf_hedgingRateTip), "", getString(R.string.common_002), Gravity.START)
                        .show(getFragmentManager());
                break;
            case R.id.tvNetWorth:
                TipDialog.newInstance(getString(R.string.ETF_01), getString(R.string.ETF_02, String.valueOf(etfMultiple)), "", getString(R.string.common_002), Gravity.START)
                        .show(getFragmentManager());
                break;
            case R.id.tvETF:

                // tvETF is made visible only by loadMarketInfo for ftype 2 markets, so the ETF
                // note dialog opens only on ETF pairs.
                if (tvETF.getVisibility() == View.VISIBLE) {
                    EtfNoteDialog.newInstance("" + etfMultiple).showDialog(getFragmentManager());
                }

                break;
            case R.id.tvETFIndexTag:
                if (market != null) {
                    if (market.getFtype() == 2) {
                        EtfIndexNoteDialog.newInstance(market.getTag(), market.getIntroduction(), market.getForwardUrl()).showDialog(getFragmentManager());
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Type 5 re-reads the star state from MarketUtils.marketNames using the base coin; this needs
     * currentTransactionName to contain "/". Type 6 clears the star.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {
        int type = event.getType();
        if (type == 5) {
            toolbarCollect.setSelected(MarketUtils.marketNames.contains(currentTransactionName.substring(0, currentTransactionName.indexOf("/"))));
        } else if (type == 6) {// 注销登录后
            toolbarCollect.setSelected(false);
        }
    }

    /**
     * For sourceType 3 the incoming name is checked. A name with "/" must exist in marketsByName
     * once the "/" is removed; a name without "/" goes through MarketUtils.resolveSymbolPair.
     * Either failure falls back to "HTB/USDT". Other source types use the name as given.
     * refreshCollectIcon loads the market before the tab setup, deal query and depth subscription,
     * so currentFtype and pricePrecision are set before the first send.
     */
    @Override
    protected void init() {
        Intent intent = getIntent();
        sourceType = intent.getIntExtra(SOURCE_TYPE_KEY, SOURCE_TYPE_DEFAULT);
        currentTransactionName = intent.getStringExtra("transactionName");
        if (sourceType == SOURCE_TYPE_THREE) {
            if (currentTransactionName.contains("/")) {
                if (!MarketUtils.marketsByName.containsKey(currentTransactionName.replace("/", ""))) {
                    currentTransactionName = "HTB/USDT";
                }
            } else {
                String code = MarketUtils.resolveSymbolPair(currentTransactionName);
                if (TextUtils.isEmpty(code)) {
                    currentTransactionName = "HTB/USDT";
                } else {
                    currentTransactionName = code;
                }
            }
        }
        // Five titles that line up with tab positions 0 to 4 in the K-line menu; setupKLineChart
        // hands them to kLineMenuView.
        menuTitles = Arrays.asList(getResources().getString(R.string.nba_045), getResources().getString(R.string.nba_005), getResources().getString(R.string.nba_006), getResources().getString(R.string.nba_007), getResources().getString(R.string.nba_008));
        setupRecyclerViews();
        refreshCollectIcon(); // 读取交易对信息，顺带更新收藏图标

        setupKLineChart();
        setupTabLayout();
        refreshTradeData();
        subscribeDepth();
    }

    private void setupKLineChart() {
        // kline header
        kLineMenuView.setData(menuTitles);
        kLineMenuView.setOnTabSelectListener(new KLineMenuView.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab sets its period, resets the "more" label and its gray color left over
                // from the popup, and reloads. For example, position 3 sets 14400 seconds, so the
                // window is 14400 * 240 = 3456000 seconds (40 days).
                switch (position) {
                    case 0:
                        klinePeriod = 60;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        loadKlineData();
                        break;
                    case 1:
                        klinePeriod = 900;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        loadKlineData();
                        break;
                    case 2:
                        klinePeriod = 3600;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        loadKlineData();
                        break;
                    case 3:
                        klinePeriod = 14400;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        loadKlineData();
                        break;
                    case 4:
                        klinePeriod = 86400;
                        tvMore.setTextColor(getResources().getColor(R.color.colorDeepGray));
                        tvMore.setText(R.string.trade_more);
                        loadKlineData();
                        break;
                }
                // Only position 0 passes true to setMainDrawLine. Every other position, and each
                // reselection, passes false.
                kLineChartView.setMainDrawLine(position == 0);
            }
        });

        klineAdapter = new KLineChartAdapter();
        kLineChartView.setAdapter(klineAdapter);
        kLineChartView.setDateTimeFormatter(new DateFormatter());
        kLineChartView.setGridRows(5);//K线图 grid-row = 5
        kLineChartView.setGridColumns(4);//K线图 grid-column = 4
        Resources resources = getResources();
        kLineChartView.setSelectedYLineColor(resources.getColor(R.color.chart_sel_y_color));
        kLineChartView.setGridLineColor(resources.getColor(R.color.line_E8E8E8));

        kLineChartView.setSelectedYLineWidth(resources.getDimension(R.dimen.kline_6dp));
        // 默认主图，MA
        String mainType = AppPrefs.getSharedInstance().getString2("mainIndex", "MA");
        // "MA" maps to Status.MA and "BOLL" to Status.BOLL. Anything else, including the empty
        // string that the index popup's close button stores, maps to Status.NONE.
        if ("MA".equals(mainType)) {
            kLineChartView.changeMainDrawType(Status.MA);
        } else if ("BOLL".equals(mainType)) {
            kLineChartView.changeMainDrawType(Status.BOLL);
        } else {
            kLineChartView.changeMainDrawType(Status.NONE);
        }
        // 默认副图，MACD
        String secondType = AppPrefs.getSharedInstance().getString2("secondIndex", "MACD");
        // An empty stored second index takes the hideChildDraw branch. An unknown non-empty value leaves
        // the chart's default unchanged.
        if (!TextUtils.isEmpty(secondType)) {
            if ("MACD".equals(secondType)) {
                kLineChartView.setChildDraw(0);
            } else if ("KDJ".equals(secondType)) {
                kLineChartView.setChildDraw(1);
            } else if ("RSI".equals(secondType)) {
                kLineChartView.setChildDraw(2);
            } else if ("WR".equals(secondType)) {
                kLineChartView.setChildDraw(3);
            }
        } else {
            kLineChartView.hideChildDraw();
        }

        // Returns false in every case, so the chart still gets every event. The listener only
        // decides whether the parent NestedScrollView may take over the gesture.
        kLineChartView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // For example dx = 10 and dy = 12 gives 13 > 12, so the chart keeps the drag.
                    // dx = 5 and dy = 20 gives 8, so the scroll view may scroll vertically.
                    if (klineScrollerView != null) {
                        // The move counts as horizontal when |dx| + 3 exceeds |dy|, or when
                        // isLongPress returns true. In that case the scroll view is told not to
                        // intercept, so the chart keeps the drag.
                        if ((Math.abs(event.getX() - touchDownX) + 3.0) > (Math.abs(event.getY() - touchDownY)) || kLineChartView.isLongPress()) {
                            klineScrollerView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            klineScrollerView.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // Clears the down position, then falls through to the cancel branch.
                    touchDownX = 0;
                    touchDownY = 0;
                    // 抬起后同样放开父控件的拦截
                case MotionEvent.ACTION_CANCEL:
                    if (klineScrollerView != null) {
                        klineScrollerView.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        });


        // Older bars are fetched only while hasMoreKline is true, and only the 115 reply sets it.
        // klinePage is incremented before loadMoreKline runs, so that method sees page 2 or
        // higher.
        kLineChartView.setRefreshListener(new KLineChartView.KChartRefreshListener() {
            @Override
            public void onLoadMoreBegin(KLineChartView chart) {
                LogUtils.debug("kline_onLoadMoreBegin");
                if (hasMoreKline) {
                    klinePage++;
                    loadMoreKline();
                }
            }
        });
        // kline header
        String[] coinParts = currentTransactionName.split("/");
        // The initial period depends on the coin. Coins in the coin list open at tab 2 (1h), and
        // all others at tab 4 (1d). Names without exactly one "/" select no tab and load nothing
        // here.
        if (coinParts.length == 2) {
            if (MarketCoinCache.getNewCoins(false).contains(coinParts[0])) {
                kLineMenuView.selectTab(2);
            } else {
                kLineMenuView.selectTab(4);
            }
        }
    }

    /**
     * 初始化2个recyclerview
     */
    private void setupRecyclerViews() {
        // k线初始化
        rvKLine.setLayoutManager(new LinearLayoutManager(this) {
            // Both lists override onLayoutChildren to catch any exception from the layout pass and
            // log it, so a failed layout leaves the list as it was instead of ending the activity.
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("hotbit", "ContractDetails2Activity中rvKLineAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        rvKLine.setNestedScrollingEnabled(false);
        // The depth adapter starts bound to the empty depthList and shows the empty-tips layout
        // until the first depth data arrives.
        depthAdapter = new DepthQueryRV2Adapter(this, true);
        depthAdapter.setEmptyView(R.layout.empty_tips);
        depthAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        rvKLine.setAdapter(depthAdapter);
        depthList = new ArrayList<>();
        depthAdapter.setData(depthList);

        // order初始化
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("hotbit", "ContractDetails2Activity中rvOrderHistoryAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        rvOrderHistory.setNestedScrollingEnabled(false);
        orderHistoryAdapter = new OrderQueryHistoryRVAdapter(this, true);
        orderHistoryAdapter.setEmptyView(R.layout.empty_tips);
        orderHistoryAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        rvOrderHistory.setAdapter(orderHistoryAdapter);
        // Initial capacity 12, but handleDealsData keeps at most 8 entries.
        dealsList = new ArrayList<>(12);
        orderHistoryAdapter.setData(dealsList);
    }

    /**
     * Tab 0 shows llLayoutTab0 and tab 1 shows llLayoutTab1, each hiding the other. Other
     * positions change nothing, and unselect and reselect are ignored.
     */
    private void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tabLayout.getSelectedTabPosition();
                switch (position) {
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

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleState = 3;
        LogUtils.debug("ContractDetails2Activity:onStop");
    }

    /**
     * Returns whatever the chosen client's send returns; the K-line loaders use false to end the
     * loading state at once. ftype 2 uses SocketManager. Everything else, including the -21 value
     * before a market is loaded, uses SocketClient.
     */
    private boolean sendSocket(SocketBean socketBean) {
        if (currentFtype == 2) {
            return SocketManager.getInstance().send(socketBean);
        } else {
            return SocketClient.getInstance().send(socketBean);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="socket api related">
    private void loadKlineData() {

        // Starts a fresh K-line load: clears bars, resets paging and builds a window ending now.
        // The query payload is the pair without "/", start, end and period. The 115 reply replaces
        // the bars and subscribes to live updates for this period.
        if (klineAdapter != null) {
            klineAdapter.resetData(new ArrayList<>(0));
        }
        klinePage = 1;
        hasMoreKline = false;
        // Worked example: with endTime 1000000 and period 900, startTime = 1000000 - 900 * 240 =
        // 784000.
        endTime = System.currentTimeMillis() / 1000;
        startTime = endTime - klinePeriod * klineLimit;
        kLineChartView.justShowLoading();
        try {
            // Price precision comes from the market's prec1. A missing market or a value that is
            // not a number falls back to 6. ValueFormatter.precision is a static field, so the
            // setting applies to every chart that reads it.
            ValueFormatter.precision = Integer.parseInt(MarketUtils.marketsByName.get(currentTransactionName.replace("/", "")).getPrec1());
        } catch (Exception e) {
            LogUtils.debug("ContractDetails2Activity-klineLoadData,获取精度报错" + e.getMessage());
            ValueFormatter.precision = 6;
        }

        kLineChartView.setScrollX(-kLineChartView.getChartWidth() / 5);

        JsonArray dataQuery = new JsonArray();
        dataQuery.add(currentTransactionName.replaceAll("/", ""));
        dataQuery.add(startTime);
        dataQuery.add(endTime);
        dataQuery.add(klinePeriod);
        // If the send fails, refreshComplete is called right away. On success the same call happens in the
        // 115 handler.
        if (!sendSocket(new SocketBean("kline.query", dataQuery, 115))) {
            kLineChartView.refreshComplete();
        }
    }

    /**
     * 重新获取数据
     */
    private void resetKlineData(boolean removeFooterData) {
        // Same steps as loadKlineData, except that existing bars stay on screen when
        // removeFooterData is false, which is how network recovery calls it. Because klinePage is
        // reset to 1, the reply still replaces all bars through resetData once it arrives.
        if (klineAdapter != null && removeFooterData) {
            klineAdapter.resetData(new ArrayList<>(0));
        }
        klinePage = 1;
        hasMoreKline = false;
        endTime = System.currentTimeMillis() / 1000;
        startTime = endTime - klinePeriod * klineLimit;
        kLineChartView.justShowLoading();
        try {
            ValueFormatter.precision = Integer.valueOf(MarketUtils.marketsByName.get(currentTransactionName.replace("/", "")).getPrec1());
        } catch (Exception e) {
            LogUtils.debug("ContractDetails2Activity-klineLoadData,获取精度报错" + e.getMessage());
            ValueFormatter.precision = 6;
        }

        kLineChartView.setScrollX(-kLineChartView.getChartWidth() / 5);

        JsonArray dataQuery = new JsonArray();
        dataQuery.add(currentTransactionName.replaceAll("/", ""));
        dataQuery.add(startTime);
        dataQuery.add(endTime);
        dataQuery.add(klinePeriod);
        if (!sendSocket(new SocketBean("kline.query", dataQuery, 115))) {
            kLineChartView.refreshComplete();
        }
    }

    /**
     * Builds the next older window. For page 2 and later it ends one second before the ts of
     * adapter item 0, the oldest loaded bar. For example, an oldest ts of 1000000 at period 3600
     * gives endTime 999999 and startTime 999999 - 864000 = 135999. It neither clears bars nor
     * resets precision.
     */
    private void loadMoreKline() {
        endTime = System.currentTimeMillis() / 1000;
        if (klinePage == 1) {
            endTime = System.currentTimeMillis() / 1000;
        } else {
            endTime = Long.parseLong(((com.github.fujianlian.klinechart.KLineEntity) klineAdapter.getItem(0)).ts) - 1;
        }
        startTime = endTime - klinePeriod * klineLimit;
        kLineChartView.justShowLoading();

        JsonArray dataQuery = new JsonArray();
        dataQuery.add(currentTransactionName.replaceAll("/", ""));
        dataQuery.add(startTime);
        dataQuery.add(endTime);
        dataQuery.add(klinePeriod);

        if (!sendSocket(new SocketBean("kline.query", dataQuery, 115))) {
            kLineChartView.refreshComplete();
        }
    }

    /**
     * Queries recent deals for the pair. The reply is handled as type 114 in onSocketEvent, which
     * fills the list and only then sends deals.subscribe, so the live subscription always follows
     * a query reply.
     */
    private void queryDeals() {
        JsonArray dataQuery = new JsonArray();
        dataQuery.add(currentTransactionName.replaceAll("/", ""));
        dataQuery.add(8);
        dataQuery.add(1);
        sendSocket(new SocketBean("deals.query", dataQuery, 114));
    }

    /**
     * Always goes through SocketManager, whatever currentFtype is. The 143 reply in
     * onETFMessageEvent shows the values and sends networth.subscribe2.
     */
    private void queryNetWorth() {
        JsonArray dataQuery = new JsonArray();
        dataQuery.add(currentTransactionName.replace("/", ""));
        SocketManager.getInstance().send(new SocketBean("networth.query2", dataQuery, 143));
    }

    /**
     * Subscribes to depth for the pair with 10 and the formatted pricePrecision. Pushes arrive as
     * type 127, and the depth query result as type 112, both in onSocketDepthUpdateEvent. It must
     * run after loadMarketInfo so the precision is set.
     */
    private void subscribeDepth() {
        // 订阅深度数据
        JsonArray dataQuery = new JsonArray();
        dataQuery.add(currentTransactionName.replaceAll("/", ""));
        dataQuery.add(10);
        dataQuery.add(CommonUtils.formatIntCount(pricePrecision));
        sendSocket(new SocketBean("depth.subscribe", dataQuery, 126));
    }

    /**
     * Empties the deals list first so the previous pair's trades do not stay on screen while the
     * new query runs. Net worth is queried only when the loaded market is ftype 2, so market must
     * already be loaded.
     */
    public void refreshTradeData() {
        if (dealsList != null && orderHistoryAdapter != null) {
            dealsList.clear();
            orderHistoryAdapter.setData(dealsList);
        }
        queryDeals();
        if (market != null) {
            if (market.getFtype() == 2) {
                queryNetWorth();
            }
        }
    }

    /**
     * loadMarketInfo also sets the star, but it returns early when no market is found or the name
     * has no single "/". Setting the star here covers those cases when logged in.
     */
    private void refreshCollectIcon() {
        loadMarketInfo(true);
        if (AppPrefs.isLogin()) {
            toolbarCollect.setSelected(MarketUtils.marketNames.contains(currentTransactionName.substring(0, currentTransactionName.indexOf("/"))));
        }
    }

    /**
     * 切换交易对
     *
     * @param name
     */
    private void switchMarket(String name) {
        // Ignores empty names and the pair already shown. The new name is stored first because
        // every later step reads it. refreshCollectIcon runs before the queries so that
        // currentFtype, the unsubscribes on a type change, and pricePrecision are in place before
        // anything is sent.
        if (!TextUtils.isEmpty(name) && !currentTransactionName.equals(name)) {
            currentTransactionName = name;

            depthList.clear();
            if (depthAdapter != null) {
                depthAdapter.setData(depthList);
            }

            refreshCollectIcon();
            refreshTradeData();
            loadKlineData();
            subscribeDepth();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ui related">

    /**
     * 搜索弹框打开，背景设置暗一些
     */
    private void setWindowDim(boolean show) {
        // Sets window alpha to 0.4 while the search screen is open and back to 1 when it returns.
        if (show) {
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
     * percentage is true from refreshCollectIcon and false from onMarketsUpdate. Only true resets
     * the ETF net worth to "--" and writes the last price and its converted value; with false
     * those views keep what handleDealsData last wrote. A cached market whose max buy amount is
     * "0" first gets its config refreshed from the database.
     */
    private void loadMarketInfo(boolean percentage) {
        market = MarketUtils.marketsByName.get(currentTransactionName.replace("/", ""));
        if (market != null && "0".equals(market.getMaxBuyAmount())) {
            MarketsEntity entity = DbHelper.getDBInstance().obtainMarketsEntity(currentTransactionName, true);
            market.refreshConfig(entity);
        }
        if (market == null) {
            market = DbHelper.getDBInstance().obtainMarketsEntity(currentTransactionName, false);
            if (market == null) return;
        }
        // On a type change the old socket's streams are unsubscribed before currentFtype moves.
        // ftype 2 streams are unsubscribed through SocketManager and others through SocketClient.
        // -21, the first load, has nothing to unsubscribe.
        if (currentFtype != market.getFtype()) {
            if (currentFtype == 2) {
                SocketManager.getInstance().send(new SocketBean("networth.unsubscribe2", new JsonArray(0), 146));
                SocketManager.getInstance().send(new SocketBean("deals.unsubscribe", new JsonArray(0), 140));
                SocketManager.getInstance().send(new SocketBean("depth.unsubscribe", new JsonArray(0), 128));
            } else if (currentFtype != -21) {
                SocketClient.getInstance().send(new SocketBean("deals.unsubscribe", new JsonArray(0), 140));
                SocketClient.getInstance().send(new SocketBean("depth.unsubscribe", new JsonArray(0), 128));
            }
            currentFtype = market.getFtype();
        }
        String[] coinNames = currentTransactionName.split("/");
        // Needs exactly one "/"; otherwise it returns after the type update and leaves every label
        // unchanged.
        if (coinNames.length != 2) return;
        tvSellQuantity.setText(getString(R.string.deal_009) + "(" + coinNames[0] + ")");
        tvBuyQuantity.setText(getString(R.string.deal_009) + "(" + coinNames[0] + ")");
        tvPrice.setText(getString(R.string.deal_003) + "(" + coinNames[1] + ")");

        tvBuy.setText(getString(R.string.deal_013) + " " + coinNames[0]);
        tvSell.setText(getString(R.string.deal_001) + " " + coinNames[0]);

        // 更新一下收藏图标
        if (AppPrefs.isLogin()) {
            toolbarCollect.setSelected(MarketUtils.marketNames.contains(currentTransactionName.substring(0, currentTransactionName.indexOf("/"))));
        }
        pricePrecision = Integer.parseInt(market.getPrec1());
        // Pairs starting with "SHIB/" use 8 whatever prec1 says.
        if (currentTransactionName.startsWith("SHIB/")) {
            pricePrecision = 8;
        }
        title.setText(currentTransactionName);
        if (market.getFtype() == 2) { // ETF合约交易对

            // The visibility is switched only when it actually changes, so postUpdateKlineHeight
            // runs only when the ETF header appears or disappears.
            if (tvETF.getVisibility() != View.VISIBLE) {
                tvETF.setVisibility(View.VISIBLE);
                clEtfContainer.setVisibility(View.VISIBLE);
                tvETFFlag.setVisibility(View.VISIBLE);
                postUpdateKlineHeight();
            }
            // trade_type 2 is labeled "C-M ETF"; any other value "U-M ETF".
            if (market.getTrade_type() == 2) {
                tvETF.setText("C-M ETF");
            } else {
                tvETF.setText("U-M ETF");
            }
            String feeContent = market.getManage_fee();
            String prefix = getString(R.string.ETF_06) + " ";
            try {
                // The manage fee is a fraction, shown as a percent with 4 digits: for example
                // "0.0003" becomes 0.03 before formatting. A null or non-numeric fee shows "--%".
                double feeD = Double.parseDouble(feeContent) * 100d;
                tvEtfFee.setText(prefix + CommonUtils.formatDecimal(feeD, 4) + "%");
            } catch (Exception e) {
                if (tvEtfFee != null) {
                    tvEtfFee.setText(prefix + "--" + "%");
                }
            }
            if (percentage) {
                updateEtfNetWorth("", "");
            }

            etfMultiple = market.getETF_multiple();
            if (etfMultiple != 0) {
                if (tvETFFlag.getVisibility() != View.VISIBLE) {
                    tvETFFlag.setVisibility(View.VISIBLE);
                }
                // The base coin's suffix picks the label: "L" or "LCM" gives "Nx Long" with
                // selected true, "S" or "SCM" gives "Nx Short" with selected false, and other
                // names hide the flag. For example base "BTC3L" with multiple 3 shows "3x Long".
                if (coinNames[0].endsWith("L") || coinNames[0].endsWith("LCM")) {
                    tvETFFlag.setText(etfMultiple + "x Long");
                    tvETFFlag.setSelected(true);
                } else if (coinNames[0].endsWith("S") || coinNames[0].endsWith("SCM")) {
                    tvETFFlag.setText(etfMultiple + "x Short");
                    tvETFFlag.setSelected(false);
                } else {
                    tvETFFlag.setVisibility(View.INVISIBLE);
                }
            } else {
                tvETFFlag.setVisibility(View.INVISIBLE);
            }
            // etfType 2 hides the index tag, 1 shows it underlined with the market's tag text, and
            // other values leave it as it is.
            if (market.getEtfType() == 2) {
                if (tvETFIndexTag != null && tvETFIndexTag.getVisibility() != View.GONE) {
                    tvETFIndexTag.setVisibility(View.GONE);
                }
            } else if (market.getEtfType() == 1) {
                if (tvETFIndexTag.getVisibility() != View.VISIBLE) {
                    tvETFIndexTag.setVisibility(View.VISIBLE);
                }
                tvETFIndexTag.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvETFIndexTag.setText(market.getTag());
            }

        } else { // 普通交易对
            if (tvETF.getVisibility() != View.INVISIBLE) {
                tvETF.setVisibility(View.INVISIBLE);
                clEtfContainer.setVisibility(View.GONE);
                tvETFFlag.setVisibility(View.GONE);
                tvETFIndexTag.setVisibility(View.GONE);
                postUpdateKlineHeight();
            }
        }
        // A non-negative change is drawn in the buy color with a "+" prefix, for example "1.25"
        // shows "+1.25%". A negative one uses the sell color as is, for example "-0.8%".
        if (MarketUtils.isNonNegativeRate(market.getZf())) {
            tvPriceKline.setTextColor(getResources().getColor(R.color.colorBuy));
            tvZf.setTextColor(getResources().getColor(R.color.colorBuy));
            tvZf.setText("+" + market.getZf() + "%");
        } else {
            tvPriceKline.setTextColor(getResources().getColor(R.color.colorSell));
            tvZf.setTextColor(getResources().getColor(R.color.colorSell));
            tvZf.setText(market.getZf() + "%");
        }
        // Shows the futures label when the system config reports one for the base coin. The
        // callback checks tvFuture for null and ignores errors.
        ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean response) {
                if (response != null) {
                    if (tvFuture == null) return;
                    if (currentTransactionName.contains("/")) {
                        if (response.displayFuturesLabel(currentTransactionName.substring(0, currentTransactionName.indexOf("/")))) {
                            if (tvFuture.getVisibility() != View.VISIBLE) {
                                tvFuture.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (tvFuture.getVisibility() != View.GONE) {
                                tvFuture.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ResultError error) {
            }
        });
        // A last price of exactly 0 blanks volume, high, low and both price views with "--".
        if (Double.compare(Double.parseDouble(market.getLast()), 0.0d) == 0) {
            tvVolume.setText("--");
            tv24High.setText("--");
            tv24Low.setText("--");
            tvPriceKline.setText("--");
            tvxjPriceKline.setText("--");
        } else {
            tvVolume.setText(MarketUtils.formatVolume(currentTransactionName, Double.parseDouble(market.getVolume())));
            tv24High.setText(CommonUtils.formatNumber(Double.parseDouble(market.getHigh())));
            tv24Low.setText(CommonUtils.formatNumber(Double.parseDouble(market.getLow())));
            if (percentage) {
                tvPriceKline.setText(CommonUtils.formatNumber(Double.parseDouble(market.getLast())));
                double zr = MarketUtils.getPriceInUsdt(market);
                tvxjPriceKline.setText(MarketUtils.formatEquivalentEight(zr));
            }
        }
    }

    /**
     * ETF 页面更新净值和对冲比例
     *
     * @param netWorth
     * @param percent
     */
    private void updateEtfNetWorth(String netWorth, String percent) {
        // Does nothing once either view is null. An empty value shows "--". The hedge rate is a
        // fraction shown with 2 digits, for example "0.9876" becomes 98.76; a non-numeric rate
        // also shows "--".
        if (tvNetWorth == null || tvHedgeRate == null) return;
        if (TextUtils.isEmpty(netWorth)) {
            tvNetWorth.setText(getString(R.string.etf_networth, "--"));
        } else {
            tvNetWorth.setText(getString(R.string.etf_networth, netWorth));
        }
        if (TextUtils.isEmpty(percent)) {
            tvHedgeRate.setText(getString(R.string.etf_HedgingRate, "--"));
        } else {
            try {
                double hedgeRateV = Double.parseDouble(percent) * 100;
                tvHedgeRate.setText(getString(R.string.etf_HedgingRate, CommonUtils.formatDecimal(hedgeRateV, 2)));
            } catch (Exception e) {
                tvHedgeRate.setText(getString(R.string.etf_HedgingRate, "--"));
            }
        }
    }

    /**
     * 深度合并+推送刷新
     */
    private void mergeIncrementalDepth(DepthUpdateBean depthUpdate) {
        // Runs on the EventBus background thread. The update's price-to-amount maps are filled
        // from the current depthList for prices the update lacks. Zero amounts are dropped, asks
        // are sorted ascending and bids descending, and the i-th ask and bid are paired into row
        // i. Cumulative amounts over the first 8 levels become bar ratios against the 8-level
        // total: ask amounts 2, 3 and 5 give sums 2, 5 and 10 and ratios 0.2, 0.5 and 1.0.
        Map<String, String> asksTemp = depthUpdate.getAsksMap();
        Map<String, String> bidsTemp = depthUpdate.getBidsMap();
        // 把旧的深度数据合并进增量数据，补全缺失的档位

        for (DepthQueryEntity.DataEntity depthTemp : depthList) {
            List<String> asksOld = depthTemp.getAsks();
            // Index 0 is the price and index 1 the amount. An old level is copied only when the
            // update has no value for that price or the value is empty, so a non-empty update
            // value always wins.
            if (asksOld != null && TextUtils.isEmpty(asksTemp.get(asksOld.get(0)))) {
                asksTemp.put(asksOld.get(0), asksOld.get(1));
            }
            List<String> bidsOld = depthTemp.getBids();
            if (bidsOld != null && TextUtils.isEmpty(bidsTemp.get(bidsOld.get(0)))) {
                bidsTemp.put(bidsOld.get(0), bidsOld.get(1));
            }
        }
        // 过滤数量为0的item
        Iterator<Map.Entry<String, String>> iteratorAsks = asksTemp.entrySet().iterator();
        while (iteratorAsks.hasNext()) {
            Map.Entry<String, String> entry = iteratorAsks.next();
            // Only the exact string "0" counts as a removed level; forms such as "0.0" are kept.
            if ("0".equals(entry.getValue())) {
                iteratorAsks.remove();
            }
        }
        Iterator<Map.Entry<String, String>> iteratorBids = bidsTemp.entrySet().iterator();
        while (iteratorBids.hasNext()) {
            Map.Entry<String, String> entry2 = iteratorBids.next();
            if ("0".equals(entry2.getValue())) {
                iteratorBids.remove();
            }
        }
        // asks sort
        List<String> asksSort = new ArrayList<>(asksTemp.keySet());
        // Prices are compared as doubles rather than as strings, so "9.5" sorts before "10".
        Collections.sort(asksSort, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Double.valueOf(o1).compareTo(Double.valueOf(o2));
            }
        });
        // bids sort
        List<String> bidsSort = new ArrayList<>(bidsTemp.keySet());
        Collections.sort(bidsSort, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Double.valueOf(o2).compareTo(Double.valueOf(o1));// 买单按价格降序
            }
        });
        depthList.clear();
        int maxSize = Math.max(asksSort.size(), bidsSort.size());
        double sumAskTmp = 0;
        double sumBidTmp = 0;
        // Runs to the longer side, so rows past the shorter side carry only one side. Sums are set
        // only for i < 8, and later rows keep a zero sum.
        for (int i = 0; i < maxSize; i++) {
            DepthQueryEntity.DataEntity depthUpdateTmp = new DepthQueryEntity.DataEntity();
            depthUpdateTmp.setCount(pricePrecision);
            if (asksSort.size() > i) {

                String asksTmp = asksSort.get(i);
                String amountTmp = asksTemp.get(asksTmp);
                List<String> askList = new ArrayList<>(2);
                askList.add(asksTmp);
                askList.add(amountTmp);
                depthUpdateTmp.setAsks(askList);
                if (i < maxDepthLevels) {
                    sumAskTmp += Double.valueOf(amountTmp);
                    depthUpdateTmp.setAsksSum(sumAskTmp);
                }
            }

            if (bidsSort.size() > i) {
                String bidsTmp = bidsSort.get(i);
                String amountTmp = bidsTemp.get(bidsTmp);
                List<String> bidsList = new ArrayList<>(2);
                bidsList.add(bidsTmp);
                bidsList.add(amountTmp);
                depthUpdateTmp.setBids(bidsList);
                if (i < maxDepthLevels) {
                    sumBidTmp += Double.valueOf(amountTmp);
                    depthUpdateTmp.setBidSum(sumBidTmp);
                }
            }
            if (depthUpdateTmp.getAsks() != null || depthUpdateTmp.getBids() != null) {
                depthList.add(depthUpdateTmp);
            }
        }

        // bar计算
        for (int i = 0; i < depthList.size(); i++) {
            // Rates are computed for rows 0 to 8. Row 8 has no sum, so the zero check leaves its
            // rate unset, and the eighth level's rate is always 1.0.
            if (i > maxDepthLevels) break;
            DepthQueryEntity.DataEntity temp = depthList.get(i);
            double sumAskTemp = temp.getAsksSum();
            double sumBidTemp = temp.getBidSum();
            if (sumAskTemp != 0d) {
                temp.setAsksRate(sumAskTemp / sumAskTmp);
            }
            if (sumBidTemp != 0d) {
                temp.setBidRate(sumBidTemp / sumBidTmp);
            }
        }
        postDepthToAdapter();
    }

    /**
     * 完整推送刷新
     *
     * @param asksUpdate
     * @param bidsUpdate
     */
    private void applyFullDepth(List<List<String>> asksUpdate, List<List<String>> bidsUpdate) {
        // Replaces the book with the lists as received, each entry [price, amount]. Unlike the
        // merge path, nothing is sorted or filtered here, so the server's order is what is shown.
        // Sums and ratios follow the same 8-level scheme as mergeIncrementalDepth.
        int maxSize = Math.max(asksUpdate.size(), bidsUpdate.size());
        depthList.clear();
        double askSum = 0d;
        double bidsSum = 0;
        for (int i = 0; i < maxSize; i++) {
            DepthQueryEntity.DataEntity depthUpdateTmp = new DepthQueryEntity.DataEntity();
            depthUpdateTmp.setCount(pricePrecision);
            if (asksUpdate.size() > i) {
                //专门用于深度图bar的变量
                if (i < maxDepthLevels) {
                    askSum += Double.valueOf(asksUpdate.get(i).get(1));
                    depthUpdateTmp.setAsksSum(askSum);
                }
                depthUpdateTmp.setAsks(asksUpdate.get(i));
            }

            if (bidsUpdate.size() > i) {
                //专门用于深度图bar的变量
                if (i < maxDepthLevels) {
                    bidsSum += Double.valueOf(bidsUpdate.get(i).get(1));
                    depthUpdateTmp.setBidSum(bidsSum);
                }
                depthUpdateTmp.setBids(bidsUpdate.get(i));
            }
            depthList.add(depthUpdateTmp);
        }

        //计算请求数据中的asks ,bids
        for (int i = 0; i < depthList.size(); i++) {
            if (i > maxDepthLevels) break;
            DepthQueryEntity.DataEntity temp = depthList.get(i);
            double sumAskTemp = temp.getAsksSum();
            double sumBidTemp = temp.getBidSum();
            if (sumAskTemp != 0d) {
                temp.setAsksRate(sumAskTemp / askSum);
            }
            if (sumBidTemp != 0d) {
                temp.setBidRate(sumBidTemp / bidsSum);
            }
        }
        postDepthToAdapter();
    }

    /**
     * The callers run on the EventBus background thread, so binding is posted to the UI thread. It
     * copies the first 8 rows and pads with blank entities: a 5-level book gives 5 real rows plus
     * 3 empty ones. Any exception while copying or binding is logged and that update is dropped.
     */
    private void postDepthToAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<DepthQueryEntity.DataEntity> data = new ArrayList<>(8);
                    int depthItemCount = depthList.size();
                    // Fixed at maxDepthLevels iterations, so the adapter never gets more or fewer
                    // than 8 rows.
                    for (int i = 0; i < maxDepthLevels; i++) {
                        if (i < depthItemCount) {
                            data.add(depthList.get(i));
                        } else {
                            data.add(new DepthQueryEntity.DataEntity());
                        }
                    }
                    depthAdapter.setData(data);
                } catch (Exception e) {
                    LogUtils.debug("kline=深度图并发报错1");
                }
            }
        });
    }

    /**
     * Each of the three start helpers checks maintenance first and returns false without launching
     * if it applies. Otherwise it passes the name and sourceType extras, launches, and returns
     * true. They differ only in the launcher: a fragment for a result, an activity for a result,
     * or a plain start.
     */
    public static boolean startFromFragment(Fragment fragment, String transactionName, int sourceType, int requestCode) {
        if (isInMaintenance(transactionName)) {
            return false;
        }
        Intent intent = new Intent(fragment.getContext(), ContractDetails2Activity.class);
        intent.putExtra("transactionName", transactionName);
        intent.putExtra(SOURCE_TYPE_KEY, sourceType);
        fragment.startActivityForResult(intent, requestCode);
        return true;
    }

    public static boolean startFromActivityForResult(Activity activity, String transactionName, int sourceType, int requestCode) {
        if (isInMaintenance(transactionName)) {
            return false;
        }
        Intent intent = new Intent(activity, ContractDetails2Activity.class);
        intent.putExtra("transactionName", transactionName);
        intent.putExtra(SOURCE_TYPE_KEY, sourceType);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    public static boolean startFromActivity(Activity activity, String transactionName, int sourceType) {
        if (isInMaintenance(transactionName)) {
            return false;
        }
        Intent intent = new Intent(activity, ContractDetails2Activity.class);
        intent.putExtra("transactionName", transactionName);
        intent.putExtra(SOURCE_TYPE_KEY, sourceType);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Returns false when no maintenance info is cached. Pairs found in the ETF list (compared
     * without "/") follow the ETF flag and all others the spot flag. When maintenance applies, the
     * notice is fetched and shown as a side effect.
     */
    private static boolean isInMaintenance(String name) {
        MaintainNew maintenances = MarketUtils.getMaintainNew();
        if (maintenances != null) {
            if (EtfCoinManager.getEtfPairsName(false).contains(name.replace("/", ""))) {
                if (maintenances.isEtf()) {
                    showMaintenanceMessage();
                    return true;
                }
            } else {
                if (maintenances.isSpot()) {
                    showMaintenanceMessage();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every exit, the back button included, returns RESULT_OK with the current pair, returnAction
     * as "webView" and transactionFlag as "isTransactionFlag".
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("name", currentTransactionName);
        intent.putExtra("webView", returnAction);
        intent.putExtra("isTransactionFlag", transactionFlag);
        setResult(RESULT_OK, intent);
        super.finish();

    }

    /**
     * Toasts the maintenance title and message on separate lines. "zh-CN" uses the Chinese message
     * and every other language the English one. A null config or message, or a failed request,
     * shows nothing.
     */
    private static void showMaintenanceMessage() {

        ApiRegistry.socketService.fetchMaintenanceConfig(false, new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
            @Override
            public void onSuccess(SysConfigBean.MaintenanceConfig maintenanceConfig) {
                if (maintenanceConfig != null) {
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        SysConfigBean.MaintenanceConfig.Message zh = maintenanceConfig.getZh_CN();
                        if (zh != null) {
                            String ts = zh.getTitle() + "\n" + zh.getMsg();
                            ToastUtils.showText(ts);
                        }
                    } else {
                        SysConfigBean.MaintenanceConfig.Message en = maintenanceConfig.getEn_US();
                        if (en != null) {
                            String ts = en.getTitle() + "\n" + en.getMsg();
                            ToastUtils.showText(ts);
                        }
                    }
                }
            }

            @Override
            public void onError(ResultError error) {
            }
        });

    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="eventBus related">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SocketDealsUpdateEvent(SocketDealsUpdateEvent event) {
        // Only type 139 is handled; these live deal pushes are prepended to the list.
        if (event.getType() == 139) {
            handleDealsData(true, event.getMsg());
        }
    }

    /**
     * 只用刷新这个socket的事件改写数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Type 114 is the deals query reply: it replaces the list and then subscribes to live
        // deals for the pair. Types 143 and 145 do nothing in this handler.
        if (isFinishing()) return;
        switch (event.getType()) {
            case 114: // 最新成交明细
                handleDealsData(false, event.getMsg());
                JsonArray dataQuery = new JsonArray();
                dataQuery.add(currentTransactionName.replaceAll("/", ""));
                sendSocket(new SocketBean("deals.subscribe", dataQuery, 138));
                break;
            case 143:
            case 145:
                break;
        }
    }

    /**
     * Type 124 is a live bar push. With no bars loaded it reloads everything instead of merging.
     * Otherwise a row whose formatted Date equals the last bar's date updates that bar with
     * changeLast, and a new date is appended. Matching is by formatted date text, not by ts. Row
     * fields 0 to 5 are ts, open, close, high, low and volume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketKlineEvent(SocketKlineEvent event) {
        switch (event.getType()) {
            case 124: { // 1,订阅K线数据
                KLineQueryBean bean = gson.fromJson(event.getMsg(), KLineQueryBean.class);
                if (klineAdapter.getCount() == 0) {
                    loadKlineData();
                } else {
                    List<List<String>> klineStickListData = bean.getParams();

                    String timestamp = klineAdapter.getDate(klineAdapter.getCount() - 1);
                    // Multi-row push: rows are collected until one matches the last bar's value.
                    // That row is passed to changeLast and the loop stops. The rows collected before it
                    // are handed to addFooterData.
                    if (klineStickListData.size() != 1) {
                        List<com.github.fujianlian.klinechart.KLineEntity> data = new ArrayList<>();
                        for (List<String> rawOne : klineStickListData) {
                            // Rows that do not have exactly 8 fields are skipped.
                            if (rawOne.size() != 8) {
                                continue;
                            }
                            com.github.fujianlian.klinechart.KLineEntity one = new com.github.fujianlian.klinechart.KLineEntity();
                            one.ts = rawOne.get(0);

                            // 86400 seconds or more, which includes the weekly 604800, uses the
                            // date format; shorter periods use "MM-dd HH:mm".
                            if (klinePeriod >= 24 * 60 * 60) {
                                one.Date = DateUtils.formatUnixSeconds(rawOne.get(0), DateUtils.dateFormat);
                            } else {
                                one.Date = DateUtils.formatUnixSeconds(rawOne.get(0), "MM-dd HH:mm");
                            }
                            one.Open = Float.parseFloat(rawOne.get(1));
                            one.Close = Float.parseFloat(rawOne.get(2));
                            one.closeText = rawOne.get(2);
                            one.High = Float.parseFloat(rawOne.get(3));
                            one.Low = Float.parseFloat(rawOne.get(4));
                            one.Volume = Float.parseFloat(rawOne.get(5));
                            if (timestamp.equals(one.getDate())) {
                                klineAdapter.changeLast(one);
                                break;
                            }
                            data.add(one);
                        }

                        klineAdapter.addFooterData(data);
                    } else {
                        List<String> rawOne = klineStickListData.get(0);
                        com.github.fujianlian.klinechart.KLineEntity one = new com.github.fujianlian.klinechart.KLineEntity();
                        one.ts = rawOne.get(0);
                        if (klinePeriod >= 24 * 60 * 60) {
                            one.Date = DateUtils.formatUnixSeconds(rawOne.get(0), DateUtils.dateFormat);
                        } else {
                            one.Date = DateUtils.formatUnixSeconds(rawOne.get(0), "MM-dd HH:mm");
                        }
                        one.Open = Float.parseFloat(rawOne.get(1));
                        one.Close = Float.parseFloat(rawOne.get(2));
                        one.closeText = rawOne.get(2);
                        one.High = Float.parseFloat(rawOne.get(3));
                        one.Low = Float.parseFloat(rawOne.get(4));
                        one.Volume = Float.parseFloat(rawOne.get(5));
                        if (timestamp.equals(one.getDate())) {
                            klineAdapter.changeLast(one);
                        } else {
                            klineAdapter.addLast(one);
                        }
                    }
                }
            }
            break;
            case 115: { // 2,查询K线数据信息
                KLineQueryBean bean = gson.fromJson(event.getMsg(), KLineQueryBean.class);

                if (bean.getResult() != null) {
                    List<com.github.fujianlian.klinechart.KLineEntity> data = new ArrayList<>();
                    for (List<String> rawOne : bean.getResult()) {
                        // Rows without exactly 8 fields are left out of the page.
                        if (rawOne.size() == 8) {
                            com.github.fujianlian.klinechart.KLineEntity one = new com.github.fujianlian.klinechart.KLineEntity();
                            one.ts = rawOne.get(0);
                            if (klinePeriod >= 24 * 60 * 60) {
                                one.Date = DateUtils.formatUnixSeconds(rawOne.get(0), DateUtils.dateFormat);
                            } else {
                                one.Date = DateUtils.formatUnixSeconds(rawOne.get(0), "MM-dd HH:mm");
                            }
                            one.Open = Float.parseFloat(rawOne.get(1));
                            one.Close = Float.parseFloat(rawOne.get(2));
                            one.closeText = rawOne.get(2);
                            one.High = Float.parseFloat(rawOne.get(3));
                            one.Low = Float.parseFloat(rawOne.get(4));
                            one.Volume = Float.parseFloat(rawOne.get(5));
                            data.add(one);
                        }
                    }
                    // startAnimation is called only when the adapter was empty before this reply.
                    if (klineAdapter.getCount() == 0) {
                        kLineChartView.startAnimation();
                    }
                    kLineChartView.refreshComplete();
                    // Page 1 replaces all bars and then subscribes to live updates for the same
                    // market and period. Later pages go through addHeaderData and do not resubscribe.
                    if (klinePage == 1) {
                        klineAdapter.resetData(data);
                        JsonArray klineDataD = new JsonArray();
                        klineDataD.add(currentTransactionName.replaceAll("/", ""));
                        klineDataD.add(klinePeriod);
                        sendSocket(new SocketBean("kline.subscribe", klineDataD, 123));
                    } else {
                        klineAdapter.addHeaderData(data);
                    }
                    kLineChartView.refreshEnd();
                    // More history is assumed only while the total bar count reaches klinePage *
                    // klineLimit. For example, page 1 returning 180 bars gives 180 < 240, so
                    // loading more stops; exactly 240 keeps it on, and page 2 then needs 480 in
                    // total.
                    if (klineAdapter.getCount() < klinePage * klineLimit) {
                        hasMoreKline = false;
                        kLineChartView.setLoadMoreEnd();
                    } else {
                        kLineChartView.resetLoadMoreEnd();
                        hasMoreKline = true;
                    }
                    LogUtils.debug("kline_查询数据后，添加的数量" + klineAdapter.getCount());
                }
            }
            break;
        }
    }

    /**
     * Subscribed on the EventBus background thread, so the depth rebuild happens off the main
     * thread. The 112 query result always replaces the book. A 127 push is applied only when its
     * market name matches the pair without "/"; a complete push replaces the book and a partial
     * one is merged.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSocketDepthUpdateEvent(SocketDepthUpdateEvent event) {
        switch (event.getType()) {
            case 112:// 深度查询结果
                DepthQueryEntity depthQueryEntity = gson.fromJson(event.getMsg(), DepthQueryEntity.class);
                if (depthQueryEntity.getResult() != null) {
                    DepthQueryEntity.ResultEntity itemData = depthQueryEntity.getResult();
                    applyFullDepth(itemData.getAsks(), itemData.getBids());
                }

                break;
            case 127: { // 订阅深度图数据推送
                DepthUpdateBean depthUpdate = gson.fromJson(event.getMsg(), DepthUpdateBean.class);
                if (currentTransactionName.replace("/", "").equals(depthUpdate.getMarketName())) {
                    if (depthUpdate.isComplete()) {
                        applyFullDepth(depthUpdate.getAsks(), depthUpdate.getBids());
                    } else {
                        mergeIncrementalDepth(depthUpdate);
                    }
                }
            }
            break;
        }
    }

    /**
     * Type 143 is the net worth query reply. A result of two or more values shows net worth and
     * hedge rate, and a shorter result shows "--". A result or an error both lead to
     * networth.subscribe2; a reply with neither, or one that fails to parse, does not subscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onETFMessageEvent(ETFMessageEvent event) {
        if (isFinishing()) return;
        switch (event.getType()) {
            case 143: {
                boolean needSubscribe = false;
                try {
                    JSONObject jsonObject = new JSONObject(event.getMsg());
                    if (!jsonObject.isNull("result")) {
                        JSONArray array = jsonObject.getJSONArray("result");
                        if (array.length() > 1) {
                            updateEtfNetWorth(array.getString(0), array.getString(1));
                        } else {
                            updateEtfNetWorth("", "");
                        }
                        needSubscribe = true;
                    } else if (!jsonObject.isNull("error")) {
                        needSubscribe = true;
                    }

                } catch (Exception e) {
                    updateEtfNetWorth("", "");
                }

                if (needSubscribe) {
                    JsonArray dataQuery = new JsonArray();
                    dataQuery.add(currentTransactionName.replace("/", ""));
                    sendSocket(new SocketBean("networth.subscribe2", dataQuery, 144));
                }
                break;
            }
            case 145:

                try {
                    JSONObject jsonObject = new JSONObject(event.getMsg());
                    JSONArray array = jsonObject.getJSONArray("params");
                    // A push needs at least three params: pair, net worth and rate. A push for
                    // another pair sends networth.unsubscribe2 and leaves the views unchanged.
                    if (array.length() > 2) {
                        if (array.getString(0).equals(currentTransactionName.replace("/", ""))) {
                            updateEtfNetWorth(array.getString(1), array.getString(2));

                        } else {
                            sendSocket(new SocketBean("networth.unsubscribe2", new JsonArray(0), 146));
                        }
                    }
                } catch (Exception e) {
                    updateEtfNetWorth("", "");
                }
                break;
        }

    }

    /**
     * Type 15 binds the full depthList to the adapter rather than the eight-row padded copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MessageEvent event) {
        if (event.getType() == 15) {
            if (depthAdapter != null && depthList != null) {
                depthAdapter.setData(depthList);
            }
        }
    }

    /**
     * Type 200 re-queries bars without clearing them first, then re-subscribes depth and
     * re-queries deals. Net worth is re-queried as well for ftype 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        if (200 == event.getType()) {
            resetKlineData(false);//不清空已有的K线数据
            subscribeDepth();
            queryDeals();
            if (currentFtype == 2) {
                queryNetWorth();
            }
        }
    }

    /**
     * Refreshes header fields from the updated market data without overwriting the last price
     * views or the ETF net worth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketsUpdate(MarketsUpdateEvent event) {
        loadMarketInfo(false);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="private method">

    /**
     * 每次重新创建 loadingDialog
     */
    private void showLoading() {
        // A new dialog is created each time, and the field keeps only the newest one, so
        // dismissLoading closes just the most recent dialog.
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.show(getFragmentManager());
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * update is true for live pushes, which are ignored unless their name matches the pair without
     * "/" and are prepended; false replaces the list with the query result. The newest deal then
     * becomes the last price. When the loaded market matches, its last price and change are
     * recalculated from the open. A quote rate of -1 shows "--"; otherwise the converted price is
     * rate * price, for example 7.0 * 2.5 = 17.5.
     */
    private void handleDealsData(boolean update, final String msg) {
        DealsQueryEntity dealsLastQuery = gson.fromJson(msg, DealsQueryEntity.class);
        if (dealsList == null) {
            dealsList = new ArrayList<>(8);
        }
        if (update) {
            if (!currentTransactionName.replace("/", "").equals(dealsLastQuery.getName())) {
                return;
            }
            dealsList.addAll(0, dealsLastQuery.getData());
        } else {
            dealsList.clear();
            if (dealsLastQuery.getResult() != null)
                dealsList.addAll(dealsLastQuery.getResult());
        }

        // Trimming copies the first 8 into a new list, so the field then refers to a different
        // object than before.
        if (dealsList.size() > 8) {
            dealsList = new ArrayList<>(dealsList.subList(0, 8));
        }
        orderHistoryAdapter.setData(dealsList);

        if (dealsList.size() > 0) {
            DealsQueryEntity.ResultEntity lastData = dealsList.get(0);
            tvPriceKline.setText(CommonUtils.formatNumber(Double.valueOf(lastData.getPrice())));
            // The market object is changed only when its name equals the slash form of the current
            // pair.
            if (market != null && market.getName().equals(currentTransactionName)) {
                market.setLast(lastData.getPrice());
                String zf = MarketUtils.calcChangePercent(market.getOpen(), market.getLast());
                market.setZf(zf);
                if (MarketUtils.isNonNegativeRate(zf)) {
                    tvPriceKline.setTextColor(getResources().getColor(R.color.colorBuy));
                    tvZf.setTextColor(getResources().getColor(R.color.colorBuy));
                    tvZf.setText("+" + zf + "%");
                } else {
                    tvPriceKline.setTextColor(getResources().getColor(R.color.colorSell));
                    tvZf.setTextColor(getResources().getColor(R.color.colorSell));
                    tvZf.setText(zf + "%");
                }
                double jj = MarketUtils.getQuoteCurrencyRate(market);
                if (Double.compare(jj, -1.0) == 0) {
                    // 计价货币没有法币
                    tvxjPriceKline.setText("--");
                } else {
                    tvxjPriceKline.setText(MarketUtils.formatEquivalentEight(jj * Double.parseDouble(lastData.getPrice())));
                }
            }
        }
    }

    /**
     * Chart height = screen height - status bar - header - 117dp. When the ETF container is not
     * visible its measured height is taken off the header. For example, with a 2000px screen, an
     * 80px status bar, a 600px header holding a hidden 150px container, and 117dp converting to
     * 351px: 2000 - 80 - 450 - 351 = 1119.
     */
    private void updateKlineHeight() {
        if (headerContainer != null) {
            int headerHeight = headerContainer.getMeasuredHeight();
            if (clEtfContainer.getVisibility() != View.VISIBLE) {
                headerHeight -= clEtfContainer.getMeasuredHeight();
            }
            int dHeight = CommonUtils.dp2px(this, 117f);
            int height = CommonUtils.getScreenHeight(this) - CommonUtils.getStatusBarHeight(this) - headerHeight - dHeight;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            flKlineChart.setLayoutParams(lp);
        }
    }

    /**
     * Posted to the header so the measurement happens after the pending layout reflects the
     * visibility change that triggered it.
     */
    private void postUpdateKlineHeight() {
        headerContainer.post(()->updateKlineHeight());
    }

    /**
     * The popup opens with the saved main and secondary indicators selected. Each choice saves the
     * preference, applies it to the chart and closes the popup. The close buttons save an empty
     * string, which setupKLineChart later reads as no main indicator and a hidden secondary chart.
     */
    private void showIndexPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_index, null);
        String mainType = AppPrefs.getSharedInstance().getString2("mainIndex", "MA");

        TextView tvMa = contentView.findViewById(R.id.tv_ma);
        TextView tvBoll = contentView.findViewById(R.id.tv_boll);
        if ("MA".equals(mainType)) {
            tvMa.setSelected(true);
            tvBoll.setSelected(false);
        } else if ("BOLL".equals(mainType)) {
            tvMa.setSelected(false);
            tvBoll.setSelected(true);
        }

        String secondType = AppPrefs.getSharedInstance().getString2("secondIndex", "MACD");
        TextView tvMacd = contentView.findViewById(R.id.tv_macd);
        TextView tvKDJ = contentView.findViewById(R.id.tv_kdj);
        TextView tvRSI = contentView.findViewById(R.id.tv_rsi);
        TextView tvWR = contentView.findViewById(R.id.tv_wr);
        if (!TextUtils.isEmpty(secondType)) {
            if ("MACD".equals(secondType)) {
                tvMacd.setSelected(true);
            } else if ("KDJ".equals(secondType)) {
                tvKDJ.setSelected(true);
            } else if ("RSI".equals(secondType)) {
                tvRSI.setSelected(true);
            } else if ("WR".equals(secondType)) {
                tvWR.setSelected(true);
            }
        }

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(tvIndex);

        tvMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("mainIndex", "MA");
                kLineChartView.changeMainDrawType(Status.MA);
                popupWindow.dismiss();
            }
        });
        tvBoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("mainIndex", "BOLL");
                kLineChartView.changeMainDrawType(Status.BOLL);
                popupWindow.dismiss();
            }
        });
        tvMacd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "MACD");
                kLineChartView.setChildDraw(0);
                popupWindow.dismiss();
            }
        });
        tvKDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "KDJ");
                kLineChartView.setChildDraw(1);
                popupWindow.dismiss();
            }
        });
        tvRSI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "RSI");
                kLineChartView.setChildDraw(2);
                popupWindow.dismiss();
            }
        });
        tvWR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("secondIndex", "WR");
                kLineChartView.setChildDraw(3);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_main_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.getSharedInstance().putString2("mainIndex", "");
                kLineChartView.changeMainDrawType(Status.NONE);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_second_main_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty second index is read by setupKLineChart as "call hideChildDraw".
                AppPrefs.getSharedInstance().putString2("secondIndex", "");
                kLineChartView.hideChildDraw();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Each entry sets a period outside the five tabs, clears the tab highlight with selectTab(-1),
     * shows its label in green and reloads. For example, the weekly entry uses 604800 seconds, so
     * the window is 604800 * 240 = 145152000 seconds.
     */
    private void showTimePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_more, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(tvMore);
        contentView.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMore.setText(R.string.nba_035);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);
                klinePeriod = 60;
                loadKlineData();
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMore.setText(R.string.nba_036);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);
                klinePeriod = 60 * 5;
                loadKlineData();
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_30).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMore.setText(R.string.nba_037);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);
                klinePeriod = 60 * 30;
                loadKlineData();
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMore.setText(R.string.nba_038);
                tvMore.setTextColor(getResources().getColor(R.color.colorGreen));
                kLineMenuView.selectTab(-1);
                klinePeriod = 60 * 60 * 24 * 7;
                loadKlineData();
                popupWindow.dismiss();
            }
        });
    }
    // </editor-fold>
}
