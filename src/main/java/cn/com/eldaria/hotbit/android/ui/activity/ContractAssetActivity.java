/*
 * Shows the user's contract asset balances as a list plus a BTC total and its fiat equivalent, fed
 * from the shared ContractCache and websocket traffic. At startup, an empty asset cache causes a
 * "casset.query" request with id 4005 to be sent. A later CSocket2Event of type 4005 then
 * subscribes to updates for every contract symbol. With a filled cache, the list is drawn and the
 * subscription sent at once. CMessage2Event type 3002 rebuilds the list and type 3007 only
 * recomputes the total. Each refresh first loads contract configs through ContractCache and works
 * inside that success callback; load errors are ignored.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.CAssetAdapter;
import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产页面
 *
 */
public class ContractAssetActivity extends BaseActivity {
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.tvBTCAsset)
    TextView tvBTCAsset;
    @BindView(R.id.tvPriceAsset)
    TextView tvPriceAsset;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in init; refreshAssetList checks it for null, so cache updates that arrive before
     * init do nothing.
     */
    private CAssetAdapter adapter;

    /**
     * Non-null only while a dialog from showLoading is showing.
     */
    private NewLoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_asset;
    }


    /**
     * Reused list: refreshAssetList clears and refills it on each call, then hands it to the
     * adapter.
     */
    private List<ContractAsset> contractAssets = new ArrayList<>();

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getString(R.string.contract_065), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvTransfer.setOnClickListener(v -> {
        });
        // This layout manager catches any exception thrown while laying out children and logs it
        // under the tag "hotbit", so a layout failure during a data change does not end the
        // activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("hotbit", "TransactionFragment中" + "sellAdapter" + "渲染报错了:" + e.getMessage());
                }
            }
        });
        adapter = new CAssetAdapter(this);
        recyclerView.setAdapter(adapter);
        // The empty_tips layout is shown while the adapter has no rows, for example before the
        // first asset query returns.
        adapter.setEmptyView(R.layout.empty_tips);
    }

    @Override
    protected void afterInit() {
        // With no cached assets, only the query is sent here; the subscription waits for the type
        // 4005 socket event handled in onContractSocketEvent.
        if (ContractCache.contractAssets == null) {
            WebSocketManager.getInstance().sendBean(new SocketBean("casset.query",
                    new JsonArray(), 4005));
        } else {
            refreshAssetList();
            subscribeAssets();
        }


    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Resetting to null makes a second dismiss a no-op.
            loadingDialog = null;
        }
    }

    public void showLoading() {
        // Creates a dialog with an empty message and shows it through the fragment manager;
        // dismissLoading closes it.
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("");
        loadingDialog.showDialog(getSupportFragmentManager());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onStop, both under the key
        // "contractAsset".
        AnalyticsTracker.onPageStart("contractAsset");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("contractAsset");
    }

    /**
     * Delivered on the main thread because both branches end up writing to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCMessage(CMessage2Event event) {
        int type = event.getType();
        if (type == 3002) {
            refreshAssetList();
        } else if (type == 3007) {
            refreshTotalAsset();
        }
    }

    private void refreshAssetList() {
        if (ContractCache.contractAssets != null && adapter != null) {
            ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                @Override
                public void onSuccess(List<ContractConfig> data) {
                    contractAssets.clear();
                    // Rows follow the order of the config list and include only symbols that have
                    // a cached asset; setPrec_asset returns the asset, so each row carries its
                    // contract's display precision.
                    for (ContractConfig config : data) {
                        if (ContractCache.contractAssets.containsKey(config.getContract_symbol())) {
                            ContractAsset asset = ContractCache.contractAssets.get(config.getContract_symbol()).setPrec_asset(config.getPrec_asset());
                            contractAssets.add(asset);
                        }
                    }
                    adapter.setData(contractAssets);
                    // The total is recomputed from the same cache right after the list so the
                    // header matches the rows.
                    refreshTotalAsset();
                }

                @Override
                public void onError(ResultError error) {

                }
            });
        }
    }

    /**
     * Adds the BTC balance to every other contract's balance converted at its last price over the
     * BTC last price. For example, BTC balance 0.5 at last price 40000 plus ETH balance 2 at last
     * 2000 gives 0.5 + 2*2000/40000 = 0.6 BTC, shown with a fiat value of 0.6*40000 = 24000.
     */
    private void refreshTotalAsset() {
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> data) {
                // The cache may not be loaded yet, so it is checked as in refreshAssetList.
                if (ContractCache.contractAssets == null) {
                    return;
                }
                ContractAsset btcAsset = ContractCache.contractAssets.get("BTC");
                // With no cached BTC asset there is no base balance, so the labels keep their
                // previous text.
                if (btcAsset == null) {
                    return;
                }
                ContractConfig btcConfig = null;
                double lastBtcPrice = 0;
                // The first config whose symbol is "BTC" supplies both the BTC price and the
                // display precision.
                for (ContractConfig con : data) {
                    if ("BTC".equals(con.getContract_symbol())) {
                        lastBtcPrice = Double.parseDouble(con.getLast());
                        btcConfig = con;
                        break;
                    }
                }
                // Without a BTC config no conversion is possible, so placeholders are shown, with
                // "$" when the exchange-rate preference is "USD" and "¥" for any other value.
                if (btcConfig == null) {
                    tvBTCAsset.setText("--");
                    if ("USD".equals(AppPrefs.getExchangeRate())) {
                        tvPriceAsset.setText("$--");
                    } else {
                        tvPriceAsset.setText("¥--");
                    }
                    return;
                }
                // A BTC price of zero or less shows a zero total and also keeps the division below
                // from dividing by zero.
                if (Double.compare(lastBtcPrice, 0) <= 0) {
                    tvBTCAsset.setText(CommonUtils.formatPlainNumber(0, btcConfig.getPrec_asset()) + " BTC");
                    tvPriceAsset.setText(MarketUtils.formatEquivalentEight(0));
                    return;
                }
                double totalBTC = Double.parseDouble(btcAsset.getTotal_balance());
                for (ContractConfig config : data) {
                    String pairSymbol = config.getContract_symbol();
                    if (pairSymbol.equals("BTC")) {
                        continue;
                    }
                    ContractAsset asset = ContractCache.contractAssets.get(pairSymbol);
                    if (asset != null) {
                        // Contracts whose last price is not above zero add nothing to the total.
                        if (Double.valueOf(config.getLast()).compareTo(Double.valueOf(0)) > 0) {
                            totalBTC += Double.parseDouble(asset.getTotal_balance())
                                    * Double.parseDouble(config.getLast()) / lastBtcPrice;
                        }
                    }
                }
                tvBTCAsset.setText(CommonUtils.formatPlainNumber(totalBTC, btcConfig.getPrec_asset()) + " BTC");
                tvPriceAsset.setText(MarketUtils.formatEquivalentEight(totalBTC * lastBtcPrice));
            }

            @Override
            public void onError(ResultError error) {

            }
        });

    }

    /**
     * Sends every configured contract symbol in one "casset.subscribe" message with id 4101.
     */
    private void subscribeAssets() {
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> data) {
                JsonArray volList = new JsonArray();
                for (ContractConfig pair : data) {
                    volList.add(pair.getContract_symbol());
                }
                WebSocketManager.getInstance().sendBean(new SocketBean("casset.subscribe", volList, 4101));
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    /**
     * EventBus delivers this on a background thread; the handler only starts the subscription,
     * which sends over the socket and writes to no view.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onContractSocketEvent(CSocket2Event event) {
        if (event.getType() == 4005) {
            subscribeAssets();
        }
    }
}
