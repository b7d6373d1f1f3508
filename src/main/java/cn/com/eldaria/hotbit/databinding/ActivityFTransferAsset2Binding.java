/*
 * Holds typed references to the views of one inflated layout, so callers reach them without doing
 * their own lookups. Callers either use an inflate method, which inflates the layout and passes
 * its root to bind, or call bind directly on a view that already exists. bind looks up each
 * required child by id in a fixed order. It builds the instance through the private constructor
 * only when every lookup succeeds, and otherwise throws with the name of the first missing id. The
 * nested toolbar is exposed as its own binding object rather than as a bare view, and every field
 * is final once built.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityFTransferAsset2Binding implements ViewBinding {
  /**
   * The root view passed to bind, reachable only through getRoot. bind casts it to LinearLayout,
   * so a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectCoinContainer;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final FrameLayout flTransfer;

  /**
   * Unlike the other fields, this is a binding rather than a view. ToolbarCommon2Binding.bind
   * builds it from the view found under the include's id, and the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final ToolbarCommon2Binding inclToolbar;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivFromArrow;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final ImageView ivToArrow;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llNumContainer;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvFromAccountAvailable;

  @NonNull
  public final TextView tvGoFinancial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCoin;

  @NonNull
  public final TextView tvShowSymbol;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final TextView tvToAccountAvailable;

  @NonNull
  public final View viewFromBtn;

  @NonNull
  public final View viewToBtn;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after checking it is non-null. Many parameters share a type, so a swapped argument in bind
   * would still compile but wire the wrong view to a field.
   */
  private ActivityFTransferAsset2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectCoinContainer, @NonNull EditText etNumber,
      @NonNull FrameLayout flTransfer, @NonNull ToolbarCommon2Binding inclToolbar,
      @NonNull ImageView ivFrom, @NonNull ImageView ivFromArrow, @NonNull ImageView ivIconLogo,
      @NonNull ImageView ivTo, @NonNull ImageView ivToArrow, @NonNull View line1,
      @NonNull LinearLayout llNumContainer, @NonNull TextView tvAll, @NonNull TextView tvAvailable,
      @NonNull TextView tvConfirm, @NonNull TextView tvFrom, @NonNull TextView tvFromAccount,
      @NonNull TextView tvFromAccountAvailable, @NonNull TextView tvGoFinancial,
      @NonNull TextView tvName, @NonNull TextView tvSelectCoin, @NonNull TextView tvShowSymbol,
      @NonNull TextView tvSymbol, @NonNull TextView tvTo, @NonNull TextView tvToAccount,
      @NonNull TextView tvToAccountAvailable, @NonNull View viewFromBtn,
      @NonNull View viewToBtn) {
    this.rootView = rootView;
    this.clSelectCoinContainer = clSelectCoinContainer;
    this.etNumber = etNumber;
    this.flTransfer = flTransfer;
    this.inclToolbar = inclToolbar;
    this.ivFrom = ivFrom;
    this.ivFromArrow = ivFromArrow;
    this.ivIconLogo = ivIconLogo;
    this.ivTo = ivTo;
    this.ivToArrow = ivToArrow;
    this.line1 = line1;
    this.llNumContainer = llNumContainer;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvConfirm = tvConfirm;
    this.tvFrom = tvFrom;
    this.tvFromAccount = tvFromAccount;
    this.tvFromAccountAvailable = tvFromAccountAvailable;
    this.tvGoFinancial = tvGoFinancial;
    this.tvName = tvName;
    this.tvSelectCoin = tvSelectCoin;
    this.tvShowSymbol = tvShowSymbol;
    this.tvSymbol = tvSymbol;
    this.tvTo = tvTo;
    this.tvToAccount = tvToAccount;
    this.tvToAccountAvailable = tvToAccountAvailable;
    this.viewFromBtn = viewFromBtn;
    this.viewToBtn = viewToBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFTransferAsset2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from any
    // container and the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFTransferAsset2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below because LayoutInflater returns the parent instead of the inflated root
    // when it attaches itself, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_f_transfer_asset_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException,
      // so callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFTransferAsset2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById searches rootView and its descendants, and its result is cast to the declared
    // local type. A view with the right id but an incompatible class therefore throws
    // ClassCastException here instead of taking the missing-id path. When several views are
    // absent, only the first one checked is reported.
    missingId: {
      id = R.id.clSelectCoinContainer;
      ConstraintLayout clSelectCoinContainer = rootView.findViewById(id);
      if (clSelectCoinContainer == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.flTransfer;
      FrameLayout flTransfer = rootView.findViewById(id);
      if (flTransfer == null) {
        break missingId;
      }

      id = R.id.inclToolbar;
      View inclToolbar = rootView.findViewById(id);
      if (inclToolbar == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, so any failure inside
      // the toolbar surfaces ahead of a missing view further down this list.
      ToolbarCommon2Binding binding_inclToolbar = ToolbarCommon2Binding.bind(inclToolbar);

      id = R.id.iv_from;
      ImageView ivFrom = rootView.findViewById(id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.ivFromArrow;
      ImageView ivFromArrow = rootView.findViewById(id);
      if (ivFromArrow == null) {
        break missingId;
      }

      id = R.id.ivIconLogo;
      ImageView ivIconLogo = rootView.findViewById(id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = rootView.findViewById(id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.ivToArrow;
      ImageView ivToArrow = rootView.findViewById(id);
      if (ivToArrow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The id spelling differs from the field name. Renaming the id in the layout means changing
      // this reference, while the public field name stays the same.
      id = R.id.ll_num_Container;
      LinearLayout llNumContainer = rootView.findViewById(id);
      if (llNumContainer == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromAccount;
      TextView tvFromAccount = rootView.findViewById(id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tvFromAccountAvailable;
      TextView tvFromAccountAvailable = rootView.findViewById(id);
      if (tvFromAccountAvailable == null) {
        break missingId;
      }

      id = R.id.tvGoFinancial;
      TextView tvGoFinancial = rootView.findViewById(id);
      if (tvGoFinancial == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectCoin;
      TextView tvSelectCoin = rootView.findViewById(id);
      if (tvSelectCoin == null) {
        break missingId;
      }

      id = R.id.tvShowSymbol;
      TextView tvShowSymbol = rootView.findViewById(id);
      if (tvShowSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToAccount;
      TextView tvToAccount = rootView.findViewById(id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tvToAccountAvailable;
      TextView tvToAccountAvailable = rootView.findViewById(id);
      if (tvToAccountAvailable == null) {
        break missingId;
      }

      id = R.id.viewFromBtn;
      View viewFromBtn = rootView.findViewById(id);
      if (viewFromBtn == null) {
        break missingId;
      }

      id = R.id.viewToBtn;
      View viewToBtn = rootView.findViewById(id);
      if (viewToBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so all arguments are non-null. The cast
      // requires the layout's top element to be a LinearLayout.
      return new ActivityFTransferAsset2Binding((LinearLayout) rootView,
          clSelectCoinContainer, etNumber, flTransfer, binding_inclToolbar, ivFrom, ivFromArrow,
          ivIconLogo, ivTo, ivToArrow, line1, llNumContainer, tvAll, tvAvailable, tvConfirm, tvFrom,
          tvFromAccount, tvFromAccountAvailable, tvGoFinancial, tvName, tvSelectCoin, tvShowSymbol,
          tvSymbol, tvTo, tvToAccount, tvToAccountAvailable, viewFromBtn, viewToBtn);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form. For example, if etNumber is absent, the message ends in
    // id/etNumber, which names the view to add back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
