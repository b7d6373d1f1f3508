/*
 * Binds the views of the recyclerview_symbols_3 layout to typed fields, so a list row can set them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up twelve child views by ID in a fixed order and builds the binding only if every one
 * is found. The first ID that finds nothing stops the lookups and is reported by resource name in
 * a NullPointerException. getRoot returns the FrameLayout at the root of the layout.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewSymbols3Binding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivIconLogo;

    @NonNull
    public final LinearLayout llAddOptional;

    @NonNull
    public final LinearLayout llPairContain;

    @NonNull
    public final TextView tvAddOptional;

    @NonNull
    public final TextView tvETFFlag;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvUp;

    @NonNull
    public final TextView tvVol;

    @NonNull
    public final TextView tvZf;

    /**
     * Private, so within this class only bind creates an instance, and it does so only after every
     * view passed here has been found.
     */
    private RecyclerviewSymbols3Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainer,
            @NonNull ImageView ivIconLogo, @NonNull LinearLayout llAddOptional,
            @NonNull LinearLayout llPairContain, @NonNull TextView tvAddOptional,
            @NonNull TextView tvETFFlag, @NonNull TextView tvName, @NonNull TextView tvText,
            @NonNull TextView tvTitle1, @NonNull TextView tvUp, @NonNull TextView tvVol,
            @NonNull TextView tvZf) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivIconLogo = ivIconLogo;
        this.llAddOptional = llAddOptional;
        this.llPairContain = llPairContain;
        this.tvAddOptional = tvAddOptional;
        this.tvETFFlag = tvETFFlag;
        this.tvName = tvName;
        this.tvText = tvText;
        this.tvTitle1 = tvTitle1;
        this.tvUp = tvUp;
        this.tvVol = tvVol;
        this.tvZf = tvZf;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewSymbols3Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not resolved against any
        // container, and the row is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewSymbols3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The parent only supplies layout
        // parameters for the root here, and attaching happens separately below, so root is always
        // the inflated view and not the parent.
        View root = inflater.inflate(R.layout.recyclerview_symbols_3, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewSymbols3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it. Each
        // lookup first stores its ID in id, so that path knows which one was missing. For example,
        // if clContainer is found but ivIconLogo is not, id holds R.id.ivIconLogo when the break
        // runs, the message names that ID and the clContainer reference is dropped.
        missingId: {
            id = R.id.clContainer;
            // findViewById searches the root and all of its descendants, so these views may sit at
            // any depth under the FrameLayout.
            ConstraintLayout clContainer = rootView.findViewById(R.id.clContainer);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.ivIconLogo;
            ImageView ivIconLogo = rootView.findViewById(R.id.ivIconLogo);
            if (ivIconLogo == null) {
                break missingId;
            }

            id = R.id.ll_addOptional;
            LinearLayout llAddOptional = rootView.findViewById(R.id.ll_addOptional);
            if (llAddOptional == null) {
                break missingId;
            }

            id = R.id.llPairContain;
            LinearLayout llPairContain = rootView.findViewById(R.id.llPairContain);
            if (llPairContain == null) {
                break missingId;
            }

            id = R.id.tv_addOptional;
            TextView tvAddOptional = rootView.findViewById(R.id.tv_addOptional);
            if (tvAddOptional == null) {
                break missingId;
            }

            id = R.id.tvETFFlag;
            TextView tvETFFlag = rootView.findViewById(R.id.tvETFFlag);
            if (tvETFFlag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_up;
            TextView tvUp = rootView.findViewById(R.id.tv_up);
            if (tvUp == null) {
                break missingId;
            }

            id = R.id.tv_vol;
            TextView tvVol = rootView.findViewById(R.id.tv_vol);
            if (tvVol == null) {
                break missingId;
            }

            id = R.id.tv_zf;
            TextView tvZf = rootView.findViewById(R.id.tv_zf);
            if (tvZf == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
            // the view given to bind is not a FrameLayout.
            return new RecyclerviewSymbols3Binding((FrameLayout) rootView, clContainer, ivIconLogo,
                    llAddOptional, llPairContain, tvAddOptional, tvETFFlag, tvName, tvText,
                    tvTitle1, tvUp, tvVol, tvZf);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
