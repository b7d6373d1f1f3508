/*
 * Shows the redemption details of one financial purchase record and sends the redemption request.
 * afterInit reads the record parcelled under EXTRA_DETAIL and fills the start time and amount at
 * once. It then asks FinancialProductManager for products by id, and when the record's product
 * arrives it fills the withdraw delay, the withdraw date and the interest-after-loss lines. The
 * redeem button sends the record id through ApiRegistry.resultHandler with a loading dialog up
 * until the reply; on success it clears MarketUtils.fiatAccounts, echoes EXTRA_POSITION back and
 * finishes. onPause, onResume and requestRedemption all read the record that afterInit loaded.
 */
package cn.com.eldaria.hotbit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordPurchaseBean;
import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class FRedemptionActivity extends BaseActivity {


    /**
     * Intent key for the RecordsBean parcelable that afterInit reads; the screen has no other
     * source for its record.
     */
    public static final String EXTRA_DETAIL = "detail";
    /**
     * Intent key for an int that is returned in the RESULT_OK intent after a successful
     * redemption; when it is absent or -1, no result is set.
     */
    public static final String EXTRA_POSITION = "position";
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.tvStartInterestTime)
    TextView tvStartInterestTime;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvWithdrawTime)
    TextView tvWithdrawTime;
    @BindView(R.id.tvInterestCalculation)
    TextView tvInterestCalculation;
    @BindView(R.id.tvInterest)
    TextView tvInterest;
    @BindView(R.id.tvAsset)
    TextView tvAsset;
    @BindView(R.id.tvWithdrawDate)
    TextView tvWithdrawDate;

    /**
     * Record being redeemed: its pid selects the product, its id is sent in the redeem call, and
     * the zero-interest branch and symbol fallback read and update it.
     */
    private RecordPurchaseBean.RecordsBean recordBean;
    /**
     * Set by showLoading, which makes a new instance each time, and dismissed by dismissLoading.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void init() {
        setupToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_redemption;
    }

    @Override
    protected void afterInit() {
        recordBean = getIntent().getParcelableExtra(EXTRA_DETAIL);
        // Interest time is in seconds and Date takes milliseconds, so 1000 s becomes 1000000 ms.
        tvStartInterestTime.setText(DateUtils.formatDate(new Date(recordBean.getInterest_time() * 1000L), DateUtils.dateFormat));
        tvAmount.setText(CommonUtils.formatDoubleNoComma(recordBean.getAmount()) + recordBean.getSymbol());
        // The product-dependent views stay empty if the map is null, lacks the record's pid, or
        // the call fails, because onError does nothing.
        FinancialProductManager.getProductsById(new ApiRegistry.ResponseListener<Map<Integer, ProductBean>>() {
            @Override
            public void onSuccess(Map<Integer, ProductBean> response) {
                if (response == null) {
                    return;
                }
                ProductBean bean = response.get(recordBean.getPid());
                if (bean == null) {
                    return;
                }

                // Shows the delay as "T+" plus withdraw_day, e.g. T+3, followed by a resource
                // suffix.
                tvWithdrawTime.setText("T+" + bean.getWithdraw_day() + getString(R.string.Investment_068));

                // The withdraw date is today plus withdraw_day days, taken from the device clock
                // when the reply arrives.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, bean.getWithdraw_day());
                tvWithdrawDate.setText(FRedemptionActivity.this.getString(R.string.Investment_087, DateUtils.formatDate(calendar.getTime(), DateUtils.dateFormat)));

                double interestAmount = recordBean.getTotal_interest();
                // With interest exactly zero, both interest lines show a fixed tip and the asset
                // line shows the principal only, so no loss is computed.
                if (Double.compare(interestAmount, 0D) == 0) {
                    tvInterestCalculation.setText(R.string.f_redem_tip_5);
                    tvInterest.setText(R.string.f_redem_tip_5);
                    tvAsset.setText(FRedemptionActivity.this.getString(R.string.Investment_085, CommonUtils.formatDoubleNoComma(recordBean.getAmount()) + recordBean.getSymbol()));
                    return;
                }

                // Decimal places: those of the interest plus those of the withdraw loss rate
                int interestLenth = 0;
                // The digit count comes from the plain decimal form, e.g. 0.125 has 3 decimals and a
                // loss rate of 0.2 has 1, giving 4.
                String[] strings = BigDecimal.valueOf(interestAmount).toPlainString().split("\\.");
                // Without a dot nothing is counted, as for 1.0E7, which prints as 10000000; a
                // whole value such as 5.0 still counts one decimal.
                if (strings.length == 2) {
                    interestLenth = strings[1].length();
                }
                strings = BigDecimal.valueOf(bean.getWithdraw_loss()).toPlainString().split("\\.");
                if (strings.length == 2) {
                    interestLenth += strings[1].length();
                }


                // Fills in the principal's symbol on the record itself when the interest symbol is
                // null or empty, so the amounts below have a unit.
                if (TextUtils.isEmpty(recordBean.getInterest_symbol())) {
                    recordBean.setInterest_symbol(recordBean.getSymbol());
                }

                // The deducted part is interest times the loss rate, e.g. 0.125 × 0.2 = 0.025,
                // which fits the 4 decimals counted above.
                double r = bean.getWithdraw_loss() * interestAmount;
                String interestFormat = CommonUtils.formatNumberTrimmed(interestAmount, interestLenth) + recordBean.getInterest_symbol();
                // The text is interest, " - ", loss, symbol and a suffix from resources.
                SpannableString spanText = new SpannableString(interestFormat + " - " + CommonUtils.formatNumberTrimmed(r, interestLenth) + recordBean.getInterest_symbol() + FRedemptionActivity.this.getString(R.string.Investment_084));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffB41E1E"));
                // The span starts just after the interest text, so only " - loss…" is coloured.
                spanText.setSpan(colorSpan, interestFormat.length(), spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvInterestCalculation.setText(spanText);
                // Net interest, e.g. 0.125 - 0.025 = 0.1, formatted to the same decimal count.
                String rr = CommonUtils.formatNumberTrimmed(interestAmount - r, interestLenth) + recordBean.getInterest_symbol();
                tvInterest.setText(rr);

                // Principal plus net interest as one figure, e.g. 10 + 0.1 = 10.1.
                String money = CommonUtils.formatNumberTrimmed(recordBean.getAmount() + interestAmount - r, interestLenth) + recordBean.getSymbol();
                tvAsset.setText(FRedemptionActivity.this.getString(R.string.Investment_085, money));

                // Writes the asset line as the principal with its symbol, then "+", then the net
                // interest with the interest symbol, e.g. 10 + 0.1 shown as two parts.
                tvAsset.setText(FRedemptionActivity.this.getString(R.string.Investment_085, CommonUtils.formatNumberTrimmed(recordBean.getAmount(), interestLenth) + recordBean.getSymbol() + "+" + rr));
            }

            @Override
            public void onError(ResultError error) {

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking is keyed by product id and paired with the start call in onResume.
        AnalyticsTracker.onPageEnd("financialRedemption_" + recordBean.getPid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("financialRedemption_" + recordBean.getPid());
    }


    @OnClick({R.id.tvCancel, R.id.tvRedemption})
    public void onViewClicked(View view) {
        // Both buttons bound by the binding class arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvRedemption:
                requestRedemption();
                break;
        }
    }

    private void requestRedemption() {
        // The dialog goes up before the call, and each callback dismisses it before showing its
        // toast.
        showLoading();
        ApiRegistry.resultHandler.redeem(recordBean.getId(), new ApiRegistry.ResponseListener<HttpFinancialResult<String>>() {
            @Override
            public void onError(ResultError error) {
                dismissLoading();
                ToastUtils.showRes(R.string.Investment_048);
            }

            @Override
            public void onSuccess(HttpFinancialResult<String> response) {
                dismissLoading();
                // Maintenance is checked before success, so a maintenance reply shows the server's
                // message and not the failure toast.
                if (response.isMaintenance()) {
                    ToastUtils.showText(response.getMaintenanceMessage());
                } else if (response.isSuccess()) {
                    ToastUtils.showRes(R.string.Investment_080);
                    // As after a purchase, the cached financial balances are dropped, so the wallet loads them again.
                    MarketUtils.fiatAccounts = null;
                    // A result is returned only when the launcher gave a position, so the caller
                    // can update that item.
                    int position = getIntent().getIntExtra(EXTRA_POSITION, -1);
                    if (position != -1) {
                        setResult(RESULT_OK, new Intent().putExtra(EXTRA_POSITION, position));
                    }
                    finish();
                } else {
                    ToastUtils.showRes(R.string.Investment_048);
                }
            }
        });
    }

    private void showLoading() {
        // Uses an empty message and the platform fragment manager, not the support one.
        loadingDialog = LoadingDialog.newInstance("");
        loadingDialog.showDialog(getFragmentManager());
    }

    private void dismissLoading() {
        // Guards against a dismiss when showLoading has not run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setupToolbar() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getResources().getString(R.string.Investment_057), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
