/*
 * Binds the recyclerview_symbols_search layout, a FrameLayout root with six required child views,
 * to public final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds ivIconLogo, ll_layout, tvETFFlag, tv_last, tv_name and tv_title1 in that order and
 * constructs the binding only when all six exist. The first ID that finds nothing stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewSymbolsSearchBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIconLogo;

    /**
     * Typed as ConstraintLayout even though its ID is ll_layout, which is a LinearLayout in the
     * recyclerview_symbols binding. The declared type here must match the element in this layout's
     * XML, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvETFFlag;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle1;

    private RecyclerviewSymbolsSearchBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivIconLogo, @NonNull ConstraintLayout layout,
            @NonNull TextView tvETFFlag, @NonNull TextView tvLast, @NonNull TextView tvName,
            @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.ivIconLogo = ivIconLogo;
        this.layout = layout;
        this.tvETFFlag = tvETFFlag;
        this.tvLast = tvLast;
        this.tvName = tvName;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewSymbolsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewSymbolsSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is always the row itself. The parent is used only to build
        // the root's layout parameters, and a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.recyclerview_symbols_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewSymbolsSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that the break carries the failing ID out of the block.
        // If tvETFFlag is absent, ivIconLogo and layout are found first, and the message then
        // names tvETFFlag.
        missingId: {
            id = R.id.ivIconLogo;
            ImageView ivIconLogo = rootView.findViewById(R.id.ivIconLogo);
            if (ivIconLogo == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            ConstraintLayout layout = rootView.findViewById(R.id.ll_layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.tvETFFlag;
            TextView tvETFFlag = rootView.findViewById(R.id.tvETFFlag);
            if (tvETFFlag == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = rootView.findViewById(R.id.tv_last);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
            if (tvTitle1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a root that is not a
            // FrameLayout.
            return new RecyclerviewSymbolsSearchBinding((FrameLayout) rootView, ivIconLogo, layout,
                    tvETFFlag, tvLast, tvName, tvTitle1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
