/*
 * Wraps one inflated transfer-history row so callers reach its six text views through final fields
 * instead of repeated lookups. Both inflate overloads load the layout and pass the root to bind.
 * Bind finds each child by id, checks that it is present and builds the instance, and it can also
 * be called on a view inflated elsewhere.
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

public final class RecyclerviewTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView arriveTimeView;

  @NonNull
  public final TextView coinView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView orderTotalView;

  @NonNull
  public final TextView typeView;

  /**
   * Private, so the only instances are those built by bind, after it has checked every argument is
   * non-null.
   */
  private RecyclerviewTransferHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvArriveTime, @NonNull TextView tvCoin,
      @NonNull TextView tvCreateTime, @NonNull TextView tvOrderTotal, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.amountView = tvAmount;
    this.arriveTimeView = tvArriveTime;
    this.coinView = tvCoin;
    this.createTimeView = tvCreateTime;
    this.orderTotalView = tvOrderTotal;
    this.typeView = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it, and
    // attaching is left to the next step. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.recyclerview_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTransferHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // and skips later checks. For example, a row with tvAmount but no tvArriveTime reports
    // tvArriveTime even if tvCoin is also missing.
    missingId: {
      id = R.id.tvAmount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.tvArriveTime;
      TextView arriveTimeView = rootView.findViewById(id);
      if (arriveTimeView == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView coinView = rootView.findViewById(id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView createTimeView = rootView.findViewById(id);
      if (createTimeView == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal;
      TextView orderTotalView = rootView.findViewById(id);
      if (orderTotalView == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RecyclerviewTransferHistoryBinding((LinearLayout) rootView, amountView,
          arriveTimeView, coinView, createTimeView, orderTotalView, typeView);
    }
    // Reached only through a break. The resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
