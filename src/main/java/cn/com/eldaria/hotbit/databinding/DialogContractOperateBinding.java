/*
 * Binds the dialog_contract_operate layout: two EditTexts, etInputAmount and etInputPrice, and six
 * TextViews covering tips, cancel, confirm and two titles. inflate creates the view tree and
 * routes it through bind, which resolves the eight children by id in a fixed order. bind
 * constructs an instance only once all eight are found, so every public field is non-null. getRoot
 * returns the ConstraintLayout root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogContractOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final EditText etInputPrice;

  @NonNull
  public final TextView tvAmountTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The lower-case parameters tvtitle1 and tvtitle2 match the ids R.id.tvtitle1 and R.id.tvtitle2,
   * while the fields they fill are tvTitle1 and tvTitle2.
   */
  private DialogContractOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputAmount, @NonNull EditText etInputPrice,
      @NonNull TextView tvAmountTip, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTip, @NonNull TextView tvtitle1, @NonNull TextView tvtitle2) {
    this.root = rootView;
    this.etInputAmount = etInputAmount;
    this.etInputPrice = etInputPrice;
    this.tvAmountTip = tvAmountTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle1 = tvtitle1;
    this.tvTitle2 = tvtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContractOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; with attachToParent true the view is added to parent
    // explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_contract_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractOperateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is written before every lookup, so after a break it still holds the id that was not
      // found. For example, if the first five views exist and tv_tip does not, it holds
      // R.id.tv_tip.
      id = R.id.etInputAmount;
      EditText etInputAmount = rootView.findViewById(id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.etInputPrice;
      EditText etInputPrice = rootView.findViewById(id);
      if (etInputPrice == null) {
        break missingId;
      }

      id = R.id.tv_amount_tip;
      TextView tvAmountTip = rootView.findViewById(id);
      if (tvAmountTip == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvtitle1;
      TextView tvtitle1 = rootView.findViewById(id);
      if (tvtitle1 == null) {
        break missingId;
      }

      id = R.id.tvtitle2;
      TextView tvtitle2 = rootView.findViewById(id);
      if (tvtitle2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogContractOperateBinding((ConstraintLayout) rootView, etInputAmount,
          etInputPrice, tvAmountTip, tvCancel, tvConfirm, tvTip, tvtitle1, tvtitle2);
    }
    // The numeric id becomes its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
