/*
 * Drives a spot and ETF limit-order screen. It loads a trading pair's market entity, shows its
 * last price, change rate, order-book depth and balances, keeps the price, quantity and total
 * fields in step as the user types, checks and posts buy or sell orders, and lists and cancels
 * open orders. Market data goes over one of two socket clients chosen by the pair's ftype: 2 uses
 * SocketManager and any other value uses SocketClient. Replies come back as EventBus events, and
 * the @Subscribe handlers route them into depth, deal, order, balance and net-worth updates, while
 * order create and cancel go over HTTP through OkHttpUtil into onSuccess and onError. Shared state
 * includes the static transactionName, currentMarket, marketFtype, depthLevelMode, pricePrecision
 * and depthEntries; the depth handlers rewrite depthEntries on a background thread under the
 * fragment's lock and rebuild the rows on the UI thread.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ContractDetails2Activity;
import cn.com.eldaria.hotbit.activity.ExchangeAssetsActivity;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.activity.OrderHistoryActivity;
import cn.com.eldaria.hotbit.activity.TransferAsset2Activity;
import cn.com.eldaria.hotbit.adapter.OrderDepthAdapter;
import cn.com.eldaria.hotbit.adapter.OrderQueryRVAdapter;
import cn.com.eldaria.hotbit.adapter.SimpleListAdapter;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.VipLevel;
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent;
import cn.com.eldaria.hotbit.android.bean.event.MainActivityEvent;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDealsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDepthUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketOrderEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFMessageEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFOrderEvent;
import cn.com.eldaria.hotbit.android.bean.socket.DepthUpdateBean;
import cn.com.eldaria.hotbit.android.bean.socket.OrderQueryBean;
import cn.com.eldaria.hotbit.android.bean.socket.OrderUpdateBean;
import cn.com.eldaria.hotbit.android.bean.socket.StateQueryBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ETFMergeHistoryActivity;
import cn.com.eldaria.hotbit.android.ui.activity.SearchMarkets2Activity;
import cn.com.eldaria.hotbit.android.ui.dialog.TradeFeeNoteDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.EtfIndexNoteDialog;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.custom.DialogFactory;
import cn.com.eldaria.hotbit.custom.OrderConfirmDialog;
import cn.com.eldaria.hotbit.custom.MessageDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.CodeEntity;
import cn.com.eldaria.hotbit.model.DealsQueryEntity;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.model.OrderQueryEntity;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.market.sort.SimpleListTitleComparator;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.ConstraintHelper;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.math.BigDecimal;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 交易界面
 */
public class TransactionFragment extends BaseFragment implements OkHttpUtil.DataListener {

    /**
     * Row counts for the order book: depthRowsSmall (6) rows per side in the combined mode 0, and
     * depthRowsLarge (12) rows in the single-side modes 1 and 2. The snapshot and incremental
     * depth builders both size depthEntries from these two values, and rebuildDepthRows lays rows
     * out by them.
     */
    private final int depthRowsSmall;
    private final int depthRowsLarge;

    private OrderDepthAdapter sellDepthAdapter;
    private OrderDepthAdapter buyDepthAdapter;
    private ScaleAnimation scaleAnimation;
    /**
     * Set once the last price is zero and "--" has been written, so repeated refreshMarketInfo
     * calls don't keep rewriting the placeholder. It is cleared as soon as a non-zero last price
     * is seen.
     */
    private boolean lastPriceZero = false;
    /**
     * True once initView has run. switchMarket checks it so that a market chosen before the views
     * exist only stores the name and does not touch unbound views.
     */
    private boolean initialized = false;
    /**
     * Which depth layout is shown: 0 both sides, 1 bids only, 2 asks only. It also sets how many
     * levels queryDepth requests (10 for mode 0, 20 otherwise), how many rows the builders fill
     * and how rebuildDepthRows splits them between the two lists.
     */
    private int depthLevelMode = 0;
    /**
     * The pair in "BASE/QUOTE" form. It is static, so every instance shares it. Socket requests
     * send it with the slash removed, while the order-create body sends it as it stands. Many
     * methods split it on "/" and read index 1, so the value must contain a slash.
     */
    public static String transactionName = "HTB/USDT";
    /**
     * Fallbacks used by initTransactionData when the fragment has no arguments or the argument
     * keys are missing.
     */
    public static String defaultTransactionName = "HTB/USDT";
    public static boolean defaultIsBuy = true;
    /**
     * Id of the order whose cancel request is in flight. When the cancel succeeds, onSuccess
     * removes the matching row from the open-order list. The dialog's cancel button resets it to
     * "".
     */
    private String cancellingOrderId;
    private MainActivity activity;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_buy_or_sell)
    TextView tvBuyOrSell;
    @BindView(R.id.tvSuspended)
    CenterTextView tvSuspended;
    @BindView(R.id.tvPrecisionSelect)
    TextView tvPrecisionSelect;
    @BindView(R.id.ivPrecisionIconSelect)
    ImageView ivPrecisionIconSelect;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_number25)
    TextView tv_number25;
    @BindView(R.id.tv_number50)
    TextView tv_number50;
    @BindView(R.id.tv_number75)
    TextView tv_number75;
    @BindView(R.id.tv_numberAll)
    TextView tv_numberAll;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.recyclerViewSell)
    RecyclerView recyclerViewSell;
    @BindView(R.id.recyclerViewBuy)
    RecyclerView recyclerViewBuy;
    //最新价格
    @BindView(R.id.tvLastPrice)
    TextView tvPrice;
    //最新价格折合值
    @BindView(R.id.tvLastPriceReal)
    TextView tvxjPrice;
    @BindView(R.id.tvAmountUnit)
    TextView tvAmountUnit;// 数量单位
    @BindView(R.id.tv_price_show)
    TextView tvPriceShow; //价格折合值
    @BindView(R.id.tv_coin_total)
    TextView tvCoinTotal;
    @BindView(R.id.tv_total_price_show)
    TextView tvTotalShow; //合计金额折合值
    @BindView(R.id.tvTotalUnit)
    TextView tvTotalUnit; // 合计单位
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tvRate2)
    TextView tvRate2;
    @BindView(R.id.layoutLoading)
    FrameLayout layoutLoading;
    @BindView(R.id.depthLoading)
    ConstraintLayout depthLoading;
    @BindView(R.id.tvExchange)
    TextView tvExchange;

    /**
     * Open spot orders, filled from order-query replies and kept current by order-update pushes.
     * When tab 0 is selected, showOrders hands this list object itself to the adapter, so edits
     * made here show on the next setData or notify.
     */
    private List<OrderQueryEntity.RecordsEntity> spotOrders = new ArrayList<>();//现货订单
    /**
     * Set to 2 when a spot order-query result arrives. From then on the tab listener shows the
     * cached list instead of clearing it and querying again. Nothing in this class sets it back to
     * 0.
     */
    private int spotOrdersState = 0;
    /**
     * Open ETF orders, filled and kept current in the same way as spotOrders but from the ETF
     * socket's events, and shown when tab 1 is selected.
     */
    private List<OrderQueryEntity.RecordsEntity> etfOrders = new ArrayList<>();//ETF订单
    /**
     * Set to 2 when an ETF order-query result arrives, and then read by the tab listener in the
     * same way as spotOrdersState.
     */
    private int etfOrdersState = 0;

    /**
     * Rows of the merged order book. Each row may hold one ask level and one bid level with their
     * running sums and fill rates. Asks are aligned to the bottom rows and bids to the top rows.
     * rebuildDepthRows copies from this list into fresh rows for the adapters.
     */
    private List<DepthQueryEntity.DataEntity> depthEntries = new ArrayList<>();
    /**
     * ftype of the last loaded market. -21 is the starting value, and reloadMarket treats it as
     * "nothing subscribed yet", so it sends no unsubscribe. A value of 2 sends socket traffic
     * through SocketManager; any other value sends it through SocketClient.
     */
    private int marketFtype = -21;
    @BindView(R.id.ivHideOtherPairs)
    ImageView ivHideOtherPairs;
    @BindView(R.id.tabLayoutOrder)
    TabLayout tabLayoutOrder;
    @BindView(R.id.tvETFFlag)
    TextView tvETFFlag;
    @BindView(R.id.tvEtfFee)
    TextView tvEtfFee;
    @BindView(R.id.llEtfFeeContainer)
    LinearLayout llEtfFeeContainer;

    @BindView(R.id.tvETFFlag2)
    TextView tvETFFlag2;
    @BindView(R.id.tvEtfFee2)
    TextView tvEtfFee2;
    @BindView(R.id.clEtfFeeContainer2)
    ConstraintLayout clEtfFeeContainer2;
    @BindView(R.id.tvETFIndexTag)
    TextView tvETFIndexTag;

    @BindView(R.id.switch_ycOrder)
    Switch switchYcOrder;
    @BindView(R.id.llHideOrder)
    LinearLayout llHideOrder;
    @BindView(R.id.cl_end)
    ConstraintLayout clRightContainer;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.clLastPriceContainer)
    ConstraintLayout clLastPriceContainer;
    @BindView(R.id.llPriceContainer)
    LinearLayout llPriceContainer;
    @BindView(R.id.llQuantityContainer)
    LinearLayout llQuantityContainer;
    @BindView(R.id.llTotalContainer)
    LinearLayout llTotalContainer;
    /**
     * Price precisions offered in the picker, as strings counting down from the market's prec1.
     * There are up to four entries and the count stops before 0: prec1 6 gives 6, 5, 4, 3, and
     * prec1 2 gives 2, 1.
     */
    private List<String> precisionOptions = new ArrayList<>();
    /**
     * Market entity for transactionName, taken from MarketUtils.marketsByName or from the
     * database. It stays null until reloadMarket finds one, and most input and depth methods
     * return early while it is null. updateChangeRate writes the last price and change rate back
     * into it.
     */
    private MarketsEntity currentMarket;
    private Gson gson = new GsonBuilder().create();
    private OrderQueryRVAdapter openOrderAdapter;
    /**
     * Decimal places requested for depth and stamped on each depth row; it is static and shared.
     * reloadMarket resets it from prec1, or to 8 for pairs starting with "SHIB/", and the
     * precision picker changes it.
     */
    public static int pricePrecision = 8;
    private ConstraintHelper constraintHelper;
    /**
     * Stops the search or chart screen from being opened twice while one launch is pending. It is
     * cleared in onActivityResult and when the fragment is hidden.
     */
    private boolean navigating = false;
    /**
     * True from queryDepth until a full snapshot is handled. While it is set, incremental depth
     * pushes are dropped, so they are not applied before the full book exists.
     */
    public static boolean depthPending = false;
    /**
     * True between onResume and onPause. isVisibleToUser combines it with isHidden.
     */
    private boolean resumed = false;
    /**
     * Last net worth shown for an ETF pair, or "" when unknown. The submit path compares the order
     * price against it to warn about a large deviation, and skips that check while it is empty.
     */
    private String netWorthValue = "";
    /**
     * Set when the page has just been built for a pair (in initView, or by a type-21 message).
     * Depth pushes are then handled even before onResume, and onHiddenChanged does not reload a
     * second time. onPause and hiding clear it.
     */
    private boolean pendingRefresh = false;
    /**
     * Leverage multiple read from the market in updateEtfFee. It is used in the Long/Short label
     * and in the net-worth help text.
     */
    private int etfMultiple = 3;
    int marketType;

    @BindView(R.id.tvNetWorth)
    TextView tvNetWorth;//净值
    @BindView(R.id.tvHedgeRate)
    TextView tvHedgeRate;//对冲率
    @BindView(R.id.tvHedgeRate2)
    TextView tvHedgeRate2;

    @BindView(R.id.ivETFHistory)
    ImageView ivETFHistory;
    @BindView(R.id.tvETFHistory)
    TextView tvETFHistory;

    @BindView(R.id.viewIndexETF)
    View viewIndexETF;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;


    /**
     * Fixes the two depth row counts. Pair and side are passed as arguments through newInstance
     * rather than through this constructor.
     */
    public TransactionFragment() {
        super();
        depthRowsSmall = 6;
        depthRowsLarge = 12;
    }


    /**
     * 买卖个数改变和有效性判断
     */
    private void refreshTotalFromAmount() {
        // Runs from the quantity watcher while the quantity field has focus. It recomputes the
        // total and the approximate values from the typed quantity and the current price.
        if (currentMarket == null) {
            return;
        }
        String amountText = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            return;
        }
        // Caps the quantity at the market's maxBuyCount: with a maximum of 1000, typing 1200
        // rewrites the field to "1000" and moves the cursor to its end. Because the field has
        // focus, the rewrite goes back through the quantity watcher, which calls this method again
        // with the capped value.
        if (Double.valueOf(amountText).compareTo(Double.valueOf(currentMarket.getMaxBuyCount())) > 0) {
            amountText = currentMarket.getMaxBuyCount();
            etNumber.setText(amountText);
            etNumber.setSelection(etNumber.getText().length());
        }
        if (TextUtils.isEmpty(amountText)) {
            return;
        }
        String priceText = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(priceText) || currentMarket == null) {
            return;
        }

        // The total is quantity × price, written with prec1 decimals; for example 2.5 × 40 gives
        // 100. The approximate labels multiply the price and the total by the quote currency's
        // rate from MarketUtils.
        double total = Double.parseDouble(amountText) * Double.parseDouble(priceText);
        etTotal.setText(CommonUtils.formatNumberTrimmed(total, Integer.parseInt(currentMarket.getPrec1())));
        double conversionRate = MarketUtils.getQuoteCurrencyRate(currentMarket);
        updateApproxValues(Double.parseDouble(priceText) * conversionRate,
                total * conversionRate);
    }


    /**
     * 切换深度显示模式
     *
     * @param mode       0:买卖盘 1:买盘 2:卖盘
     * @param isLoadData : 是否加载api深度数据
     */
    private void switchDepthMode(int mode, boolean isLoadData) {
        // A real change of mode first shows the depth loading bar. The bar is hidden again when
        // new depth data arrives.
        if (depthLevelMode != mode) {
            showDepthLoading(true);
        }
        if (mode == 0) {
            if (depthLevelMode != 0) {
                depthLevelMode = 0;
                // Moves the last-price block with an animated constraint change. Mode 0 pins it
                // between the price title and the precision selector, so it sits between the ask
                // half and the bid half. Width 0 stretches it between cl_end's edges, and the
                // block keeps its current height.
                ConstraintHelper.Builder builder = constraintHelper.animateBuilder();
                builder.clearAll(R.id.clLastPriceContainer);
                builder.leftToLeft(R.id.clLastPriceContainer, R.id.cl_end);
                builder.rightToRight(R.id.clLastPriceContainer, R.id.cl_end);
                builder.topToBottom(R.id.clLastPriceContainer, R.id.tvPriceTitle);
                builder.bottomToTop(R.id.clLastPriceContainer, R.id.tvPrecisionSelect);
                builder.setWidth(R.id.clLastPriceContainer, 0);
                builder.setHeight(R.id.clLastPriceContainer, clLastPriceContainer.getHeight());
                builder.apply();
                // With isLoadData false, the caller is expected to query depth itself, as
                // switchMarket does through refreshMarketData right after this call.
                if (isLoadData) {
                    queryDepth();
                }
                ivPrecisionIconSelect.setImageResource(R.drawable.transaction_ic_depth_default);
            }
        } else if (mode == 1) {
            if (depthLevelMode != 1) {
                depthLevelMode = 1;
                // Bids only: the block is pinned just under the price title with no bottom
                // constraint, so the bid list takes the space below it.
                ConstraintHelper.Builder builder = constraintHelper.animateBuilder();
                builder.clearAll(R.id.clLastPriceContainer);
                builder.leftToLeft(R.id.clLastPriceContainer, R.id.cl_end);
                builder.rightToRight(R.id.clLastPriceContainer, R.id.cl_end);
                builder.topToBottom(R.id.clLastPriceContainer, R.id.tvPriceTitle);
                builder.setWidth(R.id.clLastPriceContainer, 0);
                builder.setHeight(R.id.clLastPriceContainer, clLastPriceContainer.getHeight());
                builder.apply();
                if (isLoadData) {
                    queryDepth();
                }
                ivPrecisionIconSelect.setImageResource(R.drawable.transaction_ic_depth_buy);
            }
        } else if (mode == 2) {
            if (depthLevelMode != 2) {
                depthLevelMode = 2;
                // Asks only: the block is pinned just above the precision selector with no top
                // constraint, so the ask list fills the space above it.
                ConstraintHelper.Builder builder = constraintHelper.animateBuilder();
                builder.clearAll(R.id.clLastPriceContainer);
                builder.leftToLeft(R.id.clLastPriceContainer, R.id.cl_end);
                builder.rightToRight(R.id.clLastPriceContainer, R.id.cl_end);
                builder.bottomToTop(R.id.clLastPriceContainer, R.id.tvPrecisionSelect);
                builder.setWidth(R.id.clLastPriceContainer, 0);
                builder.setHeight(R.id.clLastPriceContainer, clLastPriceContainer.getHeight());
                builder.apply();
                if (isLoadData) {
                    queryDepth();
                }
                ivPrecisionIconSelect.setImageResource(R.drawable.transaction_ic_depth_sell);
            }
        }
    }


    /**
     * 刷新当前交易对的深度、成交、余额和订单数据
     */
    private void refreshMarketData() {
        // Needs a loaded market. It clears the old book, reloads orders and balance for a
        // signed-in user, re-subscribes to depth and deals, and for ETF pairs asks for net worth.
        if (currentMarket == null) {
            return;
        }

        // Empties the book and pushes the empty list to both adapters, so the previous pair's
        // levels disappear before the new data arrives.
        depthEntries.clear();
        if (sellDepthAdapter != null) {
            sellDepthAdapter.setData(depthEntries);
        }
        if (buyDepthAdapter != null) {
            buyDepthAdapter.setData(depthEntries);
        }
        // Orders and balance apply only to a signed-in user. showOrders(0) redraws whichever
        // cached list matches the selected tab.
        if (AppPrefs.isLogin()) {
            showOrders(0);
            refreshBalance(true);
        }
        queryDepth();
        subscribeDeals();

        // The hide-other-pairs toggle is passed as the only-current-pair flag. With queryOnce
        // false, queryOrders skips the request when the list already has rows and the flag is off.
        queryOrders(false, ivHideOtherPairs.isSelected());
        // Net worth and hedge rate are requested only for ETF markets (ftype 2).
        if(currentMarket.getFtype()==2)  subscribeNetWorth();
    }


    /**
     * 展示或隐藏深度动画条
     *
     * @param isShow 是否展示
     */
    private void showDepthLoading(boolean isShow) {
        // May be called before the views are bound or after they are gone, hence the null check.
        // INVISIBLE keeps the bar's layout space. Depth-row taps and last-price taps read this
        // visibility and ignore taps while loading.
        if (depthLoading == null) return;
        if (isShow) {
            if (depthLoading.getVisibility() != View.VISIBLE) {
                depthLoading.setVisibility(View.VISIBLE);
            }
        } else {
            if (depthLoading.getVisibility() != View.INVISIBLE) {
                depthLoading.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 价格改变
     */
    private void refreshTotalFromPrice() {
        // Runs when the price changes, either from the price watcher or from buttons that write
        // the price. It caps the price and recomputes the total from the current quantity.
        if (currentMarket == null) {
            return;
        }
        String priceText = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(priceText)) {
            return;
        }
        // Caps the price at maxBuyPrice: with a maximum of 5000, an input of 6000 is rewritten to
        // "5000". priceText takes the capped value so the total below uses it.
        if (Double.valueOf(priceText).compareTo(Double.valueOf(currentMarket.getMaxBuyPrice())) > 0) {
            // 判断当前的价格最大值
            etPrice.setText(currentMarket.getMaxBuyPrice());
            etPrice.setSelection(etPrice.getText().length());
            priceText = currentMarket.getMaxBuyPrice();
        }
        double conversionRate = MarketUtils.getQuoteCurrencyRate(currentMarket);
        String numberText = etNumber.getText().toString().trim();
        // With no quantity or a zero quantity, only the price's approximate value is shown and the
        // total's approximate label is cleared. The total field itself keeps its text.
        if (TextUtils.isEmpty(numberText) || Double.valueOf(numberText).compareTo(Double.valueOf(0)) == 0) {
            updateApproxValues(conversionRate * Double.parseDouble(priceText), null);
        } else {
            double total = Double.parseDouble(numberText) * Double.parseDouble(priceText);
            etTotal.setText(CommonUtils.formatNumberTrimmed(total, Integer.parseInt(currentMarket.getPrec1())));
            updateApproxValues(Double.parseDouble(priceText) * conversionRate,
                    total * conversionRate);
        }
    }

    /**
     * 总额改变
     */
    private void refreshAmountFromTotal() {
        // Runs from the total watcher and derives the quantity from the total and the price. Empty
        // price or total text stops here.
        String totalText = etTotal.getText().toString();
        String priceText = etPrice.getText().toString();
        if (TextUtils.isEmpty(priceText) || TextUtils.isEmpty(totalText)) {
            return;
        }
        Double priceValue = Double.valueOf(priceText);
        // A zero price would divide by zero, so nothing is derived in that case.
        if (priceValue.compareTo(Double.valueOf(0)) == 0) return;
        Double totalValue = Double.valueOf(totalText);
        // Quantity = total / price, written with count2 decimals: a total of 100 at price 4 gives
        // 25. currentMarket is not checked here; the total watcher calls this method only while a
        // market is set.
        double amount = totalValue / priceValue;
        etNumber.setText(
                CommonUtils.formatPlainNumber(amount, Integer.parseInt(currentMarket.getCount2())));
        double conversionRate = MarketUtils.getQuoteCurrencyRate(currentMarket);
        updateApproxValues(Double.parseDouble(priceText) * conversionRate,
                totalValue * conversionRate);
    }

    /**
     * 隐藏键盘 1.使文字输入框失去焦点; 2.隐藏键盘
     */
    private void hideKeyboard() {
        // Moving focus to the price container first takes focus away from whichever field holds
        // it, so the focus listeners restore their container borders.
        llPriceContainer.requestFocus();
        if (etPrice.hasFocus()) {
            etPrice.clearFocus();
        }
        if (etNumber.hasFocus()) {
            etNumber.clearFocus();
        }
        if (etTotal.hasFocus()) {
            etTotal.clearFocus();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // 隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(scrollView.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 更新深度累计量和累计比例
     *
     * @param asksSum
     * @param sumBids
     */
    private void updateDepthSums(double asksSum, double sumBids) {
        // On entry, each row's asksSum and bidSum are running sums counted from the top row down.
        // Asks are turned around: total − running sum + this level's own quantity gives the
        // quantity from this row down to the bottom row. For ask quantities 1, 2, 3 from the top,
        // the running sums 1, 3, 6 become 6, 5, 3, and the rates become 1.0, 0.83, 0.5. A bid's
        // rate is its running sum over the total: quantities 4 and 1 give 0.8 and 1.0.
        for (DepthQueryEntity.DataEntity item : depthEntries) {
            double ask = item.getAsksSum();
            double bids = item.getBidSum();
            // Rows without an ask level were never given a sum, so a zero sum is skipped and the
            // row's rate is left unchanged. Bids below are handled the same way.
            if (ask != 0) {
                List<String> list = item.getAsks();
                double accumulate = asksSum - ask + Double.parseDouble(list.get(1));
                double askRate = accumulate / asksSum;
                item.setAsksRate(askRate);
                item.setAsksSum(accumulate);
            }
            if (bids != 0) {
                double bidRate = bids / sumBids;
                item.setBidRate(bidRate);
            }
        }
    }

    /**
     * 输入框焦点改变: 未登录时跳转登录，否则切换输入框边框
     *
     * @param v
     * @param hasFocus
     * @param container 输入框所在的容器
     */
    private void onInputFocusChanged(View v, boolean hasFocus, View container) {
        // A signed-out user who focuses a field is sent to login, and focus is handed back to the
        // price container so the field does not stay active. For a signed-in user, the focused
        // field's container gets the green stroke background, and losing focus restores the common
        // stroke.
        if (hasFocus) {
            if (!AppPrefs.isLogin()) {
                LoginActivity.Companion.start(activity);
                llPriceContainer.requestFocus();
                v.clearFocus();
            } else {
                if (tvBuy.isSelected()) {
                    if (container != null) {
                        container.setBackgroundResource(R.drawable.shape_stroke_green_buy_2);
                    }
                } else {
                    if (container != null) {
                        container.setBackgroundResource(R.drawable.shape_stroke_green_buy_2);
                    }
                }
            }
        } else {
            if (container != null)
                container.setBackgroundResource(R.drawable.common_shape_stroke_bg);
        }
    }

    /**
     * 查找币种的资产账户
     *
     * @param name 币种名
     */
    private UserAccountsListEntity.DataEntity findAccount(String name) {
        // ETF markets (marketFtype 2) look balances up in MarketUtils.cryptoAccounts and all other
        // markets in accountsBySymbol, keyed by coin name. It returns null for an empty name, a
        // map that is not loaded yet or an unknown coin, and callers treat null as no balance.
        if (!TextUtils.isEmpty(name)) {
            if (marketFtype == 2) {
                Map<String, UserAccountsListEntity.DataEntity> accounts = MarketUtils.cryptoAccounts;
                if (accounts != null) {
                    return accounts.get(name);
                }
            } else {
                Map<String, UserAccountsListEntity.DataEntity> accounts = MarketUtils.accountsBySymbol;
                if (accounts != null) {
                    return accounts.get(name);
                }
            }
        }
        return null;
    }

    /**
     * 根据金额和价格，计算扣除手续费后的个数
     *
     * @param totalAmount
     * @param price
     * @return
     */
    private double amountAfterFee(double totalAmount, double price) {
        // Returns the largest quantity whose cost plus taker fee fits in totalAmount: total /
        // price / (1 + buyTakerFee, plus VIP n_buy_taker when available). For a total of 100,
        // price 2 and fee 0.002, this gives 50 / 1.002 ≈ 49.90. The market is looked up again by
        // the static transactionName, and the fee-free quantity is returned if it is not cached.
        // Callers rule out a zero price before calling.
        double amount = totalAmount / price;
        String marketName = transactionName;
        MarketsEntity marketsEntity = MarketUtils.marketsByName.get(marketName.replace("/", ""));
        if (marketsEntity == null) {
            return amount;
        }
        double takerFee;
        if (AppPrefs.isLogin()) {
            // The VIP figure is added only for a signed-in user whose VIP level has loaded.
            VipLevel vipLevel = ApiRegistry.apiService.getVipLevel();
            if (vipLevel != null) {
                takerFee = vipLevel.getN_buy_taker();
                takerFee = Double.parseDouble(marketsEntity.getBuyTakerFee()) + 1 + takerFee;
            } else {
                takerFee = Double.parseDouble(marketsEntity.getBuyTakerFee()) + 1;
            }
        } else {
            takerFee = Double.parseDouble(marketsEntity.getBuyTakerFee()) + 1;
        }
        return amount / takerFee;
    }

    /**
     * 重载交易对行情数据
     * 先排除ftype改变
     */
    private void reloadMarket() {
        // Loads the market for transactionName and shapes the screen around it: socket routing,
        // ETF views, hidden-order row, price prefill and precision choices. Cached markets are
        // keyed by the pair without its slash.
        String symbolString = transactionName.replace("/", "");
        currentMarket = MarketUtils.marketsByName.get(symbolString);
        if (currentMarket == null) {
            // Falls back to the database record under the slashed name. If neither source has the
            // pair, the method stops with currentMarket null, so later callers must handle that.
            currentMarket = DbHelper.getDBInstance().obtainMarketsEntity(transactionName, false);
            if (currentMarket == null) {
                return;
            }
        } else {
            // A cached entry whose maxBuyAmount is "0" has its trading limits filled in from the
            // database record.
            if ("0".equals(currentMarket.getMaxBuyAmount())) {
                MarketsEntity records = DbHelper.getDBInstance().obtainMarketsEntity(transactionName, true);
                currentMarket.refreshConfig(records);
            }
        }

        // When the market type changes, the old deal and depth subscriptions (and net worth, for
        // ETF) are dropped on the client that carried them. marketFtype is updated only after
        // that, because it decides the routing that sendSocketBean uses from then on.
        if (marketFtype != currentMarket.getFtype()) {
            if (marketFtype == 2) {
                //原来是etf
                SocketManager.getInstance().send(new SocketBean("networth.unsubscribe2", new JsonArray(0), 146));
                SocketManager.getInstance().send(new SocketBean("deals.unsubscribe", new JsonArray(0), 140));
                SocketManager.getInstance().send(new SocketBean("depth.unsubscribe", new JsonArray(0), 128));
            } else if (marketFtype != -21) {
                //原来是spot
                SocketClient.getInstance().send(new SocketBean("deals.unsubscribe", new JsonArray(0), 140));
                SocketClient.getInstance().send(new SocketBean("depth.unsubscribe", new JsonArray(0), 128));
            }
            marketFtype = currentMarket.getFtype();
        }
        // Refreshes the order button first, since the suspended state depends on the new market.
        updateTradeButtons();
        if (currentMarket.getFtype() == 2) {
            // ETF pairs show net worth and the history links. etfType 1 uses the second fee row
            // with an underlined index tag, and etfType 2 uses the first fee row. Visibility is
            // changed only when it differs from the wanted state.
            String[] coinsNames = transactionName.split("/");
            if (coinsNames.length == 2) {
                String spotName = coinsNames[0];

                if (tvNetWorth.getVisibility() != View.VISIBLE) {
                    tvNetWorth.setVisibility(View.VISIBLE);
                    tvETFHistory.setVisibility(View.VISIBLE);
                    ivETFHistory.setVisibility(View.VISIBLE);
                }

                if (currentMarket.getEtfType() == 1) {
                    if (llEtfFeeContainer.getVisibility() != View.INVISIBLE) {
                        llEtfFeeContainer.setVisibility(View.INVISIBLE);
                        llEtfFeeContainer.setEnabled(false);
                    }

                    if (clEtfFeeContainer2.getVisibility() != View.VISIBLE) {
                        clEtfFeeContainer2.setVisibility(View.VISIBLE);
                        viewIndexETF.setVisibility(View.VISIBLE);
                    }

                    updateEtfFee(spotName, tvEtfFee2, tvETFFlag2, clEtfFeeContainer2);
                    tvETFIndexTag.setText(currentMarket.getTag());
                    TextPaint tp = tvETFIndexTag.getPaint();
                    tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                } else if (currentMarket.getEtfType() == 2) {
                    if (llEtfFeeContainer.getVisibility() != View.VISIBLE) {
                        llEtfFeeContainer.setVisibility(View.VISIBLE);
                        llEtfFeeContainer.setEnabled(true);
                    }

                    if (clEtfFeeContainer2.getVisibility() != View.GONE) {
                        clEtfFeeContainer2.setVisibility(View.GONE);
                        viewIndexETF.setVisibility(View.GONE);
                    }
                    updateEtfFee(spotName, tvEtfFee, tvETFFlag, llEtfFeeContainer);
                }
            }
        } else {
            if (llEtfFeeContainer.getVisibility() != View.INVISIBLE) {
                llEtfFeeContainer.setVisibility(View.INVISIBLE);
                llEtfFeeContainer.setEnabled(false);
            }

            if (clEtfFeeContainer2.getVisibility() != View.GONE) {
                clEtfFeeContainer2.setVisibility(View.GONE);
                viewIndexETF.setVisibility(View.GONE);
            }
            if (tvNetWorth.getVisibility() != View.INVISIBLE) {
                tvNetWorth.setVisibility(View.INVISIBLE);
                tvETFHistory.setVisibility(View.GONE);
                ivETFHistory.setVisibility(View.GONE);
            }

        }

        // Pairs quoted in nUSD show the exchange shortcut.
        if (transactionName.endsWith("/nUSD")) {
            if (tvExchange.getVisibility() != View.VISIBLE) {
                tvExchange.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvExchange.getVisibility() != View.GONE) {
                tvExchange.setVisibility(View.GONE);
            }
        }

        // Loads the system config asynchronously. When hidden orders are enabled, the hide-order
        // row is hidden for pairs listed in limit_markets and shown for all others. The callback
        // may arrive after the views are gone, hence the null checks. Errors are ignored and the
        // row keeps its last state.
        ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean result) {
                if (null != result) {
                    SysConfigBean.HidingOrderConfig config = result.getHidingOrderConfig();
                    if (null != config && config.isEnabled()) {
                        if (config.getLimit_markets().contains(transactionName)) {
                            if (null != llHideOrder && llHideOrder.getVisibility() != View.GONE) {
                                llHideOrder.setVisibility(View.GONE);
                            }
                        } else {
                            if (null != llHideOrder && llHideOrder.getVisibility() != View.VISIBLE) {
                                llHideOrder.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });

        // Prefills the price with the market's last price. An amount of 0 clears the quantity and
        // the total.
        fillPriceAndNumber(Double.parseDouble(currentMarket.getLast()), 0);
        // Rebuilds the precision choices from prec1 as described on precisionOptions. A prec1 of 0
        // leaves the list empty.
        pricePrecision = Integer.parseInt(currentMarket.getPrec1());
        precisionOptions.clear();
        if (pricePrecision != 0) {
            for (int i = 0; i < 4; i++) {
                if (pricePrecision - i > 0) {
                    precisionOptions.add(String.valueOf(pricePrecision - i));
                } else {
                    break;
                }
            }
        }
        // Pairs starting with "SHIB/" request 8 decimals whatever prec1 is, while the choice list
        // stays built from prec1.
        if (transactionName.startsWith("SHIB/")) {
            pricePrecision = 8;
        }
        tvPrecisionSelect.setText(pricePrecision + getString(R.string.deal_038));
        refreshMarketInfo(true);
        // Clears the percentage-button highlight, because the previous choice was made against the
        // previous pair's balance.
        tv_number25.setSelected(false);
        tv_number50.setSelected(false);
        tv_number75.setSelected(false);
        tv_numberAll.setSelected(false);
    }

    /**
     * Stores the pair name and side under the keys that initTransactionData reads back.
     */
    public static TransactionFragment newInstance(String transactionName, boolean isBuy) {
        TransactionFragment fragment = new TransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("transactionName", transactionName);
        bundle.putBoolean("isBuy", isBuy);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initSellDepthList() {
        // The layout manager catches and logs exceptions thrown while laying out rows, so a bad
        // depth row does not end the screen. Nested scrolling is off so the outer NestedScrollView
        // handles scrolling. The false flag marks this as the sell-side adapter, and taps go to
        // onSellDepthClick.
        recyclerViewSell.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("coinapp", "TransactionFragment中sellAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        recyclerViewSell.setNestedScrollingEnabled(false);
        sellDepthAdapter = new OrderDepthAdapter(activity, false, (entity, selected) -> onSellDepthClick(entity, selected));
        recyclerViewSell.setAdapter(sellDepthAdapter);
    }

    private void initBuyDepthList() {
        // Built like the sell list, but the adapter is flagged true and taps go to
        // onBuyDepthClick.
        recyclerViewBuy.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("coinapp", "TransactionFragment中buyAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        recyclerViewBuy.setNestedScrollingEnabled(false);
        buyDepthAdapter = new OrderDepthAdapter(activity, true, (entity, selected) -> onBuyDepthClick(entity, selected));
        recyclerViewBuy.setAdapter(buyDepthAdapter);
    }

    private void hideLayoutLoading() {
        if (layoutLoading != null && layoutLoading.getVisibility() != View.GONE) {
            layoutLoading.setVisibility(View.GONE);
        }
    }

    private void initOrderList() {
        // The order list does not scroll on its own and lays out at full height inside the
        // NestedScrollView. Layout errors are logged instead of thrown.
        rvOrder.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("coinapp", "TransactionFragment中rvKline渲染报错了:" + e.getMessage());
                }
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvOrder.setNestedScrollingEnabled(false);
        // Each cancel button carries its row position in its view tag, and the order at that
        // position is captured before the dialog opens. For a market under maintenance, the
        // maintenance notice is shown instead of the dialog.
        openOrderAdapter = new OrderQueryRVAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 撤单
                int position = (Integer) v.getTag();
                List<OrderQueryEntity.RecordsEntity> orders = openOrderAdapter.getData();
                if (orders != null && orders.size() > position) {
                    OrderQueryEntity.RecordsEntity order = orders.get(position);
                    if (order != null && !isMarketBlocked(order.getMarket())) {
                        BaseDialogFragment confirmDialog = DialogFactory.createConfirmDialog(getResources().getString(R.string.deal_028),
                                getResources().getString(R.string.common_001),
                                getResources().getString(R.string.Investment_036));
                        confirmDialog.showDialog(activity.getFragmentManager());
                        confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                            @Override
                            public void onClick(View dialogView) {
                                // Cancellation goes on only if the order (by its id: a query while the
                                // dialog is open refills the list with new entries) is still in the list
                                // captured when the dialog opened. The endpoint follows the
                                // selected tab: 0 is spot and 1 is ETF.
                                boolean listed = false;
                                for (OrderQueryEntity.RecordsEntity o : orders) listed |= order.getId().equals(o.getId());
                                if (dialogView.getId() == R.id.btn_confirmDialog && listed) {
                                    showLayoutLoading();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("market", order.getMarket().replace("/", ""));
                                    map.put("order_id", order.getId());
                                    map.put("source", "app");
                                    // The id is kept so the cancel reply in onSuccess removes
                                    // exactly this row. The endpoint follows the selected tab.
                                    cancellingOrderId = order.getId();
                                    if (tabLayoutOrder.getSelectedTabPosition() == 0) {
                                        OkHttpUtil.postAsync("order/cancel", map, TransactionFragment.this);
                                    } else if (tabLayoutOrder.getSelectedTabPosition() == 1) {
                                        OkHttpUtil.postAsync("etf/cancel", map, TransactionFragment.this);
                                    }
                                } else if (dialogView.getId() == R.id.btn_cancelDialog) {
                                    // Dismissing with the cancel button forgets any pending id.
                                    cancellingOrderId = "";
                                }
                            }
                        });
                    }
                }
            }
        });
        // Signed-out users see the sign-in prompt text in the empty view.
        openOrderAdapter.setEmptyView(R.layout.empty_tips);
        rvOrder.setAdapter(openOrderAdapter);
        if (!AppPrefs.isLogin()) {
            openOrderAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
            showOrders(0);
        }
    }

    private void initTransactionData() {
        // Without arguments, the default pair and side are used.
        Bundle arguments = getArguments();
        boolean isBuy;
        if (arguments == null) {
            transactionName = defaultTransactionName;
            isBuy = defaultIsBuy;
        } else {
            transactionName = arguments.getString("transactionName", defaultTransactionName);
            isBuy = arguments.getBoolean("isBuy", defaultIsBuy);
        }
        // 维护中的交易对替换为可交易的交易对
        MaintainNew mn = MarketUtils.getMaintainNew();
        // When maintenance covers spot or ETF, the pair is replaced. An ETF pair under ETF
        // maintenance falls back to the default pair. A spot pair under spot maintenance switches
        // to "BTC1D3L/USDT" when the ETF coin list contains "BTC1D3L", otherwise to the list's
        // first entry; an empty list keeps the pair.
        if (mn != null && mn.isSpotOrETF()) {
            if (EtfCoinManager.getEtfPairsName(false).contains(transactionName.replace("/", ""))) {
                if (mn.isEtf()) {
                    transactionName = defaultTransactionName;
                }
            } else if (mn.isSpot()) {
                if (DbHelper.getDBInstance().obtainETFCoins2().contains("BTC1D3L")) {
                    transactionName = "BTC1D3L/USDT";
                } else if (!DbHelper.getDBInstance().obtainETFCoins2().isEmpty()) {
                    transactionName = (String) DbHelper.getDBInstance().obtainETFCoins2().get(0);
                }
            }
        }
        // Long presses on the order tabs are consumed so they do nothing.
        for (int i = 0; i < tabLayoutOrder.getChildCount(); i++) {
            TabLayout.Tab tab = tabLayoutOrder.getTabAt(i);
            if (tab != null) {
                tab.view.setOnLongClickListener(view -> true);
            }
        }
        // On a tab change, for signed-in users only, the hide-other-pairs toggle loads the state
        // saved for the new tab. A tab whose list has already arrived (state 2) is shown as it is;
        // otherwise the list is blanked and queried once.
        tabLayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (AppPrefs.isLogin()) {
                    syncHideOtherPairs(false);
                    if (tab.getPosition() == 1) {
                        if (etfOrdersState == 2) {
                            showOrders(0);
                        } else {
                            if (openOrderAdapter != null) {
                                openOrderAdapter.setData(Collections.EMPTY_LIST);
                            }
                            queryOrders(true, ivHideOtherPairs.isSelected());
                        }
                    } else if (spotOrdersState == 2) {
                        showOrders(0);
                    } else {
                        if (openOrderAdapter != null) {
                            openOrderAdapter.setData(Collections.EMPTY_LIST);
                        }
                        queryOrders(true, ivHideOtherPairs.isSelected());
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // Sets the side and the units: quantity is in the base coin (index 0) and total in the
        // quote coin (index 1).
        tvBuy.setSelected(isBuy);
        tvSell.setSelected(!isBuy);
        String[] coins = transactionName.split("/");
        toolbarTitle.setText(transactionName);
        tvAmountUnit.setText(coins[0]);
        tvTotalUnit.setText(coins[1]);
        // The hidden-order switch cannot be turned on while signed out: it flips back and opens
        // login.
        switchYcOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!AppPrefs.isLogin()) {
                    buttonView.setChecked(false);
                    LoginActivity.Companion.start(activity);
                }
            }
        });
        // Each watcher acts only while its own field has focus, so values this class writes into
        // the other fields do not run back through their watchers. Text set on the focused field
        // itself does run again, and that is how the decimal trimming below settles: the trimmed
        // text comes back with an allowed length.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etPrice.hasFocus()) {
                    return;
                }
                try {
                    // A lone "." is cleared. A zero price such as "0.00" sets the total to "0" and
                    // both approximate values to 0.
                    if (".".equals(s.toString())) {
                        etPrice.setText("");
                    } else if (!TextUtils.isEmpty(s) && currentMarket != null) {
                        if (Double.valueOf(s.toString()).compareTo(Double.valueOf(0)) == 0) {
                            etTotal.setText("0");
                            updateApproxValues(0.0, 0.0);
                            return;
                        }
                        String priceText = s.toString();
                        String[] parts = priceText.split("\\.");
                        // 限制小数位数
                        if (parts.length == 2 && parts[1].length() > Integer.parseInt(currentMarket.getPrec1())) {
                            // Too many decimals are cut back to prec1 places. Splitting on "."
                            // gives two parts only when the text has exactly one dot.
                            etPrice.setText(CommonUtils.formatNumberTrimmed(Double.parseDouble(priceText),
                                    Integer.parseInt(currentMarket.getPrec1())));
                            etPrice.setSelection(etPrice.getText().length());
                        }
                        refreshTotalFromPrice();
                    }
                } catch (Exception e) {
                    // Text that does not parse as a number, such as "1.2.3", lands here: the field
                    // and the approximate values are cleared.
                    etPrice.setText("");
                    updateApproxValues(null, null);
                    LogUtils.log("输入的字符不是数字" + e.getMessage());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etNumber.hasFocus()) {
                    return;
                }
                // Emptying the quantity clears the total and its approximate label.
                if (TextUtils.isEmpty(s)) {
                    etTotal.setText("");
                    tvTotalShow.setText("");
                } else if (".".equals(s.toString())) {
                    etNumber.setText("");
                    etTotal.setText("");
                    tvTotalShow.setText("");
                } else if (!TextUtils.isEmpty(s) && currentMarket != null) {
                    // A zero quantity sets the total to "0" and blanks its approximate label.
                    if (Double.valueOf(s.toString()).compareTo(Double.valueOf(0)) == 0) {
                        etTotal.setText("0");
                        tvTotalShow.setText("");
                        return;
                    }
                    String amountText = s.toString();
                    String[] parts = amountText.split("\\.");
                    // 限制小数位数
                    if (parts.length == 2 && parts[1].length() > Integer.parseInt(currentMarket.getCount2())) {
                        // Quantity decimals are capped at count2 places in the same way as the
                        // price's.
                        etNumber.setText(CommonUtils.formatNumberTrimmed(Double.parseDouble(amountText),
                                Integer.parseInt(currentMarket.getCount2())));
                        etNumber.setSelection(etNumber.getText().length());
                    }
                    refreshTotalFromAmount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        etTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etTotal.hasFocus()) {
                    return;
                }
                // Emptying the total clears the quantity.
                if (TextUtils.isEmpty(s)) {
                    etNumber.setText("");
                    tvTotalShow.setText("");
                } else if (".".equals(s.toString())) {
                    etTotal.setText("");
                    etNumber.setText("");
                    tvTotalShow.setText("");
                } else if (!TextUtils.isEmpty(s) && currentMarket != null) {
                    try {
                        // A zero total only blanks the approximate label; the quantity keeps its
                        // text.
                        if (Double.valueOf(s.toString()).compareTo(Double.valueOf(0)) == 0) {
                            tvTotalShow.setText("");
                            return;
                        }
                        String totalText = s.toString();
                        String[] parts = totalText.split("\\.");
                        // 限制小数位数
                        if (parts.length == 2 && parts[1].length() > Integer.parseInt(currentMarket.getPrec1())) {
                            // Total decimals are capped at prec1 places before the quantity is
                            // derived from the total.
                            etTotal.setText(CommonUtils.formatNumberTrimmed(Double.parseDouble(totalText),
                                    Integer.parseInt(currentMarket.getPrec1())));
                            etTotal.setSelection(etTotal.getText().length());
                        }
                        refreshAmountFromTotal();
                    } catch (Exception e) {
                        etTotal.setText("");
                        tvTotalShow.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Each field's focus change is routed to its own container, so the border highlights the
        // active field.
        etPrice.setOnFocusChangeListener((view, hasFocus) -> onPriceFocusChanged(view, hasFocus));
        etNumber.setOnFocusChangeListener((view, hasFocus) -> onNumberFocusChanged(view, hasFocus));
        etTotal.setOnFocusChangeListener((view, hasFocus) -> onTotalFocusChanged(view, hasFocus));
        // Restores the saved toggle before the lists are built. The order list and both depth
        // lists must exist before any order or depth data arrives.
        syncHideOtherPairs(false);
        initOrderList();
        initSellDepthList();
        initBuyDepthList();
    }

    /**
     * 点击买盘深度，填充价格和数量
     */
    private void onBuyDepthClick(DepthQueryEntity.DataEntity entity, boolean selected) {
        // Taps are ignored while the depth loading bar shows, since the rows may still belong to
        // an earlier book. The price comes from the bid level and the quantity from the row's bid
        // sum. After updateDepthSums that sum is the running total from the best bid down to this
        // row, so a tap fills the amount needed to reach that level. An empty quantity string
        // fills the price only.
        if (depthLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        hideKeyboard();
        List<String> bids = entity.getBids();
        if (bids != null && bids.size() == 2) {
            String price = bids.get(0);
            if (!TextUtils.isEmpty(price)) {
                etPrice.startAnimation(scaleAnimation);
                if (TextUtils.isEmpty(bids.get(1))) {
                    fillPriceAndNumber(Double.parseDouble(price), 0);
                } else {
                    fillPriceAndNumber(Double.parseDouble(price), entity.getBidSum());
                }
            }
        }
    }

    /**
     * 点击卖盘深度，填充价格和数量
     */
    private void onSellDepthClick(DepthQueryEntity.DataEntity entity, boolean selected) {
        // Works like the bid tap. Here the ask sum counts from the lowest ask up to the tapped
        // row, so the filled quantity covers every ask up to that price.
        if (depthLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        hideKeyboard();
        List<String> asks = entity.getAsks();
        if (asks != null && asks.size() == 2) {
            String price = asks.get(0);
            if (!TextUtils.isEmpty(price)) {
                etPrice.startAnimation(scaleAnimation);
                if (TextUtils.isEmpty(asks.get(1))) {
                    fillPriceAndNumber(Double.parseDouble(price), 0);
                } else {
                    fillPriceAndNumber(Double.parseDouble(price), entity.getAsksSum());
                }
            }
        }
    }

    private void onPriceFocusChanged(View view, boolean hasFocus) {
        onInputFocusChanged(view, hasFocus, llPriceContainer);
    }

    private void onNumberFocusChanged(View view, boolean hasFocus) {
        onInputFocusChanged(view, hasFocus, llQuantityContainer);
    }

    private void onTotalFocusChanged(View view, boolean hasFocus) {
        onInputFocusChanged(view, hasFocus, llTotalContainer);
    }

    private void hideDepthLoading() {
        showDepthLoading(false);
    }

    private void showLayoutLoading() {
        if (layoutLoading != null && layoutLoading.getVisibility() != View.VISIBLE) {
            layoutLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理成交数据，刷新最新价
     *
     * @param isUpdate 是否是订阅推送的更新
     * @param json
     */
    private void handleDeals(boolean isUpdate, String json) {
        // Deal pushes carry trades under data together with a market name, and pushes for other
        // pairs are ignored. Query replies carry trades under result. The first entry is taken as
        // the latest: its price is shown, converted to USDT for the second label, and passed to
        // updateChangeRate.
        DealsQueryEntity dealsEntity = gson.fromJson(json, DealsQueryEntity.class);
        if (isUpdate) {
            if (transactionName.replace("/", "").equals(dealsEntity.getName())) {
                List<DealsQueryEntity.ResultEntity> deals = dealsEntity.getData();
                if (deals != null && deals.size() >= 1) {
                    DealsQueryEntity.ResultEntity latestDeal = deals.get(0);
                    double latestPrice = Double.parseDouble(latestDeal.getPrice());
                    tvPrice.setText(CommonUtils.formatNumber(latestPrice));
                    tvxjPrice.setText(MarketUtils.formatEquivalentEight(MarketUtils.convertToUsdt(transactionName, latestPrice)));
                    updateChangeRate(latestDeal.getPrice());
                }
            }
        } else {
            List<DealsQueryEntity.ResultEntity> deals = dealsEntity.getResult();
            if (deals != null && deals.size() >= 1) {
                DealsQueryEntity.ResultEntity latestDeal = deals.get(0);
                double latestPrice = Double.parseDouble(latestDeal.getPrice());
                tvPrice.setText(CommonUtils.formatNumber(latestPrice));
                tvxjPrice.setText(MarketUtils.formatEquivalentEight(MarketUtils.convertToUsdt(transactionName, latestPrice)));
                updateChangeRate(latestDeal.getPrice());
            }
        }
    }

    /**
     * 更新ETF管理费和杠杆倍数标签
     */
    private void updateEtfFee(String symbol, TextView tvEtfFee, TextView tvETFFlag, ViewGroup container) {
        // The management fee is shown as a percentage with up to four decimals: "0.0003" shows
        // 0.03%. A fee that does not parse shows "--".
        String manageFee = currentMarket.getManage_fee();
        try {
            double fee = Double.parseDouble(manageFee);
            tvEtfFee.setText(getString(R.string.ETF_06) + CommonUtils.formatNumberTrimmed(fee * 100.0, 4) + "%");
        } catch (Exception e) {
            if (tvEtfFee != null) {
                tvEtfFee.setText(getString(R.string.ETF_06) + "--");
            }
        }
        // Net worth and hedge rate go back to "--" until a net-worth reply arrives for the new
        // pair.
        updateNetWorth("", "");
        // A non-zero multiple labels the pair "Nx Long" when the symbol ends in "L" or "LCM", and
        // "Nx Short" for "S" or "SCM". Any other ending, or a zero multiple, hides the label. The
        // label's selected state is true for long and false for short.
        if ((etfMultiple = currentMarket.getETF_multiple()) != 0) {
            if (tvETFFlag.getVisibility() != View.VISIBLE) {
                tvETFFlag.setVisibility(View.VISIBLE);
            }
            if (!symbol.endsWith("L") && !symbol.endsWith("LCM")) {
                if (!symbol.endsWith("S") && !symbol.endsWith("SCM")) {
                    tvETFFlag.setVisibility(View.INVISIBLE);
                } else {
                    tvETFFlag.setText(etfMultiple + "x Short");
                    tvETFFlag.setSelected(false);
                }
            } else {
                tvETFFlag.setText(etfMultiple + "x Long");
                tvETFFlag.setSelected(true);
            }
        } else {
            tvETFFlag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 刷新最新价和涨跌幅
     *
     * @param isRefreshPrice 是否刷新最新价
     */
    private void refreshMarketInfo(boolean isRefreshPrice) {
        // Redraws the title, last price and change rate from currentMarket. It does nothing while
        // no market is loaded.
        if (currentMarket == null) {
            return;
        }
        toolbarTitle.setText(transactionName);
        // A zero last price means no figure is known locally. "--" is shown once, and the price is
        // requested over the socket with "state.query". The type-108 branches of onSocketEvent and
        // onETFMessageEvent handle the reply.
        if (Double.valueOf(currentMarket.getLast()).compareTo(Double.valueOf(0)) == 0) {
            if (!lastPriceZero) {
                lastPriceZero = true;
                tvPrice.setText("--");
                tvxjPrice.setText("--");
            }
            JsonArray params = new JsonArray();
            params.add(transactionName.replace("/", ""));
            params.add(86400);
            sendSocketBean(new SocketBean("state.query", params, 108));
        } else {
            lastPriceZero = false;
            // With isRefreshPrice false, the price text stays as it is, so market-list updates
            // refresh only the color and the change rate while deal pushes set the price.
            if (isRefreshPrice) {
                tvPrice.setText(currentMarket.getLast());
                tvxjPrice.setText(MarketUtils.formatEquivalentEight(MarketUtils.getPriceInUsdt(currentMarket)));
            }
            // A non-negative change shows the price in the buy color and the rate with a leading
            // "+"; a negative change uses the sell color.
            if (MarketUtils.isNonNegativeRate(currentMarket.getZf())) {
                tvPrice.setTextColor(activity.getResources().getColor(R.color.colorBuy));
                tvRate2.setSelected(true);
                tvRate2.setText("+" + currentMarket.getZf() + "%");
            } else {
                tvPrice.setTextColor(activity.getResources().getColor(R.color.colorSell));
                tvRate2.setSelected(false);
                tvRate2.setText(currentMarket.getZf() + "%");
            }
        }
    }

    /**
     * 同步"隐藏其他交易对"的选中状态
     *
     * @param saveToSp true:保存当前状态; false:读取保存的状态
     */
    private void syncHideOtherPairs(boolean saveToSp) {
        // The toggle is stored per tab: tab 1 (ETF) and tab 0 (spot) each read and write their own
        // preference.
        if (tabLayoutOrder != null && ivHideOtherPairs != null) {
            if (tabLayoutOrder.getSelectedTabPosition() == 1) {
                if (saveToSp) {
                    AppPrefs.getInstance().setHideOtherTransactionPairsEtf(ivHideOtherPairs.isSelected());
                } else {
                    ivHideOtherPairs.setSelected(AppPrefs.getInstance().isHideOtherTransactionPairsEtf());
                }
            } else if (saveToSp) {
                AppPrefs.getInstance().setHideOtherTransactionPairs(ivHideOtherPairs.isSelected());
            } else {
                ivHideOtherPairs.setSelected(AppPrefs.getInstance().isHideOtherTransactionPairs());
            }
        }
    }

    /**
     * 显示当前标签页的订单
     *
     * @param fromData 0:全部 1:现货 2:ETF
     */
    private void showOrders(int fromData) {
        // fromData limits which tab may be redrawn. A spot update (1) redraws only while tab 0 is
        // selected, and an ETF update (2) only while tab 1 is. A value of 0 redraws whichever tab
        // is showing. The adapter receives the cached list object itself.
        if (tabLayoutOrder != null && openOrderAdapter != null) {
            int selectedTabPosition = tabLayoutOrder.getSelectedTabPosition();
            if (selectedTabPosition == 0 && (fromData == 0 || fromData == 1)) {
                openOrderAdapter.setData(spotOrders);
            } else if (selectedTabPosition == 1 && (fromData == 0 || fromData == 2)) {
                openOrderAdapter.setData(etfOrders);
            }
        }
    }

    /**
     * 更新ETF净值和对冲率
     */
    private void updateNetWorth(String netWorth, String hedgeRate) {
        // Runs only while the three labels are bound. currentMarket must be set, because the hedge
        // label depends on etfType: 2 uses the first label and any other type the second. The
        // hedge rate is shown ×100 with two decimals, so "0.985" shows 98.5; an empty or
        // non-numeric value shows "--".
        if (tvNetWorth != null && tvHedgeRate != null && tvHedgeRate2 != null) {
            if (TextUtils.isEmpty(netWorth)) {
                netWorthValue = "";
                tvNetWorth.setText(getString(R.string.etf_networth, "--"));
            } else {
                // The value is kept in netWorthValue for the price-deviation check when an order
                // is submitted.
                netWorthValue = netWorth;
                tvNetWorth.setText(getString(R.string.etf_networth, netWorth));
            }
            TextView hedgeRateView;
            if (currentMarket.getEtfType() == 2) {
                hedgeRateView = tvHedgeRate;
            } else {
                hedgeRateView = tvHedgeRate2;
            }
            if (TextUtils.isEmpty(hedgeRate)) {
                hedgeRateView.setText(getString(R.string.etf_HedgingRate, "--"));
            } else {
                try {
                    hedgeRateView.setText(getString(R.string.etf_HedgingRate,
                            CommonUtils.formatNumberTrimmed(Double.parseDouble(hedgeRate) * 100.0, 2)));
                } catch (Exception e) {
                    hedgeRateView.setText(getString(R.string.etf_HedgingRate, "--"));
                }
            }
        }
    }

    /**
     * 根据最新成交价更新涨跌幅
     */
    private void updateChangeRate(String lastPrice) {
        // Only the current market's entity is updated. The new last price is stored in it, and the
        // change rate is recomputed from its open price by MarketUtils and stored too, so later
        // refreshMarketInfo calls show the same figure.
        if (currentMarket != null && currentMarket.getName().equals(transactionName)) {
            currentMarket.setLast(lastPrice);
            String changeRate = MarketUtils.calcChangePercent(currentMarket.getOpen(), currentMarket.getLast());
            currentMarket.setZf(changeRate);
            if (MarketUtils.isNonNegativeRate(changeRate)) {
                tvRate2.setSelected(true);
                tvRate2.setText("+" + changeRate + "%");
            } else {
                tvRate2.setSelected(false);
                tvRate2.setText(changeRate + "%");
            }
        }
    }

    /**
     * 按可用余额的比例填充数量
     *
     * @param rate 比例
     */
    private void fillAmountByRate(double rate) {
        // Buying spends the quote coin (index 1) and selling the base coin (index 0). rate is
        // 0.25, 0.5, 0.75 or 1, from the percentage buttons. Without a balance entry nothing
        // changes.
        if (currentMarket == null) {
            return;
        }
        if (tvBuy.isSelected()) {
            UserAccountsListEntity.DataEntity accountsEntity = findAccount(transactionName.split("/")[1]);
            if (accountsEntity != null) {
                double available = Double.parseDouble(accountsEntity.getAvailable()) * rate;
                String priceText = etPrice.getText().toString().trim();
                // A zero balance, or an empty or zero price, writes "0" into both fields. This
                // also keeps amountAfterFee from dividing by zero.
                if (Double.compare(available, 0.0) == 0 || TextUtils.isEmpty(priceText)
                        || Double.valueOf(priceText).compareTo(Double.valueOf(0)) == 0) {
                    etNumber.setText("0");
                    etTotal.setText("0");
                    return;
                }
                double amount = amountAfterFee(available, Double.parseDouble(priceText));
                // When count2 is "0" and the minimum trade count is above 1, the quantity must be
                // a whole multiple of that minimum. The fee-adjusted amount is floored to an
                // integer and cut down to the largest multiple: 2345.7 with a minimum of 100
                // floors to 2345, gives quotient 23 and fills 2300. Otherwise the amount is
                // written with count2 decimals.
                if ("0".equals(currentMarket.getCount2())
                        && DecimalUtils.toBigDecimal(currentMarket.getMinBuyCount()).compareTo(new BigDecimal("1")) > 0) {
                    // 数量必须为最小交易数的整数倍
                    BigDecimal[] bigDecimals = DecimalUtils.divideAndRemainder(DataFormatUtil.formatFloor("" + amount, 0),
                            currentMarket.getMinBuyCount());
                    if (bigDecimals[0] != null) {
                        amount = bigDecimals[0].multiply(new BigDecimal(currentMarket.getMinBuyCount())).doubleValue();
                    }
                } else {
                    amount = Double.parseDouble(CommonUtils.formatPlainNumber(amount, Integer.parseInt(currentMarket.getCount2())));
                }
                // The total is recomputed from the rounded quantity so the two fields agree.
                double total = Double.parseDouble(priceText) * amount;
                etTotal.setText(CommonUtils.formatDecimal(total, Integer.parseInt(currentMarket.getPrec1())));
                etNumber.setText(CommonUtils.formatNumber(amount));
                double conversionRate = MarketUtils.getQuoteCurrencyRate(currentMarket);
                updateApproxValues(Double.parseDouble(priceText) * conversionRate, conversionRate * total);
            }
        } else {
            UserAccountsListEntity.DataEntity accountsEntity = findAccount(transactionName.split("/")[0]);
            if (accountsEntity != null) {
                double available = Double.parseDouble(accountsEntity.getAvailable()) * rate;
                // Selling applies the same whole-multiple rule to the base balance: a balance of
                // 950 with a minimum of 100 fills 900.
                if ("0".equals(currentMarket.getCount2())
                        && DecimalUtils.toBigDecimal(currentMarket.getMinBuyCount()).compareTo(new BigDecimal("1")) > 0) {
                    // 数量必须为最小交易数的整数倍
                    BigDecimal[] bigDecimals = DecimalUtils.divideAndRemainder(DataFormatUtil.formatFloor("" + available, 0),
                            currentMarket.getMinBuyCount());
                    if (bigDecimals[0] != null) {
                        etNumber.setText(bigDecimals[0].multiply(new BigDecimal(currentMarket.getMinBuyCount())).toString());
                    }
                } else {
                    etNumber.setText(CommonUtils.formatPlainNumber(available, Integer.parseInt(currentMarket.getCount2())));
                }
                // The total is derived from whatever ended up in the quantity field. A zero
                // quantity sets the total to "0".
                String amountText = etNumber.getText().toString();
                String priceText = etPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(amountText) && !TextUtils.isEmpty(priceText) && currentMarket != null) {
                    Double amount = Double.parseDouble(amountText);
                    if (amount.compareTo(Double.valueOf(0)) == 0) {
                        etTotal.setText("0");
                        return;
                    }
                    double total = amount * Double.parseDouble(priceText);
                    etTotal.setText(CommonUtils.formatNumberTrimmed(total, Integer.parseInt(currentMarket.getPrec1())));
                    double conversionRate = MarketUtils.getQuoteCurrencyRate(currentMarket);
                    updateApproxValues(Double.parseDouble(priceText) * conversionRate, conversionRate * total);
                }
            }
        }
    }

    /**
     * 弹窗显示时调暗窗口
     *
     * @param isShow 是否调暗
     */
    private void dimWindow(boolean isShow) {
        // Dims the whole activity window to 40% opacity while a popup or a launched screen is up,
        // and restores full opacity when called with false.
        if (isShow) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 0.4F;
            activity.getWindow().setAttributes(attributes);
        } else {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1.0F;
            activity.getWindow().setAttributes(attributes);
        }
    }


    /**
     * Every button bound here needs a signed-in user. A signed-out tap opens login and stops.
     */
    @OnClick({R.id.tvExchange, R.id.tv_24hOrder_more, R.id.tv_buy_or_sell, R.id.tv_number25, R.id.tv_number50, R.id.tv_number75, R.id.tv_numberAll})
    public void OnClick(View view) {
        //isLogin
        if (!AppPrefs.isLogin()) {
            LoginActivity.Companion.start(activity);
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_24hOrder_more) {
            Intent intent = new Intent(activity, OrderHistoryActivity.class);
            startActivity(intent);

        } else if (id == R.id.tvExchange) {
            Intent intent = new Intent(activity, ExchangeAssetsActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);

        } else {

            // Placing an order requires a loaded market, a pair not under maintenance and a
            // visible button; the button is made invisible while trading is suspended.
            if (id == R.id.tv_buy_or_sell) {
                if (currentMarket == null) {
                    return;
                }
                if (isMarketBlocked(transactionName)) {
                    return;
                }

                if (tvBuyOrSell.getVisibility() != View.VISIBLE) {
                    return;
                }
                String strPrice = etPrice.getText().toString().trim();
                String strNumber = etNumber.getText().toString().trim();
                // An empty or zero price or quantity stops with a toast.
                if (TextUtils.isEmpty(strPrice) || Double.valueOf(strPrice)
                        .compareTo(Double.valueOf(0)) == 0) {
                    ToastUtils.showRes(R.string.transactionPriceNull);
                    return;
                } else if (TextUtils.isEmpty(strNumber) || Double.valueOf(strNumber)
                        .compareTo(Double.valueOf(0)) == 0) {
                    ToastUtils.showRes(R.string.transactionFKNull);
                    return;
                }

                // A quantity outside the range is replaced by the minimum or maximum and the
                // submit stops, so the user sees the corrected value and taps again. With a
                // minimum of 0.01, an input of 0.005 becomes "0.01".
                double minCount = Double.parseDouble(currentMarket.getMinBuyCount());//最小数量
                double maxCount = Double.parseDouble(currentMarket.getMaxBuyCount());//最大数量
                double count = Double.parseDouble(strNumber);
                if (Double.compare(count, minCount) < 0) {
                    etNumber.setText(currentMarket.getMinBuyCount());
                    return;
                } else if (Double.compare(count, maxCount) > 0) {
                    etNumber.setText(currentMarket.getMaxBuyCount());
                    return;
                }

                try {
                    // With count2 0, the quantity must divide evenly by the minimum count: 250
                    // with a minimum of 100 leaves 50 and shows the multiple tip. Parse or
                    // division errors are swallowed and the order goes on.
                    int count2 = Integer.parseInt(currentMarket.getCount2());//数量 精度 当count2==0时，买入数量必须为该币种最小交易数的整数倍
                    if (count2 == 0) {
                        BigDecimal[] bigDecimals = DecimalUtils.divideAndRemainder(strNumber, currentMarket.getMinBuyCount());
                        if (bigDecimals[1] != null && bigDecimals[1].compareTo(new BigDecimal("0")) != 0) {
                            ToastUtils.showText(getString(R.string.trade_Multip_tip
                                    , DataFormatUtil.formatPlain(new BigDecimal(currentMarket.getMinBuyCount()))
                            ));
                            return;
                        }
                    }
                } catch (Exception e) {

                }

                // The price-range rules come from the system config, fetched asynchronously, and
                // the remaining checks and the submit run in this callback. An error, or a config
                // without a trade range, submits nothing. The base figure is the number shown in
                // the last-price label, and "--" or empty text stops here.
                ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
                    @Override
                    public void onSuccess(SysConfigBean result) {
                        SysConfigBean.ConfigTradeRange cfgTradeRange = result.getConfigTradeRange();

                        if (null != cfgTradeRange) {
                            double highestBidPrice;
                            try {
                                String strTvPrice = tvPrice.getText().toString();
                                if (TextUtils.isEmpty(strTvPrice) || "--".equals(strTvPrice)) {
                                    return;
                                }
                                highestBidPrice = Double.parseDouble(strTvPrice);
                            } catch (Exception e) {
                                LogUtils.log("TransactionFragment:提交时，最新价格报错");
                                return;
                            }

                            // A sell priced below last × min is refused with a message: with last
                            // 10 and min 0.8, anything under 8 is refused. A buy priced above last
                            // × max is refused the same way: max 1.2 refuses anything above 12.
                            // The message shows min or max × 100 with up to four decimals.
                            if (tvSell.isSelected()) {
                                double min = cfgTradeRange.getMin();
                                double highestBuyRate = highestBidPrice * min;
                                if (Double.valueOf(strPrice).compareTo(Double.valueOf(highestBuyRate)) < 0) {
                                    String lowerage;
                                    try {
                                        lowerage = CommonUtils.formatNumberTrimmed(min * 100, 4);
                                    } catch (Exception e) {
                                        ErrorReporter.reportCaughtException("捕捉错误6==TransactionFragment,卖出=" + min, e);
                                        lowerage = min * 100 + "";
                                    }
                                    String tips = getString(R.string.deal_048
                                            , getString(R.string.selling)
                                            , getString(R.string.toast_lower_than)
                                            , lowerage);
                                    BaseDialogFragment confirmDialog = MessageDialog.create(getResources().getString(R.string.HOTBIT),
                                            tips,
                                            "",
                                            getResources().getString(R.string.Investment_036));
                                    confirmDialog.showDialog(activity.getFragmentManager());
                                    return;
                                }
                            } else {
                                String upTo;
                                double max = cfgTradeRange.getMax();
                                try {
                                    upTo = CommonUtils.formatNumberTrimmed(max * 100, 4);
                                } catch (Exception e) {
                                    ErrorReporter.reportCaughtException("捕捉错误6==TransactionFragment,买入=" + max, e);
                                    upTo = max * 100 + "";
                                }
                                String tips = getString(R.string.deal_048
                                        , getString(R.string.buying)
                                        , getString(R.string.toast_up_to)
                                        , upTo);

                                double highestBuyRate = highestBidPrice * max;
                                if (Double.valueOf(strPrice).compareTo(Double.valueOf(highestBuyRate)) > 0) {
                                    BaseDialogFragment confirmDialog = MessageDialog.create(getResources().getString(R.string.HOTBIT),
                                            tips,
                                            "",
                                            getResources().getString(R.string.Investment_036));
                                    confirmDialog.showDialog(activity.getFragmentManager());
                                    return;
                                }
                            }

                            String[] coins = transactionName.split("/");
                            // ETF pairs with a known net worth check the deviation |price − net
                            // worth| / net worth. A sell below 95% of net worth, or a buy above
                            // 105%, with a deviation over 5% opens a confirm dialog showing the
                            // deviation floored to two decimals. Net worth 2.00 and a sell at 1.80
                            // give 0.10, shown as 10.00%. Every other case calls submitOrder
                            // directly.
                            if (marketFtype == 2) {
                                //如果是ETF币，判断是否需要弹出偏离度提示
                                if (!TextUtils.isEmpty(netWorthValue)) {
                                    //获取到了净值
                                    BigDecimal netWorth = DecimalUtils.toBigDecimal(netWorthValue);
                                    BigDecimal priceDivide = DecimalUtils.subtract3(strPrice, netWorthValue);
                                    BigDecimal result1 = DecimalUtils.divide(priceDivide, netWorth);
                                    result1 = result1.abs();

                                    if (tvSell.isSelected()) {
                                        if (DecimalUtils.toBigDecimal(strPrice).compareTo(netWorth.multiply(new BigDecimal("0.95"))) < 0) {
                                            if (result1.compareTo(new BigDecimal("0.05")) > 0) {
                                                BaseDialogFragment confirmDialog = OrderConfirmDialog.newInstance(transactionName,
                                                        false,
                                                        strPrice,
                                                        netWorthValue,
                                                        strNumber,
                                                        DataFormatUtil.formatFloor(result1.multiply(new BigDecimal("100")), 2) + "%");
                                                confirmDialog.showDialog(activity.getFragmentManager());
                                                confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Submit
                                                        submitOrder();
                                                    }
                                                });
                                            } else {
                                                submitOrder();
                                            }
                                        } else {
                                            submitOrder();
                                        }
                                    } else {
                                        if (DecimalUtils.toBigDecimal(strPrice).compareTo(netWorth.multiply(new BigDecimal("1.05"))) > 0) {
                                            if (result1.compareTo(new BigDecimal("0.05")) > 0) {
                                                BaseDialogFragment confirmDialog = OrderConfirmDialog.newInstance(transactionName,
                                                        true,
                                                        strPrice,
                                                        netWorthValue,
                                                        strNumber,
                                                        DataFormatUtil.formatFloor(result1.multiply(new BigDecimal("100")), 2) + "%");
                                                confirmDialog.showDialog(activity.getFragmentManager());
                                                confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Submit
                                                        submitOrder();
                                                    }
                                                });
                                            } else {
                                                submitOrder();
                                            }
                                        } else {
                                            submitOrder();
                                        }
                                    }
                                } else {
                                    submitOrder();
                                }
                            } else {
                                // Spot pairs ask for confirmation when the price is under 95% or
                                // over 105% of the last price: with last 100, a price of 94 or 106
                                // prompts. Only the confirm button then submits. If building the
                                // dialog fails, the error is reported and the order is submitted
                                // anyway.
                                double highestBuyThreshold = 0.95 * highestBidPrice;
                                if (Double.valueOf(strPrice)
                                        .compareTo(Double.valueOf(highestBuyThreshold)) < 0) {//委托价格小于最新价乘以0.95
                                    String tradeTip = tvSell.isSelected() ? getString(R.string.deal_001) :
                                            getString(R.string.deal_013);
                                    String description = getString(R.string.toast_lower_than);
                                    try {
                                        String content = getString(R.string.deal_035,
                                                tradeTip + " " + coins[0], description);
                                        BaseDialogFragment confirmDialog = DialogFactory.createConfirmDialog(content,
                                                getResources().getString(R.string.common_001),
                                                getResources().getString(R.string.Investment_036));
                                        confirmDialog.showDialog(activity.getFragmentManager());
                                        confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Submit
                                                if (v.getId() == R.id.btn_confirmDialog) {
                                                    submitOrder();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        ErrorReporter.reportCaughtException("捕捉错误6==TransactionFragment,0.95内", e);
                                        submitOrder();
                                    }
                                } else {
                                    double lowestSellThreshold = highestBidPrice * 1.05;
                                    if (Double.valueOf(strPrice)
                                            .compareTo(Double.valueOf(lowestSellThreshold)) > 0) {//委托价格大于最新价乘以1.05
                                        String tradeTip = tvSell.isSelected() ? getString(R.string.deal_001) :
                                                getString(R.string.deal_013);
                                        String description = getString(R.string.toast_up_to);
                                        try {
                                            String content = getString(R.string.deal_035,
                                                    tradeTip + " " + coins[0], description);
                                            BaseDialogFragment confirmDialog = DialogFactory.createConfirmDialog(content,
                                                    getResources().getString(R.string.common_001),
                                                    getResources().getString(R.string.Investment_036));
                                            confirmDialog.showDialog(activity.getFragmentManager());
                                            confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Submit
                                                    if (v.getId() == R.id.btn_confirmDialog) {
                                                        submitOrder();
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            ErrorReporter.reportCaughtException("捕捉错误6==TransactionFragment,0.95外", e);
                                            submitOrder();
                                        }

                                    } else {
                                        submitOrder();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ResultError error) {

                    }
                });


            } else if (id == R.id.tv_number25) {
                // The percentage buttons light up cumulatively: 50% also lights 25%, and "All"
                // lights all four.
                hideKeyboard();
                tv_number25.setSelected(true);
                tv_number50.setSelected(false);
                tv_number75.setSelected(false);
                tv_numberAll.setSelected(false);
                fillAmountByRate(0.25);
            } else if (id == R.id.tv_number50) {
                tv_number25.setSelected(true);
                tv_number50.setSelected(true);
                tv_number75.setSelected(false);
                tv_numberAll.setSelected(false);
                hideKeyboard();
                fillAmountByRate(0.5);
            } else if (id == R.id.tv_number75) {
                tv_number25.setSelected(true);
                tv_number50.setSelected(true);
                tv_number75.setSelected(true);
                tv_numberAll.setSelected(false);
                hideKeyboard();
                fillAmountByRate(0.75);
            } else if (id == R.id.tv_numberAll) {
                tv_number25.setSelected(true);
                tv_number50.setSelected(true);
                tv_number75.setSelected(true);
                tv_numberAll.setSelected(true);
                hideKeyboard();
                fillAmountByRate(1);
            }
        }
    }

    /**
     * Last balance check before the confirm dialog. If the account map for this market type has
     * not loaded, a balance query goes out and the method stops, so the user taps again once
     * balances arrive.
     */
    private void submitOrder() {
        String amountStr = etNumber.getText().toString().trim();
        String totalStr = etTotal.getText().toString().trim();
        Double amount = Double.valueOf(amountStr);
        Double total = Double.valueOf(totalStr);
        if (marketFtype == 2) {
            if (MarketUtils.cryptoAccounts == null) {
                queryBalance(true);
                return;
            }
        } else {
            if (MarketUtils.accountsBySymbol == null) {
                queryBalance(true);
                return;
            }
        }
        // A buy needs the total to be at most the available quote balance and the quantity to be
        // at most what that balance buys after fees. With 100 available, price 2 and fee 0.002,
        // the limit is about 49.90, so 50 is refused. A sell needs the quantity to be at most the
        // available base balance.
        if (tvBuy.isSelected()) {
            UserAccountsListEntity.DataEntity accountsEntity = findAccount(transactionName.split("/")[1]);
            if (accountsEntity == null || total
                    .compareTo(Double.valueOf(accountsEntity.getAvailable())) > 0) {
                ToastUtils.showRes(R.string.deal_050);
                return;
            }

            double actualAmount = amountAfterFee(Double.parseDouble(accountsEntity.getAvailable()),
                    Double.parseDouble(etPrice.getText().toString().trim()));

            if (amount.compareTo(Double.valueOf(actualAmount)) > 0) {
                ToastUtils.showRes(R.string.deal_050);
                return;
            }
        } else {
            UserAccountsListEntity.DataEntity accountsEntity = findAccount(transactionName.split("/")[0]);
            if (accountsEntity == null || amount
                    .compareTo(Double.valueOf(accountsEntity.getAvailable())) > 0) {
                ToastUtils.showRes(R.string.deal_050);
                return;
            }
        }
        BaseDialogFragment confirmDialog = DialogFactory.createConfirmDialog(getResources()
                        .getString(R.string.deal_026),
                getResources().getString(R.string.common_001),
                getResources().getString(R.string.Investment_036));
        confirmDialog.showDialog(activity.getFragmentManager());
        // On confirm, the loading cover shows and a LIMIT order is posted with the price,
        // quantity, slashed market name, side and source. "hide" is sent only while the hide-order
        // row is visible. ETF markets post to etf/create and others to order/create; the reply
        // arrives in onSuccess.
        confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
            @Override
            public void onClick(View v) {

                // Submit
                if (v.getId() == R.id.btn_confirmDialog) {
                    showLayoutLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("price", etPrice.getText().toString().trim());
                    map.put("quantity", etNumber.getText().toString().trim());
                    map.put("market", transactionName);
                    map.put("side", tvBuy.isSelected() ? "BUY" : "SELL");
                    map.put("type", "LIMIT");
                    if (llHideOrder.getVisibility() == View.VISIBLE) {
                        map.put("hide", switchYcOrder.isChecked() + "");
                    }
                    map.put("source", "app");
                    if (marketFtype == 2) {
                        OkHttpUtil.postAsync("etf/create", map, TransactionFragment.this);
                    } else {
                        OkHttpUtil.postAsync("order/create", map, TransactionFragment.this);
                    }
                }

            }
        });
    }


    /**
     * 更新价格和合计的折合值
     *
     * @param pointedPrice 价格
     * @param sumAmount    总额
     */

    private void updateApproxValues(Double pointedPrice, Double sumAmount) {
        // Works only for a name that splits into two coins. When MarketUtils.isUsdQuote() holds
        // and the quote is USDT or USD, both approximate labels are blanked. Otherwise a null
        // argument blanks just its own label.
        String[] tran = transactionName.split("/");
        if (tran.length == 2) {
            if (MarketUtils.isUsdQuote() && ("USDT".equals(tran[1]) || "USD".equals(tran[1]))) {
                //如果是USDT或USD、且是UDSQUOTE，则不显示折算值
                tvPriceShow.setText("");
                tvTotalShow.setText("");
            } else {
                if (null == pointedPrice) {
                    tvPriceShow.setText("");
                } else {
                    tvPriceShow.setText(MarketUtils.formatEquivalentEight(pointedPrice));
                }
                if (null == sumAmount) {
                    tvTotalShow.setText("");
                } else {
                    tvTotalShow.setText(MarketUtils.formatEquivalentEight(sumAmount));
                }
            }
        }
    }

    private void showMoreMenu(View anchorView) {
        // The favorite entry is marked when the base coin is in MarketUtils.marketNames. Above API
        // 23 the popup is placed at the top-end of the screen just under the anchor, using the
        // anchor's position on screen; older versions use a plain dropdown. Dismissing it restores
        // the window through onMoreMenuDismiss.
        View menuView = LayoutInflater.from(activity).inflate(R.layout.layout_transaction_menu, null);
        TextView withdrawBtn = menuView.findViewById(R.id.tvWithdraw);
        TextView transferBtn = menuView.findViewById(R.id.tvTransfer);
        TextView favoriteBtn = menuView.findViewById(R.id.tvCollect);
        if (AppPrefs.isLogin()) {
            if (MarketUtils.marketNames.contains(transactionName.substring(0, transactionName.indexOf("/")))) {
                favoriteBtn.setSelected(true);
            } else {
                favoriteBtn.setSelected(false);
            }
        }


        PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        withdrawBtn.setOnClickListener(v -> onWithdrawClick(popupWindow, v));
        transferBtn.setOnClickListener(v -> onTransferClick(popupWindow, v));
        favoriteBtn.setOnClickListener(v -> onCollectClick(popupWindow, favoriteBtn, v));
        popupWindow.setOnDismissListener(() -> onMoreMenuDismiss());
        if (Build.VERSION.SDK_INT > 23) {
            int[] offsets = new int[2];
            anchorView.getLocationOnScreen(offsets);
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.END, 0, offsets[1] + anchorView.getHeight());
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
        dimWindow(true);
    }

    private void showPrecisionMenu() {
        // The three entries' positions match depth modes 0, 1 and 2, and onDepthModeSelected
        // passes the position on as the mode.
        List<SimpleListBean> options = new ArrayList<>(3);
        options.add(new SimpleListBean(getString(R.string.deal_043), depthLevelMode == 0));
        options.add(new SimpleListBean(getString(R.string.deal_013), depthLevelMode == 1));
        options.add(new SimpleListBean(getString(R.string.deal_001), depthLevelMode == 2));
        BottomDialogUtils.showBottomList(activity, options, (view, position) -> onDepthModeSelected(view, position));
    }

    // 数据维护提示语
    private void showMaintenanceNotice() {
        // Uses the zh_CN message when the language is "zh-CN" and the en_US message for any other
        // language. Errors and missing messages show nothing.
        ApiRegistry.socketService.fetchMaintenanceConfig(false, new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
            @Override
            public void onSuccess(SysConfigBean.MaintenanceConfig result) {
                if (null != result) {
                    String locale = AppPrefs.getLanguage();
                    if ("zh-CN".equals(locale)) {
                        SysConfigBean.MaintenanceConfig.Message zh_CN = result.getZh_CN();
                        if (null != zh_CN) {
                            ToastUtils.showText(zh_CN.getTitle() + "\n" + zh_CN.getMsg());
                        }
                    } else {
                        SysConfigBean.MaintenanceConfig.Message en_US = result.getEn_US();
                        if (null != en_US) {
                            ToastUtils.showText(en_US.getTitle() + "\n" + en_US.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    private void showPrecisionPicker() {
        // Falls back to the cached market if none is loaded yet. The choice list is rebuilt only
        // when it is empty, and a prec1 of 0 leaves no choices and returns.
        if (currentMarket == null) {
            currentMarket = MarketUtils.marketsByName.get(transactionName.replace("/", ""));
            if (currentMarket == null) {
                return;
            }
        }
        if (precisionOptions.size() == 0) {
            pricePrecision = Integer.parseInt(currentMarket.getPrec1());
            tvPrecisionSelect.setText(pricePrecision + getString(R.string.deal_038));
            precisionOptions.clear();
            if (pricePrecision == 0) {
                return;
            }
            for (int i = 0; i < 4; i++) {
                if (pricePrecision - i > 0) {
                    precisionOptions.add(String.valueOf(pricePrecision - i));
                } else {
                    break;
                }
            }
        }
        List<SimpleListBean> options = new ArrayList<>(precisionOptions.size());
        String unit = " " + getString(R.string.deal_038);
        for (int i = 0; i < precisionOptions.size(); i++) {
            String title = precisionOptions.get(i) + unit;
            if (String.valueOf(pricePrecision).equals(precisionOptions.get(i))) {
                options.add(new SimpleListBean(title, true));
            } else {
                options.add(new SimpleListBean(title, false));
            }
        }
        // Picking a different precision updates the label and subscribes to depth again at that
        // precision. Picking the current one does nothing.
        BottomDialogUtils.showBottomList(activity, options, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!precisionOptions.get(position).equals(String.valueOf(pricePrecision))) {
                    pricePrecision = Integer.parseInt(precisionOptions.get(position));
                    tvPrecisionSelect.setText(pricePrecision + getString(R.string.deal_038));
                    queryDepth();
                }
            }
        });
    }


    /**
     * Sends "deals.query" for the slashless pair with two parameters of 1. onSocketEvent's
     * type-114 branch, which matches this request's id, draws the result and then sends
     * "deals.subscribe".
     */
    private void subscribeDeals() {
        JsonArray param = new JsonArray();
        param.add(transactionName.replaceAll("/", ""));
        param.add(1);
        param.add(1);
        sendSocketBean(new SocketBean("deals.query", param, 114));
    }


    private void queryBalance(boolean showNetworkError) {
        // Goes through the socket chosen by the market type. The no-network dialog shows only when
        // requested, when the send failed and when the device is offline.
        boolean sent = sendSocketBean(new SocketBean("balance.query", new JsonArray(), 111));
        if (showNetworkError) {
            if (!sent && !IntentFactory.isNetworkConnected(activity)) {
                hideLayoutLoading();
                BottomDialogUtils.showContentDialog(activity, getString(R.string.common_015));
            }
        }
    }


    /**
     * 查询盘口数据.
     */
    private void queryDepth() {
        // Requests 10 levels in mode 0 and 20 in the single-side modes, at the current
        // pricePrecision. The book is cleared and depthPending is set so pushes wait for the next
        // full snapshot, and the loading bar shows until data comes. A failed send while offline
        // shows a dialog if the page is visible and a toast otherwise.
        JsonArray params = new JsonArray();
        params.add(transactionName.replaceAll("/", ""));
        if (depthLevelMode == 0) {
            params.add(10);
        } else {
            params.add(20);
        }
        params.add(CommonUtils.formatIntCount(pricePrecision));
        boolean sent = sendSocketBean(new SocketBean("depth.subscribe", params, 126));
        depthEntries.clear();
        depthPending = true;//开始处理请求
        showDepthLoading(true);
        if (!sent && !IntentFactory.isNetworkConnected(activity)) {
            if (isVisibleToUser()) {
                BottomDialogUtils.showContentDialog(activity, getString(R.string.common_015));
            } else {
                ToastUtils.showRes(R.string.common_015);
            }
        }
    }

    /**
     * 查询ETF的净值&对冲率
     */
    private void subscribeNetWorth() {
        // Asks for the ETF's net worth and hedge rate. The type-143 branch of onETFMessageEvent
        // shows the reply and then subscribes to pushes.
        JsonArray params = new JsonArray();
        params.add(transactionName.replace("/", ""));
        sendSocketBean(new SocketBean("networth.query2", params, 143));
    }

    /**
     * 取消订阅user.order
     */
    private void unsubscribeOrder() {
        // Sent on sign-out through the socket that matches the current market type.
        sendSocketBean(new SocketBean("order.unsubscribe", new JsonArray(), 122));
    }


    /**
     * 查询订单数据.
     */
    private void queryOrders(boolean queryOnce, boolean onlyCurrentPair) {
        // Signed-in only. A query goes out when forced, when limited to the current pair, or when
        // the list is empty; otherwise the existing list is kept. The first parameter is an array
        // holding the slashless pair, or an empty array for all pairs, and it is followed by 0 and
        // 50. Limiting to the pair blanks the list first so rows from other pairs do not stay on
        // screen.
        if (AppPrefs.isLogin()) {
            if (queryOnce || onlyCurrentPair || openOrderAdapter == null || openOrderAdapter.getDataSize() == 0) {
                JsonArray params = new JsonArray();
                JsonArray param = new JsonArray();
                if (onlyCurrentPair) {
                    param.add(transactionName.replace("/", ""));
                    params.add(param);
                    if (openOrderAdapter != null) {
                        openOrderAdapter.setData(Collections.EMPTY_LIST);
                    }
                } else {
                    params.add(new JsonArray());
                }
                params.add(0);
                params.add(50);
                boolean sent = queryOrderList(params);
                // If the send fails, the empty view shows the no-network image and text; otherwise
                // it shows the normal empty tip.
                if (!sent && openOrderAdapter != null) {
                    ImageView emptyImageView = openOrderAdapter.getEmptyView().findViewById(R.id.iv_emptyTips);
                    emptyImageView.setImageResource(R.drawable.ic_no_network);
                    openOrderAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.home_002));
                } else if (openOrderAdapter != null) {
                    ImageView emptyImageView = openOrderAdapter.getEmptyView().findViewById(R.id.iv_emptyTips);
                    emptyImageView.setImageResource(R.drawable.ic_empty_view);
                    openOrderAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
                }
            }
        }
    }

    /**
     * ETF markets (marketFtype 2) go through SocketManager and all other markets through
     * SocketClient. It returns the client's send result, which callers read as whether the request
     * went out.
     */
    private boolean sendSocketBean(SocketBean socketBean) {
        if (marketFtype == 2) {
            return SocketManager.getInstance().send(socketBean);
        } else {
            return SocketClient.getInstance().send(socketBean);
        }
    }


    private void updateTradeButtons() {
        // For a signed-in user, a market that is not open for trading shows the suspended label in
        // place of the order button, and the button text is the buy or sell word plus the base
        // coin. A signed-out user sees the login text instead. The button's selected state follows
        // the buy tab.
        boolean selected = tvBuy.isSelected();
        String[] coins = transactionName.split("/");
        if (AppPrefs.isLogin()) {
            if (null != currentMarket) {
                //先处理可交易Suspended的问题
                if (currentMarket.isOpenTrade()) {
                    if (tvSuspended.getVisibility() != View.GONE) {
                        tvSuspended.setVisibility(View.GONE);
                        tvBuyOrSell.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvSuspended.getVisibility() != View.VISIBLE) {
                        tvSuspended.setVisibility(View.VISIBLE);
                        tvBuyOrSell.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (tvSuspended.getVisibility() != View.GONE) {
                    tvSuspended.setVisibility(View.GONE);
                    tvBuyOrSell.setVisibility(View.VISIBLE);
                }
            }
            if (selected) {
                tvBuyOrSell.setText(getString(R.string.deal_013) + " " + coins[0]);
            } else {
                tvBuyOrSell.setText(getString(R.string.deal_001) + " " + coins[0]);
            }
        } else {
            tvBuyOrSell.setText(R.string.login_15);
            if (tvSuspended.getVisibility() != View.GONE) {
                tvSuspended.setVisibility(View.GONE);
                tvBuyOrSell.setVisibility(View.VISIBLE);
            }
        }
        tvBuyOrSell.setSelected(selected);
    }

    private void showToast(String message) {
        ToastUtils.showText(message);
    }


    /**
     * Order queries follow the selected tab, not the market type: tab 1 (ETF) uses SocketManager
     * and any other tab uses SocketClient. Without the tab layout nothing is sent.
     */
    private boolean queryOrderList(JsonArray params) {
        if (tabLayoutOrder == null) return false;
        if (tabLayoutOrder.getSelectedTabPosition() == 1) {
            return SocketManager.getInstance().send(new SocketBean("order.query", params, 113));
        } else {
            return SocketClient.getInstance().send(new SocketBean("order.query", params, 113));
        }
    }

    /**
     * Also refreshes the button and the balance label, which shows the quote coin when buying and
     * the base coin when selling.
     */
    private void selectBuyTab() {
        tvBuy.setSelected(true);
        tvSell.setSelected(false);
        updateTradeButtons();
        updateCoinTotalVisibility();
    }

    private void selectSellTab() {
        tvBuy.setSelected(false);
        tvSell.setSelected(true);
        updateTradeButtons();
        updateCoinTotalVisibility();
    }

    /**
     * 重新按照深度的盘口为界面上的深度控件赋值
     */
    private synchronized void rebuildDepthRows() {
        // Runs on the UI thread under the same lock as the depth builders, so it does not read
        // depthEntries while they are rewriting it. Mode 0 copies the rows into six fresh entries
        // carrying pricePrecision, with bids aligned to the top and asks to the bottom. Both
        // adapters receive the same list, each having been built with its own side flag.
        if (depthLevelMode == 0) {
            int depthSize = depthEntries.size();
            List<DepthQueryEntity.DataEntity> displayedEntries = new ArrayList<>(depthRowsSmall);
            //先找到本盘口的asks的最高有效范围
            int maxNonNullAsksIndex = 0;
            // maxNonNullAsksIndex is one past the last row holding an ask, or 0 when no row has
            // one. Asks in rows 2 to 5 give 6.
            for (int j = depthEntries.size() - 1; j >= 0; j--) {
                if (depthEntries.get(j).getAsks() != null) {
                    maxNonNullAsksIndex = j + 1;
                    break;
                }
            }
            for (int i = 0; i < depthRowsSmall; i++) {
                DepthQueryEntity.DataEntity dataEntity = new DepthQueryEntity.DataEntity();
                dataEntity.setCount(pricePrecision);
                if (depthSize > i) {
                    DepthQueryEntity.DataEntity currentDepthEntity = depthEntries.get(i);
                    dataEntity.setBids(currentDepthEntity.getBids());
                    dataEntity.setBidSum(currentDepthEntity.getBidSum());
                    dataEntity.setBidRate(currentDepthEntity.getBidRate());
                    // With more than six ask rows, the six ending at that index are shown: row i
                    // takes entry index − 6 + i, so index 12 maps rows 0–5 to entries 6–11.
                    // Otherwise asks fill the bottom rows: with index 4, rows 2–5 take entries
                    // 0–3. Asks are copied only for rows within depthSize.
                    if (maxNonNullAsksIndex > depthRowsSmall) {
                        //说明asks的深度超过了depthRowsSmall
                        currentDepthEntity = depthEntries.get(maxNonNullAsksIndex - depthRowsSmall + i);
                        dataEntity.setAsks(currentDepthEntity.getAsks());
                        dataEntity.setAsksSum(currentDepthEntity.getAsksSum());
                        dataEntity.setAsksRate(currentDepthEntity.getAsksRate());
                    } else if (i >= depthRowsSmall - maxNonNullAsksIndex) {
                        currentDepthEntity = depthEntries.get(i - depthRowsSmall + maxNonNullAsksIndex);
                        dataEntity.setAsks(currentDepthEntity.getAsks());
                        dataEntity.setAsksSum(currentDepthEntity.getAsksSum());
                        dataEntity.setAsksRate(currentDepthEntity.getAsksRate());
                    }
                }
                displayedEntries.add(dataEntity);
            }
            sellDepthAdapter.setData(displayedEntries);
            buyDepthAdapter.setData(displayedEntries);
        } else if (depthLevelMode == 1) {
            // Bids-only mode empties the sell list. With more than twelve rows the buy list gets
            // the first six; otherwise it gets a copy of all rows.
            sellDepthAdapter.setData(new ArrayList<DepthQueryEntity.DataEntity>());
            if (depthEntries.size() > depthRowsLarge) {
                buyDepthAdapter.setData(depthEntries.subList(0, depthRowsSmall));
            } else {
                buyDepthAdapter.setData(new ArrayList<>(depthEntries));
            }
        } else if (depthLevelMode == 2) {
            int depthSize = depthEntries.size();
            //先找到本盘口的asks的最高有效范围
            int maxNonNullAsksIndex = 0;
            for (int j = depthEntries.size() - 1; j >= 0; j--) {
                if (depthEntries.get(j).getAsks() != null) {
                    maxNonNullAsksIndex = j + 1;
                    break;
                }
            }
            // Asks-only mode: fewer than twelve ask rows are aligned to the bottom of twelve fresh
            // rows; otherwise all rows are copied as they are. The buy list is emptied in both
            // cases.
            if (maxNonNullAsksIndex < depthRowsLarge) {
                List<DepthQueryEntity.DataEntity> displayedEntries = new ArrayList<>(depthRowsLarge);
                for (int i = 0; i < depthRowsLarge; i++) {
                    DepthQueryEntity.DataEntity dataEntity = new DepthQueryEntity.DataEntity();
                    dataEntity.setCount(pricePrecision);
                    if (depthSize > i) {
                        DepthQueryEntity.DataEntity currentDepthEntity = depthEntries.get(i);
                        dataEntity.setBids(currentDepthEntity.getBids());
                        dataEntity.setBidSum(currentDepthEntity.getBidSum());
                        dataEntity.setBidRate(currentDepthEntity.getBidRate());
                        if (i >= depthRowsLarge - maxNonNullAsksIndex) {
                            currentDepthEntity = depthEntries.get(i - depthRowsLarge + maxNonNullAsksIndex);
                            dataEntity.setAsks(currentDepthEntity.getAsks());
                            dataEntity.setAsksSum(currentDepthEntity.getAsksSum());
                            dataEntity.setAsksRate(currentDepthEntity.getAsksRate());
                        }
                    }
                    displayedEntries.add(dataEntity);
                }
                sellDepthAdapter.setData(displayedEntries);
                buyDepthAdapter.setData(new ArrayList<DepthQueryEntity.DataEntity>());
            } else {
                sellDepthAdapter.setData(new ArrayList<>(depthEntries));
                buyDepthAdapter.setData(new ArrayList<DepthQueryEntity.DataEntity>());
            }
        }
    }

    /**
     * 按照深度的盘口重建界面上的深度控件盘口数据
     *
     * @param asks
     * @param bids
     */
    private synchronized void onDepthSnapshot(List<List<String>> asks, List<List<String>> bids) {
        // 按价格降序排列
        Collections.sort(asks, new Comparator<List<String>>() {
            // Sorts asks from highest to lowest price. A null level compares equal to any other.
            @Override
            public int compare(List<String> o1, List<String> o2) {
                if (o1 != null && o2 != null) {
                    String s = o1.get(0);
                    return Double.valueOf(o2.get(0)).compareTo(Double.valueOf(s));
                } else {
                    return 0;
                }
            }
        });
        // Called from the background depth handler with a full book. The result replaces
        // depthEntries entirely.
        depthEntries.clear();

        // Fills depthRowsSmall rows in mode 0 and depthRowsLarge otherwise. Asks fill the bottom
        // rows with the lowest-priced levels: with 6 rows and 4 asks, rows 2–5 take asks 0–3; with
        // 10 asks, rows 0–5 take asks 4–9. Bids fill rows from the top in the order received. Each
        // level's quantity (index 1) is parsed, so a non-numeric value throws, and the caller logs
        // it and drops the snapshot.
        int asksSize = asks.size();
        int bidsSize = bids.size();
        double sumAsks = 0;
        double sumBids = 0;
        int depthSize = 0;
        if (depthLevelMode == 0) {
            depthSize = depthRowsSmall;
        } else {
            depthSize = depthRowsLarge;
        }
        for (int i = 0; i < depthSize; i++) {
            DepthQueryEntity.DataEntity dataEntity = new DepthQueryEntity.DataEntity();
            dataEntity.setCount(pricePrecision);
            if (asksSize >= depthSize - i) {
                int tempI = asksSize - depthSize + i;
                List<String> list = asks.get(tempI);
                sumAsks += Double.parseDouble(list.get(1));
                dataEntity.setAsks(list);
                dataEntity.setAsksSum(sumAsks);
            }
            if (bidsSize > i) {
                List<String> list = bids.get(i);
                sumBids += Double.parseDouble(list.get(1));
                dataEntity.setBids(list);
                dataEntity.setBidSum(sumBids);
            }
            depthEntries.add(dataEntity);
        }
        updateDepthSums(sumAsks, sumBids);
        // The rows are rebuilt on the UI thread. rebuildDepthRows takes the same lock, so it waits
        // until this method has returned.
        activity.runOnUiThread(() -> {
            rebuildDepthRows();
        });
    }


    /**
     * 更新深度
     *
     * @param response
     */
    private synchronized void applyDepthUpdate(DepthUpdateBean response) {

        // Merges a push into the book on screen. A level already shown is added to the push's maps
        // only when the push has no value for that price, so pushed quantities override shown
        // ones. For example, with ask 10.5→3 shown, a push of 10.5→"0" removes that level, and a
        // push of 10.6→2 adds a new one.
        Map<String, String> asksPrices = response.getAsksMap();
        Map<String, String> bidsPrices = response.getBidsMap();

        // 把当前显示的档位合并进增量数据
        for (DepthQueryEntity.DataEntity entity : depthEntries) {
            List<String> ask = entity.getAsks();
            if (null != ask) {
                if (TextUtils.isEmpty(asksPrices.get(ask.get(0)))) {
                    asksPrices.put(ask.get(0), ask.get(1));
                }
            }

            List<String> bid = entity.getBids();
            if (null != bid) {
                if (TextUtils.isEmpty(bidsPrices.get(bid.get(0)))) {
                    bidsPrices.put(bid.get(0), bid.get(1));
                }
            }
        }

        // 去掉数量为0的档位
        Iterator<Map.Entry<String, String>> iterator = asksPrices.entrySet().iterator();
        // Only the exact string "0" marks a removed level.
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            if ("0".equals(next.getValue())) {
                iterator.remove();
            }
        }
        Iterator<Map.Entry<String, String>> iterator2 = bidsPrices.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry<String, String> next = iterator2.next();
            if ("0".equals(next.getValue())) {
                iterator2.remove();
            }
        }

        // Both price lists are sorted highest first. Prices are map keys, so a level is matched by
        // its exact price string.
        List<String> asks = new ArrayList<>(asksPrices.keySet());

        Collections.sort(asks, new Comparator<String>() {
            @Override
            public int compare(String a1, String a2) {
                return Double.valueOf(a2).compareTo(Double.valueOf(a1));
            }
        });

        List<String> bids = new ArrayList<>(bidsPrices.keySet());
        Collections.sort(bids, new Comparator<String>() {
            @Override
            public int compare(String a1, String a2) {
                return Double.valueOf(a2).compareTo(Double.valueOf(a1));
            }
        });


        // Rows are rebuilt as in onDepthSnapshot: asks aligned to the bottom from the end of the
        // sorted list, bids from the top, and running sums finished by updateDepthSums.
        depthEntries.clear();
        int totalDepthSize = 0;
        if (depthLevelMode == 0) {
            totalDepthSize = depthRowsSmall;
        } else {
            totalDepthSize = depthRowsLarge;
        }
        int asksSize = asks.size();
        int bidsSize = bids.size();
        double sumAsks = 0;
        double sumBids = 0;
        for (int i = 0; i < totalDepthSize; i++) {
            DepthQueryEntity.DataEntity dataEntity = new DepthQueryEntity.DataEntity();
            dataEntity.setCount(pricePrecision);
            if (asksSize >= totalDepthSize - i) {
                int tp = asksSize - totalDepthSize + i;
                String ask = asks.get(tp);
                String received = asksPrices.get(ask);
                List<String> list = new ArrayList<>(2);
                sumAsks += Double.parseDouble(received);
                list.add(ask);
                list.add(received);
                dataEntity.setAsks(list);
                dataEntity.setAsksSum(sumAsks);
            }
            if (bidsSize > i) {
                String bid = bids.get(i);
                String received = bidsPrices.get(bid);
                List<String> list = new ArrayList<>(2);
                sumBids += Double.parseDouble(received);
                list.add(bid);
                list.add(received);
                dataEntity.setBids(list);
                dataEntity.setBidSum(sumBids);

            }

            depthEntries.add(dataEntity);
        }

        updateDepthSums(sumAsks, sumBids);


        activity.runOnUiThread(() -> {
            rebuildDepthRows();
        });
    }


    /**
     * 填充价格和数量
     *
     * @param price
     * @param amount
     */
    private void fillPriceAndNumber(double price, double amount) {
        // Writes the price with prec1 decimals; if the price field had focus, it loses it
        // afterwards. An amount of 0 clears the quantity and total and shows only the price's
        // approximate value. Otherwise the quantity uses count2 decimals and the total is amount ×
        // price with prec1 decimals.
        if (currentMarket == null) {
            return;
        }
        etPrice.setText(
                CommonUtils.formatNumberTrimmed(price, Integer.parseInt(currentMarket.getPrec1())));
        if (etPrice.hasFocus()) {
            etPrice.clearFocus();
            llPriceContainer.requestFocus();
        }

        double conversionRate = MarketUtils.getQuoteCurrencyRate(currentMarket);
        if (Double.compare(amount, 0) == 0) {
            etNumber.setText("");
            etTotal.setText("");
            updateApproxValues(price * conversionRate, null);
        } else {
            etNumber.setText(CommonUtils.formatNumberTrimmed(amount,
                    Integer.parseInt(currentMarket.getCount2())));
            double total = amount * price;
            etTotal.setText(CommonUtils.formatNumberTrimmed(total,
                    Integer.parseInt(currentMarket.getPrec1())));
            updateApproxValues(price * conversionRate,
                    total * conversionRate);
        }
    }

    /**
     * Spot pairs list the database's pairs for the same base coin. ETF pairs split the base name
     * on "1D": "BTC1D3L" gives "BTC", and with more parts only the last "1D" segment is removed. A
     * base with no "1D" shows no popup.
     */
    private void showMarketPicker(View anchorView) {
        if (currentMarket == null) {
            return;
        }
        List<String> categories;
        if (currentMarket.getFtype() != 2) {
            categories = DbHelper.getDBInstance().getCoinPair(transactionName.substring(0, transactionName.indexOf("/")));
        } else {
            String spotName = transactionName.substring(0, transactionName.indexOf("/"));
            String[] coins = spotName.split("1D");
            if (coins.length == 2) {
                categories = EtfCoinManager.getEtfPairsBySpot(coins[0], -1);
            } else if (coins.length > 2) {
                categories = EtfCoinManager.getEtfPairsBySpot(spotName.replace("1D" + coins[coins.length - 1], ""), -1);
            } else {
                return;
            }
        }

        // Entries are sorted with SimpleListTitleComparator and the current pair is marked.
        // Choosing a different pair switches to it, and any choice closes the popup.
        List<SimpleListBean> marketList = new ArrayList<>();
        for (String category : categories) {
            SimpleListBean market = new SimpleListBean();
            market.setTitle(category);
            if (category.equals(transactionName)) {
                market.setSelected(true);
            }
            marketList.add(market);
        }
        Collections.sort(marketList, new SimpleListTitleComparator());

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setBackgroundResource(R.drawable.shape_solid_white);
        PopupWindow popupWindow = new PopupWindow(recyclerView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter adapter = new SimpleListAdapter(activity, marketList,
                new AbsRecyclerViewAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        String marketName = (String) view.getTag();
                        if (!transactionName.equals(marketName)) {
                            switchMarket(marketName);
                        }
                        popupWindow.dismiss();
                    }
                });
        recyclerView.setAdapter(adapter);
        popupWindow.setOnDismissListener(() -> onMarketPickerDismiss());
        if (Build.VERSION.SDK_INT > 23) {
            int[] local = new int[2];
            anchorView.getLocationOnScreen(local);
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.END, 0, local[1] + anchorView.getHeight());
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
        dimWindow(true);
    }

    /**
     * Only for spot pairs, while visible and signed in. A pair whose online time falls within the
     * last 24 hours, counted in seconds, shows the risk dialog. The online time is then saved for
     * this market so isRiskTipUnshown can check it next time.
     */
    private void showRiskWarning() {
        if (currentMarket == null || currentMarket.getFtype() == 2 || !isVisibleToUser() || !AppPrefs.isLogin()) return;
        long currentTimestamp = System.currentTimeMillis() / 1000;
        long yesterdayTimestamp = currentTimestamp - 24 * 60 * 60;
        if (DecimalUtils.compare(currentMarket.getOnlineTime(), String.valueOf(yesterdayTimestamp)) >= 0
                && DecimalUtils.compare(currentMarket.getOnlineTime(), String.valueOf(currentTimestamp)) <= 0
                && AppPrefs.isRiskTipUnshown(currentMarket.getName())) {
            MessageDialog.create(activity.getString(R.string.trade_risk_warning), getString(R.string.trade_risk_warning1),
                    "", getString(R.string.trade_understand))
                    .showDialog(activity.getFragmentManager());
            AppPrefs.saveRiskTipTime(currentMarket.getName(), Long.parseLong(currentMarket.getOnlineTime()));
        }
    }

    /**
     * 更新可用余额的显示
     */
    private void updateCoinTotalVisibility() {
        // A signed-in user sees the balance label and a fresh balance; signed out, the label is
        // made invisible.
        if (currentMarket == null) {
            return;
        }
        if (AppPrefs.isLogin()) {
            tvCoinTotal.setVisibility(View.VISIBLE);
            refreshBalance(true);
        } else {
            tvCoinTotal.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Registers with EventBus here, guarded against registering twice. onDestroyView unregisters.
     */
    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_transaction;
    }

    /**
     * HTTP failures hide the loading cover and show error 5006 with the message.
     */
    @Override
    public void onError(String url, String error) {
        hideLayoutLoading();
        ApiRegistry.errorHandler.showErrorMessage(5006, error);
    }


    /**
     * Order matters here. initTransactionData sets transactionName and the listeners, reloadMarket
     * then loads the market, and refreshMarketData needs that market. constraintHelper and
     * scaleAnimation are created last, so depth-mode changes and field animations depend on this
     * method having finished.
     */
    @Override
    protected void initView(View view) {
        initialized = true;
        if (AppPrefs.isLogin()) {
            ivHideOtherPairs.setSelected(AppPrefs.getInstance().isHideOtherTransactionPairs());
        }
        initTransactionData();
        reloadMarket();
        // The page is built to be shown: its first snapshot may arrive before onResume, so it is
        // taken as setMsg's reload is.
        pendingRefresh = true;
        refreshMarketData();

        if (AppPrefs.isLogin()) {
            ApiRegistry.apiService.loadAppInfo(null);
        }
        constraintHelper = new ConstraintHelper(clRightContainer);
        scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(activity, R.anim.edit_text_scaleanimation);
    }

    /**
     * Order-create replies: 1100 shows success, queries open orders again when the list shows all
     * pairs but has none for this pair, and selects the tab matching the market type. 1240 shows
     * the multiple tip. 2700 reads a count of seconds from "Content" and shows it in minutes
     * rounded up, so 90 gives 2, or shows 10 if the field cannot be read.
     */
    @Override
    public void onSuccess(String url, String data) {
        if (!TextUtils.isEmpty(data)) {
            if (url.contains("order/create") || url.contains("etf/create")) {
                //交易
                LogUtils.log("用户提交订单:" + data);
                CodeEntity initEntity = gson.fromJson(data, CodeEntity.class);
                int code = initEntity.getCode();
                if (code == 1100) {// 创单成功

                    ToastUtils.showRes(R.string.deal_027);
                    if (openOrderAdapter != null) {
                        List<OrderQueryEntity.RecordsEntity> currentOpenOrders = openOrderAdapter.getData();
                        if (currentOpenOrders != null && !ivHideOtherPairs.isSelected()) {
                            boolean isExist = false;
                            for (OrderQueryEntity.RecordsEntity item : currentOpenOrders) {
                                if (item.getMarket().replace("/", "").equals(transactionName.replace("/", ""))) {
                                    isExist = true;
                                    break;
                                }
                            }

                            // 列表中没有当前交易对的订单时重新查询
                            if (!isExist) {
                                queryOrders(true, false);
                            }
                        }
                    }
                    if (marketFtype == 2) {
                        if (tabLayoutOrder.getSelectedTabPosition() != 1)
                            tabLayoutOrder.selectTab(tabLayoutOrder.getTabAt(1));
                    } else {
                        if (tabLayoutOrder.getSelectedTabPosition() != 0)
                            tabLayoutOrder.selectTab(tabLayoutOrder.getTabAt(0));
                    }
                    hideLayoutLoading();

                } else {
                    hideLayoutLoading();
                    if (initEntity.getCode() == 1240) {
                        showToast(getString(R.string.trade_Multip_tip
                                , DataFormatUtil.formatPlain(new BigDecimal(currentMarket.getMinBuyCount()))));
                    } else if (initEntity.getCode() == 2700) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int content = jsonObject.getInt("Content");
                            showToast(getString(R.string.order_high_frequencyError, String.valueOf((int) Math.ceil((double) content / 60.0))));
                        } catch (Exception e) {
                            showToast(getString(R.string.order_high_frequencyError, "10"));
                        }
                    } else {
                        ApiRegistry.errorHandler.showErrorMessage(initEntity.getCode(), initEntity.getMsg());
                    }
                }
            } else if (url.contains("order/cancel") || url.contains("etf/cancel")) {
                LogUtils.log("取消订单:" + data);
                CodeEntity cancelEntity = gson.fromJson(data, CodeEntity.class);
                if (cancelEntity.getCode() == 1100) {// 取消委单成功
                    ToastUtils.showRes(R.string.contract_137);
                    if (!TextUtils.isEmpty(cancellingOrderId) && openOrderAdapter != null) {
                        List<OrderQueryEntity.RecordsEntity> currentOpenOrders = openOrderAdapter.getData();
                        if (currentOpenOrders != null) {
                            for (OrderQueryEntity.RecordsEntity item : currentOpenOrders) {
                                if (item.getId().equals(cancellingOrderId)) {
                                    currentOpenOrders.remove(item);
                                    break;
                                }
                            }
                        }
                        cancellingOrderId = "";
                        openOrderAdapter.notifyDataSetChanged();
                    }
                    hideLayoutLoading();
                } else {
                    hideLayoutLoading();
                    if (cancelEntity.getCode() == 2700) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int content = jsonObject.getInt("Content");
                            ToastUtils.showText(getString(R.string.order_high_frequencyError, String.valueOf((int) Math.ceil((double) content / 60.0))));
                        } catch (Exception e) {
                            ToastUtils.showText(getString(R.string.order_high_frequencyError, "10"));
                            e.printStackTrace();
                        }
                    } else {
                        ApiRegistry.errorHandler.showErrorMessage(cancelEntity.getCode(), cancelEntity.getMsg());
                    }
                }
            }
        } else {
            // An empty body hides the loading cover and shows code 5001.
            hideLayoutLoading();
            ApiRegistry.errorHandler.showErrorCode(5001);
        }
    }

    /**
     * True only while resumed and not hidden. Many socket handlers check it to skip work while the
     * page is off screen.
     */
    public boolean isVisibleToUser() {
        return !isHidden() && resumed;
    }


    /**
     * Deal pushes of type 139 are drawn only while the page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SocketDealsUpdateEvent(SocketDealsUpdateEvent event) {//成交
        int type = event.getType();
        if (type == 139) {
            if (isVisibleToUser()) {
                handleDeals(true, event.getMsg());
            }
        }

    }

    /**
     * Returning from a launched screen clears navigating and restores the window dimming. 11111 is
     * the chart screen's request code and 11112 the search's. A returned pair name switches the
     * market unless the pair is under maintenance, and the chart's isTransactionFlag skips
     * switching. A cancelled or empty result calls switchMarket with the current pair, which only
     * refreshes data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        navigating = false;
        dimWindow(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11111) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean hasLogout = data.getBooleanExtra("isTransactionFlag", false);
                if (!hasLogout) {
                    String marketName = data.getStringExtra("name");
                    if (!isMarketBlocked(marketName)) {
                        switchMarket(marketName);
                    }
                }
            } else {
                switchMarket(transactionName);
            }
        } else if (requestCode == 11112) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String marketName = data.getStringExtra("name");
                if (!isMarketBlocked(marketName)) {
                    switchMarket(marketName);
                }
            } else {
                switchMarket(transactionName);
            }
        }


    }

    /**
     * Type 153 hides the loading cover and redraws the balance from the loaded accounts without
     * sending a query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetEvent(AssetEvent event) {
        int type = event.getType();
        if (type == 153) {
            hideLayoutLoading();
            refreshBalance(false);
        }
    }

    /**
     * The host activity must be MainActivity; any other context fails the cast here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }


    /**
     * Drops the EventBus registration and the cached book and orders. Static fields such as
     * transactionName and pricePrecision keep their values.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        depthEntries.clear();
        spotOrders.clear();
        etfOrders.clear();
        super.onDestroyView();
    }

    /**
     * Both branches below run only while the page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onETFMessageEvent(ETFMessageEvent message) {//etf
        int type = message.getType();
        if (type == 108) {
            // The ETF socket's reply to the last-price query, handled as the spot socket's.
            onSocketEvent(new SocketEvent(108, message.getMsg()));
        } else if (type == 143) {
            // A 143 reply with a result updates net worth from its first two entries, or to "--"
            // when there are fewer. A reply with an error also leads to a subscribe, sent as
            // "networth.subscribe2". A parse failure shows "--".
            if (isVisibleToUser()) {
                boolean resetSubscribe = false;
                try {
                    JSONObject jsonObject = new JSONObject(message.getMsg());
                    if (!jsonObject.isNull("result")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        if (jsonArray.length() > 1) {
                            updateNetWorth(jsonArray.getString(0), jsonArray.getString(1));
                        } else {
                            updateNetWorth("", "");
                        }
                        resetSubscribe = true;
                    } else if (!jsonObject.isNull("error")) {
                        resetSubscribe = true;
                    }
                } catch (Exception e) {
                    updateNetWorth("", "");
                }
                if (resetSubscribe) {
                    JsonArray param = new JsonArray();
                    param.add(transactionName.replace("/", ""));
                    sendSocketBean(new SocketBean("networth.subscribe2", param, 144));
                }
            }

        } else if (type == 145) {
            // 145 pushes carry [pair, net worth, hedge rate]. A push for another pair leads to an
            // unsubscribe.
            if (isVisibleToUser()) {
                try {
                    JSONObject jsonObject = new JSONObject(message.getMsg());
                    JSONArray jsonArray = jsonObject.getJSONArray("params");
                    if (jsonArray.length() > 2) {
                        String subscribedName = jsonArray.getString(0);
                        if (subscribedName.equals(transactionName.replace("/", "")))
                            updateNetWorth(jsonArray.getString(1), jsonArray.getString(2));
                        else {
                            sendSocketBean(new SocketBean("networth.unsubscribe2", new JsonArray(0), 146));
                        }
                    }
                } catch (Exception e) {
                    updateNetWorth("", "");
                }
            }
        }

    }

    /**
     * A 113 reply replaces the ETF list. With the hide toggle selected, only the current pair's
     * records are taken; otherwise every market whose total is not "0" is added and its name
     * collected. The list is sorted newest first by mtime, and the collected markets plus the
     * current pair are subscribed on SocketManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onETFOrderEvent(ETFOrderEvent event) {
        int type = event.getType();
        if (type == 113) {
            JsonArray params = new JsonArray();
            etfOrders.clear();
            OrderQueryBean queryData = gson.fromJson(event.getMsg(), OrderQueryBean.class);
            boolean isAll = ivHideOtherPairs.isSelected();
            if (queryData.getResult() != null) {
                etfOrdersState = 2;
                Map<String, OrderQueryEntity> ethDataEntities = queryData.getResult();
                if (isAll) {
                    OrderQueryEntity orderQueryEntity = ethDataEntities.get(transactionName.replace("/", ""));
                    if (orderQueryEntity != null) {
                        etfOrders.addAll(orderQueryEntity.getRecords());
                    }
                } else {
                    Iterator<OrderQueryEntity> it = ethDataEntities.values().iterator();
                    while (it.hasNext()) {
                        OrderQueryEntity orderQueryEntity = it.next();
                        if (!"0".equals(orderQueryEntity.getTotal())) {
                            etfOrders.addAll(orderQueryEntity.getRecords());
                            params.add(orderQueryEntity.getRecords().get(0).getMarket());
                        }
                    }
                }

                Collections.sort(etfOrders, new Comparator<OrderQueryEntity.RecordsEntity>() {
                    @Override
                    public int compare(OrderQueryEntity.RecordsEntity n1, OrderQueryEntity.RecordsEntity n2) {
                        return Double.valueOf(n2.getMtime()).compareTo(Double.valueOf(n1.getMtime()));
                    }
                });
                showOrders(2);

                params.add(transactionName.replace("/", ""));
                SocketManager.getInstance().send(new SocketBean("order.subscribe", params, 120));
            }
        } else if (type == 121) {
            // For 121 pushes: state 1 adds a new order at the top unless its id is already listed;
            // state 2 updates the matching order in place or inserts it at the top; state 3
            // removes it. With the toggle selected, orders for other pairs are ignored. orderExist
            // stays true only when no stored order has the pushed id.
            OrderUpdateBean orderUpdateBean = gson.fromJson(event.getMsg(), OrderUpdateBean.class);
            int state = orderUpdateBean.getState();
            boolean isAll = ivHideOtherPairs.isSelected();
            if (state == 1) {//创建订单

                if (isAll && !orderUpdateBean.getEntity().getMarket().equals(transactionName.replace("/", ""))) {
                    return;
                }
                OrderQueryEntity.RecordsEntity entity = orderUpdateBean.getEntity();
                boolean orderExist = true;
                for (OrderQueryEntity.RecordsEntity etfOrder : etfOrders) {
                    if (etfOrder.getId().equals(entity.getId())) {
                        orderExist = false;
                        break;
                    }
                }

                if (orderExist) {
                    etfOrders.add(0, orderUpdateBean.getEntity());
                    showOrders(2);
                }

            } else if (state == 2) {//更新订单
                OrderQueryEntity.RecordsEntity entity = orderUpdateBean.getEntity();
                if (isAll && !entity.getMarket().equals(transactionName.replace("/", "")))
                    return;
                boolean orderExist = true;
                for (OrderQueryEntity.RecordsEntity etfOrder : etfOrders) {
                    if (etfOrder.getId().equals(entity.getId())) {
                        etfOrder.updateEntity(entity);
                        orderExist = false;
                        break;
                    }
                }
                if (orderExist) {//本地不存在该订单时,则插入
                    etfOrders.add(0, entity);
                }
                showOrders(2);
            } else if (state == 3) { //删除订单
                OrderQueryEntity.RecordsEntity entity = orderUpdateBean.getEntity();
                if (isAll && !entity.getMarket().equals(transactionName.replace("/", "")))
                    return;
                synchronized (this) {
                    Iterator<OrderQueryEntity.RecordsEntity> iterator = etfOrders.iterator();
                    while (iterator.hasNext()) {
                        OrderQueryEntity.RecordsEntity etfOrder = iterator.next();
                        if (etfOrder.getId().equals(entity.getId())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                showOrders(2);
            }
        }

    }

    /**
     * Showing the page reloads the pair unless a refresh is already pending, then checks the risk
     * warning. Hiding it drops the deal, depth and (for ETF) net-worth subscriptions on the
     * market's socket and clears the navigation and pending flags.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!pendingRefresh) {
                reloadOnShow();
            }
            showRiskWarning();
            AnalyticsTracker.onPageStart("tradeKline_" + transactionName.replace("/", ""));
        } else {
            navigating = false;
            pendingRefresh = false;
            AnalyticsTracker.onPageEnd("tradeKline_" + transactionName.replace("/", ""));
            if (marketFtype == 2) {
                sendSocketBean(new SocketBean("networth.unsubscribe2", new JsonArray(0), 146));
            }
            sendSocketBean(new SocketBean("deals.unsubscribe", new JsonArray(0), 140));
            sendSocketBean(new SocketBean("depth.unsubscribe", new JsonArray(0), 128));

        }
    }


    /**
     * "trade" events carry either a pair such as "A/B", which is switched to when it is known and
     * different from the current one, or a bare coin, which MarketCoinCache maps to its default
     * pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityEvent(MainActivityEvent event) {
        if ("trade".equals(event.getType())) {
            String coinPair = event.getCoinPair();
            if (!TextUtils.isEmpty(coinPair)) {
                if (coinPair.contains("/")) {
                    if (!transactionName.equals(coinPair)) {
                        if (MarketUtils.marketsByName.containsKey(coinPair.replace("/", ""))) {
                            switchMarket(coinPair);
                        }
                    }
                } else {
                    String pair = MarketCoinCache.findDefaultPair(coinPair);
                    if (!TextUtils.isEmpty(pair)) {
                        switchMarket(pair);
                    }
                }

            }
        }
    }

    /**
     * Market-list updates refresh the change rate and color but keep the price text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketsUpdate(MarketsUpdateEvent marketEvent) {
        if (isVisibleToUser()) refreshMarketInfo(false);

    }

    /**
     * Type 200 asks again, while visible, for depth, deals, orders (forced) and ETF net worth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        int type = event.getType();
        if (200 == type) {
            if (isVisibleToUser()) {
                queryDepth();
                subscribeDeals();
                queryOrders(true, ivHideOtherPairs.isSelected());
                if (marketFtype == 2) subscribeNetWorth();
            }
        }

    }

    /**
     * Clearing pendingRefresh here means depth pushes are handled only while the page is visible
     * from this point on.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        pendingRefresh = false;
        if (!isHidden()) {
            AnalyticsTracker.onPageEnd("tradeKline_" + transactionName.replace("/", ""));
        }

    }

    /**
     * Redraws the cached orders and the precision label. A precision of 0 leaves the label
     * unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (AppPrefs.isLogin()) {
            showOrders(0);
        }
        showRiskWarning();
        if (pricePrecision != 0) {
            tvPrecisionSelect.setText(
                    pricePrecision + getString(R.string.deal_038));
        }
        if (!isHidden()) {
            AnalyticsTracker.onPageStart("tradeKline_" + transactionName.replace("/", ""));
        }
    }


    /**
     * Runs on an EventBus background thread, so view work goes through runOnUiThread and the book
     * is built by the synchronized builders. It is handled while visible or while a refresh is
     * pending. Type 127 pushes for other pairs are ignored; full snapshots clear depthPending and
     * rebuild, and partial pushes are merged only after a snapshot has been taken. Type 112
     * replies clear depthPending, rebuild from the result when present, and then subscribe with
     * the same parameters as queryDepth.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSocketDepthUpdateEvent(SocketDepthUpdateEvent event) {
        if (!pendingRefresh && !isVisibleToUser()) return;
        int type = event.getType();
        if (type == 127) {
            activity.runOnUiThread(() -> hideDepthLoading());
            DepthUpdateBean updateDepthEntity = gson.fromJson(event.getMsg(), DepthUpdateBean.class);
            String updatedMarket = updateDepthEntity.getMarketName();
            String marketName = transactionName.replace("/", "");
            if (marketName.equals(updatedMarket)) {
                //判断是否是全量更新
                if (updateDepthEntity.isComplete()) {
                    depthPending = false;//处理完成返回
                    final List<List<String>> asks = updateDepthEntity.getAsks();
                    final List<List<String>> bids = updateDepthEntity.getBids();
                    try {
                        onDepthSnapshot(asks, bids);
                    } catch (Exception e) {
                        LogUtils.log("transaction=更新报错了：" + e.getMessage());
                    }
                }

                //局部更新
                else {
                    if (!depthPending) {
                        applyDepthUpdate(updateDepthEntity);
                    }
                }
            }
        } else if (type == 112) {
            final DepthQueryEntity depthQueryEntity = gson.fromJson(event.getMsg(), DepthQueryEntity.class);
            depthPending = false;
            if (depthQueryEntity.getResult() != null) {
                activity.runOnUiThread(() -> hideDepthLoadingLater());
                DepthQueryEntity.ResultEntity resultEntity = depthQueryEntity.getResult();
                final List<List<String>> asks = resultEntity.getAsks();
                final List<List<String>> bids = resultEntity.getBids();

                try {
                    onDepthSnapshot(asks, bids);
                } catch (Exception e) {
                    LogUtils.log("transaction=查询报错了：" + e.getMessage());
                }
            }
            JsonArray params = new JsonArray();
            params.add(transactionName.replaceAll("/", ""));
            if (depthLevelMode == 0) {
                params.add(10);
            } else {
                params.add(20);
            }
            params.add(CommonUtils.formatIntCount(pricePrecision));
            sendSocketBean(new SocketBean("depth.subscribe", params, 126));
        }
    }

    /**
     * Type 108, while visible: the reply's name is set to the current pair before its quote rate
     * is looked up. A rate of -1 leaves the approximate label and the color unchanged; otherwise
     * the color compares last with open. 141 redraws the balance, 142 refreshes orders without
     * forcing, and 114 draws deals and then subscribes to deal pushes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        int type = event.getType();
        if (type == 108) {//得到最新交易价格
            if (isVisibleToUser()) {
                StateQueryBean sate = gson.fromJson(event.getMsg(), StateQueryBean.class);
                MarketsEntity response = sate.getResult();
                if (response != null) {
                    tvPrice.setText(response.getLast());

                    response.setName(transactionName);
                    double conversionRate = MarketUtils.getQuoteCurrencyRate(response);
                    if (conversionRate != -1) {
                        double latestPrice = Double.parseDouble(response.getLast());
                        double rate = latestPrice * conversionRate;
                        tvxjPrice.setText(MarketUtils.formatEquivalentEight(rate));
                        if (Double.valueOf(response.getLast()).compareTo(Double.valueOf(response.getOpen())) >= 0) {
                            tvPrice.setTextColor(
                                    activity.getResources().getColor(R.color.colorBuy));
                        } else {
                            tvPrice.setTextColor(
                                    activity.getResources().getColor(R.color.colorSell));
                        }

                    }

                }
            }
        } else if (type == 141) {
            hideLayoutLoading();
            refreshBalance(false);
        } else if (type == 142) {
            queryOrders(false, ivHideOtherPairs.isSelected());
        } else if (type == 114) {
            if (isVisibleToUser()) {
                handleDeals(false, event.getMsg());
                JsonArray params = new JsonArray();
                params.add(transactionName.replaceAll("/", ""));
                sendSocketBean(new SocketBean("deals.subscribe", params, 138));
            }
        }
    }


    /**
     * Spot counterpart of onETFOrderEvent. A 113 reply replaces spotOrders under the same toggle
     * rules, sorts it newest first and subscribes the collected markets plus the current pair on
     * SocketClient.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketOrderEvent(SocketOrderEvent event) {//user.order订阅
        int type = event.getType();
        if (type == 113) {
            JsonArray params = new JsonArray();
            spotOrders.clear();
            OrderQueryBean queryData = gson.fromJson(event.getMsg(), OrderQueryBean.class);
            boolean isAll = ivHideOtherPairs.isSelected();
            if (queryData.getResult() != null) {
                spotOrdersState = 2;
                Map<String, OrderQueryEntity> ethDataEntities = queryData.getResult();
                if (isAll) {
                    OrderQueryEntity orderQueryEntity = ethDataEntities.get(transactionName.replace("/", ""));
                    if (orderQueryEntity != null) {
                        spotOrders.addAll(orderQueryEntity.getRecords());
                    }
                } else {
                    Iterator<OrderQueryEntity> it = ethDataEntities.values().iterator();
                    while (it.hasNext()) {
                        OrderQueryEntity orderQueryEntity = it.next();
                        if (!"0".equals(orderQueryEntity.getTotal())) {
                            spotOrders.addAll(orderQueryEntity.getRecords());
                            params.add(orderQueryEntity.getRecords().get(0).getMarket());
                        }
                    }
                }
                Collections.sort(spotOrders, new Comparator<OrderQueryEntity.RecordsEntity>() {
                    @Override
                    public int compare(OrderQueryEntity.RecordsEntity n1, OrderQueryEntity.RecordsEntity n2) {
                        return Double.valueOf(n2.getMtime()).compareTo(Double.valueOf(n1.getMtime()));
                    }
                });
                showOrders(1);

                params.add(transactionName.replace("/", ""));
                SocketClient.getInstance().send(new SocketBean("order.subscribe", params, 120));
            }
        } else if (type == 121) {//更新
            // Same three states as the ETF handler, applied to spotOrders and redrawn with
            // showOrders(1). With the toggle selected, orders for other pairs are ignored.
            OrderUpdateBean orderUpdateBean = gson.fromJson(event.getMsg(), OrderUpdateBean.class);
            int state = orderUpdateBean.getState();
            boolean isAll = ivHideOtherPairs.isSelected();
            if (state == 1) {//创建订单

                if (isAll && !orderUpdateBean.getEntity().getMarket().equals(transactionName.replace("/", ""))) {
                    return;
                }
                OrderQueryEntity.RecordsEntity entity = orderUpdateBean.getEntity();
                boolean orderExist = true;
                for (OrderQueryEntity.RecordsEntity etfOrder : spotOrders) {
                    if (etfOrder.getId().equals(entity.getId())) {
                        orderExist = false;
                        break;
                    }
                }

                if (orderExist) {
                    spotOrders.add(0, orderUpdateBean.getEntity());
                    showOrders(1);
                }

            } else if (state == 2) {//更新订单
                OrderQueryEntity.RecordsEntity entity = orderUpdateBean.getEntity();
                if (isAll && !entity.getMarket().equals(transactionName.replace("/", "")))
                    return;
                boolean orderExist = true;
                for (OrderQueryEntity.RecordsEntity etfOrder : spotOrders) {
                    if (etfOrder.getId().equals(entity.getId())) {
                        etfOrder.updateEntity(entity);
                        orderExist = false;
                        break;
                    }
                }
                if (orderExist) {//本地不存在该订单时,则插入
                    spotOrders.add(0, entity);
                }
                showOrders(1);
            } else if (state == 3) { //删除订单
                OrderQueryEntity.RecordsEntity entity = orderUpdateBean.getEntity();
                if (isAll && !entity.getMarket().equals(transactionName.replace("/", "")))
                    return;
                synchronized (this) {
                    Iterator<OrderQueryEntity.RecordsEntity> iterator = spotOrders.iterator();
                    while (iterator.hasNext()) {
                        OrderQueryEntity.RecordsEntity etfOrder = iterator.next();
                        if (etfOrder.getId().equals(entity.getId())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                showOrders(1);
            }
        }
    }


    /**
     * Signing in shows the balance, restores the spot toggle state, and loads app info, balance
     * and orders. Signing out clears the toggle and both cached order lists, hides the balance and
     * unsubscribes from order pushes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {//登录注销
        int type = event.getType();
        if (type == 5) {//登录
            tvCoinTotal.setVisibility(View.VISIBLE);
            ivHideOtherPairs.setSelected(AppPrefs.getInstance().isHideOtherTransactionPairs());
            updateTradeButtons();
            ApiRegistry.apiService.loadAppInfo(null);
            refreshBalance(false);
            queryOrders(false, ivHideOtherPairs.isSelected());
        } else if (type == 6) {
            ivHideOtherPairs.setSelected(false);
            spotOrders.clear();
            etfOrders.clear();
            showOrders(0);
            tvCoinTotal.setVisibility(View.INVISIBLE);
            updateTradeButtons();
            unsubscribeOrder();
        }

    }

    /**
     * Type 21 switches to the pair in the message, then selects the sell tab when the title is
     * "sell" and the buy tab otherwise. pendingRefresh is set first so depth that arrives before
     * the page shows is still handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsg(MessageEvent msgEvent) {
        int type = msgEvent.getType();
        if (type == 21) {
            pendingRefresh = true;
            switchMarket(msgEvent.getMsg());
            if ("sell".equals(msgEvent.getTitle())) {
                hideKeyboard();
                selectSellTab();
            } else {
                hideKeyboard();
                selectBuyTab();
            }

        }
    }


    /**
     * 交易对是否处于维护中，维护中时显示维护提示
     */
    private boolean isMarketBlocked(String selectedMarket) {
        // ETF pairs are blocked while maintenance covers ETF, and other pairs while it covers
        // spot; in both cases the maintenance notice is shown. With no maintenance record nothing
        // is blocked.
        MaintainNew mn = MarketUtils.getMaintainNew();
        if (mn != null) {
            List<String> coins = EtfCoinManager.getEtfPairsName(false);
            if (coins.contains(selectedMarket.replace("/", ""))) {
                if (mn.isEtf()) {
                    showMaintenanceNotice();
                    return true;
                }
            } else if (mn.isSpot()) {
                showMaintenanceNotice();
                return true;
            }
        }
        return false;
    }


    /**
     * Restores full window opacity and lets MainActivity update the status bar color.
     */
    private void onMarketPickerDismiss() {
        dimWindow(false);
        MainActivity mainActivity = activity;
        if (null != mainActivity) {
            mainActivity.updateStatusBarColor();
        }
    }

    private void onDepthModeSelected(View view, int position) {
        switchDepthMode(position, true);
    }


    /**
     * ETF markets only show a tip. For a signed-in user, checkBindAndLoad runs first and on
     * success opens CoinNavigator.startDeposit for the base coin; errors do nothing. The popup is
     * closed in every case.
     */
    private void onWithdrawClick(PopupWindow popupWindow, View anchor) {
        if (currentMarket != null && currentMarket.getFtype() == 2) {
            ToastUtils.showRes(R.string.search_coin_tip_1);
            popupWindow.dismiss();
            return;
        }

        if (AppPrefs.isLogin()) {
            ApiRegistry.socketService.checkBindAndLoad(true, activity, true,
                    new ApiRegistry.ResponseListener<String>() {
                        @Override
                        public void onSuccess(String content) {
                            String[] coins = transactionName.split("/");
                            CoinNavigator.startDeposit(activity, coins[0]);
                        }

                        @Override
                        public void onError(ResultError result) {

                        }
                    });
        } else {
            LoginActivity.Companion.start(activity);
        }
        popupWindow.dismiss();
    }

    private void onMoreMenuDismiss() {
        dimWindow(false);
        MainActivity mainActivity = activity;
        if (null != mainActivity) {
            mainActivity.updateStatusBarColor();
        }
    }

    /**
     * 刷新可用余额
     *
     * @param queryBalance 是否主动发用户资产查询
     */
    private void refreshBalance(boolean queryBalance) {
        // Needs currentMarket for the decimal places. When the account maps are loaded, buying
        // shows the quote balance floored to prec1 decimals (12.3456 with prec1 2 shows 12.34) and
        // selling shows the base balance floored to count2. A coin missing from the map shows 0.
        // When no map is loaded, "--" is shown and, if requested, a balance query goes out.
        if ((marketFtype == 2 && MarketUtils.cryptoAccounts != null)
                || MarketUtils.accountsBySymbol != null) {
            String[] coins = transactionName.split("/");
            if (coins.length == 2) {
                if (tvBuy.isSelected()) {
                    UserAccountsListEntity.DataEntity currencyEntity = findAccount(coins[1]);
                    if (currencyEntity != null) {
                        String value = DataFormatUtil
                                .formatFloor(currencyEntity.getAvailable(),
                                        Integer.parseInt(currentMarket.getPrec1()));
                        tvCoinTotal.setText(value
                                + " " + coins[1]);
                    } else {
                        tvCoinTotal
                                .setText("0 " + coins[1]);
                    }
                } else {
                    UserAccountsListEntity.DataEntity symbolEntity = findAccount(coins[0]);
                    if (symbolEntity != null) {
                        String value = DataFormatUtil
                                .formatFloor(symbolEntity.getAvailable(),
                                        Integer.parseInt(currentMarket.getCount2()));
                        tvCoinTotal
                                .setText(value
                                        + " " + coins[0]);
                    } else {
                        tvCoinTotal.setText("0 " + coins[0]);
                    }
                }
            }
        } else {
            String[] coins = transactionName.split("/");
            tvCoinTotal.setText("-- " + (tvBuy.isSelected() ? coins[1] : coins[0]));
            if (queryBalance) {
                queryBalance(false);
            }
        }
    }


    /**
     * Runs when the page is shown again without a pending refresh. It resets the units and the
     * quantity and total fields, then reloads the market and its data.
     */
    private void reloadOnShow() {
        llPriceContainer.requestFocus();
        toolbarTitle.setText(transactionName);
        String[] coins = transactionName.split("/");
        tvAmountUnit.setText(coins[0]);
        tvTotalUnit.setText(coins[1]);
        etNumber.setText("");
        if (etNumber.hasFocus()) {
            etNumber.clearFocus();
        }
        etTotal.setText("");
        if (etTotal.hasFocus()) {
            etTotal.clearFocus();
        }
        llPriceContainer.requestFocus();
        reloadMarket();
        refreshMarketData();

    }

    private void hideDepthLoadingLater() {
        showDepthLoading(false);
    }


    /**
     * Opens the transfer screen, or login when signed out, and closes the popup.
     */
    private void onTransferClick(PopupWindow popupWindow, View anchor) {

        if (AppPrefs.isLogin()) {
            startActivity(new Intent(activity, TransferAsset2Activity.class));
        } else {
            LoginActivity.Companion.start(activity);
        }
        popupWindow.dismiss();
    }


    /**
     * If the base coin is already a favorite, fetchMarketConfig is called and on success the coin
     * is removed from marketNames. Otherwise addPortfolioMarket is called and the coin is added
     * once. Both paths post UserPortfoliosEvent(13) and hide the loading cover on success, and
     * show a toast on error.
     */
    private void onCollectClick(PopupWindow popupWindow, TextView favoriteBtn, View anchor) {
        if (AppPrefs.isLogin()) {
            popupWindow.dismiss();
            showLayoutLoading(); // loading 对话框
            String[] tran = transactionName.split("/");
            if (favoriteBtn.isSelected()) {
                ApiRegistry.apiService.fetchMarketConfig(tran[0],
                        new ApiRegistry.ResponseListener<String>() {
                            @Override
                            public void onError(ResultError errorResult) {
                                hideLayoutLoading();
                                ToastUtils.showRes(R.string.toast_uncollectError);
                            }

                            @Override
                            public void onSuccess(String baseResponse) {
                                MarketUtils.marketNames.remove(tran[0]);
                                ToastUtils.showRes(R.string.market_007);
                                EventBus.getDefault()
                                        .post(new UserPortfoliosEvent(13));
                                hideLayoutLoading();
                            }
                        });
            } else {
                ApiRegistry.apiService.addPortfolioMarket(tran[0],
                        new ApiRegistry.ResponseListener<String>() {
                            @Override
                            public void onError(ResultError errorResult) {
                                hideLayoutLoading();
                                ToastUtils.showRes(R.string.account_063);
                            }

                            @Override
                            public void onSuccess(String baseResponse) {
                                if (!MarketUtils.marketNames.contains(tran[0])) {
                                    MarketUtils.marketNames.add(tran[0]);
                                }
                                ToastUtils.showRes(R.string.account_027);
                                EventBus.getDefault()
                                        .post(new UserPortfoliosEvent(13));
                                hideLayoutLoading();
                            }
                        });
            }
        } else {
            popupWindow.dismiss();
            LoginActivity.Companion.start(activity);
        }
    }

    /**
     * 切换交易对
     *
     * @param marketName 为空时只在需要时重新加载当前交易对
     */
    private void switchMarket(String marketName) {
        // An empty name does nothing before initView; after it, a missing market is reloaded, and
        // an empty book triggers a new depth query. With no market loaded, the name is stored and,
        // once the views exist, the fields are reset and the market is loaded. A different pair
        // resets depth mode to 0 without loading, because refreshMarketData queries depth, clears
        // quantity and total, and reloads. The same pair only refreshes data.
        llPriceContainer.requestFocus();
        if (TextUtils.isEmpty(marketName)) {
            if (initialized) {
                if (currentMarket == null) {
                    reloadMarket();
                    refreshMarketData();
                } else {
                    if (depthEntries.size() == 0) {
                        //尝试重新获取深度
                        queryDepth();
                    }
                }
            }
            return;
        }
        if (currentMarket == null) {
            transactionName = marketName;
            if (initialized) {
                String[] coins = marketName.split("/");
                toolbarTitle.setText(transactionName);

                tvAmountUnit.setText(coins[0]);
                tvTotalUnit.setText(coins[1]);
                etNumber.setText("");
                if (etNumber.hasFocus()) {
                    etNumber.clearFocus();
                }
                etTotal.setText("");
                if (etTotal.hasFocus()) {
                    etTotal.clearFocus();
                }
                reloadMarket();
                refreshMarketData();
            }
        } else if (!transactionName.equals(marketName)) {
            transactionName = marketName;
            switchDepthMode(0, false);
            toolbarTitle.setText(transactionName);
            String[] coins = marketName.split("/");
            tvAmountUnit.setText(coins[0]);
            tvTotalUnit.setText(coins[1]);
            etNumber.setText("");
            if (etNumber.hasFocus()) {
                etNumber.clearFocus();
            }
            etTotal.setText("");
            if (etTotal.hasFocus()) {
                etTotal.clearFocus();
            }
            reloadMarket();
            refreshMarketData();
        } else {
            if (initialized) {
                refreshMarketData();
            }
        }

    }


    /**
     * Handles taps that do not need sign-in. Only the hide-other-pairs toggle checks for a
     * signed-in user.
     */
    @OnClick({R.id.ivMoreSetting, R.id.ivETFHistory, R.id.ivFeeNote, R.id.ivPrecisionIconSelect, R.id.ivMoreMarket,
            R.id.symbol_icon, R.id.toolbar_title, R.id.toolbar_iconKline, R.id.tvETFHistory,
            R.id.tvETFIndexTag, R.id.tvEtfFee2, R.id.tvEtfFee, R.id.tvPrecisionSelect, R.id.clLastPriceContainer, R.id.flPriceReduce, R.id.flPriceAdd, R.id.tv_buy, R.id.tv_ycOrder, R.id.tv_sell, R.id.tvHedgeRate2, R.id.tvHedgeRate, R.id.tvNetWorth, R.id.tvFeeDetail, R.id.ivHideOtherPairs})
    public void OnClickNotLogin(View view) {
        int id = view.getId();
        if (id == R.id.ivETFHistory || id == R.id.tvETFHistory) {
            startActivity(new Intent(activity, ETFMergeHistoryActivity.class).putExtra("etfPair", transactionName));
        } else if (id == R.id.ivFeeNote) {
            Intent modeIntent = IntentFactory.createWebIntent(activity);
            modeIntent.putExtra("url", ApiConfig.getWebsiteHotbit() + "rate?lang=" + AppPrefs.getLanguage());
            startActivity(modeIntent);

        } else if (id == R.id.ivHideOtherPairs) {
            // Toggling saves the state for the current tab and queries again, limited to the
            // current pair when selected.
            if (AppPrefs.isLogin()) {
                ivHideOtherPairs.setSelected(!ivHideOtherPairs.isSelected());
                syncHideOtherPairs(true);
                queryOrders(true, ivHideOtherPairs.isSelected());
            }
        } else if (id == R.id.ivMoreSetting) {
            showMoreMenu(view);

        } else if (id == R.id.tvNetWorth) {
            if (tvNetWorth.getVisibility() == View.VISIBLE) {
                MessageDialog.createWithGravity(getString(R.string.ETF_01),
                        getString(R.string.ETF_02, String.valueOf(etfMultiple)), "",
                        getString(R.string.common_002), Gravity.START).showDialog(activity.getFragmentManager());

            }

        } else if (id == R.id.tvHedgeRate || id == R.id.tvHedgeRate2) {
            MessageDialog.createWithGravity(getString(R.string.etf_HedgingRateTitle),
                    getString(R.string.etf_hedgingRateTip), "",
                    getString(R.string.common_002), Gravity.START).showDialog(activity.getFragmentManager());

        } else if (id == R.id.ivPrecisionIconSelect) {

            showPrecisionMenu();

        } else if (id == R.id.ivMoreMarket) {
            showMarketPicker(view);
        } else if (id == R.id.tvPrecisionSelect) {
            showPrecisionPicker();
        } else if (id == R.id.clLastPriceContainer) {
            // Tapping the last price copies it into the price field unless loading or "--". The
            // field is not focused, so its watcher skips the text and the total is recomputed
            // here.
            if (depthLoading.getVisibility() == View.VISIBLE) {
                return;
            }
            String lastPrice = tvPrice.getText().toString();
            if (!TextUtils.isEmpty(lastPrice)) {
                if (!"--".equals(lastPrice)) {
                    etPrice.setText(lastPrice);
                    etPrice.startAnimation(scaleAnimation);
                    refreshTotalFromPrice();
                }

            }
        } else if (id == R.id.flPriceReduce) {
            // Steps the price down by minBuyPrice without going below 0: with a step of 0.01, 1.00
            // becomes 0.99 and 0.005 becomes 0. The field is not focused, so the total is
            // recomputed here.
            hideKeyboard();
            if (currentMarket == null) {
                return;
            }
            String strPrice = etPrice.getText().toString().trim();
            double minPrice = Double.parseDouble(currentMarket.getMinBuyPrice());
            double latestPrice = TextUtils.isEmpty(strPrice) ? 0 :
                    (Double.valueOf(strPrice).compareTo(Double.valueOf(minPrice)) < 0 ? 0 : Double.parseDouble(strPrice) - minPrice);
            etPrice.setText(CommonUtils.formatNumberTrimmed(latestPrice, Integer.parseInt(currentMarket.getPrec1())));
            refreshTotalFromPrice();
        } else if (id == R.id.flPriceAdd) {
            // Steps the price up by minBuyPrice; an empty field starts at the step itself.
            hideKeyboard();
            if (currentMarket == null) {
                return;
            }
            String strPrice = etPrice.getText().toString().trim();
            String minPrice = currentMarket.getMinBuyPrice();
            double latestPrice = TextUtils.isEmpty(strPrice) ? Double.parseDouble(minPrice) : Double.parseDouble(strPrice) + Double.parseDouble(minPrice);
            etPrice.setText(CommonUtils.formatNumberTrimmed(latestPrice, Integer.parseInt(currentMarket.getPrec1())));
            refreshTotalFromPrice();
        } else if (id == R.id.toolbar_title || id == R.id.symbol_icon) {
            //避免重复打开搜索界面
            if (navigating) return;
            // The search screen's result comes back in onActivityResult under 11112.
            navigating = true;
            startActivityForResult(new Intent(activity, SearchMarkets2Activity.class).putExtra("sourceType", 0), 11112);
            dimWindow(true);
        } else if (id == R.id.toolbar_iconKline) {
            // navigating takes startFromFragment's return value, so a launch that did not happen
            // does not block later taps. The precision goes back to prec1 and the choices are
            // rebuilt.
            if (navigating) return;
            navigating = ContractDetails2Activity.startFromFragment(this, transactionName, 1, 11111);
            if (currentMarket != null && pricePrecision != Integer.parseInt(currentMarket.getPrec1())) {
                pricePrecision = Integer.parseInt(currentMarket.getPrec1());
                tvPrecisionSelect.setText(pricePrecision + getString(R.string.deal_038));
                if (pricePrecision != 0) {
                    precisionOptions.clear();
                    for (int i = 0; i < 4; i++) {
                        if (pricePrecision - i > 0) {
                            precisionOptions.add(String.valueOf(pricePrecision - i));
                        } else {
                            break;
                        }
                    }
                }
            }
        } else if (id == R.id.tvFeeDetail) {
            // A total that does not parse is logged and passed to the dialog as 0.
            if (currentMarket == null) return;
            String strTotalPrice = etTotal.getText().toString().trim();
            double total = 0;
            if (!TextUtils.isEmpty(strTotalPrice)) {
                try {
                    total = Double.valueOf(strTotalPrice);
                } catch (Exception e) {
                    LogUtils.log("TransactionFragment,tvFeeDetail点击方法报错了");
                }
            }

            TradeFeeNoteDialog.newInstance(tvBuy.isSelected(), transactionName, total)
                    .showDialog(activity.getFragmentManager());
        } else if (id == R.id.tv_buy) {
            // Switching side also refreshes the button text and the balance shown.
            selectBuyTab();
            hideKeyboard();
        } else if (id == R.id.tv_sell) {
            selectSellTab();
            hideKeyboard();
        } else if (id == R.id.tvEtfFee || id == R.id.tvEtfFee2) {
            MessageDialog.createWithGravity(getString(R.string.ETF_06),
                    getString(R.string.ETF_05), "",
                    getString(R.string.common_002), Gravity.START).showDialog(activity.getFragmentManager());

        } else if (id == R.id.tvETFIndexTag) {
            // The index note opens only for ETF markets.
            if (currentMarket != null && currentMarket.getFtype() == 2)
                EtfIndexNoteDialog.newInstance(currentMarket.getTag(), currentMarket.getIntroduction(),
                        currentMarket.getForwardUrl()).showDialog(activity.getFragmentManager());

        } else if (id == R.id.tv_ycOrder) {
            BaseDialogFragment confirmDialog = MessageDialog.create(getResources().getString(R.string.HOTBIT),
                    getResources().getString(R.string.nba_013),
                    "",
                    getResources().getString(R.string.Investment_036));
            confirmDialog.showDialog(activity.getFragmentManager());
            confirmDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                @Override
                public void onClick(View v) {
                    v.getId();
                }
            });
        }
    }
}
