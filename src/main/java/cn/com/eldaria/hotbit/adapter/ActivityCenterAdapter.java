/*
 * Binds promotion banner items into list rows, showing two titles as HTML and loading the banner
 * image through Glide. Tapping a row's container hands the row's position to one shared click
 * listener as the view's tag.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.BannerBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;

import com.bumptech.glide.Glide;

public class ActivityCenterAdapter extends AbsRecyclerViewAdapter<BannerBean> {

    /**
     * One listener shared by all rows; it tells them apart only by the position stored in the view
     * tag.
     */
    private View.OnClickListener onClickListener;

    public ActivityCenterAdapter(Context context, AdapterCallback onAdapterCallbackListener, View.OnClickListener onClickListener) {
        super(context, new int[]{R.layout.item_active_center, R.layout.item_next_page_loading, R.layout.item_page_bottom});

        this.onClickListener = onClickListener;
    }

    /**
     * Stores the position as the view tag before calling onClick, so the listener reads it with
     * view.getTag(); a null listener makes taps do nothing.
     */
    private void onViewClick(int position, View view) {
        if (onClickListener != null) {
            view.setTag(position);
            onClickListener.onClick(view);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, BannerBean d, int position) {
        ((TextView)holder.getView(R.id.tv_title1)).setText(Html.fromHtml(d.getTitle1()));
        ((TextView)holder.getView(R.id.tv_title2)).setText(Html.fromHtml(d.getTitle2()));
        ImageView ivImage = holder.getView(R.id.banner_image);
        // The stored image address is passed through ApiConfig.resolveImageUrl before Glide loads
        // it into the row.
        Glide.with(context).load(ApiConfig.resolveImageUrl(d.getImgAddr())).into(ivImage);
        holder.getView(R.id.llContainer).setOnClickListener(view -> {
            onViewClick(position, view);
        });
    }

}
