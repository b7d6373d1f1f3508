/*
 * Holds the three text views of the view_trade_pair_title layout, whose root is a LinearLayout.
 * Inflation goes through one of two inflate overloads that end in bind; bind looks up
 * tvDeadlineType, tvDetail and tvYield in that order and either returns a binding with all three
 * or throws a NullPointerException naming the first missing ID.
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

public final class ViewTradePairTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView deadlineType;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView yield;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewTradePairTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeadlineType, @NonNull TextView tvDetail, @NonNull TextView tvYield) {
    this.root = rootView;
    this.deadlineType = tvDeadlineType;
    this.detail = tvDetail;
    this.yield = tvYield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTradePairTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradePairTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment is done by addView so that bind
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_trade_pair_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradePairTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDeadlineType;
      TextView tvDeadlineType = (TextView) rootView.findViewById(id);
      if (tvDeadlineType == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvYield;
      TextView tvYield = (TextView) rootView.findViewById(id);
      if (tvYield == null) {
        break missingId;
      }

      // The root is cast without any lookup, so the layout's top element must be a LinearLayout or
      // this throws ClassCastException.
      return new ViewTradePairTitleBinding((LinearLayout) rootView, tvDeadlineType, tvDetail,
          tvYield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
