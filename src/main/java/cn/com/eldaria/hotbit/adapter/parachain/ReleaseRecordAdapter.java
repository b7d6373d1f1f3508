/*
 * Binds parachain release records into a paged list, joining each record with product data found
 * by pid in the shared map from ApiRegistry.resultHandler.getKusamaProducts(). Known products get
 * a Glide-loaded logo and a name parsed from their JSON name field through a Gson kept per
 * adapter. Unknown products fall back to the default icon and an empty name. Rows also show the
 * release date, a colored released state and the reward type.
 */
package cn.com.eldaria.hotbit.adapter.parachain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.bean.parachain.ParachainReleaseRecords;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.Map;

public class ReleaseRecordAdapter extends AbsRecyclerViewAdapter<ParachainReleaseRecords.Item> {
    private AdapterCallback listener;
    private Gson gson;

    public ReleaseRecordAdapter(Context context, AdapterCallback listener) {
        // Three layouts are registered, yet only showType 0 and 1 have branches, so a showType of
        // 2 binds nothing.
        super(context, new int[]{R.layout.item_release_record, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.listener = listener;
        this.gson = new Gson();
    }

    @Override
    public void convert(RecyclerViewHolder holder, ParachainReleaseRecords.Item data, int position) {
        int showType = data.getShowType();
        switch (showType) {
            case 0:
                // The record's symbol is what tv_state shows.
                String state = data.getSymbol();
                // The map is read on every bind, so a product added to it later shows only once
                // the row is rebound.
                Map<Integer, ApiProduct> prodMap = ApiRegistry.resultHandler.getKusamaProducts();
                if (prodMap.containsKey(data.getPid())) {
                    ApiProduct product = prodMap.get(data.getPid());
                    // The default icon covers both the loading placeholder and a failed load.
                    RequestBuilder<Drawable> drawableRequest = Glide.with(context).load(ApiConfig.resolveImageUrl(product.getLogo()))
                            .error(R.drawable.default_ic_symbol)
                            .placeholder(R.drawable.default_ic_symbol);
                    drawableRequest.into((ImageView) holder.getView(R.id.ivSymbolLogo));
                    // tv_codeName is set only when the name JSON yields a non-empty string for the
                    // current language.
                    if (!TextUtils.isEmpty(product.getNameI18n())) {
                        LocalizedName nameI18n = gson.fromJson(product.getNameI18n(), LocalizedName.class);
                        if (!TextUtils.isEmpty(nameI18n.getLocalizedName()))
                            holder.setText2(R.id.tv_codeName, nameI18n.getLocalizedName());
                    }
                } else {
                    ImageView logoView = (ImageView) holder.getView(R.id.ivSymbolLogo);
                    // Cancels any Glide load pending on this recycled view, so an earlier item's
                    // logo cannot overwrite the default icon.
                    Glide.with(context).clear(logoView);
                    logoView.setImageResource(R.drawable.default_ic_symbol);
                    holder.setText2(R.id.tv_codeName, "");
                }
                // getDay is in seconds and is scaled to milliseconds before slashDateFormat is
                // applied, so 1,600,000,000 becomes 1,600,000,000,000.
                holder.setText2(R.id.tv_state, state)
                        .setText2(R.id.tv_money, data.getAmount())
                        .setText2(R.id.tv_time, DateUtils.formatMillis(data.getDay() * 1000L, DateUtils.slashDateFormat))
                        .setTextColor(R.id.tvReleaseState, context.getString(data.getReleased() == 1 ? R.string.slot_release_yes : R.string.slot_release_no), data.getReleased() == 1 ? R.color.text_15B092 : R.color.text_down_EC6F6F)
                        .setText2(R.id.tvRewardType, context.getString(data.getType() == 1 ? R.string.slot_release_lockAsset : R.string.slot_release_reward))
                ;
                break;
            // The loading footer (type 1) asks for the next page through the optional listener.
            case 1:
                if (listener != null)
                    listener.onFooterClick();
                break;
        }

    }
}
