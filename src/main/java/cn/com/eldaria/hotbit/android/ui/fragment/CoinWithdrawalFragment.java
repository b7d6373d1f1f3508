/*
 * Runs a coin withdrawal form: it loads per-chain withdraw switches, shows one button per chain of
 * the current coin, looks up the entered address to settle how the fee is charged, shows the
 * amount that will arrive, and lets the user confirm through a verification dialog that posts the
 * withdrawal. Control runs onViewReady → setupCoinChains → updateChainSelectionUi →
 * verifyWithdrawAddress → updateFeeDisplay, which then refreshes the fee-balance tip, the
 * receivable amount and the submit button. These steps share selectedCoinDW, withdrawFeeType, fee,
 * feeSymbol, feeSymbolList and feeOptionIndex instead of passing arguments. EventBus events and
 * socket status messages feed balance changes, added addresses and chain on/off changes back into
 * the same path.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.AddAddressActivity;
import cn.com.eldaria.hotbit.activity.ScanCodeActivity;
import cn.com.eldaria.hotbit.activity.TransferAsset2Activity;
import cn.com.eldaria.hotbit.android.bean.CopyWrite;
import cn.com.eldaria.hotbit.android.bean.InstationBean;
import cn.com.eldaria.hotbit.android.bean.KYCStatus;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin2;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.WithdrawFeeSymbolBean;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.android.bean.config.VCoin;
import cn.com.eldaria.hotbit.android.bean.config.VCoinDW;
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent;
import cn.com.eldaria.hotbit.android.bean.event.WithdrawAddressEvent;
import cn.com.eldaria.hotbit.android.bean.event.websocket.CoinDWStatusEvent;
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW;
import cn.com.eldaria.hotbit.android.bean.websocket.CoinStatus;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.CoinWithdrawalActivity;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util.DrawableLoader;
import cn.com.eldaria.hotbit.util.PermissionUtils;
import cn.com.eldaria.hotbit.util.RsaUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.ListDialog;
import cn.com.eldaria.hotbit.custom.MessageDialog;
import cn.com.eldaria.hotbit.custom.PromptToYZDialog;
import cn.com.eldaria.hotbit.custom.YZDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.feature.kyc.KycHelper;
import cn.com.eldaria.hotbit.model.CodeEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets the withdraw POST reply through OkHttpUtil.DataListener, handled by onSuccess and onError
 * below; every other server call in this class answers through an inline callback.
 */
public class CoinWithdrawalFragment extends BaseFragment implements OkHttpUtil.DataListener {
    @BindView(R.id.llChainContain)
    LinearLayout llChainContain;
    @BindView(R.id.tv_clickAgain)
    TextView tvClickAgain;
    @BindView(R.id.clWithdrawContainer)
    ConstraintLayout clWithdrawContainer;
    @BindView(R.id.tvWithdrawMaxNumTip)
    TextView tvWithdrawMaxNumTip;
    @BindView(R.id.tv_withdrawalText1)
    TextView tvWithdrawalText1;
    @BindView(R.id.tvCopyWrite)
    TextView tvCopyWrite;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.flewBoxLayout)
    FlexboxLayout flewBoxLayout;
    @BindView(R.id.tvMoreChainTitle)
    TextView tvMoreChainTitle;
    @BindView(R.id.iv_address_reduce)
    ImageView ivAddressReduce;
    @BindView(R.id.iv_address_plus)
    ImageView ivAddressPlus;
    @BindView(R.id.et_withdrawAddress)
    TextView etWithdrawAddress;
    @BindView(R.id.llFeeMethodContainer)
    LinearLayout llFeeMethodContainer;
    @BindView(R.id.tvFeeMethod)
    TextView tvFeeMethod;
    @BindView(R.id.tvFeeOption1)
    CenterTextView tvFeeOption1;
    @BindView(R.id.tvFeeOption2)
    CenterTextView tvFeeOption2;
    @BindView(R.id.tvFeeOption3)
    CenterTextView tvFeeOption3;
    @BindView(R.id.tv_fee_title)
    TextView tv_fee_title;
    @BindView(R.id.tvFee)
    TextView tvTransactionFee;
    @BindView(R.id.tv_balance_fee_title)
    TextView tv_balance_fee_title;
    @BindView(R.id.tvBalanceFee)
    TextView tvBalanceFee;
    @BindView(R.id.et_withdrawNum)
    EditText etWithdrawNum;
    @BindView(R.id.tvChinaCode)
    TextView tvChinaCode;
    @BindView(R.id.tvWithdrawalNum)
    TextView tvWithdrawNum;
    @BindView(R.id.tvAmountAll)
    TextView tv100Percent;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.clSubmitContainer)
    ConstraintLayout clSubmitContainer;
    @BindView(R.id.llFeeTipContainer)
    LinearLayout llFeeTipContainer;
    @BindView(R.id.tvFeeTrade)
    TextView tvFeeTrade;
    @BindView(R.id.llWithdrawTip)
    LinearLayout llWithdrawTip;
    @BindView(R.id.tvTip2)
    TextView tvTip2;
    @BindView(R.id.tvTip5)
    TextView tvTip5;
    @BindView(R.id.tvTip6)
    TextView tvTip6;

    /**
     * Host activity, cast in onAttach; it supplies loading dialogs, the wallet type, KYC status
     * and saved addresses, so the fragment works only inside CoinWithdrawalActivity.
     */
    private CoinWithdrawalActivity activity;
    private Gson gson = new GsonBuilder().create();
    /**
     * fee stays a string because it comes straight from fee lists or coin records and is parsed
     * only where an amount is computed; an empty feeSymbol makes the fee line show "--".
     */
    private String symbol, fee = "0", feeSymbol; //当前正在操作的币种名称
    /**
     * Decimal places allowed for the amount, taken from the selected open chain; -1 means none has
     * been applied yet, so the amount watcher skips trimming and fillWithdrawAmount writes the raw
     * product.
     */
    private int precision = -1;
    /**
     * Balance entry of the current coin in the account map that matches the wallet type; while it
     * is null, submit ends in the insufficient-balance toast and fill-all writes "0".
     */
    private UserAccountsListEntity.DataEntity userAccount;
    /**
     * Net amount that arrives after the fee, written only by updateReceiveAmount; both
     * updateSubmitButton and the confirm flow refuse while it is zero or negative.
     */
    private double withdrawAmount = 0; // 编辑好最终提幣的金额


    /**
     * 1: 有站內轉賬手續費
     * 2: 鏈上固定手續費
     * 3: 比例手續費(會有最低收費標準)
     * 0: 等待判斷或請求失敗
     * -1: 非站內轉賬
     */
    private int withdrawFeeType = 0; //提幣手續費類型：1: 有站內轉賬手續費，2: 鏈上固定手續費
    /**
     * Fee-coin choices fetched from the server for the selected chain; null means not fetched yet,
     * and updateChainSelectionUi sets it back to null so each chain gets its own list. Entries are
     * read at feeOptionIndex - 1.
     */
    private List<WithdrawFeeSymbolBean> feeSymbolList;

    /**
     * Set before opening the add-address or scan screen; onResume then reloads the saved addresses
     * and clears it in the reload callback.
     */
    private boolean awaitingReturn = false;
    int tempIndex;
    /**
     * Position in the sorted coinDWList; it is also handed to the add-address and scan screens and
     * compared with the position carried back by WithdrawAddressEvent.
     */
    private int selectedIndex;//提幣的on-chain列表选中item的索引
    /**
     * Keys have the form mainSymbol + "_=_" + coin. Socket updates overwrite element 1 of these
     * arrays in place, so the map also serves as the live status store that
     * refreshCanWithdrawStatus reads.
     */
    private Map<String, int[]> canWithdrawMap; //提幣開關，[1]為提幣狀態, 0關閉,1開放
    /**
     * Chains of the current coin, sorted with open chains first; the button views in flewBoxLayout
     * follow this same order.
     */
    private List<VCoinDW> coinDWList; //當前幣種的鏈列表
    /**
     * Chain acted on now; fee, limit, precision and address checks all read from it, and most
     * handlers skip their work while it is null.
     */
    private VCoinDW selectedCoinDW;
    /**
     * Tag of the current coin read from the local database; values 1 and 4 let the coin itself
     * appear as a fee option in updateFeeDisplay.
     */
    private int coinTag;
    /**
     * Kept so a successful withdraw reply can dismiss the dialog, which happens only while the
     * dialog is resumed.
     */
    private YZDialog verifyDialog;
    /**
     * One-based index of the chosen fee button, 0 when none is chosen; while the fee-method row is
     * shown, 0 keeps submit blocked.
     */
    private int feeOptionIndex = 0;  // 当前选择的fee option
    /**
     * Withdraw quota from the activity; null until the first load returns, and a submit tap while
     * it is null reloads it and stops.
     */
    private KYCStatus kycStatus;

    /**
     * resumed turns true on the first onResume; visibleToUser keeps page-start and page-end
     * analytics calls paired across onResume, onPause and setUserVisibleHint.
     */
    private boolean resumed = false, visibleToUser = false;

    @Override
    protected int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_coin_withdrawal_2;
    }

    /**
     * The coin code stored under "code" becomes symbol in initView.
     */
    public static CoinWithdrawalFragment newInstance(String code) {
        CoinWithdrawalFragment fragment = new CoinWithdrawalFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (etWithdrawAddress == null || etWithdrawNum == null) return;
        //扫描提币地址
        if (requestCode == 0x4001) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("scanAddress");
                if (TextUtils.isEmpty(result)) return;
                if (selectedCoinDW != null) {
                    // With no address pattern the scan is taken as is. With a pattern, a chain
                    // that uses tags checks only the text before the first colon, yet the whole
                    // scan is written: "addr:memo" is checked as "addr" and stored as "addr:memo".
                    // A mismatch shows a toast and leaves the field unchanged.
                    String addrRegexp = selectedCoinDW.getAddr_regexp();
                    if (TextUtils.isEmpty(addrRegexp)) {
                        etWithdrawAddress.setText(result);
                    } else {
                        String addr = result;
                        //判断是否有带tag
                        if (!TextUtils.isEmpty(selectedCoinDW.getWithdraw_addr_tag())) {
                            String[] addrArray = result.split(":");
                            if (addrArray.length > 1) {
                                addr = addrArray[0];
                            }
                        }
                        if (addr.matches(addrRegexp)) {
                            etWithdrawAddress.setText(result);
                        } else {
                            ToastUtils.showRes(R.string.toast_addMgt);
                            return;
                        }
                    }
                    // A new address may switch between in-station and on-chain fees, so the fee
                    // type is looked up again.
                    verifyWithdrawAddress();
                }
            }
        }
        //切换币种
        else if (requestCode == 0x1234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A new coin empties the amount and reruns onViewReady; the cached switch map is
                // reused, so only the chain list for the new symbol is rebuilt.
                String symbol2 = data.getStringExtra("symbol");
                if (!TextUtils.isEmpty(symbol2)) {
                    symbol = symbol2;
                    etWithdrawNum.setText("");
                    onViewReady();
                }
            }
        }
    }

    @Override
    protected void initView(View view) {
        // Must be set before any chain setup, since every query below is keyed by symbol.
        symbol = getArguments().getString("code");
        etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    try {
                        double value = Double.parseDouble(charSequence.toString());
                        String[] values = charSequence.toString().split("\\.");
                        if (values.length == 2 && precision != -1 && values[1].length() > precision) {
                            String newd = CommonUtils.formatFixedNumber(value, precision);
                            etWithdrawNum.setText(newd);
                            etWithdrawNum.setSelection(etWithdrawNum.getText().length());
                        }
                        // The net amount is recomputed before the button check because
                        // updateSubmitButton reads the withdrawAmount field.
                        updateReceiveAmount();
                        updateSubmitButton(etWithdrawAddress.getText().toString(), charSequence.toString()); //刷新提幣按鈕
                    } catch (Exception e) {
                        etWithdrawNum.setText("");
                        tvWithdrawNum.setText("");
                        updateSubmitButton("", "");
                    }
                } else {
                    // With a rate fee and nothing typed, the fee line shows the rate as a
                    // percentage, e.g. rate 0.001 is shown as 0.1%.
                    if (withdrawFeeType == 3 && selectedCoinDW != null) {  //没输入时，比例手续费显示费率
                        tvTransactionFee.setText(getString(R.string.contract_059) + " * " + DataFormatUtil.formatPlain(selectedCoinDW.getWithdraw_fee_rate() * 100) + "%");
                    }

                    tvWithdrawNum.setText("");
                    //刷新提幣按鈕
                    updateSubmitButton("", "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also covers emptiness produced by the catch branch above, which clears the field
                // from inside the watcher.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvWithdrawNum.setText("");
                }
            }
        });

        etWithdrawAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only refreshes the button; the fee type is looked up again when an
                // address is scanned, picked or added, or when submit finds the type still at 0.
                updateSubmitButton(s.toString(), etWithdrawNum.getText().toString());
            }
        });
        // Cleared so submit stays blocked until this load answers.
        kycStatus = null;
        loadKycStatus(false);
        tvFeeMethod.setText(getString(R.string.withdrawalFee_method) + ":");
        tv_fee_title.setText(getString(R.string.funds_006) + ":");
        tv_balance_fee_title.setText(getString(R.string.funding_balance) + ":");
    }

    @Override
    protected void onViewReady() {
        //加载充值提币状态
        loadCanWithdrawMap(new ApiRegistry.ResponseListener<Map<String, int[]>>() {
            @Override
            public void onSuccess(Map<String, int[]> stringListMap) {
                if (tvClickAgain != null && tvClickAgain.getVisibility() != View.GONE) {
                    tvClickAgain.setVisibility(View.GONE);
                }
                if (llChainContain != null && llChainContain.getVisibility() != View.VISIBLE) {
                    llChainContain.setVisibility(View.VISIBLE);
                }
                //初始化链列表
                setupCoinChains();
            }

            @Override
            public void onError(ResultError error) {
                if (tvClickAgain != null && tvClickAgain.getVisibility() != View.VISIBLE) {
                    tvClickAgain.setVisibility(View.VISIBLE);
                }
                if (llChainContain != null && llChainContain.getVisibility() != View.GONE) {
                    llChainContain.setVisibility(View.GONE);
                }
            }
        });
    }

    // 加载kyc提币额度
    private void loadKycStatus(boolean isMust) {
        activity.getKycStatus(isMust, new ResultSubscriber.Callback2<KYCStatus>() {
            @Override
            public void onError2(ResultError error) {
                if (tvWithdrawMaxNumTip != null) {
                    tvWithdrawMaxNumTip.setVisibility(View.VISIBLE);
                    tvWithdrawMaxNumTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvWithdrawMaxNumTip.setText(getString(R.string.withdrawal_tip_available, "--BTC" + " / " + "--BTC"));
                }
            }

            @Override
            public void onNext2(KYCStatus t) {
                if (tvWithdrawMaxNumTip == null) return;
                kycStatus = t;
                if (kycStatus != null) {
                    if (kycStatus.isEnabled() && !"-1".equals(kycStatus.getAvailable())) {
                        tvWithdrawMaxNumTip.setText(getString(R.string.withdrawal_tip_available, DataFormatUtil.formatFloor(kycStatus.getAvailable(), 8) + "BTC" + " / " + DataFormatUtil.formatFloor(kycStatus.getTotal(), 8) + "BTC"));
                        tvWithdrawMaxNumTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tvWithdrawMaxNumTip.setVisibility(View.VISIBLE);
                    } else {
                        if (tvWithdrawMaxNumTip.getVisibility() != View.GONE) {
                            tvWithdrawMaxNumTip.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvWithdrawMaxNumTip.setText(getString(R.string.withdrawal_tip_available, "--BTC" + " / " + "--BTC"));
                    tvWithdrawMaxNumTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvWithdrawMaxNumTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccess(String url, String msg) {
        // Only the withdraw reply is handled; any other URL or an empty body just closes the
        // loading dialog.
        if (!TextUtils.isEmpty(msg)) {
            if (url.contains("account/asset/withdraw")) {
                CodeEntity codeData = gson.fromJson(msg, CodeEntity.class);
                // Code 1100 takes the success path; any other code goes to the shared error
                // handler with the server message.
                if (codeData.getCode() == 1100) {
                    if (verifyDialog != null && verifyDialog.isResumed()) {
                        verifyDialog.dismiss();
                    }
                    // The quota only changes when KYC limits are on and not unlimited ("-1"), so
                    // only then is it reloaded.
                    if (kycStatus != null && kycStatus.isEnabled()) {
                        if (!"-1".equals(kycStatus.getAvailable())) {
                            loadKycStatus(true);
                        }
                    }
                    // Dropping the cached balances makes submit and fill-all wait until
                    // fetchAssets fills them again; onWithdrawSuccess runs 500 ms later on the
                    // button's handler.
                    MarketUtils.marginAccounts = null;
                    tvBtn.postDelayed(() -> onWithdrawSuccess(), 500);
                } else {
                    activity.dismissLoadingDialog();
                    ApiRegistry.errorHandler.showErrorMessage(codeData.getCode(), codeData.getMsg());
                }
            } else {
                activity.dismissLoadingDialog();
            }
        } else {
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void onError(String url, String msg) {
        // Only an exact URL match is handled, and only while the activity is alive; a generic
        // failure toast is shown instead of the server message.
        if (url.equals("account/asset/withdraw")) {
            try {
                if (activity != null && !activity.isDestroyed()) {
                    activity.dismissLoadingDialog();
                    ToastUtils.showRes(R.string.common_015);
                }
            } catch (Exception e) {
            }
        }
    }

    private void onWithdrawSuccess() {
        // Emptying the amount runs the watcher, which clears the receivable line and disables
        // submit; fetchAssets(true) then refreshes balances.
        activity.dismissLoadingDialog();
        etWithdrawNum.setText("");
        ToastUtils.showRes(R.string.funds_034);
        //要求把钱包数据强制刷新
        ApiRegistry.socketRequester.fetchAssets(true);
    }

    private void clearAwaitingReturn() {
        awaitingReturn = false;
    }

    @OnClick({R.id.tvAmountAll, R.id.iv_address_reduce,
            R.id.iv_address_plus, R.id.et_withdrawAddress,
            R.id.tvFeeOption1, R.id.tvFeeOption2, R.id.tvFeeOption3,
            R.id.tv_btn, R.id.tvFeeTrade,
            R.id.tvFeeTransfer, R.id.tvWithdrawMaxNumTip,
            R.id.tv_clickAgain})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //提币额度提示
            case R.id.tvWithdrawMaxNumTip: {
                // KYC grade -1 or 0 fetches the system config and starts the KYC flow only when
                // app KYC is on; grade 1 just reloads the quota; other grades do nothing.
                int grade = KycHelper.INSTANCE.getKycGrade(); // 获取 KYC 等级
                if(grade == -1  || grade == 0){
                    ApiRegistry.socketService.loadSysConfig(0, new ApiRegistry.ResponseListener<SysConfigBean>(){
                        @Override
                        public void onSuccess(SysConfigBean sysConfigBean) {
                            if(sysConfigBean != null) {
                                if(sysConfigBean.getAppKyc() && activity != null){
                                    KycHelper.INSTANCE.startKycFlow(activity);
                                }
                            }
                        }

                        @Override
                        public void onError(ResultError error) {}
                    });
                }else if(grade == 1){
                    loadKycStatus(true);
                }

                break;
            }
            //重试
            case R.id.tv_clickAgain:
                onViewReady();
                break;
            case R.id.tvFeeOption1: {
                // Each fee button acts only while visible, since loadWithdrawFeeList and
                // updateFeeDisplay hide buttons beyond the number of choices.
                if (tvFeeOption1.getVisibility() == View.VISIBLE)
                    selectFeeOption(1);
                break;
            }

            case R.id.tvFeeOption2: {
                if (tvFeeOption2.getVisibility() == View.VISIBLE)
                    selectFeeOption(2);
                break;
            }

            case R.id.tvFeeOption3: {
                if (tvFeeOption3.getVisibility() == View.VISIBLE)
                    selectFeeOption(3);
                break;
            }

            case R.id.tvFeeTrade: {
                // Opens trading for the fee coin: the coin is resolved to a market pair, a
                // MessageEvent of type 21 with "buy" is posted and this screen closes; with no
                // pair only a toast is shown.
                if (!TextUtils.isEmpty(feeSymbol)) {
                    String marketSymbol = MarketUtils.resolveSymbolPair(feeSymbol);
                    if (TextUtils.isEmpty(marketSymbol)) {
                        ToastUtils.showRes(R.string.search_coin_tip_2);
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent(21, marketSymbol, "buy"));
                    activity.finish();
                }
                break;
            }

            case R.id.tvFeeTransfer: {
                // Opens the transfer screen from the spot account to the funding account with the
                // fee coin preselected, so the fee balance shown here can be topped up.
                if (!TextUtils.isEmpty(feeSymbol)) {
                    startActivity(new Intent(activity, TransferAsset2Activity.class).putExtra("fromAccount", TransferAsset2Activity.ACCOUNT_SPOT).putExtra("toAccount", TransferAsset2Activity.ACCOUNT_FUNDING).putExtra("selectSymbol", feeSymbol));
                }
                break;
            }

            case R.id.tv_btn:
                //请求失败下重试
                if (selectedCoinDW == null) {
                    ToastUtils.showRes(R.string.toast_coinConfigNull);
                    if (!coinDWList.isEmpty()) {
                        selectedIndex = 0;
                        selectedCoinDW = coinDWList.get(0);
                        updateChainSelectionUi();
                    }
                    return;
                }
                if (kycStatus == null) {
                    ToastUtils.showRes(R.string.toast_coinConfigNull);
                    loadKycStatus(true);
                    return;
                }

                // A visible fee tip means the fee coin balance is short, as decided in
                // updateFeeBalanceTip.
                if (llFeeTipContainer.getVisibility() == View.VISIBLE) {
                    tvBtn.setEnabled(false);
                    return;
                }

                if (llFeeMethodContainer.getVisibility() == View.VISIBLE && feeOptionIndex <= 0) {
                    tvBtn.setEnabled(false);
                    return;
                }

                //未绑定邮箱和谷歌验证, 弹窗提示先绑定
                if (AppPrefs.getInstance().getString2("telephone", "").startsWith("+86")) {
                    boolean isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);
                    boolean isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);
                    if (!isBindEmail || !isBindGoogle) {
                        PromptToYZDialog.newInstance(isBindGoogle, true, isBindEmail).showDialog(activity.getFragmentManager());
                        return;
                    }
                }


                // Wallet type 1 needs accountsBySymbol and type 0 needs marginAccounts; a missing
                // map starts a load and shows a toast, so the user taps again once it arrives.
                if (activity.getWalletType() == 1) {
                    if (MarketUtils.accountsBySymbol == null) {
                        ApiRegistry.socketRequester.queryBalance(false);
                        ToastUtils.showRes(R.string.toast_withdrawTip4);
                        return;
                    }
                } else if (activity.getWalletType() == 0) {
                    if (MarketUtils.marginAccounts == null) {
                        ApiRegistry.socketRequester.fetchAssets(false);
                        ToastUtils.showRes(R.string.toast_withdrawTip4);
                        return;
                    }
                }

                String withdrawNum = etWithdrawNum.getText().toString().trim();
                String address = etWithdrawAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showRes(R.string.funds_031);
                    return;
                } else {
                    //手续费类型未确定时重新校验地址
                    if (withdrawFeeType == 0) {
                        verifyWithdrawAddress();
                        return;
                    }
                }
                if (TextUtils.isEmpty(withdrawNum)) {
                    ToastUtils.showRes(R.string.funds_028);
                } else if (userAccount != null && Double.valueOf(withdrawNum).compareTo(Double.valueOf(userAccount.getAvailable())) <= 0) {
                    if (Double.valueOf(withdrawNum).compareTo(Double.valueOf(selectedCoinDW.getMin_withdraw_amount())) < 0) {
                        ToastUtils.showText(getString(R.string.funds_035) + DataFormatUtil.formatPlain(selectedCoinDW.getMin_withdraw_amount()));
                    } else if (Double.valueOf(withdrawNum).compareTo(Double.valueOf(selectedCoinDW.getMax_withdraw_amount())) > 0) {
                        ToastUtils.showText(getString(R.string.funds_065) + DataFormatUtil.formatPlain(selectedCoinDW.getMax_withdraw_amount()));
                    } else {

                        // A fee equal to or above the amount leaves nothing to send, so the tap
                        // ends without a message.
                        if (Double.compare(withdrawAmount, 0.0) <= 0) return;

                        if (kycStatus != null && kycStatus.isEnabled()) {
                            if (!kycStatus.getAvailable().equals("-1")) {
                                // kyc 额度验证
                                BigDecimal kycTotal = MarketCoinCache.toBtcValue(symbol, withdrawNum);
                                if (kycTotal.compareTo(new BigDecimal(0)) <= 0) {
                                    BigDecimal marketValue = DecimalUtils.multiply3(DbHelper.getDBInstance().obtainMarketValue(symbol), withdrawNum);
                                    double ethbtc = Double.parseDouble(MarketUtils.getLastPrice("ETHBTC"));
                                    kycTotal = marketValue.multiply(new BigDecimal(ethbtc));
                                }
                                if (kycTotal.compareTo(new BigDecimal(0)) > 0) {
                                    if (kycTotal.compareTo(new BigDecimal(kycStatus.getAvailable())) > 0) {
                                        BottomDialogUtils.showContentDialog(activity, getString(R.string.withdrawal_tip_available_limit, DataFormatUtil.formatFloor(kycTotal, 8)));
                                        return;
                                    }
                                }
                            }
                        }

                        // These flags go to YZDialog along with the withdrawal details; the
                        // address is RSA-encrypted once here and reused both for the dialog and
                        // for the request.
                        boolean isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);
                        boolean isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false);
                        boolean isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);
                        // The request carries the amount as typed, before the fee is taken off;
                        // withdrawAmount only serves the checks above.
                        String finalWithdrawNum = withdrawNum;
                        String addr = RsaUtils.encrypt(address);
                        String feeType = "";
                        // The fee type comes from the chosen server fee option only while the
                        // fee-method row is shown; otherwise an empty fee_type is sent.
                        if (llFeeMethodContainer.getVisibility() == View.VISIBLE && feeSymbolList != null && feeOptionIndex != 0)
                            feeType = feeSymbolList.get(feeOptionIndex - 1).type;
                        String finalFeeType = feeType;

                        verifyDialog = YZDialog.newInstance(isBindGoogle, isBindTelephone, isBindEmail, symbol, withdrawNum, addr, selectedCoinDW.getMain_symbol(), false, selectedCoinDW.getCobo_main_symbol(), feeType);
                        verifyDialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Codes are read from tags the dialog sets on its confirm view and
                                // each is RSA-encrypted; the password is added only when its tag
                                // holds a String. The request passes this fragment as listener, so
                                // onSuccess or onError closes the loading dialog opened here.
                                if (view.getId() == R.id.tv_confirm) {
                                    activity.showLoadingDialog();
                                    String emailVerifyCode = (String) view.getTag(R.id.tag_etEmail);
                                    String phoneVerifyCode = (String) view.getTag(R.id.tag_etPhone);
                                    String googleVerifyCode = (String) view.getTag(R.id.tag_etGoogle);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("symbol", symbol);
                                    params.put("amount", finalWithdrawNum);
                                    params.put("addr", addr);
                                    params.put("captcha_ga", RsaUtils.encrypt(googleVerifyCode));
                                    params.put("captcha_phone", RsaUtils.encrypt(phoneVerifyCode));
                                    params.put("captcha_email", RsaUtils.encrypt(emailVerifyCode));
                                    params.put("main_symbol", selectedCoinDW.getMain_symbol());
                                    params.put("cobo_main_symbol", selectedCoinDW.getCobo_main_symbol());
                                    Object pass = view.getTag(R.id.tag_loginPassword);
                                    if (pass instanceof String) {
                                        params.put("password", RsaUtils.encrypt((String) pass));
                                    }
                                    params.put("fee_type", finalFeeType);
                                    OkHttpUtil.postAsync("account/asset/withdraw", params, CoinWithdrawalFragment.this);
                                }
                            }
                        });
                        verifyDialog.showDialog(activity.getFragmentManager());
                    }
                } else {
                    ToastUtils.showRes(R.string.deal_022);
                }
                break;
            case R.id.iv_address_plus:
                //提币地址添加按钮
                if (selectedCoinDW != null) {
                    // The added address returns through WithdrawAddressEvent, which is accepted
                    // only for the chain position passed here.
                    awaitingReturn = true;
                    AddAddressActivity.Companion.start(activity, selectedCoinDW.getChainAddressName(), 2, selectedIndex);
                }
                break;
            case R.id.iv_address_reduce: //扫码
                // Camera permission is asked first; only on grant does the scanner start, with the
                // chain name, position and the request code checked in onActivityResult. The two
                // denial callbacks open different help dialogs.
                PermissionUtils.requestPermissions(activity, new String[]{"android:camera"}, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onOpsDenied() {
                        PermissionUtils.showManageAppsDialog(activity, getString(R.string.permission_cameraTip));
                    }

                    @Override
                    public void onGranted() {
                        if (selectedCoinDW != null) {
                            awaitingReturn = true;
                            Intent intent = new Intent(activity, ScanCodeActivity.class);
                            intent.putExtra("type", 1).putExtra("type1Position", selectedIndex).putExtra("symbol", selectedCoinDW.getChainAddressName());
                            startActivityForResult(intent, 0x4001);
                        }
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showSettingsDialog(activity, getString(R.string.permission_cameraTip));
                    }
                });

                break;
            case R.id.et_withdrawAddress: //选择地址
                if (selectedCoinDW != null && activity != null) {
                    // Disabled while the saved addresses load so repeated taps do not start
                    // several requests; every exit (error, empty list, dialog dismiss) enables it
                    // again.
                    etWithdrawAddress.setEnabled(false);
                    activity.getWithdrawalAddresses(selectedCoinDW.getChainAddressName(), new ResultSubscriber.Callback2<ArrayList<WithdrawalAddress>>() {
                        @Override
                        public void onError2(ResultError e) {
                            if (etWithdrawAddress != null) {
                                etWithdrawAddress.setEnabled(true); //启用地址输入
                            }
                        }

                        @Override
                        public void onNext2(ArrayList<WithdrawalAddress> addressEntities) {
                            if (etWithdrawAddress == null) return;
                            if (addressEntities == null || addressEntities.isEmpty()) {
                                ToastUtils.showRes(R.string.funds_032);
                                etWithdrawAddress.setEnabled(true); //启用地址输入
                                return;
                            }

                            ListDialog dialog = ListDialog.newInstance(addressEntities, 1);
                            dialog.setOnAddressClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The tapped row's tag is its position in the list; picking
                                    // fills the field and reruns the fee-type lookup.
                                    int position = (int) view.getTag();
                                    etWithdrawAddress.setText(addressEntities.get(position).getAddress());
                                    verifyWithdrawAddress();
                                }
                            });
                            dialog.setOnDismissListener(() -> enableAddressInput());
                            dialog.showDialog(activity.getFragmentManager());
                        }

                        private void enableAddressInput() {
                            if (etWithdrawAddress != null) {
                                etWithdrawAddress.setEnabled(true);
                            }
                        }
                    });
                }
                break;
            case R.id.tvAmountAll: //全部
                // Fills 100% of the available balance.
                fillWithdrawAmount(1.0);
                break;
        }
    }

    private void selectFeeOption(int i) {
        // Makes sure the fee list is loaded, from cache or server, before applying a choice. An
        // index past the list size falls back to the first entry, e.g. tapping option 3 with a
        // list of two selects option 1. A failed load leaves the selection as it was;
        // updateFeeDisplay then reads fee and feeSymbol back from the list by feeOptionIndex.
        loadWithdrawFeeList(new ApiRegistry.ResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (feeSymbolList.size() >= i) {
                    fee = feeSymbolList.get(i - 1).fee;
                    feeSymbol = feeSymbolList.get(i - 1).symbol;
                    updateFeeOptionSelection(i);
                } else {
                    fee = feeSymbolList.get(0).fee;
                    feeSymbol = feeSymbolList.get(0).symbol;
                    updateFeeOptionSelection(1);
                }
                updateFeeDisplay();
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    // 加载可选的手续费币种列表，并刷新手续费选项
    private void loadWithdrawFeeList(ApiRegistry.ResponseListener<Boolean> listener) {
        // A cached list answers at once on the calling thread. Otherwise the server list for the
        // coin and chain sets how many buttons show (one, two or three; entries past the third are
        // never offered) and replaces labels and icons that updateFeeDisplay guessed from local
        // data.
        if (feeSymbolList != null) {
            if (listener != null) {
                listener.onSuccess(Boolean.TRUE);
            }
            return;
        }
        activity.showLoadingDialog();
        ApiRegistry.apiService.fetchWithdrawFeeSymbols(symbol, selectedCoinDW.getMain_symbol(), selectedCoinDW.getCobo_main_symbol(), new ResultSubscriber.Callback2<List<WithdrawFeeSymbolBean>>() {
            @Override
            public void onError2(ResultError error) {
                if (activity != null && tvFeeOption2 != null) {
                    activity.dismissLoadingDialog();
                    ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onNext2(List<WithdrawFeeSymbolBean> feeSymbols) {
                // Replies that arrive after the view is gone are dropped.
                if (activity == null || tvFeeOption2 == null) return;
                activity.dismissLoadingDialog();
                // An empty result is not stored, so the list stays unset and the next option tap
                // fetches it again.
                if (feeSymbols == null || feeSymbols.isEmpty()) {
                    ApiRegistry.errorHandler.showErrorCode(5001);
                    return;
                }
                feeSymbolList = feeSymbols;
                int size = feeSymbolList.size();
                if (size == 1) {
                    tvFeeOption2.setVisibility(View.INVISIBLE);
                    tvFeeOption3.setVisibility(View.INVISIBLE);
                } else if (size == 2) {
                    tvFeeOption2.setVisibility(View.VISIBLE);
                    tvFeeOption3.setVisibility(View.INVISIBLE);
                } else {
                    tvFeeOption2.setVisibility(View.VISIBLE);
                    tvFeeOption3.setVisibility(View.VISIBLE);
                }
                if (!tvFeeOption1.getText().equals(feeSymbolList.get(0).symbol)) {
                    tvFeeOption1.setText(feeSymbolList.get(0).symbol);
                    loadFeeIcon(feeSymbolList.get(0).symbol, tvFeeOption1, "");
                }
                if (size >= 2 && !tvFeeOption2.getText().equals(feeSymbolList.get(1).symbol)) {
                    tvFeeOption2.setText(feeSymbolList.get(1).symbol);
                    loadFeeIcon(feeSymbolList.get(1).symbol, tvFeeOption2, "");
                }
                if (size >= 3 && !tvFeeOption3.getText().equals(feeSymbolList.get(2).symbol)) {
                    tvFeeOption3.setText(feeSymbolList.get(2).symbol);
                    loadFeeIcon(feeSymbolList.get(2).symbol, tvFeeOption3, "");
                }
                if (listener != null) {
                    listener.onSuccess(Boolean.TRUE);
                }
            }
        });
    }

    private void loadCanWithdrawMap(ApiRegistry.ResponseListener<Map<String, int[]>> listener) {
        // A loaded, non-empty map is reused without a request. A null reply with no earlier map
        // reports an error without a ResultError, which onViewReady shows as the retry state.
        if (canWithdrawMap == null || canWithdrawMap.isEmpty()) {
            activity.showLoadingDialog();
            MarketUtils.loadNdwCoins(new ResultSubscriber.Callback2<List<CoinNDW>>() {
                @Override
                public void onError2(ResultError e) {
                    listener.onError(e);
                    ApiRegistry.errorHandler.showErrorMessage(e.getCode(), e.getMessage());
                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                }

                @Override
                public void onNext2(List<CoinNDW> coinNDWS) {
                    //json_key: <main_symbol>_=_<coin>
                    if (coinNDWS != null) {
                        canWithdrawMap = new HashMap<>(coinNDWS.size());
                        for (CoinNDW coinNDW : coinNDWS) {
                            canWithdrawMap.put(coinNDW.getKey(), coinNDW.getValue());
                        }
                    }
                    if (canWithdrawMap == null) {
                        listener.onError(null);
                    } else {
                        listener.onSuccess(canWithdrawMap);
                    }
                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                }

            });
        } else {
            listener.onSuccess(canWithdrawMap);
        }
    }

    private boolean isUsdtOnSpecialChain() {
        // Matches the USDT coin on four main symbols only; for these the transfer-tax tip is
        // hidden even when a deposit fee rate is set.
        return "USDT".equals(symbol) && Arrays.asList("OPTIMISM", "METISEVM", "FTM", "ARBI").contains(selectedCoinDW.getMain_symbol());
    }

    private void verifyWithdrawAddress() {
        // Reset first so a submit during the lookup sees type 0 and restarts it instead of using
        // the previous address's fee type. An empty address skips the lookup but still refreshes
        // the fee display, which for chains without a fee choice sets type 2 or 3.
        withdrawFeeType = 0;  //重置手续费类型
        String address = etWithdrawAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            updateFeeDisplay();
            return;
        }

        VCoinDW coinDW = this.selectedCoinDW;
        if (coinDW == null || activity == null) {
            return;
        }

        // 带tag的币种，地址以冒号结尾时提示
        if (!TextUtils.isEmpty(coinDW.getWithdraw_addr_tag()) && !TextUtils.isEmpty(coinDW.getDeposit_addr_tag())) {
            if (address.trim().endsWith(":")) {
                ToastUtils.showRes(R.string.withdraw_address_tip);
                return;
            }
        }

        activity.showLoadingDialog();
        ApiRegistry.apiService.fetchInstationInfo(symbol, coinDW.getMain_symbol(), coinDW.getCobo_main_symbol(), address, new ApiRegistry.ResponseListener<InstationBean>() {
            @Override
            public void onSuccess(InstationBean instationBean) {
                activity.dismissLoadingDialog();
                // An in-station address takes the coin-wide in-station fee from the local coin
                // record, whatever the chain, and shows it in a dialog; any other address is type
                // -1, which updateFeeDisplay turns into 2 or 3 on chains with no fee choice.
                if (instationBean.isInstation()) {
                    withdrawFeeType = 1;
                    // 查询币种站内提币手续费，此处提币手续费不区分币种跟链
                    VCoin vCoin = DbHelper.getDBInstance().obtainVCoin(symbol);
                    feeSymbol = vCoin.getInstation_withdraw_fee_symbol();
                    fee = vCoin.getInstation_withdraw_fee();
                    if (activity != null) {
                        BottomDialogUtils.showContentDialog(activity, getString(R.string.fund_instaion_tip, fee + feeSymbol));
                    }
                } else {
                    withdrawFeeType = -1; //非站内转账
                }

                updateFeeDisplay();
            }

            @Override
            public void onError(ResultError error) {
                // After a failed lookup the type stays 0, so the next submit tap retries it.
                activity.dismissLoadingDialog();
                withdrawFeeType = 0; //重置手续费类型
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
    }

    //根据输入数量和手续费类型计算到账数量和手续费
    private void updateReceiveAmount() {
        if (selectedCoinDW == null) return;
        String amountStr = etWithdrawNum.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            //未输入出币数量时，比例计算手续费率也显示
            if (withdrawFeeType == 3) {
                tvTransactionFee.setText(getString(R.string.contract_059) + " * " + DataFormatUtil.formatPlain(selectedCoinDW.getWithdraw_fee_rate() * 100) + "%");
            }
            return;
        }


        double amount = Double.parseDouble(amountStr);
        // Type 1 and the default branch subtract fee only when the fee coin is the withdrawn coin:
        // 10 with fee "1" in the same coin gives 9, with the fee in another coin 10 arrives. Type
        // 2 subtracts the chain's fixed fee, so 10 minus 0.5 gives 9.5.
        switch (withdrawFeeType) {
            case 1: {
                if (feeSymbol.equals(symbol)) {
                    withdrawAmount = amount - Double.parseDouble(fee);
                    updateWithdrawNumDisplay();
                } else {
                    withdrawAmount = amount;
                    updateWithdrawNumDisplay();
                }
                break;
            }
            case 2: {
                withdrawAmount = amount - selectedCoinDW.getWithdraw_fee();
                updateWithdrawNumDisplay();
                break;
            }
            case 3: {
                // The rate fee is amount times rate cut to 4 decimals. With enable_new_fee 0 it is
                // used as is; otherwise withdraw_fee is a minimum: amount 100 at rate 0.001 gives
                // 0.1, below a minimum of 0.5, so the fee becomes 0.5 and 99.5 arrives, while 1000
                // gives 1.0 and 999 arrives. Only this branch writes the fee line, since
                // updateFeeDisplay skips it for type 3.
                BigDecimal actualFee = DecimalUtils.multiply3(amountStr, selectedCoinDW.getWithdraw_fee_rate() + "").setScale(4, BigDecimal.ROUND_DOWN);
                if (selectedCoinDW.getEnable_new_fee() == 0) {
                    withdrawAmount = amount - actualFee.doubleValue();
                } else {
                    if (actualFee.compareTo(BigDecimal.valueOf(selectedCoinDW.getWithdraw_fee())) <= 0) {
                        withdrawAmount = amount - selectedCoinDW.getWithdraw_fee();
                        actualFee = DecimalUtils.toBigDecimal(selectedCoinDW.getWithdraw_fee() + "");
                    } else {
                        withdrawAmount = amount - actualFee.doubleValue();
                    }
                }

                updateWithdrawNumDisplay();
                tvTransactionFee.setText(DataFormatUtil.formatHalfEvenNoPad(actualFee.doubleValue(), precision) + " " + feeSymbol);
                break;
            }
            default: {
                if (symbol.equals(feeSymbol)) {
                    withdrawAmount = amount - Double.parseDouble(fee);
                    updateWithdrawNumDisplay();
                } else {
                    withdrawAmount = amount;
                    updateWithdrawNumDisplay();
                }
                break;
            }
        }
    }

    private void updateWithdrawNumDisplay() {
        // A zero or negative net is shown as "0" in a different text color rather than as a
        // negative number.
        if (Double.compare(withdrawAmount, 0.0) > 0) {
            tvWithdrawNum.setText(DataFormatUtil.formatHalfEvenNoPad(withdrawAmount, precision) + " " + symbol);
            tvWithdrawNum.setTextColor(ContextCompat.getColor(activity, R.color.text_333333));
        } else {
            tvWithdrawNum.setText("0" + " " + symbol);
            tvWithdrawNum.setTextColor(ContextCompat.getColor(activity, R.color.text_EB000E));
        }
    }

    /**
     * 手续费栏的选中状态设定
     */
    private void updateFeeOptionSelection(int position) {
        // Values 1 to 3 select exactly one button; any other value, such as the 0 used on chain
        // change, clears all three and blanks fee and feeSymbol so no fee from the previous chain
        // is kept.
        feeOptionIndex = position;
        switch (position) {
            case 1: {
                tvFeeOption1.setSelected(true);
                tvFeeOption2.setSelected(false);
                tvFeeOption3.setSelected(false);
                break;
            }
            case 2: {
                tvFeeOption1.setSelected(false);
                tvFeeOption2.setSelected(true);
                tvFeeOption3.setSelected(false);
                break;
            }
            case 3: {
                tvFeeOption1.setSelected(false);
                tvFeeOption2.setSelected(false);
                tvFeeOption3.setSelected(true);
                break;
            }
            default: {
                tvFeeOption1.setSelected(false);
                tvFeeOption2.setSelected(false);
                tvFeeOption3.setSelected(false);
                fee = "";
                feeSymbol = "";
                break;
            }
        }
    }

    private void updateChainSelectionUi() {
        // A closed chain hides the form and submit area, shows the paused tip, and leaves
        // precision and fee state unchanged. An open chain applies its precision, minimum amount,
        // tax tip and notice text, then clears the address and the fee choice.
        if (selectedCoinDW == null) {
            activity.dismissLoadingDialog();
            return;
        }
        if (selectedCoinDW.getCan_withdraw() == 0) {//提币暂停
            if (clWithdrawContainer.getVisibility() != View.GONE) {
                clWithdrawContainer.setVisibility(View.GONE);
            }
            if (llWithdrawTip.getVisibility() != View.VISIBLE) {
                llWithdrawTip.setVisibility(View.VISIBLE);
            }
            if (clSubmitContainer.getVisibility() != View.GONE) {
                clSubmitContainer.setVisibility(View.GONE);
            }
        } else {
            if (clWithdrawContainer.getVisibility() != View.VISIBLE) {
                clWithdrawContainer.setVisibility(View.VISIBLE);
            }
            if (llWithdrawTip.getVisibility() != View.GONE) {
                llWithdrawTip.setVisibility(View.GONE);
            }
            if (clSubmitContainer.getVisibility() != View.VISIBLE) {
                clSubmitContainer.setVisibility(View.VISIBLE);
            }
            precision = selectedCoinDW.getPrec_withdraw();
            String withdrawLimit = CommonUtils.formatDoubleNoComma(selectedCoinDW.getMin_withdraw_amount());
            tvWithdrawalText1.setText(getResources().getString(R.string.funds_036) + withdrawLimit + " " + symbol);
            // The transfer-tax tip appears only for a positive deposit fee rate, and not for the
            // chains matched by isUsdtOnSpecialChain.
            if (Double.compare(selectedCoinDW.getDeposit_fee_rate(), 0.0) > 0) {
                if (isUsdtOnSpecialChain()) {
                    if (tvTip6.getVisibility() != View.GONE) {
                        tvTip6.setVisibility(View.GONE);
                    }
                } else {
                    if (tvTip6.getVisibility() != View.VISIBLE) {
                        tvTip6.setVisibility(View.VISIBLE);
                    }
                    tvTip6.setText(getString(R.string.deposit_transfer_tax, symbol));
                }
            } else {
                if (tvTip6.getVisibility() != View.GONE) {
                    tvTip6.setVisibility(View.GONE);
                }
            }

            String copywriteStr;
            // Only "zh-CN" uses the Chinese notice; every other language uses the English one. The
            // notice is JSON whose withdraw part is shown as plain text from its HTML when open; a
            // parse error, a closed part or no text hides it.
            if ("zh-CN".equals(AppPrefs.getLanguage())) {
                copywriteStr = selectedCoinDW.getCopywrite_cn();
            } else {
                copywriteStr = selectedCoinDW.getCopywrite_en();
            }
            try {
                if (!TextUtils.isEmpty(copywriteStr)) {
                    CopyWrite copyWrite = gson.fromJson(copywriteStr, CopyWrite.class);
                    CopyWrite.Desc recharge_desc = copyWrite.getDesc_withdraw();
                    if (recharge_desc.isOpen()) {
                        if (tvCopyWrite.getVisibility() != View.VISIBLE) {
                            tvCopyWrite.setVisibility(View.VISIBLE);
                        }
                        tvCopyWrite.setText(Html.fromHtml(recharge_desc.getHtml()).toString().trim());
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


            // Order matters: the fee list is dropped before verifyWithdrawAddress so
            // updateFeeDisplay rebuilds the default labels for the new chain, and with the address
            // now empty no lookup request is made.
            etWithdrawAddress.setText("");
            updateFeeOptionSelection(0);
            feeSymbolList = null;
            verifyWithdrawAddress();
        }
    }

    //更新费用显示
    private void updateFeeDisplay() {
        // Three cases: an in-station address shows the in-station fee and hides the fee-method
        // row; a chain with a non-zero charges pattern lets the user pick a fee coin; any other
        // chain uses the rate fee (type 3) when the rate is positive, else the fixed fee (type 2),
        // both in the withdrawn coin.
        if (tvTransactionFee == null) return;
        if (selectedCoinDW == null) {
            tvTransactionFee.setText("--");
            tvBalanceFee.setText("--");
            return;
        }
        if (withdrawFeeType == 1) {  //站内转账
            tvTransactionFee.setText(fee + " " + feeSymbol);
            if (llFeeMethodContainer.getVisibility() != View.GONE) {
                llFeeMethodContainer.setVisibility(View.GONE);
            }
        } else {
            if (selectedCoinDW.getCharges_pattern() != 0) {   //非0表示可选择手续费币种
                if (llFeeMethodContainer.getVisibility() != View.VISIBLE) {
                    llFeeMethodContainer.setVisibility(View.VISIBLE);
                }
                // Before the server list exists, labels are guessed from local data: the chain's
                // fee token found by vcoin id, plus the tags of coin and token, where 1 and 4 both
                // allow that coin. A coin with tag 1 and a different token with tag 4 gives three
                // buttons: coin, token, USDT. fee "0" and feeSymbol "" then keep the fee line at
                // "--" until an option is picked.
                if (feeSymbolList == null) {
                    if ("USDT".equals(symbol)) {
                        SimpleCoin2 mainCoin = null;
                        int tokenTag = 0;
                        String iconUrl = "";
                        String tokenSymbol = "";
                        if (selectedCoinDW.getFee_token_vcoin_id() != 0) {
                            mainCoin = DbHelper.getDBInstance().getSimpleCoin2(selectedCoinDW.getFee_token_vcoin_id());
                            if (mainCoin != null) {
                                tokenSymbol = mainCoin.getSymbol();
                                iconUrl = mainCoin.getIconAddress();
                                tokenTag = mainCoin.getTag1();
                            }
                        }

                        // For USDT, the token is offered ahead of USDT only when it differs from
                        // USDT and has tag 1 or 4; otherwise USDT is the single option.
                        if (!"USDT".equals(tokenSymbol) && (tokenTag == 1 || tokenTag == 4)) { //tag1 有第3种币， USDT + 第三种币
                            tvFeeOption1.setText(tokenSymbol);
                            loadFeeIcon(tokenSymbol, tvFeeOption1, iconUrl);

                            tvFeeOption2.setText("USDT");
                            loadFeeIcon("USDT", tvFeeOption2, "");
                            tvFeeOption2.setVisibility(View.VISIBLE);
                            tvFeeOption3.setVisibility(View.INVISIBLE);
                        } else {  // 只有 usdt 一种币做手续费
                            tvFeeOption1.setText(symbol);
                            loadFeeIcon(symbol, tvFeeOption1, "");
                            tvFeeOption2.setVisibility(View.INVISIBLE);
                            tvFeeOption3.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        SimpleCoin2 mainCoin = null;
                        int tokenTag = 0;
                        String iconUrl = "";
                        String tokenSymbol = "";

                        if (selectedCoinDW.getFee_token_vcoin_id() != 0) {
                            mainCoin = DbHelper.getDBInstance().getSimpleCoin2(selectedCoinDW.getFee_token_vcoin_id());
                            if (mainCoin != null) {
                                tokenSymbol = mainCoin.getSymbol();
                                iconUrl = mainCoin.getIconAddress();
                                tokenTag = mainCoin.getTag1();
                            }
                        }

                        // 手续费币种与当前币种相同
                        if (symbol.equals(tokenSymbol)) {
                            // When the fee token is the coin itself, the coin tag alone decides
                            // between coin plus USDT and USDT alone.
                            if (coinTag == 1 || coinTag == 4) { //MainCoin + USDT

                                tvFeeOption1.setText(symbol);
                                loadFeeIcon(symbol, tvFeeOption1, iconUrl);

                                tvFeeOption2.setText("USDT");
                                loadFeeIcon("USDT", tvFeeOption2, "");
                                tvFeeOption2.setVisibility(View.VISIBLE);
                                tvFeeOption3.setVisibility(View.INVISIBLE);
                            } else { // 只有 usdt 一种币做手续费
                                tvFeeOption1.setText("USDT");
                                loadFeeIcon("USDT", tvFeeOption1, "");
                                tvFeeOption2.setVisibility(View.INVISIBLE);
                                tvFeeOption3.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            // With a different token, a tagged coin comes first, followed by the
                            // token when it is tagged, then USDT; an untagged coin offers a tagged
                            // token plus USDT, or USDT alone.
                            if (coinTag == 1 || coinTag == 4) {// MainCoin + USDT && MainCoin + 第三种币
                                if (tokenTag == 1 || tokenTag == 4) {
                                    tvFeeOption2.setVisibility(View.VISIBLE);
                                    tvFeeOption3.setVisibility(View.VISIBLE);

                                    tvFeeOption1.setText(symbol);
                                    loadFeeIcon(symbol, tvFeeOption1, "");

                                    tvFeeOption2.setText(tokenSymbol);
                                    loadFeeIcon(tokenSymbol, tvFeeOption2, iconUrl);

                                    tvFeeOption3.setText("USDT");
                                    loadFeeIcon("USDT", tvFeeOption3, "");
                                } else {
                                    tvFeeOption2.setVisibility(View.VISIBLE);
                                    tvFeeOption3.setVisibility(View.INVISIBLE);

                                    tvFeeOption1.setText(symbol);
                                    loadFeeIcon(symbol, tvFeeOption1, "");

                                    tvFeeOption2.setText("USDT");
                                    loadFeeIcon("USDT", tvFeeOption2, "");
                                }
                            } else {
                                if (tokenTag == 1 || tokenTag == 4) {// 第三种币 + USDT
                                    tvFeeOption2.setVisibility(View.VISIBLE);
                                    tvFeeOption3.setVisibility(View.INVISIBLE);

                                    tvFeeOption1.setText(tokenSymbol);
                                    loadFeeIcon(tokenSymbol, tvFeeOption1, iconUrl);

                                    tvFeeOption2.setText("USDT");
                                    loadFeeIcon("USDT", tvFeeOption2, "");
                                } else {
                                    tvFeeOption1.setText("USDT");
                                    loadFeeIcon("USDT", tvFeeOption1, "");
                                    tvFeeOption2.setVisibility(View.INVISIBLE);
                                    tvFeeOption3.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }

                    fee = "0";
                    feeSymbol = "";
                } else { // 有手续费选择
                    // An option in range supplies fee and feeSymbol; index 0, an index past the
                    // list or a null entry falls back to the first entry, though submit stays
                    // blocked while no option is chosen.
                    if (feeSymbolList.size() >= feeOptionIndex && feeOptionIndex > 0) {
                        WithdrawFeeSymbolBean feeItem = feeSymbolList.get(feeOptionIndex - 1);
                        if (feeItem != null) {
                            fee = feeItem.fee;
                            feeSymbol = feeItem.symbol;
                        } else {
                            fee = feeSymbolList.get(0).fee;
                            feeSymbol = feeSymbolList.get(0).symbol;
                        }
                    } else {
                        fee = feeSymbolList.get(0).fee;
                        feeSymbol = feeSymbolList.get(0).symbol;
                    }
                }
            } else {
                if (llFeeMethodContainer.getVisibility() != View.GONE) {
                    llFeeMethodContainer.setVisibility(View.GONE);
                }

                // A positive rate wins over the fixed fee; either choice overwrites type 0 or -1
                // left by the address lookup.
                if (Double.compare(selectedCoinDW.getWithdraw_fee_rate(), 0.0) > 0) { //提币比例手续费优先
                    withdrawFeeType = 3;
                    feeSymbol = symbol;
                } else {
                    withdrawFeeType = 2;
                    fee = DataFormatUtil.formatPlain(selectedCoinDW.getWithdraw_fee());
                    feeSymbol = symbol;
                }
            }

            if (TextUtils.isEmpty(feeSymbol)) {
                tvTransactionFee.setText("--");
            } else {
                // For type 3 the fee depends on the typed amount, so updateReceiveAmount writes
                // this line instead.
                if (withdrawFeeType != 3) {
                    tvTransactionFee.setText(fee + " " + feeSymbol);
                }
            }
        }
        // The balance tip runs first because updateSubmitButton reads its visibility.
        updateFeeBalanceTip();
        updateReceiveAmount();
        refreshSubmitButton();
    }


    /**
     * 更新手续费带余额显示
     */
    private void updateFeeBalanceTip() {
        //手续费币种余额
        if (MarketUtils.marginAccounts == null || TextUtils.isEmpty(feeSymbol)) {
            tvBalanceFee.setText("-- ");
        } else {
            UserAccountsListEntity.DataEntity userAccount = MarketUtils.marginAccounts.get(feeSymbol);
            if (userAccount != null) {
                tvBalanceFee.setText(DataFormatUtil.formatGroupedFloor(userAccount.getAvailable()) + " " + feeSymbol);
            } else {
                tvBalanceFee.setText("0" + " " + feeSymbol);
            }
        }
        //手续费币种余额是否足够
        if (TextUtils.isEmpty(feeSymbol) || !DecimalUtils.isNumber(fee) || MarketUtils.marginAccounts == null || "0".equals(fee)) {
            if (llFeeTipContainer.getVisibility() != View.GONE) {
                llFeeTipContainer.setVisibility(View.GONE);
            }
        } else {
            //提幣手續費幣種的余额判断
            UserAccountsListEntity.DataEntity userFeeAccount = MarketUtils
                    .marginAccounts.get(feeSymbol);
            if (userFeeAccount == null || new BigDecimal(userFeeAccount.getAvailable()).compareTo(new BigDecimal(fee)) < 0) {
                if (llFeeTipContainer.getVisibility() != View.VISIBLE) {
                    llFeeTipContainer.setVisibility(View.VISIBLE);
                }
                if ("USDT".equals(feeSymbol)) {
                    if (tvFeeTrade.getVisibility() != View.GONE) {
                        tvFeeTrade.setVisibility(View.GONE);
                    }
                } else {
                    if (tvFeeTrade.getVisibility() != View.VISIBLE) {
                        tvFeeTrade.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (llFeeTipContainer.getVisibility() != View.GONE) {
                    llFeeTipContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    // 加载手续费币种图标，无图标地址时从数据库查询
    private void loadFeeIcon(String feeSymbol, TextView textView, String iconUrl) {
        // An empty URL is replaced by the icon address stored for that coin.
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = DbHelper.getDBInstance().getCoinIconAddress(feeSymbol);
            DrawableLoader.loadImageIntoTextView(activity, iconUrl, textView);
        } else {
            DrawableLoader.loadImageIntoTextView(activity, iconUrl, textView);
        }
    }

    //添加提币地址后回填
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WithdrawAddressEvent event) {
        // Type 26 events carry an added address; it is used only when its position matches the
        // chain selected now, so an address added for another chain is ignored.
        if (event.getType() == 26) {
            if (selectedIndex == event.getSelectPosition()) {
                etWithdrawAddress.setText(event.getAddress());
                verifyWithdrawAddress();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetEvent(AssetEvent msgEvent) {
        // Type 151 events mean balances changed, so the account, fee tip and button are refreshed
        // from the new maps.
        if (msgEvent.getType() == 151) {
            loadUserAccount();
            updateFeeBalanceTip();
            //币币钱包变化时, 尝试刷新提币按钮的状态
            refreshSubmitButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start is reported here only when resuming again while visible; setUserVisibleHint
        // covers the other transitions, and both test visibleToUser so a second start is not sent
        // before an end.
        if (resumed && !visibleToUser && getUserVisibleHint()) {
            visibleToUser = true;
            AnalyticsTracker.onPageStart("coinWithdrawal");
        }
        resumed = true;

        // Returning from the add-address or scan screen reloads the saved addresses, then clears
        // the flag.
        if (awaitingReturn) {
            activity.loadWithdrawalAddresses(() -> clearAwaitingReturn());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("coinWithdrawal");
            visibleToUser = false;
        }
    }

    /**
     * @param percent 按百分比填写提币数量
     */
    private void fillWithdrawAmount(final double percent) {
        // Needs the account map of the current wallet type; without it nothing is filled. With a
        // known precision the value is formatted by formatFloorNoPad; with precision -1 the raw
        // double is used, e.g. 12.5 * 1.0 gives "12.5". Setting the text runs the amount watcher,
        // which updates the receivable amount and the button.
        if (activity.getWalletType() == 1) {
            if (MarketUtils.accountsBySymbol == null) {
                return;
            }
        } else if (activity.getWalletType() == 0) {
            if (MarketUtils.marginAccounts == null) {
                return;
            }
        }
        if (userAccount != null) {
            String available;
            if (precision != -1) {//使用提币精度计算数量
                double balance = Double.parseDouble(userAccount.getAvailable());
                available = DataFormatUtil.formatFloorNoPad(balance * percent, precision);
            } else {
                double balance = Double.parseDouble(userAccount.getAvailable());
                available = balance * percent + "";
            }
            etWithdrawNum.setText(available);
        } else {
            etWithdrawNum.setText("0");
        }

        etWithdrawNum.setSelection(etWithdrawNum.getText().toString().length());
        etWithdrawNum.clearFocus();
        CommonUtils.hideKeyboard(etWithdrawNum);
    }

    private void loadUserAccount() {
        // Keeps the previous account when the matching map is not loaded yet; other wallet types
        // leave it unchanged.
        int walletType = activity.getWalletType();
        if (walletType == 1) {
            if (MarketUtils.accountsBySymbol != null) {
                userAccount = MarketUtils.accountsBySymbol.get(symbol);
            }
        } else if (walletType == 0) {
            if (MarketUtils.marginAccounts != null) {
                userAccount = MarketUtils.marginAccounts.get(symbol);
            }
        }
    }

    //多链列表渲染
    private void setupCoinChains() {
        // Chains come from the local database; more than one shows a notice dialog and none hides
        // the form. Each chain's switch is read from canWithdrawMap: no entry counts as open, an
        // array shorter than 2 as closed, otherwise element 1 decides.
        if (tvSymbol == null) return;
        tvSymbol.setText(symbol);
        coinDWList = DbHelper.getDBInstance().obtainCoinDW(symbol);
        if (coinDWList.size() > 1) {
            MessageDialog.newInstance(getString(R.string.HOTBIT), getResources().getString(R.string.funds_048), "", getResources().getString(R.string.Investment_036)).showDialog(activity.getFragmentManager());
        }

        if (coinDWList.isEmpty()) {
            tvMoreChainTitle.setVisibility(View.GONE);
            clWithdrawContainer.setVisibility(View.GONE);
            llWithdrawTip.setVisibility(View.VISIBLE);
            flewBoxLayout.removeAllViews();
            if (clSubmitContainer.getVisibility() != View.GONE) {
                clSubmitContainer.setVisibility(View.GONE);
            }
        } else {
            tvMoreChainTitle.setVisibility(View.VISIBLE);
            coinTag = DbHelper.getDBInstance().queryCoinTag1BySymbol(symbol);
            //解析可出幣状态
            for (VCoinDW dw : coinDWList) {
                String key = dw.getMain_symbol() + "_=_" + symbol;
                int[] on_off = canWithdrawMap.get(key); //[1,1]
                if (on_off == null) {
                    dw.setCan_withdraw(1);
                } else {
                    if (on_off.length < 2) {
                        dw.setCan_withdraw(0);
                    } else {
                        dw.setCan_withdraw(on_off[1]);
                    }
                }
            }
            //对可出幣状态进行排序
            sortCoinDWList();
            // Four buttons per row: on a 1080 px screen where 45 dp is 135 px, each is (1080 -
            // 135) / 4 = 236 px wide.
            int width = (CommonUtils.getScreenWidth(activity) - CommonUtils.dpToPx(activity, 45)) / 4;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, CommonUtils.dpToPx(activity, 30));
            params.bottomMargin = CommonUtils.dpToPx(activity, 5);
            params.rightMargin = CommonUtils.dpToPx(activity, 5);
            flewBoxLayout.removeAllViews();
            int previousSelectIndex = -1;
            final int itemCount = coinDWList.size();
            // Tags hold positions in the sorted list. The first open chain starts selected; if all
            // are closed, the first button is selected anyway so some chain is always chosen.
            for (int i = 0; i < itemCount; i++) {
                VCoinDW coinDW = coinDWList.get(i);
                View chainAddressLayout = LayoutInflater.from(activity).inflate(R.layout.view_text_recharge_withdraw, null);
                TextView addressBtn = chainAddressLayout.findViewById(R.id.textView);
                addressBtn.setLayoutParams(params);
                ImageView ivForbid = chainAddressLayout.findViewById(R.id.ivForbid);
                if (coinDW.getCan_withdraw() == 0) {//提币关闭
                    ivForbid.setVisibility(View.VISIBLE);
                } else {
                    if (previousSelectIndex == -1) {
                        addressBtn.setSelected(true);
                        previousSelectIndex = i;
                    }
                }
                addressBtn.setText(coinDW.getChainAddressName());
                addressBtn.setTag(i);
                addressBtn.setOnClickListener(view -> selectChain(addressBtn,view));
                flewBoxLayout.addView(chainAddressLayout);
            }

            if (previousSelectIndex == -1) {
                ((FrameLayout) flewBoxLayout.getChildAt(0)).findViewById(R.id.textView).setSelected(true);
                previousSelectIndex = 0;
            }

            //当前选中的链
            selectedIndex = previousSelectIndex;
            // The selected chain is applied before the account is loaded; BTC gets its own tip
            // text and an extra tip line.
            selectedCoinDW = coinDWList.get(selectedIndex);
            updateChainSelectionUi();
            loadUserAccount();
            if ("BTC".equals(symbol)) {
                tvTip2.setText(R.string.funds_068);
                if (tvTip5.getVisibility() != View.VISIBLE) {
                    tvTip5.setVisibility(View.VISIBLE);
                }

            } else {
                tvTip2.setText(R.string.funds_037);
                if (tvTip5.getVisibility() != View.GONE) {
                    tvTip5.setVisibility(View.GONE);
                }
            }
        }
    }

    private void sortCoinDWList() {
        if (coinDWList == null || coinDWList.isEmpty()) return;
        // Open chains (1) come first; chains with equal status follow ascending getSort.
        Collections.sort(coinDWList, (object1, object2) -> {
            if (object1.getCan_withdraw() == object2.getCan_withdraw()) {
                return Integer.compare(object1.getSort(), object2.getSort());
            } else if (object1.getCan_withdraw() == 1) {
                return -1;
            } else {
                return 1;
            }
        });
    }

    private void selectChain(TextView addressBtn,View view) {
        // Tapping the selected chain does nothing. The button tag gives the list position; a
        // position past the list closes the activity.
        if (addressBtn.isSelected()) return;
        for (int i = 0; i < flewBoxLayout.getChildCount(); i++) {
            ((FrameLayout) flewBoxLayout.getChildAt(i)).findViewById(R.id.textView).setSelected(false);
        }
        addressBtn.setSelected(true);
        int index = (int) view.getTag();
        if (coinDWList.size() > index) {
            selectedIndex = index;
            selectedCoinDW = coinDWList.get(index);
            updateChainSelectionUi();
        } else {
            activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinDWStatusEvent(CoinDWStatusEvent statusEvent) {
        // Socket messages change switches in three shapes: main symbol and coin both set change
        // one key; both empty change every key; main symbol alone changes every key starting with
        // it plus "_=_". A coin without main symbol, or w of -1, changes nothing. Buttons are
        // redrawn only when a chain of the current coin is affected.
        CoinStatus coinStatus = gson.fromJson(statusEvent.getMsg(), CoinStatus.class);
        boolean hasChanged = false;
        //更新可用链提幣狀態, 同时对列表数据进行排序
        if (canWithdrawMap != null && coinStatus.getResult() != null) {
            CoinNDW result = coinStatus.getResult();
            if (result.getW() == -1) return;
            if (!TextUtils.isEmpty(result.getN()) && !TextUtils.isEmpty(result.getC())) {  //单一交易对的检测状态变更
                // Unknown keys are not added, so a chain missing from the map stays open.
                int[] on_off = canWithdrawMap.get(result.getKey());
                if (on_off != null) {
                    on_off[1] = result.getW();
                }
                if (symbol.equals(result.getC()) && coinDWList != null) {
                    for (VCoinDW dw : coinDWList) {
                        if (dw.getMain_symbol().equals(result.getN())) {
                            hasChanged = true;
                            break;
                        }
                    }
                }
            } else if (TextUtils.isEmpty(result.getN()) && TextUtils.isEmpty(result.getC())) {//n,c 字段都为空
                //全部链的提币状态统一变更
                for (int[] on_off : canWithdrawMap.values()) {
                    on_off[1] = result.getW();
                }
                hasChanged = true;
            } else if (TextUtils.isEmpty(result.getC()) && !TextUtils.isEmpty(result.getN())) {
                String key = result.getN();
                Set<String> keySet = canWithdrawMap.keySet();
                for (String setKey : keySet) {
                    if (setKey.startsWith(key + "_=_")) {
                        int[] on_off = canWithdrawMap.get(setKey);
                        if (on_off != null) {
                            on_off[1] = result.getW();
                        }
                    }
                }

                if (coinDWList != null) {
                    for (VCoinDW dw : coinDWList) {
                        if (dw.getMain_symbol().equals(result.getN())) {
                            hasChanged = true;
                            break;
                        }
                    }
                }
            }

            if (hasChanged) {
                refreshCanWithdrawStatus();
            }
        }
    }

    private void refreshCanWithdrawStatus() {
        // The first pass copies the switches into the chains in their current order; if the
        // selected chain flipped, updateChainSelectionUi runs and clears the typed address. The
        // list is then re-sorted and the existing button views are relabelled in the new order
        // rather than rebuilt, with the selection following the selectedCoinDW object and
        // selectedIndex moved to its new position.
        if (coinDWList == null || flewBoxLayout == null) {
            return;
        }
        for (int i = 0; i < coinDWList.size(); i++) {
            VCoinDW dw = coinDWList.get(i);
            String key = dw.getMain_symbol() + "_=_" + symbol;
            int[] on_off = canWithdrawMap.get(key); //[1,1]
            if (on_off == null) {
                dw.setCan_withdraw(1);
            } else {
                if (on_off.length < 2) {
                    dw.setCan_withdraw(0);
                } else {
                    // 和上次的提币状态不一致
                    if (selectedIndex == i && dw.getCan_withdraw() != on_off[1]) {
                        dw.setCan_withdraw(on_off[1]);
                        updateChainSelectionUi();
                    } else {
                        dw.setCan_withdraw(on_off[1]);
                    }
                }
            }

            FrameLayout chainAddressLayout = (FrameLayout) flewBoxLayout.getChildAt(i);
            if (chainAddressLayout != null) {
                ImageView ivForbid = (ImageView) chainAddressLayout.findViewById(R.id.ivForbid);
                if (dw.getCan_withdraw() == 0) {//提币关闭
                    ivForbid.setVisibility(View.VISIBLE);
                } else {
                    ivForbid.setVisibility(View.GONE);
                }
            }
        }

        sortCoinDWList();

        for (int i = 0; i < coinDWList.size(); i++) {
            VCoinDW dw = coinDWList.get(i);
            FrameLayout chainAddressLayout = (FrameLayout) flewBoxLayout.getChildAt(i);
            if (chainAddressLayout != null) {
                ImageView ivForbid = (ImageView) chainAddressLayout.findViewById(R.id.ivForbid);
                if (dw.getCan_withdraw() == 0) {//提币关闭
                    ivForbid.setVisibility(View.VISIBLE);
                } else {
                    ivForbid.setVisibility(View.GONE);
                }
                TextView chainTV = chainAddressLayout.findViewById(R.id.textView);
                chainTV.setText(dw.getChainAddressName());
                if (selectedCoinDW == dw) {
                    selectedIndex = i;
                    chainTV.setSelected(true);
                } else {
                    chainTV.setSelected(false);
                }
            }
        }
    }

    //页面是否可显示状态变化回调
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only after the first onResume. Becoming visible reloads the KYC quota and starts
        // page tracking; becoming hidden ends tracking and hides the keyboard.
        super.setUserVisibleHint(isVisibleToUser);
        if (resumed) {
            if (isVisibleToUser) {
                if (!visibleToUser) {
                    visibleToUser = true;
                    loadKycStatus(false);
                    AnalyticsTracker.onPageStart("coinWithdrawal");
                }
            } else {
                if (visibleToUser) {
                    AnalyticsTracker.onPageEnd("coinWithdrawal");
                    visibleToUser = false;
                }
                CommonUtils.hideKeyboard(etWithdrawNum);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in getLayoutId so no events reach a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be CoinWithdrawalActivity; any other host fails here with
        // ClassCastException.
        activity = (CoinWithdrawalActivity) context;
    }

    /**
     * 更新提币按钮
     */
    private void refreshSubmitButton() {
        // Uses trimmed text, so whitespace-only input counts as empty.
        String address = etWithdrawAddress.getText().toString().trim();
        String amount = etWithdrawNum.getText().toString().trim();
        updateSubmitButton(address, amount);
    }

    private void updateSubmitButton(String address, String amount) {
        // Enabled only when all hold: address and amount non-empty, no fee-shortage tip, typed
        // amount above zero, a fee option chosen while the fee-method row is shown, and net
        // withdrawAmount above zero. Typing 0.3 with a fixed fee of 0.5 gives -0.2 net, so the
        // button stays disabled.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(amount)) {
            if (tvBtn.isEnabled()) {
                tvBtn.setEnabled(false);
            }
            return;
        }

        if (llFeeTipContainer.getVisibility() == View.VISIBLE) {
            if (tvBtn.isEnabled()) {
                tvBtn.setEnabled(false);
            }
        } else {
            // 提币数量大于0 才可以提币
            BigDecimal withdrawAmount = DecimalUtils.toBigDecimal(amount);
            if (withdrawAmount.compareTo(new BigDecimal(0)) <= 0) {
                if (tvBtn.isEnabled()) {
                    tvBtn.setEnabled(false);
                }
            } else {
                if (llFeeMethodContainer.getVisibility() == View.VISIBLE && feeOptionIndex <= 0) {
                    if (tvBtn.isEnabled()) {
                        tvBtn.setEnabled(false);
                    }
                } else {
                    if (Double.compare(this.withdrawAmount, 0.0) <= 0) {
                        if (tvBtn.isEnabled()) {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!tvBtn.isEnabled()) {
                            tvBtn.setEnabled(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are passed to PermissionUtils with the activity before the default handling.
        PermissionUtils.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
