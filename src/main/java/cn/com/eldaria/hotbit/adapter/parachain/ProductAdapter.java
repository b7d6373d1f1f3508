/*
 * Binds parachain product cards. Each card shows the lock period, the total locked amount with its
 * lock symbol, a logo loaded through Glide, a localized title parsed from the product's JSON name
 * field, and a tvJoin label chosen from the product state and auction state. Taps on the
 * clContainer card go to the optional OnItemClickListener with the bound position.
 */
package cn.com.eldaria.hotbit.adapter.parachain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

public class ProductAdapter extends AbsRecyclerViewAdapter<ApiProduct> {

    private OnItemClickListener itemClickListener;
    /**
     * Created once and reused to parse every product's name JSON into LocalizedName.
     */
    private Gson gson;

    public ProductAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context, new int[]{R.layout.item_parachain_product_adapter});
        this.itemClickListener = itemClickListener;
        this.gson = new Gson();
    }

    private void onItemClick(int position, View itemCard) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemCard, position);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ApiProduct data, final int position) {
        // getAuctionLockDay is joined directly to the Investment_068 string, so 30 shows as 30
        // followed by that text with no space.
        holder.setText2(R.id.tvLockTime, data.getAuctionLockDay() + context.getString(R.string.Investment_068))
                .setText2(R.id.tvLockSumAmount, "" + data.getSumLockAmount() + " " + data.getLockSymbol())
                .setText2(R.id.tvLockSumAmountTitle, context.getString(R.string.slot_totalLock) + " " + data.getLockSymbol());
        RequestBuilder<Drawable> drawableRequest = Glide.with(context).load(ApiConfig.resolveImageUrl(data.getLogo()))
                .error(R.drawable.default_ic_symbol)
                .placeholder(R.drawable.default_ic_symbol);
        // The default icon stands in while the logo loads and remains if the load fails.
        drawableRequest.into((ImageView) holder.getView(R.id.ivLogo));
        // tvProductTitle is set only when the JSON name is present and yields a non-empty string
        // for the current language.
        if (!TextUtils.isEmpty(data.getNameI18n())) {
            LocalizedName nameI18n = gson.fromJson(data.getNameI18n(), LocalizedName.class);
            if (!TextUtils.isEmpty(nameI18n.getLocalizedName()))
                holder.setText2(R.id.tvProductTitle, nameI18n.getLocalizedName());
        }
        // The lambda captures this bind's position. onItemClick forwards it with the card view to
        // the listener, or drops it when the listener is null.
        holder.setOnClickListener2(R.id.clContainer, v -> onItemClick(position, v));
        TextView textView = (TextView) holder.getView(R.id.tvJoin);
        // Reset on each bind, because the state branches below may hide the label.
        textView.setVisibility(View.VISIBLE);
        // State 1 shows slot_beginMinute, 3 shows slot_buy and 4 shows slot_auctionDuration. State
        // 5 shows a success text for auction state 3 or a failure text for auction state 2. State
        // 2 and any unlisted state hide the label.
        switch (data.getState()) {
            case 1:
                textView.setText(R.string.slot_beginMinute);

                break;
            case 3:
                textView.setText(R.string.slot_buy);

                break;
            case 4:
                textView.setText(R.string.slot_auctionDuration);
                break;
            case 5:
                if (data.getAuctionState()==3) {
                    textView.setText(R.string.slot_auctionSuccess);
                }else if(data.getAuctionState()==2){
                    textView.setText(R.string.slot_auctionFailure);
                }else {
                    // The view is set back to VISIBLE before the switch on every bind, so a
                    // recycled holder shows the label again when a later item sets its text.
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Unlike GONE, INVISIBLE keeps the label's space in the layout.
                textView.setVisibility(View.INVISIBLE);
        }
    }
}
