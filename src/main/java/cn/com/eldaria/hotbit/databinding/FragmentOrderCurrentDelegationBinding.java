/*
 * Binds the fragment_order_current_delegation layout to three required TextViews under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks up tvMore, tvOrderType
 * and tvPair in that order. bind returns a binding only if all three are present; otherwise it
 * throws naming the first missing ID.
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

public final class FragmentOrderCurrentDelegationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView pairText;

  /**
   * Private, so only bind can create an instance, and it does so after all three views are found.
   */
  private FragmentOrderCurrentDelegationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrderCurrentDelegationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCurrentDelegationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the LinearLayout root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_order_current_delegation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCurrentDelegationBinding bind(@NonNull View rootView) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentOrderCurrentDelegationBinding((LinearLayout) rootView, moreText,
          orderTypeText, pairText);
    }
    // id holds the failed lookup. For example, a missing tvOrderType after tvMore is found gives a
    // message ending in id/tvOrderType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
