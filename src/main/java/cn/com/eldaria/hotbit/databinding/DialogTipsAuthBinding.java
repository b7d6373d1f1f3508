/*
 * Wraps the dialog_tips_auth view tree, exposing its LinearLayout root, two Buttons and one
 * TextView. After either inflate method builds the tree, bind resolves btn_tipsCancel,
 * btn_tipsSetting and tv_tipsBody in that order and returns a binding only when all three exist.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogTipsAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_tipsCancel must be a Button or a subclass, or bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final TextView body;

  private DialogTipsAuthBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button settingButton, @NonNull TextView body) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.settingButton = settingButton;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_tips_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_tipsCancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_tipsSetting;
      Button settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.tv_tipsBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      return new DialogTipsAuthBinding((LinearLayout) rootView, cancelButton, settingButton, body);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
