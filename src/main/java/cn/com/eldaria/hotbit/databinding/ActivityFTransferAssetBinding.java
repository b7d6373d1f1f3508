/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout. The
 * inflate methods inflate that layout and hand its root to bind, and bind can also be called on an
 * existing view. bind looks up twenty views in a fixed order, then either builds the instance
 * through the private constructor or throws with the first missing id. Once built, every field is
 * final and points at a view under the same root.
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
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityFTransferAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final FrameLayout flTransfer;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivFromArrow;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final ImageView ivToArrow;

  @NonNull
  public final View line1;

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
  public final TextView tvSelectCoin;

  @NonNull
  public final TextView tvShowSymbol;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToAccount;

  /**
   * Only bind calls this, after confirming every view exists. Several parameters share a type, so
   * the argument order in bind must match this list exactly or views land in the wrong fields.
   */
  private ActivityFTransferAssetBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull FrameLayout flTransfer, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView ivFrom, @NonNull ImageView ivFromArrow,
      @NonNull ImageView ivTo, @NonNull ImageView ivToArrow, @NonNull View line1,
      @NonNull TextView tvAll, @NonNull TextView tvAvailable, @NonNull TextView tvConfirm,
      @NonNull TextView tvFrom, @NonNull TextView tvFromAccount, @NonNull TextView tvSelectCoin,
      @NonNull TextView tvShowSymbol, @NonNull TextView tvTo, @NonNull TextView tvToAccount) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.flTransfer = flTransfer;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivFrom = ivFrom;
    this.ivFromArrow = ivFromArrow;
    this.ivTo = ivTo;
    this.ivToArrow = ivToArrow;
    this.line1 = line1;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvConfirm = tvConfirm;
    this.tvFrom = tvFrom;
    this.tvFromAccount = tvFromAccount;
    this.tvSelectCoin = tvSelectCoin;
    this.tvShowSymbol = tvShowSymbol;
    this.tvTo = tvTo;
    this.tvToAccount = tvToAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFTransferAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFTransferAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater create layout params for the root. Attaching
    // happens by hand below so that bind receives the inflated root rather than the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_f_transfer_asset, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so a parent
      // is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFTransferAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup searches rootView and its descendants and casts the result to the local's type.
    // An id that exists with an incompatible class throws ClassCastException rather than being
    // reported as missing. Only the first absent view in this order appears in the error.
    missingId: {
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

      // These ids use underscores while the fields drop them, so renaming an id in the layout
      // means editing the reference here, not the field name.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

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

      // Reached only when all twenty lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout, or it fails with ClassCastException.
      return new ActivityFTransferAssetBinding((LinearLayout) rootView, etNumber, flTransfer, iv1,
          iv2, iv3, ivFrom, ivFromArrow, ivTo, ivToArrow, line1, tvAll, tvAvailable, tvConfirm,
          tvFrom, tvFromAccount, tvSelectCoin, tvShowSymbol, tvTo, tvToAccount);
    }
    // Converts the id from the failed lookup into its resource name in package:type/entry form, so
    // the message names the absent view, for example ending in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
