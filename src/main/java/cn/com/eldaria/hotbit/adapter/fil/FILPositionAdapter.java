/*
 * Binds FIL position records into a paged list, where each item's showType picks between a record
 * row and a loading footer row. Record rows format the amount and four interest figures with
 * CommonUtils.formatDoubleNoComma and append units. Footer rows only hand control back to the
 * AdapterCallback given at construction.
 */
package cn.com.eldaria.hotbit.adapter.fil;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.cloudPower.PositionRecords;
import cn.com.eldaria.hotbit.android.ui.activity.FILProductActivity;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class FILPositionAdapter extends AbsRecyclerViewAdapter<PositionRecords.Record> {
    /**
     * Must be non-null whenever a footer item (showType 1) is in the data, because convert calls
     * it without a check.
     */
    private AdapterCallback listener;

    public FILPositionAdapter(Context context, AdapterCallback listener) {
        // The layouts are listed in the same order as the showType values that convert handles: 0
        // for the record row and 1 for the loading footer.
        super(context, new int[]{R.layout.item_fil_position_adapter, R.layout.item_next_page_loading_2});
        this.listener = listener;
    }

    @Override
    public int getItemType(PositionRecords.Record data) {
        return data.getShowType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final PositionRecords.Record data, final int position) {
        final int showType = data.getShowType();
        switch (showType) {
            case 0:
                holder.setText2(R.id.tvTime, data.getPower_name())
                        .setText2(R.id.tvName, CommonUtils.formatDoubleNoComma(data.getAmount()) + "Tib")
                        .setText2(R.id.tvPurchaseAmount, CommonUtils.formatDoubleNoComma(data.getLast_interest()) + FILProductActivity.releaseSymbol)
                        .setText2(R.id.tvTodayInterest, CommonUtils.formatDoubleNoComma(data.getTotal_interest()) + FILProductActivity.releaseSymbol)
                        .setText2(R.id.tvAnticipatedIncome, CommonUtils.formatDoubleNoComma(data.getReleased_interest()) + FILProductActivity.releaseSymbol)
                        .setText2(R.id.tvAllInterest, CommonUtils.formatDoubleNoComma(data.getUnreleased_interest()) + FILProductActivity.releaseSymbol)
                ;

                break;
            case 1:
                // The callback fires when the footer row is bound, not on a tap. Any showType
                // other than 0 or 1 binds nothing.
                listener.onFooterClick();
                break;
        }
    }



}
