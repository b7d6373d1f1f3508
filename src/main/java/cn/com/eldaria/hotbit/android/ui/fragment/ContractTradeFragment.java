/*
 * Drives a contract order-entry screen: it reads price and amount inputs, turns coin amounts or
 * percentages into whole contracts, checks them against computed maximums, shows confirm dialogs
 * and submits orders through ApiRegistry.socketService. Market data arrives as EventBus events on
 * the main thread. Depth replies and pushes rebuild depthEntities, which refreshDepthView splits
 * into the sell and buy lists; last-price and index-price replies update the header and fill the
 * price input once per contract. loadContract runs after a contract switch: it reads the config
 * from ContractCache, resets units, prices and inputs, queries depth and price over the WebSocket,
 * then loads leverage. The leverage reply sets marginType and the two Leverage fields that
 * refreshMaxAmount needs before it can compute anything. ContractFragment.sEnabled picks contract
 * units (true) or coin units (false) throughout.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.adapter.COrderShowAdapter;
import cn.com.eldaria.hotbit.adapter.ContractDepthAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contract.ContractLeverage;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event;
import cn.com.eldaria.hotbit.android.bean.csocket.COrderQuery;
import cn.com.eldaria.hotbit.android.bean.csocket.CPositionQuery;
import cn.com.eldaria.hotbit.android.bean.csocket.ParamsListBean;
import cn.com.eldaria.hotbit.android.bean.csocket.PriceIndex;
import cn.com.eldaria.hotbit.android.bean.csocket.PriceIndexUpdate;
import cn.com.eldaria.hotbit.android.bean.csocket.ResultStringBean;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.bean.socket.DepthUpdateBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ContractRecordsActivity;
import cn.com.eldaria.hotbit.android.ui.dialog.ContractConfirmDialog;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.custom.DialogFactory;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.ConstraintHelper;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util.IntentFactory;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractTradeFragment extends BaseFragment {

    /**
     * Fixed ladder of multiples for the leverage picker. setupLeverage cuts it at the first value
     * above the server's max_leverage, so a max of 25 leaves 1, 2, 3, 5, 10 and 20.
     */
    private final int[] leverageOptions = {1, 2, 3, 5, 10, 20, 30, 50, 75, 100};
    /***
     * 当前合约代码
     */
    private String contractCode;
    /***
     * 针对所有合约有效
     * 0逐仓 1全仓
     */
    public static int marginType = 0;
    /***
     * 如果逐仓，左右两个杠杆一样
     * 全仓就有相应的做多和做空杠杆
     */
    private ContractLeverage.Leverage longLeverage;
    /**
     * Both leverage fields stay null until a loadLeverage reply arrives. While either is null,
     * refreshMaxAmount returns early and setupLeverage fetches instead of showing a picker.
     * loadContract resets both to null when the user is logged in.
     */
    private ContractLeverage.Leverage shortLeverage;

    /***
     * 买入卖出时，可以下单的最大数量
     */
    private long maxBuyAmount;
    /**
     * Whole-contract limits recomputed by refreshMaxAmount. placeOrder uses them as the base for
     * "N%" amounts and as the upper bound of any order.
     */
    private long maxSellAmount;

    /***
     * 当前最新价
     */
    public static double lastPrice;
    /***
     * 当前合约数据
     */
    private ContractConfig contractConfig;
    /***
     * 每张币的美金值
     */
    public static double contractValue;
    /**
     * Set from the config's contract_symbol in loadContract and appended as the unit to every coin
     * estimate.
     */
    public static String contractSymbol = "";
    /***
     * 当前选中的交易tab
     */
    private int orderSide = 0;
    /**
     * Assigned in onAttach and set to null in onDestroyView; the loadLeverage callbacks check it
     * so that late replies do not touch a detached screen.
     */
    private Activity activity;
    int extraState;
    /**
     * The selected state of this view is the counterparty-price flag. placeOrder, confirmOrder,
     * submitOrder, updateAmountTitle and the depth click handlers all branch on it.
     */
    @BindView(R.id.tvCompetitorsPrice)
    TextView tvCompetitorsPrice; // 对手价
    @BindView(R.id.ivPrecisionIconSelect)
    ImageView ivPrecisionIconSelect; // 深度显示方式选择
    @BindView(R.id.tvPrecisionSelect)
    TextView tvPrecisionSelect; // 深度精度选择
    @BindView(R.id.etInputPlanPrice)
    EditText etInputPlanPrice; // 计划委托价
    /**
     * Holds either a plain number or a percentage such as "25%" written by the quick-amount
     * buttons; placeOrder and updateAmountTitle tell the two apart by the "%" sign.
     */
    @BindView(R.id.etInputAmount)
    EditText etInputAmount; // 输入数量
    @BindView(R.id.etAmountUnit)
    TextView etAmountUnit;//币种单位
    @BindView(R.id.tv_number25)
    TextView tvNumber25; // 25%默认
    @BindView(R.id.tv_number50)
    TextView tvNumber50; // 50%默认
    @BindView(R.id.tv_numberAll)
    TextView tvNumberAll; // 100%默认
    @BindView(R.id.tradeDelegation)
    RecyclerView recyclerTradeDelegation; // 交易委托
    @BindView(R.id.recyclerViewBuy)
    RecyclerView recyclerViewBuy;
    @BindView(R.id.recyclerViewSell)
    RecyclerView recyclerViewSell;
    @BindView(R.id.tvLong)
    TextView tvLong; // 做多
    @BindView(R.id.tvShort)
    TextView tvShort; // 做空

    @BindView(R.id.clContainer)
    ConstraintLayout clContainer;
    @BindView(R.id.tabLayoutDelegation)
    TabLayout tabLayoutDelegation;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
    /**
     * Its text is also read back as the last price by getCurrentPrice, convertToCoin and
     * confirmOrder, so it always carries the value formatted to prec_price decimals.
     */
    @BindView(R.id.tvLastPrice)
    TextView tvLastPrice;
    @BindView(R.id.etInputPrice)
    EditText etInputPrice;
    @BindView(R.id.tvQuantityTitle)
    TextView tvQuantityTitle;

    @BindView(R.id.tvAmountTitle)
    TextView tvAmountTitle;

    /**
     * Its text is the index price that placeOrder requires. It is emptied by loadContract and
     * filled by the 4011 reply or the 4126 push.
     */
    @BindView(R.id.tvLastPriceIndex)
    TextView tvLastPriceIndex;

    @BindView(R.id.tvMode)
    TextView tvMode; // 逐仓全仓
    @BindView(R.id.tvShortTitle)
    TextView tvShortTitle;
    @BindView(R.id.tvLongTitle)
    TextView tvLongTitle;
    @BindView(R.id.tvShortMultiple)
    TextView tvShortMultiple;
    @BindView(R.id.tvLongMultiple)
    TextView tvLongMultiple;

    @BindView(R.id.tvDelegationType)
    TextView tvDelegationType; // 委托类型

    /**
     * Wraps clContainer. It is created first in initView because depthTypeChange re-anchors the
     * price block through it.
     */
    private ConstraintHelper constraintHelper;
    private Gson gson = new Gson();
    /**
     * Reset to false by loadContract. The first last-price reply or push copies the price into
     * etInputPrice and sets this flag, so later ticks never overwrite what the user typed.
     */
    private boolean priceInitialized;

    /**
     * The parent fragment. It holds the cached open orders, plan orders and positions, the
     * selected tab index, and the loading dialog used around requests.
     */
    private ContractFragment contractFragment;
    private COrderShowAdapter orderAdapter;
    /***
     * 当前选中的委托类型在列表中的位置
     */
    private int delegationType;
    /**
     * Four entries whose positions match delegationType; submitOrder sends the position plus one.
     */
    private List<SimpleListBean> delegationTypes; // 委托类型列表
    /**
     * Keeps the typed price while the counterparty price is on, so that switching it off can
     * restore the text.
     */
    private String savedPrice; // 交换价格用
    /**
     * Two entries whose positions match marginType: 0 is isolated, 1 is cross.
     */
    private List<SimpleListBean> marginModes; // 委托模式列表
    /**
     * 选中的是委托tab还是计划委托tab
     */
    private int delegationTab; // 0 委托 1计划委托


    /***
     * 深度经过处理后的默认深度
     */
    private final int defaultDepthCount = 5;
    /***
     * 深度相关
     */
    private List<DepthQueryEntity.DataEntity> depthEntities = new ArrayList<>();

    /**
     * Both adapters are created in setupDepthLists; clicking a row fills the price input from that
     * row's ask or bid.
     */
    private ContractDepthAdapter sellAdapter;
    private ContractDepthAdapter buyAdapter;
    /***
     * 是否正在请求深度，如果正在请求不处理深度更新
     */
    public boolean depthLoading;
    /***
     * 显示方式
     * 0买卖盘，1只显示买盘，2只显示卖盘
     */
    private int depthType = 0;
    /***
     * 深度精度选择
     */
    private List<String> precisionOptions = new ArrayList<>();
    /***
     * 当前选中的深度精度
     */
    public int precision = 4;

    public static ContractTradeFragment newInstance() {
        return new ContractTradeFragment();
    }

    /**
     * Switches the depth layout and re-anchors the price block: for type 0 it sits between the
     * price title and the precision selector, for type 1 it is tied only to the title at the top,
     * and for type 2 only to the selector at the bottom. Choosing the type already in force does
     * nothing, so depth is not fetched again. With refresh set, requestDepth runs because the row
     * count (5 or 10) depends on depthType.
     */
    private void depthTypeChange(int type, boolean refresh) {
        if (type == 0) {
            if (depthType != 0) {
                depthType = 0;
                ConstraintHelper.Builder builder = constraintHelper.getBuilder();
                // Clearing first matters because each mode sets a different subset of top and
                // bottom constraints; without it, an anchor from the previous mode would stay on.
                builder.clearAll(R.id.clPriceContainer);
                builder.leftToLeft(R.id.clPriceContainer, R.id.clContainer);
                builder.leftToRight(R.id.clPriceContainer, R.id.guide_line_1);
                builder.topToBottom(R.id.clPriceContainer, R.id.tvPriceTitle);
                builder.bottomToTop(R.id.clPriceContainer, R.id.tvPrecisionSelect);
                // A width of 0 with left and right constraints makes the block stretch from the
                // container edge to guide_line_1.
                builder.setWidth(R.id.clPriceContainer, 0);
                builder.setHeight(R.id.clPriceContainer, CommonUtils.dpToPx(activity, 76.0F));
                builder.apply();

                if (refresh) {
                    requestDepth();
                }
                ivPrecisionIconSelect.setImageResource(R.drawable.ic_depth_default);
            }
        } else if (type == 1) {
            if (depthType != 1) {
                depthType = 1;
                ConstraintHelper.Builder builder = constraintHelper.getBuilder();
                builder.clearAll(R.id.clPriceContainer);
                builder.leftToLeft(R.id.clPriceContainer, R.id.clContainer);
                builder.leftToRight(R.id.clPriceContainer, R.id.guide_line_1);
                builder.topToBottom(R.id.clPriceContainer, R.id.tvPriceTitle);
                builder.setWidth(R.id.clPriceContainer, 0);
                builder.setHeight(R.id.clPriceContainer, CommonUtils.dpToPx(activity, 76.0F));
                builder.apply();

                if (refresh) {
                    requestDepth();
                }
                ivPrecisionIconSelect.setImageResource(R.drawable.ic_depth_buy);
            }
        } else if (type == 2) {
            if (depthType != 2) {
                depthType = 2;
                ConstraintHelper.Builder builder = constraintHelper.getBuilder();
                builder.clearAll(R.id.clPriceContainer);
                builder.leftToLeft(R.id.clPriceContainer, R.id.clContainer);
                builder.leftToRight(R.id.clPriceContainer, R.id.guide_line_1);
                builder.bottomToTop(R.id.clPriceContainer, R.id.tvPrecisionSelect);
                builder.setWidth(R.id.clPriceContainer, 0);
                builder.setHeight(R.id.clPriceContainer, CommonUtils.dpToPx(activity, 76.0F));
                builder.apply();

                if (refresh) {
                    requestDepth();
                }
                ivPrecisionIconSelect.setImageResource(R.drawable.ic_depth_sell);
            }
        }
    }

    /***
     * 下单
     */
    private void placeOrder(boolean isBuy) {
        // Validates the inputs, converts the amount into whole contracts, enforces the side's
        // maximum, asks for confirmation when a limit price strays from the index, and then hands
        // off to confirmOrder. Every failed check simply returns; only an amount above the maximum
        // shows a toast.
        String amountStr; // 数量
        String priceStr; // 买/卖价
        String planPrice = ""; // 计划委托价
        // A plan order (delegationType 1) needs a positive trigger price; an empty field or a
        // value such as 0 stops here.
        if (delegationType == 1) { // 计划委托单
            planPrice = etInputPlanPrice.getText().toString();
            // 计划委托价不能为空
            if (TextUtils.isEmpty(planPrice) || (Double.valueOf(planPrice).compareTo((double) 0) <= 0)) {
                return;
            }
        }
        amountStr = etInputAmount.getText().toString();
        priceStr = etInputPrice.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            return;
        }

        double curPrice = 0;
        // When the counterparty price is on, curPrice stays 0 and the typed price is not required;
        // submitOrder later sends an empty price.
        if (!tvCompetitorsPrice.isSelected()) { // 对手价是不选的
            if (TextUtils.isEmpty(priceStr) || (Double.valueOf(priceStr).compareTo((double) 0) <= 0)) {
                return;
            }
            curPrice = Double.parseDouble(priceStr);
        }

        // 获取指数价格
        String indexPrice = tvLastPriceIndex.getText().toString();
        if (TextUtils.isEmpty(indexPrice)) {
            return;
        }
        double indexPriceValue = Double.parseDouble(indexPrice);

        long finallyAmount;
        if (!ContractFragment.sEnabled) { // true 张数 false 币种数量
            if (!amountStr.contains("%")) {
                // 币种数量换算成张
                double amount = Double.parseDouble(amountStr);
                // Coin amount to contracts is amount * price / contract_value, formatted to 0
                // decimals. Example: 0.5 coin at price 20000 with contract_value 100 gives 100
                // contracts. With the counterparty price selected, the current price from
                // getCurrentPrice is used instead of the typed price.
                finallyAmount = Long.parseLong(CommonUtils.formatPlainNumber(amount * (tvCompetitorsPrice.isSelected() ? getCurrentPrice() : curPrice) / (contractConfig.getContract_value()), 0));
            } else {
                // A percentage is taken of the side's maximum: "25%" with maxBuyAmount 80 gives 25
                // * 80 / 100 = 20 contracts.
                double maxAmount = isBuy ? maxBuyAmount : maxSellAmount;
                double mult = Double.parseDouble(amountStr.replace("%", ""));
                finallyAmount = Long.parseLong(CommonUtils.formatPlainNumber(mult * maxAmount / 100, 0));
            }
        } else { // 张数
            if (!amountStr.contains("%")) {
                // In contract units the typed number is formatted to 0 decimals and parsed as a
                // long.
                finallyAmount = Long.parseLong(CommonUtils.formatPlainNumber(Double.parseDouble(amountStr), 0));
            } else {
                double maxAmount = isBuy ? maxBuyAmount : maxSellAmount;
                double mult = Double.parseDouble(amountStr.replace("%", ""));
                finallyAmount = Long.parseLong(CommonUtils.formatPlainNumber(mult * maxAmount / 100, 0));
            }
        }

        // Any amount that formats to zero contracts, such as a very small coin quantity, ends here
        // without a message.
        if (finallyAmount == 0) { // 点击买入卖出的时候判断下数量是否为0
            return;
        }

        final double finallyPrice = curPrice;
        // 判断买入卖出的最大数量
        if (isBuy) {
            if (finallyAmount > maxBuyAmount) {
                ToastUtils.showRes(orderSide != 1 ? R.string.contract_140 : R.string.contract_056);
                return;
            }
        } else {
            if (finallyAmount > maxSellAmount) {
                ToastUtils.showRes(orderSide != 1 ? R.string.contract_140 : R.string.contract_056);
                return;
            }
        }

        // 用户选择限价下单的时候判断委托价和指数价的差
        if (orderSide == 0 && delegationType != 1 && !tvCompetitorsPrice.isSelected()) {
            if (isBuy) { // 限价开多的时候检查送入的价格是否高于指数价1.05
                if (Double.compare(finallyPrice, indexPriceValue * 1.05) > 0) {
                    BaseDialogFragment dialog = DialogFactory.createConfirmDialog(getString(R.string.contract_050),
                            getResources().getString(R.string.common_001),
                            getResources().getString(R.string.Investment_036));
                    dialog.showDialog(activity.getFragmentManager());
                    // planPrice is reassigned above, so it cannot be captured by the lambda; this
                    // effectively final copy is what the callback uses.
                    String finalPlanPrice = planPrice;
                    dialog.setOnItemClickListener(view -> onHighPriceConfirm(isBuy, priceStr, finallyAmount, finalPlanPrice, view));
                    return;
                }
            } else { // 限价开空的时候检查送入的价格是否低于指数价0.95
                if (Double.compare(finallyPrice, indexPriceValue * 0.95) < 0) {
                    BaseDialogFragment dialog = DialogFactory.createConfirmDialog(getString(R.string.contract_051),
                            getResources().getString(R.string.common_001),
                            getResources().getString(R.string.Investment_036));
                    dialog.showDialog(activity.getFragmentManager());
                    String finalPlanPrice = planPrice;
                    dialog.setOnItemClickListener(view -> onLowPriceConfirm(isBuy, priceStr, finallyAmount, finalPlanPrice, view));
                    return;
                }
            }
        }
        // No deviation, or a case the check skips, goes straight to the tip dialog or submission.
        confirmOrder(isBuy, priceStr, finallyAmount, planPrice);
    }


    /***
     * 下单前确认，是否超过了价格
     */
    private void onHighPriceConfirm(boolean isBuy, String priceStr, long finallyAmount, String planPrice, View view) {
        // Only the dialog's confirm button continues; any other clicked view ends the flow without
        // an order.
        if (view.getId() == R.id.btn_confirmDialog) {
            confirmOrder(isBuy, priceStr, finallyAmount, planPrice);
        }
    }

    /***
     * 下单前确认，是否超过了价格
     */
    private void onLowPriceConfirm(boolean isBuy, String priceStr, long finallyAmount, String planPrice, View view) {
        // Same gate as the high-price handler, used for sells priced below 95% of the index.
        if (view.getId() == R.id.btn_confirmDialog) {
            confirmOrder(isBuy, priceStr, finallyAmount, planPrice);
        }
    }

    /***
     * 确认用户输入的数据
     */
    private void confirmOrder(boolean isBuy, String priceStr, long finallyAmount, String planPrice) {
        // Builds the confirmation text and shows ContractConfirmDialog when the matching
        // preference ("planOrderTip" or "limitOrderTip", default true) is on; otherwise it submits
        // right away.
        String buyStrOrPrice;
        if (tvCompetitorsPrice.isSelected()) {
            buyStrOrPrice = getString(R.string.contract_024);
        } else {
            buyStrOrPrice = priceStr + "USD";
        }
        if (delegationType == 1) { // 计划委托的时候需要先提示用户
            if (AppPrefs.getInstance().getBoolean2("planOrderTip", true)) {
                double convertAmount;
                String convertStr;

                double finalCanlCoin1;
                StringBuilder showPrice = new StringBuilder();
                showPrice.append(getString(R.string.contract_058));

                // The trigger direction needs the displayed last price: a plan price above it
                // shows "≥" and any other shows "≤". For example, last 20000 and plan 21000 give
                // "≥21000 USD".
                String lastStr = tvLastPrice.getText().toString();
                if (TextUtils.isEmpty(lastStr)) {
                    return;
                }
                Double lastPrice = Double.parseDouble(lastStr);

                if (Double.valueOf(planPrice).compareTo(lastPrice) > 0) {
                    showPrice.append(" ≥");
                } else {
                    showPrice.append(" ≤");
                }
                showPrice.append(planPrice).append(" ").append("USD");

                // Coin estimate: with the counterparty price on, convertToCoin divides by the last
                // price. Otherwise it is contracts * contractValue / typed price, so 100 contracts
                // of value 100 at 20000 give 0.5.
                if (tvCompetitorsPrice.isSelected()) {
                    convertAmount = convertToCoin(finallyAmount);
                    finalCanlCoin1 = convertAmount;
                    convertStr = "≈ " + CommonUtils.formatPlainNumber(finalCanlCoin1, 4) + " " + contractSymbol;
                } else {
                    convertAmount = (double) finallyAmount * contractValue / (Double.parseDouble(priceStr));
                    finalCanlCoin1 = convertAmount;
                    convertStr = "≈ " + CommonUtils.formatPlainNumber(finalCanlCoin1, 4)
                            + contractSymbol;
                }

                ContractConfirmDialog dialogFragment = ContractConfirmDialog.newInstance(isBuy, orderSide,
                        delegationType, showPrice.toString(), buyStrOrPrice, finallyAmount, convertStr, contractConfig.getSymbol());
                dialogFragment.showDialog(activity.getFragmentManager());
                String finalPlanPrice = planPrice;
                // The listener receives the same arguments that were validated above, so
                // confirming submits exactly what the dialog showed.
                dialogFragment.setConfirmListener(view -> onPlanTipConfirmed(isBuy, priceStr, finallyAmount, finalPlanPrice, view));

            } else {
                submitOrder(isBuy, priceStr, finallyAmount, planPrice);
            }
        } else { // 不是计划委托就只需要展示一次提示
            // Non-plan orders show the dialog without a trigger line, passing an empty string in
            // its place.
            if (AppPrefs.getInstance().getBoolean2("limitOrderTip", true)) {
                double convertAmount;
                String convertStr;
                if (tvCompetitorsPrice.isSelected()) {
                    convertAmount = convertToCoin(finallyAmount);
                    convertStr = "≈ " + CommonUtils.formatPlainNumber(convertAmount, 4) +
                            contractSymbol;
                } else {
                    convertAmount = (double) finallyAmount * contractValue / (Double.parseDouble(priceStr));
                    convertStr = "≈ " + CommonUtils.formatPlainNumber(convertAmount, 4)
                            + contractSymbol;
                }

                ContractConfirmDialog dialogFragment = ContractConfirmDialog.newInstance(isBuy, orderSide,
                        delegationType,
                        "", buyStrOrPrice, finallyAmount, convertStr, contractConfig.getSymbol());
                dialogFragment.showDialog(activity.getFragmentManager());
                String finalPlanPrice = planPrice;
                dialogFragment.setConfirmListener(view -> onLimitTipConfirmed(isBuy, priceStr, finallyAmount, finalPlanPrice, view));
            } else {
                submitOrder(isBuy, priceStr, finallyAmount, planPrice);
            }
        }
    }

    /***
     * 点击了提交计划委托单
     */
    private void onPlanTipConfirmed(boolean isBuy, String priceStr, long finallyAmount, String planPrice,
                                    View view) {
        // 计划委托单提交
        submitOrder(isBuy, priceStr, finallyAmount, planPrice);
    }

    /***
     * 点击了提交限价委托单
     */
    private void onLimitTipConfirmed(boolean isBuy, String priceStr, long finallyAmount, String planPrice,
                                     View view) {
        // Submits without looking at the clicked view.
        submitOrder(isBuy, priceStr, finallyAmount, planPrice);
    }

    /***
     * 发起网络请求
     * isBuy 买传1 卖传2
     * priceStr 下单价格，如果是对手价传空
     * finallyAmount 张数
     * isTP 是否对手价，是传1否则传0
     */

    private void submitOrder(boolean isBuy, String priceStr, long finallyAmount, String planPrice) {
        // The counterparty flag is read again at submit time, so it sends an empty price and a
        // flag of 1. Side goes out as 1 for buy and 2 for sell, while the tab and the delegation
        // type are shifted from 0-based to 1-based.
        boolean isTP = tvCompetitorsPrice.isSelected();
        if (isTP) {
            priceStr = "";
        }
        // The loading dialog is dismissed in both callbacks; on success clearInputs resets the
        // form.
        contractFragment.showLoadingDialog();
        ApiRegistry.socketService.placeContractOrder(contractCode, isBuy ? 1 : 2, orderSide + 1, String.valueOf(finallyAmount),
                delegationType + 1,
                priceStr, planPrice, isTP ? 1 : 0, "", new ApiRegistry.ResponseListener<String>() {
                    @Override
                    public void onError(ResultError error) {
                        contractFragment.dismissLoadingDialog();
                        ToastUtils.showText(error.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        contractFragment.dismissLoadingDialog();
                        clearInputs();
                        // 提交成功
                        ToastUtils.showRes(R.string.contract_136);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Registers this fragment with EventBus as the layout is requested. The isRegistered guard
        // stops a second call from registering twice, which EventBus rejects with an exception.
        // Unregistering happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_contract_trade;
    }

    /***
     * 这个界面需要隐藏键盘的操作
     */
    private void hideKeyboard() {
        // Moving focus to the container first gives the cleared text fields no place to hand focus
        // back to before the soft keyboard is hidden through the window token.
        clContainer.requestFocus();
        if (etInputPrice.hasFocus()) {
            etInputPrice.clearFocus();
        }
        if (etInputPlanPrice.hasFocus()) {
            etInputPlanPrice.clearFocus();
        }
        if (etInputAmount.hasFocus()) {
            etInputAmount.clearFocus();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(clContainer.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    protected void initView(View view) {
        // Order matters here: the helper must exist before any layout change, the parent must be
        // resolved before contractCode is read, and the list adapters must exist before
        // loadContract requests depth, because the replies render through them.
        constraintHelper = new ConstraintHelper(clContainer);
        resetForTab(orderSide);
        if (contractFragment == null) {
            contractFragment = (ContractFragment) getParentFragment();
        }
        contractCode = contractFragment.getSymbolCode();
        //委托提示点击事件
        tabLayoutDelegation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//切换tab之后刷新委托列表
                // Tab 0 shows open orders and tab 1 shows plan orders; refreshOrders either
                // queries the parent or shows its cache.
                delegationTab = tab.getPosition();
                refreshOrders();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setupDepthLists();
        setupDelegationList();
        // Config, prices, depth and leverage for the current contractCode are all started from
        // here.
        loadContract();
        // 初始化委托类型列表
        showDelegationTypes(false);
        // 限制计划委托价格精度
        etInputPlanPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only typing in the focused field is trimmed. When the text has more decimals than
            // prec_price it is reformatted to prec_price decimals and the cursor moves to the end;
            // with prec_price 2, "1.234" becomes a two-decimal value. The re-entrant call that
            // setText triggers then finds no excess decimals.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入后进行小数点验证
                if (!etInputPlanPrice.hasFocus()) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    if (contractConfig == null) {
                        return;
                    }

                    String str = s.toString();
                    // split drops trailing empty parts, so "12." yields one part and is left as
                    // is; only text with one dot and digits after it is checked.
                    String[] result = str.split("\\.");
                    if (result.length == 2) {
                        if (result[1].length() > contractConfig.getPrec_price()) {
                            double condition = Double.parseDouble(s.toString());
                            etInputPlanPrice.setText(CommonUtils.formatNumberWithSeparator(condition,
                                    contractConfig.getPrec_price()));
                            etInputPlanPrice.setSelection(etInputPlanPrice.getText().length());
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 限制价格精度
        etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same decimal trimming for the order price, then the amount estimate is refreshed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入后进行小数点验证
                if (!etInputPrice.hasFocus()) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    if (contractConfig == null) {
                        return;
                    }

                    String str = s.toString();
                    String[] result = str.split("\\.");
                    if (result.length == 2) {
                        if (result[1].length() > contractConfig.getPrec_price()) {
                            double condition = Double.parseDouble(s.toString());
                            etInputPrice.setText(CommonUtils.formatNumberWithSeparator(condition,
                                    contractConfig.getPrec_price()));
                            etInputPrice.setSelection(etInputPrice.getText().length());
                        }
                    }

                    updateAmountTitle();
                }
                // 价格输入后刷新最大仓位
                refreshMaxAmount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 限制数量精度
        etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Amount trimming uses prec_count rather than prec_price.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入后进行小数点验证
                if (!etInputAmount.hasFocus()) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    if (contractConfig == null) {
                        return;
                    }

                    String str = s.toString();
                    String[] result = str.split("\\.");
                    if (result.length == 2) {
                        if (result[1].length() > contractConfig.getPrec_count()) {
                            double condition = Double.parseDouble(s.toString());
                            etInputAmount.setText(CommonUtils.formatNumberWithSeparator(condition,
                                    contractConfig.getPrec_count()));
                            etInputAmount.setSelection(etInputAmount.getText().length());
                        }
                    }
                    updateAmountTitle();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInputAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus while holding a percentage from the quick buttons,
                // the text is cleared and the decimal number keyboard is restored so that a plain
                // amount can be typed.
                if (hasFocus) {
                    String input = etInputAmount.getText().toString();
                    if (input.contains("%")) {
                        etInputAmount.setText("");
                        etInputAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                }
            }
        });
        //交易委托 数据已加载，刷新
        if (AppPrefs.isLogin() && contractFragment.getOpenOrders() != null && orderAdapter != null) {
            orderAdapter.setData(contractFragment.getOpenOrders());
        } else if (orderAdapter != null) {
            orderAdapter.setData(contractFragment.getOpenOrders());
        }
    }

    /***
     * 根据选中的tab，重设控件状态
     */
    public void resetForTab(int selectTab) {
        // Called from initView and from onHiddenChanged with the parent's tab index. It clears the
        // plan price and amount, turns the counterparty price off, relabels the buttons and the
        // delegation type (item 1's title depends on the tab) and recomputes the maximums.
        // delegationType itself is kept.
        this.orderSide = selectTab;
        etInputPlanPrice.setText("");
        etInputAmount.setText("");
        tvAmountTitle.setText("");

        tvCompetitorsPrice.setSelected(false);
        etInputPrice.setEnabled(true);
        etInputPrice.setHint(R.string.contract_057);
        refreshOrderButtons();

        // 初始化委托类型列表
        showDelegationTypes(false);

        refreshMaxAmount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result for request code 4609 triggers a fresh depth query.
        if ((requestCode == 4609) && (resultCode != Activity.RESULT_OK)) {
            requestDepth();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is used directly as an Activity for dialogs, colours and the input method
        // service.
        activity = (Activity) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCMessageEvent(CMessage2Event event) {
        // Handles screen-level messages: 3001 carries the new contract code in getMsg and reloads
        // everything for it.
        int type = event.getType();
        if (type == 3001) { // 切换合约
            contractCode = event.getMsg();
            loadContract();
        } else if (type == 3003) { // 刷新委托列表
            refreshOrders();
        } else if (type == 3004) { // 刷新委托列表
            refreshOrders();
        } else if (type == 3005) { // 刷新可开数量
            refreshMaxAmount();
        } else if (type == 3006) { // 切换张数和币种显示
            refreshUnits();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCSocketEvent(CSocket2Event event) {
        // Dispatches WebSocket replies and pushes by type. Each branch parses the JSON message
        // with Gson into its own bean.
        int type = event.getType();
        if (type == 4006) { // 深度查询返回
            // Depth query reply: the loading flag is cleared first so pushes are accepted again. A
            // parse or render failure is only logged, and the subscription below is sent either
            // way.
            depthLoading = false;
            DepthQueryEntity entity = gson.fromJson(event.getMsg(), DepthQueryEntity.class);
            if (entity.getResult() != null) {
                DepthQueryEntity.ResultEntity result = entity.getResult();
                List<List<String>> asks = result.getAsks();
                List<List<String>> bids = result.getBids();
                try {
                    updateDepthFromSnapshot(asks, bids);
                } catch (Exception ex) {
                    LogUtils.error("transaction=更新报错了：" + ex.getMessage());
                }
            }
            // 订阅个深度，用于更新深度
            JsonArray deep = new JsonArray();
            deep.add(contractCode);
            if (depthType == 0) { // 买卖盘
                deep.add(5);
            } else {
                deep.add(10);
            }
            deep.add(CommonUtils.formatIntCount(precision));
            WebSocketManager.getInstance().sendBean(new SocketBean("cdepth.subscribe", deep, 4110));
        } else if (type == 4111) { // 深度更新通知
            // Incremental pushes for other contracts are ignored; a push flagged complete replaces
            // the rows, anything else is merged by applyDepthUpdate.
            if (depthLoading) {
                return; // 如果请求了全量数据，在没回之前不处理该消息
            }
            DepthUpdateBean entity = gson.fromJson(event.getMsg(), DepthUpdateBean.class);
            String curCode = entity.getMarketName();
            if (contractCode.equals(curCode)) {
                if (entity.isComplete()) { // 如果是全量数据，直接用全量更新
                    List<List<String>> asks = entity.getAsks();
                    List<List<String>> bids = entity.getBids();
                    try {
                        updateDepthFromSnapshot(asks, bids);
                    } catch (Exception ex) {
                        LogUtils.error("transaction=更新报错了：" + ex.getMessage());
                    }
                } else {
                    applyDepthUpdate(entity);
                }
            }
        } else if (type == 4010) { // 查询最新价返回
            // Last-price reply. The value is formatted to prec_price decimals, and the static
            // lastPrice is parsed back from that text so it matches what is displayed.
            ResultStringBean stringBean = gson.fromJson(event.getMsg(), ResultStringBean.class);
            if (stringBean.isSuccess()) {
                tvLastPrice.setText(CommonUtils.formatPlainNumber(Double.parseDouble(stringBean.getResult()), contractConfig.getPrec_price()));
                lastPrice = Double.parseDouble(tvLastPrice.getText().toString());
                contractConfig.setLast(String.valueOf(lastPrice));
                // The colour follows the open price: open at or below last uses the buy colour, so
                // open 100 and last 100 show as up.
                int open = Double.valueOf(contractConfig.getOpen()).compareTo(lastPrice);
                if (open <= 0) { // 涨
                    tvLastPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorBuy));
                } else { // 跌
                    tvLastPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorSell));
                }
                // 默认填写最新成交价到委托价
                if (!priceInitialized) { // 第一次启动，初始化一次价格
                    // Double concatenation uses Double.toString, so 20000 is written as "20000.0".
                    etInputPrice.setText(lastPrice + "");
                    refreshMaxAmount();
                    priceInitialized = true;
                }
            }
            // The price subscription is sent whether or not the reply succeeded.
            JsonArray params = new JsonArray();
            params.add(contractCode);
            // 订阅最新价
            WebSocketManager.getInstance().sendBean(new SocketBean("cprice.subscribe", params, 4113));
        } else if (type == 4114) { // 最新价推送
            // Price push: params[0] is the contract code and params[1] the price; the handling
            // matches the 4010 reply except that config.last is not updated.
            ParamsListBean listBean = gson.fromJson(event.getMsg(), ParamsListBean.class);
            List<String> params = listBean.getParams();
            if ((params == null) || params.size() < 1) {
                return;
            }
            // 只处理当前合约
            if (contractCode.equals(params.get(0))) {
                tvLastPrice.setText(CommonUtils.formatPlainNumber(Double.parseDouble(params.get(1)), contractConfig.getPrec_price()));
                lastPrice = Double.parseDouble(tvLastPrice.getText().toString());
                int open = Double.valueOf(contractConfig.getOpen()).compareTo(lastPrice);
                if (open <= 0) { // 涨
                    tvLastPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorBuy));
                } else { // 跌
                    tvLastPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorSell));
                }
                if (!priceInitialized) { // 第一次启动，初始化一次价格
                    etInputPrice.setText(lastPrice + "");
                    refreshMaxAmount();
                    priceInitialized = true;
                }
            }
        } else if (type == 3002) {
            // 刷新可开数量
            refreshMaxAmount();
        } else if (type == 4011) {
            // Index-price reply: shown with formatFixedNumber at prec_price decimals once the view
            // and the config exist.
            PriceIndex priceIndex = gson.fromJson(event.getMsg(), PriceIndex.class);
            if (priceIndex.isSuccess()) {
                PriceIndex.Result result = priceIndex.getResult();
                if (tvLastPriceIndex != null && contractConfig != null) {
                    tvLastPriceIndex.setText(CommonUtils.formatFixedNumber(Double.parseDouble(result.getIndex_price()), contractConfig.getPrec_price()));
                }
            }
        } else if ((type == 4126)) {
            // Index push: params must be exactly [code, array]; when the inner array has exactly 4
            // items, its first item is shown as the index price.
            PriceIndexUpdate priceIndexEntity = gson.fromJson(event.getMsg(), PriceIndexUpdate.class);
            JsonArray simpleParamEntity = priceIndexEntity.getParams();
            if (simpleParamEntity.size() == 2) {
                String symbolCode = simpleParamEntity.get(0).getAsString();
                if (contractCode.equals(symbolCode)) {
                    JsonArray marketEntities = simpleParamEntity.get(1).getAsJsonArray();
                    if (marketEntities.size() == 4) {
                        if (tvLastPriceIndex != null && contractConfig != null) {
                            tvLastPriceIndex.setText(CommonUtils.formatFixedNumber(marketEntities.get(0).getAsDouble(), contractConfig.getPrec_price()));
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_number25, R.id.tv_number50, R.id.tv_numberAll, R.id.tvLong, R.id.tvShort, R.id.tvLongMultiple, R.id.tvAll, R.id.tvShortMultiple, R.id.tvMode})
    public void onClickedAfterLogin(View view) {
        // 未登录跳转到登陆界面。
        if (!AppPrefs.isLogin()) {
            // Every button routed here requires a login; logged-out users are sent to the login
            // screen instead.
            LoginActivity.Companion.start(activity);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_number25://点击25%，自动填充到数量输入框
                if (contractConfig == null) {
                    return;
                }
                // The percentage is stored as text and resolved later by placeOrder against the
                // maximum. The estimate title is blanked because no coin or contract estimate is
                // shown for a percentage.
                etInputAmount.setText("25%");
                etInputAmount.clearFocus();
                tvAmountTitle.setText("");

                break;
            case R.id.tv_number50: //点击50%，自动填充到数量输入框
                if (contractConfig == null) {
                    return;
                }
                etInputAmount.setText("50%");
                etInputAmount.clearFocus();
                tvAmountTitle.setText("");
                break;
            case R.id.tv_numberAll: //点击100%，自动填充到数量输入框
                if (contractConfig == null) {
                    return;
                }
                etInputAmount.setText("100%");
                etInputAmount.clearFocus();
                tvAmountTitle.setText("");
                break;
            case R.id.tvLong: // 做多
                placeOrder(true);
                break;
            case R.id.tvShort: // 做空
                placeOrder(false);
                break;
            case R.id.tvLongMultiple: // 做多杠杆
                // 1 and 2 are compared with each order's side, and the boolean chooses which
                // leverage entry the picker edits.
                changeLeverageIfNoOrders(1, true);
                break;
            case R.id.tvShortMultiple: // 做空杠杆
                changeLeverageIfNoOrders(2, false);
                break;
            case R.id.tvAll: // 全部查询
                startActivity(new Intent(activity, ContractRecordsActivity.class)
                        .putExtra("symbol_code", contractConfig != null ? contractConfig.getSymbol_code() : ""));
                break;
            case R.id.tvMode: // 模式
                // The margin mode can change only when positions, open orders and plan orders have
                // all been loaded and all are empty. Any non-empty list shows a toast, and any
                // list not yet loaded does nothing at all.
                if (contractFragment.getPositions() != null && contractFragment.getOpenOrders() != null && contractFragment.getPlanOrders() != null) {
                    if (!contractFragment.getPositions().isEmpty() || !contractFragment.getOpenOrders().isEmpty() || !contractFragment.getPlanOrders().isEmpty()) {
                        ToastUtils.showRes(R.string.contract_132);
                        return;
                    }
                    setupMarginMode(true);
                } else {
                    return;
                }

                break;
            default:
                break;
        }
    }

    /***
     * 如果当前有委托单，点击杠杆不弹出
     * type 1 买多 2 卖空
     */
    private void changeLeverageIfNoOrders(int type, boolean isLong) {
        // Checks pending orders before opening the leverage picker. In cross mode (marginType 1)
        // only orders whose side equals type block it; in isolated mode any open or plan order
        // blocks it. Positions are not checked here. If either order list has not been loaded yet,
        // nothing happens.
        if (contractFragment.getOpenOrders() == null || contractFragment.getPlanOrders() == null) {
            return;
        }
        boolean canChange = true;
        if (marginType == 1) { // 全仓只检查同方向的委托
            for (COrderQuery.ResultBean.RecordsBean bean : contractFragment.getPlanOrders()) {
                if (bean.getSide() == type) {
                    canChange = false;
                    break;
                }
            }
            if (canChange) {
                for (COrderQuery.ResultBean.RecordsBean bean : contractFragment.getOpenOrders()) {
                    if (bean.getSide() == type) {
                        canChange = false;
                        break;
                    }
                }
            }
        } else {
            // 逐仓有任何委托都不让调整杠杆
            if (!contractFragment.getPlanOrders().isEmpty() || !contractFragment.getOpenOrders().isEmpty()) {
                canChange = false;
            }
        }
        if (canChange) {
            setupLeverage(true, isLong);
        } else {
            // 如果有委托不能调整杠杆
            ToastUtils.showRes(R.string.contract_134);
        }
    }

    @Override
    public void onDestroyView() {
        // activity is cleared before unregistering so that leverage replies arriving later see
        // null and skip the UI. The depth and price unsubscribe messages carry empty parameter
        // arrays.
        activity = null;
        EventBus.getDefault().unregister(this);
        // 取消订阅深度
        WebSocketManager.getInstance().sendBean(new SocketBean("cdepth.unsubscribe", new JsonArray(), 4124));
        // 取消订阅最新价
        WebSocketManager.getInstance().sendBean(new SocketBean("cprice.unsubscribe", new JsonArray(), 4115));
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the screen becomes visible again, the inputs are reset for whichever tab the
        // parent now has selected.
        if (!hidden) { // 当前界面被选择了
            if (contractFragment == null) {
                contractFragment = (ContractFragment) this.getParentFragment();
            }
            resetForTab(contractFragment.getTabIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Event type 3009 reloads the current contract from scratch.
        if (3009 == event.getType()) { // 重新加载合约数据
            loadContract();
        }
    }

    @OnClick({R.id.tvLastPrice, R.id.tvLastPriceIndex, R.id.tvCompetitorsPrice, R.id.ivPrecisionIconSelect, R.id.tvDelegationType, R.id.tvPrecisionSelect})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvLastPrice://点击最新价到委托价
                // Clicks are ignored while the counterparty price is on, because the price field
                // is disabled then, and "--" placeholders are never parsed.
                if (tvCompetitorsPrice.isSelected()) {
                    return;
                }
                String lastStr = tvLastPrice.getText().toString();
                if (TextUtils.isEmpty(lastStr) || lastStr.contains("--")) {
                    return;
                }
                fillPriceAndAmount(Double.parseDouble(lastStr), 0);
                break;
            case R.id.tvLastPriceIndex://点击指数价到委托价
                if (tvCompetitorsPrice.isSelected()) {
                    return;
                }
                String indexStr = tvLastPriceIndex.getText().toString();
                if (TextUtils.isEmpty(indexStr) || indexStr.contains("--")) {
                    return;
                }
                fillPriceAndAmount(Double.parseDouble(indexStr), 0);
                break;
            case R.id.tvCompetitorsPrice: // 对手价
                // Turning the counterparty price on saves and empties the typed price and disables
                // the field; turning it off restores the saved text and re-enables it.
                boolean isSelected = !tvCompetitorsPrice.isSelected();
                tvCompetitorsPrice.setSelected(isSelected);//对手价
                if (isSelected) { // 点击对手价,保存输入框数据，清空并禁用输入框
                    savedPrice = etInputPrice.getText().toString().trim();
                    etInputPrice.setEnabled(false);
                    etInputPrice.setText("");
                    etInputPrice.setHint(R.string.contract_057);
                } else {
                    etInputPrice.setEnabled(true);
                    etInputPrice.setText(savedPrice);
                    etInputPrice.setHint(R.string.contract_058);
                }
                etInputPrice.clearFocus();
                break;

            case R.id.ivPrecisionIconSelect: // 深度显示方式选择
                showDepthTypeDialog();
                break;
            case R.id.tvDelegationType: // 委托类型
                showDelegationTypes(true);
                break;
            case R.id.tvPrecisionSelect: // 精度
                showPrecisionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Positions 0 to 2 of the dialog match the depthType values; each change fetches depth again.
     */
    private void onDepthTypeSelected(View view, int position) {
        switch (position) {
            case 0:
                depthTypeChange(0, true);
                break;
            case 1:
                depthTypeChange(1, true);
                break;
            case 2:
                depthTypeChange(2, true);
                break;
        }
    }

    /***
     * 更新精度选择器内容
     */
    private void updatePrecisionOptions() {
        // Also resets precision to prec_price, dropping any earlier choice. The options count down
        // from prec_price and stop before 0: 6 gives 6, 5, 4, 3, 2 gives 2, 1, and 0 gives no
        // options.
        precision = contractConfig.getPrec_price();
        tvPrecisionSelect.setText(precision + getString(R.string.deal_038));
        precisionOptions.clear();
        if (precision != 0) {
            for (int i = 0; i < 4; i++) {
                if (this.precision - i <= 0) {
                    break;
                }
                precisionOptions.add(String.valueOf(precision - i));
            }
        }
    }

    /***
     * 价格和数量改变后都要刷新最大开仓量
     */
    private void refreshMaxAmount() {
        // Without a config, or when logged out, the config is read again from the cache.
        if (contractConfig == null || (!AppPrefs.isLogin())) {
            contractConfig = ContractCache.contractConfigMap.get(contractCode);
        }
        // 有合约数据
        if (contractConfig != null) {
            // Nothing is computed until the leverage reply has arrived.
            if (longLeverage == null || shortLeverage == null) {
                return;
            }
            // 有用户资产数据
            Map<String, ContractAsset> assetMap = ContractCache.contractAssets;
            // No asset map at all shows "--", while an asset map without this coin shows 0.
            if (assetMap == null) {
                showAvailableAmount("--", "--");
                return;
            }
            ContractAsset contractAsset = assetMap.get(contractConfig.getContract_symbol());
            if (contractAsset == null) {
                showAvailableAmount("0", "0");
            } else {
                // The available balance is formatted to prec_price decimals, stripped of commas
                // and parsed, so the maximum uses the rounded value.
                double balanceDouble = Double.parseDouble(CommonUtils.formatNumberWithSeparator(Double.parseDouble(contractAsset.getAva_balance()), contractConfig.getPrec_price()).replace(",", ""));
                /***
                 * 开仓费用 = 合约价值 * (taker_rate+1)
                 * 仓位价值 = 可用保证金 * 价格 * 杠杆
                 * 保证金档位 = ((1-(init_margin_rate * leverage) + (0.005*leverage))/(0.005*leverage)-1)
                 * 乘以inc_margin_vol 加上base_margin_vol
                 * 最大可开张数 = 保证金档位和仓位价值/开仓费用相比较，较小的值
                 */
                double curPrice = getCurrentPrice();
                // Isolated: one limit for both sides from longLeverage. The tier cap m, with
                // leverage 10 and init_margin_rate 0.01, is floor((1 - 0.1 + 0.05) / 0.05) - 1 =
                // 18; times an inc_margin_vol of 1000 plus a base_margin_vol of 5000 it gives
                // 23000. The balance cap is balance * price * leverage / (contract_value * (1 +
                // taker_rate)): 0.1 * 20000 * 10 / 100.05 ≈ 199.9, formatted to 0 decimals, and
                // the smaller cap wins.
                if (marginType == 0) { // 逐仓
                    BigDecimal m = BigDecimal.valueOf(1.0 - longLeverage.getLeverage() * contractConfig.getInit_margin_rate()
                            + longLeverage.getLeverage() * 0.005)
                            .divide(BigDecimal.valueOf(longLeverage.getLeverage() * 0.005), 0, RoundingMode.DOWN)
                            .subtract(BigDecimal.ONE);

                    m = m.multiply(new BigDecimal(contractConfig.getInc_margin_vol()));
                    m = m.add(new BigDecimal(contractConfig.getBase_margin_vol()));
                    m = m.setScale(0, RoundingMode.DOWN);

                    double sellFee = contractConfig.getContract_value() * (contractConfig.getTaker_rate() + 1);

                    maxSellAmount = Math.min(m.longValue(), Long.parseLong(CommonUtils.formatPlainNumber(balanceDouble * curPrice * longLeverage.getLeverage() / sellFee, 0)));
                    maxBuyAmount = maxSellAmount;

                    // On the closing tab, long_short 2 positions are summed into sellAmount, which
                    // caps the buy side, and all others cap the sell side; a short of 30 contracts
                    // limits maxBuyAmount to 30. With positions not yet loaded it returns before
                    // displaying anything.
                    if (orderSide == 1) {
                        if (contractFragment.getPositions() == null) {
                            return;
                        }
                        // 如果当前有持仓，那么最大平仓数里面的多空相反的数量
                        long buyAmount = 0;
                        long sellAmount = 0;
                        for (CPositionQuery.ResultBean positionBean : contractFragment.getPositions()) {
                            if (positionBean.getLong_short() == 2) {
                                sellAmount = sellAmount + positionBean.getPosition();
                            } else {
                                buyAmount = buyAmount + positionBean.getPosition();
                            }
                        }
                        maxBuyAmount = Math.min(maxBuyAmount, sellAmount);
                        maxSellAmount = Math.min(maxSellAmount, buyAmount);
                    }
                    // 显示数值
                    if (ContractFragment.sEnabled) { // true 张数 false 币种数量
                        showAvailableAmount(String.valueOf(maxBuyAmount), String.valueOf(maxSellAmount));
                    } else {
                        showAvailableAmount(CommonUtils.formatPlainNumber(convertToCoin(maxBuyAmount), 4), CommonUtils.formatPlainNumber(convertToCoin(maxSellAmount), 4));
                    }
                } else if (marginType == 1) {// 全仓
                    // Cross: the local strings shadow the fields. The local named maxSellAmount
                    // uses the long leverage and feeds this.maxBuyAmount; the local named
                    // maxBuyAmount uses the short leverage and feeds this.maxSellAmount.
                    double sellFee = contractConfig.getContract_value() * (contractConfig.getTaker_rate() + 1);
                    String maxSellAmount = CommonUtils.formatPlainNumber(balanceDouble * curPrice * longLeverage.getLeverage() / sellFee, 0);
                    double buyFee = contractConfig.getContract_value() * (contractConfig.getTaker_rate() + 1);
                    String maxBuyAmount = CommonUtils.formatPlainNumber(balanceDouble * curPrice * shortLeverage.getLeverage() / buyFee, 0);
                    // 做多的保证金档位
                    BigDecimal m = BigDecimal.valueOf(1.0 - longLeverage.getLeverage() * contractConfig.getInit_margin_rate()
                            + longLeverage.getLeverage() * 0.005)
                            .divide(BigDecimal.valueOf(longLeverage.getLeverage() * 0.005), 0, RoundingMode.DOWN)
                            .subtract(BigDecimal.ONE);

                    m = m.multiply(new BigDecimal(contractConfig.getInc_margin_vol()));
                    m = m.add(BigDecimal.valueOf(contractConfig.getBase_margin_vol()));
                    m = m.setScale(0, RoundingMode.DOWN);

                    // 做空的保证金档位
                    BigDecimal m2 = BigDecimal.valueOf(1.0 - shortLeverage.getLeverage() * contractConfig.getInit_margin_rate()
                            + shortLeverage.getLeverage() * 0.005)
                            .divide(BigDecimal.valueOf(shortLeverage.getLeverage() * 0.005), 0, RoundingMode.DOWN)
                            .subtract(BigDecimal.ONE);

                    m2 = m2.multiply(new BigDecimal(contractConfig.getInc_margin_vol()));
                    m2 = m2.add(new BigDecimal(contractConfig.getBase_margin_vol()));
                    m2 = m2.setScale(0, RoundingMode.DOWN);

                    this.maxBuyAmount = Math.min(m.longValue(), Long.parseLong(maxSellAmount));
                    this.maxSellAmount = Math.min(m2.longValue(), Long.parseLong(maxBuyAmount));

                    // Same position cap as in isolated mode, applied to the instance fields.
                    if (orderSide == 1) {
                        if (contractFragment.getPositions() == null) {
                            return;
                        }
                        // 如果当前有持仓，那么最大平仓数里面的多空相反的数量
                        long buyAmount = 0;
                        long sellAmount = 0;
                        for (CPositionQuery.ResultBean positionBean : contractFragment.getPositions()) {
                            if (positionBean.getLong_short() == 2) {
                                sellAmount = sellAmount + positionBean.getPosition();
                            } else {
                                buyAmount = buyAmount + positionBean.getPosition();
                            }
                        }
                        this.maxBuyAmount = Math.min(sellAmount, this.maxBuyAmount);
                        this.maxSellAmount = Math.min(this.maxSellAmount, buyAmount);
                    }
                    if (ContractFragment.sEnabled) { // true 张数 false 币种数量
                        showAvailableAmount(String.valueOf(this.maxBuyAmount), String.valueOf(this.maxSellAmount));
                    } else {
                        showAvailableAmount(CommonUtils.formatPlainNumber(convertToCoin(this.maxBuyAmount), 4), CommonUtils.formatPlainNumber(convertToCoin(this.maxSellAmount), 4));
                    }
                }
            }
        }
    }

    /***
     * 加载合约
     */
    private void loadContract() {
        // 获取合约的基础信息
        if (TextUtils.isEmpty(contractCode)) {
            return;
        }
        contractConfig = ContractCache.contractConfigMap.get(contractCode);
        if (contractConfig == null) { // 没有合约数据不处理
            return;
        }
        // The statics are set before refreshUnits, because the unit labels read contractSymbol.
        contractValue = contractConfig.getContract_value();
        contractSymbol = contractConfig.getContract_symbol();
        updatePrecisionOptions();
        refreshUnits();

        // 初始化价格
        tvLastPrice.setText(CommonUtils.formatPlainNumber(Double.parseDouble(contractConfig.getLast()), contractConfig.getPrec_price()));
        // 清空指数价格
        tvLastPriceIndex.setText("");

        // priceInitialized is reset so that the next price reply writes the new contract's price
        // into the input.
        lastPrice = Double.parseDouble(tvLastPrice.getText().toString());
        priceInitialized = false;

        // 加载用户资产的可开数量
        refreshMaxAmount();

        // 刷新界面上的按钮状态
        refreshOrderButtons();

        // Clears the plan price, amount and counterparty state of the previous contract; the typed
        // price field text is not cleared here.
        clearInputs();

        // 请求当前合约的深度数据
        requestDepth();
        // 查询最新价
        subscribePrice();

        // 查询用户合约仓位的仓位模式和杠杆倍数
        if (AppPrefs.isLogin()) {
            // Nulling the leverages makes setupLeverage below call loadLeverage, whose reply fills
            // them and recomputes the maximums.
            longLeverage = null;
            shortLeverage = null;
            // 设置杠杆
            setupLeverage(false, true);
        }
        // 操作完，记得把键盘隐藏了
        hideKeyboard();
    }

    /***
     * 显示可开多空数量
     */
    private void showAvailableAmount(String buyAmount, String sellAmount) {
        // The label prefix differs between the opening tab (orderSide 0) and the closing tab; the
        // unit is the contract string or the coin symbol depending on sEnabled.
        StringBuilder longAmountStr = new StringBuilder();
        StringBuilder shortAmountStr = new StringBuilder();
        if (orderSide == 0) {
            longAmountStr.append(getString(R.string.contract_025));
            shortAmountStr.append(getString(R.string.contract_026));
        } else {
            longAmountStr.append(getString(R.string.contract_031));
            shortAmountStr.append(getString(R.string.contract_032));
        }

        longAmountStr.append(buyAmount);
        shortAmountStr.append(sellAmount);
        // 可开多空仓位给单位
        if (ContractFragment.sEnabled) { // true
            longAmountStr.append(getString(R.string.contract_021));
            shortAmountStr.append(getString(R.string.contract_021));
        } else {
            longAmountStr.append(contractConfig.getContract_symbol());
            shortAmountStr.append(contractConfig.getContract_symbol());
        }
        // The view check covers calls that arrive when the bound views are not there.
        if (tvLongTitle != null && tvShortTitle != null) {
            // 设置可开多空仓位
            tvLongTitle.setText(longAmountStr.toString());
            tvShortTitle.setText(shortAmountStr.toString());
        }
    }

    /***
     * 张 币
     */
    private void refreshUnits() {//张和币切换
        // Switches every unit label between contracts and the coin, then recomputes the estimate
        // and the maximums and redraws both depth lists and the order list so their rows pick up
        // the new unit.
        if (ContractFragment.sEnabled) { // true 张数 false 币种分开展示
            // 显示最大开多 和最大开空单位
            tvQuantityTitle.setText(getString(R.string.deal_009) + "(" + getString(R.string.contract_021) + ")");// true 张数
            etAmountUnit.setText(getString(R.string.contract_021)); // 张
        } else {
            if (contractConfig == null) {
                return;
            }
            // 显示最大开多 和最大开空单位
            tvQuantityTitle.setText(getString(R.string.deal_009) + "(" + contractSymbol + ")"); // 显示币种
            etAmountUnit.setText(contractSymbol);
        }
        // 更新金额对应的币种值或者张值
        updateAmountTitle();
        // 需要更新开多数量 和 开空数量
        refreshMaxAmount();
        // 深度和可开数量要刷下
        if (sellAdapter != null) {
            sellAdapter.notifyDataSetChanged();
        }
        if (buyAdapter != null) {
            buyAdapter.notifyDataSetChanged();
        }

        //交易委托数量要刷下
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 刷新当前委托列表
     */
    private void refreshOrders() {
        // A list the parent has not loaded yet triggers a parent query; otherwise the cached list
        // is shown. Both paths end by recomputing the maximums.
        if (delegationTab == 0) { // 委托
            if (contractFragment.getOpenOrders() == null) {
                contractFragment.queryOpenOrders();
            } else {
                if (orderAdapter != null) {
                    orderAdapter.setData(contractFragment.getOpenOrders());
                }
            }
        } else if (delegationTab == 1) { // 计划委托
            if (contractFragment.getPlanOrders() == null) {
                contractFragment.queryPlanOrders();
            } else {
                if (orderAdapter != null) {
                    orderAdapter.setData(contractFragment.getPlanOrders());
                }
            }
        }
        refreshMaxAmount();//刷新可开数量
    }

    /***
     * 更新数量栏的单位显示
     */
    private void updateAmountTitle() {
        // 都要用约数
        if (contractConfig == null) {
            return;
        }
        String amount = etInputAmount.getText().toString();
        if (TextUtils.isEmpty(amount) || amount.contains("%")) {
            tvAmountTitle.setText("");
            return;
        }
        if (tvCompetitorsPrice.isSelected()) {
            tvAmountTitle.setText("");
            return;
        }
        String price = etInputPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            tvAmountTitle.setText("");
            return;
        }

        double priceD = Double.parseDouble(price);
        if (Double.compare(priceD, 0) <= 0) {
            tvAmountTitle.setText("");
            return;
        }
        double amountD = Double.parseDouble(amount);
        // 显示换算后的币或张
        if (ContractFragment.sEnabled) {
            // 张 换算币
            double curAmount = (amountD * contractConfig.getContract_value() / priceD);
            tvAmountTitle.setText("≈ " + CommonUtils.formatFixedNumber(curAmount, 4) + contractConfig.getContract_symbol());
        } else {
            // 币 换算张
            double curAmount = (priceD * amountD / contractConfig.getContract_value());
            tvAmountTitle.setText("≈ " + CommonUtils.formatPlainNumber(curAmount, 0) + getString(R.string.contract_021));
        }
    }

    /***
     * 显示委托单类型，层叠列表
     */
    private void showDelegationTypes(boolean show) {
        // The list is built once, with its selection taken from delegationType. On later calls
        // only item 1's title is swapped for the current tab. With show false only the label is
        // refreshed.
        if (!isAdded()) { // 防止界面销毁后弹窗直接崩溃
            return;
        }
        if (delegationTypes == null) {
            delegationTypes = new ArrayList<>(4);
            delegationTypes.add(new SimpleListBean(getString(R.string.contract_009), delegationType == 0));
            delegationTypes.add(new SimpleListBean(getString(R.string.contract_042), delegationType == 1));
            delegationTypes.add(new SimpleListBean(getString(R.string.contract_011), delegationType == 2));
            delegationTypes.add(new SimpleListBean(getString(R.string.contract_012), delegationType == 3));
        }

        if (orderSide == 0) {
            delegationTypes.get(1).setTitle(getString(R.string.contract_042));
        } else if (orderSide == 1) {
            delegationTypes.get(1).setTitle(getString(R.string.contract_010));
        }

        if (!show) { // 不需要显示弹窗的情况下，只刷新委托类型的显示
            tvDelegationType.setText(delegationTypes.get(delegationType).getTitle());
            return;
        }
        BottomDialogUtils.showBottomList(activity, delegationTypes, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a new type moves the selected flag, shows the plan-price field only for
                // position 1 and clears that field in every case.
                if (delegationType != position) {
                    delegationTypes.get(position).setSelected(true);
                    delegationTypes.get(delegationType).setSelected(false);
                    delegationType = position;
                    tvDelegationType.setText(delegationTypes.get(delegationType).getTitle());
                    if (delegationType == 1) { // 计划委托单显示价格
                        if (etInputPlanPrice.getVisibility() != View.VISIBLE) {
                            etInputPlanPrice.setVisibility(View.VISIBLE);
                        }
                        etInputPlanPrice.setText("");
                    } else {
                        if (etInputPlanPrice.getVisibility() != View.GONE) {
                            etInputPlanPrice.setVisibility(View.GONE);
                        }
                        etInputPlanPrice.setText("");
                    }
                }
            }
        });
    }

    /***
     * 打开列表并选中当前杠杠
     * changeLongLeverage true 表示逐仓或者全仓的做多杠杠
     */
    private void setupLeverage(boolean show, boolean changeLongLeverage) {
        // Without both leverages, it only starts a fetch; the reply calls back here with show
        // false.
        if (longLeverage == null || shortLeverage == null) {// 杠杠数据
            loadLeverage();
            return;
        }

        if (!show) { // 不是显示弹窗，只是刷新显示的数据
            if (tvLongMultiple != null && tvShortMultiple != null) {
                // Isolated mode shows the long leverage on both labels; cross mode shows each
                // side's own value.
                if (marginType == 0) { // 逐仓，两个都是做多杠杆
                    tvLongMultiple.setText(longLeverage.getLeverage() + "X");
                    tvShortMultiple.setText(longLeverage.getLeverage() + "X");
                } else if (marginType == 1) { // 全仓才区分做多做空杠杆
                    tvLongMultiple.setText(longLeverage.getLeverage() + "X");
                    tvShortMultiple.setText(shortLeverage.getLeverage() + "X");
                }
            }
            refreshMaxAmount();
        } else {
            int maxLeverage; // 当前允许的最大倍数
            int curLeverage; // 当前杠杆
            // Isolated mode and the long side in cross mode edit longLeverage; the short side in
            // cross mode edits shortLeverage.
            if (marginType == 0 || (marginType == 1 && changeLongLeverage)) {
                maxLeverage = longLeverage.getMax_leverage();
                curLeverage = longLeverage.getLeverage();
            } else {
                maxLeverage = shortLeverage.getMax_leverage();
                curLeverage = shortLeverage.getLeverage();
            }
            int maxIndex = leverageOptions.length;
            for (int i = 0; i < leverageOptions.length; i++) {
                // 当前允许的最大杠杆小于正常的杠杆
                if (maxLeverage < leverageOptions[i]) {
                    maxIndex = i;
                    break;
                }
            }
            // The picker lists only the multiples up to maxIndex, and the current leverage is
            // pre-selected.
            List<SimpleListBean> leverageLongOptions = new ArrayList<>(maxIndex);
            for (int i = 0; i < maxIndex; i++) {
                leverageLongOptions.add(new SimpleListBean(leverageOptions[i] + "X", leverageOptions[i] == curLeverage));
            }

            int finalCurLeverage = curLeverage;
            BottomDialogUtils.showBottomList(activity, leverageLongOptions, new AbsRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Choosing the current value sends nothing. Otherwise the request sends side 1
                    // or 2, the chosen multiple and a fixed 1, and a success reloads leverage,
                    // which refreshes the labels and the maximums.
                    if (leverageOptions.length > position) {
                        if (leverageOptions[position] != finalCurLeverage) {
                            // 请求修改杠杆倍数
                            ApiRegistry.socketService.setContractLeverage(contractCode, changeLongLeverage ? 1 : 2, leverageOptions[position], 1, new ApiRegistry.ResponseListener<String>() {
                                @Override
                                public void onError(ResultError error) {
                                    ToastUtils.showRes(R.string.contract_134);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    loadLeverage();
                                }
                            });
                        }
                    }

                }
            });
        }
    }

    /***
     * 给定列表，选择逐仓或者全仓
     * 点击选中回调到这里来
     */
    private void setupMarginMode(boolean show) {
        // The mode list is built once and later calls re-sync its selected flags with marginType.
        // With show false only the label is updated.
        if (!isAdded()) { // 防止界面销毁后弹窗直接崩溃
            return;
        }
        if (marginModes == null) {
            marginModes = new ArrayList<>(2);
            marginModes.add(new SimpleListBean(getString(R.string.contract_007), marginType == 0));
            marginModes.add(new SimpleListBean(getString(R.string.contract_008), marginType == 1));
        } else {
            for (int i = 0; i < marginModes.size(); i++) {
                if (i == marginType) {
                    marginModes.get(i).setSelected(true);
                } else {
                    marginModes.get(i).setSelected(false);
                }
            }
        }
        if (!show) {
            if (tvMode != null) {
                tvMode.setText(marginModes.get(marginType).getTitle());
            }
        } else {
            BottomDialogUtils.showBottomList(activity, marginModes, new AbsRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // marginType is assigned before the request is sent. Only the success path
                    // reloads leverage, whose reply then sets marginType from the server's type.
                    if (position != marginType) {
                        marginType = position;
                        ApiRegistry.socketService.updateContractType(contractCode, marginType + 1, new ApiRegistry.ResponseListener<String>() {
                            @Override
                            public void onSuccess(String result) {
                                loadLeverage();
                            }

                            @Override
                            public void onError(ResultError error) {

                            }
                        });
                    }
                }
            });
        }
    }

    /***
     * 请求当前合约的深度
     * 手动获取深度数据，返回后再加订阅
     */
    private void requestDepth() {
        // Asks for 5 rows per side in the combined view or 10 in a single-side view. The reply
        // (4006) then subscribes with the same parameters.
        JsonArray deep = new JsonArray();
        deep.add(contractCode);
        if (depthType == 0) { // 买卖盘
            deep.add(5);
        } else {
            deep.add(10);
        }
        // The query and the subscription after the reply both use the selected precision field.
        deep.add(CommonUtils.formatIntCount(precision));
        boolean succ = WebSocketManager.getInstance().sendBean(new SocketBean("cdepth.query", deep, 4006));
        // 每次合约数据变了清除就旧数据
        depthEntities.clear();
        depthLoading = true;
        // A warning appears only when the send failed and the device has no network: a dialog if
        // the screen is resumed, otherwise a toast.
        if (!succ && !IntentFactory.isNetworkConnected(activity)) {
            if (isResumed()) {
                BottomDialogUtils.showContentDialog(activity, getString(R.string.common_015));
            } else {
                ToastUtils.showRes(R.string.common_015);
            }
        }
    }

    /***
     * 显示深度精度的选择弹窗
     */
    private void showPrecisionDialog() {
        // Loads the config on demand and builds the options if they are missing; the option equal
        // to the current precision is pre-selected.
        if (contractConfig == null) {
            contractConfig = ContractCache.contractConfigMap.get(contractCode);
            if (contractConfig == null) {
                return;
            }
        }
        if (precisionOptions.size() == 0) {
            updatePrecisionOptions();
        }
        List<SimpleListBean> priceLists = new ArrayList<>(precisionOptions.size());
        for (int i = 0; i < precisionOptions.size(); i++) {
            String text = precisionOptions.get(i) + " " + getString(R.string.deal_038);
            if (String.valueOf(precision).equals(precisionOptions.get(i))) {
                priceLists.add(new SimpleListBean(text, true));
            } else {
                priceLists.add(new SimpleListBean(text, false));
            }
        }
        BottomDialogUtils.showBottomList(activity, priceLists, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a different choice changes precision and re-queries depth, which also
                // resubscribes with the new value.
                if (!precisionOptions.get(position).equals(String.valueOf(precision))) { // 和之前的不同
                    precision = Integer.parseInt(precisionOptions.get(position));
                    tvPrecisionSelect.setText(precision + getString(R.string.deal_038));
                    // 重新请求深度数据
                    requestDepth();
                }
            }
        });
    }

    /***
     * 请求杠杠和仓位模式
     * 切换逐仓全仓或修改杠杆后会触发这个
     */
    private void loadLeverage() {
        // 获取当前杠杆倍数和模式
        ApiRegistry.socketService.getContractLeverage(contractCode, marginType + 1, new ApiRegistry.ResponseListener<ContractLeverage>() {
            @Override
            public void onError(ResultError error) {
                // Errors show a toast only while the fragment is attached and the message is
                // non-empty.
                if (activity != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showText(error.getMessage());
                }
            }

            @Override
            public void onSuccess(ContractLeverage result) {
                if ((result != null) && (activity != null)) {
                    marginType = result.getType() - 1; // 仓位类型返回的是1，2，对齐到0,1
                    // 切换了逐仓全仓之后，通知其他界面刷新
                    EventBus.getDefault().post(new CMessage2Event(3011));

                    // 显示模式
                    setupMarginMode(false);
                    // 记录当前的杠杠
                    longLeverage = result.getLongType();
                    shortLeverage = result.getShortType();
                    // 显示杠杆
                    setupLeverage(false, true);
                }
            }
        });
    }

    /**
     * Returns the typed price, or the displayed last price when the field is empty, and 0 when
     * both are unavailable or the typed text is not a number.
     */
    private double getCurrentPrice() {
        if (etInputPrice == null) {
            return 0;
        }
        double price;
        String priceStr = etInputPrice.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            String lastStr = tvLastPrice.getText().toString();
            if (TextUtils.isEmpty(lastStr)) {
                return 0;
            }
            price = Double.parseDouble(lastStr);
        } else {
            try {
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return price;
    }

    // 初始化委托列表
    private void setupDelegationList() {
        // The layout manager catches and logs exceptions thrown during layout instead of letting
        // them propagate.
        recyclerTradeDelegation.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception ex) {
                    Log.e("hotbit", "TransactionFragment中sellAdapter渲染报错了:" + ex.getMessage());
                }
            }
        });
        recyclerTradeDelegation.setNestedScrollingEnabled(false);//防止与滚动view冲突
        // Each row's cancel click goes to onCancelOrderClick; the list shows open orders or plan
        // orders according to delegationTab.
        orderAdapter = new COrderShowAdapter(activity, view -> onCancelOrderClick(view));
        recyclerTradeDelegation.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(R.layout.empty_tips);
        if (delegationTab == 0) {
            if (contractFragment.getOpenOrders() != null) {
                orderAdapter.setData(contractFragment.getOpenOrders());
            }
        } else if (delegationTab == 1 && contractFragment.getPlanOrders() != null) {
            orderAdapter.setData(contractFragment.getPlanOrders());
        }
    }

    // 初始化买卖盘列表
    private void setupDepthLists() {
        recyclerViewSell.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception ex) {
                    Log.e("hotbit", "TransactionFragment中sellAdapter渲染报错了:" + ex.getMessage());
                }
            }
        });
        recyclerViewSell.setNestedScrollingEnabled(false);//防止与滚动view冲突
        // The sell adapter is built with false and the buy adapter with true; row clicks fill the
        // price from the row's ask or bid.
        sellAdapter = new ContractDepthAdapter(activity, false, (entity, isAmount) -> fillPriceFromAsk(entity, isAmount));
        recyclerViewSell.setAdapter(sellAdapter);


        recyclerViewBuy.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception ex) {
                    Log.e("hotbit", "TransactionFragment中buyAdapter渲染报错了:" + ex.getMessage());
                }
            }
        });
        recyclerViewBuy.setNestedScrollingEnabled(false);//防止与滚动view冲突
        buyAdapter = new ContractDepthAdapter(activity, true, (entity, isAmount) -> fillPriceFromBid(entity, isAmount));
        recyclerViewBuy.setAdapter(buyAdapter);

    }

    /***
     * 撤销点击的委托单
     */
    private void onCancelOrderClick(View view) {
        // The clicked view's tag string identifies the order sent to cancelEntrust; the loading
        // dialog is closed on both outcomes.
        String tag = (String) view.getTag();
        contractFragment.showLoadingDialog();
        ApiRegistry.socketService.cancelEntrust(contractCode, tag, new ApiRegistry.ResponseListener<Object>() {
            @Override
            public void onError(ResultError error) {
                ToastUtils.showText(error.getMessage());
                contractFragment.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showRes(R.string.contract_137);
                contractFragment.dismissLoadingDialog();
            }
        });
    }

    /***
     * 刷新深度列表显示
     */
    private synchronized void refreshDepthView() {
        // Combined view: five rows. Bids are copied from the same row index. firstSellIndex is one
        // past the last row holding an ask, so when the rows hold more than five ask rows the last
        // five are taken: with asks through row 9, rows 5 to 9 are used. Otherwise the asks are
        // shifted so they end on row 4. Both adapters receive the same row list.
        if (depthType == 0) { // 买卖盘各5条
            int curSellSize = depthEntities.size(); // 当前深度的条数
            // 选出卖盘的数据
            List<DepthQueryEntity.DataEntity> sellDates = new ArrayList<>(defaultDepthCount);
            // 最后一条卖盘数据之后的位置
            int firstSellIndex = 0;
            // 从下到上检查
            for (int i = curSellSize - 1; i >= 0; i--) {
                if (depthEntities.get(i).getAsks() != null) {
                    firstSellIndex = i + 1;
                    break;
                }
            }

            for (int i = 0; i < defaultDepthCount; i++) {
                DepthQueryEntity.DataEntity curData = new DepthQueryEntity.DataEntity();
                curData.setCount(precision);
                if (curSellSize > i) {
                    DepthQueryEntity.DataEntity item = depthEntities.get(i);
                    // 先赋值买方数据
                    curData.setBids(item.getBids());
                    curData.setBidSum(item.getBidSum());
                    curData.setBidRate(item.getBidRate());

                    // 根据当前卖盘的个数，填补卖盘数据
                    if (firstSellIndex > defaultDepthCount) {
                        DepthQueryEntity.DataEntity sellItem = depthEntities.get(firstSellIndex - defaultDepthCount + i);
                        curData.setAsks(sellItem.getAsks());
                        curData.setAsksSum(sellItem.getAsksSum());
                        curData.setAsksRate(sellItem.getAsksRate());
                    } else if (i >= defaultDepthCount - firstSellIndex) {
                        DepthQueryEntity.DataEntity sellItem = depthEntities.get(i - (defaultDepthCount - firstSellIndex));
                        curData.setAsks(sellItem.getAsks());
                        curData.setAsksSum(sellItem.getAsksSum());
                        curData.setAsksRate(sellItem.getAsksRate());
                    }
                }
                sellDates.add(curData);
            }
            sellAdapter.setData(sellDates);
            buyAdapter.setData(sellDates);
        } else if (depthType == 1) { // 所有只有买, 10条
            // Buy-only view: all rows go to the buy list and the sell list is emptied.
            sellAdapter.setData(new ArrayList<>());
            buyAdapter.setData(new ArrayList<>(depthEntities));
        } else if (depthType == 2) {
            // 所有只有卖
            int size = depthEntities.size(); // 当前深度的条数
            int sellIndex = 0;
            // Sell-only view: sellIndex is one past the last row holding an ask. When it is under
            // 10, the asks are shifted down by 10 - sellIndex; with asks ending at row 7 they move
            // two rows so the last one lands on row 9.
            for (int i = size - 1; i >= 0; i--) {
                if (depthEntities.get(i).getAsks() != null) {
                    sellIndex = i + 1;
                    break;
                }
            }
            if (sellIndex < 10) {
                List<DepthQueryEntity.DataEntity> curDatas = new ArrayList<>(10);
                for (int i = 0; i < 10; i++) {
                    DepthQueryEntity.DataEntity curData = new DepthQueryEntity.DataEntity();
                    curData.setCount(precision);
                    if (size > i) {
                        DepthQueryEntity.DataEntity item = depthEntities.get(i);
                        // 先赋值买方数据
                        curData.setBids(item.getBids());
                        curData.setBidSum(item.getBidSum());
                        curData.setBidRate(item.getBidRate());
                        // 根据当前卖盘的个数，填补卖盘数据
                        if (i >= 10 - sellIndex) { // 从上向下递减

                            DepthQueryEntity.DataEntity sellItem = depthEntities.get(i - (10 - sellIndex));
                            curData.setAsks(sellItem.getAsks());
                            curData.setAsksSum(sellItem.getAsksSum());
                            curData.setAsksRate(sellItem.getAsksRate());
                        }
                    }
                    curDatas.add(curData);
                }
                sellAdapter.setData(curDatas);
                buyAdapter.setData(new ArrayList<>());
            } else {
                sellAdapter.setData(new ArrayList<>(depthEntities));
                buyAdapter.setData(new ArrayList<>());
            }
        }
    }

    // 引用深度的数据
    private void fillPriceFromAsk(DepthQueryEntity.DataEntity entity, boolean fillAmount) {
        // Ignored while the counterparty price is on. The entry must be exactly [price, amount];
        // the price is taken and an empty amount is passed as 0.
        if (tvCompetitorsPrice.isSelected()) {
            return;
        }
        hideKeyboard();
        List<String> asks = entity.getAsks();
        if ((asks != null) && (asks.size() == 2)) {
            String price = asks.get(0);
            if (!TextUtils.isEmpty(price)) {
                String amount = asks.get(1);
                if (TextUtils.isEmpty(amount)) {
                    fillPriceAndAmount(Double.parseDouble(price), 0);
                } else {
                    fillPriceAndAmount(Double.parseDouble(price), Double.parseDouble(amount));
                }
            }
        }
    }

    // 引用深度的数据
    private void fillPriceFromBid(DepthQueryEntity.DataEntity entity, boolean fillAmount) {
        // Same handling as fillPriceFromAsk, reading the row's bid instead.
        if (tvCompetitorsPrice.isSelected()) {
            return;
        }
        hideKeyboard();
        List<String> bids = entity.getBids();
        if ((bids != null) && (bids.size() == 2)) {
            String price = bids.get(0);
            if (!TextUtils.isEmpty(price)) {
                String amount = bids.get(1);
                if (TextUtils.isEmpty(amount)) {
                    fillPriceAndAmount(Double.parseDouble(price), 0);
                } else {
                    fillPriceAndAmount(Double.parseDouble(price), Double.parseDouble(amount));
                }
            }
        }
    }

    private void fillPriceAndAmount(double price, double amount) {
        if (contractConfig == null) {
            return;
        }
        // The price is written with formatNumberTrimmed at prec_price decimals. The price watcher
        // works only while the field has focus, so the estimate and the maximums are refreshed
        // here directly.
        etInputPrice.setText(CommonUtils.formatNumberTrimmed(price, contractConfig.getPrec_price()));
        updateAmountTitle();
        if (etInputPrice.hasFocus()) {
            etInputPrice.clearFocus();
        }
        refreshMaxAmount();
    }

    /**
     * Merges an incremental push into the displayed rows. Each ask and bid already shown is added
     * back under its price unless the push carries a value for that price, so the maps become the
     * old rows overlaid with the changes. An amount of "0" then deletes the level. Only levels in
     * the displayed rows are carried forward.
     */
    private synchronized void applyDepthUpdate(DepthUpdateBean bean) {
        // 推送的增量数据
        Map<String, String> curAsks = bean.getAsksMap();
        Map<String, String> curBids = bean.getBidsMap();

        // 更新
        List<String> curData;
        for (DepthQueryEntity.DataEntity resultItem : depthEntities) {
            curData = resultItem.getAsks();
            if (curData != null) {
                if (TextUtils.isEmpty(curAsks.get(curData.get(0)))) { // 这个价格没有变化，继续保留在当前界面
                    curAsks.put(curData.get(0), curData.get(1));
                }
            }
            curData = resultItem.getBids();
            if (curData != null) {
                if (TextUtils.isEmpty(curBids.get(curData.get(0)))) { // 这个价格没有变化，继续保留在当前界面
                    curBids.put(curData.get(0), curData.get(1));
                }
            }
        }

        Iterator<Map.Entry<String, String>> iterator = curAsks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> item = iterator.next();
            if ("0".equals(item.getValue())) {
                iterator.remove();
            }
        }

        Iterator<Map.Entry<String, String>> iterator2 = curBids.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry<String, String> item = iterator2.next();
            if ("0".equals(item.getValue())) {
                iterator2.remove();
            }
        }

        // Both price lists are sorted from high to low, so the best bid comes first and the best
        // ask last.
        List<String> curAsksIndex = new ArrayList<>(curAsks.keySet());

        Collections.sort(curAsksIndex, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Double.valueOf(o2).compareTo(Double.valueOf(o1));
            }
        });

        // 更新买方
        List<String> bidsIndex = new ArrayList<>(curBids.keySet());
        // 从大到小排序
        Collections.sort(bidsIndex, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Double.valueOf(o2).compareTo(Double.valueOf(o1));
            }
        });

        // 买卖盘渲染上
        depthEntities.clear();
        int count = depthType == 0 ? defaultDepthCount : 10; // 是上下两半部分填充还是全部填充
        int sellCount = curAsksIndex.size();
        int buyCount = bidsIndex.size();
        String highestKey;
        String lowestKey;

        double sellTotal = 0;
        double buyTotal = 0;
        for (int i = 0; i < count; i++) {
            // 买卖方数据
            DepthQueryEntity.DataEntity dataEntity = new DepthQueryEntity.DataEntity();
            dataEntity.setCount(precision);
            // Asks are bottom-aligned: with 7 ask prices from 107 down to 101 and 5 rows, row i
            // takes index 2 + i, so rows 0 to 4 show 105 down to 101. Bids fill from row 0 with
            // the highest price.
            if (sellCount >= count - i) {
                highestKey = curAsksIndex.get(sellCount - count + i);
                sellTotal = sellTotal + Double.valueOf(curAsks.get(highestKey));
                List<String> resultDate = new ArrayList<>(2);
                resultDate.add(highestKey);
                resultDate.add(curAsks.get(highestKey));
                dataEntity.setAsks(resultDate);
                dataEntity.setAsksSum(sellTotal);
            }

            if (buyCount > i) {
                lowestKey = bidsIndex.get(i);
                buyTotal = (buyTotal + (Double.valueOf(curBids.get(lowestKey))));

                List<String> resultDate = new ArrayList<>(2);
                resultDate.add(lowestKey);
                resultDate.add(curBids.get(lowestKey));
                dataEntity.setBids(resultDate);
                dataEntity.setBidSum(buyTotal);
            }
            depthEntities.add(dataEntity);
        }

        // The ask rate is the amount from this row down to the best ask over the total; with
        // amounts 1 to 5 from row 0 to row 4, row 4 gets 5/15 and row 0 gets 15/15. The bid rate
        // is the running sum over the total, so it grows down the list.
        for (DepthQueryEntity.DataEntity item : depthEntities) {
            double sellSum = item.getAsksSum();
            double buySum = item.getBidSum();
            if (sellSum != 0) {
                item.setAsksRate((sellTotal - sellSum + Double.valueOf(item.getAsks().get(1))) / sellTotal);
            }
            if (buySum != 0) {
                item.setBidRate(buySum / buyTotal);
            }
        }
        // runOnUiThread runs the redraw at once when already on the main thread, which is the
        // thread the EventBus subscribers use.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshDepthView();
            }
        });
    }

    /**
     * Rebuilds the rows from a full snapshot. The asks list passed in is sorted in place from high
     * to low, while bids keep the order they arrived in. The rows, sums and rates are filled the
     * same way as in applyDepthUpdate.
     */
    private synchronized void updateDepthFromSnapshot(List<List<String>> asks, List<List<String>> bids) {
        // 卖盘按价格从大到小排序
        Collections.sort(asks, new Comparator<List<String>>() {
            @Override
            public int compare(List<String> o1, List<String> o2) {
                if (o1 != null && o2 != null) {
                    String value1 = o1.get(0);
                    String value2 = o2.get(0);
                    return Double.valueOf(value2).compareTo(Double.valueOf(value1));
                }
                return 0;
            }
        });
        depthEntities.clear();
        int sellLength = asks.size();
        int buyLength = bids.size();

        int fillCount = depthType == 0 ? defaultDepthCount : 10;
        double totalAskAmount = 0;
        double totalBidAmount = 0;
        for (int i = 0; i < fillCount; i++) {
            DepthQueryEntity.DataEntity item = new DepthQueryEntity.DataEntity();
            item.setCount(precision);
            // 填充卖盘
            if (sellLength >= fillCount - i) {
                totalAskAmount = (totalAskAmount + Double.parseDouble(asks.get(sellLength - fillCount + i).get(1)));
                item.setAsks(asks.get(sellLength - fillCount + i));
                item.setAsksSum(totalAskAmount);
            }

            if (buyLength > i) {
                totalBidAmount = (totalBidAmount + Double.parseDouble(bids.get(i).get(1)));
                item.setBids(bids.get(i));
                item.setBidSum(totalBidAmount);
            }

            depthEntities.add(item);
        }

        for (DepthQueryEntity.DataEntity item : depthEntities) {
            double totalAskAmount2 = item.getAsksSum();
            double totalBidAmount2 = item.getBidSum();
            if (totalAskAmount2 != 0) {
                item.setAsksRate((totalAskAmount - totalAskAmount2 + Double.parseDouble(item.getAsks().get(1))) / totalAskAmount);
            }
            if (totalBidAmount2 != 0) {
                item.setBidRate((totalBidAmount2 / totalBidAmount));
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshDepthView();
            }
        });
    }

    /***
     * 查询最新价
     */
    private void subscribePrice() {
        // Only queries the price once; the 4010 reply handler sends the actual subscription.
        JsonArray price = new JsonArray();
        price.add(contractCode);
        WebSocketManager.getInstance().sendBean(new SocketBean("cprice.query", price, 4010));
    }

    /***
     * 显示深度数据选择弹窗
     */
    private void showDepthTypeDialog() {
        // The three entries follow the depthType order: both sides, buy only, sell only.
        List<SimpleListBean> values = new ArrayList<>(3);
        values.add(new SimpleListBean(getString(R.string.deal_043), depthType == 0));
        //只显示买盘
        values.add(new SimpleListBean(getString(R.string.deal_013), depthType == 1));
        //只显示卖盘
        values.add(new SimpleListBean(getString(R.string.deal_001), depthType == 2));
        BottomDialogUtils.showBottomList(activity, values, (view, position) -> onDepthTypeSelected(view, position));
    }

    /***
     * 下单后不清除模式和杠杆，只清除输入项
     */
    private void clearInputs() {
        // Resets only the inputs tied to one order: the typed price text and the chosen mode,
        // delegation type and leverage stay, but the price field is re-enabled.
        if (etInputPlanPrice != null && etInputAmount != null) {
            etInputPlanPrice.setText("");
            etInputAmount.setText("");
            // Clearing also turns the counterparty price off and enables the price field again.
            tvCompetitorsPrice.setSelected(false);
            tvCompetitorsPrice.setEnabled(true);
            etInputPrice.setEnabled(true);
            etInputPrice.setHint(R.string.contract_057);
        }
    }

    /***
     * 张转币
     */
    private double convertToCoin(double volume) {
        // Converts contracts to coin at the displayed last price rather than the typed price: 100
        // contracts of value 100 at 25000 give 0.4. It returns 0 for a blank or zero price, or
        // without a config.
        String priceStr = tvLastPrice.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            return 0;
        }
        double price = Double.parseDouble(priceStr);
        if (Double.compare(price, 0) == 0) {
            return 0;
        }
        if (contractConfig == null) {
            return 0;
        }
        return volume * contractConfig.getContract_value() / price;
    }

    /***
     * 根据当前合约状态判断是否可以买入卖出
     */
    private void refreshOrderButtons() {
        // Contract status 3 disables both buttons on the opening tab and relabels them, but only
        // when they are still enabled; on the closing tab they stay usable. Any other status
        // re-enables them and sets the labels for the current tab.
        if (contractConfig == null) {
            return;
        }
        // 合约状态为3时，第一个tab不可下单
        if (contractConfig.getStatus() == 3) {
            if (orderSide == 0) {
                if (tvLong.isEnabled()) {
                    tvLong.setEnabled(false);
                    tvShort.setEnabled(false);
                    tvLong.setText(R.string.contract_170);
                    tvShort.setText(R.string.contract_170);
                }
            } else {
                if (!tvLong.isEnabled()) {
                    tvLong.setEnabled(true);
                    tvShort.setEnabled(true);
                    tvLong.setText(R.string.contract_029);
                    tvShort.setText(R.string.contract_030);
                }
            }
        } else {
            if (!tvLong.isEnabled()) {
                tvLong.setEnabled(true);
                tvShort.setEnabled(true);
            }
            if (orderSide == 0) {
                tvLong.setText(R.string.contract_013);
                tvShort.setText(R.string.contract_014);
            } else {
                tvLong.setText(R.string.contract_029);
                tvShort.setText(R.string.contract_030);
            }
        }
    }
}
