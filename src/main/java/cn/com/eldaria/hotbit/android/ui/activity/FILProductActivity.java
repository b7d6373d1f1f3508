/*
 * Drives a screen for buying a cloud product: afterInit shows a loading dialog and fetches the
 * product list, keeps the first product, then binds its fields, loads its first daily interest
 * rate and shows the user's balance in the sell symbol. Balances come from
 * MarketUtils.accountsBySymbol; when that map is absent a socket balance query is sent, and
 * SocketEvent type 141 later clears accountQueried and redraws the balance. A TextWatcher on the
 * amount field trims extra decimals and shows the cost (sell price × amount) and the amount with
 * the value from buildOrderNo. Buying runs several checks in order, calls buyProduct and then
 * reloads the product.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.FILIntroduceActivity;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyProduct;
import cn.com.eldaria.hotbit.android.bean.cloudPower.DailyInterestRate;
import cn.com.eldaria.hotbit.android.bean.cloudPower.Product;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util.IntentFactory;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FILProductActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives the activity; bindProduct overwrites
     * it from each loaded product, as it does productId.
     */
    public static String releaseSymbol = "";
    public static Integer productId;
    /**
     * Appended to the sold total and the minimum purchase texts.
     */
    public final static String UNIT = "Tib";
    @BindView(R.id.etAvailable)
    EditText etAvailable;
    @BindView(R.id.tvAmountAvailable)
    TextView tvAmountAvailable;
    @BindView(R.id.tvAvailable)
    TextView tvAvailable;
    @BindView(R.id.tvBuyNote)
    TextView tvBuyNote;
    @BindView(R.id.tvComputePower)
    TextView tvComputePower;
    @BindView(R.id.tvManagerFee)
    TextView tvManagerFee;
    @BindView(R.id.tvMinIncomePerDay)
    TextView tvMinIncomePerDay;
    @BindView(R.id.tvMinPurchase)
    TextView tvMinPurchase;
    @BindView(R.id.tvPowerAvailable)
    TextView tvPowerAvailable;
    @BindView(R.id.tvProductName2)
    TextView tvProductName2;
    @BindView(R.id.tvProductNameTitle)
    TextView tvProductNameTitle;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The first element of the latest successful getCloudProducts response; null until then, and
     * most handlers return early while it is null.
     */
    private Product product;
    /**
     * Lets bindProduct put "0" in the amount field only on the first bind, so reloads after a
     * purchase keep whatever the field holds.
     */
    private boolean amountInitialized = false;
    /**
     * True once a socket balance query has gone out and no type 141 event has arrived yet;
     * queryAccounts returns early while it is set, so queries are not repeated.
     */
    private boolean accountQueried = false;
    private LoadingDialog loadingDialog;
    /**
     * Cached by buildOrderNo and never cleared afterwards.
     */
    private String orderNo;

    /**
     * Builds product prefix plus today's date in the compact month-day format once, then returns
     * the cached value. With no product it returns "" without caching, so a later call with a
     * product still builds it.
     */
    private String buildOrderNo() {
        if (TextUtils.isEmpty(orderNo)) {
            if (product != null) {
                return orderNo = product.getPrefix() + DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.compactMonthDayFormat);
            }
            return "";
        }
        return orderNo;
    }


    /**
     * Nulling the field makes the next showLoading create a fresh dialog instead of reusing a
     * dismissed one.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows only the first rate of the list followed by the release symbol. The tvMinIncomePerDay
     * check covers a response arriving after unbind has nulled the views. Errors leave the text
     * unchanged.
     */
    private void loadDailyInterestRates() {
        if (product == null) {
            return;
        }
        ApiRegistry.resultHandler.getDailyInterestRates(product.getId(), new ApiRegistry.ResponseListener<List<DailyInterestRate>>() {
            @Override
            public void onSuccess(List<DailyInterestRate> interestRates) {
                if (tvMinIncomePerDay != null && interestRates != null && interestRates.size() > 0) {
                    DailyInterestRate interestRate = interestRates.get(0);
                    tvMinIncomePerDay.setText(CommonUtils.formatDoubleNoComma(interestRate.getInterest_rate()) + product.getRelease_symbol());
                }
            }

            @Override
            public void onError(ResultError error) {
            }
        });
    }

    /**
     * Creates a dialog only when none is showing, so repeated calls do not stack dialogs.
     */
    private void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("");
            loadingDialog.showDialog(getFragmentManager());
        }
    }

    /**
     * On success replaces product with the first element and then loads rates and rebinds. An
     * empty or null list keeps the previous product. Both outcomes dismiss the loading dialog,
     * which also ends the one shown by buy.
     */
    private void loadProduct() {
        ApiRegistry.resultHandler.getCloudProducts(new ApiRegistry.ResponseListener<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                dismissLoading();
                if (products != null && products.size() > 0) {
                    product = products.get(0);
                    loadDailyInterestRates();
                    bindProduct();
                }
            }

            @Override
            public void onError(ResultError error) {
                dismissLoading();
            }
        });
    }

    /**
     * Checks run in this order: product present, amount entered, sale not ended, minimum amount,
     * remaining daily quota, balance loaded, symbol found and balance sufficient. The first check
     * that fails returns before any request is sent.
     */
    private void buy() {
        if (product == null) {
            return;
        }
        String amountStr = etAvailable.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            return;
        }

        // sell_end_time is compared in seconds, so the millisecond clock is divided by 1000.
        long timeNow = System.currentTimeMillis() / 1000;
        long endTime = product.getSell_end_time();
        if (timeNow > endTime) {
            BottomDialogUtils.showContentDialog(this, getString(R.string.fil_sell_end));
            return;
        }
        double buyAmount = Double.parseDouble(amountStr);
        if (Double.compare(buyAmount, product.getMin_sell_amount()) < 0) {
            ToastUtils.showText(getString(R.string.fil_minBuyAmount) + ":" + CommonUtils.formatDoubleNoComma(product.getMin_sell_amount()));
            return;
        }
        // Remaining quota is daily_sell_amount minus total_sold_amount. For example, 100 and 40
        // leave 60, so 60 passes and 61 is rejected.
        if (Double.compare(buyAmount, product.getDaily_sell_amount() - product.getTotal_sold_amount()) > 0) {
            ToastUtils.showText(getString(R.string.fil_purchaseAmount) + " <= " + CommonUtils.formatDoubleNoComma(product.getDaily_sell_amount() - product.getTotal_sold_amount()));
            return;
        }

        // If balances are not loaded yet, a query is started and the purchase is abandoned. The
        // user has to tap buy again once the balance arrives.
        Map<String, UserAccountsListEntity.DataEntity> map = MarketUtils.accountsBySymbol;
        if (map == null) {
            queryAccounts(true);
            return;
        }
        UserAccountsListEntity.DataEntity availableBean = map.get(product.getSell_symbol());
        if (availableBean == null) {
            ToastUtils.showRes(R.string.deal_022);
            return;
        }
        // The cost is sell_price × amount, compared with the available balance string parsed as a
        // double. For example, price 2.5 and amount 4 need at least 10 available.
        if (Double.valueOf(availableBean.getAvailable()).compareTo(Double.valueOf(product.getSell_price() * buyAmount)) < 0) {
            ToastUtils.showRes(R.string.deal_022);
            return;
        }

        // The dialog stays up after success until loadProduct's callback dismisses it. On error it
        // is dismissed here.
        showLoading();
        ApiRegistry.resultHandler.buyProduct(product.getId(), buyAmount, new ApiRegistry.ResponseListener<BuyProduct>() {
            @Override
            public void onSuccess(BuyProduct buyProduct) {
                // Clearing the field triggers the watcher, which resets both labels to "0 …".
                etAvailable.setText("");
                ToastUtils.showRes(R.string.Investment_040);
                loadProduct();
            }

            @Override
            public void onError(ResultError error) {
                dismissLoading();
                ToastUtils.showText(error.getCode() + error.getMessage());
            }
        });
    }

    /**
     * Shows the formatted balance when the symbol has an account, "0" plus the symbol when it has
     * none, and "--" when no balances are loaded. isQuery is false when called from the socket
     * event, so a reply does not start another query.
     */
    private void refreshAvailable(boolean isQuery) {
        if (product == null) {
            return;
        }
        Map<String, UserAccountsListEntity.DataEntity> map = MarketUtils.accountsBySymbol;
        if (map != null) {
            UserAccountsListEntity.DataEntity availableBean = map.get(product.getSell_symbol());
            if (availableBean != null) {
                tvAvailable.setText(CommonUtils.formatNumberWithSeparator(Double.parseDouble(availableBean.getAvailable()),
                        availableBean.getPrec_show()) + product.getSell_symbol());
            } else {
                tvAvailable.setText("0" + product.getSell_symbol());
            }
        } else {
            tvAvailable.setText("--");
            if (isQuery) {
                queryAccounts(false);
            }
        }
    }

    /**
     * The title is looked up in nameMap by the current app language. If no entry matches, the
     * TextView gets a null text.
     */
    private void bindProduct() {
        if (product == null) {
            return;
        }
        Map<String, String> nameMap = product.getNameMap();
        if (nameMap != null) {
            tvTitle.setText(nameMap.get(AppPrefs.getLanguage()));
        }
        String name = getString(R.string.fil_sold_totalAmount) + " " + CommonUtils.formatDoubleNoComma(product.getTotal_sold_amount()) + " " + UNIT;
        tvProductNameTitle.setText(name);
        releaseSymbol = product.getRelease_symbol();
        try {
            productId = product.getId();
        } catch (Exception e) {
            LogUtils.log("FILProductActivity获取productId报错：" + e.getMessage());
        }
        // Only the first bind writes "0". That fires the watcher and fills the cost labels.
        if (!amountInitialized) {
            etAvailable.setText("0");
            amountInitialized = true;
        }
        tvProductName2.setText(product.getPrefix() + getString(R.string.fil_date));
        tvMinPurchase.setText(CommonUtils.formatDoubleNoComma(product.getMin_sell_amount()) + " " + UNIT);
        tvSalePrice.setText(CommonUtils.formatDoubleNoComma(product.getSell_price()) + product.getSell_symbol());
        tvComputePower.setText(product.getInterest_days() + getString(R.string.Investment_068));
        tvManagerFee.setText(CommonUtils.formatDoubleNoComma(product.getManage_fee_rate() * 100) + "%");
        // The buy note shows tomorrow's date in the dotted format.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        tvBuyNote.setText(getString(R.string.fil_note_2, DateUtils.formatMillis(calendar.getTimeInMillis(), DateUtils.dottedDateFormat)));

        // Passing true lets the balance be queried if it is not loaded yet.
        refreshAvailable(true);
    }

    /**
     * queryBalance's return value becomes the flag, so a query that was not sent leaves it false
     * and can be retried. The no-network dialog appears only when the caller asked for tips, the
     * query was not sent and there is no connection.
     */
    private void queryAccounts(boolean isShowTip) {
        if (accountQueried) {
            return;
        }
        accountQueried = ApiRegistry.socketRequester.queryBalance(false);
        if (isShowTip && !accountQueried && !IntentFactory.isNetworkConnected(this)) {
            dismissLoading();
            BottomDialogUtils.showContentDialog(this, getString(R.string.common_015));
        }
    }

    /**
     * Runs the first load. init has already attached the watcher by the time product arrives.
     */
    @Override
    protected void afterInit() {
        showLoading();
        loadProduct();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fil_product;
    }

    @Override
    protected void init() {
        // Each edit recomputes the cost and power labels. setText calls inside the watcher run it
        // again with the new text.
        etAvailable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows zero values when a product exists and blank labels when it
                // does not.
                if (TextUtils.isEmpty(s.toString())) {
                    if (product == null) {
                        tvAmountAvailable.setText("");
                        tvPowerAvailable.setText("");
                    } else {
                        tvAmountAvailable.setText("0 " + product.getSell_symbol());
                        tvPowerAvailable.setText("0 " + buildOrderNo());
                    }
                    return;
                }
                // Without a product, typed text is cleared, which comes back here through the
                // empty branch.
                if (product == null) {
                    etAvailable.setText("");
                    return;
                }
                try {
                    // Too many decimals are reformatted to sell_amount_prec places, and the
                    // watcher runs again with that text. For example, with precision 2, "1.234"
                    // has point 1 and 5 − 1 − 1 = 3 > 2 decimals, so it is rewritten to 2 places.
                    int point = s.toString().indexOf(".");
                    if (point > 0 && (s.length() - point - 1 > product.getSell_amount_prec())) {
                        String s1 = CommonUtils.formatPlainNumber(Double.parseDouble(s.toString()), product.getSell_amount_prec());
                        etAvailable.setText(s1);
                        // Keeps the cursor at the end after the rewrite.
                        etAvailable.setSelection(s1.length());
                        return;
                    }
                    // For example, price 2.5 and amount 4 show 10 plus the sell symbol, and 4 plus
                    // the order number.
                    double amount = Double.parseDouble(s.toString());
                    String passedAmount = CommonUtils.formatNumberTrimmed(product.getSell_price() * amount, product.getSell_amount_prec());
                    tvAmountAvailable.setText(passedAmount + " " + product.getSell_symbol());
                    tvPowerAvailable.setText(CommonUtils.formatNumberTrimmed(amount, product.getSell_amount_prec()) + " " + buildOrderNo());
                } catch (Exception e) {
                    etAvailable.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent msgEvent) {
        int type = msgEvent.getType();
        switch (type) {
            // account list update
            case 141:
                accountQueried = false;
                refreshAvailable(false);
                break;
        }
    }

    /**
     * The same page name is used in onResume and onPause so the start and end events pair up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd("filCloudComputer");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("filCloudComputer");
    }

    /**
     * These taps need no login. Most show an explanatory bottom dialog, and the product detail tap
     * forwards product fields to the introduction screen.
     */
    @OnClick({R.id.ibBack, R.id.tvReleaseCycle, R.id.tv_compute_power, R.id.tv_min_income_per_day, R.id.tv_power_available, R.id.tvProductDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                onBackPressed();
                break;
            case R.id.tvReleaseCycle:
                BottomDialogUtils.showContentDialog(this, getString(R.string.fil_release_tip));
                break;
            case R.id.tv_compute_power:
                BottomDialogUtils.showContentDialog(this, getString(R.string.fil_note_section));
                break;
            case R.id.tv_min_income_per_day:
                BottomDialogUtils.showContentDialog(this, getString(R.string.fil_note_income));
                break;
            case R.id.tv_power_available:
                BottomDialogUtils.showContentDialog(this, getString(R.string.fil_note_name));
                break;
            case R.id.tvProductDetail:
                if (product == null) {
                    return;
                }
                startActivity(new Intent(this, FILIntroduceActivity.class)
                        .putExtra("details", product.getSpec_i18n())
                        .putExtra("manage_fee_rate", product.getManage_fee_rate())
                        .putExtra("interest_days", product.getInterest_days())
                        .putExtra("sell_price", product.getSell_price())
                );
                break;
        }
    }

    /**
     * Without a login the user is sent to the login screen. Without a product, a tap only reloads
     * it, and the user must tap again afterwards.
     */
    @OnClick({R.id.tvAsset, R.id.flDeposit, R.id.tvBuy})
    public void onViewClickedAfterLogin(View view) {
        if (!AppPrefs.isLogin()) {
            LoginActivity.Companion.start(this);
        } else {
            if (product == null) {
                loadProduct();
                return;
            }
            switch (view.getId()) {
                case R.id.tvAsset:
                    startActivity(new Intent(this, FILAssetActivity.class));
                    break;
                case R.id.flDeposit:
                    // Opens deposit for the sell symbol only after checkBindAndLoad reports
                    // success. Errors are ignored.
                    ApiRegistry.socketService.checkBindAndLoad(true, this, true, new ApiRegistry.ResponseListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            CoinNavigator.startDeposit(FILProductActivity.this, product.getSell_symbol());
                        }

                        @Override
                        public void onError(ResultError error) {
                        }
                    });
                    break;
                case R.id.tvBuy:
                    buy();
                    break;
            }
        }
    }
}
