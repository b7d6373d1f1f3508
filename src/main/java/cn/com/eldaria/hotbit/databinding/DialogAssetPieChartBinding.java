/*
 * Binds the LinearLayout of the dialog_asset_pie_chart layout to a close image, a PieChart_View
 * and a RecyclerView. inflate builds the tree unattached, adds it to a parent on request and hands
 * it to bind, which looks up ivClose, pie_view and recyclerView in that order. A missing child
 * ends in a NullPointerException naming its id; otherwise every field of the returned binding is
 * non-null.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.piechart.PieChart_View;

public final class DialogAssetPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PieChart_View pieView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogAssetPieChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull PieChart_View pieView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pieView = pieView;
    this.recyclerView = recyclerView;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull DialogAssetPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull DialogAssetPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_asset_pie_chart, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DialogAssetPieChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pie_view;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a PieChart_View throws ClassCastException here instead of breaking out.
      PieChart_View pieView = rootView.findViewById(id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogAssetPieChartBinding((LinearLayout) rootView, ivClose, pieView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
