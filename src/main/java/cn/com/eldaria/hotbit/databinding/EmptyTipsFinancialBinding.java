/*
 * Ties layout empty_tips_financial to an object holding its LinearLayout root, one ImageView and
 * one TextView, all found by id. Inflation and binding run in one direction: inflate builds the
 * tree, then bind resolves every required view or throws NullPointerException naming the first id
 * it could not find.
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
public final class EmptyTipsFinancialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTips;

  @NonNull
  public final TextView tvEmptyTips;

  private EmptyTipsFinancialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyTips,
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
  public static EmptyTipsFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTipsFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so an attachToParent call with a null parent fails at addView
    // rather than inside the inflater.
    View root = inflater.inflate(R.layout.empty_tips_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTipsFinancialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path after the block always reports the view
      // that was not found.
      id = R.id.iv_emptyTips;
      ImageView ivEmptyTips = rootView.findViewById(id);
      if (ivEmptyTips == null) {
        break missingId;
      }

      // Reached only when the ImageView was found, so a layout lacking both views reports
      // iv_emptyTips.
      id = R.id.tv_emptyTips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Casting the passed view to LinearLayout requires the layout's top element to be one.
      return new EmptyTipsFinancialBinding((LinearLayout) rootView, ivEmptyTips, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
