/*
 * Shows the deposit page for one coin: the user picks one of the coin's chains and sees that
 * chain's deposit address as text and QR code, plus an optional tag, the minimum amount, the fee
 * rate, notes and the block confirmation count. Loading starts in onViewReady. checkVersionAndLoad
 * may first resync the local chain table. loadDepositAddress then fetches or reuses ndwMap, the
 * per-chain status map. setupChains builds one button per chain and calls updateDepositView, which
 * requests the address and the wallet config. The address reply comes back through onSuccess or
 * onError as an OkHttpUtil.DataListener. EventBus status events patch ndwMap in place, and
 * refreshChainStatus re-sorts the chains and relabels the existing buttons.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.CopyWrite;
import cn.com.eldaria.hotbit.android.bean.WalletCoinConfig;
import cn.com.eldaria.hotbit.android.bean.config.VCoinDW;
import cn.com.eldaria.hotbit.android.bean.event.websocket.CoinDWStatusEvent;
import cn.com.eldaria.hotbit.android.bean.event.websocket.CoinWeb3DStatusEvent;
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW;
import cn.com.eldaria.hotbit.android.bean.websocket.CoinStatus;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.CoinDepositActivity;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.RechargeDepositEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;
import cn.com.eldaria.hotbit.util2.QrCodeUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to a CoinDepositActivity, since onAttach casts the context to it; that activity
 * is used for UI-thread posting, dialogs, clipboard access and screen-size math.
 */
public class CoinDepositFragment extends BaseFragment implements OkHttpUtil.DataListener {
    /**
     * Argument key for the coin symbol; the preferred chain travels under the literal key
     * "main_symbol".
     */
    private static final String ARG_SYMBOL = "symbol";
    @BindView(R.id.tv_copyAddress)
    TextView tvCopyAddress;
    @BindView(R.id.tvMoreChainTitle)
    TextView tvMoreChainTitle;
    @BindView(R.id.flewBoxLayout)
    FlexboxLayout flewBoxLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llDepositContainer)
    LinearLayout llDepositContainer;
    @BindView(R.id.tvBlockConfirms)
    TextView tvBlockConfirms;
    @BindView(R.id.tv_walletText5)
    TextView tvWalletText5;
    @BindView(R.id.tvCopyWrite)
    TextView tvCopyWrite;
    @BindView(R.id.tv_walletText6)
    TextView tv_walletText6;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tvMainAddress)
    TextView tvMainAddress;

    @BindView(R.id.llDepositTip)
    LinearLayout llDepositTip;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_walletText1)
    TextView tvWalletText1;

    @BindView(R.id.tvTipContent)
    TextView tvTipContent;
    @BindView(R.id.tv_clickAgain)
    TextView tvClickAgain;

    @BindView(R.id.tvTabAddressTitle)
    TextView tvTabAddressTitle;

    @BindView(R.id.tvTip4)
    TextView tvTip4;

    @BindView(R.id.tv_copyTag)
    TextView tv_copyTag;

    @BindView(R.id.tvFirstTip)
    TextView tvFirstTip;

    /**
     * Coin symbol, read from the arguments and set again by setupChains; it goes into request URLs
     * and is matched against the coin in status events and address replies.
     */
    private String symbol;
    /**
     * Preferred chain from the arguments; setupChains clears it to "" once a matching open chain
     * is selected, so any later rebuild falls back to the first open chain.
     */
    private String mainSymbol;
    private RechargeDepositEntity depositEntity;
    /**
     * Tag split off the address by onSuccess; it is "" when the chain has no tag name or the
     * address has no separator.
     */
    private String depositTag = "";
    private Gson gson = new GsonBuilder().create();
    private CoinDepositActivity activity;
    private LoadingDialog loadingDialog;
    /**
     * Chains loaded from DbHelper for symbol and kept sorted by sortCoinDWList; position i is
     * meant to match the i-th child of flewBoxLayout.
     */
    private List<VCoinDW> coinDWList;
    /**
     * Selected chain; refreshChainStatus finds its new position by object identity after
     * re-sorting.
     */
    private VCoinDW currentCoinDW;
    private int currentIndex;

    /**
     * False until the first onResume; it decides which visibility signal the analytics hooks
     * trust.
     */
    private boolean hasResumed = false;
    /**
     * True between a page-start and its page-end call, so each start is paired with exactly one
     * end.
     */
    private boolean pageTracked = false;

    /**
     * Compares two stored version numbers, each defaulting to -1 when absent. If the recharge
     * version is older than the config version (for example 3 against 5), the chain table is
     * resynced behind a loading dialog. Both success and error continue on the UI thread through
     * reloadDeposit, so the page still loads from local data when the sync fails. Equal versions
     * (5 and 5) load directly.
     */
    private void checkVersionAndLoad() {

        SharedPreferences prefs = AppPrefs.getVersionPrefs();
        long currentVersionRecharge = prefs.getLong("versionWithdrawCoin", -1);
        long currentVersionConfig = prefs.getLong("versionConfigCoin", -1);
        if (currentVersionRecharge < currentVersionConfig) {
            showLoading();
            OkHttpUtil.syncVCoinDw(new ApiRegistry.ResponseListener<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    activity.runOnUiThread(() -> reloadDeposit());
                }

                @Override
                public void onError(ResultError error) {
                    activity.runOnUiThread(() -> reloadDeposit());
                }
            });
        } else {
            loadDepositAddress(symbol);
        }
    }

    /**
     * Closes the dialog opened in checkVersionAndLoad before loadDepositAddress, which may open
     * its own.
     */
    private void reloadDeposit() {
        dismissLoading();
        loadDepositAddress(symbol);
    }

    /**
     * Returns a cached non-empty map synchronously, without a dialog; otherwise it fetches the
     * list behind a loading dialog. An empty cached map therefore triggers a fresh fetch on every
     * call.
     */
    private void loadCoinNdwMap(final ApiRegistry.ResponseListener<Map<String, int[]>> callback) {
        if (ndwMap != null && !ndwMap.isEmpty()) {
            callback.onSuccess(ndwMap);
        } else {
            showLoading();
            MarketUtils.loadNdwCoins(new ResultSubscriber.Callback2<List<CoinNDW>>() {
                @Override
                public void onError2(ResultError error) {
                    callback.onError(error);
                    ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                    dismissLoading();
                }

                @Override
                public void onNext2(List<CoinNDW> list) {
                    if (list != null) {
                        // Builds a new map keyed by getKey with getValue2 arrays; with duplicate
                        // keys, HashMap.put keeps the last entry.
                        ndwMap = new HashMap<>(list.size());
                        for (CoinNDW coinNDW : list) {
                            ndwMap.put(coinNDW.getKey(), coinNDW.getValue2());
                        }
                    }
                    // Reports an error only when no map exists at all, as after a null list on the
                    // first load; an empty list yields an empty map and counts as success.
                    if (ndwMap == null) {
                        callback.onError(null);
                    } else {
                        callback.onSuccess(ndwMap);
                    }
                    dismissLoading();
                }
            });
        }
    }

    /**
     * key = main symbol_=_coin
     * value = {0: deposit, 2: web3_deposit}
     */
    private Map<String, int[]> ndwMap;

    /**
     * Empty public constructor, as the framework needs to re-create fragments; callers use
     * newInstance so the arguments are set.
     */
    public CoinDepositFragment() {
    }

    /**
     * mainSymbol may be null or empty; setupChains then selects the first open chain.
     */
    public static CoinDepositFragment newInstance(String symbol,String mainSymbol) {
        CoinDepositFragment fragment = new CoinDepositFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SYMBOL, symbol);
        args.putString("main_symbol",mainSymbol);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选择币链
     */
    private void onChainSelected(TextView tv, View v) {
        // Tapping the chain that is already selected does nothing. The dialog shown here is closed
        // by updateDepositView's early returns or by the address reply.
        if (!tv.isSelected()) {
            showLoading();
            // Clears the selection on every button; each child is the FrameLayout root of one
            // inflated chain item.
            for (int i = 0; i < flewBoxLayout.getChildCount(); i++) {
                FrameLayout frameLayout = (FrameLayout) flewBoxLayout.getChildAt(i);
                TextView tvChainName = frameLayout.findViewById(R.id.textView);
                tvChainName.setSelected(false);
            }
            tv.setSelected(true);
            // The tag holds the position given in setupChains, which still indexes coinDWList
            // after refreshChainStatus relabels the buttons.
            int index = (int) tv.getTag();
            // A position past the end of the list closes the whole activity.
            if (coinDWList.size() > index) {
                currentIndex = index;
                currentCoinDW = coinDWList.get(index);
                updateDepositView();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Puts chains whose canDepositStatusAll() is 1 ahead of the rest and orders chains of equal
     * status by getSort ascending. Example: A(status 0, sort 1), B(1, 5), C(1, 2) sorts to C, B,
     * A. Collections.sort is stable, so equal sort values keep their order.
     */
    private void sortCoinDWList(){
        if (coinDWList != null && !coinDWList.isEmpty())
        Collections.sort(coinDWList, new Comparator<VCoinDW>() {
            @Override
            public int compare(VCoinDW o1, VCoinDW o2) {
                int deposit1 = o1.canDepositStatusAll();
                int deposit2 = o2.canDepositStatusAll();
                if (deposit1 == deposit2) {
                    return Integer.compare(o1.getSort(), o2.getSort());
                } else {
                    return deposit1 == 1 ? -1 : 1;
                }
            }
        });

    }

    /**
     * Fills the detail area for currentCoinDW. A closed chain only shows a tip, chosen by its web3
     * flag, and returns early. An open chain shows its amount, fee and copy fields, clears the old
     * address, then starts the address and config requests.
     */
    private void updateDepositView() {
        if (currentCoinDW == null) {
            dismissLoading();
            return;
        }
        // Ends the loading here because no request follows on this path.
        if (currentCoinDW.getCan_deposit() == 0) {
            dismissLoading();
            if (llDepositContainer.getVisibility() != View.GONE) {
                llDepositContainer.setVisibility(View.GONE);
            }
            if (llDepositTip.getVisibility() != View.VISIBLE) {
                llDepositTip.setVisibility(View.VISIBLE);
            }

            if(currentCoinDW.getCanWeb3Deposit()==1){
                tvTipContent.setText(R.string.deposit_note_web3);
            }else{
                tvTipContent.setText(R.string.funds_056);
            }

            return;
        } else {
            if (llDepositContainer.getVisibility() != View.VISIBLE) {
                llDepositContainer.setVisibility(View.VISIBLE);
            }
            if (llDepositTip.getVisibility() != View.GONE) {
                llDepositTip.setVisibility(View.GONE);
            }
        }
        //显示币种的基本信息
        if (Double.valueOf(currentCoinDW.getMin_deposit_amount()).compareTo(Double.valueOf(0)) != 0) {
            if (tvWalletText5.getVisibility() != View.VISIBLE) {
                tvWalletText5.setVisibility(View.VISIBLE);
            }
            // Shows the plain-formatted minimum with the symbol appended, such as "0.5" followed
            // by the coin symbol; a zero minimum hides the line.
            tvWalletText5.setText(String.format(getResources().getString(R.string.deposit_note_1), DataFormatUtil.formatPlain(currentCoinDW.getMin_deposit_amount()) + symbol));

        } else {
            if (tvWalletText5.getVisibility() != View.GONE) {
                tvWalletText5.setVisibility(View.GONE);
            }
        }
        // The fee line appears only for a positive rate.
        if (Double.compare(currentCoinDW.getDeposit_fee_rate(), 0.0) > 0) {
            if (tv_walletText6.getVisibility() != View.VISIBLE) {
                tv_walletText6.setVisibility(View.VISIBLE);
            }
            // The shown fee is rate times 100 times (1 minus the stored deposit_free_fee, default
            // "0"). Example: rate 0.002 with fee 0.25 gives 0.2 × 0.75 = 0.15, printed half-even
            // to two places as "0.15".
            BigDecimal percent = DecimalUtils.subtract3("1", AppPrefs.getInstance().getString2("deposit_free_fee", "0"));
            BigDecimal store = new BigDecimal(currentCoinDW.getDeposit_fee_rate() * 100);
            store = store.multiply(percent);
            tv_walletText6.setText(getString(R.string.fund_deposit_rate,DataFormatUtil.formatHalfEven(store, 2)));
        } else {
            if (tv_walletText6.getVisibility() != View.GONE) {
                tv_walletText6.setVisibility(View.GONE);
            }
        }
        String copywrite;
        // Only "zh-CN" picks the Chinese copy; every other language uses the English one.
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            copywrite = currentCoinDW.getCopywrite_cn();
        } else {
            copywrite = currentCoinDW.getCopywrite_en();
        }
        // The copy is JSON parsed into CopyWrite and then stripped of HTML to plain text; any
        // exception, such as bad JSON or a missing desc, hides the text instead of breaking the
        // page.
        try {
            if (!TextUtils.isEmpty(copywrite)) {
                CopyWrite depositCopy = gson.fromJson(copywrite, CopyWrite.class);
                CopyWrite.Desc desc = depositCopy.getDesc_deposit();
                if (desc.isOpen()) {
                    if (tvCopyWrite.getVisibility() != View.VISIBLE)
                        tvCopyWrite.setVisibility(View.VISIBLE);
                    String copy = Html.fromHtml(desc.getHtml()).toString().trim();
                    tvCopyWrite.setText(copy);
                } else {
                    if (tvCopyWrite.getVisibility() != View.GONE) {
                        tvCopyWrite.setVisibility(View.GONE);
                    }
                }
            } else {
                if (tvCopyWrite.getVisibility() != View.GONE) {
                    tvCopyWrite.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            if (tvCopyWrite.getVisibility() != View.GONE) {
                tvCopyWrite.setVisibility(View.GONE);
            }
        }
        // Clears the previous chain's address and QR first, so a stale address is never shown
        // while the new one loads.
        llDepositContainer.setVisibility(View.VISIBLE);
        ivCode.setImageBitmap(null);
        tvMainAddress.setText("");
        // The reply arrives in onSuccess or onError because this fragment is the listener; the URL
        // carries the symbol and the chain's two main-symbol fields.
        OkHttpUtil.getAsyncRaw("user/vaddr/deposit?symbol=" + symbol + "&main_symbol=" + currentCoinDW.getMain_symbol()+ "&cobo_main_symbol=" + currentCoinDW.getCobo_main_symbol(), this);
        // Block confirmations stay hidden until the config reply reports a nonzero count.
        if (tvBlockConfirms.getVisibility() != View.GONE)
            tvBlockConfirms.setVisibility(View.GONE);
        ApiRegistry.apiService.fetchWalletCoinConfig(symbol, currentCoinDW.getMain_symbol(), currentCoinDW.getCobo_main_symbol(),new ResultSubscriber.Callback2<WalletCoinConfig>() {
            @Override
            public void onNext2(WalletCoinConfig result) {
                // The view field is checked before use; an error reply or a zero count leaves the
                // row hidden.
                if (tvBlockConfirms != null && result != null && result.getBlockConfirms() != 0) {
                    String string = getString(R.string.funds_025, String.valueOf(result.getBlockConfirms()));
                    tvBlockConfirms.setText(string);
                    tvBlockConfirms.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError2(ResultError error) {

            }
        });
    }

    /**
     * Requires a non-empty symbol, bound views and an attached fragment; otherwise it returns with
     * nothing changed. It rebuilds every chain button from the database list, so it runs on the
     * first load and on each retry.
     */
    private void setupChains(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        if (tvWalletText1 == null) {
            return;
        }
        if (!isAdded() || getContext() == null) {
            return;
        }
        this.symbol = symbol;
        tvWalletText1.setText(getResources().getString(R.string.funds_023, symbol));
        // The list is used directly, so an empty result shows the tip and leaves no chain
        // selected.
        coinDWList = DbHelper.getDBInstance().obtainCoinDW(symbol);
        flewBoxLayout.removeAllViews();
        // The chain tip dialog is shown again on every rebuild.
        showChainTip(coinDWList.size());
        if (coinDWList.isEmpty()) {
            tvMoreChainTitle.setVisibility(View.GONE);
            llDepositContainer.setVisibility(View.INVISIBLE);
            llDepositTip.setVisibility(View.VISIBLE);
            return;
        } else {
            tvMoreChainTitle.setVisibility(View.VISIBLE);
        }
        // Merges ndwMap into each chain under the key main_symbol + "_=_" + symbol. No entry
        // leaves deposit open and the web3 flag as loaded. An array shorter than 3 closes both.
        // Otherwise index 0 sets deposit and index 2 sets web3; for example {1, x, 0} gives
        // deposit 1 and web3 0.
        for (VCoinDW coinDW : coinDWList) {
            String key = coinDW.getMain_symbol() + "_=_" + symbol;
            int[] itemArray = ndwMap.get(key);
            if (itemArray == null) {
                coinDW.setCan_deposit(1);
            } else {
                if(itemArray.length <3){
                    coinDW.setCan_deposit(0);
                    coinDW.setCanWeb3Deposit(0);
                }else{
                    coinDW.setCan_deposit(itemArray[0]);
                    coinDW.setCanWeb3Deposit(itemArray[2]);
                }


            }
        }

        // Sorting before the buttons are built makes button i show list item i.
        sortCoinDWList();

        int index = -1;//-1: 选第一个可充值的币链; -2: 按mainSymbol选择
        // A requested chain switches to match-by-main-symbol mode.
        if(!TextUtils.isEmpty(mainSymbol)){
            index = -2;
        }
        //动态宽度
        int width = (CommonUtils.getScreenWidth(activity) - CommonUtils.dpToPx(activity, 45)) / 4;
        // Fits four buttons per row: (screen width − 45dp) / 4. Example: a 1080px screen at 3x
        // density gives (1080 − 135) / 4 = 236px, with a height of 30dp and right and bottom
        // margins of 5dp.
        FrameLayout.LayoutParams flparams = new FrameLayout.LayoutParams(width, CommonUtils.dpToPx(activity, 30));
        flparams.bottomMargin = CommonUtils.dpToPx(activity, 5);
        flparams.rightMargin = CommonUtils.dpToPx(activity, 5);

        for (int i = 0; i < coinDWList.size(); i++) {
            final VCoinDW coinDW = coinDWList.get(i);
            // Each chain item is inflated without a parent and added to the flex layout below.
            View view = LayoutInflater.from(activity).inflate(R.layout.view_text_recharge_withdraw, null);
            final TextView tvChainName = view.findViewById(R.id.textView);

            tvChainName.setLayoutParams(flparams);

            ImageView ivForbid = view.findViewById(R.id.ivForbid);
            // Closed chains get the forbid icon and are never auto-selected, though they stay
            // clickable.
            if (coinDW.canDepositStatusAll() == 0) {
                ivForbid.setVisibility(View.VISIBLE);
            } else {
                // The first open chain whose main symbol equals mainSymbol is selected; clearing
                // mainSymbol stops later rebuilds from preferring it again.
                if(index == -2) {
                    if (coinDW.getMain_symbol().equals(mainSymbol)) {
                        tvChainName.setSelected(true);
                        mainSymbol = "";
                        index = i;
                    }
                }else if(index == -1) {
                    tvChainName.setSelected(true);
                    index = i;
                }

            }

            tvChainName.setText(coinDW.getChainAddressName());

            tvChainName.setTag(i);
            tvChainName.setOnClickListener(v -> onChainSelected(tvChainName, v));
            flewBoxLayout.addView(view);
        }
        // Falls back to the first button when nothing was chosen, for example when the requested
        // chain is missing or closed, or when every chain is closed. Because open chains sort
        // first, position 0 is open whenever any chain is open.
        if (index < 0) {
            index = 0;
            FrameLayout frameLayout = (FrameLayout) flewBoxLayout.getChildAt(0);
            TextView tvChainName = frameLayout.findViewById(R.id.textView);
            tvChainName.setSelected(true);
        }
        currentIndex = index;
        currentCoinDW = coinDWList.get(index);

        // Two coin-specific tips are shown only for their own symbols.
        setViewVisible(tvTip4, "BTC".equals(symbol));
        setViewVisible(tvFirstTip, "IONC".equals(symbol));

        updateDepositView();
    }

    /**
     * Null-safe; hiding uses GONE, so the view takes no space, and visibility is set only when it
     * changes.
     */
    private void setViewVisible(View view, boolean isVisible) {
        if (view == null)
            return;
        if (isVisible) {
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        } else {
            if (view.getVisibility() != View.GONE)
                view.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies ndwMap to the existing list without rebuilding buttons. Unlike setupChains, a
     * short array here only closes deposit and leaves the web3 flag unchanged.
     */
    private void refreshChainStatus(){
        if(coinDWList == null ||flewBoxLayout == null ){
            return;
        }
        for (int i = 0; i < coinDWList.size(); i++) {
            final VCoinDW coinDW = coinDWList.get(i);
            String key = coinDW.getMain_symbol() + "_=_" + symbol;
            int[] itemArray = ndwMap.get(key);
            if (itemArray == null) {
                coinDW.setCan_deposit(1);
            } else {
                if(itemArray.length <3){
                    coinDW.setCan_deposit(0);
                }else{
                    //充值或web3充值可用
                    int charge = 0;
                    // The chain counts as open when either deposit kind is open. The detail view
                    // is redrawn only for the selected chain, and only when that combined state
                    // or the plain deposit flag actually changed.
                    if (itemArray[0] == 1 || itemArray[2] == 1) {
                        charge = 1;
                    }
                    if(currentIndex ==i && (coinDW.canDepositStatusAll() != charge || coinDW.getCan_deposit() != itemArray[0])){
                        coinDW.setCan_deposit(itemArray[0]);
                        coinDW.setCanWeb3Deposit(itemArray[2]);
                        // The flags are set before the redraw so updateDepositView reads the new
                        // state.
                        updateDepositView();
                    }else{
                        coinDW.setCan_deposit(itemArray[0]);
                        coinDW.setCanWeb3Deposit(itemArray[2]);
                    }

                }
            }
            // This first pass sets the forbid icons by the positions before sorting; the pass
            // after sorting redoes icons and labels.
            FrameLayout frameLayout = (FrameLayout) flewBoxLayout.getChildAt(i);
            if(frameLayout != null){
                ImageView ivForbid = frameLayout.findViewById(R.id.ivForbid);
                if (coinDW.canDepositStatusAll() == 0) {
                    ivForbid.setVisibility(View.VISIBLE);
                } else {
                    ivForbid.setVisibility(View.GONE);
                }
            }
        }

        // Re-sorting may move chains; the buttons are not re-created, only relabelled, and their
        // tags 0..n-1 still match because button i now shows list item i.
        sortCoinDWList();


        for (int i = 0; i < coinDWList.size(); i++) {
            final VCoinDW coinDW = coinDWList.get(i);
            FrameLayout frameLayout = (FrameLayout) flewBoxLayout.getChildAt(i);
            if(frameLayout != null){
                ImageView ivForbid = frameLayout.findViewById(R.id.ivForbid);
                if (coinDW.canDepositStatusAll() == 0) {
                    ivForbid.setVisibility(View.VISIBLE);
                } else {
                    ivForbid.setVisibility(View.GONE);
                }
                final TextView tvChainName = frameLayout.findViewById(R.id.textView);
                tvChainName.setText(coinDW.getChainAddressName());
                // Identity comparison finds where the selected chain moved, so the selection
                // follows the chain rather than the position.
                if(currentCoinDW == coinDW){
                    currentIndex = i;
                    tvChainName.setSelected(true);
                }else{
                    tvChainName.setSelected(false);
                }
            }

        }
    }

    /**
     * EventBus registration happens whenever the layout id is requested; the isRegistered guard
     * keeps a repeated call from registering twice, and onDestroyView unregisters.
     */
    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.fragment_coin_deposit;
    }

    /**
     * getArguments must be non-null, which holds when the fragment is built through newInstance.
     */
    @Override
    protected void initView(View view) {
        symbol = getArguments().getString(ARG_SYMBOL);
        mainSymbol = getArguments().getString("main_symbol");
    }

    /**
     * Starts the version check and chain loading once the view exists.
     */
    @Override
    protected void onViewReady() {
        checkVersionAndLoad();
    }

    /**
     * Retry re-runs the whole chain load. Copying the address requires a visible, non-empty
     * address and copying the tag requires a non-empty tag; both confirm with a toast.
     */
    @OnClick({R.id.tv_copyAddress, R.id.tv_walletAddressText,R.id.tv_clickAgain, R.id.tv_copyTag})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_clickAgain:
                loadDepositAddress(symbol);
                break;
            case R.id.tv_copyAddress:
                String address = tvMainAddress.getText().toString();
                if (!TextUtils.isEmpty(address) && tvMainAddress.getVisibility() == View.VISIBLE) {
                    CommonUtils.copyToClipboard(activity, address);
                    ToastUtils.showRes(R.string.funds_022);
                }
                break;
            case R.id.tv_copyTag:
                String tag = tvTag.getText().toString();
                if (!TextUtils.isEmpty(tag)) {
                    CommonUtils.copyToClipboard(activity, tag);
                    ToastUtils.showRes(R.string.funds_022);
                }
                break;
            case R.id.tv_walletAddressText:
                // The help article opened depends on the language, as for the copy text.
                if ("zh-CN".equals(AppPrefs.getLanguage())) {
                    startActivity(IntentFactory.createIntent(activity).putExtra("url", "https://help.exchange.example/hc/zh-cn/articles/360010893593-%E5%85%B3%E4%BA%8E%E5%85%85%E5%80%BC%E4%B8%8E%E6%8F%90%E7%8E%B0XEM%E7%AD%89%E5%B8%81%E7%A7%8D%E5%A1%AB%E5%86%99%E5%9C%B0%E5%9D%80%E6%A0%87%E7%AD%BE%E7%9A%84%E5%85%AC%E5%91%8A-"));
                } else {
                    startActivity(IntentFactory.createIntent(activity).putExtra("url", "https://help.exchange.example/hc/en-us/articles/360010893593-Announcement-on-filling-in-address-Memo-for-deposit-and-withdrawal-of-SCR-and-XRP"));
                }
                break;
        }

    }

    /**
     * May be called off the main thread, so the UI work is posted; it ends the loading and clears
     * the address and QR.
     */
    @Override
    public void onError(String url, String errorMessage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (tvMainAddress != null)
                    tvMainAddress.setText("");
                if (ivCode != null)
                    ivCode.setImageBitmap(null);
            }
        });

    }

    /**
     * Empty replies are ignored, and only replies to the deposit-address URL are handled. A reply
     * arriving after no chain is selected is dropped.
     */
    @Override
    public void onSuccess(String url, String result) {
        dismissLoading();
        if (TextUtils.isEmpty(result))
            return;
        if (url.contains("user/vaddr/deposit")) {
            if (currentCoinDW == null) {
                return;
            }
            depositEntity = gson.fromJson(result, RechargeDepositEntity.class);
            // Code 1100 takes the display path; any other code shows the server message and clears
            // the address, QR and tag.
            if (depositEntity.getCode() == 1100) {
                llDepositTip.setVisibility(View.GONE);
                llDepositContainer.setVisibility(View.VISIBLE);
                // A reply whose chain_symbol differs from the current symbol is dropped, so
                // another coin's address never appears here.
                if (!depositEntity.getContent().getChain_symbol().equals(symbol)) {
                    return;
                }
                String address = depositEntity.getContent().getAddress();
                // A chain with no tag name shows the full address.
                if (TextUtils.isEmpty(currentCoinDW.getDeposit_addr_tag())) {
                    depositTag = "";

                    Bitmap qrcode = QrCodeUtils.createQrCode(address, CommonUtils.getScreenWidth(activity) / 2);
                    ivCode.setImageBitmap(qrcode);
                    tvMainAddress.setText(address);
                } else {
                    // The tag follows the last separator: "|" for this one main symbol and ":" for
                    // all others. Example: "abc:7" gives address "abc" and tag "7", "a:b:7" gives
                    // "a:b" and "7", and an address with no separator keeps its full text with an
                    // empty tag.
                    if ("COBO".equals(currentCoinDW.getMain_symbol())){
                        int index = address.lastIndexOf("|");
                        if (index == -1) {
                            depositTag = "";
                        } else {
                            depositTag = address.substring(index + 1);
                            address = address.substring(0, index);
                        }
                    }else {
                        int index = address.lastIndexOf(":");
                        if (index == -1) {
                            depositTag = "";
                        } else {
                            depositTag = address.substring(index + 1);
                            address = address.substring(0, index);
                        }
                    }
                    // The QR bitmap is half the screen width in pixels.
                    Bitmap qrcode = QrCodeUtils.createQrCode(address, CommonUtils.getScreenWidth(activity) / 2);
                    ivCode.setImageBitmap(qrcode);
                    tvMainAddress.setText(address);
                }
                if (TextUtils.isEmpty(depositTag)) {
                    llTag.setVisibility(View.GONE);
                } else {
                    llTag.setVisibility(View.VISIBLE);
                    // The tag row's title and copy button use the chain's own tag name.
                    tvTabAddressTitle.setText(currentCoinDW.getDeposit_addr_tag() + " " + getString(R.string.account_020));
                    tvTag.setText(depositTag);
                    if (currentCoinDW != null)
                        tv_copyTag.setText(getString(R.string.common_014) + " " + currentCoinDW.getDeposit_addr_tag());
                }
            } else {
                ApiRegistry.errorHandler.showErrorMessage(depositEntity.getCode(), depositEntity.getMsg());
                tvMainAddress.setText("");
                ivCode.setImageBitmap(null);
                if (llTag.getVisibility() != View.GONE) {
                    llTag.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Nulling the field lets showLoading create a fresh dialog; calling this with no dialog open
     * does nothing.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 提示优先级：1.特定币种的提示  2.币链大于一时的选择提示
     */
    public void showChainTip(int listSize) {
        if ("IONC".equals(symbol)) {
            BottomDialogUtils.showContentDialog(activity, getString(R.string.funds_078));
        } else if ("FSN".equals(symbol)) {
            BottomDialogUtils.showContentDialog(activity, getString(R.string.deposit_fsnTip));
        } else if ("UNFI".equals(symbol)) {
            BottomDialogUtils.showContentDialog(activity, getString(R.string.fund_UNFITip));
        } else if (listSize > 1) {
            BottomDialogUtils.showContentDialog(activity, getString(R.string.funds_048));
        }
    }

    /**
     * Shows at most one dialog at a time, using the activity's fragment manager.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance("", true);
            loadingDialog.showDialog(activity.getFragmentManager());
        }
    }

    /**
     * Shared entry point for the first load and the retry button. Failure shows the retry text and
     * hides the content; success hides the retry text, shows the content, then rebuilds the chains
     * with code as the symbol.
     */
    public void loadDepositAddress(String code) {
        if(TextUtils.isEmpty(code) || !isAdded() || getContext() == null)
            return;
        loadCoinNdwMap(new ApiRegistry.ResponseListener<Map<String, int[]>>() {
            @Override
            public void onError(ResultError error) {
                if(tvClickAgain != null &&tvClickAgain.getVisibility()!=View.VISIBLE){
                    tvClickAgain.setVisibility(View.VISIBLE);
                }
                if(scrollView != null && scrollView.getVisibility()!= View.GONE){
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Map<String, int[]> listMap) {
                if(tvClickAgain != null && tvClickAgain.getVisibility() != View.GONE)
                    tvClickAgain.setVisibility(View.GONE);
                if(scrollView != null &&scrollView.getVisibility() != View.VISIBLE ){
                    scrollView.setVisibility(View.VISIBLE);
                }
                setupChains(code);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a CoinDepositActivity.
        activity = (CoinDepositActivity) context;
    }

    /**
     * Applies a deposit on/off value d to index 0 of the cached arrays; d == -1 is ignored. An
     * empty chain and coin update every entry. A chain with an empty coin updates every key of
     * that chain. A chain and coin update one key. A coin with an empty chain matches no branch
     * and changes nothing. The arrays are changed in place, so later map reads see the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinDWStatusEvent(CoinDWStatusEvent event) {
        CoinStatus status = gson.fromJson(event.getMsg(), CoinStatus.class);
        if (ndwMap == null || status.getResult() == null) {
            return;
        }
        CoinNDW ndw = status.getResult();
        if(ndw.getD() == -1)
            return;
        //修改币链状态
        boolean needRefresh = false;
        if (TextUtils.isEmpty(ndw.getN()) || TextUtils.isEmpty(ndw.getC())) {
            if (TextUtils.isEmpty(ndw.getN()) && TextUtils.isEmpty(ndw.getC())) {
                //所有币链
                Collection<int[]> itemArrays = ndwMap.values();
                for (int[] item : itemArrays) {
                    item[0] = ndw.getD();
                }
                needRefresh = true;
            } else if (TextUtils.isEmpty(ndw.getC()) && !TextUtils.isEmpty(ndw.getN())) {
                //所有币
                String chain = ndw.getN();
                Set<String> keys = ndwMap.keySet();
                for (String key : keys) {
                    // The prefix includes the separator, so chain "X" matches "X_=_Y" but not
                    // "XY_=_Z".
                    if (key.startsWith(chain + "_=_")) {
                        int[] item = ndwMap.get(key);
                        if (item != null) {
                            item[0] = ndw.getD();
                        }
                    }
                }
                if (coinDWList != null) {
                    for (VCoinDW coinDW : coinDWList) {
                        if (coinDW.getMain_symbol().equals(ndw.getN())) {
                            // Refreshes only when one of this page's chains is the affected chain.
                            needRefresh = true;
                            break;
                        }
                    }
                }
            }
        } else {
            // Looked up by getKey, the same key loadCoinNdwMap stores entries under.
            int[] items = ndwMap.get(ndw.getKey());
            if (items != null) {
                items[0] = ndw.getD();
            }

            // Refreshes only for the current coin on one of its listed chains.
            if (symbol.equals(ndw.getC())) {
                if (coinDWList != null) {
                    for (VCoinDW coinDW : coinDWList) {
                        if (coinDW.getMain_symbol().equals(ndw.getN())) {
                            needRefresh = true;
                            break;
                        }
                    }
                }
            }
        }
        if(needRefresh){
            refreshChainStatus();
        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinWeb3DStatusEvent(CoinWeb3DStatusEvent event) {
        CoinStatus status = gson.fromJson(event.getMsg(), CoinStatus.class);
        if (ndwMap == null || status.getResult() == null) {
            return;
        }
        CoinNDW ndw = status.getResult();
        if(ndw.getD() == -1)
            return;
        //修改币链状态
        boolean needRefresh = false;
        if (TextUtils.isEmpty(ndw.getN()) || TextUtils.isEmpty(ndw.getC())) {
            if (TextUtils.isEmpty(ndw.getN()) && TextUtils.isEmpty(ndw.getC())) {
                //所有币链
                Collection<int[]> itemArrays = ndwMap.values();
                for (int[] item : itemArrays) {
                    item[2] = ndw.getD();
                }
                needRefresh = true;
            } else if (TextUtils.isEmpty(ndw.getC()) && !TextUtils.isEmpty(ndw.getN())) {
                //所有币
                String chain = ndw.getN();
                Set<String> keys = ndwMap.keySet();
                for (String key : keys) {
                    if (key.startsWith(chain + "_=_")) {
                        int[] item = ndwMap.get(key);
                        if (item != null) {
                            item[2] = ndw.getD();
                        }
                    }
                }
                if (coinDWList != null) {
                    for (VCoinDW coinDW : coinDWList) {
                        if (coinDW.getMain_symbol().equals(ndw.getN())) {
                            needRefresh = true;
                            break;
                        }
                    }
                }
            }
        } else {
            int[] items = ndwMap.get(ndw.getKey());
            if (items != null) {
                items[2] = ndw.getD();
            }

            if (symbol.equals(ndw.getC())) {
                if (coinDWList != null) {
                    for (VCoinDW coinDW : coinDWList) {
                        if (coinDW.getMain_symbol().equals(ndw.getN())) {
                            needRefresh = true;
                            break;
                        }
                    }
                }
            }
        }
        if(needRefresh){
            refreshChainStatus();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page tracking only if a start was recorded and the page is shown to the user.
        if (pageTracked && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("coinDeposit");
            pageTracked = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume trusts isVisible(); later resumes trust the user-visible hint.
        if (hasResumed) {
            if (!pageTracked && getUserVisibleHint()) {
                pageTracked = true;
                AnalyticsTracker.onPageStart("coinDeposit");
            }

        } else {
            if (isVisible()) {
                pageTracked = true;
                AnalyticsTracker.onPageStart("coinDeposit");
            }
        }
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignored before the first resume; pageTracked keeps starts and ends from being sent
        // twice.
        if (hasResumed) {
            if (isVisibleToUser) {
                if (!pageTracked) {
                    pageTracked = true;
                    AnalyticsTracker.onPageStart("coinDeposit");
                }
            } else {
                if (pageTracked) {
                    AnalyticsTracker.onPageEnd("coinDeposit");
                    pageTracked = false;
                }
            }
        }
    }
}
