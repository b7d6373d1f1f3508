/*
 * Binds the layout_popup_time_more layout, a LinearLayout root with four TextViews. oneMinute
 * comes from tv_1, thirtyMinute from tv_30, fiveMinute from tv_5 and week from tv_week. The
 * inflate overloads build the tree and feed it to bind, which checks each id in turn and throws on
 * the first one not found.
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

public final class LayoutPopupTimeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oneMinute;

  @NonNull
  public final TextView thirtyMinute;

  @NonNull
  public final TextView fiveMinute;

  @NonNull
  public final TextView week;

  /**
   * Arguments arrive as tv_1, tv_30, tv_5, tv_week, which is not ascending order. A new view must
   * go at the matching position both here and in the constructor call in bind.
   */
  private LayoutPopupTimeMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv30, @NonNull TextView tv5, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.oneMinute = tv1;
    this.thirtyMinute = tv30;
    this.fiveMinute = tv5;
    this.week = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTimeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTimeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_time_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTimeMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if tv_1 and tv_week are both missing, the error names tv_1.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_30;
      TextView tv30 = rootView.findViewById(id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutPopupTimeMoreBinding((LinearLayout) rootView, tv1, tv30, tv5, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
