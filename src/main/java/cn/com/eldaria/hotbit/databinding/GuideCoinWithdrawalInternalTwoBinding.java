/*
 * Binds the guide_coin_withdrawal_internal_two layout. It keeps only the root LinearLayout,
 * because no child view in it is looked up by id. Both inflate overloads delegate to bind after
 * inflating.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class GuideCoinWithdrawalInternalTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideCoinWithdrawalInternalTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCoinWithdrawalInternalTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCoinWithdrawalInternalTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding it to the parent is done separately
    // below.
    View root = inflater.inflate(R.layout.guide_coin_withdrawal_internal_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCoinWithdrawalInternalTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
    return new GuideCoinWithdrawalInternalTwoBinding((LinearLayout) rootView);
  }
}
