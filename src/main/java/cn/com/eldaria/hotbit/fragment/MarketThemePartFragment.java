/*
 * Shows market themes in one RecyclerView that switches between two modes: a list of theme tags,
 * and the coins of a tag after it is tapped. onViewReady loads the tags and a per-tag coin map
 * from MarketCoinCache. updateThemeView then toggles the toolbar, sort bars and tag container, and
 * refreshList swaps in the matching adapter and sorts it. The static selectedThemeType picks the
 * mode, with NO_THEME meaning the tag list, while the coin order lives in the static
 * Market2Fragment.sortState, which column taps change and broadcast over EventBus. A background
 * event recomputes each tag's average change, and coin rows support tap-to-expand pair details and
 * long-press option panels for portfolio and pin actions.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.adapter.SymbolsPageRV3Adapter;
import cn.com.eldaria.hotbit.adapter.ThemePartAdapter;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateTagEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.market.sort.CoinSortComparator;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketThemePartFragment extends BaseFragment {
    /**
     * Static, so the chosen theme is shared by every instance and outlives a recreated fragment;
     * any value other than NO_THEME puts the screen in coin-list mode.
     */
    public static String selectedThemeType = "NONE";
    public static final String NO_THEME = "NONE";
    /**
     * Captured in onAttach and used as the Context for adapters, colors, the login screen and
     * runOnUiThread.
     */
    private Activity activity;

    @BindView(R.id.clToolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.llSortContainer)
    LinearLayout llSortContainer;
    @BindView(R.id.llThemeContainer)
    LinearLayout llThemeContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sort_coin)
    TextView tvSortCoin;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.tv_sort_rate)
    TextView tvSortRate;
    @BindView(R.id.tvSortThemeRate)
    TextView tvSortThemeRate;
    @BindView(R.id.tvThemeRate)
    TextView tvThemeRate;
    @BindView(R.id.tvThemeTitle)
    TextView tvThemeTitle;

    /**
     * Keyed by a tag's type string; each inner map's values are the coins shown for that theme, so
     * their on-screen order comes only from sortCoins. The cache callback in onViewReady replaces
     * the whole map.
     */
    private Map<String, HashMap<String, MarketCoin>> themeCoinMap = new HashMap<>();
    private ThemePartAdapter themePartAdapter;
    /**
     * The tag whose title and average change fill the toolbar in coin mode; set on a tag tap, or
     * looked up from themeTags in updateThemeView when only the type is known.
     */
    private SysConfigBean.Tag2 selectedTag;
    private List<SysConfigBean.Tag2> themeTags;
    private SymbolsPageRV3Adapter symbolsAdapter;

    /**
     * Adapter index of the row whose long-press options are showing, or -1 when none is; a tap, a
     * user drag or hiding the fragment clears it.
     */
    private int highlightedPosition = -1;
    /**
     * Mirrors visibility from setUserVisibleHint and onHiddenChanged; gates resorting on resume
     * and the UI refresh after rates are recalculated.
     */
    private boolean userVisible;
    private NewLoadingDialog loadingDialog;
    /**
     * Indexes of rows whose pair details were expanded by a tap, kept so setUserVisibleHint can
     * collapse them when the fragment leaves view.
     */
    private Set<Integer> pairShownPositions = new HashSet<>();
    int reservedState;

    // 主题排序模式: 0=默认(sort), 1=涨幅升序, 2=涨幅降序
    private int themeRateSortMode = 0;
    /**
     * Makes sortCoins return immediately if it is entered again while a sort is running.
     */
    private boolean sortInProgress = false;


    public static MarketThemePartFragment newInstance() {
        return new MarketThemePartFragment();
    }

    /**
     * Builds the coin-list adapter; buttons inside rows route to onCoinActionClick, and the two
     * listeners below share highlightedPosition so only one row shows options at a time.
     */
    private void initSymbolsAdapter() {
        symbolsAdapter = new SymbolsPageRV3Adapter(activity, this::onCoinActionClick);
        symbolsAdapter.setEmptyView(R.layout.empty_tips);
        symbolsAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        symbolsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // A tap while some row's options are showing only hides those options and consumes
                // the tap; the tapped row itself is not expanded.
                int adapterSize = symbolsAdapter.getData().size();
                if (highlightedPosition != -1) {
                    if (adapterSize > highlightedPosition) {
                        symbolsAdapter.getData().get(highlightedPosition).setShow(false);
                        symbolsAdapter.notifyDataChanged(highlightedPosition);
                        highlightedPosition = -1;
                    }
                } else {
                    if (adapterSize > position) {
                        MarketCoin marketCoin = symbolsAdapter.getData().get(position);
                        if (marketCoin != null) {
                            // Toggles the row's pair details and records or drops its index in
                            // pairShownPositions so it can be collapsed later.
                            marketCoin.setShowPair(!marketCoin.isShowPair());
                            if (marketCoin.isShowPair()) {
                                pairShownPositions.add(position);
                            } else {
                                pairShownPositions.remove(position);
                            }
                            // The pre-decrement turns the size into the last index, so with 10
                            // rows this branch runs only for position 9; the small upward scroll
                            // followed by scrollToPosition brings the expanded last row into view,
                            // and the full refresh redraws it.
                            if (position == --adapterSize) {
                                recyclerView.scrollBy(0, -10);
                                recyclerView.scrollToPosition(position);
                                symbolsAdapter.notifyDataSetChanged();
                            } else {
                                // For other rows, when the tapped row is at or just above the last
                                // visible one, scrolling to the next index reveals the expanded
                                // content below it; e.g. with rows 0–7 visible, tapping 6 or 7
                                // scrolls to 7 or 8. The cast relies on the LinearLayoutManager
                                // set in initRecyclerView.
                                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int position2 = llm.findLastVisibleItemPosition();
                                if (position >= position2 - 1) {
                                    recyclerView.scrollToPosition(position + 1);
                                }
                                symbolsAdapter.notifyDataChanged(position);
                            }
                        }
                    }
                }
            }
        });
        symbolsAdapter.setOnItemLongClickListener(new AbsRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View item, int position) {
                // Long-pressing a row other than the highlighted one hides the previous row's
                // options and shows options on the new row; long-pressing the row already
                // highlighted changes nothing.
                List<MarketCoin> list = symbolsAdapter.getData();
                if (list != null && highlightedPosition != position) {
                    if (highlightedPosition != -1) {
                        if (list.size() > highlightedPosition) {
                            symbolsAdapter.hideOptionalAt(highlightedPosition);
                        }
                    }
                    highlightedPosition = position;
                    list.get(position).setShow(true);
                    symbolsAdapter.notifyDataChanged(position);
                }
                return true;
            }
        });

    }

    private void initRecyclerView() {
        // Any exception thrown while laying out children is caught and reported through
        // ErrorReporter instead of propagating out of the layout pass.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    ErrorReporter.reportCaughtException("捕捉错误6==CollecMarketFragment,typeTitle", e);
                }
            }
        });

        // Both the back button and the toolbar title return to the tag list.
        ibBack.setOnClickListener(this::onBackClick);
        tvThemeTitle.setOnClickListener(this::onThemeTitleClick);

        // Both adapters are created up front so refreshList can swap between them without
        // rebuilding either.
        initSymbolsAdapter();
        initThemeAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a user drag in coin mode with a highlighted row clears that row's options;
                // scrolls in any other state keep it.
                if ("NONE".equals(selectedThemeType)) return;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    return;
                }
                if (highlightedPosition == -1){
                    return;
                }
                // The index is captured and the field cleared at once so further scroll callbacks
                // return early; the adapter update is posted so it runs after the current scroll
                // callback rather than inside it.
                final int previousHighlightedPosition = highlightedPosition;
                highlightedPosition = -1;
                recyclerView.post(() -> {
                    clearHighlight(previousHighlightedPosition);
                });
            }

            private void clearHighlight(int oldHighlightedPosition) {
                symbolsAdapter.hideOptionalAt(oldHighlightedPosition);
            }
        });
    }

    /**
     * Adapter for the tag list; tapping a tag row routes to onThemeTagClick, which reads the tag's
     * type from the view tag.
     */
    private void initThemeAdapter() {
        themePartAdapter = new ThemePartAdapter(activity, this::onThemeTagClick);
        themePartAdapter.setEmptyView(R.layout.empty_tips);
        themePartAdapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
    }

    private boolean isUserVisible() {
        return userVisible;
    }

    private void onBackClick(View v) {
        selectedThemeType = NO_THEME;
        updateThemeView();
    }

    private void onThemeTitleClick(View v) {
        selectedThemeType = NO_THEME;
        updateThemeView();
    }

    /**
     * Handles buttons inside a row's option panel; the row index arrives as the clicked view's
     * tag.
     */
    private void onCoinActionClick(View v) {
        int id = v.getId();
        switch (id) {
            // Portfolio toggle: logged-out users are sent to login; otherwise a loading dialog is
            // shown and the request chosen depends on whether the symbol is already in
            // MarketUtils.marketNames. The option panel at this index is hidden afterwards in
            // every case.
            case R.id.tv_addOptional:
                int position = (int) v.getTag();
                List<MarketCoin> data = symbolsAdapter.getData();
                if (data.size() > position) {
                    if (AppPrefs.isLogin()) {
                        showLoading();
                        final String symbol = data.get(position).getSymbol();
                        if (!MarketUtils.marketNames.contains(symbol)) {
                            // Adds the symbol to the portfolio; on success the local name set
                            // gains it and UserPortfoliosEvent(13) is posted, and the dialog is
                            // dismissed on both outcomes.
                            ApiRegistry.apiService.addPortfolioMarket(symbol, new ApiRegistry.ResponseListener<String>() {
                                @Override
                                public void onError(ResultError error) {
                                    dismissLoading();
                                    ToastUtils.showRes(R.string.account_063);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    MarketUtils.marketNames.add(symbol);
                                    ToastUtils.showRes(R.string.account_027);
                                    EventBus.getDefault().post(new UserPortfoliosEvent(13));
                                    dismissLoading();
                                }
                            });
                        } else {
                            // Branch for a symbol already in marketNames: success of the
                            // fetchMarketConfig call removes it from the local set, shows the
                            // removal toast and posts the same UserPortfoliosEvent(13).
                            ApiRegistry.apiService.fetchMarketConfig(symbol, new ApiRegistry.ResponseListener<String>() {
                                @Override
                                public void onError(ResultError error) {
                                    dismissLoading();
                                    ToastUtils.showRes(R.string.toast_uncollectError);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    MarketUtils.marketNames.remove(symbol);
                                    ToastUtils.showRes(R.string.market_007);
                                    EventBus.getDefault().post(new UserPortfoliosEvent(13));
                                    dismissLoading();
                                }
                            });
                        }
                    } else {
                        LoginActivity.Companion.start(activity);
                    }
                }
                symbolsAdapter.hideOptionalAt(position);
                break;
            // Pin toggle: MarketUtils.currentHost is one string of wrapped symbols, so membership
            // is a substring test, unpinning deletes the wrapped form and pinning appends it. The
            // coin's up flag is set to "1" or "0" to match, MessageEvent(14) triggers a resort in
            // coin mode via onEventMsg, and the string is saved under "pinCoins".
            case R.id.tv_up:
                int position2 = (int) v.getTag();
                List<MarketCoin> list2 = symbolsAdapter.getData();
                if (list2.size() > position2) {
                    final MarketCoin marketCoin = list2.get(position2);
                    final String symbol2 = marketCoin.getSymbol();

                    if (MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol2))) {
                        marketCoin.setUp("0");
                        MarketUtils.currentHost = MarketUtils.currentHost.replace(MarketUtils.wrapSymbol(symbol2), "");
                    } else {
                        marketCoin.setUp("1");
                        MarketUtils.currentHost += MarketUtils.wrapSymbol(symbol2);
                    }
                    symbolsAdapter.hideOptionalAt(position2);
                    EventBus.getDefault().post(new MessageEvent(14));
                    AppPrefs.getInstance().putString2("pinCoins", MarketUtils.currentHost);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tapped row's view tag holds the tag type, and the matching Tag2 is found by type before
     * the view updates; if no type matches, selectedTag keeps its previous value.
     */
    private void onThemeTagClick(View v) {
        selectedThemeType = (String) v.getTag();
        // 找到对应标签对象
        for (SysConfigBean.Tag2 tag : themeTags) {
            if (tag.getType().equals(selectedThemeType)) {
                selectedTag = tag;
                break;
            }
        }
        updateThemeView();
    }

    /**
     * Switches the screen between modes from selectedThemeType and then rebuilds the list; each
     * call sets visibility from scratch rather than toggling.
     */
    private void updateThemeView() {
        // Returns when the bound views are absent, so calls made before the layout is bound do
        // nothing.
        if (llSortContainer == null) return;
        if (NO_THEME.equals(selectedThemeType)) {
            // Tag-list mode hides the coin sort bar and toolbar and shows the tag container; coin
            // mode shows the reverse.
            llSortContainer.setVisibility(View.GONE);
            clToolbar.setVisibility(View.GONE);
            llThemeContainer.setVisibility(View.VISIBLE);
        } else {
            llSortContainer.setVisibility(View.VISIBLE);
            clToolbar.setVisibility(View.VISIBLE);
            llThemeContainer.setVisibility(View.GONE);
            // 更新工具栏标题和涨跌幅
            if (selectedTag != null) {
                tvThemeTitle.setText(selectedTag.getLangTitle(AppPrefs.getLanguage()));
                if (selectedTag.getCount() > 0) {
                    if (MarketUtils.isNonNegativeRate(selectedTag.getRateS())) {
                        tvThemeRate.setText("+" + selectedTag.getRateS() + "%");
                        tvThemeRate.setTextColor(ContextCompat.getColor(activity, R.color.rate_up_0DAC63));
                    } else {
                        tvThemeRate.setText(selectedTag.getRateS() + "%");
                        tvThemeRate.setTextColor(ContextCompat.getColor(activity, R.color.rate_down_EC6F6F));
                    }
                }else{
                    tvThemeRate.setText("");
                }
            } else if (themeTags != null) {
                // 根据类型查找 tag 并设置标题
                for (SysConfigBean.Tag2 tag : themeTags) {
                    if (tag.getType().equals(selectedThemeType)) {
                        selectedTag = tag;
                        tvThemeTitle.setText(selectedTag.getLangTitle(AppPrefs.getLanguage()));
                        if (selectedTag.getCount() > 0) {
                            if (MarketUtils.isNonNegativeRate(selectedTag.getRateS())) {
                                tvThemeRate.setText("+" + selectedTag.getRateS() + "%");
                                tvThemeRate.setTextColor(ContextCompat.getColor(activity, R.color.rate_up_0DAC63));
                            } else {
                                tvThemeRate.setText(selectedTag.getRateS() + "%");
                                tvThemeRate.setTextColor(ContextCompat.getColor(activity, R.color.rate_down_EC6F6F));
                            }
                        }else{
                            tvThemeRate.setText("");
                        }
                        break;
                    }
                }
            }
            // Column icons are reapplied from sortState, which is a static field of
            // Market2Fragment rather than state of this fragment.
            updateSortIcons();
        }
        // Runs in both modes so the installed adapter matches the mode just set.
        refreshList();
    }

    /**
     * Orders tag rows in place: mode 0 by the sort field ascending, mode 1 by rate ascending, and
     * any other mode by rate descending; e.g. rates 2.0, -1.0, 0.5 become -1.0, 0.5, 2.0 in mode
     * 1.
     */
    private void sortThemeList() {
        if (themePartAdapter == null) return;
        if (themeRateSortMode == 0) {
            Collections.sort(themePartAdapter.getData(), (t1, t2) ->
                    Integer.compare(t1.getSort(), t2.getSort()));
        } else if (themeRateSortMode == 1) {
            Collections.sort(themePartAdapter.getData(), (t1, t2) ->
                    Double.compare(t1.getRate(), t2.getRate()));
        } else {
            Collections.sort(themePartAdapter.getData(), (t1, t2) ->
                    Double.compare(t2.getRate(), t1.getRate()));
        }
        themePartAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows for the current mode and installs that mode's adapter on the RecyclerView.
     */
    private void refreshList() {
        if (NO_THEME.equals(selectedThemeType)) {
            // 主题列表模式：重新载入标签并按当前方式排序
            if (themePartAdapter == null) return;
            // The adapter's own list is cleared and refilled from themeTags, so each refresh
            // starts from the loaded order before sorting; while themeTags is null the existing
            // rows stay. The header icon is set here too so it matches themeRateSortMode after a
            // mode switch.
            List<SysConfigBean.Tag2> currentList = themePartAdapter.getData();
            if (currentList == null) return;
            if (themeTags != null) {
                currentList.clear();
                currentList.addAll(themeTags);
            }
            if (themeRateSortMode == 1) {
                tvSortThemeRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
            } else if (themeRateSortMode == 0) {
                tvSortThemeRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
            } else {
                tvSortThemeRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
            }
            sortThemeList();
            // Setting the adapter each time replaces the coin adapter if it was the one showing.
            recyclerView.setAdapter(themePartAdapter);
        } else {
            // 显示该主题下的币种列表
            if (symbolsAdapter != null) {
                // Coin rows are copied from the map for the selected type, and an unknown type
                // leaves the list empty. Map values have no defined order, so sortCoins runs
                // before the adapter is shown.
                HashMap<String, MarketCoin> coinMap = themeCoinMap.get(selectedThemeType);
                symbolsAdapter.getData().clear();
                if (coinMap != null) {
                    symbolsAdapter.getData().addAll(coinMap.values());
                }
                sortCoins(Market2Fragment.sortState);
                recyclerView.setAdapter(symbolsAdapter);
            }
        }
    }

    /**
     * Sets the three column icons from sortState: 1/2 mark the coin column, 3/4 price and 5/6
     * change, with odd values showing up and even down; 0 resets all three and other values leave
     * the icons unchanged.
     */
    private void updateSortIcons() {
        switch (Market2Fragment.sortState) {
            case 0:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                break;
            case 1:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                break;
            case 2:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                break;
            case 3:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                break;
            case 4:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                break;
            case 5:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                break;
            case 6:
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                break;
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within bounds already set on it, so bounds are
     * set here to the drawable's minimum size.
     */
    private Drawable createSortDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Called after rates are recalculated: the tag list only needs reordering, while coin mode
     * refreshes the header rate and resorts the coins.
     */
    private void refreshThemeInfo() {
        if (NO_THEME.equals(selectedThemeType)) {
            // 主题列表模式：只需排序
            sortThemeList();
        } else {
            // 币种列表模式：更新主题信息
            if (selectedTag != null && tvThemeTitle != null) {
                tvThemeTitle.setText(selectedTag.getLangTitle(AppPrefs.getLanguage()));
                if (selectedTag.getCount() > 0) {
                    if (MarketUtils.isNonNegativeRate(selectedTag.getRateS())) {
                        tvThemeRate.setText("+" + selectedTag.getRateS() + "%");
                        tvThemeRate.setTextColor(ContextCompat.getColor(activity, R.color.rate_up_0DAC63));
                    } else {
                        tvThemeRate.setText(selectedTag.getRateS() + "%");
                        tvThemeRate.setTextColor(ContextCompat.getColor(activity, R.color.rate_down_EC6F6F));
                    }
                } else {
                    tvThemeRate.setText("");
                }
            }
            sortCoins(Market2Fragment.sortState);
        }
    }

    /**
     * Creates a new dialog only when none exists or the current one is not visible, so repeated
     * taps do not stack dialogs.
     */
    private void showLoading() {
        if (loadingDialog == null || !loadingDialog.isViewVisible()) {
            loadingDialog = NewLoadingDialog.newInstance();
            loadingDialog.showDialog(getFragmentManager());
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sorts the coin adapter's list in place with CoinSortComparator; values 0–6 map to default,
     * coin, price and change in up/down pairs, other values leave the order as it is, and the
     * adapter is redrawn either way.
     */
    private void sortCoins(final int sortState) {
        if (sortInProgress) return;
        final AbsRecyclerViewAdapter adapter = symbolsAdapter;
        if (adapter == null) return;

        // Set before sorting and cleared after; since the sort and redraw run synchronously, it
        // blocks a call that re-enters from within that work.
        sortInProgress = true;
        switch (sortState) {
            case 0:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Default, false));
                break;
            case 1:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Coin_up, false));
                break;
            case 2:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Coin_down, false));
                break;
            case 3:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Price_up, false));
                break;
            case 4:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Price_down, false));
                break;
            case 5:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Change_up, false));
                break;
            case 6:
                Collections.sort(adapter.getData(), new CoinSortComparator(CoinSortComparator.SortMode.Change_down, false));
                break;
        }
        sortInProgress = false;
        if (symbolsAdapter != null) {
            symbolsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_market_theme_part;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    protected void onViewReady() {
        // Loads the tags and per-tag coin map and redraws once they arrive, replacing whatever map
        // was held before.
        MarketCoinCache.loadTag2Coins(false, new MarketCoinCache.Callback2() {
            @Override
            public void onTagsLoaded(List<SysConfigBean.Tag2> tags, Map<String, HashMap<String, MarketCoin>> themeMap) {
                themeTags = tags;
                themeCoinMap = themeMap;
                updateThemeView();
            }
        });
    }

    /**
     * Public way to return to the tag list, same as tapping back.
     */
    public void resetTheme() {
        selectedThemeType = NO_THEME;
        updateThemeView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(MessageEvent event) {
        switch (event.getType()) {
            case 12:
                if (NO_THEME.equals(selectedThemeType)) {
                    sortCoins(Market2Fragment.sortState);
                    updateSortIcons();
                }
                break;
            case 14:
                // A pin change reorders coins only while a theme's coins are the active list.
                if (!NO_THEME.equals(selectedThemeType)) {
                    sortCoins(Market2Fragment.sortState);
                }
                break;

            case 27:
                if (NO_THEME.equals(selectedThemeType)) {
                    if (symbolsAdapter != null) {
                        symbolsAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Keeps userVisible in step with show and hide, and resorts the coin list when it is shown
     * again so it follows the shared sortState.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        userVisible = !hidden;
        if (!hidden && !NO_THEME.equals(selectedThemeType)) {
            sortCoins(Market2Fragment.sortState);
        }
    }

    /**
     * Runs on a background thread: for tag 1, each tag with a positive count and a coin map gets
     * rateS set to the sum of its coins' zf values divided by count, rounded half-even to two
     * places. For example zf values 1.5, 2.25 and -0.5 with count 3 give 3.25 / 3 = 1.08.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMarketsUpdateTag(MarketsUpdateTagEvent event) {
        if (event.getTag() == 1) {
            if (themeTags == null || themeCoinMap == null) return;
            for (SysConfigBean.Tag2 tag : themeTags) {
                HashMap<String, MarketCoin> symbols = themeCoinMap.get(tag.getType());
                // The divisor is the tag's count field, not the number of coins in the map; tags
                // with count 0 are skipped, so no division by zero occurs.
                if (tag.getCount() > 0 && symbols != null) {
                    BigDecimal total = new BigDecimal("0");
                    for (MarketCoin symbol : symbols.values()) {
                        total = total.add(new BigDecimal(symbol.getZf()));
                    }
                    tag.setRateS(total.divide(new BigDecimal(tag.getCount()), 2, BigDecimal.ROUND_HALF_EVEN).toString());
                }
            }
            // The UI part is sent to the main thread and skipped while the fragment is not
            // visible, so a hidden screen keeps its old header until its next refresh.
            if (isUserVisible()) {
                activity.runOnUiThread(() -> refreshThemeInfo());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisible() && !NO_THEME.equals(selectedThemeType)) {
            sortCoins(Market2Fragment.sortState);
        }
    }

    @OnClick({R.id.tv_sort_rate, R.id.tv_sort_price, R.id.tv_sort_coin, R.id.tvSortThemeRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The theme rate header cycles 0 → 2 → 1 → 0 and reorders only the tag list.
            case R.id.tvSortThemeRate:
                // 循环切换: 0->2(涨幅降序) -> 1(涨幅升序) -> 0(默认) -> 2...
                if (themeRateSortMode == 2) {
                    themeRateSortMode = 1;
                    tvSortThemeRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                } else if (themeRateSortMode == 1) {
                    themeRateSortMode = 0;
                    tvSortThemeRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                } else {
                    themeRateSortMode = 2;
                    tvSortThemeRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                }
                sortThemeList();
                break;

            case R.id.tv_sort_coin:
                // Tapping coin while price or change is active (3–6) falls to the else branch and
                // starts the coin column at 2.
                if (Market2Fragment.sortState == 2) {
                    Market2Fragment.sortState = 1;
                    tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                } else if (Market2Fragment.sortState == 1) {
                    Market2Fragment.sortState = 0;
                    tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                } else {
                    Market2Fragment.sortState = 2;
                    tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                }
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                sortCoins(Market2Fragment.sortState);
                EventBus.getDefault().post(new MessageEvent(12, Market2Fragment.sortState));
                break;

            case R.id.tv_sort_price:
                if (Market2Fragment.sortState == 4) {
                    Market2Fragment.sortState = 3;
                    tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                } else if (Market2Fragment.sortState == 3) {
                    Market2Fragment.sortState = 0;
                    tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                } else {
                    Market2Fragment.sortState = 4;
                    tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                }
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                sortCoins(Market2Fragment.sortState);
                EventBus.getDefault().post(new MessageEvent(12, Market2Fragment.sortState));
                break;

            case R.id.tv_sort_rate:
                if (Market2Fragment.sortState == 6) {
                    Market2Fragment.sortState = 5;
                    tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_up), null);
                } else if (Market2Fragment.sortState == 5) {
                    Market2Fragment.sortState = 0;
                    tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                } else {
                    Market2Fragment.sortState = 6;
                    tvSortRate.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_down), null);
                }
                tvSortPrice.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                tvSortCoin.setCompoundDrawables(null, null, createSortDrawable(R.drawable.ic_sort_default), null);
                sortCoins(Market2Fragment.sortState);
                EventBus.getDefault().post(new MessageEvent(12, Market2Fragment.sortState));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!NO_THEME.equals(selectedThemeType)) {
            if (isVisibleToUser) {
                sortCoins(Market2Fragment.sortState);
            } else {
                if (symbolsAdapter != null) {
                    // 恢复默认状态
                    if (highlightedPosition != -1) {
                        symbolsAdapter.hideOptionalAt(highlightedPosition);
                        highlightedPosition = -1;
                    }
                    List<MarketCoin> data = symbolsAdapter.getData();
                    if (!pairShownPositions.isEmpty() && !data.isEmpty()) {
                        for (Integer position : pairShownPositions){
                            // Recorded indexes beyond the current list size are skipped, and the
                            // set is cleared after the loop.
                            if (data.size() > position) {
                                data.get(position).setShowPair(false);
                            }
                        }
                        pairShownPositions.clear();
                        if (symbolsAdapter != null) {
                            symbolsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
