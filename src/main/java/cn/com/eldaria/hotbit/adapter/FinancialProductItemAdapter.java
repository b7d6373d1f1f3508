/*
 * Binds one financial product row inside a coin card. Two static filters on Financial2Fragment
 * decide first whether the row is visible at all. A shown row gets its localized name and minimum
 * purchase amount. It also gets the yearly rate and a derived daily rate, taken from a rate map
 * keyed by the UTC+8 midnight of a chosen day.
 */
package cn.com.eldaria.hotbit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.fragment.Financial2Fragment;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * 理财产品子项
 */
public class FinancialProductItemAdapter extends AbsRecyclerViewAdapter<ProductBean> {
    /**
     * Read once in the constructor; a language change takes effect only when a new adapter is
     * built.
     */
    private String locale;

    public FinancialProductItemAdapter(Context context) {
        super(context, new int[]{R.layout.item_financial_product_item_2});
        locale = AppPrefs.getLanguage();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, ProductBean productBean, int pos) {
        ConstraintLayout clItemContainer = (ConstraintLayout) holder.getView(R.id.clItemContainer);
        ViewGroup.LayoutParams params1 = clItemContainer.getLayoutParams();
        // sell_etime is in seconds and 0 means no end time. A row whose sale has ended is hidden
        // with its size set to zero, so it takes no space in the list.
        if (Financial2Fragment.hideExpired) {
            long endTime = productBean.getSell_etime();
            if (endTime > 0 && endTime * 1000 < System.currentTimeMillis()) {
                if (clItemContainer.getVisibility() != View.GONE) {
                    clItemContainer.setVisibility(View.GONE);
                    params1.height = 0;
                    params1.width = 0;
                }
                return;
            } else if (clItemContainer.getVisibility() != View.VISIBLE) {
                clItemContainer.setVisibility(View.VISIBLE);
                params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        // A filter of 0 shows every display type; any other value keeps only rows whose
        // display_type matches it.
        if (Financial2Fragment.displayTypeFilter != 0) {
            if (Financial2Fragment.displayTypeFilter != productBean.getDisplay_type()) {
                if (clItemContainer.getVisibility() != View.GONE) {
                    clItemContainer.setVisibility(View.GONE);
                    params1.height = 0;
                    params1.width = 0;
                }
                return;
            } else if (clItemContainer.getVisibility() != View.VISIBLE) {
                clItemContainer.setVisibility(View.VISIBLE);
                params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        String coin = productBean.getSymbol();
        if ("zh-CN".equals(locale)) {
            // Only the text before the first "|" is shown; for example, "Flexible|30d" displays
            // "Flexible".
            holder.setText2(R.id.tvName, productBean.getName_cn().split("\\|")[0].trim());
        } else {
            holder.setText2(R.id.tvName, productBean.getName_en().split("\\|")[0].trim());
        }
        holder.setText2(R.id.tvMinPurchase,
                context.getString(R.string.invest_min_purchase, CommonUtils.formatDoubleNoComma(productBean.getInvest_min_amount()) + " " + coin));

        // The day is judged in UTC+8. Before 13:00 the rate from two days back is used, and from
        // 13:00 on the rate from yesterday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        if (calendar.get(Calendar.HOUR_OF_DAY) < 13) {
            this.bindRateRow(calendar, holder, productBean.getInterest_rates(), -2, productBean.getUse_type());

        } else {
            this.bindRateRow(calendar, holder, productBean.getInterest_rates(), -1, productBean.getUse_type());
        }
    }

    /**
     * Moves the calendar by dayOffset and sets the time to 00:00:00. The map key is that moment in
     * epoch seconds as a string, so a map without that day shows "-- %" for both rates.
     */
    private void bindRateRow(Calendar calendar, RecyclerViewHolder holder, Map<String, ProductBean.InterestRates> rates, int dayOffset, int use_type) {
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        ProductBean.InterestRates dayData = rates.get(String.valueOf(calendar.getTimeInMillis() / 1000));
        if (dayData != null) {
            // The rate is a fraction; for example, "0.05" × 100 shows "5.00%".
            holder.setText2(R.id.tvAnnualizedReturn, DataFormatUtil.formatFloor(DecimalUtils.multiply3(dayData.getRateString(), "100"), 2) + "%");
            if (use_type != 4) {
                // When use_type is not 4 the rate is treated as APY and turned into a compounded
                // daily rate: (1.05^(1/365) − 1) × 100 ≈ 0.0134, shown with 3 decimals.
                double res = (Math.pow(dayData.getRateDouble() + 1, (1 / 365.0)) - 1) * 100;
                holder.setText2(R.id.tvAnnualizedReturn2, CommonUtils.formatPlainNumber(res, getDecimalPlaces(res)) + "%");
            } else {
                // For use_type 4 the rate is treated as APR and split evenly across days: 0.05 ×
                // 100 / 365 ≈ 0.0137.
                double res = dayData.getRateDouble() * 100 / 365;
                holder.setText2(R.id.tvAnnualizedReturn2, CommonUtils.formatPlainNumber(res, getDecimalPlaces(res)) + "%");
            }
        } else {
            holder.setText2(R.id.tvAnnualizedReturn, "-- %");
            holder.setText2(R.id.tvAnnualizedReturn2, "-- %");
        }
        holder.setText2(R.id.tvYieldNote, use_type != 4 ? "APY" : "APR");
        holder.setText2(R.id.tvYield2Note, "Daily APR");
    }

    /**
     * Smaller daily rates get more decimals so they do not round to zero: 0.0134 → 3, 0.0005 → 4,
     * 0.00005 → 5.
     */
    private int getDecimalPlaces(double res) {
        if (Double.compare(res, 0.001) >= 0) {
            return 3;
        } else if (Double.compare(res, 0.0001) >= 0) {
            return 4;
        }
        return 5;

    }

}
