/*
 * Moves a chosen coin between a fixed account (labelled with Investment_055) and a switchable
 * account held in accountType, in the direction held by isFromSpot. init reads the starting
 * account, source and symbol from the intent, and loadData fills the balance caches that live as
 * static fields on MarketUtils and ContractCache. The refresh methods redraw available balances
 * from those shared caches and send a query or show a "--" placeholder when a cache is null;
 * socket and EventBus events call them again. Confirm checks the amount against a config-driven
 * precision and the cached balance, then submits through ApiRegistry services with a loading
 * dialog open until the callback answers.
 */
package cn.com.eldaria.hotbit.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.event.TransferEvent;
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.bean.game.GameCoinConfig;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.custom.CommonChooseTypeDialog;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-screen state (symbol, direction, switchable account, matched contract config) sits in fields
 * here, while balances are read straight from the static caches on MarketUtils and ContractCache;
 * most methods fall back to a fetch or a "--" placeholder when one of those caches is null.
 */
@Deprecated
public class TransferAssetActivity extends BaseActivity {

    /**
     * Intent extra keys read once in init: the starting account type, the starting coin symbol,
     * and the caller's source code, which only tvGoFinancial consults.
     */
    public static final String EXTRA_SELECT_ACCOUNT = "selectAccount";
    public static final String EXTRA_SELECT_SYMBOL = "selectSymbol";
    public static final String EXTRA_SOURCE = "source";

    /**
     * Account type codes kept in accountType and accepted through EXTRA_SELECT_ACCOUNT; init names
     * only TYPE_1 and TYPE_4, and the TYPE_3 branches run when the intent supplies that type.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    //合约账户
    public static final int TYPE_3 = 3;
    //资金账户
    public static final int TYPE_4 = 4;

    /**
     * Source codes read from EXTRA_SOURCE; SOURCE_1 is the default and only SOURCE_2 changes
     * behaviour, by suppressing the TransferEvent posted from tvGoFinancial.
     */
    public static final int SOURCE_1 = 1;
    public static final int SOURCE_2 = 2;
    public static final int SOURCE_3 = 3;
    public static final int SOURCE_4 = 4;
    public static final int SOURCE_5 = 5;

    /**
     * Fallback used by setSymbol for a null or empty symbol, so currentSymbol is never empty once
     * setSymbol has run.
     */
    private final String defaultSymbol = "BTC";

    /**
     * Display labels keyed by account type; its size decides whether the account picker opens and
     * whether the direction arrows show, and showAccountPicker reads the TYPE_4 and TYPE_1 keys.
     */
    private Map<Integer, String> accountNames = new HashMap<>(3);

    /**
     * Views bound by ButterKnife; tvFromAccount and tvToAccount hold the account labels,
     * tvFromAccountAvailable and tvToAccountAvailable their balances, and tvAvailable the
     * transferable balance of the current source.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibRight)
    ImageButton ibRight;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tvFromAccount)
    TextView tvFromAccount;
    @BindView(R.id.tvFromAccountAvailable)
    TextView tvFromAccountAvailable;
    @BindView(R.id.tvToAccount)
    TextView tvToAccount;
    @BindView(R.id.tvToAccountAvailable)
    TextView tvToAccountAvailable;
    @BindView(R.id.ivFromArrow)
    ImageView ivFromArrow;
    @BindView(R.id.ivToArrow)
    ImageView ivToArrow;
    @BindView(R.id.flTransfer)
    FrameLayout flTransfer;
    @BindView(R.id.ivIconLogo)
    ImageView ivIconLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSelectCoin)
    TextView tvSelectCoin;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.tvAvailable)
    TextView tvAvailable;
    /**
     * Amount input; the TextWatcher added in init re-checks its precision only while it has focus.
     */
    @BindView(R.id.etNumber)
    EditText etNumber;
    /**
     * Hidden until a TYPE_1 transfer succeeds; updateFinancialButton controls both its visibility
     * and its text.
     */
    @BindView(R.id.tvGoFinancial)
    TextView tvGoFinancial;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvShowSymbol)
    TextView tvShowSymbol;

    /**
     * The switchable account of the pair; starts from EXTRA_SELECT_ACCOUNT and changes only in
     * onAccountSelected.
     */
    private int accountType = TYPE_1;
    /**
     * True when the fixed account is the source and accountType the destination; flTransfer
     * toggles it, and it decides which cache each refresh reads and which API call submits the
     * transfer.
     */
    private boolean isFromSpot = true;
    /**
     * Set after a successful sendTransferRequest and not reset anywhere in this class, so the
     * shortcut button stays available afterwards.
     */
    private boolean hasTransferred = false;
    /**
     * Filled from the contract configs the first time showContractSymbols succeeds, then reused
     * without reloading.
     */
    private String[] contractSymbols;
    /**
     * Coin being transferred; assigned only inside setSymbol.
     */
    private String currentSymbol;

    /**
     * Released in onDestroy.
     */
    private Map<String, GameCoinConfig> gameCoinConfigs;
    /**
     * Config whose getContract_symbol matched the symbol at load time; supplies prec_asset for
     * formatting and the transfer-in and transfer-out flags checked in submitTransfer. setSymbol
     * does not reset it; only a later config load replaces it.
     */
    private ContractConfig contractConfig;
    /**
     * Caller source from EXTRA_SOURCE, read only when tvGoFinancial is clicked.
     */
    private int sourceType;

    /**
     * Maximum fraction digits allowed in etNumber; 8 until setSymbol loads the coin's own value
     * from DbHelper.
     */
    private int precisionShow = 8;

    /**
     * Non-null while a dialog created by showLoading may be on screen; dismissLoading sets it back
     * to null.
     */
    private LoadingDialog loadingDialog;

    /**
     * Puts the whole balance of asset into etNumber for the All button. The precision comes from
     * the system config: a symbol listed in getTransferSymbolPrecision is formatted with 0 digits,
     * otherwise with the asset's prec_show, and a prec_show of 0 writes getAvailable unchanged. A
     * failed config load uses the prec_show rule; a successful but null config leaves the field as
     * it was.
     */
    private void fillMaxAmount(UserAccountsListEntity.DataEntity asset) {
        if (asset == null) {
            // No cached account for the symbol means nothing is available to move, so 0 is filled.
            etNumber.setText("0");
        } else {
            ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {

                @Override
                public void onError(ResultError error) {
                    // Fallback when the config cannot be loaded: the same prec_show rule as the
                    // unlisted case below.
                    if (asset.getPrec_show() == 0) {
                        etNumber.setText(asset.getAvailable());
                    } else {
                        etNumber.setText(DataFormatUtil.formatFloor(Double.parseDouble(asset.getAvailable()), asset.getPrec_show()));
                    }
                }

                @Override
                public void onSuccess(SysConfigBean data) {
                    if (data != null) {
                        // Example: with currentSymbol listed and available "12.75", formatFloor
                        // gets 0 digits; with it unlisted and prec_show 4, formatFloor gets 4
                        // digits.
                        if (data.getTransferSymbolPrecision().contains(currentSymbol)) {
                            etNumber.setText(DataFormatUtil.formatFloor(Double.parseDouble(asset.getAvailable()), 0));
                        } else {
                            if (asset.getPrec_show() == 0) {
                                etNumber.setText(asset.getAvailable());
                            } else {
                                etNumber.setText(DataFormatUtil.formatFloor(Double.parseDouble(asset.getAvailable()), asset.getPrec_show()));
                            }
                        }
                    }
                }
            });

        }

        // Focus is dropped so the TextWatcher, which returns early on an unfocused field, does not
        // re-check a value that the config callback writes afterwards.
        etNumber.clearFocus();
    }

    /**
     * Asks the server for asset data and, when it answers, redraws the balances if fiatAccounts is
     * filled, the activity is alive and TYPE_1 is the switchable account. An error closes the
     * loading dialog; success leaves it open, so callers that showed it must close it themselves.
     */
    private void reloadSpotAssets() {
        ApiRegistry.resultHandler.getAssets(new ApiRegistry.ResponseListener<Map<String, AssetBean>>() {

            @Override
            public void onError(ResultError error) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Map<String, AssetBean> data) {
                // isDestroyed keeps a late response from touching the views of a screen that has
                // already been destroyed.
                if (MarketUtils.fiatAccounts != null && !isDestroyed()) {
                    if (accountType == TYPE_1) {
                        refreshAvailable();
                    }
                }
            }
        });
    }

    /**
     * Nulling the field after dismissing lets showLoading build a fresh dialog next time; a dialog
     * that is no longer showing is left untouched.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Applies a choice from the account picker. Index 0 is TYPE_4 and index 1 is TYPE_1, the order
     * showAccountPicker builds; any other index leaves accountType unchanged. The label goes to
     * the side that holds the switchable account, then currentSymbol is checked against the new
     * account and reset to defaultSymbol when it does not belong there.
     */
    private void onAccountSelected(int index, String value) {
        if (index == 0) {
            accountType = TYPE_4;
        } else if (index == 1) {
            accountType = TYPE_1;
        }
        // When the fixed account is the source, the switchable account is the destination, so the
        // To label changes; otherwise the From label.
        if (isFromSpot) {
            tvToAccount.setText(value);
        } else {
            tvFromAccount.setText(value);
        }
        String symbol = currentSymbol;
        if (!TextUtils.isEmpty(symbol)) {
            if (accountType == TYPE_1) {
                // Keeps the symbol only when it is in the transfer symbol list; setSymbol("")
                // falls back to defaultSymbol. An error keeps the symbol and skips the refresh.
                FinancialProductManager.getTransferSymbols(new ApiRegistry.ResponseListener<List<String>>() {
                    @Override
                    public void onError(ResultError error) {
                        // nothing
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        if (data.contains(symbol)) {
                            refreshAvailable();
                        } else {
                            setSymbol("");
                            refreshAvailable();
                        }
                    }
                });

            } else if (accountType == TYPE_3) {
                ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                    @Override
                    public void onError(ResultError error) {
                        // nothing
                    }

                    @Override
                    public void onSuccess(List<ContractConfig> data) {
                        // The symbol is valid for the contract account when any config carries the
                        // same contract symbol.
                        boolean isSameContract = false;
                        for (ContractConfig contractConfig : data) {
                            if (contractConfig.getContract_symbol().equals(symbol)) {
                                isSameContract = true;
                                break;
                            }
                        }
                        if (isSameContract) {
                            refreshAvailable();
                        } else {
                            setSymbol("");
                            refreshAvailable();
                        }
                    }
                });

            } else if (accountType == TYPE_4) {
                ToastUtils.showText("资金账户的资产");
            }
        }
        // Runs before the async checks above answer, since the button depends only on
        // hasTransferred, accountType and direction.
        updateFinancialButton();
    }

    /**
     * Callback of showSortedCoinPicker: switches to the chosen coin and redraws balances; the
     * index is not used.
     */
    private void onSortedCoinSelected(int index, String value) {
        setSymbol(value);
        refreshAvailable();
    }

    /**
     * Callback of showCoinChooser, same effect as the sorted picker's: switch coin, redraw
     * balances.
     */
    private void onCoinSelected(int index, String value) {
        setSymbol(value);
        refreshAvailable();
    }

    /**
     * Loads contract symbols once into contractSymbols; show=false only fills the array (as
     * loadData calls it), show=true also opens the chooser. A failed load reports the error and
     * leaves contractSymbols null, so the next call loads again.
     */
    private void showContractSymbols(final boolean show) {
        if (contractSymbols == null) {
            ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                @Override
                public void onError(ResultError error) {
                    ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                }

                @Override
                public void onSuccess(List<ContractConfig> data) {
                    // The array keeps the config order; showCoinChooser does not sort it, unlike
                    // showSortedCoinPicker.
                    contractSymbols = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        contractSymbols[i] = data.get(i).getContract_symbol();
                    }
                    if (show) {
                        showCoinChooser(contractSymbols);
                    }
                }
            });
        } else if (show){
            showCoinChooser(contractSymbols);
        }
    }

    /**
     * Loads the transfer symbol list and, when show is true, opens SearchCoin2Activity for a
     * result. The list passed to onSuccess is not read here, so with show=false the call only
     * requests it from FinancialProductManager.
     */
    private void showCoinSearch(final boolean show) {
        FinancialProductManager.getTransferSymbols(new ApiRegistry.ResponseListener<List<String>>() {
            @Override
            public void onError(ResultError error) {
                // nothing
            }

            @Override
            public void onSuccess(List<String> data) {
                if (show) {
                    // Request code 1234 must match the check in onActivityResult, which reads the
                    // chosen symbol back.
                    startActivityForResult(new Intent(TransferAssetActivity.this, SearchCoin2Activity.class)
                            .putExtra("type", 8), 1234);
                }
            }
        });
    }

    /**
     * Redraws the balances for currentSymbol from the shared caches. With the fixed account as
     * source, tvAvailable shows its accountsBySymbol entry and a null cache triggers a socket
     * query; with the switchable account as source it shows the fiatAccounts entry for TYPE_1 or
     * the contract asset's desirable capital for TYPE_3, and for TYPE_4 nothing is written.
     * Contract paths also store the matching ContractConfig.
     */
    private void refreshAvailable() {
        final String symbol = currentSymbol;
        // Empty only before setSymbol has run; there is nothing to show yet.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // Updates the per-account labels first; tvAvailable below covers only the source side.
        refreshAccountBalances();
        if (isFromSpot) {
            if (MarketUtils.accountsBySymbol != null) {
                showSpotAvailable(symbol, MarketUtils.accountsBySymbol.get(symbol));
            } else {
                // Sends a balance query over the socket and shows a "--" placeholder meanwhile;
                // this method does not wait for the answer.
                queryBalance(false);
                tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
            }

            // Moving into the contract account needs no balance from it, but submitTransfer reads
            // contractConfig for its transfer-in check, so the config is stored here.
            if (accountType == TYPE_3) {
                ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                    @Override
                    public void onError(ResultError error) {
                        // nothing
                    }

                    @Override
                    public void onSuccess(List<ContractConfig> data) {
                        for (ContractConfig contractConfig : data) {
                            if (contractConfig.getContract_symbol().equals(symbol)) {
                                TransferAssetActivity.this.contractConfig = contractConfig;
                                break;
                            }
                        }
                    }
                });
            }
        } else {
            if (accountType == TYPE_1) {
                if (MarketUtils.fiatAccounts != null) {
                    showSpotAvailable(symbol, MarketUtils.fiatAccounts.get(symbol));
                } else {
                    tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
                }
            } else if (accountType == TYPE_3) {
                if (ContractCache.contractAssets != null) {
                    // A missing asset still shows a formatted zero using the config's prec_asset,
                    // not a placeholder.
                    final ContractAsset asset = ContractCache.contractAssets.get(symbol);
                    if (asset != null) {
                        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                            @Override
                            public void onError(ResultError error) {
                                // nothing
                            }

                            @Override
                            public void onSuccess(List<ContractConfig> data) {
                                for (ContractConfig contractConfig : data) {
                                    if (contractConfig.getContract_symbol().equals(symbol)) {
                                        TransferAssetActivity.this.contractConfig = contractConfig;
                                        // The number is formatted with the config's prec_asset
                                        // digits and the symbol is appended straight after it,
                                        // with no space between them.
                                        TransferAssetActivity.this.tvAvailable.setText(
                                                TransferAssetActivity.this.getString(R.string.Investment_053) + " "
                                                        + CommonUtils.formatPlainNumber(Double.parseDouble(asset.getDesirable_capital()), contractConfig.getPrec_asset())
                                                        + symbol);
                                        break;
                                    }
                                }
                            }
                        });
                    } else {
                        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                            @Override
                            public void onError(ResultError error) {
                                // nothing
                            }

                            @Override
                            public void onSuccess(List<ContractConfig> data) {
                                for (ContractConfig contractConfig : data) {
                                    if (contractConfig.getContract_symbol().equals(symbol)) {
                                        TransferAssetActivity.this.contractConfig = contractConfig;
                                        TransferAssetActivity.this.tvAvailable.setText(
                                                TransferAssetActivity.this.getString(R.string.Investment_053) + " "
                                                        + CommonUtils.formatPlainNumber(0, contractConfig.getPrec_asset())
                                                        + symbol);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Contract assets not loaded yet: only the placeholder is shown and no query
                    // is sent from here.
                    tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
                }
            }
        }
    }

    /**
     * Variant of refreshAvailable used by the socket subscriber. isQuery decides whether a null
     * accountsBySymbol cache sends another balance query; onMessageEvent passes false, so handling
     * an event never sends a query itself. The TYPE_3 source text here is written without the
     * Investment_053 prefix.
     */
    private void refreshAvailableOnEvent(boolean isQuery) {
        final String symbol = currentSymbol;
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        refreshAccountBalances();
        if (isFromSpot) {
            if (MarketUtils.accountsBySymbol != null) {
                showSpotAvailable(symbol, MarketUtils.accountsBySymbol.get(symbol));
            } else {
                if (isQuery) {
                    queryBalance(false);
                }
                tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
            }

            if (accountType == TYPE_3) {
                ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                    @Override
                    public void onError(ResultError error) {
                        // nothing
                    }

                    @Override
                    public void onSuccess(List<ContractConfig> data) {
                        for (ContractConfig contractConfig : data) {
                            if (contractConfig.getContract_symbol().equals(symbol)) {
                                TransferAssetActivity.this.contractConfig = contractConfig;
                                break;
                            }
                        }
                    }
                });
            }
        } else {
            if (accountType == TYPE_1) {
                if (MarketUtils.fiatAccounts != null) {
                    showSpotAvailable(symbol, MarketUtils.fiatAccounts.get(symbol));
                } else {
                    tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
                }
            } else if (accountType == TYPE_3) {
                if (ContractCache.contractAssets != null) {
                    final ContractAsset asset = ContractCache.contractAssets.get(symbol);
                    if (asset != null) {
                        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                            @Override
                            public void onError(ResultError error) {
                                // nothing
                            }

                            @Override
                            public void onSuccess(List<ContractConfig> data) {
                                for (ContractConfig contractConfig : data) {
                                    if (contractConfig.getContract_symbol().equals(symbol)) {
                                        TransferAssetActivity.this.contractConfig = contractConfig;
                                        TransferAssetActivity.this.tvAvailable.setText(
                                                CommonUtils.formatPlainNumber(Double.parseDouble(asset.getDesirable_capital()), contractConfig.getPrec_asset())
                                                        + symbol);
                                        break;
                                    }
                                }
                            }
                        });
                    } else {
                        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                            @Override
                            public void onError(ResultError error) {
                                // nothing
                            }

                            @Override
                            public void onSuccess(List<ContractConfig> data) {
                                for (ContractConfig contractConfig : data) {
                                    if (contractConfig.getContract_symbol().equals(symbol)) {
                                        TransferAssetActivity.this.contractConfig = contractConfig;
                                        TransferAssetActivity.this.tvAvailable.setText(CommonUtils.formatPlainNumber(0, contractConfig.getPrec_asset())
                                                + symbol);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                } else {
                    tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
                }
            }
        }
    }

    /**
     * The shortcut shows only after a transfer has succeeded while TYPE_1 is the switchable
     * account; its label follows the direction, and visibility is written only when it changes.
     */
    private void updateFinancialButton() {
        if (hasTransferred && accountType == TYPE_1) {
            if (tvGoFinancial.getVisibility() != View.VISIBLE) {
                tvGoFinancial.setVisibility(View.VISIBLE);
            }
            if (isFromSpot) {
                tvGoFinancial.setText(R.string.invest_go_invest);
            } else {
                tvGoFinancial.setText(R.string.invest_go_trade);
            }
        } else {
            if (tvGoFinancial.getVisibility() != View.GONE) {
                tvGoFinancial.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only writer of currentSymbol: null or empty becomes defaultSymbol. It also reloads
     * precisionShow for the amount checks and shows the name and icon only when MarketCoinCache
     * knows the coin; otherwise the previous name and icon stay on screen.
     */
    private void setSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            currentSymbol = defaultSymbol;
        } else {
            currentSymbol = symbol;
        }
        tvShowSymbol.setText(currentSymbol);
        // Per-coin digit limit read from the local database; the TextWatcher and the confirm check
        // compare fraction lengths against it.
        precisionShow = DbHelper.getDBInstance().getCoinPrecShow(currentSymbol);
        tvSymbol.setText(currentSymbol);
        final SimpleCoin coin = MarketCoinCache.getSimpleCoin2(currentSymbol);
        if (coin != null) {
            tvName.setText(coin.getName());
            com.bumptech.glide.Glide.with(this)
                    .load(coin.getIconAddress())
                    .placeholder(R.drawable.default_ic_symbol)
                    .error(R.drawable.default_ic_symbol)
                    .into(ivIconLogo);
        }
    }

    /**
     * Writes a per-account balance label; type 2 shows "--" for an unloaded cache, 1 shows the
     * available amount ("0" when there is no entry), 0 clears it, and any other value leaves the
     * text as it was. Example: available "0.5" with prec_show 0 shows "0.5 BTC"; with prec_show 3
     * the amount goes through formatNumberTrimmed with 3 digits. The symbol comes from
     * currentSymbol, not from a parameter.
     */
    private void showAvailableText(TextView tvAvailable, UserAccountsListEntity.DataEntity asset, int type) {
        if (type == 2) {
            tvAvailable.setText("-- " + currentSymbol);
        } else if (type == 1) {
            if (asset == null) {
                tvAvailable.setText("0" + " " + currentSymbol);
            } else {
                if (asset.getPrec_show() == 0) {
                    tvAvailable.setText(asset.getAvailable()
                            + " " + currentSymbol);
                } else {
                    tvAvailable.setText(CommonUtils.formatNumberTrimmed(Double.valueOf(asset.getAvailable()), asset.getPrec_show())
                            + " " + currentSymbol);
                }
            }
        } else if (type == 0) {
            tvAvailable.setText("");
        }
    }

    /**
     * Opens the account chooser only when at least two accounts are named. Slot 0 holds the TYPE_4
     * label and slot 1 the TYPE_1 label, the order onAccountSelected turns back into account
     * types.
     */
    private void showAccountPicker() {
        if (accountNames.size() <= 1) {
            return;
        }
        final String[] options = new String[accountNames.size()];
        options[0] = accountNames.get(TYPE_4);
        options[1] = accountNames.get(TYPE_1);

        String[] items = options;
        final CommonChooseTypeDialog dialog = CommonChooseTypeDialog.newInstance(items);
        dialog.setListener((index, value) -> onAccountSelected(index, value));
        dialog.show(getFragmentManager());
    }

    /**
     * Source balance of a fixed-account or TYPE_1 entry, always in the amount form (type 1).
     */
    private void showSpotAvailable(String symbol, UserAccountsListEntity.DataEntity asset) {
        setAvailableText(symbol, asset, 1);
    }

    /**
     * Same type codes as showAvailableText, but for tvAvailable, prefixed with the Investment_053
     * text and using the symbol argument instead of currentSymbol.
     */
    private void setAvailableText(String symbol, UserAccountsListEntity.DataEntity asset, int type) {
        if (type == 2) {
            tvAvailable.setText(getString(R.string.Investment_053) + " -- " + symbol);
        } else if (type == 1) {
            if (asset == null) {
                tvAvailable.setText(getString(R.string.Investment_053) + " 0" + " " + symbol);
            } else {
                if (asset.getPrec_show() == 0) {
                    tvAvailable.setText(getString(R.string.Investment_053) + " " + asset.getAvailable()
                            + " " + symbol);
                } else {
                    tvAvailable.setText(getString(R.string.Investment_053) + " " + CommonUtils.formatNumberTrimmed(Double.valueOf(asset.getAvailable()), asset.getPrec_show())
                            + " " + symbol);
                }
            }
        } else if (type == 0) {
            tvAvailable.setText("");
        }
    }

    /**
     * Blanks tvAvailable through type 0.
     */
    private void clearAvailableText() {
        setAvailableText("", null, 0);
    }

    /**
     * Shows the "--" placeholder for symbol through type 2, used after a transfer out of the
     * switchable account when the cached balance no longer holds.
     */
    private void setAvailableUnknown(String symbol) {
        setAvailableText(symbol, null, 2);
    }

    /**
     * Fills the From and To balance labels. The side holding the fixed account reads
     * accountsBySymbol; the other side reads fiatAccounts for TYPE_1, the contract asset for
     * TYPE_3, and is blanked for any other type. Which label gets which depends on isFromSpot, so
     * after flTransfer toggles it the two values trade places.
     */
    private void refreshAccountBalances() {
        if (TextUtils.isEmpty(currentSymbol)) {
            return;
        }
        if (isFromSpot) {
            if (MarketUtils.accountsBySymbol == null) {
                showAvailableText(tvFromAccountAvailable, null, 2);
            } else {
                showAvailableText(tvFromAccountAvailable, MarketUtils.accountsBySymbol.get(currentSymbol), 1);
            }

            if (accountType == TYPE_1) {
                // An unloaded fiat cache blanks the label instead of showing "--".
                if (MarketUtils.fiatAccounts == null) {
                    showAvailableText(tvToAccountAvailable, null, 0);
                } else {
                    showAvailableText(tvToAccountAvailable, MarketUtils.fiatAccounts.get(currentSymbol), 1);
                }
            } else if (accountType == TYPE_3) {
                showContractAvailable(tvToAccountAvailable);
            } else {
                showAvailableText(tvToAccountAvailable, null, 0);
            }
        } else {
            if (MarketUtils.accountsBySymbol == null) {
                showAvailableText(tvToAccountAvailable, null, 2);
            } else {
                showAvailableText(tvToAccountAvailable, MarketUtils.accountsBySymbol.get(currentSymbol), 1);
            }

            if (accountType == TYPE_1) {
                if (MarketUtils.fiatAccounts == null) {
                    showAvailableText(tvFromAccountAvailable, null, 0);
                } else {
                    showAvailableText(tvFromAccountAvailable, MarketUtils.fiatAccounts.get(currentSymbol), 1);
                }
            } else if (accountType == TYPE_3) {
                showContractAvailable(tvFromAccountAvailable);
            } else {
                showAvailableText(tvFromAccountAvailable, null, 0);
            }
        }
    }

    /**
     * Sorts the caller's array in place in natural String order, so uppercase symbols sort before
     * lowercase ones, then opens the chooser; null or empty input opens nothing.
     */
    private void showSortedCoinPicker(String[] coins) {
        if (coins == null || coins.length == 0) {
            return;
        }
        Arrays.sort(coins, String::compareTo);
        final CommonChooseTypeDialog dialog = CommonChooseTypeDialog.newInstance(coins);
        dialog.setListener((index, value) -> onSortedCoinSelected(index, value));
        dialog.show(getFragmentManager());
    }

    /**
     * Opens the chooser with the coins in the given order; null or empty input opens nothing.
     */
    private void showCoinChooser(String[] coins) {
        if (coins == null || coins.length == 0) {
            return;
        }
        final CommonChooseTypeDialog dialog = CommonChooseTypeDialog.newInstance(coins);
        dialog.setListener((index, value) -> onCoinSelected(index, value));
        dialog.show(getFragmentManager());
    }

    /**
     * Writes the contract balance of currentSymbol into the given label: the asset's desirable
     * capital, or 0 when the asset is missing, formatted with the matching config's prec_asset.
     * currentSymbol is read again inside the callbacks, so the config matched is the one for the
     * symbol current when the response arrives; no match leaves the label unchanged.
     */
    private void showContractAvailable(final TextView tvAvailable) {
        if (ContractCache.contractAssets != null) {
            final ContractAsset asset = ContractCache.contractAssets.get(currentSymbol);
            if (asset != null) {
                ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {

                    @Override
                    public void onError(ResultError error) {
                        // nothing
                    }

                    @Override
                    public void onSuccess(List<ContractConfig> data) {
                        for (ContractConfig contractConfig : data) {
                            if (contractConfig.getContract_symbol().equals(currentSymbol)) {
                                TransferAssetActivity.this.contractConfig = contractConfig;
                                tvAvailable.setText(CommonUtils.formatPlainNumber(Double.parseDouble(asset.getDesirable_capital()), contractConfig.getPrec_asset())
                                        + currentSymbol);
                                break;
                            }
                        }
                    }
                });
            } else {
                ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {

                    @Override
                    public void onError(ResultError error) {
                        // nothing
                    }

                    @Override
                    public void onSuccess(List<ContractConfig> data) {
                        for (ContractConfig contractConfig : data) {
                            if (contractConfig.getContract_symbol().equals(currentSymbol)) {
                                TransferAssetActivity.this.contractConfig = contractConfig;
                                tvAvailable.setText(CommonUtils.formatPlainNumber(0, contractConfig.getPrec_asset())
                                        + currentSymbol);
                                break;
                            }
                        }
                    }
                });
            }
        } else {
            // Contract assets not loaded: placeholder only, no query is sent from here.
            tvAvailable.setText("-- " + currentSymbol);
        }
    }

    /**
     * Builds and shows a new dialog only when none is showing, so repeated calls during one
     * request leave a single dialog on screen.
     */
    private void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("");
            loadingDialog.show(getFragmentManager());
        }
    }

    /**
     * Sends a balance query through SocketClient; sendBean's boolean says whether the send went
     * out. This method does not wait for or read any reply.
     */
    private void queryBalance(boolean isShowError) {
        boolean result = SocketClient.getInstance().sendBean(new SocketBean("balance.query",
                new com.google.gson.JsonArray(), 111));
        // only report a failed send when the network itself is unavailable
        if (isShowError && !result && !IntentFactory.isNetworkConnected(this)) {
            dismissLoading();
            ToastUtils.showRes(R.string.common_015);
        }
    }

    /**
     * Sends the contract asset query through WebSocketManager and returns at once, without reading
     * a reply or reporting a failed send.
     */
    private void queryContractAsset(boolean isShowError) {
        WebSocketManager.getInstance()
                .sendBean(new SocketBean("casset.query", new com.google.gson.JsonArray(), 4005));
    }

    /**
     * Sets up the screen from the intent: registers the TYPE_1 and TYPE_4 labels, reads the
     * starting account type, source and symbol, and attaches the amount validator. A missing
     * symbol extra reaches setSymbol as null and becomes defaultSymbol.
     */
    @Override
    protected void init() {
        accountNames.put(TYPE_1, getString(R.string.Investment_046));
        accountNames.put(TYPE_4, getString(R.string.wallet_account_funding_account));

        // With a single named account there is nothing to choose, so both picker arrows are
        // hidden.
        if (accountNames.size() == 1) {
            ivFromArrow.setVisibility(View.GONE);
            ivToArrow.setVisibility(View.GONE);
        }

        final Intent intent = getIntent();
        accountType = intent.getIntExtra(EXTRA_SELECT_ACCOUNT, TYPE_1);
        sourceType = intent.getIntExtra(EXTRA_SOURCE, SOURCE_1);
        setSymbol(intent.getStringExtra(EXTRA_SELECT_SYMBOL));
        // The switchable account starts as the destination, matching the initial isFromSpot value
        // of true.
        tvToAccount.setText(accountNames.get(accountType));

        tvTitle.setText(R.string.Investment_047);
        ibRight.setImageResource(R.drawable.coin_operate_record);

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Trims typed amounts to the allowed precision while the field has focus. Example:
            // precisionShow 8 and "1.123456789" split into "1" and "123456789"; nine fraction
            // digits exceed 8, so the text is rewritten through formatFloor with 8 digits and the
            // cursor moved to the end. A symbol listed in getTransferSymbolPrecision is rewritten
            // with 0 digits whenever a fraction is present.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //数据校验处理
                if (!etNumber.hasFocus()) {
                    return;
                }
                try {
                    // A lone decimal point is cleared; text such as "12." splits into a single
                    // part under String.split and is left alone.
                    if (".".equals(s.toString())) {
                        etNumber.setText("");
                    } else if(!TextUtils.isEmpty(s)){
                        String[]array=s.toString().split("\\.");
                        if(array.length==2){
                            // The precision rule is fetched for each change that leaves exactly
                            // one decimal point, and the check itself runs in the callback.
                            ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
                                @Override
                                public void onError(ResultError error) {
                                    if (array[1].length() > precisionShow) {
                                        etNumber.setText(DataFormatUtil.formatFloor(Double.parseDouble(s.toString()), precisionShow));
                                        etNumber.setSelection(etNumber.getText().length());
                                    }
                                }

                                @Override
                                public void onSuccess(SysConfigBean data) {
                                    if (data != null) {
                                        if (data.getTransferSymbolPrecision().contains(currentSymbol)) {
                                            etNumber.setText(DataFormatUtil.formatFloor(Double.parseDouble(s.toString()), 0));
                                            etNumber.setSelection(etNumber.getText().length());
                                        } else {
                                            if (array[1].length() > precisionShow) {
                                                etNumber.setText(DataFormatUtil.formatFloor(Double.parseDouble(s.toString()), precisionShow));
                                                etNumber.setSelection(etNumber.getText().length());
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while checking inside this block empties the field.
                    etNumber.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_transfer_asset_2;
    }

    /**
     * Fills the caches the refresh methods read: a balance query when accountsBySymbol is null,
     * the transfer symbol list and spot assets when TYPE_1 is named, contract symbols and assets
     * when TYPE_3 is named. refreshAvailable then draws from whatever is cached now, placeholders
     * included; later updates come through reloadSpotAssets and the event subscribers.
     */
    @Override
    protected void loadData() {
        if (MarketUtils.accountsBySymbol == null) {
            // true so that a failed send with no network closes the loading dialog and shows a
            // toast.
            queryBalance(true);
        }
        if (accountNames.containsKey(TYPE_1)) {
            showCoinSearch(false);
            reloadSpotAssets();
        }
        if (accountNames.containsKey(TYPE_3)) {
            showContractSymbols(false);
            queryContractAsset(false);
        }
        refreshAvailable();
    }

    /**
     * EventBus subscriber on the main thread; only events of type 3002 redraw the balances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCMessageEvent(CMessage2Event event) {
        if (event.getType() == 3002) {
            refreshAvailable();
        }
    }

    /**
     * Handles the coin chosen in SearchCoin2Activity, opened by showCoinSearch; the symbol comes
     * back in the areaCode extra, and a missing value falls back to defaultSymbol through
     * setSymbol.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            String symbol = data.getStringExtra("areaCode");
            setSymbol(symbol);
            refreshAvailable();
        }
    }

    @Override
    protected void onDestroy() {
        gameCoinConfigs = null;
        super.onDestroy();
    }

    /**
     * Socket event of type 141 redraws the balances without sending another balance query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent msgEvent) {
        if (msgEvent.getType() == 141) {
            refreshAvailableOnEvent(false);
        }
    }

    /**
     * Page timing is reported under the same "transferAsset" key that onResume starts, so the two
     * calls pair up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd("transferAsset");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("transferAsset");
    }

    /**
     * One handler for every bound click; ids with no case below do nothing.
     */
    @OnClick({R.id.viewFromBtn, R.id.ibLeft, R.id.ibRight, R.id.tvAll, R.id.viewToBtn, R.id.flTransfer,
            R.id.clSelectCoinContainer, R.id.tvConfirm, R.id.tvGoFinancial, 2131362362, 2131362405})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker opens only on the side that holds the switchable account: From when it is
            // the source, To when it is the destination.
            case R.id.viewFromBtn:
                if (!isFromSpot) {
                    showAccountPicker();
                }
                break;
            case R.id.viewToBtn:
                if (isFromSpot) {
                    showAccountPicker();
                }
                break;
            // Swaps the direction: labels trade places, the arrow moves to the side now holding
            // the switchable account (both stay hidden with one named account), and balances are
            // redrawn for the new source.
            case R.id.flTransfer:
                if (isFromSpot) {
                    tvFromAccount.setText(accountNames.get(accountType));
                    tvToAccount.setText(R.string.Investment_055);
                    isFromSpot = false;
                    if (accountNames.size() == 1) {
                        if (ivFromArrow.getVisibility() != View.GONE) {
                            ivFromArrow.setVisibility(View.GONE);
                        }
                        if (ivToArrow.getVisibility() != View.GONE) {
                            ivToArrow.setVisibility(View.GONE);
                        }
                    } else {
                        ivToArrow.setVisibility(View.GONE);
                        ivFromArrow.setVisibility(View.VISIBLE);
                    }
                    refreshAvailable();
                } else {
                    tvFromAccount.setText(R.string.Investment_055);
                    tvToAccount.setText(accountNames.get(accountType));
                    isFromSpot = true;
                    if (accountNames.size() == 1) {
                        if (ivFromArrow.getVisibility() != View.GONE) {
                            ivFromArrow.setVisibility(View.GONE);
                        }
                        if (ivToArrow.getVisibility() != View.GONE) {
                            ivToArrow.setVisibility(View.GONE);
                        }
                    } else {
                        ivToArrow.setVisibility(View.VISIBLE);
                        ivFromArrow.setVisibility(View.GONE);
                    }
                    refreshAvailable();
                }
                break;
            // The coin list depends on the switchable account: the transfer symbol search for
            // TYPE_1, the contract symbol chooser for TYPE_3.
            case R.id.clSelectCoinContainer:
                if (accountType == TYPE_1) {
                    showCoinSearch(true);
                } else if (accountType == TYPE_3) {
                    showContractSymbols(true);
                } else if (accountType == TYPE_4) {
                    ToastUtils.showText("选择资金账户的币种");
                }
                break;
            case R.id.ibLeft:
                CommonUtils.hideKeyboard(view);
                onBackPressed();
                break;
            // Opens the history screen with a type extra of 3.
            case R.id.ibRight:
                startActivity(new Intent(this, RechargeAndWithdrawalHistoryActivity.class)
                        .putExtra("type", 3));
                break;
            // Fills the full source balance. When the needed cache is missing it only starts
            // loading it, so the user must tap again once data has arrived. For a contract source
            // both the asset and a loaded contractConfig are needed, or nothing is filled.
            case R.id.tvAll:
                final String symbol = currentSymbol;
                if (!TextUtils.isEmpty(symbol)) {
                    if (isFromSpot) {
                        if (MarketUtils.accountsBySymbol != null) {
                            fillMaxAmount(MarketUtils.accountsBySymbol.get(symbol));
                        } else {
                            queryBalance(false);
                        }
                    } else {
                        if (accountType == TYPE_1) {
                            if (MarketUtils.fiatAccounts != null) {
                                fillMaxAmount(MarketUtils.fiatAccounts.get(symbol));
                            } else {
                                reloadSpotAssets();
                            }
                        } else if (accountType == TYPE_3) {
                            if (ContractCache.contractAssets != null) {
                                final ContractAsset asset = ContractCache.contractAssets.get(symbol);
                                if (asset != null && contractConfig != null) {
                                    etNumber.setText(CommonUtils.formatPlainNumber(Double.parseDouble(asset.getDesirable_capital()),
                                            contractConfig.getPrec_asset()));
                                }
                            } else {
                                queryContractAsset(false);
                            }
                        } else if (accountType == TYPE_4) {
                            ToastUtils.showText("资金账户的资产");
                        }
                    }
                }
                break;
            // Checks before submitting: a symbol must be set and the amount non-empty and
            // non-zero; unparsable text counts as zero, so "abc" shows the amount hint and clears
            // the field.
            case R.id.tvConfirm:
                if (TextUtils.isEmpty(currentSymbol)) {
                    ToastUtils.showRes(R.string.f_transfer_input_select_coin);
                    return;
                }
                String number=etNumber.getText().toString();
                if(TextUtils.isEmpty(number)){
                    ToastUtils.showRes(R.string.transfer_input_hint_amount);
                    return;
                }
                Double amount;
                try {
                    amount = Double.valueOf(number);
                } catch (Exception e) {
                    amount = 0.0;
                }
                if(amount.compareTo(Double.valueOf(0.0))==0){
                    ToastUtils.showRes(R.string.transfer_input_hint_amount);
                    etNumber.setText("");
                    return;
                }
                // Amounts with a fraction go through the precision rule first, and a field that
                // gets rewritten is not submitted, so the user confirms the corrected value with
                // another tap. Example: precisionShow 4 and "2.123" has 3 fraction digits, so
                // submitTransfer runs; "2.12345" is trimmed and waits. A failed config load or a
                // null config never submits.
                String[]arrays = number.split("\\.");
                if (arrays.length==2) {
                    // Copied into an effectively final local so the anonymous callback can read
                    // it.
                    final Double checkedAmount = amount;
                    ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
                        @Override
                        public void onError(ResultError error) {
                            if (arrays[1].length() > precisionShow) {
                                etNumber.setText(DataFormatUtil.formatFloor(checkedAmount.doubleValue(), precisionShow));
                                etNumber.setSelection(etNumber.getText().length());
                            }
                        }

                        @Override
                        public void onSuccess(SysConfigBean data) {
                            if (data != null) {
                                if (data.getTransferSymbolPrecision().contains(currentSymbol)) {
                                    etNumber.setText(DataFormatUtil.formatFloor(checkedAmount.doubleValue(), 0));
                                    etNumber.setSelection(etNumber.getText().length());
                                } else {
                                    if (arrays[1].length() > precisionShow) {
                                        etNumber.setText(DataFormatUtil.formatFloor(checkedAmount.doubleValue(), precisionShow));
                                        etNumber.setSelection(etNumber.getText().length());
                                    } else {
                                        submitTransfer();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Whole numbers such as "5", and text such as "5." that splits into one part,
                    // submit without the config lookup.
                    submitTransfer();
                }
                break;
            // Only for TYPE_1: posts a TransferEvent with 2 when moving into the switchable
            // account and 1 when moving out, then leaves the screen. From the fixed side the event
            // is skipped when the caller's source is SOURCE_2.
            case R.id.tvGoFinancial:
                if (accountType == TYPE_1) {
                    if (isFromSpot) {
                        if (sourceType != SOURCE_2) {
                            EventBus.getDefault().post(new TransferEvent(2, currentSymbol));
                        }
                    } else {
                        EventBus.getDefault().post(new TransferEvent(1, currentSymbol));
                    }
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Re-checks symbol and amount, then compares the amount with the cached available balance of
     * the source before sending. A missing cache starts a load and returns without sending, so the
     * user must confirm again. TYPE_1 goes through sendTransferRequest with a string amount;
     * TYPE_3 needs a loaded contractConfig whose transfer-in or transfer-out flag allows the
     * direction, then goes through executeTransfer with a double.
     */
    private void submitTransfer() {
        final String symbol = currentSymbol;
        if (TextUtils.isEmpty(symbol)) {
            ToastUtils.showRes(R.string.f_transfer_input_select_coin);
            return;
        }
        Double amount;
        try {
            String number = etNumber.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showRes(R.string.transfer_input_hint_amount);
                return;
            }
            amount = Double.valueOf(number);
            if(amount.compareTo(Double.valueOf(0.0))==0){
                ToastUtils.showRes(R.string.transfer_input_hint_amount);
                etNumber.setText("");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showRes(R.string.transfer_input_hint_amount);
            etNumber.setText("");
            return;
        }

        // The comparison is between doubles: amount 1.5 against available "1.2" gives a positive
        // result and shows the insufficient-balance toast.
        if (accountType == TYPE_1) {
            if (isFromSpot) {
                if (MarketUtils.accountsBySymbol == null) {
                    queryBalance(true);
                    return;
                } else {
                    final UserAccountsListEntity.DataEntity asset = MarketUtils.accountsBySymbol.get(symbol);
                    if (asset == null) {
                        ToastUtils.showRes(R.string.deal_022);
                        return;
                    } else {
                        if (amount.compareTo(Double.valueOf(asset.getAvailable())) > 0) {
                            ToastUtils.showRes(R.string.deal_022);
                            return;
                        }
                    }

                }
            } else {
                if (MarketUtils.fiatAccounts == null) {
                    // With no fiat cache this only requests the transfer symbol list and returns
                    // without sending anything.
                    showCoinSearch(false);
                    return;
                } else {
                    final UserAccountsListEntity.DataEntity asset = MarketUtils.fiatAccounts.get(symbol);
                    if (asset == null) {
                        ToastUtils.showRes(R.string.deal_022);
                        return;
                    } else {
                        if (amount.compareTo(Double.valueOf(asset.getAvailable())) > 0) {
                            ToastUtils.showRes(R.string.deal_022);
                            return;
                        }
                    }
                }
            }
            // The dialog stays up until sendTransferRequest's callbacks close it. Example for the
            // plain string: 1.0E-7 becomes "0.00000010".
            showLoading();
            // The amount is sent as a plain decimal string, never in scientific notation.
            sendTransferRequest(symbol, BigDecimal.valueOf(amount).toPlainString());
        } else if (accountType == TYPE_3) {
            //合约账户
            if (isFromSpot) {
                //转入合约账户
                if (contractConfig == null) {
                    // A confirm with no config only starts loading it; this loop has no break, so
                    // the last config with a matching symbol is the one kept.
                    ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                        @Override
                        public void onError(ResultError error) {
                            // nothing
                        }

                        @Override
                        public void onSuccess(List<ContractConfig> data) {
                            for (ContractConfig contractConfig : data) {
                                if (contractConfig.getContract_symbol().equals(symbol)) {
                                    TransferAssetActivity.this.contractConfig = contractConfig;
                                }
                            }
                        }
                    });
                    return;
                } else {
                    // Transfers into the contract account are refused with a toast when the config
                    // does not allow them.
                    if (!contractConfig.isIs_transfer_in()) {
                        ToastUtils.showRes(R.string.Game_008);
                        return;
                    } else {
                        //判断金额是否充足
                        if (MarketUtils.accountsBySymbol == null) {
                            queryBalance(true);
                            return;
                        } else {
                            final UserAccountsListEntity.DataEntity asset = MarketUtils.accountsBySymbol.get(symbol);
                            if (asset == null) {
                                ToastUtils.showRes(R.string.deal_022);
                                return;
                            } else {
                                if (amount.compareTo(Double.valueOf(asset.getAvailable())) > 0) {
                                    ToastUtils.showRes(R.string.deal_022);
                                    return;
                                }
                            }

                        }
                    }
                }
            } else {
                //从合约账户转入
                if (contractConfig == null) {
                    ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                        @Override
                        public void onError(ResultError error) {
                            // nothing
                        }

                        @Override
                        public void onSuccess(List<ContractConfig> data) {
                            for (ContractConfig contractConfig : data) {
                                if (contractConfig.getContract_symbol().equals(symbol)) {
                                    TransferAssetActivity.this.contractConfig = contractConfig;
                                }
                            }
                        }
                    });
                    return;
                } else {
                    if (!contractConfig.isIs_transfer_out()) {
                        ToastUtils.showRes(R.string.Game_008);
                        return;
                    } else {
                        //判断金额是否充足
                        if (ContractCache.contractAssets == null) {
                            queryContractAsset(true);
                            return;
                        } else {
                            final ContractAsset asset = ContractCache.contractAssets.get(symbol);
                            if (asset != null && contractConfig != null) {
                                // The available capital is first formatted with prec_asset and
                                // parsed back, so the limit is the same rounded figure that the
                                // balance label shows.
                                if (amount.compareTo(
                                        Double.valueOf(Double.parseDouble(CommonUtils.formatPlainNumber(Double.parseDouble(asset.getDesirable_capital()), contractConfig.getPrec_asset())))
                                        ) > 0) {
                                    ToastUtils.showRes(R.string.deal_022);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            executeTransfer(symbol, amount);
        }
    }

    /**
     * Sends a contract transfer through socketService.adjustAsset, passing 1 when moving from the
     * fixed account and 2 otherwise. The loading dialog closes on either answer. After a move out
     * of the contract account the contract asset cache is dropped and queried again, so later
     * reads do not use the old balance.
     */
    private void executeTransfer(String symbol, final double amount) {
        showLoading();
        ApiRegistry.socketService.adjustAsset(symbol, isFromSpot ? 1 : 2, amount, new ApiRegistry.ResponseListener<String>() {

            @Override
            public void onError(ResultError error) {
                dismissLoading();
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showRes(R.string.Investment_056);
                dismissLoading();
                etNumber.setText("");
                if (!isFromSpot) {
                    ContractCache.contractAssets = null;
                    queryContractAsset(false);
                }
            }
        });
    }

    /**
     * Sends a TYPE_1 transfer: submitAmountRequest when the fixed account is the source,
     * submitAmountRequestAlt otherwise. Both set hasTransferred, update the shortcut button and
     * reload spot assets on success; error code 1500 shows the server's message, any other code a
     * generic toast.
     */
    private void sendTransferRequest(final String symbol, final String amount) {
        //转入
        if (isFromSpot) {
            ApiRegistry.apiService.submitAmountRequest(symbol, amount, new ApiRegistry.ResponseListener<String>() {
                @Override
                public void onError(ResultError error) {
                    dismissLoading();
                    if (error.getCode() == 1500) {
                        ToastUtils.showText(error.getMessage());
                    } else {
                        ToastUtils.showRes(R.string.Investment_104);
                    }
                }

                @Override
                public void onSuccess(String data) {
                    hasTransferred = true;
                    updateFinancialButton();

                    if (etNumber != null) {
                        try {
                            // Clearing runs one second later and the loading dialog stays up until
                            // then; an exception while scheduling is ignored.
                            etNumber.postDelayed(() -> clearInput(), 1000);
                        } catch (Exception ignored) {

                        }
                    }
                }

                // Returns if etNumber is null. fiatAccounts is cleared before reloadSpotAssets, so
                // refreshAccountBalances blanks the TYPE_1 label until new data fills the cache
                // again.
                private void clearInput() {
                    if (etNumber == null) {
                        return;
                    }
                    etNumber.setText("");
                    MarketUtils.fiatAccounts = null;
                    reloadSpotAssets();
                    dismissLoading();
                    ToastUtils.showRes(R.string.Investment_056);
                }
            });
        } else {
            ApiRegistry.apiService.submitAmountRequestAlt(symbol, amount, new ApiRegistry.ResponseListener<String>() {
                @Override
                public void onError(ResultError error) {
                    dismissLoading();
                    if (error.getCode() == 1500) {
                        ToastUtils.showText(error.getMessage());
                    } else {
                        ToastUtils.showRes(R.string.Investment_104);
                    }
                }

                @Override
                public void onSuccess(String data) {
                    hasTransferred = true;
                    updateFinancialButton();
                    dismissLoading();
                    ToastUtils.showRes(R.string.Investment_056);
                    etNumber.setText("");
                    // The source balance has changed, so "--" replaces it until the reload redraws
                    // it.
                    setAvailableUnknown(symbol);
                    MarketUtils.fiatAccounts = null;
                    reloadSpotAssets();
                }
            });
        }
    }
}
