/*
 * Binds filled-order history rows. getItemType reports each record's showType, and convert
 * switches on the same value. Type 0 shows the side, pair, time, price, amount, total and fee.
 * Type 1 only calls the footer callback. Which fee value and which fee unit are shown depend on
 * whether the record's time is after a fixed cutoff.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.OrderDeal;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;

public class OrderDealAdapter extends AbsRecyclerViewAdapter<OrderDeal.Record> {
    /**
     * Footer callback. It may be null, and then footer rows do nothing.
     */
    private AdapterCallback callback;

    public OrderDealAdapter(Context context,AdapterCallback callbackListener) {
        super(context,new int[]{R.layout.item_order_history_adapter,R.layout.item_next_page_loading,R.layout.item_page_bottom});
        this.callback = callbackListener;
    }

    @Override
    public int getItemType(OrderDeal.Record data) {
        return data.getShowType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, OrderDeal.Record data, int position) {
        switch(data.getShowType()){
            case 0:
                if (holder.getView(R.id.tv_degreeCompletion).getVisibility() != View.GONE){
                    holder.getView(R.id.tv_degreeCompletion).setVisibility(View.GONE);
                }
                // The normalized market name is written back into the record, so the item itself
                // is changed and later binds see the normalized form.
                String curMarket = MarketUtils.normalizeMarketName(data.getMarket());
                data.setMarket(curMarket);
                // "ETH/USDT" splits into market "ETH" and type "USDT". A name without exactly one
                // slash leaves both empty, so the labels show "()".
                String[] split = data.getMarket().split("/");
                String market = split.length == 2 ? split[0] : "";
                String type = split.length == 2 ? split[1] : "";
                // Side 1 is shown as a sell with the sell colour. Every other side is shown as a
                // buy.
                holder.setTextColor(R.id.tvType, data.getSide() == 1 ? context.getResources().getString(R.string.trade_type_sell_limit) : context.getResources().getString(R.string.trade_type_buy_limit)
                                , data.getSide() == 1 ? R.color.colorSell : R.color.colorBuy)
                        .setText2(R.id.tv_sum_price, (context.getResources().getString(R.string.orderTotal) + "(" + type + ")"))
                        .setText2(R.id.tv_pair, data.getMarket())
                        .setText2(R.id.tv_data,DateUtils.formatUnixSeconds(DataFormatUtil.formatDown(data.getTime(),0),DateUtils.dateTimeFormat))
                        .setText2(R.id.tvSumPrice,CommonUtils.formatNumberTrimmed(Double.parseDouble(data.getAmount()) * Double.parseDouble(data.getPrice()),10))
                        .setText2(R.id.tv_price, context.getResources().getString(R.string.deal_003) + "(" + type + ")")
                        .setText2(R.id.tv_delegation_amount,context.getResources().getString(R.string.deal_009) + "(" + market + ")")
                        .setText2(R.id.tvPrice, CommonUtils.formatDoubleNoComma(Double.parseDouble(data.getPrice())))
                        .setText2(R.id.tvFee,CommonUtils.formatDoubleNoComma(Double.parseDouble(data.getFee())).replace("-","+ "));

                holder.setText2(R.id.tvDelegationAmount, DataFormatUtil.formatPlain(Double.parseDouble(data.getAmount())));
                // The record time, floored the same way as the date text, is compared with a fixed
                // cutoff in the same seconds units. Records after the cutoff use fee_alt when it
                // is nonzero and fee otherwise, and a "-" becomes "+ ", so "-0.001" is shown as "+
                // 0.001".
                if (Double.valueOf(DataFormatUtil.formatDown(data.getTime(),0)).compareTo(Double.valueOf(1581404400)) > 0){
                    if (Double.valueOf(data.getFee_alt()).compareTo(Double.valueOf(0)) != 0){
                        holder.setText2(R.id.tvFee,CommonUtils.formatNumberTrimmed(Double.parseDouble(data.getFee_alt()),8).replace("-","+ "));
                    }else {
                        holder.setText2(R.id.tvFee,CommonUtils.formatNumberTrimmed(Double.parseDouble(data.getFee()),8).replace("-","+ "));
                    }
                    // The fee unit is fee_stock only when it is non-empty and fee_alt is nonzero.
                    // Otherwise the quote unit from the pair is shown.
                    if (data.getFee_stock().length() > 0 && Double.valueOf(data.getFee_alt()).compareTo(Double.valueOf(0)) != 0){
                        holder.setText2(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + data.getFee_stock() + ")");
                    }else {
                        holder.setText2(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + type + ")");
                    }
                }else {
                    // For records at or before the cutoff, fee_alt is used only when it is
                    // positive, and the sign is not rewritten.
                    if (Double.valueOf(data.getFee_alt()).compareTo(Double.valueOf(0)) > 0){
                        holder.setText2(R.id.tvFee,CommonUtils.formatNumberTrimmed(Double.parseDouble(data.getFee_alt()),8));
                    }else {
                        holder.setText2(R.id.tvFee,CommonUtils.formatNumberTrimmed(Double.parseDouble(data.getFee()),8));
                    }

                    // If fee_stock is empty, a sell shows its fee in the quote unit and a buy
                    // shows it in the base unit.
                    if (data.getFee_stock().length() > 0){
                        holder.setText2(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + data.getFee_stock() + ")");
                    }else {
                        if (data.getSide() == 1){
                            holder.setText2(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + type + ")");
                        }else {
                            holder.setText2(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + market + ")");
                        }
                    }
                }
                break;
            case 1:
                // Binding the footer row is what reports it, letting the owner load the next page.
                if (callback != null){
                    callback.onFooterClick();
                }
                break;
        }
    }
}
