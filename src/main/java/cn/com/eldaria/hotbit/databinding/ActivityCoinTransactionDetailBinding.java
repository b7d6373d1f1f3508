/*
 * Holds typed references to every view of R.layout.activity_coin_transaction_detail, whose root is
 * a ConstraintLayout, so callers can reach the views without repeated lookups. Instances come only
 * from the static factories. inflate builds the layout and passes its root to bind, and bind also
 * accepts a root that is already inflated. bind looks up each child by id in a fixed order and
 * either returns an instance with every field set or throws on the first view it cannot find, so
 * no field is ever null.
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

public final class ActivityCoinTransactionDetailBinding implements ViewBinding {
  /**
   * bind casts the outermost view to ConstraintLayout before storing it here, so a layout with any
   * other root type fails with a ClassCastException during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMethod;

  @NonNull
  public final FrameLayout flNetworkConfirm;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivAddressCopy;

  @NonNull
  public final ImageView ivIDCopy;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Unlike the other fields this holds a nested binding rather than a View; it wraps the view
   * found under R.id.toolbarCommon, and the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbarCommon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountSymbol;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvNetworkConfirm;

  @NonNull
  public final TextView tvNetworkConfirmTitle;

  @NonNull
  public final TextView tvNetworkTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as a plain View, so bind only checks that R.id.viewTop exists; a widget of any class
   * with that id is accepted.
   */
  @NonNull
  public final View viewTop;

  private ActivityCoinTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMethod, @NonNull FrameLayout flNetworkConfirm,
      @NonNull FrameLayout flStatus, @NonNull ImageView ivAddressCopy, @NonNull ImageView ivIDCopy,
      @NonNull LinearLayout llContainer, @NonNull ToolbarCommon2Binding toolbarCommon,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountSymbol, @NonNull TextView tvAmountTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvFee, @NonNull TextView tvFeeTitle,
      @NonNull TextView tvID, @NonNull TextView tvIdTitle, @NonNull TextView tvMethod,
      @NonNull TextView tvMethodTitle, @NonNull TextView tvNetwork, @NonNull TextView tvNetworkConfirm,
      @NonNull TextView tvNetworkConfirmTitle, @NonNull TextView tvNetworkTitle,
      @NonNull TextView tvStatus, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flMethod = flMethod;
    this.flNetworkConfirm = flNetworkConfirm;
    this.flStatus = flStatus;
    this.ivAddressCopy = ivAddressCopy;
    this.ivIDCopy = ivIDCopy;
    this.llContainer = llContainer;
    this.toolbarCommon = toolbarCommon;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAmount = tvAmount;
    this.tvAmountSymbol = tvAmountSymbol;
    this.tvAmountTitle = tvAmountTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvFee = tvFee;
    this.tvFeeTitle = tvFeeTitle;
    this.tvID = tvID;
    this.tvIdTitle = tvIdTitle;
    this.tvMethod = tvMethod;
    this.tvMethodTitle = tvMethodTitle;
    this.tvNetwork = tvNetwork;
    this.tvNetworkConfirm = tvNetworkConfirm;
    this.tvNetworkConfirmTitle = tvNetworkConfirmTitle;
    this.tvNetworkTitle = tvNetworkTitle;
    this.tvStatus = tvStatus;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same view that bind received, already typed as ConstraintLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and the inflater turns none of the
   * root's own layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivityCoinTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attach flag is always false, so the parent only supplies LayoutParams. The root
   * is then added by hand when attachToParent is true, which needs a non-null parent. bind runs
   * after that add, so a missing child throws when the root is already in the parent.
   */
  @NonNull
  public static ActivityCoinTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null lookup breaks out of the labeled block with id still holding that lookup's id. For
   * example, if tvFee is absent, id equals R.id.tvFee at the break and the message names that id.
   * When several views are missing, only the first in this order is reported.
   */
  @NonNull
  public static ActivityCoinTransactionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.flMethod;
      // findViewById searches rootView and its descendants. Assigning the result to a FrameLayout
      // means a view with this id but an unrelated class throws ClassCastException here instead of
      // being reported as missing.
      FrameLayout flMethod = rootView.findViewById(id);
      if (flMethod == null) {
        break missingId;
      }

      id = R.id.flNetworkConfirm;
      FrameLayout flNetworkConfirm = rootView.findViewById(id);
      if (flNetworkConfirm == null) {
        break missingId;
      }

      id = R.id.flStatus;
      FrameLayout flStatus = rootView.findViewById(id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.ivAddressCopy;
      ImageView ivAddressCopy = rootView.findViewById(id);
      if (ivAddressCopy == null) {
        break missingId;
      }

      id = R.id.ivIDCopy;
      ImageView ivIDCopy = rootView.findViewById(id);
      if (ivIDCopy == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbarCommon;
      // Only the view's presence is checked here. It is then handed to ToolbarCommon2Binding.bind
      // before any of the remaining text views are looked up.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommon2Binding binding_toolbarCommon = ToolbarCommon2Binding.bind(toolbarCommon);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountSymbol;
      TextView tvAmountSymbol = rootView.findViewById(id);
      if (tvAmountSymbol == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = rootView.findViewById(id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvIdTitle;
      TextView tvIdTitle = rootView.findViewById(id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvMethodTitle;
      TextView tvMethodTitle = rootView.findViewById(id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      TextView tvNetwork = rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tvNetworkConfirm;
      TextView tvNetworkConfirm = rootView.findViewById(id);
      if (tvNetworkConfirm == null) {
        break missingId;
      }

      id = R.id.tvNetworkConfirmTitle;
      TextView tvNetworkConfirmTitle = rootView.findViewById(id);
      if (tvNetworkConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkTitle;
      TextView tvNetworkTitle = rootView.findViewById(id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's outermost view to
      // be a ConstraintLayout.
      return new ActivityCoinTransactionDetailBinding((ConstraintLayout) rootView, flMethod,
          flNetworkConfirm, flStatus, ivAddressCopy, ivIDCopy, llContainer, binding_toolbarCommon,
          tvAddress, tvAddressTitle, tvAmount, tvAmountSymbol, tvAmountTitle, tvDate, tvDateTitle,
          tvFee, tvFeeTitle, tvID, tvIdTitle, tvMethod, tvMethodTitle, tvNetwork, tvNetworkConfirm,
          tvNetworkConfirmTitle, tvNetworkTitle, tvStatus, viewTop);
    }
    // getResourceName turns the integer id into its package-qualified name of the form
    // package:type/entry, so the message names the layout item rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
