/*
 * Binds "more" menu entries on the home screen. Each has an icon URL and a name, both taken from
 * per-language maps keyed by the app language. Both fall back to the "en-US" entry when the
 * language entry is empty or missing. An empty name clears the text so a recycled row shows no
 * stale label.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.home.MoreItem;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.AppPrefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 首页更多
 */
public class HomeMoreAdapter extends AbsRecyclerViewAdapter<MoreItem> {
    private String locale;

    public HomeMoreAdapter(Context context) {
        super(context, new int[]{R.layout.item_home_more_adpater});
        // The language is fixed at construction and used as the map key on every bind.
        locale = AppPrefs.getLanguage();
    }

    @Override
    public void convert(RecyclerViewHolder holder, MoreItem data, int position) {
        // Glide is tied to the application context, so image loads are not bound to the hosting
        // screen's lifecycle.
        final Context applicationContext = this.context.getApplicationContext();

        // The getIconAddr and getName maps are cast to String, so their values must be strings.
        String url = (String) data.getIconAddr().get(locale);
        if (TextUtils.isEmpty(url)) {
            url = (String) data.getIconAddr().get("en-US");
        }

        RequestBuilder glideRequest = Glide.with(applicationContext)
                .load(ApiConfig.resolveImageUrl(url))

                .placeholder(R.drawable.default_icon_more)
                .error(R.drawable.default_icon_more);


        ImageView imageView = (ImageView) holder.getView(R.id.ivIcon);
        glideRequest.into(imageView);


        TextView tvName = (TextView) holder.getView(R.id.tvName);
        String name = (String) data.getName().get(locale);
        if (TextUtils.isEmpty(name)) {
            name = (String) data.getName().get("en-US");
        }

        // Sets an explicit empty string when no name is found, overwriting any text left by a
        // recycled row.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }
    }

}
