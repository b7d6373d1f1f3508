/*
 * Binds the dialog_revence_detail layout to typed fields: a LinearLayout root, a RecyclerView and
 * three text views. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each child by id, so a layout edit that drops or renames one of these ids surfaces as
 * an exception at bind time rather than as a null field. The class only holds references; it sets
 * no adapter or text itself.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogRevenceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView orderTotalText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind once all four children are found. The order of arguments matches the
   * order of lookups in bind, and tv_orderState and tv_orderTotal are stored as orderStateText and
   * orderTotalText.
   */
  private DialogRevenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.orderStateText = tvOrderState;
    this.orderTotalText = tvOrderTotal;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRevenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRevenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with false lets the inflater size the root for that
    // container without adding it. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_revence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRevenceDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all failures: each failed lookup breaks with id still
    // set to that view's id. For example, if tv_orderTotal is absent, the first two lookups
    // succeed and the error names tv_orderTotal.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_orderState;
      TextView tvOrderState = (TextView) rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal;
      TextView tvOrderTotal = (TextView) rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRevenceDetailBinding((LinearLayout) rootView, recyclerView, tvOrderState,
          tvOrderTotal, tvTitle);
    }
    // Reached only after a break; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
