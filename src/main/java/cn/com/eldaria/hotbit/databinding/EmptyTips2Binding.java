/*
 * Wraps the view tree of layout empty_tips_2 in an object holding its LinearLayout root plus one
 * ImageView and one TextView found by id. Both inflate overloads funnel into bind, which performs
 * each lookup once and either returns a fully populated instance or throws, so the public view
 * fields are never null once an instance exists.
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
public final class EmptyTips2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTips;

  @NonNull
  public final TextView tvEmptyTips;

  private EmptyTips2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyTips,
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
  public static EmptyTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only the layout params, and attaching
    // is done separately below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_tips_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTips2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // id that failed.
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

      // This cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new EmptyTips2Binding((LinearLayout) rootView, ivEmptyTips, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
