/*
 * Binds the recyclerview_toppairs layout for a list row: a LinearLayout root and four required
 * TextViews. inflate passes the inflated root to bind. bind takes the root itself as layout, then
 * looks up tv_last, tv_text, tv_title and tv_zf in that order. The first one missing ends the
 * lookups and is reported by resource name in a NullPointerException.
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

public final class RecyclerviewToppairsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView lastText;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView zfText;

    /**
     * The title parameter is stored in titleText, so callers pass it in the position right after
     * text.
     */
    private RecyclerviewToppairsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TextView lastText, @NonNull TextView text, @NonNull TextView title,
            @NonNull TextView zfText) {
        this.rootView = rootView;
        this.layout = layout;
        this.lastText = lastText;
        this.text = text;
        this.titleText = title;
        this.zfText = zfText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewToppairsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewToppairsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout parameters. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.recyclerview_toppairs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewToppairsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // layout is not looked up by ID but is the root cast to LinearLayout, so layout and
            // getRoot() return the same object. The cast throws ClassCastException before any
            // lookup if the root is another type.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_last;
            TextView lastText = rootView.findViewById(R.id.tv_last);
            if (lastText == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView text = rootView.findViewById(R.id.tv_text);
            if (text == null) {
                break missingId;
            }

            // This row uses tv_title, not the tv_title1 ID that the symbols bindings look up for
            // their title text.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_zf;
            TextView zfText = rootView.findViewById(R.id.tv_zf);
            if (zfText == null) {
                break missingId;
            }

            return new RecyclerviewToppairsBinding((LinearLayout) rootView, layout, lastText, text,
                    titleText, zfText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
