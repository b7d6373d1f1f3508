/*
 * Binds market coin rows: the symbol and icon, an ETF long/short badge, the change rate and USDT
 * price looked up in MarketUtils.marketsByName, the volume, and an optional expanded list of
 * trading pairs. The add-to-watchlist and pin buttons carry the row position as a tag and share
 * the click listener passed to the constructor. Tapping a pair row posts a MessageEvent with code
 * 3 and the pair key on the EventBus. The addOptionalLayout field holds the panel of the most
 * recently bound row, and hideAddOptional relies on it.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.databinding.ItemSymbolPairAdapterBinding;
import cn.com.eldaria.hotbit.databinding.ViewTradeTitle1Binding;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class ItemMarketETFAdapter extends AbsRecyclerViewAdapter<MarketCoin> {
    private View.OnClickListener clickListener;
    /**
     * Overwritten on every convert call, so it always refers to the last bound row's panel, not to
     * any particular position.
     */
    private LinearLayout addOptionalLayout;

    public ItemMarketETFAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,new int[]{R.layout.recyclerview_symbols_3, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.clickListener = onClickListener;
    }

    /**
     * Inflates one pair row, appends it to llContainer and fills it from pairData. When pairData
     * is null, placeholder zero values are shown instead.
     */
    private void addPairView(String base, MarketsEntity pairData, LinearLayout llContainer) {
        ItemSymbolPairAdapterBinding pairBinding = ItemSymbolPairAdapterBinding.inflate(LayoutInflater.from(context));
        LinearLayout llPair = pairBinding.getRoot();
        // The pair key is stored as the view tag, so the click handler reads it back from the
        // clicked view.
        llPair.setTag(base);
        llPair.setOnClickListener(v -> {
            String pair1 = (String) v.getTag();
            //交易对、币对选择
            EventBus.getDefault().post(new MessageEvent(3, pair1));
        });
        // The pair is not in the market cache. The row shows zeros and is styled as rising.
        if (pairData == null) {
            pairBinding.tvName.setText(base);
            pairBinding.tvPrice.setText("0");
            pairBinding.tvVolume.setText("0");
            pairBinding.tvRate.setText("+0.00%");
            pairBinding.tvRate.setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
        } else {
            pairBinding.tvName.setText(pairData.getName());
            // Last price, volume and change rate are strings. The BigDecimal constructor and
            // parseDouble throw NumberFormatException on text that is not numeric.
            pairBinding.tvPrice.setText(DataFormatUtil.formatNoPad(new BigDecimal(pairData.getLast())));
            pairBinding.tvVolume.setText(MarketUtils.formatVolume(pairData.getName(), Double.parseDouble(pairData.getVolume())));
            BigDecimal rate = new BigDecimal(pairData.getZf());
            // A zero rate counts as rising: it gets a "+" prefix and the up colour. Negative rates
            // get no prefix and use the down colour.
            if (rate.compareTo(new BigDecimal(0)) >= 0) {
                pairBinding.tvRate.setText("+" + DataFormatUtil.formatHalfEven(rate, 2) + "%");
                pairBinding.tvRate.setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
            } else {
                pairBinding.tvRate.setText(DataFormatUtil.formatHalfEven(rate, 2) + "%");
                pairBinding.tvRate.setTextColor(context.getResources().getColor(R.color.rate_down_EC6F6F));
            }
        }
        llContainer.addView(llPair);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MarketCoin data, int position) {
        TextView tvTitle1 = (TextView) holder.getView(R.id.tv_title1);
        // Rows whose layout has no tv_title1 view, and null items, are left unbound.
        if (tvTitle1 == null) return;
        if(data == null) return;
        tvTitle1.setText(data.getSymbol());
        Glide.with(context).load(ApiConfig.resolveImageUrl(data.getSymbolIconUrl())).placeholder(R.drawable.default_ic_symbol).error(R.drawable.default_ic_symbol).into((ImageView) holder.getView(R.id.ivIconLogo));
        TextView tvETFFlag = (TextView) holder.getView(R.id.tvETFFlag);
        // The cache key is the default market name with "/" removed, for example "ABC/USDT"
        // becomes "ABCUSDT". Pair rows below use the same key form.
        MarketsEntity marketsEntity = MarketUtils.marketsByName.get(data.getDefaultMarketName()
                .replace("/",""));
        if (marketsEntity != null){
            int etf_multiple = marketsEntity.getETF_multiple();
            // A multiple of 0 means the badge is hidden. INVISIBLE is used rather than GONE, so
            // the badge keeps its space in the layout.
            if (etf_multiple != 0){
                if (tvETFFlag.getVisibility() != View.VISIBLE){
                    tvETFFlag.setVisibility(View.VISIBLE);
                }
                // The symbol suffix picks the direction. For example, multiple 3 with a symbol
                // ending in "L" shows "3x Long" as selected, while an ending of "S" or "SCM" shows
                // "Short" unselected. Any other ending hides the badge.
                if (data.getSymbol().endsWith("L") || data.getSymbol().endsWith("LCM")){
                    tvETFFlag.setText(etf_multiple + "x Long");
                    tvETFFlag.setSelected(true);
                }else if (data.getSymbol().endsWith("S") || data.getSymbol().endsWith("SCM")){
                    tvETFFlag.setText(etf_multiple + "x Short");
                    tvETFFlag.setSelected(false);
                }else {
                    tvETFFlag.setVisibility(View.INVISIBLE);
                }
            }else {
                tvETFFlag.setVisibility(View.INVISIBLE);
            }
            TextView tvZF = (TextView) holder.getView(R.id.tv_zf);
            // isNonNegativeRate chooses both the "+" prefix and the up or down background.
            if (MarketUtils.isNonNegativeRate(marketsEntity.getZf())) {
                holder.setText2(R.id.tv_zf, "+" + marketsEntity.getZf() + "%");
                tvZF.setBackgroundResource(R.drawable.rate_shape_up_bg);
            } else {
                holder.setText2(R.id.tv_zf, marketsEntity.getZf() + "%");
                tvZF.setBackgroundResource(R.drawable.rate_shape_down_bg);
            }
            double priceInUsdt = MarketUtils.getPriceInUsdt(marketsEntity);
            holder.setText2(R.id.tv_text, MarketUtils.formatFiatEightDecimals(priceInUsdt,false));
        }else {
            // No cache entry for the market. Because holders are recycled, every view set in the
            // other branch is reset here: badge hidden, price zero, change "+0.00%" with the up
            // background.
            tvETFFlag.setVisibility(View.INVISIBLE);
            holder.setText2(R.id.tv_text, MarketUtils.formatFiatEightDecimals(0,false));
            TextView tvZF = (TextView) holder.getView(R.id.tv_zf);
            holder.setText2(R.id.tv_zf, "+0.00%");
            tvZF.setBackgroundResource(R.drawable.rate_shape_up_bg);
        }
        // The name text is cleared, and the volume string is parsed as a double before formatting.
        holder.setText2(R.id.tv_name, "")
                .setText2(R.id.tv_vol, "Vol:" + MarketUtils.formatVolumeByType(false, data.getSymbol(), Double.parseDouble(data.getVolume())));
        //关闭添加自选状态为初始状态
        addOptionalLayout = (LinearLayout) holder.getView(R.id.ll_addOptional);
        // Reset to GONE on every bind. It is shown again only at the end of convert, when a
        // listener exists and the item's isShow flag is set.
        addOptionalLayout.setVisibility(View.GONE);
        //添加自选/取消自选
        TextView addOptionalTv = (TextView) holder.getView(R.id.tv_addOptional);
        //置顶
        TextView topTv = (TextView) holder.getView(R.id.tv_up);
        // getUp() is compared as text: "0" selects market_001, and any other value selects
        // market_002.
        if (data.getUp().equals("0")) {
            topTv.setText(R.string.market_001);
        } else {
            topTv.setText(R.string.market_002);
        }
        // Membership of the symbol in MarketUtils.marketNames decides which of market_004 and
        // market_003 the button shows.
        if (MarketUtils.marketNames.contains(data.getSymbol())) {
            addOptionalTv.setText(R.string.market_004);
        } else {
            addOptionalTv.setText(R.string.market_003);
        }
        // The position tags tell the shared click listener which row was tapped.
        addOptionalTv.setTag(position);
        topTv.setTag(position);
        //交易对
        LinearLayout llPairContain = (LinearLayout) holder.getView(R.id.llPairContain);
        ConstraintLayout clContainer = (ConstraintLayout) holder.getView(R.id.clContainer);
        // When expanded, the pair list is rebuilt from scratch on each bind. removeAllViews keeps
        // a recycled holder from showing an earlier item's pairs.
        if (data.isShowPair()) {
            if (llPairContain.getVisibility() != View.VISIBLE) llPairContain.setVisibility(View.VISIBLE);
            llPairContain.removeAllViews();
            clContainer.setBackgroundResource(R.color.common_shape_solid_bg);
            // The keys of the item's map are the pair names to list.
            ArrayList<String> keyList = new ArrayList<>(data.getMap().keySet());
            try {
                // Null keys sort last. Then "/USDT" comes before "/BTC", which comes before
                // "/ETH", and the remaining keys follow in descending string order. For example,
                // A/ETH, A/USDT, A/XYZ, A/BTC sorts to A/USDT, A/BTC, A/ETH, A/XYZ.
                Collections.sort(keyList, (s1, s2) -> {
                    if ((s1 == null) || (s2 == null)) {
                        if (s1 != null) {
                            return -1;
                        } else if (s2 != null) {
                            return 1;
                        }
                        return 0;
                    }
                    if (s1.contains("/USDT")) {
                        return -1;
                    }
                    if (s2.contains("/USDT")) {
                        return 1;
                    }
                    if (s1.contains("/BTC")) {
                        return -1;
                    }
                    if (s2.contains("/BTC")) {
                        return 1;
                    } else if (s1.contains("/ETH")) {
                        return -1;
                    } else if (s2.contains("/ETH")) {
                        return 1;
                    } else {
                        return s2.compareTo(s1);
                    }
                });
            } catch (Exception e) {
                // If sorting throws, the exception is reported and keyList is still used in
                // whatever order it is left in.
                ErrorReporter.reportCaughtException("捕捉错误6==" + "SymbolPageRV3Adapter" + ",排序报错", e);
            }
            // The header row is added only when there is at least one pair.
            if (!keyList.isEmpty()){
                //添加交易对头部
                ViewTradeTitle1Binding tradeTitle1Binding = ViewTradeTitle1Binding.inflate(LayoutInflater.from(context));
                LinearLayout llHead = tradeTitle1Binding.getRoot();
                llPairContain.addView(llHead);
                for (String base : keyList) {
                    // The lookup may return null, and addPairView then shows a placeholder row.
                    MarketsEntity pairData = MarketUtils.marketsByName.get(base.replace("/",""));
                    addPairView(base, pairData, llPairContain);
                }
            }
        } else {
            if (llPairContain.getVisibility() != View.GONE){
                llPairContain.setVisibility(View.GONE);
            }
            // A background resource of 0 removes the expanded background from the recycled
            // container.
            clContainer.setBackgroundResource(0);
        }
        if (clickListener != null) {
            // With no click listener the panel stays GONE. Otherwise the item's isShow flag
            // decides whether it is visible.
            addOptionalLayout.setVisibility(!data.isShow() ? View.GONE : View.VISIBLE);
            addOptionalTv.setOnClickListener(clickListener);
            topTv.setOnClickListener(clickListener);
        }
    }
    /**
     * Clears the item's show flag and hides the panel in addOptionalLayout, which is the last
     * bound row's panel. It then notifies the position so that rebinding applies GONE from the
     * flag. Nothing happens if no row has been bound yet or if position is not below the data
     * size.
     */
    public void hideAddOptional(int position){
        if(null != addOptionalLayout && getDataSize() > position){
            data.get(position).setShow(false);
            addOptionalLayout.setVisibility(View.GONE);
            notifyDataChanged(position);
        }
    }

}
