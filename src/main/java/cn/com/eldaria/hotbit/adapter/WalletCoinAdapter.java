/*
 * Binds per-coin wallet balances into list rows with name, icon, total amount and equivalent
 * value. Name and icon come from the shared coin cache. The amount is available plus frozen
 * balance, rounded down through DataFormatUtil. When the hide flag is set, both numbers are
 * masked. For USD rows, the equivalent value is cleared in every case.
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
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class WalletCoinAdapter extends AbsRecyclerViewAdapter<UserAccountsListEntity.DataEntity> {

    private boolean hideAssets;//是否隐藏资产

    public WalletCoinAdapter(Context context, boolean hideAssets) {
        super(context, new int[]{R.layout.item_wallet_adapter});
        this.hideAssets = hideAssets;
    }

    @Override
    public void convert(RecyclerViewHolder holder2, final UserAccountsListEntity.DataEntity bean2, final int position) {

        // The coin is looked up by the entry's name, and that same name is also used as the row
        // title.
        SimpleCoin coin = MarketCoinCache.getSimpleCoin2(bean2.getName());
        if (coin != null) {
            holder2.setText2(R.id.tv_name, coin.getName());
            Glide.with(context).load(coin.getIconAddress())
                .error(R.drawable.default_ic_symbol)
                .placeholder(R.drawable.default_ic_symbol)
                .into((ImageView) holder2.getView(R.id.ivIconLogo));
        } else {
            holder2.setText2(R.id.tv_name, "");
            Glide.with(context).load(R.drawable.default_ic_symbol)
                .into((ImageView) holder2.getView(R.id.ivIconLogo));
        }

        if (hideAssets) {
            holder2.setText2(R.id.tv_title, bean2.getName())
                .setText2(R.id.tv_text1, "******")
                .setText2(R.id.tv_text2, "******");
        } else {
            String tv_text1, tv_text2;
            // A prec_show of 0 uses the formatter's default overload. Any other value is passed as
            // the number of decimals.
            if (bean2.getPrec_show() == 0) {
                tv_text1 = DataFormatUtil.formatGroupedFloor(DecimalUtils.add3(bean2.getAvailable(), bean2.getFreeze()));
            }else {
                tv_text1 = DataFormatUtil.formatGroupedFloor(DecimalUtils.add3(bean2.getAvailable(), bean2.getFreeze()),bean2.getPrec_show());
            }
            // For USDT, the equivalent is the summed balance itself. For example, available 10 and
            // freeze 2.5 give 12.5. Other coins use the sumUSDT value supplied with the entry.
            if ("USDT".equals(bean2.getName())) {
                // USDT直接显示
                tv_text2 = MarketUtils.formatEquivalentTwo(DecimalUtils.add3(bean2.getAvailable(), bean2.getFreeze()).doubleValue());
            } else {
                tv_text2 = MarketUtils.formatEquivalentTwo(bean2.getSumUSDT());
            }

            holder2.setText2(R.id.tv_title, bean2.getName())
                .setText2(R.id.tv_text1, tv_text1)
                .setText2(R.id.tv_text2, tv_text2);
        }

        // This runs after the hide branch, so a USD row shows an empty equivalent even when assets
        // are masked.
        if ("USD".equals(bean2.getName())) {
            holder2.setText2(R.id.tv_text2, "");
        }
    }

    public void setData2(List<UserAccountsListEntity.DataEntity> data) {
        // This replaces the list reference only. The view is not refreshed until the caller
        // notifies the adapter.
        this.data = data;
    }

    // 设置是否隐藏资产
    public void setHideAssets(boolean hideAssets) {
        // Rows already bound keep their masked or plain values until they are bound again.
        this.hideAssets = hideAssets;
    }
}
