/*
 * Gives typed access to the views of the dialog_contract_confirm layout: one FrameLayout, five
 * plain View fields named line1 to line5, and nine TextViews, among them tvCancel and tvConfirm.
 * The inflate overloads create the layout and defer to bind. bind resolves all fifteen children by
 * id in a fixed order and builds the instance only when every one is found, so each public field
 * is non-null. getRoot exposes the ConstraintLayout root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogContractConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * View so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flSituation;

  /**
   * Typed only as View because bind checks that the id exists and nothing more; line2 to line5
   * follow the same rule.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSituation;

  @NonNull
  public final TextView tvSymbolAmount;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvZhangAmount;

  private DialogContractConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSituation, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrice, @NonNull TextView tvSituation,
      @NonNull TextView tvSymbolAmount, @NonNull TextView tvSymbolName, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionType, @NonNull TextView tvZhangAmount) {
    this.root = rootView;
    this.flSituation = flSituation;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvSituation = tvSituation;
    this.tvSymbolAmount = tvSymbolAmount;
    this.tvSymbolName = tvSymbolName;
    this.tvTitle = tvTitle;
    this.tvTransactionType = tvTransactionType;
    this.tvZhangAmount = tvZhangAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContractConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root has no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. A non-null parent is used only to build layout
    // params, and the addView below attaches, which fails with NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_contract_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not the parent, so its lookups search only this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static DialogContractConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up so the throw below can name the view that was
      // missing. The fifteen steps run in this order, so a layout missing both line_3 and tvTitle
      // reports line_3.
      id = R.id.flSituation;
      FrameLayout flSituation = rootView.findViewById(id);
      if (flSituation == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSituation;
      TextView tvSituation = rootView.findViewById(id);
      if (tvSituation == null) {
        break missingId;
      }

      id = R.id.tvSymbolAmount;
      TextView tvSymbolAmount = rootView.findViewById(id);
      if (tvSymbolAmount == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = rootView.findViewById(id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tvZhangAmount;
      TextView tvZhangAmount = rootView.findViewById(id);
      if (tvZhangAmount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogContractConfirmBinding((ConstraintLayout) rootView, flSituation, line1, line2,
          line3, line4, line5, tvCancel, tvConfirm, tvPrice, tvSituation, tvSymbolAmount,
          tvSymbolName, tvTitle, tvTransactionType, tvZhangAmount);
    }
    // getResourceName turns the stored numeric id into its full resource name so the exception
    // message is readable; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
