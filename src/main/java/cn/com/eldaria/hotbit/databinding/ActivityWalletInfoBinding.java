/*
 * Wraps the view tree inflated from activity_wallet_info in one object that holds the
 * ConstraintLayout root and seventeen public members: sixteen child views and one nested toolbar
 * binding. Callers either call inflate, which inflates the layout and hands the result to bind, or
 * call bind on a view they already have. bind resolves each id in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws, naming the first id that was absent.
 * All fields are final and set once, so a caller gets typed references without repeating lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityWalletInfoBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout LayoutWalletInfo;

  @NonNull
  public final ImageView ivAssetShow;

  /**
   * Holds the result of ToolbarCommon2Binding.bind applied to the view with id layoutToolbar, not
   * that view itself.
   */
  @NonNull
  public final ToolbarCommon2Binding layoutToolbar;

  @NonNull
  public final LinearLayout llBtnContain;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFreezeTitle;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvUsdt;

  @NonNull
  public final TextView tvWallet1;

  @NonNull
  public final TextView tvWallet2;

  @NonNull
  public final TextView tvWalletAssets;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets each field be non-null.
   */
  private ActivityWalletInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutWalletInfo, @NonNull ImageView ivAssetShow,
      @NonNull ToolbarCommon2Binding layoutToolbar, @NonNull LinearLayout llBtnContain,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvExchange,
      @NonNull TextView tvFreezeTitle, @NonNull TextView tvFrozen, @NonNull TextView tvOther,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvUsdt, @NonNull TextView tvWallet1,
      @NonNull TextView tvWallet2, @NonNull TextView tvWalletAssets, @NonNull View vLine) {
    this.rootView = rootView;
    this.LayoutWalletInfo = LayoutWalletInfo;
    this.ivAssetShow = ivAssetShow;
    this.layoutToolbar = layoutToolbar;
    this.llBtnContain = llBtnContain;
    this.llContainer = llContainer;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvExchange = tvExchange;
    this.tvFreezeTitle = tvFreezeTitle;
    this.tvFrozen = tvFrozen;
    this.tvOther = tvOther;
    this.tvOtherTitle = tvOtherTitle;
    this.tvUsdt = tvUsdt;
    this.tvWallet1 = tvWallet1;
    this.tvWallet2 = tvWallet2;
    this.tvWalletAssets = tvWalletAssets;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to build layout params
    // from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent serves only to build matching layout
    // params. Attaching is done by hand below so that bind always receives the inflated root, not
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_wallet_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in the order below, so when several views are missing only the first one checked
    // is reported. For example, if both tv_usdt and v_line are absent, the message names tv_usdt.
    missingId: {
      id = R.id.LayoutWalletInfo;
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // declared type. An id that belongs to a different widget class therefore throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout LayoutWalletInfo = rootView.findViewById(id);
      if (LayoutWalletInfo == null) {
        break missingId;
      }

      id = R.id.ivAssetShow;
      ImageView ivAssetShow = rootView.findViewById(id);
      if (ivAssetShow == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so any exception from
      // ToolbarCommon2Binding.bind propagates before the later ids are checked.
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      // Field names differ from resource ids in underscores and case: ll_btnContain is stored as
      // llBtnContain and tv_Available as tvAvailable.
      id = R.id.ll_btnContain;
      LinearLayout llBtnContain = rootView.findViewById(id);
      if (llBtnContain == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_Available;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = rootView.findViewById(id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_freeze_title;
      TextView tvFreezeTitle = rootView.findViewById(id);
      if (tvFreezeTitle == null) {
        break missingId;
      }

      id = R.id.tv_Frozen;
      TextView tvFrozen = rootView.findViewById(id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = rootView.findViewById(id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_usdt;
      TextView tvUsdt = rootView.findViewById(id);
      if (tvUsdt == null) {
        break missingId;
      }

      id = R.id.tv_wallet1;
      TextView tvWallet1 = rootView.findViewById(id);
      if (tvWallet1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet2;
      TextView tvWallet2 = rootView.findViewById(id);
      if (tvWallet2 == null) {
        break missingId;
      }

      id = R.id.tv_walletAssets;
      TextView tvWalletAssets = rootView.findViewById(id);
      if (tvWalletAssets == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class passes every check and then throws ClassCastException.
      return new ActivityWalletInfoBinding((ConstraintLayout) rootView, LayoutWalletInfo,
          ivAssetShow, binding_layoutToolbar, llBtnContain, llContainer, tvAvailable,
          tvAvailableTitle, tvExchange, tvFreezeTitle, tvFrozen, tvOther, tvOtherTitle, tvUsdt,
          tvWallet1, tvWallet2, tvWalletAssets, vLine);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message; an
    // id unknown to these resources makes it throw Resources.NotFoundException instead. The local
    // String may share its name with the block label because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
