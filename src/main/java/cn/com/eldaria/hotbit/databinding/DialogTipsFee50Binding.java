/*
 * Wraps the dialog_tips_fee50 view tree, exposing its LinearLayout root, one Switch and eight
 * TextViews as final fields. Either inflate method creates the tree and hands it to bind, which
 * resolves the nine children by id in declaration order. The binding is built only after every
 * lookup succeeds; the first absent id stops the sequence and is reported in the exception, so
 * callers never see a partly filled binding.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogTipsFee50Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * This must be an android.widget.Switch or subclass under switch_fee50; a different toggle class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final Switch feeSwitch;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView confirmTestText;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final TextView fee50;

  @NonNull
  public final TextView feeTip;

  @NonNull
  public final TextView htbTitle;

  /**
   * Bound to tv_transactionHTBBalance; the field name lowercases HTB, so match the layout by id
   * rather than by field name.
   */
  @NonNull
  public final TextView transactionHtbBalance;

  private DialogTipsFee50Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull Switch feeSwitch, @NonNull TextView btnText,
      @NonNull TextView confirmTestText, @NonNull TextView confirmTitle, @NonNull TextView fee50,
      @NonNull TextView feeTip, @NonNull TextView htbTitle,
      @NonNull TextView transactionHtbBalance) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.feeSwitch = feeSwitch;
    this.btnText = btnText;
    this.confirmTestText = confirmTestText;
    this.confirmTitle = confirmTitle;
    this.fee50 = fee50;
    this.feeTip = feeTip;
    this.htbTitle = htbTitle;
    this.transactionHtbBalance = transactionHtbBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsFee50Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated unattached, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsFee50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches below, so bind receives the layout root rather than
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_tips_fee50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsFee50Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The two button ids match those in other dialog bindings, but findViewById only searches
      // rootView and its descendants.
      id = R.id.btn_cancelDialog;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirmDialog;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.switch_fee50;
      Switch feeSwitch = rootView.findViewById(id);
      if (feeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTest;
      TextView confirmTestText = rootView.findViewById(id);
      if (confirmTestText == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTitle;
      TextView confirmTitle = rootView.findViewById(id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee50;
      TextView fee50 = rootView.findViewById(id);
      if (fee50 == null) {
        break missingId;
      }

      id = R.id.tvFeeTip;
      TextView feeTip = rootView.findViewById(id);
      if (feeTip == null) {
        break missingId;
      }

      id = R.id.tvHtbTitle;
      TextView htbTitle = rootView.findViewById(id);
      if (htbTitle == null) {
        break missingId;
      }

      id = R.id.tv_transactionHTBBalance;
      TextView transactionHtbBalance = rootView.findViewById(id);
      if (transactionHtbBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogTipsFee50Binding((LinearLayout) rootView, cancelButton, confirmButton,
          feeSwitch, btnText, confirmTestText, confirmTitle, fee50, feeTip, htbTitle,
          transactionHtbBalance);
    }
    // Example: with tv_fee50 and tvHtbTitle both missing, the six earlier lookups pass and the
    // message names tv_fee50, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
