/*
 * Binds MarketCoin items, one coin symbol each, into a market list. Each row shows the coin's
 * icon, name, volume, and the change rate and USDT price of its default market, found in the
 * shared MarketUtils.marketsByName map. A row whose item has showPair set expands an inner
 * container that lists the coin's trading pairs, then ETF pair sections; tapping a pair posts a
 * MessageEvent on EventBus. The addOptionalLayout field holds the action strip of the last row
 * bound, and hideOptionalAt later acts on it.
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
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.databinding.ItemSymbolPairAdapterBinding;
import cn.com.eldaria.hotbit.databinding.ViewTradeTitle1Binding;
import cn.com.eldaria.hotbit.databinding.ViewTradeTitle2Binding;
import cn.com.eldaria.hotbit.databinding.ViewTradeTitleEtfCoinBinding;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SymbolsPageRV3Adapter extends AbsRecyclerViewAdapter<MarketCoin> {
    /**
     * Points at the action strip of whichever row was bound most recently, not at a particular
     * item. Each convert call that passes the null check overwrites it.
     */
    private LinearLayout addOptionalLayout;
    /**
     * Click listener shared by the tv_addOptional and tv_up buttons of every row. When it is null,
     * the action strip stays hidden and the buttons get no listener.
     */
    private View.OnClickListener optionalClickListener;

    public SymbolsPageRV3Adapter(Context context,View.OnClickListener onClickListener) {
        // Besides the row layout, passes the next-page loading and page-bottom layouts to the base
        // adapter.
        super(context, R.layout.recyclerview_symbols_3, R.layout.item_next_page_loading, R.layout.item_page_bottom);
        this.optionalClickListener=onClickListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final MarketCoin d, final int position) {
        TextView symbolView = holder.getView(R.id.tv_title1);
        // Binding is skipped when the layout has no tv_title1 or the item is null, which leaves
        // the row's views as they were.
        if (symbolView == null || d == null) {
            return;
        }

        String symbol = d.getSymbol();
        symbolView.setText(symbol);

        Glide.with(context)
                .load(ApiConfig.resolveImageUrl(d.getSymbolIconUrl()))
                .placeholder(R.drawable.default_ic_symbol)
                .error(R.drawable.default_ic_symbol).into((ImageView) holder.getView(R.id.ivIconLogo));

        TextView tvETFFlag = holder.getView(R.id.tvETFFlag);
        //ETF
        if (tvETFFlag.getVisibility() != View.GONE) {
            tvETFFlag.setVisibility(View.GONE);
        }
        holder.setText2(R.id.tv_name, d.getSymbolName());


        TextView zfView = holder.getView(R.id.tv_zf);
        // 行情表的key不带"/"，先去掉再查找
        String defaultMarketName = d.getDefaultMarketName();
        // For example, a default market name "BTC/USDT" is looked up as "BTCUSDT". A missing entry
        // falls to the zero-value branch below.
        MarketsEntity defaultMarket = MarketUtils.marketsByName.get(defaultMarketName.replace("/", ""));
        if(defaultMarket != null){
            // The rate string is shown as it is with a "%" suffix. A leading "+" and the up
            // background are added only when MarketUtils.isNonNegativeRate accepts it.
            if (MarketUtils.isNonNegativeRate(defaultMarket.getZf())) {
                holder.setText2(R.id.tv_zf,"+" + defaultMarket.getZf() + "%");
                zfView.setBackgroundResource(R.drawable.rate_shape_up_bg);
            } else {
                holder.setText2(R.id.tv_zf,defaultMarket.getZf() + "%");
                zfView.setBackgroundResource(R.drawable.rate_shape_down_bg);
            }
            double usd = MarketUtils.getPriceInUsdt(defaultMarket);
            holder.setText2(R.id.tv_text,MarketUtils.formatFiatEightDecimals(usd, false));
        }else{
            // With no market data, the row shows a zero price and "+0.00%" on the up background
            // instead of leaving values from a recycled row.
            holder.setText2(R.id.tv_text,MarketUtils.formatFiatEightDecimals(0.0, false));
            holder.setText2(R.id.tv_zf,"+0.00%");
            zfView.setBackgroundResource(R.drawable.rate_shape_up_bg);
        }
        // The volume string goes through Double.parseDouble, so a null or non-numeric volume
        // throws here.
        holder.setText2(R.id.tv_vol, "Vol:" + MarketUtils.formatVolumeByType(false, d.getSymbol(), Double.parseDouble(d.getVolume())));

        // Overwrites the shared field with this row's strip; hideOptionalAt works through this
        // reference.
        this.addOptionalLayout = (LinearLayout) holder.getView(R.id.ll_addOptional);

        // Hidden first so that a row bound without a listener never shows the strip. It is shown
        // again at the end only when a listener exists and the item's show flag is set.
        addOptionalLayout.setVisibility(View.GONE);

        TextView tvOptional = holder.getView(R.id.tv_addOptional);
        TextView tvUp = holder.getView(R.id.tv_up);

        // Uses string equality against "0", so any other value such as "1" picks market_002, and a
        // null value throws.
        if ( d.getUp().equals("0")) {
            tvUp.setText(R.string.market_001);
        } else {
            tvUp.setText(R.string.market_002);
        }

        List<String> marketNames = MarketUtils.marketNames;
        // The button text depends on whether the coin's symbol is in the shared
        // MarketUtils.marketNames list.
        if(marketNames.contains(d.getSymbol())){
            tvOptional.setText(R.string.market_004);
        }else{
            tvOptional.setText(R.string.market_003);
        }

        // 在tag里保存被点击的按钮的位置
        tvOptional.setTag(position);
        tvUp.setTag(position);

        LinearLayout llPairContain = holder.getView(R.id.llPairContain);
        ConstraintLayout clContainer = holder.getView(R.id.clContainer);
        // An expanded row rebuilds its pair list on every bind. All child views are removed before
        // new headers and pair rows are inflated, so a recycled container does not keep another
        // coin's rows.
        if(d.isShowPair()){
            if(llPairContain.getVisibility() != View.VISIBLE){
                llPairContain.setVisibility(View.VISIBLE);
            }
            llPairContain.removeAllViews();

            clContainer.setBackgroundResource(R.color.common_shape_solid_bg);
            Map<String, MarketsEntity> map = d.getMap();
            // The map keys are pair names; they are copied into a list, sorted, and stripped of
            // "/" before the marketsByName lookup.
            List<String> keys = new ArrayList<>(map.keySet());

            try {
                // For example, {"A/XRP","B/XRP","A/ETH","A/USDT"} sorts to A/USDT, A/ETH, B/XRP,
                // A/XRP, and a null key sorts after any non-null one.
                Collections.sort(keys, (o1, o2) -> {
                    if (o1 == null || o2 == null) {
                        if (o1 != null) {
                            return -1;
                        }
                        if (o2 != null) {
                            return 1;
                        }
                        return 0;
                    }

                    // 优先级判断：优先级最高的总是-1（表示排在前面）
                    if (o1.contains("/USDT")) return -1;
                    if (o2.contains("/USDT")) return 1;
                    if (o1.contains("/BTC")) return -1;
                    if (o2.contains("/BTC")) return 1;
                    if (o1.contains("/ETH")) return -1;
                    if (o2.contains("/ETH")) return 1;

                    // 字母降序排序，第一个字符相同时比较后续字符
                    return o2.compareTo(o1);
                });

            } catch (Exception e) {
                // A failure while sorting is reported, and binding continues with the keys in
                // whatever order they were left.
                ErrorReporter.reportCaughtException("捕捉错误6==SymbolPageRV3Adapter,排序报错", e);
            }
            // The first section header is added only when the coin has at least one pair in its
            // map.
            if(!keys.isEmpty()){
                ViewTradeTitle1Binding tradeTitle1Binding = ViewTradeTitle1Binding.inflate(LayoutInflater.from(context));
                llPairContain.addView(tradeTitle1Binding.getRoot());

                for (String key : keys) {
                    // Keys missing from marketsByName pass null, which addPairRow renders as a
                    // zero row labelled with the key.
                    MarketsEntity value = MarketUtils.marketsByName.get(key.replace("/", ""));
                    addPairRow(key, value,llPairContain);
                }
            }

            // Etf Pairs 根据类型1、2加载不同的数据展示View
            if (d.getEtfType() == 0) {
                // Only coins with ETF type 0 get the ETF sections. The first section merges the
                // type 1 pairs from getEtfPairsBySpot with every index-ETF key whose value names
                // this symbol, and skips keys already present.
                List<String> pairEtfCoins1 = EtfCoinManager.getEtfPairsBySpot(d.getSymbol(), 1);
                Map<String, String> indexEtfCoinMap1 = EtfCoinManager.getIndexEtfCoinMap(false);
                if(indexEtfCoinMap1 != null && !indexEtfCoinMap1.isEmpty()){
                    Set<String> keys1 = indexEtfCoinMap1.keySet();
                    for (String key1 : keys1) {
                        String value1 = indexEtfCoinMap1.get(key1);
                        // For symbol "ETH", a value of "ETH" or "BTC,ETH" matches, but "ETHW" does
                        // not, because whole comma-separated entries are compared.
                        if (symbol.equals(value1) || Arrays.asList(value1.split(",")).contains(symbol)) {
                            if(!pairEtfCoins1.contains(key1)){
                                pairEtfCoins1.add(key1);
                            }
                        }
                    }
                }

                if(!pairEtfCoins1.isEmpty()){
                    // Sorted in natural ascending string order, unlike the pair keys above.
                    Collections.sort(pairEtfCoins1);
                    ViewTradeTitle2Binding viewTradeTitle2Binding = ViewTradeTitle2Binding.inflate(LayoutInflater.from(context));
                    llPairContain.addView(viewTradeTitle2Binding.getRoot());

                    for (String key1 : pairEtfCoins1) {
                        MarketsEntity value1 = MarketUtils.marketsByName.get(key1.replace("/", ""));
                        addPairRow(key1, value1, llPairContain);
                    }
                }

                // The second section lists the type 2 ETF pairs under their own header, also in
                // natural order.
                List<String> pairEtfCoins2 = EtfCoinManager.getEtfPairsBySpot(d.getSymbol(), 2);
                if (!pairEtfCoins2.isEmpty()) {
                    Collections.sort(pairEtfCoins2);
                    ViewTradeTitleEtfCoinBinding viewTradeTitleEtfCoinBinding = ViewTradeTitleEtfCoinBinding.inflate(LayoutInflater.from(context));
                    llPairContain.addView(viewTradeTitleEtfCoinBinding.getRoot());

                    for (String key1 : pairEtfCoins2) {
                        MarketsEntity value1 = MarketUtils.marketsByName.get(key1.replace("/", ""));
                        addPairRow(key1, value1, llPairContain);
                    }
                }
            }

       } else {
            // A collapsed row hides the container and clears the background, undoing what an
            // expanded bind left on a recycled view.
            if(llPairContain.getVisibility() != View.GONE){
                llPairContain.setVisibility(View.GONE);
            }
            clContainer.setBackgroundResource(0);

        }

        if (optionalClickListener != null) {
            // The strip's visibility follows the item's show flag only when a listener exists.
            // Both buttons share that listener, and the row position is available from their tags.
            addOptionalLayout.setVisibility(d.isShow() ? View.VISIBLE : View.GONE);
            tvOptional.setOnClickListener(optionalClickListener);
            tvUp.setOnClickListener(optionalClickListener);
        }
    }

    /**
     * Inflates one pair row, tags it with the pair key and appends it to the container. A tap
     * posts a MessageEvent carrying 3 and that key on the default EventBus.
     */
    private void addPairRow(String key, MarketsEntity value, LinearLayout llPairContain) {
        ItemSymbolPairAdapterBinding symbolPairAdapterBinding = ItemSymbolPairAdapterBinding.inflate(LayoutInflater.from(context));

        LinearLayout root = symbolPairAdapterBinding.getRoot();
        root.setTag(key);

        root.setOnClickListener(v -> {
            // The key is read back from the view's tag, so the click handler captures no per-row
            // value.
            String coinName = (String) v.getTag();
            EventBus.getDefault().post(new MessageEvent(3,coinName));
        });


        // A pair with no market data shows its key, zero price and volume, and "+0.00%" in the up
        // colour.
        if (value == null) {
            symbolPairAdapterBinding.tvName.setText(key);
            symbolPairAdapterBinding.tvPrice.setText("0");
            symbolPairAdapterBinding.tvVolume.setText("0");
            symbolPairAdapterBinding.tvRate.setText("+0.00%");
            // 根据涨跌情况设置相应的颜色
            symbolPairAdapterBinding.tvRate.setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
        } else {

            symbolPairAdapterBinding.tvName.setText(value.getName());
            // The last price, volume and rate strings are parsed into BigDecimal or double, so a
            // null or non-numeric value throws.
            symbolPairAdapterBinding.tvPrice.setText(DataFormatUtil.formatNoPad(new BigDecimal(value.getLast())));
            symbolPairAdapterBinding.tvVolume.setText(MarketUtils.formatVolume(value.getName(),Double.parseDouble( value.getVolume())));
            BigDecimal zfDecimal = new BigDecimal(value.getZf());
            // 根据涨跌情况设置相应的颜色
            if(zfDecimal.compareTo(new BigDecimal(0)) >= 0){
                symbolPairAdapterBinding.tvRate.setText("+" + DataFormatUtil.formatHalfEven(zfDecimal, 2) + "%");
                symbolPairAdapterBinding.tvRate.setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
            }else{
                symbolPairAdapterBinding.tvRate.setText(DataFormatUtil.formatHalfEven(zfDecimal, 2) + "%");
                symbolPairAdapterBinding.tvRate.setTextColor(context.getResources().getColor(R.color.rate_down_EC6F6F));
            }
        }
        // 将布局添加到容器中
        llPairContain.addView(root);

    }

    /**
     * Clears the show flag of the item at index and hides the strip held in addOptionalLayout,
     * which belongs to the most recently bound row. It then refreshes that position so its bind
     * reapplies the flag. Nothing happens before any row is bound or when index is not below the
     * data size.
     */
    public void hideOptionalAt(int index) {
        if (addOptionalLayout != null && getDataSize() > index) {
            data.get(index).setShow(false);
            addOptionalLayout.setVisibility(View.GONE);
            notifyDataChanged(index);
        }
    }

}
