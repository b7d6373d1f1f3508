/*
 * Binds top trading pairs, each showing its name, last price, a change percentage coloured up or
 * down, and a USDT equivalent. The change is computed from the open and last prices. The USDT
 * value is set through a shared TextView field that convert assigns just before calling
 * bindConvertedValue. When useGridWidth is set, each row's width is forced to a third of the
 * screen.
 */
package cn.com.eldaria.hotbit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.model.ToppairsEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;

public class HomeToppairsRVAdapter extends AbsRecyclerViewAdapter<ToppairsEntity.DataEntity> {

    /**
     * Computed once in the constructor from the screen width; rotation does not update it.
     */
    private int itemWidth;

    /** When set, each row is sized to a third of the screen width. */
    public boolean useGridWidth;

    public HomeToppairsRVAdapter(Context context) {
        super(context, new int[]{R.layout.recyclerview_toppairs, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        itemWidth = CommonUtils.getScreenWidth(context) / 3;
    }

    /**
     * Holds the current row's value view only for the duration of one convert call;
     * bindConvertedValue reads it right after it is set.
     */
    TextView valueTextView;


    @SuppressLint("SetTextI18n")
    private void bindConvertedValue(ToppairsEntity.DataEntity data) {
        double converted;
        try {
            // A parse or conversion failure is mapped to −1, which shows "--".
            converted = MarketUtils.convertToUsdt(data.getContent(), Double.parseDouble(data.getLast()));
        } catch (Exception e) {
            LogUtils.e("SymbolsPageRVAdapter.java======解析数据出错");
            converted = -1.0;
        }
        // -1 marks a value that could not be converted
        if (converted == -1.0) {
            valueTextView.setText("--");
        } else {
            valueTextView.setText(MarketUtils.formatEquivalentEight(converted));
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final RecyclerViewHolder holder, final ToppairsEntity.DataEntity data, int position) {


        if (null == data) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) holder.getView(R.id.ll_layout)).getLayoutParams();
        // Width is changed only when it differs, and never reset when useGridWidth is off.
        if (useGridWidth && layoutParams.width != itemWidth) {
            layoutParams.width = itemWidth;
        }

        // A zero last price skips the percentage math and shows fixed zero values; the USDT value
        // is still rendered through the formatter.
        if (Double.valueOf(data.getLast()).compareTo(Double.valueOf("0")) == 0) {
            holder.setText2(R.id.tv_title, data.getContent())
                    .setText2(R.id.tv_zf, "+0.00%")
                    .setText2(R.id.tv_last, "0")
                    .setText2(R.id.tv_text, MarketUtils.formatEquivalentEight(0.0));
            return;
        }
        // zf stays 0 when open is 0, so such pairs show "+0.00%" in the up colour.
        double zf = 0.00;

        double open = Double.parseDouble(data.getOpen());
        if (Double.compare(open, 0) == 0) {
            holder.setTextColor(R.id.tv_zf, "+0.00%", R.color.text_up_0DAC63);
        } else {
            // 正常计算涨跌幅
            zf = (Double.parseDouble(data.getLast()) - open) / open * 100;
            // For example, open 100 and last 105 give zf = 5 and "+5.00%" in green. Last 95 gives
            // −5 and "-5.00%" in red, with the minus coming from the formatter.
            if (Double.compare(zf, 0) >= 0) {
                holder.setTextColor(R.id.tv_zf, "+" + CommonUtils.formatFixedNumber(zf, 2) + "%", R.color.text_up_0DAC63);
            } else {
                String defaultValue = CommonUtils.formatFixedNumber(zf, 2) + "%";
                holder.setTextColor(R.id.tv_zf, defaultValue, R.color.text_down_EC6F6F);
            }
        }


        // The last price takes the same colour as the change, and a change of exactly 0 counts as
        // up.
        if (Double.compare(zf, 0) >= 0) {
            holder.setText2(R.id.tv_title, "" + data.getContent())
                    .setTextColor(R.id.tv_last, "" + data.getLast(), R.color.text_up_0DAC63);
        } else {
            holder.setText2(R.id.tv_title, "" + data.getContent())
                    .setTextColor(R.id.tv_last, "" + data.getLast(), R.color.text_down_EC6F6F);
        }


        // Must be assigned before bindConvertedValue, which writes through this field.
        valueTextView = (TextView) holder.getView(R.id.tv_text);
        bindConvertedValue(data);


    }


}
