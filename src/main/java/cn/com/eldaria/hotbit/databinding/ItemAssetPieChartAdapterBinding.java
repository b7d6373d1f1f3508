/*
 * Connects the item_asset_pie_chart_adapter layout to a CircleView and two TextViews, percent and
 * symbol, under a LinearLayout root. Both inflate overloads build the tree and hand it to bind.
 * Bind resolves circleView, tvPercent and tvSymbol in that order and stops at the first one
 * missing, reporting it in a NullPointerException. A successful result holds non-null references
 * to all three views plus the root.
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
import cn.com.eldaria.hotbit.custom.CircleView;

public final class ItemAssetPieChartAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView symbol;

  private ItemAssetPieChartAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleView, @NonNull TextView percent, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.percent = percent;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetPieChartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetPieChartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens only through addView when
    // requested. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_asset_pie_chart_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetPieChartAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleView;
      // The result is cast to the app's CircleView type. If this ID belongs to a view of another
      // class, the cast throws a ClassCastException instead of reaching the missing-view path.
      CircleView circleView = (CircleView) rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView percent = (TextView) rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView symbol = (TextView) rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      return new ItemAssetPieChartAdapterBinding((LinearLayout) rootView, circleView, percent,
          symbol);
    }
    // This is reached only through a break, and id then holds the one lookup that returned null.
    // getResourceName converts that ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
