/*
 * Binds pie chart slices into legend rows: a coloured circle, the slice symbol and its percentage.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.piechart.PieItem;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.custom.CircleView;

public class AssetPieChartAdapter extends AbsRecyclerViewAdapter<PieItem> {

    public AssetPieChartAdapter(Context context) {
        super(context, new int[]{R.layout.item_asset_pie_chart_adapter});
    }

    @Override
    public void convert(RecyclerViewHolder holder, PieItem d, int position) {

        ((CircleView) holder.getView(R.id.circleView)).setBackgroundColor(d.getColor());
        // The percentage text is the item's show value with "%" appended, e.g. 12.5 becomes
        // "12.5%".
        holder.setText2(R.id.tvSymbol, d.getSymbol())
                .setText2(R.id.tvPercent, d.getShowPercentage() + "%");
    }
}
