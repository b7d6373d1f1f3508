/*
 * Holds typed references to the views of the item_c_risk_flow layout, so callers can set text
 * without repeated lookups. Either inflate overload creates the layout and hands the root to bind.
 * bind finds five required TextViews and builds the instance, and it can also be called on a view
 * that was inflated elsewhere. The fields are final and set once in the private constructor, so a
 * binding stays tied to one view tree.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemCRiskFlowBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts it to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvSymbol;

  private ItemCRiskFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCRiskFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCRiskFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and the view
    // is added by hand only when asked. If attachToParent is true and parent is null, addView
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_c_risk_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCRiskFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemCRiskFlowBinding((ConstraintLayout) rootView, tv2, tv3, tvContent2,
          tvContent3, tvSymbol);
    }
    // At this point id holds the first child that was not found, and getResourceName turns it into
    // its readable name. For example, a missing tv_3 gives a message ending in id/tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
