/*
 * Maps adapter positions onto an optional header at position 0, then either the data rows or a
 * single empty row, then an optional footer at the last position. Header, footer and empty rows
 * use negative view types, while data rows use the layout index from getItemType, so
 * onCreateViewHolder tells them apart by sign alone. Click listeners and holder helpers subtract
 * the header, so callers always receive data indexes. RecyclerViewHolder caches child lookups and
 * carries the item listener and header offset that onBindViewHolder gives it, which
 * setItemClickWithTag needs.
 */
package cn.com.eldaria.hotbit.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: one item layout per type (getItemType picks the index into the
 * layouts given to the constructor), an optional empty view shown while the list is empty, and
 * row click listeners. Subclasses fill a row in convert.
 */
public abstract class AbsRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbsRecyclerViewAdapter.RecyclerViewHolder> {
    /**
     * Negative so they never collide with layout indexes, which are 0 or more.
     */
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_HEADER = -2;
    private static final int TYPE_FOOTER = -3;

    protected Context context;
    private final int[] layouts;
    /**
     * Holds the caller's list itself, not a copy: setData and the list constructor store the
     * reference, and addData appends to it. That list must therefore be mutable.
     */
    protected List<T> data = new ArrayList<>();
    /**
     * 0 means no empty layout; an empty list then shows no row at all.
     */
    private int emptyLayout;
    private int emptyTextId;
    private CharSequence emptyText;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View emptyView;
    private View headerView;
    private View footerView;
    /**
     * Starts true, so an empty list shows the empty row until setLoaded(false) is called.
     */
    private boolean loaded = true;

    public AbsRecyclerViewAdapter(Context context, int... layouts) {
        this.context = context;
        this.layouts = layouts;
    }

    public AbsRecyclerViewAdapter(Context context, List<T> list, int layout) {
        this(context, layout);
        if (list != null) data = list;
    }

    /**
     * Fills one row.
     */
    public abstract void convert(RecyclerViewHolder holder, T data, int position);

    /**
     * Index into the constructor's layouts for this item; 0 unless overridden.
     */
    public int getItemType(T data) {
        return 0;
    }

    public void setData(List<T> list) {
        // A null list becomes a new empty list, so data is never null.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public int getDataSize() {
        return data.size();
    }

    public void notifyDataChanged(int position) {
        // Takes an adapter position: with a header, data index i is at position i + 1.
        notifyItemChanged(position);
    }

    public void setEmptyView(int layoutId) {
        emptyLayout = layoutId;
    }

    public void setEmptyText(int textViewId, CharSequence text) {
        emptyTextId = textViewId;
        emptyText = text;
        // Applied at once if the empty view already exists. The stored id and text are also
        // reapplied each time the empty row is bound. The id must name a TextView.
        if (emptyView != null) ((TextView) emptyView.findViewById(textViewId)).setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private boolean showsEmpty() {
        // All three conditions must hold: with no empty layout, or while not loaded, an empty list
        // gives no row.
        return data.isEmpty() && emptyLayout != 0 && loaded;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items and a footer give 1 + 3 + 1 = 5. A header, an empty list with
        // an empty layout while loaded, and no footer give 1 + 1 = 2.
        return headerCount() + (showsEmpty() ? 1 : data.size()) + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        // The footer is always the last position, after the empty row as well.
        if (footerView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        // Subtracting the header turns the adapter position into a data index.
        return showsEmpty() ? TYPE_EMPTY : getItemType(data.get(position - headerCount()));
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? headerView : viewType == TYPE_FOOTER ? footerView : getEmptyView();
            // Header, footer and empty views are single instances, and a view can have only one
            // parent. If an earlier holder still has the view attached, it is detached before the
            // new holder takes it.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return new RecyclerViewHolder(view);
        }
        // getItemType must return an index within the constructor's layouts, or this throws
        // ArrayIndexOutOfBoundsException.
        int layout = layouts[viewType];
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) return;
        position -= headerCount();
        // position is now a data index, so the header is added back to ask for the adapter view
        // type.
        if (getItemViewType(position + headerCount()) == TYPE_EMPTY) {
            if (emptyTextId != 0) holder.setText(emptyTextId, emptyText);
            return;
        }
        if (onItemClickListener != null) {
            // The position is read at click time, not bind time, so it stays correct after rows
            // move; minus the header it is a data index.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition() - headerCount()));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - headerCount()));
        }
        // Handed to the holder so setItemClickWithTag, called from convert, reports the same data
        // indexes.
        holder.itemClickListener = onItemClickListener;
        holder.headerOffset = headerCount();
        // convert receives the data index, not the adapter position.
        convert(holder, data.get(position), position);
    }

    /**
     * One view shown above the rows; click positions stay data indexes.
     */
    public void addHeaderView(View view) {
        // The default params make the header full width and as tall as its content. A second call
        // replaces the header rather than adding another.
        if (view.getLayoutParams() == null) view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView = view;
        notifyDataSetChanged();
    }

    /**
     * One view shown below the rows (and below the empty view).
     */
    public void addFooterView(View view) {
        if (view.getLayoutParams() == null) view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView = view;
        notifyDataSetChanged();
    }

    /**
     * The empty layout's view, inflated on first use so callers can set it up before it is shown.
     */
    public View getEmptyView() {
        if (emptyView == null && emptyLayout != 0) {
            // Inflating against a throwaway FrameLayout, without attaching, lets the layout's own
            // layout_ attributes produce LayoutParams. Those are then copied, margins included,
            // into RecyclerView params.
            View view = LayoutInflater.from(context).inflate(emptyLayout, new FrameLayout(context), false);
            view.setLayoutParams(new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) view.getLayoutParams()));
            emptyView = view;
        }
        return emptyView;
    }

    public View findEmptyViewById(int id) {
        // Needs setEmptyView first: without an empty layout, getEmptyView returns null and this
        // throws NullPointerException.
        return getEmptyView().findViewById(id);
    }

    public void setEmptyImage(int imageViewId, int drawableId) {
        ((ImageView) findEmptyViewById(imageViewId)).setImageResource(drawableId);
    }

    /**
     * While not loaded the empty view stays hidden, so a reload shows no "empty" flash.
     */
    public void setLoaded(boolean loaded) {
        // Redraws at once, so the empty row appears or disappears on the next layout.
        this.loaded = loaded;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /**
     * Row holder with cached view lookups and chainable setters.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private OnItemClickListener itemClickListener;
        private int headerOffset;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is looked up once per holder and then served from the cache.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: the caller's type must match the view, or a ClassCastException
            // surfaces where the result is used.
            return (V) view;
        }

        public RecyclerViewHolder setText2(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
            return this;
        }

        public RecyclerViewHolder setText(int id, CharSequence text) {
            return setText2(id, text);
        }

        public RecyclerViewHolder setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
            return this;
        }

        public RecyclerViewHolder setTextColor(int id, CharSequence text, int colorRes) {
            // colorRes is a color resource id, resolved here to the color value.
            return setText2(id, text).setTextColor(id, itemView.getContext().getResources().getColor(colorRes));
        }

        /**
         * Text plus the view's selected state (its color selector tells buy from sell).
         */
        public RecyclerViewHolder setTextSelected(int id, String text, boolean selected) {
            setText2(id, text);
            return setSelected2(id, selected);
        }

        public RecyclerViewHolder setSelected2(int id, boolean selected) {
            getView(id).setSelected(selected);
            return this;
        }

        /**
         * A click on the child reaches the adapter's item listener with the child as the view;
         * the tag tells the listener which child it was.
         */
        public RecyclerViewHolder setItemClickWithTag(int id, String tag) {
            View view = getView(id);
            view.setTag(tag);
            view.setOnClickListener(v -> {
                // Reads the listener and header offset at click time; onBindViewHolder sets both
                // before convert runs.
                if (itemClickListener != null) itemClickListener.onItemClick(v, getAdapterPosition() - headerOffset);
            });
            return this;
        }

        public RecyclerViewHolder setTextAndClick(int id, CharSequence text, View.OnClickListener listener) {
            return setText2(id, text).setOnClickListener2(id, listener);
        }

        public RecyclerViewHolder setViewVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
            return this;
        }

        public RecyclerViewHolder setImageResource2(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
            return this;
        }

        public RecyclerViewHolder setOnClickListener2(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }
    }
}
