/*
 * Binds a mixed list of game rows and category header rows into a RecyclerView. The item's type
 * serves both as the view type and as the branch taken in convert. A header row shows an open or
 * closed label and passes taps on that label, with the header item, to the GameClickListener. Game
 * rows of a closed category stay in the list but are collapsed by hiding their container. Open
 * rows show a title, an intro, a rounded image and a row-wide click.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.game.GameDetail;
import cn.com.eldaria.hotbit.android.ui.widget.RoundedCornersTransform;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 游戏列表 Adapter
 */
public class MoreGameAdapter extends AbsRecyclerViewAdapter<GameDetail> {

    /**
     * May be null; both notify helpers check it first, so with no listener taps do nothing.
     */
    private GameClickListener listener;

    public interface GameClickListener {
        void onItemClick(View view, int position);

        void onOpenClick(View view, int position, GameDetail gameDetail);
    }

    public MoreGameAdapter(Context context, GameClickListener listener) {
        super(context, new int[]{
                R.layout.item_more_game_adapter,      //游戏Item
                R.layout.item_more_game_header_adapter              //游戏分类标题
        });
        this.listener = listener;
    }

    private void notifyItemClick(int pos, View view) {
        if (listener != null) {
            listener.onItemClick(view, pos);
        }
    }

    private void notifyOpenClick(int pos, GameDetail gameDetail, View view) {
        if (listener != null) {
            listener.onOpenClick(view, pos, gameDetail);
        }
    }

    /**
     * Returns the same value that convert branches on: 0 for a game row and 1 for a category
     * header. Any other value gets no binding in convert.
     */
    @Override
    public int getItemType(GameDetail item) {
        return item.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final GameDetail item, final int position) {
        int type = item.getType();

        if (type == 1) {
            final TextView tvOpen = (TextView) holder.getView(R.id.tvOpen);
            if (item.isOpen()) {
                tvOpen.setText(R.string.Game_004);
            } else {
                tvOpen.setText(R.string.Game_003);
            }
            holder.setText(R.id.tvGameType, item.getTypeName());
            // The header item is passed along with its position, so the listener gets it directly.
            tvOpen.setOnClickListener(view -> notifyOpenClick(position, item, view));
        } else if (type == 0) {
            ConstraintLayout clContainer = (ConstraintLayout) holder.getView(R.id.clContainer);
            if (item.isOpen()) {
                // Visibility is only set when it differs, so rebinding a row that is already
                // visible changes nothing.
                if (clContainer.getVisibility() != View.VISIBLE) {
                    clContainer.setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.tvGameTitle, item.getName());
                holder.setText(R.id.tvGameIntro, item.getShort_desc());
                ImageView ivPicture = (ImageView) holder.getView(R.id.ivPicture);
                // The default small game icon covers both the loading state and a failed load.
                // Corners are rounded with a radius of 10 through RoundedCornersTransform.
                Glide.with(context).load(item.getImg())
                        .placeholder(R.drawable.ic_game_small_default)
                        .error(R.drawable.ic_game_small_default)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 10.0F)))
                        .into(ivPicture);
                holder.itemView.setOnClickListener(view -> notifyItemClick(position, view));

            } else {
                // Rows of a closed category stay in the adapter and are only collapsed with GONE.
                // This means positions passed to listeners still index the full list.
                if (clContainer.getVisibility() != View.GONE) {
                    clContainer.setVisibility(View.GONE);
                }
            }
        }
    }

}
