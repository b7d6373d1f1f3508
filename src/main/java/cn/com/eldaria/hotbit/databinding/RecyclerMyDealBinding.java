/*
 * Binds one deal row layout, rooted in a LinearLayout, to its six TextViews: text1 through text5
 * and time. Callers either inflate the layout, optionally attaching it to a parent, or hand an
 * existing view to bind; both routes end in bind. bind searches the IDs in a fixed order and stops
 * at the first miss with a NullPointerException, so a constructed instance holds no null field.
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

public final class RecyclerMyDealBinding implements ViewBinding {

    /**
     * Same object bind received, cast to LinearLayout; getRoot returns it for placing in a list or
     * container.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView time;

    private RecyclerMyDealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText1,
            @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
            @NonNull TextView tvText5, @NonNull TextView tvTime) {
        this.root = rootView;
        this.text1 = tvText1;
        this.text2 = tvText2;
        this.text3 = tvText3;
        this.text4 = tvText4;
        this.text5 = tvText5;
        this.time = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerMyDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerMyDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; adding the root happens below, and only when
        // requested, which fails if parent is null.
        View root = inflater.inflate(R.layout.recycler_my_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerMyDealBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_text1 to tv_text5 then tv_time; with tv_text3 missing, id equals
        // R.id.tv_text3 at the break and the later three are skipped.
        missingId: {
            id = R.id.tv_text1;
            TextView tvText1 = (TextView) rootView.findViewById(id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = (TextView) rootView.findViewById(id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = (TextView) rootView.findViewById(id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_text4;
            TextView tvText4 = (TextView) rootView.findViewById(id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.tv_text5;
            TextView tvText5 = (TextView) rootView.findViewById(id);
            if (tvText5 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top-level view is not a
            // LinearLayout.
            return new RecyclerMyDealBinding((LinearLayout) rootView, tvText1, tvText2, tvText3, tvText4,
                    tvText5, tvTime);
        }
        // Converts the failing integer ID to its full resource name for the message; an ID unknown
        // to these resources would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
