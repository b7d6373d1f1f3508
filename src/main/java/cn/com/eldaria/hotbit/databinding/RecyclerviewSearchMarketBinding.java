/*
 * Binds one search-result row layout, rooted in a LinearLayout, to its single title TextView.
 * inflate creates the view and calls bind, which finds tv_title by ID and throws a
 * NullPointerException naming it if absent, so title is never null on a returned binding.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewSearchMarketBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    private RecyclerviewSearchMarketBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerviewSearchMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewSearchMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching sets matching LayoutParams; attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.recyclerview_search_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewSearchMarketBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id is always R.id.tv_title when the block breaks.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new RecyclerviewSearchMarketBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
