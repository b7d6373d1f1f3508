/*
 * Lets the user pick a coin symbol from saved history tags, a fixed row of hot tags, or a
 * keyword-filtered list, then acts on the pick according to the integer type passed in the
 * launching intent. init reads that type, builds both tag rows, creates the list adapter and calls
 * loadCoins. loadCoins fills allCoins from a network call (the two transfer types) or the local
 * database (all other types), then calls refreshData. Each text change stores keyword and runs
 * loadCoins again, so refreshData re-filters allCoins and shows or hides the tag sections. Every
 * pick goes through selectCoin, which dispatches on the type, records the coin at the front of a
 * JSON history list in preferences, and finishes.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.AddAddressActivity;
import cn.com.eldaria.hotbit.adapter.SearchCoinAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.MessageDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索币种
 */
public class SearchCoin2Activity extends BaseActivity {

    /**
     * Intent key for the mode; init throws when it is missing or 0, so callers must pass one of
     * the TYPE_ constants.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_PICK_SYMBOL_1 = 0x1;
    public static final int TYPE_PICK_SYMBOL_2 = 0x2;

    public static final int TYPE_EVENT_COIN = 0x3;
    /**
     * 地址管理
     */
    public static final int TYPE_ADD_ADDRESS = 0x4;
    public static final int TYPE_EVENT_SYMBOL = 0x5;
    /**
     * 搜索【币种】充值
     */
    public static final int TYPE_DEPOSIT_COIN = 0x6;
    /**
     * 搜索【币种】提现
     */
    public static final int TYPE_WITHDRAW_COIN = 0x7;

    public static final int TYPE_TRANSFER_SOURCE = 0x8;
    public static final int TYPE_TRANSFER_TARGET = 0x9;
    /**
     * Static, so one lock is shared by every instance; refreshData uses tryLock and skips
     * filtering rather than waiting when it is held.
     */
    private static Lock searchLock = new ReentrantLock();
    /**
     * Hot tags for every type except TYPE_TRANSFER_SOURCE, which uses the shorter transferHotCoins
     * list.
     */
    private final String[] hotCoins = new String[]{"BTC", "ETH", "HTB", "USDT"};
    private final String[] transferHotCoins = new String[]{"BTC", "ETH", "USDT"};
    @BindView(R.id.ivSearchDelete)
    ImageView ivSearchDelete;
    @BindView(R.id.etSearch)
    EditText etSearch;//输入框
    //历史记录
    @BindView(R.id.tvSearchHistory)
    TextView tvSearchHistory;
    @BindView(R.id.flSearchHistory)
    FlexboxLayout flSearchHistory;
    //热门搜索
    @BindView(R.id.tvSearchHot)
    TextView tvSearchHot;
    @BindView(R.id.flSearchHot)
    FlexboxLayout flSearchHot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Current search text, set on every text change; empty means show the whole list.
     */
    private String keyword = "";//关键词
    private SearchCoinAdapter adapter;
    private Gson gson;
    /**
     * Null until preferences hold a history or the first pick is made; ordered most recent first.
     */
    private List<String> historyCoins;//历史搜索币种
    /**
     * Null until the asynchronous source delivers; once set, loadCoins skips loading and just
     * calls refreshData.
     */
    private List<String> allCoins;
    /**
     * Rebuilt in place by refreshData and handed to the adapter; onResultItemClick reads it by
     * adapter position.
     */
    private List<String> matchedCoins;//数据集合
    private int searchType;

    /**
     * Every pick ends up here. Branches that return early leave history and the screen untouched;
     * branches that finish the checks fall through to the history update and finish(). A type with
     * no branch, such as TYPE_EVENT_COIN, only records history and closes.
     */
    private void selectCoin(String area) {
        if (searchType == TYPE_DEPOSIT_COIN) { //充值
            // A pick of "nUSD" is ignored silently, with no toast, no history and no finish.
            if ("nUSD".equals(area)) {
                return;
            }
            //不允许etf币种充值
            if (EtfCoinManager.getEtfCoins().contains(area)) {
                ToastUtils.showRes(R.string.search_coin_tip_1);
                return;
            }
            CoinNavigator.startDeposit(SearchCoin2Activity.this, area);
        } else if (searchType == TYPE_WITHDRAW_COIN) { //提现
            if ("nUSD".equals(area)) {
                return;
            }
            //不允许etf币种提现
            if (EtfCoinManager.getEtfCoins().contains(area)) {
                ToastUtils.showRes(R.string.search_coin_tip_1);
                return;
            }
            CoinNavigator.startWithdrawal(SearchCoin2Activity.this, area);
        } else if (searchType == TYPE_EVENT_SYMBOL) {
            // An empty result means no trading pair was found for the coin; the user gets a toast
            // and the screen stays open.
            String symbol = MarketUtils.resolveSymbolPair(area);
            if (TextUtils.isEmpty(symbol)) {
                ToastUtils.showRes(R.string.search_coin_tip_2);
                return;
            }
            // Unlike the other modes this sets no activity result; the pair reaches listeners only
            // through the event bus.
            EventBus.getDefault().post(new MessageEvent(3, symbol));
        } else if (searchType == TYPE_ADD_ADDRESS) { //地址管理
            if ("nUSD".equals(area)) {
                return;
            }
            //不允许etf币种添加地址
            if (EtfCoinManager.getEtfCoins().contains(area)) {
                ToastUtils.showRes(R.string.search_coin_tip_3);
                return;
            }
            AddAddressActivity.Companion.start(this, area);
        } else if (searchType == TYPE_PICK_SYMBOL_1 || searchType == TYPE_PICK_SYMBOL_2) { //搜索币对
            if ("nUSD".equals(area)) {
                return;
            }
            //不允许etf币种搜索币对
            if (EtfCoinManager.getEtfCoins().contains(area)) {
                ToastUtils.showRes(R.string.search_coin_tip_1);
                return;
            }
            // Both pick-symbol modes return the coin to the caller under the "symbol" extra.
            setResult(Activity.RESULT_OK, new Intent().putExtra("symbol", area));
        } else if (searchType == TYPE_TRANSFER_SOURCE) {
            // A tap before the network list arrives is ignored, because membership cannot be
            // checked yet.
            if (allCoins == null) {
                return;
            }
            // History or hot tags may name coins the server list lacks, e.g. a "HTB" tag when the
            // list is only BTC, ETH and USDT; such picks get a toast and are not returned.
            if (!allCoins.contains(area)) {
                ToastUtils.showRes(R.string.invest_transfer_tip);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("areaCode", area);
            setResult(Activity.RESULT_OK, intent);
        } else if (searchType == TYPE_TRANSFER_TARGET) {
            if (allCoins == null) {
                return;
            }
            if (!allCoins.contains(area)) {
                ToastUtils.showRes(R.string.invest_transfer_tip);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("areaCode", area);
            setResult(Activity.RESULT_OK, intent);
        }
        // Moves the pick to the front. Example: history [ETH, BTC], pick BTC gives index 1, which
        // is removed and reinserted, yielding [BTC, ETH]; a new coin on a ten-entry list makes
        // eleven, and the subList keeps the first ten, dropping the oldest.
        if (historyCoins == null) {
            historyCoins = new ArrayList<>(1);
            historyCoins.add(area);
        } else {
            int i = historyCoins.indexOf(area);
            if (i == -1) {
                //不存在,则插入到首位[如果当前数量太多,则移除末尾]
                historyCoins.add(0, area);
                if (historyCoins.size() > 10) {
                    historyCoins = historyCoins.subList(0, 10);
                }
            } else {
                //已经存在
                historyCoins.remove(i);
                historyCoins.add(0, area);
            }
        }
        // Transfer-source mode has its own history key; every other mode, including transfer
        // target, shares "commonCoin". addHistoryTags reads the same two keys.
        if (searchType == TYPE_TRANSFER_SOURCE) {
            AppPrefs.getSharedInstance().putString2("commonCoinTransfer", gson.toJson(historyCoins));
        } else {
            AppPrefs.getSharedInstance().putString2("commonCoin", gson.toJson(historyCoins));
        }
        finish();
    }

    /**
     * Click listener of the confirmation dialog; only the confirm button clears, any other button
     * does nothing.
     */
    private void clearHistory(View view) {
        switch (view.getId()) {
            case R.id.btn_confirmDialog:
                if (null != historyCoins) {
                    historyCoins.clear();
                }
                if (searchType == TYPE_TRANSFER_SOURCE) {
                    AppPrefs.getSharedInstance().putString2("commonCoinTransfer", "");
                } else {
                    AppPrefs.getSharedInstance().putString2("commonCoin", "");
                }
                // The stored value is now empty, so addHistoryTags hides the whole history section
                // instead of rebuilding tags.
                addHistoryTags();
                break;
            default:
                break;
        }
    }

    /**
     * The view tag holds the symbol string set in addHistoryTags.
     */
    private void onHistoryItemClick(View v) {
        CommonUtils.hideKeyboard(v);
        //将当前币种放置第一行
        Object tag = v.getTag();
        selectCoin((String) tag);
    }

    /**
     * The view tag holds the symbol string set in addHotTags.
     */
    private void onHotItemClick(View v) {
        CommonUtils.hideKeyboard(v);
        //将当前币种放置第一行
        Object tag = v.getTag();
        selectCoin((String) tag);
    }

    /**
     * The position comes from the adapter and can lag behind matchedCoins after a re-filter, hence
     * the bounds check.
     */
    private void onResultItemClick(View v, int position) {
        if (null == matchedCoins || matchedCoins.isEmpty() || matchedCoins.size() <= position) {
            return;
        }
        CommonUtils.hideKeyboard(v);
        try {
            String area = matchedCoins.get(position);
            if (!TextUtils.isEmpty(area)) {
                selectCoin(area);
            }
        } catch (Exception e) {
            ErrorReporter.reportCaughtException("捕捉错误6==SearchCoin2Activity", e);
        }
    }

    int reservedCount;

    /**
     * Returns early when the bound views are null, as they are after the view binding's unbind, so
     * late loader callbacks do nothing.
     */
    private void refreshData() {
        if (tvSearchHistory == null || flSearchHistory == null || tvSearchHot == null || flSearchHot == null) {
            return;
        }
        // The same list object is reused and cleared, then refilled below.
        if (matchedCoins == null) {
            matchedCoins = new ArrayList<>();
        } else {
            matchedCoins.clear();
        }

        //如果输入框为空，都显示
        if (TextUtils.isEmpty(keyword)) {
            // The history section is only shown again when a history exists; with none,
            // addHistoryTags has already hidden it.
            if (historyCoins != null && tvSearchHistory.getVisibility() != View.VISIBLE) {
                tvSearchHistory.setVisibility(View.VISIBLE);
                ivSearchDelete.setVisibility(View.VISIBLE);
                flSearchHistory.setVisibility(View.VISIBLE);
            }
            if (tvSearchHot.getVisibility() != View.VISIBLE) {
                tvSearchHot.setVisibility(View.VISIBLE);
                flSearchHot.setVisibility(View.VISIBLE);
            }
        } else {
            //隐藏历史记录和热门区域
            if (historyCoins != null && tvSearchHistory.getVisibility() != View.GONE) {
                tvSearchHistory.setVisibility(View.GONE);
                ivSearchDelete.setVisibility(View.GONE);
                flSearchHistory.setVisibility(View.GONE);
            }
            if (tvSearchHot.getVisibility() != View.GONE) {
                tvSearchHot.setVisibility(View.GONE);
                flSearchHot.setVisibility(View.GONE);
            }
        }
        // With no keyword the whole list is shown in load order.
        if (TextUtils.isEmpty(keyword)) {
            matchedCoins.addAll(allCoins);
        } else {
            //过滤出名字包含keyword的数据，忽略大小写
            if (!searchLock.tryLock()) {
                return;
            }
            try {
                //转大写，方便比较
                String upKeyword = keyword.toUpperCase();
                for (String m : allCoins) {
                    if (TextUtils.isEmpty(m)) {
                        continue;
                    }
                    if (m.toUpperCase().contains(upKeyword)) {
                        matchedCoins.add(m);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.reportCaughtException("捕捉错误6==SearchCoin2Activity=refreshData", e);
            } finally {
                searchLock.unlock();
            }
        }
        adapter.setData(matchedCoins);
    }

    /**
     * Cancel closes without setting a result; the delete icon opens a confirmation dialog whose
     * clicks go to clearHistory.
     */
    @OnClick({R.id.tvCancel, R.id.ivSearchDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                CommonUtils.hideKeyboard(view);
                finish();
                break;
            case R.id.ivSearchDelete:
                BaseDialogFragment oo = MessageDialog.create(getString(R.string.HOTBIT),
                        getString(R.string.nba_003),
                        getString(R.string.common_001),
                        getString(R.string.Investment_036));
                oo.setOnItemClickListener(this::clearHistory);
                FragmentManager fragmentManager = getFragmentManager();
                oo.showDialog(fragmentManager);
                break;
            default:
                break;
        }
    }

    /**
     * 加载所有币种
     */
    private void loadCoins() {
        // Each source stores its list in allCoins and then refreshes; when allCoins is already
        // set, only the refresh runs.
        if (allCoins == null) {
            if (searchType == TYPE_TRANSFER_SOURCE) {
                // Transfer-source mode takes its coin list from the transfer symbol call; onError
                // leaves allCoins null, so later text changes trigger a new request.
                FinancialProductManager.getTransferSymbols(new ApiRegistry.ResponseListener<List<String>>() {
                    @Override
                    public void onSuccess(List<String> symbols) {
                        allCoins = symbols;
                        if (adapter != null) {
                            refreshData();
                        }
                    }

                    @Override
                    public void onError(ResultError error) {

                    }
                });
            } else if (searchType == TYPE_TRANSFER_TARGET) {
                // Transfer-target mode uses the symbol list from the API service, with the same
                // empty error handling.
                ApiRegistry.apiService.loadSymbolList(new ResultSubscriber.Callback2<List<String>>() {
                    @Override
                    public void onNext2(List<String> symbols) {
                        allCoins = symbols;
                        if (adapter != null) {
                            refreshData();
                        }
                    }

                    @Override
                    public void onError2(ResultError error) {

                    }
                });
            } else {
                //从数据库加载币种数据
                DbHelper.getDBInstance().getAllCoins2(true, new DbHelper.OnDBDataListener<List<SimpleCoin>>() {

                    // Wraps refreshData so the lambda below can post it to the UI thread.
                    private void refreshList() {
                        refreshData();
                    }

                    @Override
                    public void obtain(List<SimpleCoin> result) {

                        if (result != null) {
                            // Coins with equal sort values are ordered by symbol; a sort of 0 goes
                            // last; other values go ascending. Example: sorts 2, 0, 1 come out as
                            // 1, 2, 0.
                            Collections.sort(result, new Comparator<SimpleCoin>() {
                                @Override
                                public int compare(SimpleCoin simpleCoin, SimpleCoin t1) {
                                    if (simpleCoin.getSort() == t1.getSort()) {
                                        //次优先按照币种名字ABC排序
                                        return simpleCoin.getSymbol().compareTo(t1.getSymbol());
                                    } else if (simpleCoin.getSort() == 0) {
                                        return 1;
                                    } else if (t1.getSort() == 0) {
                                        return -1;
                                    } else {
                                        return Integer.compare(simpleCoin.getSort(), t1.getSort());
                                    }
                                }
                            });
                            // A fresh list, so earlier contents never mix with this result.
                            allCoins = new ArrayList<>();
                            // Event-symbol mode keeps every coin, ETF included, because selectCoin
                            // checks for a trading pair instead.
                            if (searchType == TYPE_EVENT_SYMBOL) {
                                //交易币
                                for (SimpleCoin simpleCoin : result) {
                                    allCoins.add(simpleCoin.getSymbol());
                                }
                            } else if (searchType == TYPE_DEPOSIT_COIN || searchType == TYPE_WITHDRAW_COIN
                                    || searchType == TYPE_PICK_SYMBOL_1 || searchType == TYPE_PICK_SYMBOL_2
                                    || searchType == TYPE_ADD_ADDRESS) {
                                for (SimpleCoin simpleCoin : result) {
                                    //排除etf币种
                                    String symbol = simpleCoin.getSymbol();
                                    // ETF coins and "nUSD" are removed here so they never appear
                                    // in the list for these modes.
                                    if (!EtfCoinManager.getEtfCoins().contains(symbol) && !"nUSD".equals(symbol)) {
                                        allCoins.add(symbol);
                                    }
                                }
                            } else {
                                // Reached by types with no filter, such as TYPE_EVENT_COIN; the
                                // transfer types load elsewhere.
                                for (SimpleCoin simpleCoin : result) {
                                    allCoins.add(simpleCoin.getSymbol());
                                }
                            }

                            // refreshData changes views, so the database result is posted to the
                            // UI thread before refreshing.
                            runOnUiThread(() -> refreshList());
                        }
                    }
                });
            }
        } else {
            refreshData();
        }
    }

    /**
     * Search or Enter only hides the keyboard and consumes the event; filtering already happens
     * live through the text watcher.
     */
    @OnEditorAction(R.id.etSearch)
    public boolean onEditAction(TextView v, int actionId, KeyEvent event) {
        //搜索键或回车键
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //隐藏软键盘
            CommonUtils.hideKeyboard(v);
            return true;
        }
        return false;
    }

    /**
     * Runs after every edit; loadCoins either re-filters the cached list or starts the first load.
     */
    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etStoreMobileChanged(CharSequence s) {
        keyword = s.toString();
        loadCoins();
    }

    //添加热门标签
    private void addHotTags() {
        // Transfer-source mode uses the shorter list; every other type uses hotCoins.
        String[] hotCoins1;
        if (searchType != TYPE_TRANSFER_SOURCE) {
            hotCoins1 = hotCoins;
        } else {
            hotCoins1 = transferHotCoins;
        }
        TextView textView;
        for (String v : hotCoins1) {
            // Each tag carries its symbol as both text and tag, so the click handler can read it
            // back.
            View itemView = LayoutInflater.from(this).inflate(R.layout.view_text_search_coin, null);
            textView = itemView.findViewById(R.id.textView);
            textView.setText(v);
            textView.setTag(v);
            textView.setOnClickListener(this::onHotItemClick);
            flSearchHot.addView(itemView);
        }
    }

    //添加历史标签
    private void addHistoryTags() {
        // Same key choice as selectCoin and clearHistory, so each mode reads the history it wrote.
        String sh;
        if (searchType != TYPE_TRANSFER_SOURCE) {
            sh = AppPrefs.getSharedInstance().getString2("commonCoin", "");
        } else {
            sh = AppPrefs.getSharedInstance().getString2("commonCoinTransfer", "");
        }

        // An empty string, written by clearHistory or never set, hides the title, the delete icon
        // and the tag row.
        if (TextUtils.isEmpty(sh)) {
            tvSearchHistory.setVisibility(View.GONE);
            ivSearchDelete.setVisibility(View.GONE);
            flSearchHistory.setVisibility(View.GONE);
        } else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Replaces historyCoins with the list parsed from JSON, so later picks edit this list.
            historyCoins = gson.fromJson(sh, type);
            TextView textView;
            for (String v : historyCoins) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.view_text_search_coin, null);
                textView = itemView.findViewById(R.id.textView);
                textView.setText(v);
                textView.setTag(v);
                textView.setOnClickListener(this::onHistoryItemClick);
                flSearchHistory.addView(itemView);
            }
        }
    }

    /**
     * Must run before loadCoins, because both refreshData and the load callbacks call into the
     * adapter.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCoinAdapter(this);
        adapter.setOnItemClickListener(this::onResultItemClick);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_coin_2;
    }

    /**
     * Order matters: the type must be read before anything branches on it, gson must exist before
     * addHistoryTags parses JSON, and the adapter must exist before loadCoins.
     */
    @Override
    protected void init() {
        searchType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (searchType == 0) {
            throw new NullPointerException("查询必须先传递参数");
        }

        gson = new Gson();
        addHistoryTags();
        addHotTags();

        setupRecyclerView();
        loadCoins();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume.
        AnalyticsTracker.onPageEnd("searchCoin");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("searchCoin");
    }
}
