/*
 * Wraps the dialog_security_tip view tree, exposing its FrameLayout root and four TextViews as
 * final fields. Both inflate methods build the tree and pass it to bind, which looks up each child
 * by id and constructs the binding only once all four are found, throwing otherwise.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogSecurityTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chinaTip;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dayTip;

  @NonNull
  public final TextView detailLink;

  private DialogSecurityTipBinding(@NonNull FrameLayout rootView, @NonNull TextView chinaTip,
      @NonNull TextView confirm, @NonNull TextView dayTip, @NonNull TextView detailLink) {
    this.rootView = rootView;
    this.chinaTip = chinaTip;
    this.confirm = confirm;
    this.dayTip = dayTip;
    this.detailLink = detailLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays unattached and gets no layout params from a container.
   */
  @NonNull
  public static DialogSecurityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches by hand below, so parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_security_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvChinaTip;
      TextView chinaTip = rootView.findViewById(id);
      if (chinaTip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tvDayTip;
      TextView dayTip = rootView.findViewById(id);
      if (dayTip == null) {
        break missingId;
      }

      id = R.id.tvDetailLink;
      TextView detailLink = rootView.findViewById(id);
      if (detailLink == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a FrameLayout, even when every id
      // resolves.
      return new DialogSecurityTipBinding((FrameLayout) rootView, chinaTip, confirm, dayTip,
          detailLink);
    }
    // id still holds the failed lookup; checks run in order, so if tvDayTip and tvDetailLink are
    // both absent the message names tvDayTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
