/*
 * Binds layout empty_tips to a holder exposing its LinearLayout root, an ImageView and a TextView
 * looked up by id. Callers either inflate the layout here or hand an existing view to bind, and
 * bind either returns a fully populated instance or throws.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

@SuppressWarnings("ALL")
public final class EmptyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTips;

  @NonNull
  public final TextView tvEmptyTips;

  private EmptyTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyTips,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.ivEmptyTips = ivEmptyTips;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTipsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the exception names the first id not found.
    missingId: {
      id = R.id.iv_emptyTips;
      ImageView ivEmptyTips = rootView.findViewById(id);
      if (ivEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_emptyTips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new EmptyTipsBinding((LinearLayout) rootView, ivEmptyTips, tvEmptyTips);
    }
    // getResourceName turns the numeric id into the package:id/entry form, e.g.
    // "cn.com.eldaria.hotbit:id/iv_emptyTips", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
