/*
 * Binds the views of the activity_parachain_auction layout to typed fields: an image button, a tab
 * strip and pager, a run of text views and two plain views. Inflating through either overload ends
 * in bind, which first treats the root as the container and then resolves twelve child views in a
 * fixed order. It throws an exception naming the first view that is absent. Two fields use the
 * plain View type, so any widget with those IDs satisfies them.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityParachainAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFlowNote;

  @NonNull
  public final TextView tvInvolvementAmount;

  @NonNull
  public final TextView tvInvolvementAmountTitle;

  @NonNull
  public final TextView tvInvolvementAsset;

  @NonNull
  public final TextView tvInvolvementAssetTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this ID and never fails
   * on type.
   */
  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewHeadBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, and its only caller is bind, which passes the same root instance as the first two
   * arguments.
   */
  private ActivityParachainAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageButton ibLeft,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFlowNote,
      @NonNull TextView tvInvolvementAmount, @NonNull TextView tvInvolvementAmountTitle,
      @NonNull TextView tvInvolvementAsset, @NonNull TextView tvInvolvementAssetTitle,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle, @NonNull View viewContent,
      @NonNull View viewHeadBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ibLeft = ibLeft;
    this.tabLayout = tabLayout;
    this.tvFlowNote = tvFlowNote;
    this.tvInvolvementAmount = tvInvolvementAmount;
    this.tvInvolvementAmountTitle = tvInvolvementAmountTitle;
    this.tvInvolvementAsset = tvInvolvementAsset;
    this.tvInvolvementAssetTitle = tvInvolvementAssetTitle;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewHeadBg = viewHeadBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParachainAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParachainAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The root is added to it below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_parachain_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParachainAuctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unchecked cast of the root. A root of another class throws ClassCastException before any
      // child lookup, and no ID is checked for this field.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFlowNote;
      TextView tvFlowNote = rootView.findViewById(id);
      if (tvFlowNote == null) {
        break missingId;
      }

      id = R.id.tvInvolvementAmount;
      TextView tvInvolvementAmount = rootView.findViewById(id);
      if (tvInvolvementAmount == null) {
        break missingId;
      }

      // The ID constants mix snake_case and camelCase while all field names are camelCase, so
      // renaming an ID in the layout means changing the matching constant here.
      id = R.id.tv_involvement_amount_title;
      TextView tvInvolvementAmountTitle = rootView.findViewById(id);
      if (tvInvolvementAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvInvolvementAsset;
      TextView tvInvolvementAsset = rootView.findViewById(id);
      if (tvInvolvementAsset == null) {
        break missingId;
      }

      id = R.id.tv_involvement_asset_title;
      TextView tvInvolvementAssetTitle = rootView.findViewById(id);
      if (tvInvolvementAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The tvTitle field maps to R.id.tv_title here, whereas in ActivityMainBinding it maps to
      // R.id.tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_head_bg;
      View viewHeadBg = rootView.findViewById(id);
      if (viewHeadBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups return non-null.
      return new ActivityParachainAuctionBinding((ConstraintLayout) rootView, clContainer, ibLeft,
          tabLayout, tvFlowNote, tvInvolvementAmount, tvInvolvementAmountTitle, tvInvolvementAsset,
          tvInvolvementAssetTitle, tvQuestion, tvTitle, viewContent, viewHeadBg, viewPager);
    }
    // For example, if view_head_bg is absent the lookups stop there, viewPager is never searched,
    // and the exception names the view_head_bg resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
