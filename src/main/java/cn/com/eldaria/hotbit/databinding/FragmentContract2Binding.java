/*
 * Binds the views of the fragment_contract_2 layout, whose root is a FrameLayout, to typed final
 * fields. One of those fields holds a nested LayoutLoadingBinding for an included layout, not a
 * plain view. As in the other bindings, both inflate overloads end in bind. bind finds each id in
 * order, binds the include as it passes it, and either builds the binding or throws naming the
 * first id it could not find. Callers reach the included layout's own views only through
 * includeContainer.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentContract2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContractContainer;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Holds the binding of the included layout rather than its root view. Its views are reached as
   * includeContainer followed by a field of LayoutLoadingBinding, and its root through that
   * binding's own root.
   */
  @NonNull
  public final LayoutLoadingBinding includeContainer;

  @NonNull
  public final ImageView ivKline;

  @NonNull
  public final ImageView ivMoreSetting;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final ImageView symbolIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAllMaintenance;

  @NonNull
  public final TextView tvChange24Title;

  @NonNull
  public final TextView tvChangePrice24;

  @NonNull
  public final TextView tvFundingRate;

  @NonNull
  public final TextView tvFundingRateTitle;

  @NonNull
  public final TextView tvIndexPrice;

  @NonNull
  public final TextView tvLastPriceTitle;

  @NonNull
  public final TextView tvMarkPrice;

  @NonNull
  public final TextView tvMarkPriceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume24;

  @NonNull
  public final TextView tvVolume24Title;

  /**
   * Private, so only bind creates instances, after every lookup, including the include, has
   * returned a non-null view.
   */
  private FragmentContract2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flContractContainer, @NonNull ImageButton ibBack,
      @NonNull LayoutLoadingBinding includeContainer, @NonNull ImageView ivKline,
      @NonNull ImageView ivMoreSetting, @NonNull LinearLayout llMaintenance,
      @NonNull ImageView symbolIcon, @NonNull TabLayout tabLayout, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAllMaintenance,
      @NonNull TextView tvChange24Title, @NonNull TextView tvChangePrice24,
      @NonNull TextView tvFundingRate, @NonNull TextView tvFundingRateTitle,
      @NonNull TextView tvIndexPrice, @NonNull TextView tvLastPriceTitle,
      @NonNull TextView tvMarkPrice, @NonNull TextView tvMarkPriceTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVolume24, @NonNull TextView tvVolume24Title) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.flContainer = flContainer;
    this.flContractContainer = flContractContainer;
    this.ibBack = ibBack;
    this.includeContainer = includeContainer;
    this.ivKline = ivKline;
    this.ivMoreSetting = ivMoreSetting;
    this.llMaintenance = llMaintenance;
    this.symbolIcon = symbolIcon;
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAllMaintenance = tvAllMaintenance;
    this.tvChange24Title = tvChange24Title;
    this.tvChangePrice24 = tvChangePrice24;
    this.tvFundingRate = tvFundingRate;
    this.tvFundingRateTitle = tvFundingRateTitle;
    this.tvIndexPrice = tvIndexPrice;
    this.tvLastPriceTitle = tvLastPriceTitle;
    this.tvMarkPrice = tvMarkPrice;
    this.tvMarkPriceTitle = tvMarkPriceTitle;
    this.tvTitle = tvTitle;
    this.tvVolume24 = tvVolume24;
    this.tvVolume24Title = tvVolume24Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout; the included layout sits somewhere inside it and is not
    // returned here.
    return rootView;
  }

  @NonNull
  public static FragmentContract2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root itself; attaching, if asked
    // for, is done by addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_contract_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContract2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before every lookup, so when the block is left early it names the view
      // that was not found; views later in this order are never checked in that case.
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flContractContainer;
      FrameLayout flContractContainer = (FrameLayout) rootView.findViewById(id);
      if (flContractContainer == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.includeContainer;
      // Looked up as a plain View with no cast, because only its presence matters here;
      // LayoutLoadingBinding.bind then works on the subtree under this view.
      View includeContainer = rootView.findViewById(id);
      if (includeContainer == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so binding the include happens even if a later
      // view then turns out to be missing and bind throws.
      LayoutLoadingBinding binding_includeContainer = LayoutLoadingBinding.bind(includeContainer);

      id = R.id.ivKline;
      ImageView ivKline = (ImageView) rootView.findViewById(id);
      if (ivKline == null) {
        break missingId;
      }

      id = R.id.ivMoreSetting;
      ImageView ivMoreSetting = (ImageView) rootView.findViewById(id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.llMaintenance;
      LinearLayout llMaintenance = (LinearLayout) rootView.findViewById(id);
      if (llMaintenance == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = (ImageView) rootView.findViewById(id);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view under tabLayout that is not a TabLayout fails this cast with ClassCastException,
      // not with the missing-view message.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      // Two separate ImageButtons are required, this one and ibBack, so a layout with only one of
      // them fails the lookup of the other.
      ImageButton toolbarBack = (ImageButton) rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAllMaintenance;
      TextView tvAllMaintenance = (TextView) rootView.findViewById(id);
      if (tvAllMaintenance == null) {
        break missingId;
      }

      id = R.id.tvChange24Title;
      TextView tvChange24Title = (TextView) rootView.findViewById(id);
      if (tvChange24Title == null) {
        break missingId;
      }

      id = R.id.tvChangePrice24;
      TextView tvChangePrice24 = (TextView) rootView.findViewById(id);
      if (tvChangePrice24 == null) {
        break missingId;
      }

      id = R.id.tvFundingRate;
      TextView tvFundingRate = (TextView) rootView.findViewById(id);
      if (tvFundingRate == null) {
        break missingId;
      }

      id = R.id.tvFundingRateTitle;
      TextView tvFundingRateTitle = (TextView) rootView.findViewById(id);
      if (tvFundingRateTitle == null) {
        break missingId;
      }

      id = R.id.tvIndexPrice;
      TextView tvIndexPrice = (TextView) rootView.findViewById(id);
      if (tvIndexPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPriceTitle;
      TextView tvLastPriceTitle = (TextView) rootView.findViewById(id);
      if (tvLastPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvMarkPrice;
      TextView tvMarkPrice = (TextView) rootView.findViewById(id);
      if (tvMarkPrice == null) {
        break missingId;
      }

      id = R.id.tvMarkPriceTitle;
      TextView tvMarkPriceTitle = (TextView) rootView.findViewById(id);
      if (tvMarkPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume24;
      TextView tvVolume24 = (TextView) rootView.findViewById(id);
      if (tvVolume24 == null) {
        break missingId;
      }

      id = R.id.tvVolume24Title;
      TextView tvVolume24Title = (TextView) rootView.findViewById(id);
      if (tvVolume24Title == null) {
        break missingId;
      }

      // The outer root is cast to FrameLayout unchecked. The nested binding, not the raw include
      // view, is what goes into includeContainer.
      return new FragmentContract2Binding((FrameLayout) rootView, clToolbar, flContainer,
          flContractContainer, ibBack, binding_includeContainer, ivKline, ivMoreSetting,
          llMaintenance, symbolIcon, tabLayout, toolbarBack, toolbarTitle, tvAllMaintenance,
          tvChange24Title, tvChangePrice24, tvFundingRate, tvFundingRateTitle, tvIndexPrice,
          tvLastPriceTitle, tvMarkPrice, tvMarkPriceTitle, tvTitle, tvVolume24, tvVolume24Title);
    }
    // Resolves the id kept from the failed lookup into a readable resource name. For example, a
    // layout without tvVolume24Title yields a message ending in id/tvVolume24Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
