/*
 * Shows prize symbols in a single-layout list. Each row gets the symbol and amount text, plus an
 * icon whose URL is read from the local database by symbol.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.db.DbHelper;

import com.bumptech.glide.Glide;

public class SdCurrentRewardAdapter extends AbsRecyclerViewAdapter<ActivityData.PrizeSymbolsBean> {

    public SdCurrentRewardAdapter(Context context) {
        super(context, new int[]{
                R.layout.view_sd_current_reward_adapter
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, ActivityData.PrizeSymbolsBean data, int position) {
        holder.setText2(R.id.tvSymbol, data.getSymbol())
                .setText2(R.id.tvAmount, data.getAmount());
        // The icon lookup runs on every bind; when DbHelper returns null or an empty string, no
        // image load is started for that row.
        String iconUrl = DbHelper.getDBInstance().getCoinIconAddress(data.getSymbol());
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageView iconView = (ImageView) holder.getView(R.id.ivIcon);
            Glide.with(context)
                    .load(iconUrl)
                    .into(iconView);
        }
    }
}
