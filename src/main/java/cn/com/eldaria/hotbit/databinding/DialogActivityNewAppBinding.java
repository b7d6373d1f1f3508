/*
 * Binds a ConstraintLayout dialog from the dialog_activity_new_app layout to nine child views: a
 * button, four images, a message container and three text views. The inflate overloads create the
 * tree and hand its root to bind, which looks each child up by id in a fixed order and stops at
 * the first one that is missing. Only when all nine are found does it call the private
 * constructor, so every public field of a returned binding is non-null.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogActivityNewAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after each argument has been found and checked against null.
   */
  private DialogActivityNewAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShow,
      @NonNull ImageView ivBottom, @NonNull ImageView ivClose, @NonNull ImageView ivEmail,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llMessage, @NonNull TextView tvAsset,
      @NonNull TextView tvTip3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.ivEmail = ivEmail;
    this.ivLogo = ivLogo;
    this.llMessage = llMessage;
    this.tvAsset = tvAsset;
    this.tvTip3 = tvTip3;
    this.tvTitle = tvTitle;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull DialogActivityNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull DialogActivityNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this return the dialog root rather than parent,
    // which is the view bind needs; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.dialog_activity_new_app, parent, false);
    // Adding the view after inflation gives the same attached result; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DialogActivityNewAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the reported id: a layout missing both btn_show and tv_title
      // reports btn_show, because the first failed check leaves the block.
      id = R.id.btn_show;
      Button btnShow = rootView.findViewById(id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = rootView.findViewById(id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all nine children exist.
      return new DialogActivityNewAppBinding((ConstraintLayout) rootView, btnShow, ivBottom,
          ivClose, ivEmail, ivLogo, llMessage, tvAsset, tvTip3, tvTitle);
    }
    // Converts whichever id was set last before the break into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
