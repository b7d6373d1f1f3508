/*
 * Shows one coin's wallet details: its balance (total, USDT equivalent, available, frozen),
 * deposit, withdrawal and exchange buttons, the coin's trading pairs and its financial products.
 * init reads the coin name from the "name" intent extra, lays out the buttons and draws the
 * balance. loadData uses that name for database and cache lookups and then calls
 * refreshMarketList. refreshMarketList rebuilds llContainer from asynchronous maintenance,
 * market-cache and product callbacks. Later EventBus events reuse the shared static caches in
 * MarketUtils and MarketCoinCache: they redraw the balance, rebind the tagged trade rows in place,
 * or close the screen.
 */
package cn.com.eldaria.hotbit.activity;

import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.PublicInfoUpdate;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.config.VCoinDW;
import cn.com.eldaria.hotbit.android.bean.event.AssetEyeEvent;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseDialog;
import cn.com.eldaria.hotbit.custom.PromptToYZDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易区详情
 */
@Deprecated
public class WalletInfo2Activity extends BaseActivity {

    /**
     * Set from the "name" intent extra in init and used as the key for every database, cache and
     * account lookup. init dereferences it at once, so the launching intent must supply that
     * extra.
     */
    private String coinName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTitleIcon)
    ImageView ivTitleIcon;
    @BindView(R.id.ivAssetShow)
    ImageView ivAssetShow;
    @BindView(R.id.tv_walletAssets)
    public TextView tvWalletAssets;//资产 币种
    @BindView(R.id.tv_usdt)
    public TextView tvIsHdieAssetUSDT;//资产 USDT
    @BindView(R.id.tv_Available)
    public TextView tvAvailable;//可用资产数量
    @BindView(R.id.tv_Frozen)
    public TextView tvFrozen;//冻结资产数量
    @BindView(R.id.tv_wallet1)
    TextView tvWallet1;//充币
    /**
     * Withdrawal button, which leads to CoinNavigator.startWithdrawal once the binding check in
     * onViewClicked passes.
     */
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    /**
     * Children in order: the pair title row, then either a maintenance notice, empty tips or trade
     * rows, then an optional product title and product rows. Trade rows carry the tag "tradeView_"
     * plus the pair name, which onMarketsUpdate uses to find them again.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Stays visible only for USDT and nUSD; init hides it for every other coin.
     */
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    /**
     * Holds 8 only until init replaces it with the coin's display precision from the database.
     * Every amount in updateAssetDisplay is formatted with it.
     */
    private int coinPrecision = 8;

    int bindFlag = 0;

    /**
     * The deposit button is disabled when the coin status forbids deposits. The withdrawal button
     * is disabled only when ordinary withdrawal is off and in-station withdrawal is also off.
     */
    @Override
    protected void loadData() {
        VCoinDW vCoinDW = DbHelper.getDBInstance().obtainCoinStatus(coinName);
        if (vCoinDW.getCan_deposit() == 0) {
            tvWallet1.setEnabled(false);
            tvWallet1.setBackgroundResource(R.drawable.common_shape_enable_false);
        }
        if (vCoinDW.getCan_withdraw() == 0) {
            // In-station withdrawal alone keeps the withdrawal button usable even when ordinary
            // withdrawal is 0.
            if (!DbHelper.getDBInstance().vCoinInstationWithdrawEnabled(coinName)) {
                tvWallet2.setEnabled(false);
                tvWallet2.setBackgroundResource(R.drawable.common_shape_enable_false);
            }
        }
        // Only a failure matters here: an error from the maintenance request disables both
        // buttons, whatever the coin status allowed. Success changes nothing. The null checks skip
        // views that are no longer bound.
        MarketUtils.loadMaintenanceStatus(new ApiRegistry.ResponseListener<MaintainNew>() {
            @Override
            public void onSuccess(MaintainNew s) {
            }

            @Override
            public void onError(ResultError error) {
                if (tvWallet1 != null && tvWallet1.isEnabled()) {
                    tvWallet1.setEnabled(false);
                    tvWallet1.setBackgroundResource(R.drawable.common_shape_enable_false);
                }
                if (tvWallet2 != null && tvWallet2.isEnabled()) {
                    tvWallet2.setEnabled(false);
                    tvWallet2.setBackgroundResource(R.drawable.common_shape_enable_false);
                }
            }
        });

        // Runs its own maintenance request, so the pair list does not depend on the outcome of the
        // request above.
        refreshMarketList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_info;
    }

    @Override
    protected void init() {


        coinName = getIntent().getStringExtra("name");

        // USDT keeps all three buttons. nUSD hides deposit and withdrawal and turns exchange into
        // a full-width, 40dp, zero-margin green button. Any other coin hides exchange.
        if (!coinName.equals("USDT")) {
            if (coinName.equals("nUSD")) {
                tvWallet1.setVisibility(View.GONE);
                tvWallet2.setVisibility(View.GONE);
                tvExchange.setBackground(ContextCompat.getDrawable(this, R.drawable.wallet_btn_bg_green));
                tvExchange.setTextColor(getResources().getColor(R.color.colorWhite));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        CommonUtils.dp2px(this, 40.0F));
                layoutParams.setMargins(0, 0, 0, 0);
                tvExchange.setLayoutParams(layoutParams);
            } else {
                tvExchange.setVisibility(View.GONE);
            }
        }

        tvTitle.setText(coinName);
        // The icon row is shown only when the coin is in the cache. Glide falls back to the
        // default symbol both while loading and on failure.
        SimpleCoin simpleCoin = cn.com.eldaria.hotbit.asset.summary.MarketCoinCache.getSimpleCoin2(coinName);
        if (simpleCoin != null) {
            ivTitleIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(simpleCoin.getIconAddress())
                    .placeholder(R.drawable.default_ic_symbol)
                    .error(R.drawable.default_ic_symbol)
                    .into(ivTitleIcon);
        }

        // Must come before updateAssetDisplay below so the first render already uses the coin's
        // own precision instead of 8.
        coinPrecision = DbHelper.getDBInstance().getCoinPrecShow(coinName);

        // Reads the same "isHideAsset" flag that the eye toggle writes and other screens follow
        // through AssetEyeEvent.
        boolean isHideAsset = AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false);
        updateAssetDisplay(isHideAsset);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only for request code 4660 with RESULT_OK. Results for 4104 from the
        // binding screens reach only the superclass.
        if (requestCode == 4660 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Returns at once if the container is not bound. Otherwise, after the title row, everything
     * else is added from callbacks, so rows appear only once the maintenance status arrives.
     */
    private void refreshMarketList() {

        if (llContainer == null) {
            return;
        }
        // Clearing first keeps repeated loadData calls from stacking duplicate rows. The title
        // row is always the first child.
        llContainer.removeAllViews();
        llContainer.addView(LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.view_trade_pair_title, null));

        // The callback argument serves only as a gate. The branch itself reads the cached value
        // from MarketUtils.getMaintainNew(), and nothing is added if that value is null or the
        // container is gone.
        MarketUtils.loadMaintenanceStatus(new ApiRegistry.ResponseListener<MaintainNew>() {
            @Override
            public void onSuccess(MaintainNew publicInfoUpdate) {
                if (null == publicInfoUpdate)
                    return;
                MaintainNew maintenances = MarketUtils.getMaintainNew();
                if (null == maintenances || null == llContainer)
                    return;
                // During spot maintenance a notice replaces the whole pair list. Its title and
                // text are filled in later by the config request, in Chinese for "zh-CN" and in
                // English for any other language. A missing message leaves the layout defaults.
                if (maintenances.isSpot()) {
                    View maintenanceView = LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.view_maintenance, null);
                    TextView tvMaintenanceContent = maintenanceView.findViewById(R.id.tvMaintenanceContent);
                    TextView tvMaintenanceTitle = maintenanceView.findViewById(R.id.tvMaintenanceTitle);
                    ApiRegistry.socketService.fetchMaintenanceConfig(false, new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
                        @Override
                        public void onSuccess(SysConfigBean.MaintenanceConfig maintenanceConfig) {
                            if (null == maintenanceConfig || null == tvMaintenanceContent || null == tvMaintenanceTitle)
                                return;
                            String language = AppPrefs.getLanguage();
                            if ("zh-CN".equals(language)) {
                                SysConfigBean.MaintenanceConfig.Message message = maintenanceConfig.getZh_CN();
                                if (null != message) {
                                    tvMaintenanceTitle.setText(message.getTitle());
                                    tvMaintenanceContent.setText(message.getMsg());
                                }
                            } else {
                                SysConfigBean.MaintenanceConfig.Message message = maintenanceConfig.getEn_US();
                                if (null != message) {
                                    tvMaintenanceTitle.setText(message.getTitle());
                                    tvMaintenanceContent.setText(message.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(ResultError error) {

                        }
                    });
                    // Added straight away, before the config request answers, so the notice takes
                    // its place right after the title row.
                    llContainer.addView(maintenanceView);
                } else {
                    MarketCoin marketCoinList = cn.com.eldaria.hotbit.asset.summary.MarketCoinCache.getMarketCoin(coinName);
                    if (marketCoinList != null) {
                        List<MarketsEntity> marketsEntities = new ArrayList<>(marketCoinList.getMap().values());
                        // Nulls go last. Names containing "/USDT" come first, then "/BTC", then
                        // "/ETH", then the rest. Within each group, names are in descending string
                        // order. Example: ABC/ETH, ABC/USDT, XYZ/BTC, ABC/BTC sort to ABC/USDT,
                        // XYZ/BTC, ABC/BTC, ABC/ETH. Matching is by substring, not by suffix.
                        Collections.sort(marketsEntities, (o1, o2) -> {
                            if (o1 == null || o2 == null) {
                                if (o1 == null && o2 == null) {
                                    return 0;
                                }
                                if (o1 == null) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            }
                            String name1 = o1.getName();
                            String name2 = o2.getName();
                            if (name1.contains("/USDT")) {
                                return name2.contains("/USDT") ? name2.compareTo(name1) : -1;
                            }
                            if (name2.contains("/USDT")) {
                                return 1;
                            }
                            if (name1.contains("/BTC")) {
                                return name2.contains("/BTC") ? name2.compareTo(name1) : -1;
                            }
                            if (name2.contains("/BTC")) {
                                return 1;
                            }
                            if (name1.contains("/ETH")) {
                                return name2.contains("/ETH") ? name2.compareTo(name1) : -1;
                            }
                            if (name2.contains("/ETH")) {
                                return 1;
                            }
                            return name2.compareTo(name1);
                        });
                        // A cached coin with no markets shows the same empty tips as a coin
                        // missing from the cache.
                        if (marketsEntities.isEmpty()) {
                            View emptyTipsView = LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.empty_tips, null);
                            emptyTipsView.setVisibility(View.VISIBLE);
                            llContainer.addView(emptyTipsView);
                        } else {
                            for (int i = 0; i < marketsEntities.size(); i++) {
                                MarketsEntity marketsEntity = marketsEntities.get(i);
                                // Nulls are sorted to the end, so skipping them leaves the order
                                // of the real pairs unchanged.
                                if (marketsEntity == null)
                                    continue;
                                addTradePairView(marketsEntity);
                            }
                        }
                    } else {
                        View emptyTipsView = LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.empty_tips, null);
                        emptyTipsView.setVisibility(View.VISIBLE);
                        llContainer.addView(emptyTipsView);
                    }
                }

                // Runs in both branches above, so products are still listed while spot trading is
                // in maintenance, unless investment is also in maintenance.
                if (!maintenances.isInvestment()) {
                    FinancialProductManager.getFinancialCoins(false, new ApiRegistry.ResponseListener<List<FinancialCoin>>() {
                        @Override
                        public void onSuccess(final List<FinancialCoin> financialCoins) {
                            // The rows are views, so adding them is posted to the UI thread
                            // whatever thread the listener runs on.
                            runOnUiThread(() -> {
                                addFinancialProducts(financialCoins);
                            });
                        }

                        @Override
                        public void onError(ResultError error) {

                        }

                        // Only the first entry whose coin equals coinName is used. sell_etime is
                        // in seconds and is multiplied by 1000 before it is compared with the
                        // clock. A value of 0 or less means no sale end, so the product is kept.
                        private void addFinancialProducts(List<FinancialCoin> financialCoins) {
                            if (llContainer != null) {
                                List<ProductBean> mTestProducts = new ArrayList<>();
                                for (FinancialCoin financialCoin : financialCoins) {
                                    String coin = financialCoin.getCoin();
                                    if (!coinName.equals(coin)) {
                                        continue;
                                    }
                                    for (ProductBean productBean : financialCoin.getProductList()) {
                                        long sell_etime = productBean.getSell_etime();
                                        if (sell_etime > 0) {
                                            if (sell_etime * 1000 < System.currentTimeMillis()) {
                                                continue;
                                            }
                                        }
                                        mTestProducts.add(productBean);
                                    }
                                    // Stops at the first matching coin, so any later entry for the
                                    // same coin is ignored.
                                    break;
                                }
                                // The product title is added only when at least one unexpired
                                // product remains.
                                if (!mTestProducts.isEmpty()) {
                                    View productTitle = LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.view_financial_product_title, null);
                                    llContainer.addView(productTitle);
                                    for (ProductBean productBean : mTestProducts) {
                                        addFinancialProductView(productBean);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });

        //置顶交易对的同时，添加理财产品信息
    }

    /**
     * Each product row shows the localized name (tapping it copies that name), the yield from
     * setYieldText, and a detail link. The row is dropped if the container is gone.
     */
    private void addFinancialProductView(ProductBean productBean) {
        View productRoot = LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.view_financial_product, null);
        TextView tvDeadlineType = productRoot.findViewById(R.id.tvDeadlineType);
        TextView tvYield = productRoot.findViewById(R.id.tvYield);
        TextView tvDetail = productRoot.findViewById(R.id.tvDetail);
        String language = AppPrefs.getLanguage();
        if ("zh-CN".equals(language)) {
            tvDeadlineType.setText(productBean.getName_cn());
            tvDeadlineType.setOnClickListener((v) -> {
                copyNameCn(productBean, v);
            });
        } else {
            tvDeadlineType.setText(productBean.getName_en());
            tvDeadlineType.setOnClickListener((v) -> {
                copyNameEn(productBean, v);
            });
        }
        // The yield date is chosen on the GMT+08 clock. Before 13:00 it uses the rate keyed two
        // days back; from 13:00 it uses the rate one day back. Example: at 10:00 on day D the key
        // is midnight of D-2, and at 15:00 it is midnight of D-1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        if (calendar.get(Calendar.HOUR_OF_DAY) < 13) {
            setYieldText(calendar, tvYield, productBean.getInterest_rates(), -2);
        } else {
            setYieldText(calendar, tvYield, productBean.getInterest_rates(), -1);
        }
        // Opens FPurchaseProductActivity and hands over the whole product under the "details"
        // extra.
        tvDetail.setOnClickListener((v) -> openProductDetail(productBean, v));
        if (llContainer != null) {
            llContainer.addView(productRoot);
        }
    }

    /**
     * The dialog's clicks are routed to onBindPromptClick with the same three flags, so each
     * button knows whether its method is already bound.
     */
    private void showBindPrompt(boolean isBindGoogle, boolean isBindTelephone, boolean isBindEmail) {
        BaseDialog dialog = PromptToYZDialog.newInstance(isBindGoogle, isBindTelephone, isBindEmail);
        dialog.show(getFragmentManager());
        dialog.setOnViewClickListener((view) -> onBindPromptClick(isBindGoogle, isBindTelephone, isBindEmail, view));
    }

    private void openProductDetail(ProductBean productBean, View v) {
        Intent intent = new Intent(WalletInfo2Activity.this, FPurchaseProductActivity.class);
        intent.putExtra("details", productBean);
        startActivity(intent);
    }

    /**
     * The tag and click handler are set first. A name that does not split on "/" into exactly two
     * parts returns before the row is added, so it never appears. Example: "ABC/USDT" shows "ABC"
     * and "/USDT".
     */
    private void addTradePairView(MarketsEntity marketsEntity) {
        View tradeView = LayoutInflater.from(WalletInfo2Activity.this).inflate(R.layout.view_trade_pair, null);
        tradeView.setTag("tradeView_" + marketsEntity.getName());
        tradeView.setOnClickListener((v) -> postMarketSelection(marketsEntity, v));
        String tradePairName = marketsEntity.getName();
        String[] names = tradePairName.split("/");
        if (names.length != 2) {
            return;
        }
        TextView tvTitle1 = tradeView.findViewById(R.id.tv_title1);
        tvTitle1.setText(names[0]);
        TextView tvTitle2 = tradeView.findViewById(R.id.tv_title2);
        tvTitle2.setText("/" + names[1]);
        bindTradePairRow(marketsEntity, tradeView);
        if (llContainer != null) {
            llContainer.addView(tradeView);
        }
    }

    /**
     * Copies the Chinese product name to the clipboard; it is used as the name click handler when
     * the language is "zh-CN".
     */
    private static void copyNameCn(ProductBean productBean, View v) {
        CommonUtils.copyToClipboard(v.getContext(), productBean.getName_cn());
    }

    private static void copyNameEn(ProductBean productBean, View v) {
        CommonUtils.copyToClipboard(v.getContext(), productBean.getName_en());
    }

    /**
     * A button starts its binding screen only if that method is not yet bound; a bound method's
     * button does nothing. SMS and email share VerifyBindActivity with bindType 1 and 2, and all
     * three use request code 4104.
     */
    private void onBindPromptClick(boolean isBindGoogle, boolean isBindTelephone, boolean isBindEmail, View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_goGoogle:
                if (!isBindGoogle) {
                    Intent intent = new Intent(WalletInfo2Activity.this, VerifyBindGoogleActivity.class);
                    startActivityForResult(intent, 4104);
                }
                break;
            case R.id.tv_goSMS:
                if (!isBindTelephone) {
                    Intent intent = new Intent(WalletInfo2Activity.this, VerifyBindActivity.class);
                    intent.putExtra("bindType", 1);
                    startActivityForResult(intent, 4104);
                }
                break;
            case R.id.tv_goEmail:
                if (!isBindEmail) {
                    Intent intent = new Intent(WalletInfo2Activity.this, VerifyBindActivity.class);
                    intent.putExtra("bindType", 2);
                    startActivityForResult(intent, 4104);
                }
                break;
            default:

                break;
        }
    }

    @OnClick({R.id.ibLeft, R.id.ivAssetShow, R.id.tv_wallet1, R.id.tv_wallet2, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                onBackPressed();
                break;
            // Selected means hidden. The toggle flips the display, stores the new state under
            // "isHideAsset", and posts AssetEyeEvent so other screens follow.
            case R.id.ivAssetShow:
                boolean isSelected = ivAssetShow.isSelected();
                updateAssetDisplay(!isSelected);
                AppPrefs.getSharedInstance().putBoolean2("isHideAsset", !isSelected);
                EventBus.getDefault().post(new AssetEyeEvent(!isSelected));
                break;
            case R.id.tv_wallet1:
                // 至少绑定两种验证方式才可继续，否则提示前往绑定
                boolean isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);
                boolean isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false);
                boolean isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);

                // Counts the bound methods. Example: Google plus email gives 2 and continues;
                // telephone alone gives 1 and shows the prompt instead.
                int bind = (isBindGoogle ? 1 : 0) + (isBindTelephone ? 1 : 0) + (isBindEmail ? 1 : 0);
                if (bind < 2) {
                    showBindPrompt(isBindGoogle, isBindTelephone, isBindEmail);
                    return;
                }
                cn.com.eldaria.hotbit.util.CoinNavigator.startDeposit(WalletInfo2Activity.this, coinName);
                break;
            case R.id.tv_wallet2:
                // 至少绑定两种验证方式才可继续，否则提示前往绑定
                isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);
                isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false);
                isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);

                bind = (isBindGoogle ? 1 : 0) + (isBindTelephone ? 1 : 0) + (isBindEmail ? 1 : 0);
                if (bind < 2) {
                    showBindPrompt(isBindGoogle, isBindTelephone, isBindEmail);
                    return;
                }
                cn.com.eldaria.hotbit.util.CoinNavigator.startWithdrawal(WalletInfo2Activity.this, coinName);
                break;
            case R.id.tv_exchange:
                // This button is visible only for USDT and nUSD, so type is 1 for nUSD and 0 for
                // USDT.
                boolean b = coinName.equals("nUSD");
                Intent mIntent = new Intent(WalletInfo2Activity.this, ExchangeAssetsActivity.class);
                mIntent.putExtra("type", b ? 1 : 0);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Posts a MessageEvent of type 3 carrying the pair name, for other subscribers to act on. The
     * view is not used.
     */
    private static void postMarketSelection(MarketsEntity marketsEntity, View v) {
        EventBus.getDefault().post(new MessageEvent(3, marketsEntity.getName()));
    }

    /**
     * Four outcomes. Hidden shows "******". If the accounts map is not loaded, every field shows
     * "--". If the coin has no account, it shows zeros, with the USDT line at six decimals.
     * Otherwise the total is available plus freeze, and each amount is formatted at coinPrecision.
     */
    private void updateAssetDisplay(boolean isHideAsset) {
        ivAssetShow.setSelected(isHideAsset);
        if (isHideAsset) {
            tvWalletAssets.setText("******");
            tvIsHdieAssetUSDT.setText("******");
            tvAvailable.setText("******");
            tvFrozen.setText("******");
        } else {
            Map<String, UserAccountsListEntity.DataEntity> dataEntityMap = MarketUtils.accountsBySymbol;
            if (dataEntityMap == null) {
                tvWalletAssets.setText("--");
                tvIsHdieAssetUSDT.setText("--");
                tvAvailable.setText("--");
                tvFrozen.setText("--");
            } else {
                UserAccountsListEntity.DataEntity dataEntity = dataEntityMap.get(coinName);
                if (dataEntity == null) {//该币没有资产时
                    tvWalletAssets.setText("0");
                    tvIsHdieAssetUSDT.setText(CommonUtils.formatFixedNumber(0.0, 6));
                    tvAvailable.setText("0");
                    tvFrozen.setText("0");
                } else {
                    String total = cn.com.eldaria.hotbit.util.DecimalUtils.add3(dataEntity.getAvailable(), dataEntity.getFreeze()).toPlainString();
                    String totalString = DataFormatUtil.formatGroupedFloor(total, coinPrecision);
                    tvWalletAssets.setText(totalString);
                    tvIsHdieAssetUSDT.setText(MarketUtils.formatEquivalentTwo(dataEntity.getSumUSDT()));
                    tvAvailable.setText(DataFormatUtil.formatGroupedFloor(dataEntity.getAvailable(), coinPrecision));
                    tvFrozen.setText(DataFormatUtil.formatGroupedFloor(dataEntity.getFreeze(), coinPrecision));
                }
            }
        }
        // Applies after every branch, including the hidden one, so USD never shows a USDT line.
        if ("USD".equals(coinName)) {//如果是美元资产不显示
            tvIsHdieAssetUSDT.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMarket(MessageEvent messageEvent) {
        // Only type 21 closes the screen; other MessageEvent types are ignored here.
        if (messageEvent.getType() == 21) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketsUpdate(MarketsUpdateEvent marketsUpdateEvent) {
        if (MarketUtils.accountsBySymbol != null && ivAssetShow != null) {
            boolean interceptUsdtCalculate = ivAssetShow.isSelected();
            if (!interceptUsdtCalculate) {
                UserAccountsListEntity.DataEntity dataEntity = MarketUtils.accountsBySymbol.get(coinName);
                if (dataEntity != null) {
                    double eveUsdtPrice = cn.com.eldaria.hotbit.asset.summary.MarketCoinCache.getUsdPrice(coinName);
                    double curentUsdt = eveUsdtPrice * Double.parseDouble(cn.com.eldaria.hotbit.util.DecimalUtils.addFormatted(dataEntity.getAvailable(), dataEntity.getFreeze()));
                    dataEntity.setSumUSDT(curentUsdt);
                    tvIsHdieAssetUSDT.setText(MarketUtils.formatEquivalentTwo(dataEntity.getSumUSDT()));
                }
            }
        }
        // Rows are rebound only when the maintenance status is known and spot is not in
        // maintenance; during maintenance the container holds the notice, not trade rows.
        MaintainNew maintenances = MarketUtils.getMaintainNew();
        if (maintenances == null || llContainer == null || maintenances.isSpot()) {
            return;
        }
        MarketCoin marketCoin = cn.com.eldaria.hotbit.asset.summary.MarketCoinCache.coinCache.get(coinName);
        if ((marketCoin != null && !marketCoin.getMap().isEmpty())) {
            marketCoin.getMap();
            for (int i = 0; i < llContainer.getChildCount(); i++) {
                View childAt = llContainer.getChildAt(i);
                Object tag = childAt.getTag();
                if (tag != null && tag.toString().startsWith("tradeView_")) {
                    // The tag "tradeView_ABC/USDT" becomes the key "ABCUSDT" for marketsByName.
                    // Rows whose key is not found keep their old values.
                    String marketEventName = tag.toString().replace("tradeView_", "").replace("/", "");
                    MarketsEntity eventMarketsEntity = MarketUtils.marketsByName.get(marketEventName);
                    if (eventMarketsEntity != null) {
                        bindTradePairRow(eventMarketsEntity, childAt);
                    }
                }
            }
        }
    }

    /**
     * Shared by addTradePairView and onMarketsUpdate, so first binds and live updates format rows
     * the same way. A change of zero or more gets a "+" and the up background; anything else gets
     * the down background, with two decimals in both cases.
     */
    private void bindTradePairRow(MarketsEntity marketsEntity, View tradeView) {
        TextView tvZf = tradeView.findViewById(R.id.tv_zf);
        if (!TextUtils.isEmpty(marketsEntity.getZf()) && Double.compare(Double.parseDouble(marketsEntity.getZf()), 0) >= 0) {
            tvZf.setText("+" + CommonUtils.formatFixedNumber(Double.parseDouble(marketsEntity.getZf()), 2) + "%");
            tvZf.setBackgroundResource(R.drawable.rate_shape_up_bg);
        } else {
            tvZf.setText(CommonUtils.formatFixedNumber(Double.parseDouble(marketsEntity.getZf()), 2) + "%");
            tvZf.setBackgroundResource(R.drawable.rate_shape_down_bg);
        }
        // A last price of zero means no trading data, so volume and last price show "--" instead
        // of numbers.
        if (Double.compare(Double.parseDouble(marketsEntity.getLast()), 0) == 0) {
            TextView tv_vol = tradeView.findViewById(R.id.tv_vol);
            tv_vol.setText("--");
            TextView tv_last = tradeView.findViewById(R.id.tv_last);
            tv_last.setText("--");
        } else {
            TextView tv_vol = tradeView.findViewById(R.id.tv_vol);
            tv_vol.setText("Vol:" + MarketUtils.formatVolumeByType(false, coinName,
                    Double.parseDouble(marketsEntity.getVolume())));
            TextView tv_last = tradeView.findViewById(R.id.tv_last);
            tv_last.setText(marketsEntity.getLast());
        }
        TextView tv_text = tradeView.findViewById(R.id.tv_text);
        if (Double.compare(Double.parseDouble(marketsEntity.getLast()), 0) == 0) {
            tv_text.setText("--");
        } else {
            // -1 marks that no price could be computed: it stays -1 when getPriceInUsdt throws,
            // and that case shows "--".
            double rate = -1;
            try {
                rate = MarketUtils.getPriceInUsdt(marketsEntity);
            } catch (Exception e) {
                LogUtils.logError("SymbolsPageRVAdapter.java======解析数据出错");
            }
            if (rate == -1) {
                tv_text.setText("--");
            } else {
                tv_text.setText(MarketUtils.formatFiatEightDecimals(rate, true));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent msgEvent) {
        // Type 141 redraws the balance with the stored hide setting, so the masked state is kept.
        if (msgEvent.getType() == 141) {
            boolean isHideAsset = AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false);
            updateAssetDisplay(isHideAsset);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the "coinTradeDetail" page that onResume starts, so every visible period is counted
        // once.
        AnalyticsTracker.onPageEnd("coinTradeDetail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("coinTradeDetail");
    }

    /**
     * Changes the passed calendar: it moves by dateModIndex days and is reset to midnight in the
     * calendar's GMT+08 zone. set does not clear the milliseconds, but dividing by 1000 discards
     * them. The resulting epoch seconds, as a string, are the map key.
     */
    private void setYieldText(Calendar calendar, TextView tvYield, Map<String, ProductBean.InterestRates> interestRates, int dateModIndex) {
        calendar.add(Calendar.DAY_OF_YEAR, dateModIndex);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        ProductBean.InterestRates rates = interestRates.get(String.valueOf(calendar.getTimeInMillis() / 1000));
        if (rates != null) {
            // The rate is multiplied by 100 and given two decimals. Example: "0.0523" shows
            // "5.23%". A date with no entry shows "--%".
            tvYield.setText(DataFormatUtil.formatFloor(cn.com.eldaria.hotbit.util.DecimalUtils.multiply3(rates.getRateString(), "100"), 2) + "%");
        } else {
            tvYield.setText("--%");
        }
    }
}
