/*
 * Binds the item_head_home layout, a LinearLayout root with eleven required children. The children
 * include an MZBannerView, an ADTextView, two RecyclerViews and a Material TabLayout. inflate
 * builds the tree and calls bind, which looks up each child by ID in order and builds the instance
 * once all are found; the fields are fixed from then on. The first missing ID ends binding with an
 * exception that names it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.custom.ADTextView;
import cn.com.eldaria.hotbit.custom.mzbanner.MZBannerView;

import com.google.android.material.tabs.TabLayout;

public final class ItemHeadHomeBinding implements ViewBinding {
    /**
     * Set from the view with ID banner, cast to MZBannerView. A view of another class at that ID
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final MZBannerView banner;
    @NonNull
    public final ImageView activityIcon;
    /**
     * Set from the view with ID tv_buyText, cast to ADTextView. A view of another class there
     * makes bind fail with ClassCastException.
     */
    @NonNull
    public final ADTextView buyText;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final LinearLayout maintenance;
    @NonNull
    public final TextView maintenanceContent;
    @NonNull
    public final ImageView moreNewsIcon;
    /**
     * moreRecyclerView is the view with ID rvMore, and recyclerView is the view with ID rv. The
     * two are told apart only by ID.
     */
    @NonNull
    public final RecyclerView moreRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView refreshData;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The parameters follow bind's lookup order rather than field order. Swapping two same-typed
     * arguments, such as rv and rvMore or ivActivity and ivHead, would still compile but bind the
     * wrong views.
     */
    private ItemHeadHomeBinding(@NonNull LinearLayout rootView2, @NonNull MZBannerView banner2, @NonNull ImageView ivActivity, @NonNull ImageView ivHead, @NonNull ImageView ivMoreNews, @NonNull LinearLayout llMaintenance, @NonNull RecyclerView rv, @NonNull RecyclerView rvMore, @NonNull TabLayout tabLayout2, @NonNull ADTextView tvBuyText, @NonNull TextView tvMaintenanceContent, @NonNull TextView tvRefreshData) {
        this.rootView = rootView2;
        this.banner = banner2;
        this.activityIcon = ivActivity;
        this.buyText = tvBuyText;
        this.headIcon = ivHead;
        this.maintenance = llMaintenance;
        this.maintenanceContent = tvMaintenanceContent;
        this.moreNewsIcon = ivMoreNews;
        this.moreRecyclerView = rvMore;
        this.recyclerView = rv;
        this.refreshData = tvRefreshData;
        this.tabLayout = tabLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHeadHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, with its layout_ attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach the view, so addView below does that and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_head_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadHomeBinding bind(@NonNull View rootView2) {
        // i is updated before every lookup. For example, if tabLayout is missing, i is
        // R.id.tabLayout when the chain falls through, and the three later lookups are skipped.
        int i = R.id.banner;
        MZBannerView bannerView = (MZBannerView) rootView2.findViewById(R.id.banner);
        if (bannerView != null) {
            i = R.id.ivActivity;
            ImageView ivActivity = (ImageView) rootView2.findViewById(R.id.ivActivity);
            if (ivActivity != null) {
                i = R.id.ivHead;
                ImageView imageView1 = (ImageView) rootView2.findViewById(R.id.ivHead);
                if (imageView1 != null) {
                    i = R.id.ivMoreNews;
                    ImageView ivMoreNews = (ImageView) rootView2.findViewById(R.id.ivMoreNews);
                    if (ivMoreNews != null) {
                        i = R.id.llMaintenance;
                        LinearLayout llMaintenance = (LinearLayout) rootView2.findViewById(R.id.llMaintenance);
                        if (llMaintenance != null) {
                            i = R.id.rv;
                            // rv and rvMore are both RecyclerViews. rv fills recyclerView and
                            // rvMore fills moreRecyclerView, matching the constructor parameters
                            // rv and rvMore.
                            RecyclerView recyclerView2 = (RecyclerView) rootView2.findViewById(R.id.rv);
                            if (recyclerView2 != null) {
                                i = R.id.rvMore;
                                RecyclerView rvMore = (RecyclerView) rootView2.findViewById(R.id.rvMore);
                                if (rvMore != null) {
                                    i = R.id.tabLayout;
                                    TabLayout tabLayout = (TabLayout) rootView2.findViewById(R.id.tabLayout);
                                    if (tabLayout != null) {
                                        i = R.id.tv_buyText;
                                        ADTextView tvBuyText = (ADTextView) rootView2.findViewById(R.id.tv_buyText);
                                        if (tvBuyText != null) {
                                            i = R.id.tvMaintenanceContent;
                                            TextView maintenanceContent = (TextView) rootView2.findViewById(R.id.tvMaintenanceContent);
                                            if (maintenanceContent != null) {
                                                i = R.id.tvRefreshData;
                                                TextView tvRefreshData = (TextView) rootView2.findViewById(R.id.tvRefreshData);
                                                if (tvRefreshData != null) {
                                                    // The root is cast to LinearLayout only here, after
                                                    // every lookup succeeds. So a missing child is
                                                    // reported before a wrong root type.
                                                    return new ItemHeadHomeBinding((LinearLayout) rootView2, bannerView, ivActivity, imageView1, ivMoreNews, llMaintenance, recyclerView2, rvMore, tabLayout, tvBuyText, maintenanceContent, tvRefreshData);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. getResourceName turns i into the full resource name
        // used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
