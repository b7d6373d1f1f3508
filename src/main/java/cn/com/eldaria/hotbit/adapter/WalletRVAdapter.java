/*
 * Fills one wallet asset row. The coin's name and icon come from the market coin cache. The amount
 * and its USDT equivalent come from the account entry, unless the wallet's hidden-asset flag masks
 * them. The amount shown is available plus frozen, formatted with the precision from prec_show
 * when that is nonzero.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.fragment.WalletFragment;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class WalletRVAdapter extends AbsRecyclerViewAdapter<UserAccountsListEntity.DataEntity> {

    public WalletRVAdapter(Context context) {
        // Three layouts are registered: the asset row, a next-page loading row and a page-bottom
        // row. convert fills only asset-row views.
        super(context, new int[]{R.layout.item_wallet_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
    }

    @Override
    public void convert(RecyclerViewHolder holder, final UserAccountsListEntity.DataEntity item, final int position) {
        SimpleCoin coinInfo = MarketCoinCache.getSimpleCoin2(item.getName());
        if (coinInfo != null) {
            holder.setText(R.id.tv_name, coinInfo.getName());
            Glide.with(context)
                    .load(coinInfo.getIconAddress())
                    .placeholder(R.drawable.default_ic_symbol)
                    .error(R.drawable.default_ic_symbol)
                    .into((ImageView) holder.getView(R.id.ivIconLogo));
        } else {
            // When the coin is missing from the cache, the name is blanked and the default symbol
            // is loaded. This stops a recycled row from keeping another coin's name or icon.
            holder.setText(R.id.tv_name, "");
            Glide.with(context)
                    .load(R.drawable.default_ic_symbol)
                    .into((ImageView) holder.getView(R.id.ivIconLogo));
        }
        // This static flag on WalletFragment is read on every bind, so a change to it shows once
        // the list is rebound.
        if (WalletFragment.assetHidden) {
            holder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_text1, "******")
                    .setText(R.id.tv_text2, "******");
        } else {
            String balanceDisplay;
            if (item.getPrec_show() == 0) {
                // For example, available 1.5 and freeze 0.25 are summed to 1.75 before formatting.
                // A prec_show of 0 uses the formatter's own default precision.
                balanceDisplay = DataFormatUtil.formatGroupedFloor(DecimalUtils.add3(item.getAvailable(),item.getFreeze()));
            } else {
                balanceDisplay = DataFormatUtil.formatGroupedFloor(DecimalUtils.add3(item.getAvailable(),item.getFreeze()), item.getPrec_show()
                );
            }
            String usdtDisplay;
            // For USDT itself, the equivalent is its own summed balance. Every other coin uses
            // getSumUSDT.
            if("USDT".equals(item.getName())){
                usdtDisplay = MarketUtils.formatEquivalentTwo(DecimalUtils.add3(item.getAvailable(),item.getFreeze()).doubleValue());
            }else{
                usdtDisplay = MarketUtils.formatEquivalentTwo(item.getSumUSDT());
            }
            holder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_text1, balanceDisplay)
                    .setText(R.id.tv_text2, usdtDisplay);
        }

        // This runs after both branches, so the USD row never shows an equivalent, even while
        // amounts are masked.
        if ("USD".equals(item.getName())) {
            holder.setText(R.id.tv_text2, "");
        }
    }

    /**
     * Only swaps the backing list reference; no notify call is made here.
     */
    public void setDataList(List<UserAccountsListEntity.DataEntity> list) {
        this.data = list;
    }
}
