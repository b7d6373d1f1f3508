/*
 * Binds the fragment_order_delegation_history layout to three required TextViews under a
 * LinearLayout root. Either inflate builds the tree and delegates to bind, which resolves tvMore,
 * tvOrderType and tvPair in that order. bind returns a fully populated binding, or throws naming
 * the first ID it could not find.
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

public final class FragmentOrderDelegationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView pairText;

  /**
   * Private, so instances come only from bind, after its null checks succeed.
   */
  private FragmentOrderDelegationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreText, @NonNull TextView orderTypeText, @NonNull TextView pairText) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.orderTypeText = orderTypeText;
    this.pairText = pairText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDelegationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDelegationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root instead of the parent; bind
    // depends on that.
    View root = inflater.inflate(R.layout.fragment_order_delegation_history, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDelegationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvMore;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView orderTypeText = rootView.findViewById(id);
      if (orderTypeText == null) {
        break missingId;
      }

      id = R.id.tvPair;
      TextView pairText = rootView.findViewById(id);
      if (pairText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FragmentOrderDelegationHistoryBinding((LinearLayout) rootView, moreText,
          orderTypeText, pairText);
    }
    // Reached only by break. For instance, if tvPair alone is missing, the message ends in
    // id/tvPair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
