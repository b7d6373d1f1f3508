/*
 * Binds parachain lock records into a paged list whose rows combine record fields with product
 * data looked up by pid in the shared map from ApiRegistry.resultHandler.getKusamaProducts(). For
 * a known product, the logo is loaded through Glide and the display name is parsed from the
 * product's JSON name field into LocalizedName, using one Gson instance kept per adapter. A
 * showType of 0 binds a record row, and every other showType is treated as a footer that notifies
 * the optional AdapterCallback.
 */
package cn.com.eldaria.hotbit.adapter.parachain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiLockRecords;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.Map;

public class LockRecordAdapter extends AbsRecyclerViewAdapter<ApiLockRecords.Item> {

    private AdapterCallback listener;
    private Gson gson;

    public LockRecordAdapter(Context context, AdapterCallback listener) {
        // Three layouts are registered, but convert binds content only for showType 0; rows of the
        // other two layouts only trigger the callback.
        super(context, new int[]{R.layout.item_lock_record, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.listener = listener;
        this.gson = new Gson();
    }

    @Override
    public void convert(RecyclerViewHolder holder, ApiLockRecords.Item data, int position) {
        int showType = data.getShowType();
        switch (showType) {
            case 0:
                // The record's symbol is what tv_state shows.
                String state = data.getSymbol();
                // The map is read fresh on every bind, so rows bound before the products arrive
                // keep the default icon until they are rebound.
                Map<Integer, ApiProduct> prodMap = ApiRegistry.resultHandler.getKusamaProducts();
                // The product logo and localized name are filled in only when the product store
                // already holds this pid. Otherwise the logo falls back to the default icon and
                // the name is cleared.
                if (prodMap.containsKey(data.getPid())) {
                    ApiProduct product = prodMap.get(data.getPid());
                    // The default icon serves both as the placeholder while loading and as the
                    // fallback when the load fails.
                    RequestBuilder<Drawable> drawableRequest = Glide.with(context).load(ApiConfig.resolveImageUrl(product.getLogo()))
                            .error(R.drawable.default_ic_symbol)
                            .placeholder(R.drawable.default_ic_symbol);
                    drawableRequest.into((ImageView) holder.getView(R.id.ivSymbolLogo));
                    if (!TextUtils.isEmpty(product.getNameI18n())) {
                        LocalizedName nameI18n = gson.fromJson(product.getNameI18n(), LocalizedName.class);
                        if (!TextUtils.isEmpty(nameI18n.getLocalizedName()))
                            holder.setText2(R.id.tv_codeName, nameI18n.getLocalizedName());
                    }
                } else {
                    ImageView logoView = (ImageView) holder.getView(R.id.ivSymbolLogo);
                    // Clearing cancels any Glide load still pending for this recycled view, so a
                    // logo requested for an earlier item cannot replace the default icon
                    // afterward.
                    Glide.with(context).clear(logoView);
                    logoView.setImageResource(R.drawable.default_ic_symbol);
                    holder.setText2(R.id.tv_codeName, "");
                }

                holder.setText2(R.id.tv_state, state)
                        .setText2(R.id.tv_money, data.getAmount())
                        .setText2(R.id.tv_time, DateUtils.formatMillis(Long.parseLong(data.getLockTime()) * 1000L, DateUtils.dateTimeFormat));
                break;
            // Any non-zero showType, including 2, lands here, so both extra layouts fire the
            // callback when they are bound.
            default:
                if (listener != null)
                    listener.onFooterClick();
                break;
        }

    }
}
