/*
 * Holds the views of one item_hotdrop_product_adapter layout: a ConstraintLayout root with a
 * product detail block, a logo image and twelve text views. inflate builds the layout and
 * delegates to bind. bind looks up each child in a fixed order and either returns a fully
 * populated binding or throws on the first absent id. The same root object is exposed twice,
 * through getRoot and through the public container field, so a change made through either
 * reference affects the one view. Several field names differ from their layout ids: productDetail
 * comes from clProductDetail and productLogo from ivProductLogo.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemHotdropProductAdapterBinding implements ViewBinding {
    /**
     * Refers to the root itself rather than to a child found by id, so it is never looked up and
     * can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Filled from R.id.clProductDetail, a ConstraintLayout nested inside the root.
     */
    @NonNull
    public final ConstraintLayout productDetail;

    /**
     * Filled from R.id.ivProductLogo.
     */
    @NonNull
    public final ImageView productLogo;

    @NonNull
    public final TextView tvAirdrop;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPurchase;

    @NonNull
    public final TextView tvRaised;

    @NonNull
    public final TextView tvRaisedRate;

    @NonNull
    public final TextView tvRaisedRateTitle;

    @NonNull
    public final TextView tvRaisedTitle;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvTime2Title;

    /**
     * Same instance as container; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order, and each is
     * stored into the field assigned beside it. Adding or removing a view means changing the
     * parameter list, the assignments and the constructor call in bind together.
     */
    private ItemHotdropProductAdapterBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout container, @NonNull ConstraintLayout clProductDetail,
                                             @NonNull ImageView ivProductLogo, @NonNull TextView tvAirdrop,
                                             @NonNull TextView tvIntroduction, @NonNull TextView tvName,
                                             @NonNull TextView tvPurchase, @NonNull TextView tvRaised,
                                             @NonNull TextView tvRaisedRate, @NonNull TextView tvRaisedRateTitle,
                                             @NonNull TextView tvRaisedTitle, @NonNull TextView tvStatus,
                                             @NonNull TextView tvTime, @NonNull TextView tvTime2,
                                             @NonNull TextView tvTime2Title) {
        this.rootView = rootView;
        this.container = container;
        this.productDetail = clProductDetail;
        this.productLogo = ivProductLogo;
        this.tvAirdrop = tvAirdrop;
        this.tvIntroduction = tvIntroduction;
        this.tvName = tvName;
        this.tvPurchase = tvPurchase;
        this.tvRaised = tvRaised;
        this.tvRaisedRate = tvRaisedRate;
        this.tvRaisedRateTitle = tvRaisedRateTitle;
        this.tvRaisedTitle = tvRaisedTitle;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTime2 = tvTime2;
        this.tvTime2Title = tvTime2Title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotdropProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotdropProductAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater only reads layout parameters from
        // parent. Attaching happens in the addView call below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_hotdrop_product_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotdropProductAdapterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view is reported by name.
        int id;
        missingId:
        {
            // Taken from the root before any lookup. This cast throws ClassCastException if the
            // root is not a ConstraintLayout, before any id is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups run in this sequence, so when several ids are absent only the first one in
            // this order appears in the error.
            id = R.id.clProductDetail;
            ConstraintLayout clProductDetail = rootView.findViewById(id);
            if (clProductDetail == null) {
                break missingId;
            }

            id = R.id.ivProductLogo;
            // The view found here is later stored as productLogo, not under its id's name.
            ImageView ivProductLogo = rootView.findViewById(id);
            if (ivProductLogo == null) {
                break missingId;
            }

            id = R.id.tvAirdrop;
            TextView tvAirdrop = rootView.findViewById(id);
            if (tvAirdrop == null) {
                break missingId;
            }

            id = R.id.tvIntroduction;
            TextView tvIntroduction = rootView.findViewById(id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            TextView tvPurchase = rootView.findViewById(id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tvRaised;
            TextView tvRaised = rootView.findViewById(id);
            if (tvRaised == null) {
                break missingId;
            }

            id = R.id.tvRaisedRate;
            TextView tvRaisedRate = rootView.findViewById(id);
            if (tvRaisedRate == null) {
                break missingId;
            }

            id = R.id.tvRaisedRateTitle;
            TextView tvRaisedRateTitle = rootView.findViewById(id);
            if (tvRaisedRateTitle == null) {
                break missingId;
            }

            id = R.id.tvRaisedTitle;
            TextView tvRaisedTitle = rootView.findViewById(id);
            if (tvRaisedTitle == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTime2;
            TextView tvTime2 = rootView.findViewById(id);
            if (tvTime2 == null) {
                break missingId;
            }

            id = R.id.tvTime2Title;
            TextView tvTime2Title = rootView.findViewById(id);
            if (tvTime2Title == null) {
                break missingId;
            }

            // The root is cast a second time here. Both casts act on the same object, so they
            // succeed or fail together, and the earlier one fails first.
            return new ItemHotdropProductAdapterBinding((ConstraintLayout) rootView, container,
                    clProductDetail, ivProductLogo, tvAirdrop, tvIntroduction, tvName, tvPurchase,
                    tvRaised, tvRaisedRate, tvRaisedRateTitle, tvRaisedTitle, tvStatus, tvTime,
                    tvTime2, tvTime2Title);
        }
        // id still holds the value assigned just before the failing lookup. For example, if
        // clProductDetail is found but ivProductLogo is not, the message names ivProductLogo's
        // resource and none of the later twelve views is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
