/*
 * Shows withdrawal for one coin: a header with the coin's name, icon and balance figures, and a
 * two-tab pager holding CoinWithdrawalFragment and CoinWithdrawalInternalFragment. init reads the
 * symbol from the intent and either builds the pager at once or after a coin config sync through
 * OkHttpUtil. afterInit, which also re-runs when a coin is picked, refreshes the header and
 * balances, and the pick result is passed on to both pages. The activity also caches data for its
 * pages: withdrawal addresses grouped by key and the withdraw KYC status, each loaded once and
 * handed to callbacks. EventBus events rebuild the pager, redraw balances or close the screen
 * during maintenance.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.RechargeAndWithdrawalHistoryActivity;
import cn.com.eldaria.hotbit.activity.TransferAsset2Activity;
import cn.com.eldaria.hotbit.android.bean.KYCStatus;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent;
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.fragment.CoinWithdrawalFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.CoinWithdrawalInternalFragment;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinWithdrawalActivity extends BaseActivity {

    /**
     * Request code for the coin picker; onActivityResult acts only on this code together with
     * RESULT_OK and non-null data.
     */
    public static final int REQUEST_CODE_SELECT_COIN = 0x1234;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ibRight)
    ImageButton ibRight;
    @BindView(R.id.tvTitle)
    TextView toolbarTitle;

    @BindView(R.id.ivIconLogo)
    ImageView ivIconLogo;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.tvAvailable)
    TextView tvAvailable;
    @BindView(R.id.tvFreeze)
    TextView tvFreeze;
    @BindView(R.id.tvSelectWalletType)
    TextView tvSelectWalletType;

    /**
     * Current coin: set from the "symbol" intent extra and replaced by the picker result. The
     * header, the balance lookup and newly built pages all read it.
     */
    private String coinSymbol;
    /**
     * Chooses the balance source and label: 1 means MarketUtils.accountsBySymbol with the spot
     * label, 0 means MarketUtils.marginAccounts with the funding label. Any other value leaves the
     * label unset and shows balances as "--".
     */
    private int walletType = 0;
    private LoadingDialog loadingDialog;
    private List<BaseFragment> fragments;
    /**
     * Null until the first successful address load, which lets callers tell "not loaded" apart
     * from "loaded but no entry for this key".
     */
    private Map<String, ArrayList<WithdrawalAddress>> withdrawalAddressMap;
    /**
     * Cached withdraw KYC status; null makes the next getKycStatus call fetch it.
     */
    private KYCStatus kycStatus;
    @BindView(R.id.view_guide_one)
    public View view_guide_one;
    @BindView(R.id.view_guide_start)
    public View view_guide_start;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_withdrawal;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the extra is absent, leaving coinSymbol null until a
        // coin is picked.
        coinSymbol = getIntent().getStringExtra("symbol");
        toolbarTitle.setText(R.string.funds_018);
        ibRight.setImageResource(R.drawable.coin_operate_record);
        // With walletType still at its initial 0, the funding label is the one shown.
        if (walletType == 1) {
            tvSelectWalletType.setText(R.string.wallet_select_spot);
        } else if (walletType == 0) {
            tvSelectWalletType.setText(R.string.wallet_select_funding);
        }

        // The pager is built here or after the sync callback; setupViewPager's flag stops a later
        // socket event from building it again.
        checkConfigVersion();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty symbol leaves the current coin and the pages untouched.
        if (requestCode == REQUEST_CODE_SELECT_COIN && resultCode== Activity.RESULT_OK && data!=null) {
            String symbol = data.getStringExtra("symbol");
            if (!TextUtils.isEmpty(symbol)) {
                coinSymbol = symbol;
                // Header, asset fetch and balances are refreshed for the new coin before the pages
                // get the same result.
                afterInit();
                if (fragments != null) {
                    // Pages are called directly rather than through the fragment manager, so each
                    // receives exactly this request code and data.
                    for (BaseFragment entry : fragments) {
                        entry.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }
    }

    @Override
    protected void afterInit() {
        updateCoinHeader();
        // The figures drawn next come from whatever the MarketUtils maps hold now; onAssetEvent
        // redraws them on type 151.
        ApiRegistry.socketRequester.fetchAssets(false);
        updateBalances();
    }

    private void updateBalances() {
        Map<String, UserAccountsListEntity.DataEntity> assetMap = null;
        if (walletType == 1) {
            assetMap = MarketUtils.accountsBySymbol;
        } else if (walletType == 0) {
            assetMap = MarketUtils.marginAccounts;
        }
        // A missing map shows "--", while a map without this coin shows "0", so the two cases look
        // different.
        if (assetMap==null) {
            tvSum.setText("--");
            tvAvailable.setText("--");
            tvFreeze.setText("--");
        } else {
            UserAccountsListEntity.DataEntity asset = assetMap.get(coinSymbol);
            if (asset==null) {
                tvSum.setText("0");
                tvAvailable.setText("0");
                tvFreeze.setText("0");
            } else {
                // The total combines available and frozen amounts through DecimalUtils.add3.
                BigDecimal sumReal = DecimalUtils.add3(asset.getAvailable(), asset.getFreeze());
                // prec_show 0 uses the formatter's default precision; any other value is passed as
                // the digit count for all three figures.
                if (asset.getPrec_show()==0) {
                    tvSum.setText(DataFormatUtil.formatGroupedFloor(sumReal));
                    tvAvailable.setText(DataFormatUtil.formatGroupedFloor(asset.getAvailable()));
                    tvFreeze.setText(DataFormatUtil.formatGroupedFloor(asset.getFreeze()));
                } else {
                    tvSum.setText(DataFormatUtil.formatGroupedFloor(sumReal,asset.getPrec_show()));
                    tvAvailable.setText(DataFormatUtil.formatGroupedFloor(asset.getAvailable(),asset.getPrec_show()));
                    tvFreeze.setText(DataFormatUtil.formatGroupedFloor(asset.getFreeze(),asset.getPrec_show()));
                }
            }
        }
    }

    /**
     * Set once the adapter is attached. setupViewPager can be reached from the sync callbacks, the
     * no-sync path and socket event type 29, and this flag lets only the first build.
     */
    private boolean tabsInitialized = false;
    /**
     * 币种请求结束后确保查询币种配置
     */
    private void checkConfigVersion() {
        SharedPreferences versionSp = AppPrefs.getVersionPrefs();
        long versionSyncCoin = versionSp.getLong("versionWithdrawCoin", -1L);
        long versionConfigCoin = versionSp.getLong("versionConfigCoin", -1L);
        // A sync runs only when the stored withdraw-coin version is below the config version. Both
        // default to -1, so with neither key stored the check is -1 < -1, false, and the pager is
        // built directly.
        if (versionSyncCoin < versionConfigCoin) {
            showLoadingDialog();
            OkHttpUtil.syncVCoinDw(new ApiRegistry.ResponseListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // The listener may be called off the UI thread, so the pager is built through
                    // runOnUiThread.
                    runOnUiThread(() -> setupViewPager());
                }

                // On error the pager is still built on the UI thread, as on success.
                @Override
                public void onError(ResultError error) {
                    runOnUiThread(() -> setupViewPager());
                }
            });
        } else {
            setupViewPager();
        }
    }

    private void setupViewPager() {
        // If viewPager is null the flag stays false, so a later call can still build.
        if (!tabsInitialized && viewPager != null) {
            tabsInitialized = true;
            // getCount uses titles.length while getItem indexes fragments, so both must keep the
            // same size, two here.
            final String[] titles = {getResources().getString(R.string.funds_018), getString(R.string.withdraw_001)};
            fragments = new ArrayList<>(2);
            // Pages receive the coin current at build time; a later pick reaches them only through
            // the forwarding in onActivityResult.
            fragments.add(CoinWithdrawalFragment.newInstance(this.coinSymbol));
            fragments.add(CoinWithdrawalInternalFragment.newInstance(this.coinSymbol));
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles[position];
                }
            });
            // A limit of 2 keeps both pages alive across tab switches, so both stay reachable for
            // forwarded results.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);

        }
    }

    /**
     * Sends the cached entry for symbol through onNext2, which may be null when the map has no
     * such key. If no load has succeeded the map is null and onError2 receives null rather than an
     * error object.
     */
    private void deliverWithdrawalAddresses(ResultSubscriber.Callback2 listener, String symbol) {
        if (withdrawalAddressMap != null) {
            if (listener != null) {
                listener.onNext2(withdrawalAddressMap.get(symbol));
            }
        } else {
            if (listener != null) {
                listener.onError2(null);
            }
        }
    }

    private void deliverAddressesOnUiThread(ResultSubscriber.Callback2 listener, String symbol) {
        // Moves delivery to the UI thread, since loadWithdrawalAddresses runs its completion on
        // whatever thread the API callback uses.
        runOnUiThread(() -> deliverWithdrawalAddresses(listener, symbol));
    }

    private void updateCoinHeader() {
        tvSymbol.setText(coinSymbol);
        // With a cached coin, the default drawable serves as both placeholder and error image;
        // without one, the name is cleared and the default icon is loaded directly.
        SimpleCoin coin = MarketCoinCache.getSimpleCoin2(coinSymbol);
        if (coin != null) {
            tvName.setText(coin.getName());
            Glide.with(this)
                    .load(ApiConfig.resolveImageUrl(coin.getIconAddress()))
                    .error(R.drawable.default_ic_symbol)
                    .placeholder(R.drawable.default_ic_symbol)
                    .into(ivIconLogo);
        } else {
            tvName.setText("");
            Glide.with(this).load(R.drawable.default_ic_symbol).into(ivIconLogo);
        }
    }

    @Override
    protected void onDestroy() {
        this.fragments = null;
        super.onDestroy();
    }

    @OnClick({R.id.ibRight, R.id.ibLeft, R.id.tvTransfer, R.id.clSelectCoinContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibRight: {
                startActivity(new Intent(this, RechargeAndWithdrawalHistoryActivity.class).putExtra("type", 3));
                break;
            }
            case R.id.ibLeft: {
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                CommonUtils.hideKeyboard(view);
                onBackPressed();
                break;
            }
            case R.id.tvTransfer: {
                // Opens a transfer from the spot account to the funding account, preselecting the
                // current coin.
                startActivity(new Intent(this, TransferAsset2Activity.class)
                        .putExtra("fromAccount", TransferAsset2Activity.ACCOUNT_SPOT)
                        .putExtra("toAccount", TransferAsset2Activity.ACCOUNT_FUNDING)
                        .putExtra("selectSymbol", coinSymbol));
                break;
            }
            case R.id.clSelectCoinContainer: {
                // The picker's choice comes back through onActivityResult with
                // REQUEST_CODE_SELECT_COIN.
                startActivityForResult(new Intent(this, SearchCoin2Activity.class)
                                .putExtra("type",1)
                        ,
                        REQUEST_CODE_SELECT_COIN);
                break;
            }
        }
    }

    public void dismissLoadingDialog() {
        // Nulling the reference lets showLoadingDialog create a fresh dialog later; with no dialog
        // showing, this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    public void getWithdrawalAddresses(final String symbol, ResultSubscriber.Callback2<ArrayList<WithdrawalAddress>> listener) {
        // The first caller triggers a network load and is answered on the UI thread; once the map
        // exists, callers are answered at once on the calling thread.
        if (withdrawalAddressMap == null) {
            loadWithdrawalAddresses(() -> deliverAddressesOnUiThread(listener, symbol));
        } else {
            if (listener != null) {
                listener.onNext2(withdrawalAddressMap.get(symbol));
            }
        }
    }

    public void getKycStatus(boolean forced, final ResultSubscriber.Callback2<KYCStatus> listener) {
        // forced skips the cache. Only the "withdraw" entry of the returned map is kept. A null
        // map calls neither callback, and a missing entry caches null, so the next call fetches
        // again.
        if (kycStatus == null || forced) {
            ApiRegistry.apiService.fetchKycStatus("withdraw", new ResultSubscriber.Callback2<Map<String, KYCStatus>>() {
                @Override
                public void onError2(ResultError error) {
                    if (listener != null) {
                        // Errors pass straight through and leave any cached status as it was.
                        listener.onError2(error);
                    }
                }

                @Override
                public void onNext2(Map<String, KYCStatus> stringKycStatusMap) {
                    if (stringKycStatusMap != null) {
                        kycStatus = stringKycStatusMap.get("withdraw");
                        if (listener != null) {
                            listener.onNext2(kycStatus);
                        }
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onNext2(kycStatus);
            }
        }
    }


    public void loadWithdrawalAddresses(final Runnable onComplete) {
        ApiRegistry.apiService.fetchWithdrawalAddresses(new ResultSubscriber.Callback2<List<WithdrawalAddress>>() {
            @Override
            public void onError2(ResultError error) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onNext2(List<WithdrawalAddress> data) {
                // A reload clears and reuses the same map instead of replacing it.
                if (withdrawalAddressMap == null) {
                    withdrawalAddressMap = new HashMap<>();
                } else {
                    withdrawalAddressMap.clear();
                }
                if (data != null) {
                    // Example: two entries of another type on chain X plus one type-2 entry give
                    // {X: [a, b], "--": [c]}, with each list in response order.
                    for (WithdrawalAddress address : data) {
                        if (address.getType() == 2) {
                            // type 2 addresses are grouped under the "--" key instead of a chain name
                            if (withdrawalAddressMap.containsKey("--")) {
                                withdrawalAddressMap.get("--").add(address);
                            } else {
                                ArrayList<WithdrawalAddress> addressList = new ArrayList<>();
                                addressList.add(address);
                                withdrawalAddressMap.put("--", addressList);
                            }
                        } else {
                            // A null chain becomes the HashMap's null key and is grouped like any
                            // other.
                            if (withdrawalAddressMap.containsKey(address.getChain())) {
                                withdrawalAddressMap.get(address.getChain()).add(address);
                            } else {
                                ArrayList<WithdrawalAddress> addressList = new ArrayList<>();
                                addressList.add(address);
                                withdrawalAddressMap.put(address.getChain(), addressList);
                            }
                        }
                    }
                }
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }

    public void showLoadingDialog() {
        // Only one dialog exists at a time; calls while one is held do nothing. It is shown
        // through the platform fragment manager.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance("", true);
            loadingDialog.showDialog(getFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(MessageEvent event) {
        // Type 29 is another path to build the pager; the guard in setupViewPager makes repeats
        // harmless.
        if (event.getType() == 29) {
            setupViewPager();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetEvent(AssetEvent msgEvent) {
        // Only type 151 redraws the balance figures; other asset events are ignored.
        if (msgEvent.getType() == 151) {
            updateBalances();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintenanceEvent(Maintenance2Event event) {
        switch (event.getType()) {
            // Type 0 has no break and falls into type 8, so both close the screen with RESULT_OK
            // when isMaintenance is true.
            case 0: {
            }
            case 8: {
                if (event.isMaintenance()) {
                    ToastUtils.showRes(R.string.common_019);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            }
            case -1: {
                // Type -1 asks for the current maintenance state and closes only if withdrawal is
                // flagged; on error the screen stays open.
                MarketUtils.loadMaintenanceStatus(new ApiRegistry.ResponseListener<MaintainNew>() {
                    @Override
                    public void onSuccess(MaintainNew data) {
                        if (data != null && data.isWithdraw()) {
                            ToastUtils.showRes(R.string.common_019);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(ResultError error) {

                    }
                });
                break;
            }
        }
    }

    /**
     * Returns the same value that picks the balance map and label.
     */
    public int getWalletType() {
        return walletType;
    }
}
