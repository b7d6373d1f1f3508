/*
 * Binds contract asset entries into a grid of labelled balances, each formatted to the asset's
 * precision.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class CAssetAdapter extends AbsRecyclerViewAdapter<ContractAsset> {


    public CAssetAdapter(Context context) {
        super(context, new int[]{R.layout.item_c_asset});
    }

    @Override
    public void convert(RecyclerViewHolder holder, ContractAsset d, int position) {

        // The symbol is wrapped in parentheses and added to two labels, e.g. "USDT" gives
        // "(USDT)".
        String symbol = "(" + d.getSymbol() + ")";

        holder.setText2(R.id.tvFirst_1, context.getString(R.string.contract_002) + symbol)
                .setText2(R.id.tvThree_1, context.getString(R.string.contract_077) + symbol);
        // Each balance string goes through Double.parseDouble, then formatPlainNumber with
        // prec_asset as the precision. A null value throws NullPointerException and non-numeric
        // text throws NumberFormatException, both while the row is being bound.
        holder.setText2(R.id.tvSecond_1, CommonUtils.formatPlainNumber(Double.parseDouble(d.getTotal_balance()), d.getPrec_asset()))
                .setText2(R.id.tvSecond_2, CommonUtils.formatPlainNumber(Double.parseDouble(d.getAva_balance()), d.getPrec_asset()))
                .setText2(R.id.tvSecond_3, CommonUtils.formatPlainNumber(Double.parseDouble(d.getUsed_margin()), d.getPrec_asset()))
                .setText2(R.id.tvFour_1, CommonUtils.formatPlainNumber(Double.parseDouble(d.getFrozen_margin()), d.getPrec_asset()))
                .setText2(R.id.tvFour_2, CommonUtils.formatPlainNumber(Double.parseDouble(d.getFloat_profit()), d.getPrec_asset()))
                .setText2(R.id.tvFour_3, CommonUtils.formatPlainNumber(Double.parseDouble(d.getClosed_profit()), d.getPrec_asset()));
    }
}
