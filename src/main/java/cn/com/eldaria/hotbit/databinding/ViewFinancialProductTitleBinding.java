/*
 * Binds the R.layout.view_financial_product_title layout, rooted at a LinearLayout, to three
 * TextViews. They use the same IDs, tvDeadlineType, tvDetail and tvYield, as
 * ViewFinancialProductBinding. bind looks them up in that order and builds the binding only when
 * all three are found; otherwise it throws a NullPointerException naming the missing ID. Because
 * each lookup searches only the given root's tree, the shared IDs never mix views from the two
 * layouts.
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

public final class ViewFinancialProductTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeadlineType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvYield;

  private ViewFinancialProductTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeadlineType, @NonNull TextView tvDetail, @NonNull TextView tvYield) {
    this.rootView = rootView;
    this.tvDeadlineType = tvDeadlineType;
    this.tvDetail = tvDetail;
    this.tvYield = tvYield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancialProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancialProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's LinearLayout root, which
    // bind casts; attaching, if asked for, is done below.
    View root = inflater.inflate(R.layout.view_financial_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancialProductTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if tvDeadlineType is found and tvDetail is not, the break
      // leaves id at tvDetail for the message.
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

      // Reached only when all three views exist; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ViewFinancialProductTitleBinding((LinearLayout) rootView, tvDeadlineType,
          tvDetail, tvYield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
