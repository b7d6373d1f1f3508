/*
 * Shows the user's asset balances in three tabbed groups kept in static MarketUtils maps: tab 0
 * from accountsBySymbol, tab 1 from cryptoAccounts and tab 2 from fiatAccounts. It also shows a
 * combined total, a total for each tab, a coin search, a small-balance filter and sorting. Data is
 * requested with a "balance.query" socket message and with asset calls through ApiRegistry, and
 * EventBus events drive the rework: a MarketsUpdateEvent, handled off the main thread, prices
 * every entry and caches the total for each group, and a SocketEvent of type 141 redraws. Most
 * redraws go through refreshDisplay into updateTotalAssets, updateAccountTitle and
 * filterSmallAssets, which rebuilds the adapter list and sorts it by sortType. The hide-amounts
 * flag and the small-balance toggle are kept in AppPrefs between sessions.
 */
package cn.com.eldaria.hotbit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.RechargeAndWithdrawalHistoryActivity;
import cn.com.eldaria.hotbit.activity.WalletInfoActivity;
import cn.com.eldaria.hotbit.adapter.WalletRVAdapter;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.event.TransferEvent;
import cn.com.eldaria.hotbit.android.bean.event.UpdateFinancialAssetEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity;
import cn.com.eldaria.hotbit.android.ui.dialog.AssetPieChartDialog;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.core.api.ApiClient;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.custom.PaoTextView;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包资产页面
 */
@Deprecated
public class WalletFragment extends BaseFragment {


    /**
     * 资产数据变更重新查询
     */
    private boolean needsRefresh = false;

    /**
     * Combined value of all three groups, written by updateTotalAssets; it shows asterisks while
     * assetHidden is set and "--" while any group total is unknown.
     */
    @BindView(R.id.tv_walletAssets)
    TextView tvWalletAssets;
    @BindView(R.id.tv_walletAssetSee)
    TextView tvWalletAssetSee;
    /**
     * Despite its id, this label shows the BTC estimate of the combined total, or "≈ -- BTC" while
     * the combined total is null.
     */
    @BindView(R.id.tv_usdt)
    TextView tvUsdt;
    @BindView(R.id.tv_walletText1)
    TextView tvWalletText1;
    @BindView(R.id.tv_walletText2)
    TextView tvWalletText2;
    /**
     * Search box; its text becomes searchKeyword only while it has focus, and the list is filtered
     * again when it loses focus.
     */
    @BindView(R.id.etSearchCoin)
    EditText etSearchCoin;
    @BindView(R.id.tv_wallet1)
    TextView tvWallet1;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.tv_wallet3)
    TextView tvWallet3;
    @BindView(R.id.rv_store)
    RecyclerView recyclerView;
    /**
     * Loading overlay, shown when a tab is selected before its map exists and hidden by asset
     * responses or by a type-141 socket event.
     */
    @BindView(R.id.layoutLoading)
    FrameLayout layoutLoading;


    @BindView(R.id.ivAssetDisplay)
    ImageView ivAssetDisplay;
    @BindView(R.id.tvAccountAsset)
    TextView tvAccountAsset;
    @BindView(R.id.tvAccountAssetPrice)
    TextView tvAccountAssetPrice;
    @BindView(R.id.tvAccountAssetTitle)
    TextView tvAccountAssetTitle;
    /**
     * Tapping this icon opens the pie chart dialog; updateAccountAsset shows the icon only on tab
     * 0 when that tab's total is positive.
     */
    @BindView(R.id.ivAssetPicture)
    ImageView ivAssetPicture;

    @BindView(R.id.llWalletNote)
    LinearLayout llWalletNote;

    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tvTitle)
    PaoTextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Its selected state means small balances are hidden: the call sites pass !isSelected() as
     * isShowAll to filterSmallAssets.
     */
    @BindView(R.id.ivSmallCurrency)
    ImageView ivSmallCurrency;

    /**
     * 币币账户界面数据适配器
     */
    private WalletRVAdapter adapter;

    /**
     * Static, so every instance shares the choice to hide amounts; restoreDisplayState loads it
     * from the AppPrefs key "isHideAsset" and onStop writes it back.
     */
    public static boolean assetHidden = false;

    /**
     * 账户总额
     */
    private Double totalAsset;

    /**
     * 币精度
     */
    private int coinPrecision = 8;

    /**
     * 搜索的关键字
     */
    private String searchKeyword = "";
    /**
     * 0:默认 ；1:名称降序； 2：名称升序；3：金额降序；4：金额升序
     */
    private int sortType = 3;
    /**
     * Guard flag for recalculateFinancialAssets, set while one recalculation runs and cleared at
     * its end.
     */
    private boolean isRefreshingFinancial = false;
    /**
     * Host activity, captured in onAttach; it serves as the Context and is used to post UI work
     * from the background event thread.
     */
    private MainActivity mainActivity;

    /**
     * Selected tab: 0 uses accountsBySymbol, 1 uses cryptoAccounts and 2 uses fiatAccounts. It
     * starts from the "position" argument and is updated by the tab listener and by
     * onTransferEvent.
     */
    private int tabPosition;

    int state;

    /**
     * Stops loadSpotAssets from starting a second request while one is in flight; both callbacks
     * clear it.
     */
    private boolean isFetchingAccount;
    /**
     * The same in-flight guard for loadFundAssets, kept separate so the two loads don't block each
     * other.
     */
    private boolean isFetchingWallet;


    /**
     * 统计币币合理资产
     */
    private void calculateAssetTotals() {
        // -1 acts as a sentinel. Once any coin lacks a price, the group total is set to it, later
        // coins stop adding to it, and at the end it becomes null so the UI shows "--". Example:
        // BTC priced at 75, then an unpriced coin, gives a total of -1 and then null.
        Double btc = -1.0D;
        //step1：遍历币币账户列表，统计币币合理资产
        if (MarketUtils.accountsBySymbol != null) {
            // Reset before summing so that a repeat call doesn't add onto the previous total.
            MarketUtils.cachedUsdtRate = 0d;
            if (MarketUtils.accountsBySymbol.size() > 0) {
                for (Map.Entry<String, UserAccountsListEntity.DataEntity> entry : MarketUtils.accountsBySymbol.entrySet()) {
                    String k = entry.getKey();
                    UserAccountsListEntity.DataEntity subDataEntity = entry.getValue();
                    // Each entry takes its map key as its name, so the price lookup, keyword
                    // filter and name sort all use the key.
                    subDataEntity.setName(k);
                    //计算设置当前可用币种等值美元
                    double tempUSDT = MarketCoinCache.getUsdPrice(subDataEntity.getName());

                    // A negative price means there is no quote. A price of exactly 0 passes this
                    // check and adds 0.
                    if (Double.compare(tempUSDT, 0d) < 0) {
                        //不存在汇率数据，合理资产设空
                        MarketUtils.cachedUsdtRate = btc;
                        subDataEntity.setSumUSDT(0d);
                        continue;
                    }
                    //计算：（可用+冻结）*汇率
                    double totalUSDT = (Double.parseDouble(subDataEntity.getAvailable()) + Double.parseDouble(subDataEntity.getFreeze()));
                    // Worked example: available "2" and freeze "0.5" parse to 2.5, and at a price
                    // of 30 the entry is worth 75. Both strings go through Double.parseDouble, so
                    // text that isn't numeric throws NumberFormatException here.
                    double total = tempUSDT * totalUSDT;

                    //设置合理资产
                    subDataEntity.setSumUSDT(total);
                    // After the sentinel is set, later priced coins still get their own sumUSDT
                    // but no longer change the group total.
                    if (MarketUtils.cachedUsdtRate.compareTo(btc) != 0) {
                        MarketUtils.cachedUsdtRate += subDataEntity.getSumUSDT();
                    }
                }
            }
            // Turns the sentinel into null. A fully priced group keeps its sum, and an empty map
            // keeps 0.
            if (MarketUtils.cachedUsdtRate.compareTo(btc) == 0) {
                //不存在汇率数据，合理资产设空
                MarketUtils.cachedUsdtRate = null;
            }
        }
        // The same pass for the cryptoAccounts map (tab 1), writing its total to cachedBtcRate.
        if (MarketUtils.cryptoAccounts != null) {
            MarketUtils.cachedBtcRate = 0d;
            if (MarketUtils.cryptoAccounts.size() > 0) {
                for (Map.Entry<String, UserAccountsListEntity.DataEntity> entry : MarketUtils.cryptoAccounts.entrySet()) {
                    String k = entry.getKey();
                    UserAccountsListEntity.DataEntity subDataEntity = entry.getValue();
                    subDataEntity.setName(k);
                    //计算设置当前可用币种等值美元
                    double tempUSDT = MarketCoinCache.getUsdPrice(subDataEntity.getName());

                    if (Double.compare(tempUSDT, 0d) < 0) {
                        //不存在汇率数据，合理资产设空
                        MarketUtils.cachedBtcRate = btc;
                        subDataEntity.setSumUSDT(0d);
                        continue;
                    }
                    //计算：（可用+冻结）*汇率
                    double totalUSDT = (Double.parseDouble(subDataEntity.getAvailable()) + Double.parseDouble(subDataEntity.getFreeze()));
                    double total = tempUSDT * totalUSDT;

                    //设置合理资产
                    subDataEntity.setSumUSDT(total);
                    if (MarketUtils.cachedBtcRate.compareTo(btc) != 0) {
                        MarketUtils.cachedBtcRate += subDataEntity.getSumUSDT();
                    }
                }
            }
            if (MarketUtils.cachedBtcRate.compareTo(btc) == 0) {
                //不存在汇率数据，合理资产设空
                MarketUtils.cachedBtcRate = null;
            }
        }
    }

    /**
     * The coin picker opens only after checkBindAndLoad reports success, and errors are ignored.
     * Type 6 (tv_wallet1) passes true as the third argument and type 7 passes false; the type is
     * also forwarded as the "type" extra.
     */
    private void openSearchCoin(int type) {
        ApiRegistry.socketService.checkBindAndLoad(true, mainActivity, type == 6, new ApiRegistry.ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                startActivity(new Intent(mainActivity, SearchCoin2Activity.class).putExtra("type", type));
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    /**
     * Requests assets, then redraws the totals, the tab header and the list from the MarketUtils
     * maps; the map in the response is not read here.
     */
    private void loadSpotAssets() {
        // Returns at once while an earlier request is still pending.
        if (isFetchingAccount) {
            return;
        }
        isFetchingAccount = true;

        ApiRegistry.resultHandler.getAssets(new ApiRegistry.ResponseListener<Map<String, AssetBean>>() {
            @Override
            public void onError(ResultError error) {
                hideLoading();
                isFetchingAccount = false;
            }

            @Override
            public void onSuccess(Map<String, AssetBean> data) {
                hideLoading();
                // Clears needsRefresh, so reselecting tab 2 won't fetch again until the fragment
                // is hidden or paused.
                needsRefresh = false;
                // A null view means the layout is no longer bound, so only the UI work is skipped;
                // the in-flight flag is still cleared below.
                if (ivSmallCurrency != null) {
                    updateTotalAssets();
                    updateAccountTitle();
                    //过滤小额资产处理
                    filterSmallAssets(!ivSmallCurrency.isSelected());
                }
                isFetchingAccount = false;
            }
        });

    }

    /**
     * 加载资金账户列表数据
     */
    private void loadFundAssets() {
        // The same in-flight guard, using its own flag.
        if (isFetchingWallet) {
            return;
        }
        isFetchingWallet = true;

        ApiRegistry.resultHandler.getAssets(new ApiRegistry.ResponseListener<Map<String, AssetBean>>() {
            @Override
            public void onError(ResultError error) {
                hideLoading();
                isFetchingWallet = false;
            }

            @Override
            public void onSuccess(Map<String, AssetBean> data) {
                // Unlike loadSpotAssets, this success path leaves needsRefresh unchanged.
                hideLoading();
                if (ivSmallCurrency != null) {
                    updateTotalAssets();
                    updateAccountTitle();
                    //过滤小额资产处理
                    filterSmallAssets(!ivSmallCurrency.isSelected());
                }
                isFetchingWallet = false;
            }
        });

    }

    /**
     * 创建实例
     *
     * @param position 当前位置
     * @return 实例
     */
    public static WalletFragment newInstance(int position) {
        // The position is stored as a fragment argument, so initView can read it back even after
        // the fragment is recreated.
        WalletFragment walletFragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        walletFragment.setArguments(bundle);
        return walletFragment;
    }

    private List<UserAccountsListEntity.DataEntity> getAdapterData() {
        // Falls back to a new empty list so sortAssets needs no null check; sorting that list
        // changes nothing on screen.
        return adapter.getData() == null ? new ArrayList<>(0) : adapter.getData();
    }

    /**
     * 隐藏动画
     */
    private void hideLoading() {
        // Changes visibility only when needed, so repeated calls cost nothing.
        if (layoutLoading != null && layoutLoading.getVisibility() != View.GONE) {
            layoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化加载资产账户列表
     */
    private void initRecyclerView() {
        // Builds the list once per view. It must run before restoreDisplayState, because a redraw
        // writes into the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        adapter = new WalletRVAdapter(getContext());
        // Row clicks go to onItemClick, which acts only on tab 0.
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        recyclerView.setAdapter(adapter);
        //设置空视图
        adapter.setEmptyView(R.layout.empty_tips);
        // Sets the text (asset_tip_1) of the empty view the adapter shows when it has no rows.
        adapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.asset_tip_1));
    }


    private boolean isKeyboardShown(View rootView) {
        // Threshold in dp; it is scaled by the screen density below.
        final int softKeyboardHeight = 100;
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Height of the root view hidden below the visible window frame. Example: at density 3 the
        // threshold is 300 px, so a root bottom of 2200 with a visible bottom of 1300 (gap 900)
        // counts as keyboard shown, while a 100 px gap does not.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    private void onItemClick(View view, int position) {
        // Only rows on tab 0 open WalletInfoActivity, passing the coin name. The size check
        // ignores a click on a position the current list no longer has.
        if (tabPosition == 0 && adapter.getDataSize() > position) {
            Intent intent = new Intent(getActivity(), WalletInfoActivity.class);
            intent.putExtra("name", (adapter.getData().get(position)).getName());
            startActivity(intent);
        }
    }


    /**
     * 更新账户信息展示文本
     */
    private void updateAccountTitle() {
        // Hidden mode masks both labels and hides the chart icon, then returns before the tab
        // title is changed.
        if (assetHidden) {
            if (tvAccountAsset != null && tvAccountAssetPrice != null) {
                tvAccountAsset.setText("******");
                tvAccountAssetPrice.setText("******");
            }
            if (ivAssetPicture != null && ivAssetPicture.getVisibility() != View.INVISIBLE) {
                ivAssetPicture.setVisibility(View.INVISIBLE);
            }
            return;
        }

        if (tvAccountAssetTitle == null) {
            return;
        }
        // Each tab shows its own cached group total: tab 0 cachedUsdtRate, tab 2 cachedEthRate,
        // tab 1 cachedBtcRate. A null total shows as "--".
        if (tabPosition == 0) {
            tvAccountAssetTitle.setText(R.string.funds_074);
            //设置币币数据
            updateAccountAsset(MarketUtils.cachedUsdtRate);
        } else if (tabPosition == 2) {
            tvAccountAssetTitle.setText(R.string.funds_075);
            //设置资金数据
            updateAccountAsset(MarketUtils.cachedEthRate);
        } else if (tabPosition == 1) {
            tvAccountAssetTitle.setText(R.string.ETF_08);
            updateAccountAsset(MarketUtils.cachedBtcRate);
        }
    }

    /**
     * 更新账户资产展示USDT价格
     */
    private synchronized void recalculateFinancialAssets() {
        //正在计算中，直接返回
        if (isRefreshingFinancial) {
            // Skips the run if a recalculation is marked as in progress.
            return;
        }
        // Called from onMarketsUpdate on an EventBus background thread; synchronized keeps
        // concurrent market updates from interleaving.
        isRefreshingFinancial = true;

        //step1:统计各账户合理资产
        calculateAssetTotals();


        //step2:计算资金账户折合USDT
        if (MarketUtils.fiatAccounts != null) {
            // Total for tab 2, built with -1d as the same sentinel calculateAssetTotals uses.
            MarketUtils.cachedEthRate = 0d;
            if (MarketUtils.fiatAccounts.size() > 0) {
                for (Map.Entry<String, UserAccountsListEntity.DataEntity> entry : MarketUtils.fiatAccounts
                        .entrySet()) {
                    String k = entry.getKey();
                    UserAccountsListEntity.DataEntity subDataEntity = entry.getValue();
                    subDataEntity.setName(k);
                    //计算设置当前可用币种等值美元
                    double tempUSDT = MarketCoinCache.getUsdPrice(subDataEntity.getName());
                    // Example: with coins A (price 2, amount 10) and B (no quote), the total
                    // becomes 20, then -1, and finally null.
                    if (Double.compare(tempUSDT, 0d) < 0) {
                        //不存在汇率数据，合理资产设空
                        MarketUtils.cachedEthRate = -1d;

                        subDataEntity.setSumUSDT(0d);
                        continue;
                    }
                    //计算：（可用+冻结）*汇率
                    double totalUSDT = (Double.parseDouble(subDataEntity.getAvailable()) + Double
                            .parseDouble(subDataEntity.getFreeze()));
                    double total = tempUSDT * totalUSDT;

                    subDataEntity.setSumUSDT(total);
                    if (MarketUtils.cachedEthRate.compareTo(-1d) != 0) {
                        MarketUtils.cachedEthRate += subDataEntity.getSumUSDT();
                    }
                }
            }
            // The sentinel becomes null here. UpdateFinancialAssetEvent(28) is then posted, but
            // only when fiatAccounts exists.
            if (MarketUtils.cachedEthRate.compareTo(-1d) == 0) {
                //不存在汇率数据，合理资产设空
                MarketUtils.cachedEthRate = null;
            }
            //发送汇率更新通知
            EventBus.getDefault()
                    .post(new UpdateFinancialAssetEvent(28));
        }


        //如果当前界面不在显示，等显示的时候再刷新账户头部信息和列表数据
        if (!isHidden()) {
            //并更新显示
            mainActivity.runOnUiThread(() -> refreshDisplay());
        }

        // Cleared once the redraw has been posted, not once it has run. A hidden fragment skips
        // the redraw; a visible one gets refreshDisplay through runOnUiThread, because this method
        // runs off the main thread.
        isRefreshingFinancial = false;
    }


    /**
     * 刷新显示数据
     */

    private void showAssetList() {
        //根据界面显示类型加载列表：0:币币；1:ETF账户；2:资金
        if (tabPosition == 0) {//币币
            // The map values are copied into a new list, so sorting reorders the copy and not the
            // shared map.
            if (MarketUtils.accountsBySymbol != null) {
                // With a keyword set, filterByKeyword builds and sorts the matching subset
                // instead.
                if (TextUtils.isEmpty(searchKeyword)) {
                    adapter.setData(new ArrayList<>(MarketUtils.accountsBySymbol.values()));
                    adapter.setLoaded(true);
                    //设置默认下排序
                    sortAssets();
                } else {
                    filterByKeyword(MarketUtils.accountsBySymbol.values());
                }
            }
        } else if (tabPosition == 2) {//资金
            // Tab 2 follows the same rule, reading fiatAccounts.
            if (MarketUtils.fiatAccounts != null) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    adapter.setData(new ArrayList<>(MarketUtils.fiatAccounts.values()));
                    adapter.setLoaded(true);
                    //设置默认下排序
                    sortAssets();
                } else {
                    filterByKeyword(MarketUtils.fiatAccounts.values());
                }
            }
        } else if (tabPosition == 1) { //ETF账户
            // Tab 1 follows the same rule, reading cryptoAccounts.
            if (MarketUtils.cryptoAccounts != null) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    adapter.setData(new ArrayList<>(MarketUtils.cryptoAccounts.values()));
                    adapter.setLoaded(true);
                    //设置默认下排序
                    sortAssets();
                } else {
                    filterByKeyword(MarketUtils.cryptoAccounts.values());
                }
            }
        }
    }

    /**
     * 初始化视图参数状态
     * - 账户金额是 * 显示还是正常的金额
     * - 币币数据加载
     */
    private void restoreDisplayState() {
        //缓存在本地获取上次的字段设置
        assetHidden = AppPrefs.getInstance().getBoolean2("isHideAsset", false);
        //数据不为空，直接更新
        //数据为空，请求数据
        if (MarketUtils.accountsBySymbol == null) {
            //请求accounts数据
            requestBalance(true);
        } else {
            //加载更新数据
            loadAssets(false);
        }

        //显示小额资产
        ivSmallCurrency.setSelected(AppPrefs.getInstance().getBoolean2("isDisplaySmallAsset", false));
    }

    /**
     * 资金账户钱包使用公告处理
     */
    private void updateWalletNote() {
        // The note bar is loaded only when the notice switch is on; otherwise it is hidden.
        if (ApiClient.WithdrawApi.isNoticeEnabled()) {
            ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {

                @Override
                public void onSuccess(SysConfigBean data) {
                    // The view may be unbound by the time the config arrives, so nothing is done
                    // then.
                    if (llWalletNote == null) {
                        return;
                    }
                    if (data == null) {
                        return;
                    }
                    SysConfigBean.AppCnPrompt appCnPrompt = data.getAppCnPrompt();
                    if (appCnPrompt == null) {
                        return;
                    }
                    // Runs only while the bar is not yet visible, so repeat calls from
                    // onHiddenChanged don't rebind it. The loading dialog is shown and dismissed
                    // within this same block.
                    if (llWalletNote.getVisibility() != View.VISIBLE) {
                        NewLoadingDialog dialog = NewLoadingDialog.newInstance();
                        dialog.show(mainActivity.getSupportFragmentManager());
                        llWalletNote.setVisibility(View.VISIBLE);
                        // The URL and the description are looked up under the current language
                        // key. A missing or empty entry leaves the bar with no click action or
                        // with its previous text.
                        String url =  appCnPrompt.getUrl().get(AppPrefs.getLanguage());
                        if (!TextUtils.isEmpty(url)) {
                            llWalletNote.setOnClickListener(v ->
                                    startActivity(IntentFactory.createWebIntent(mainActivity).putExtra("url", url)));
                        }
                        String description = appCnPrompt.getDescription().get(AppPrefs.getLanguage());
                        if (!TextUtils.isEmpty(description)) {
                            tvTitle.setText(description);
                            tvTitle.setSelected(true);
                        }
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(ResultError error) {

                }
            });
        } else {
            if (llWalletNote != null && llWalletNote.getVisibility() != View.GONE) {
                llWalletNote.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Either shows every row directly, or fetches the config to work out a minimum value for rows.
     */
    private void filterSmallAssets(boolean isShowAll) {
        if (isShowAll) {
            showAssetList();
            return;
        }

        ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean data) {
                // Threshold in USDT: the configured BTC amount times the BTC/USDT price. For
                // example, 0.0001 × 60000 = 6 drops rows worth under 6. Unpriced coins have
                // sumUSDT 0, so they are dropped whenever the threshold is positive.
                double btcAmount = data.getConfigHiddenAssetBTC() * MarketUtils.getBtcUsdtPrice();
                List<UserAccountsListEntity.DataEntity> listCoin = new ArrayList<>();
                //根据界面显示类型加载列表：0:币币；1:ETF账户；2:资金
                if (tabPosition == 0) {//币币
                    if (MarketUtils.accountsBySymbol != null) {
                        //过滤USDT小额
                        if (TextUtils.isEmpty(searchKeyword)) {
                            for (UserAccountsListEntity.DataEntity datum : MarketUtils.accountsBySymbol.values()) {
                                // Rows equal to the threshold are kept (>= 0).
                                if (Double.compare(datum.getSumUSDT(), btcAmount) >= 0) {
                                    listCoin.add(datum);
                                }
                            }
                        } else {
                            for (UserAccountsListEntity.DataEntity datum : MarketUtils.accountsBySymbol.values()) {
                                if (Double.compare(datum.getSumUSDT(), btcAmount) >= 0) {
                                    // The keyword is stored in upper case, so upper-casing the
                                    // name makes the match case-insensitive. It is a substring
                                    // match, so "BT" matches "BTC".
                                    String nameTemp = datum.getName().toUpperCase();
                                    if (nameTemp.contains(searchKeyword)) {
                                        listCoin.add(datum);
                                    }
                                }
                            }
                        }
                    }
                } else if (tabPosition == 2) {//资金
                    if (MarketUtils.fiatAccounts != null) {
                        //过滤USDT小额
                        if (TextUtils.isEmpty(searchKeyword)) {
                            for (UserAccountsListEntity.DataEntity datum : MarketUtils.fiatAccounts.values()) {
                                if (Double.compare(datum.getSumUSDT(), btcAmount) >= 0) {
                                    listCoin.add(datum);
                                }
                            }
                        } else {
                            for (UserAccountsListEntity.DataEntity datum : MarketUtils.fiatAccounts.values()) {
                                if (Double.compare(datum.getSumUSDT(), btcAmount) >= 0) {
                                    String nameTemp = datum.getName().toUpperCase();
                                    if (nameTemp.contains(searchKeyword)) {
                                        listCoin.add(datum);
                                    }
                                }
                            }
                        }
                    }
                } else if (tabPosition == 1) { //ETF账户
                    if (MarketUtils.cryptoAccounts != null) {
                        //过滤USDT小额
                        if (TextUtils.isEmpty(searchKeyword)) {
                            for (UserAccountsListEntity.DataEntity datum : MarketUtils.cryptoAccounts.values()) {
                                if (Double.compare(datum.getSumUSDT(), btcAmount) >= 0) {
                                    listCoin.add(datum);
                                }
                            }
                        } else {
                            for (UserAccountsListEntity.DataEntity datum : MarketUtils.cryptoAccounts.values()) {
                                if (Double.compare(datum.getSumUSDT(), btcAmount) >= 0) {
                                    String nameTemp = datum.getName().toUpperCase();
                                    if (nameTemp.contains(searchKeyword)) {
                                        listCoin.add(datum);
                                    }
                                }
                            }
                        }
                    }
                }
                //更新数据源
                if (adapter != null) {
                    // Replaces the adapter list with the filtered subset, then sorts it.
                    adapter.setData(listCoin);
                    adapter.setLoaded(true);
                    //设置默认下排序
                    sortAssets();
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    /**
     * 搜索对应币币关键字的币种
     */
    private void filterByKeyword(Collection<UserAccountsListEntity.DataEntity> collection) {
        // Builds a new list, so the shared map is never reduced by the search.
        List<UserAccountsListEntity.DataEntity> listCoin = new ArrayList<>();
        for (UserAccountsListEntity.DataEntity datum : collection) {
            // Same case-insensitive substring match as in filterSmallAssets; a blank keyword never
            // reaches here, because showAssetList checks it first.
            String nameTemp = datum.getName().toUpperCase();
            if (nameTemp.contains(searchKeyword)) {
                listCoin.add(datum);
            }
        }
        //更新数据源
        if (adapter != null) {
            adapter.setData(listCoin);
            adapter.setLoaded(true);
            //设置默认下排序
            sortAssets();
        }
    }

    /**
     * 重新计算资产价格，并更新显示
     */
    private void updateTotalAssets() {
        //先计算是否全部有汇率计算总资产
        totalAsset = 0d;
        // All three group totals must be known. For example, 100 + 50 + 25 = 175, but one null
        // total makes the combined total null, which shows as "--".
        if (MarketUtils.cachedUsdtRate != null && MarketUtils.cachedEthRate != null && MarketUtils.cachedBtcRate != null) {
            totalAsset = MarketUtils.cachedUsdtRate + MarketUtils.cachedEthRate
                    + MarketUtils.cachedBtcRate;
        } else {
            totalAsset = null;
        }

        if (ivAssetDisplay == null) {
            return;
        }
        // Keeps the eye icon in step with the static flag, which a preference reload or another
        // instance may have changed.
        if (ivAssetDisplay.isSelected() != assetHidden) {
            ivAssetDisplay.setSelected(assetHidden);
        }

        if (tvWalletAssets == null || tvUsdt == null) {
            return;
        }

        if (assetHidden) {
            tvWalletAssets.setText("******");
            tvUsdt.setText("******");
            return;
        }
        if (totalAsset == null) {
            tvWalletAssets.setText("--");
            tvUsdt.setText("≈ -- BTC");
        } else {
            // Shows fiat text with two decimals. The BTC line converts with usdtToBtc and formats
            // with coinPrecision, read from the DB for "BTC".
            tvWalletAssets.setText(MarketUtils.formatFiatTwoDecimals(totalAsset, false));
            String result = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(totalAsset), coinPrecision);
            tvUsdt.setText("≈ " + result + " BTC");
        }
    }

    /**
     * 监听键盘收起，清除搜索框焦点
     */
    private void registerKeyboardListener() {
        final View activityRootView =
                mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Every layout pass checks the keyboard. When it has closed while the search box still has
        // focus, focus is cleared, which fires the focus listener that filters the list again.
        activityRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (!isKeyboardShown(activityRootView)) {
                            if (etSearchCoin != null && etSearchCoin.hasFocus()) {
                                etSearchCoin.clearFocus();
                            }
                        }
                    }
                });
    }

    /**
     * 更新账户目前的总资产
     *
     * @param asset 账户总资产
     */
    private void updateAccountAsset(Double asset) {
        // All three views must be bound; otherwise nothing changes.
        if (tvAccountAsset == null || tvAccountAssetPrice == null || ivAssetPicture == null) {
            return;
        }
        // A null total means at least one coin in this group had no price.
        if (asset == null) { //未获取所有的币种行情数据
            tvAccountAsset.setText("--");
            tvAccountAssetPrice.setText("≈ -- BTC");
            if (ivAssetPicture.getVisibility() != View.INVISIBLE) {
                ivAssetPicture.setVisibility(View.INVISIBLE);
            }
        } else {
            // Positive totals show the amount and its BTC estimate; the chart icon appears only on
            // tab 0.
            if(asset.compareTo(0d) > 0) {
                if (tabPosition == 0) {
                    //显示币币资产页面加入资产图片显示。点击展示图片
                    if (ivAssetPicture.getVisibility() != View.VISIBLE) {
                        ivAssetPicture.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivAssetPicture.getVisibility() == View.VISIBLE) {
                        ivAssetPicture.setVisibility(View.INVISIBLE);
                    }
                }

                String result = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(asset), coinPrecision);
                tvAccountAssetPrice.setText("≈ " + result + " BTC");
                tvAccountAsset.setText(MarketUtils.formatFiatTwoDecimals(asset, false));

            } else {
                //币币数据为0的价格估值显示
                tvAccountAssetPrice.setText("≈ 0 BTC");
                // Zero or negative totals show zero in both labels and hide the chart icon.
                tvAccountAsset.setText(MarketUtils.formatFiatTwoDecimals(0d, false));
                if (ivAssetPicture.getVisibility() != View.INVISIBLE) {
                    ivAssetPicture.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void refreshDisplay() {
        // Hidden fragments skip the redraw; onHiddenChanged redraws when the fragment is shown
        // again.
        if (isHidden()) {
            return;
        }

        // Nothing is drawn until the tab 0 map exists, even on tabs 1 and 2.
        if (MarketUtils.accountsBySymbol != null) {
            //显示计算总币估
            updateTotalAssets();

            updateAccountTitle();

            if (ivSmallCurrency != null) {
                //显示大额资产
                filterSmallAssets(!ivSmallCurrency.isSelected());
            }
        }
    }

    /**
     * 初始化账户数据加载
     */
    private void loadAssets(boolean isNeedQuery) {
        //加载数据
        if (MarketUtils.accountsBySymbol != null) {
            // Cached data is drawn at once; otherwise balances are requested over the socket.
            refreshDisplay();
        } else {
            //请求accounts数据
            requestBalance(isNeedQuery);
        }
    }

    /**
     * 执行加载动画
     */
    private void showLoading() {
        // Changes visibility only when the overlay isn't already showing.
        if (layoutLoading != null && layoutLoading.getVisibility() != View.VISIBLE) {
            layoutLoading.setVisibility(View.VISIBLE);
        }
    }


    private void requestBalance(boolean isShowLoading) {
        // Sends the socket message with id 111; send returns false when the message could not be
        // sent.
        boolean send = SocketClient.getInstance().send(new SocketBean("balance.query",
                new JsonArray(), 111));
        //返回失败，发起请求返回显示错误状态消息提示
        if (isShowLoading && !send) {
            if (!IntentFactory.isNetworkConnected(mainActivity)) {
                //隐藏Loading
                hideLoading();
                ToastUtils.showText(mainActivity, getString(R.string.common_015));
            }
        }
    }

    /**
     * 账户排序只处理当前数据
     */
    private void sortAssets() {
        //0:默认 ；1:名称降序； 2：名称升序；3：金额降序；4：金额升序
        if (sortType == 1) {
            // Sorts the adapter's own list in place. Names compare case-sensitively through
            // String.compareTo.
            Collections.sort(getAdapterData(), (o1, o2) -> o2.getName().compareTo(o1.getName()));
        } else if (sortType == 2) {
            Collections.sort(getAdapterData(), (o1, o2) -> o1.getName().compareTo(o2.getName()));
        } else if (sortType == 3) {
            // Amount sorts use the sumUSDT from the last price calculation. sortType 0 keeps the
            // order but still notifies the adapter.
            Collections.sort(getAdapterData(), (o1, o2) -> Double.compare(o2.getSumUSDT(), o1.getSumUSDT()));
        } else if (sortType == 4) {
            Collections.sort(getAdapterData(), (o1, o2) -> Double.compare(o1.getSumUSDT(), o2.getSumUSDT()));
        }

        if (adapter != null) {
            // Notifies on every call, so this method also redraws the rows after the mask changes.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        // Registration happens when the layout id is requested. The isRegistered check avoids a
        // second registration, which EventBus rejects with an exception; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_wallet_2;
    }

    @Override
    protected void initView(View view) {
        // Defaults to tab 0 when the argument is missing.
        tabPosition = getArguments().getInt("position", 0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.hideKeyboard(view);
                tabPosition = tab.getPosition();

                // A tab loads only when its account map is still null. Otherwise it redraws from
                // the cached MarketUtils data.
                if (tabPosition == 0) {
                    if (MarketUtils.accountsBySymbol == null) {
                        showLoading();
                        // Clearing the list shows the loading state instead of another tab's stale
                        // rows.
                        adapter.setData(null);
                        adapter.setLoaded(false);
                        requestBalance(true);
                    }
                } else if (tabPosition == 2) {
                    if (MarketUtils.fiatAccounts == null) {
                        showLoading();
                        adapter.setData(null);
                        adapter.setLoaded(false);
                        // Tab 2 loads through loadSpotAssets when its map is missing, and also
                        // reloads when needsRefresh was set by hiding or pausing.
                        loadSpotAssets();
                    } else if (needsRefresh) {
                        loadSpotAssets();
                    }
                } else if (tabPosition == 1) {
                    if (MarketUtils.cryptoAccounts == null) {
                        showLoading();
                        adapter.setData(null);
                        adapter.setLoaded(false);
                        requestBalance(true);
                    }
                }

                // Runs for every tab and draws from whatever is cached; a null map makes the
                // filtered list empty.
                updateAccountTitle();
                filterSmallAssets(!ivSmallCurrency.isSelected());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //输入框获取焦点处理
        etSearchCoin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etSearchCoin != null) {
                    // Selected state changes how the box looks while it has focus.
                    if (hasFocus) {
                        //当前焦点输入框变色
                        etSearchCoin.setSelected(true);
                    } else {
                        //当前失去了焦点
                        etSearchCoin.setSelected(false);
                        //刷新列表
                        filterSmallAssets(!ivSmallCurrency.isSelected());
                        //关闭所有软键盘
                        CommonUtils.hideKeyboard(v);
                    }
                }
            }
        });

        //搜索框输入事件
        etSearchCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set without focus doesn't change the keyword. The list is filtered again
                // only when focus is lost, not on each keystroke.
                if (!etSearchCoin.hasFocus()) { //输入法对焦才进行搜索币种处理
                    return;
                }

                if (TextUtils.isEmpty(s)) {
                    //清空搜索关键字
                    searchKeyword = "";
                } else {
                    //获取搜索关键字
                    searchKeyword = s.toString().trim().toUpperCase();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        //输入框搜索软键盘回车事件处理
        etSearchCoin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the keyboard; the keyboard listener then clears
                // focus, which triggers the filtering.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        ll_login.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //放在你最外层布局的OnTouch事件中
                v.setFocusableInTouchMode(true);
                // Making the outer layout focusable in touch mode lets a tap outside the box take
                // focus from it. Returning false lets the touch carry on to other handlers.
                return false;
            }
        });

        //监听键盘收起，清除搜索框焦点
        registerKeyboardListener();

        /**
         * 币精度
         */
        coinPrecision = DbHelper.getDBInstance().getCoinPrecShow("BTC");
        //初始化列表
        initRecyclerView();

        //初始化账户状态
        restoreDisplayState();

        //初始化更新资金账户模式下,资金账户提示
        updateWalletNote();
    }

    @Override
    protected void onViewReady() {
        // Tab 0 needs no call here. For other positions, select() fires onTabSelected, which loads
        // that tab.
        if (tabPosition != 0) {
            tabLayout.getTabAt(tabPosition).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetCoinEvent(SocketEvent msgEvent) {
        // Only type 141 is handled: it closes the loading overlay and redraws from the maps.
        if (msgEvent.getType() == 141) {
            hideLoading();
            refreshDisplay();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity, or this cast throws; the field is set before
        // super.onAttach runs.
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in getLayoutId, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show: request balances if the tab 0 map is missing, otherwise redraw, then check the
        // note bar again. On hide: set needsRefresh so that tab 2 reloads later.
        if (!hidden) {

            AnalyticsTracker.onPageStart("asset");

            //获取当前可用币种等值美元
            if (MarketUtils.accountsBySymbol == null) {
                requestBalance(false);
            } else {
                refreshDisplay();
            }

            updateWalletNote();


        } else {

            AnalyticsTracker.onPageEnd("asset");

            needsRefresh = true;
        }
    }


    /**
     * ASYNC mode runs the price work on a background thread; recalculateFinancialAssets posts the
     * UI update back to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMarketsUpdate(MarketsUpdateEvent event) {
        //资产汇率变更,需要异步更新,统计计算
        recalculateFinancialAssets();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment ends the analytics page, matching the start call in onResume.
        if (!isHidden()) {
            AnalyticsTracker.onPageEnd("asset");

            needsRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isHidden()) {
            AnalyticsTracker.onPageStart("asset");
        }

        // Logged-out users get only the analytics call and no data load.
        if (!AppPrefs.isLogin()) {
            return;
        }
        //切换回资产界面的时候，会触发这个方法。在这里处理自己要处理的数据恢复的操作

        if (MarketUtils.fiatAccounts == null) {
            // Only tab 2's map is fetched here when it is missing; the redraw below still depends
            // on the tab 0 map.
            loadSpotAssets();
        }


        refreshDisplay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //保存当前的账户显示模式
        AppPrefs.getInstance().putBoolean2("isHideAsset", assetHidden);

        // Saves whether small balances are hidden, which restoreDisplayState reads back.
        if (ivSmallCurrency != null) {
            //保存是否的小额币种资产
            AppPrefs.getInstance().putBoolean2("isDisplaySmallAsset", ivSmallCurrency.isSelected());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferEvent(TransferEvent msgEvent) {
        // Type 3 switches to tab 2 unless it is already showing. tabPosition is set first, and
        // select() also fires onTabSelected, which loads tab 2 if needed.
        if (msgEvent.getType() == 3) {
            //切换显示资金账户
            if (tabPosition == 2) {
                return;
            }
            tabPosition = 2;

            tabLayout.getTabAt(2).select();

        }
    }

    /**
     * 用户事件通知状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent msgEvent) {
        // Type 5 reloads state after an account switch, but only while the header views are bound.
        // Type 6 sends "asset.unsubscribe" with id 119.
        if (msgEvent.getType() == 5) {
            //如果状态控件没加载出来，不处理这里数据更新显示
            //登录账户切换
            if (tvWalletAssets == null || tvUsdt == null) {
                return;
            }
            restoreDisplayState();

        } else if (msgEvent.getType() == 6) {
            //下线操作，断开当前用户所有Socket订阅
            SocketClient.getInstance().send(new SocketBean("asset.unsubscribe", new JsonArray(), 119));
        }
    }

    @OnClick({R.id.tv_walletText1, R.id.tv_walletText2, R.id.tv_wallet1, R.id.tv_wallet2, R.id.tv_wallet3, R.id.tvTitle, R.id.ivAssetDisplay, R.id.ivSmallCurrency, R.id.tvSmallCurrencyTitle, R.id.ivAssetPicture})
    public void onViewClicked(View view) {
        CommonUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.tv_walletText1:
                // The name header goes descending (1), then ascending (2); from any other sort it
                // starts with descending. The arrow shows the direction, and the amount header's
                // arrow is cleared.
                if (sortType == 1) {
                    sortType = 2;
                    tvWalletText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_ic_arrow_up, 0);
                } else {
                    sortType = 1;
                    tvWalletText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_ic_arrow_down, 0);
                }
                tvWalletText2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                sortAssets();
                break;
            case R.id.tv_walletText2:
                // The amount header switches between 3 and 4 the same way, starting with
                // descending, and clears the name header's arrow.
                if (sortType == 3) {
                    sortType = 4;
                    tvWalletText2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_ic_arrow_up, 0);
                } else {
                    sortType = 3;
                    tvWalletText2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wallet_ic_arrow_down, 0);
                }
                tvWalletText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                sortAssets();
                break;
            case R.id.tv_wallet1:
                //存币
                openSearchCoin(6);
                break;
            case R.id.tv_wallet2:
                //取币
                openSearchCoin(7);
                break;
            case R.id.tv_wallet3:
                //充值提现记录
                startActivity(new Intent(mainActivity, RechargeAndWithdrawalHistoryActivity.class));
                break;
            case R.id.ivAssetDisplay://关闭/打开资产显示
                // Flips the static mask flag. Both headers redraw, and sortAssets is called for
                // its adapter notify, so the rows redraw too.
                assetHidden = !assetHidden;

                //更新账户资产折合显示文本
                updateTotalAssets();

                //更新账户信息总币估
                updateAccountTitle();

                sortAssets();
                //更新头图标状态
                ivAssetDisplay.setSelected(assetHidden);

                break;
            case R.id.ivSmallCurrency://切换小额币种显示
            case R.id.tvSmallCurrencyTitle://切换小额币种显示
                // Selected means small balances are hidden, so selecting calls
                // filterSmallAssets(false) and deselecting shows every row.
                boolean isDisplayAll = ivSmallCurrency.isSelected();
                ivSmallCurrency.setSelected(!isDisplayAll);
                if (!isDisplayAll) {//勾选后隐藏小额资产
                    filterSmallAssets(false);
                } else {
                    filterSmallAssets(true);
                }
                break;
            case R.id.ivAssetPicture: //点击图片处理,目前只有币币界面有此操作
                // The chart opens only on tab 0, with the tab 0 map loaded and a positive total in
                // cachedUsdtRate.
                if (ivAssetDisplay.getVisibility() == View.INVISIBLE ||
                        tabPosition != 0 || MarketUtils.accountsBySymbol == null) {
                    break;
                }

                Double l_totalAccAssets = MarketUtils.cachedUsdtRate;
                if (l_totalAccAssets == null || l_totalAccAssets.compareTo(0d) <= 0) {
                    break;
                }

                AssetPieChartDialog.newInstance(tabPosition).show(mainActivity.getFragmentManager());
                break;


        }
    }


}
