/*
 * Binds the view_text_recharge_withdraw layout, a FrameLayout holding an image view and a text
 * view, to typed fields. Both inflate overloads create the view detached and hand it to bind,
 * which resolves the two children by ID and throws if either is missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ViewTextRechargeWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView forbid;

  @NonNull
  public final TextView text;

  private ViewTextRechargeWithdrawBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivForbid,
      @NonNull TextView textView) {
    this.root = rootView;
    this.forbid = ivForbid;
    this.text = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTextRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so bind always
    // receives the inflated root itself; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_text_recharge_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextRechargeWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // ivForbid is checked before textView, so when both are missing the exception reports
    // ivForbid.
    missingId: {
      id = R.id.ivForbid;
      ImageView ivForbid = (ImageView) rootView.findViewById(id);
      if (ivForbid == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Field names differ from the IDs: forbid is filled from ivForbid and text from textView.
      return new ViewTextRechargeWithdrawBinding((FrameLayout) rootView, ivForbid, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
