/*
 * Wraps the biometricprompt_layout_fingerprint_dialog layout, keeping its RelativeLayout root and
 * three children: an AppCompatImageView and two TextViews. inflate creates the layout and passes
 * it to bind. bind looks up ivFingerprint, tvCancel and tvTip in that order and returns the filled
 * wrapper, or throws naming the first one missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class BiometricpromptLayoutFingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout's ivFingerprint element must inflate to that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  private BiometricpromptLayoutFingerprintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFingerprint, @NonNull TextView tvCancel,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivFingerprint = ivFingerprint;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricpromptLayoutFingerprintDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricpromptLayoutFingerprintDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The explicit addView below attaches the view, so
    // bind always receives the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.biometricprompt_layout_fingerprint_dialog, parent, 
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricpromptLayoutFingerprintDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // If tvCancel and tvTip are both missing, the message names tvCancel, since it is checked
    // first.
    missingId: {
      id = R.id.ivFingerprint;
      AppCompatImageView ivFingerprint = rootView.findViewById(id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new BiometricpromptLayoutFingerprintDialogBinding((RelativeLayout) rootView,
          ivFingerprint, tvCancel, tvTip);
    }
    // getResourceName gives the full resource name of the missing id for the message; an id these
    // resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
