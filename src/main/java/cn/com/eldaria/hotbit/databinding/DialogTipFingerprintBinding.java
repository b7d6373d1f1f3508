/*
 * Wraps the dialog_tip_fingerprint view tree, exposing its LinearLayout root and three TextViews.
 * The inflate methods create the tree and pass it to bind, which looks up the cancel button,
 * confirm button and content in that order and throws on the first one absent.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogTipFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to btn_cancelDialog, a TextView rather than a Button; the same id constant is used by
   * other layouts, but bind searches only under this root.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView content;

  private DialogTipFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView content) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually after inflating, so the returned tree always starts at the layout
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_tip_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipFingerprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.tvContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new DialogTipFingerprintBinding((LinearLayout) rootView, cancelButton, confirmButton,
          content);
    }
    // If only tvContent is missing, the two button lookups succeed first and the message names
    // tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
