/*
 * Binds MarketCoin items in a search result list: icon, symbol, either the coin name or an ETF
 * leverage flag, and a last price in USDT. The price is coloured by comparing the default market's
 * open and last prices. The USDT value comes from MarketCoinCache.calcUsdValue and is stored back
 * on the item with setLastUSDT, so binding changes the bean. A later bind without market data
 * shows the stored value.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.db.MarketsEntity;

import com.bumptech.glide.Glide;

public class SymbolsSearchPageRVAdapter extends AbsRecyclerViewAdapter<MarketCoin> {

    public SymbolsSearchPageRVAdapter(Context context) {
        super(context, R.layout.recyclerview_symbols_search, R.layout.item_next_page_loading, R.layout.item_page_bottom);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final MarketCoin d, final int position) {
        String symbol = d.getSymbol();
        holder.setText2(R.id.tv_title1, symbol);

        Glide.with(context)
                .load(ApiConfig.resolveImageUrl(d.getSymbolIconUrl()))
                .placeholder(R.drawable.default_ic_symbol)
                .error(R.drawable.default_ic_symbol).into((ImageView) holder.getView(R.id.ivIconLogo));

        TextView tvETFFlag = holder.getView(R.id.tvETFFlag);
        //ETF
        if (MarketUtils.getAllMarketSymbols().contains(d.getSymbol())) {
            if (tvETFFlag.getVisibility() != View.VISIBLE) {
                tvETFFlag.setVisibility(View.VISIBLE);
            }
            // The flag path reads the default market from the item's own map under the full name.
            // The price below uses the shared marketsByName map with the slash removed.
            MarketsEntity defaultMarket = d.getMap().get(d.getDefaultMarketName());
            if (defaultMarket != null) {
                int etfMultiple = defaultMarket.getETF_multiple();
                if (etfMultiple != 0) {
                    if (tvETFFlag.getVisibility() != View.VISIBLE) {
                        tvETFFlag.setVisibility(View.VISIBLE);
                    }

                    // The suffix picks the label: multiple 3 on a symbol ending in "L" or "LCM"
                    // reads "3x Long" and is selected, while "S" or "SCM" reads "3x Short" and is
                    // unselected. Any other suffix, a zero multiple or a missing market makes the
                    // flag INVISIBLE, so it still takes up space.
                    if(symbol.endsWith("L") || symbol.endsWith("LCM")){
                        tvETFFlag.setText(etfMultiple + "x " + "Long");
                        tvETFFlag.setSelected(true);
                    }else if(symbol.endsWith("S") || symbol.endsWith("SCM")) {
                        tvETFFlag.setText(etfMultiple + "x " + "Short");
                        tvETFFlag.setSelected(false);
                    }else{
                        tvETFFlag.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvETFFlag.setVisibility(View.INVISIBLE);
                }
            } else {
                tvETFFlag.setVisibility(View.INVISIBLE);
            }
            holder.setText2(R.id.tv_name, "");
        } else {
            if (tvETFFlag.getVisibility() != View.GONE) {
                tvETFFlag.setVisibility(View.GONE);
            }
            holder.setText2(R.id.tv_name, d.getSymbolName());
        }

        // The colour starts as the grey default. Open below last gives the up colour, open above
        // last gives the down colour, and equal prices stay grey; for example, open 10 and last 12
        // gives the up colour.
        int color = R.color.home_text_9E9DA3;
        String defaultMarketName = d.getDefaultMarketName();

        String defaultMarketNameKey = defaultMarketName.replace("/", "");
        MarketsEntity defaultMarket = MarketUtils.marketsByName.get(defaultMarketNameKey);

        if (defaultMarket != null) {
            // Both prices go through Double.parseDouble, so a null or non-numeric value throws
            // here.
            double open = Double.parseDouble(defaultMarket.getOpen());
            double last = Double.parseDouble(defaultMarket.getLast());
            if (Double.compare(open, last) < 0) {
                color = R.color.rate_up_0DAC63;
            } else if (Double.compare(open, last) > 0) {
                color = R.color.rate_down_EC6F6F;
            }
            String key = defaultMarket.getName();
            double lastUSDT = MarketCoinCache.calcUsdValue(key, last);
            d.setLastUSDT(lastUSDT);
        }
        holder.setTextColor(R.id.tv_last, MarketUtils.formatFiatEightDecimals(d.getLastUSDT(), false), color);
    }
}
