/*
 * Binds the R.layout.view_financial_product layout, rooted at a FrameLayout, to fields for an
 * inner LinearLayout and three TextViews. The inflate overloads create the view tree and pass it
 * to bind. bind checks each child by ID and builds the instance only when all four are present;
 * otherwise it throws a NullPointerException naming the first ID not found.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ViewFinancialProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvDeadlineType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvYield;

  private ViewFinancialProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvDeadlineType, @NonNull TextView tvDetail,
      @NonNull TextView tvYield) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvDeadlineType = tvDeadlineType;
    this.tvDetail = tvDetail;
    this.tvYield = tvYield;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancialProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's FrameLayout root, which
    // bind and getRoot rely on; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_financial_product, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancialProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order with id set before each, so the error names the first missing
      // view. For example, if ll_layout and tvDeadlineType are found but tvDetail is not, the
      // message names tvDetail.
      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tvDeadlineType;
      TextView tvDeadlineType = rootView.findViewById(id);
      if (tvDeadlineType == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvYield;
      TextView tvYield = rootView.findViewById(id);
      if (tvYield == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ViewFinancialProductBinding((FrameLayout) rootView, llLayout, tvDeadlineType,
          tvDetail, tvYield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
