/*
 * Binds fragment_transfer_financial_history, a LinearLayout root with a divider, a list and a type
 * label. bind looks up three children in order and takes listContainer from the root itself, so
 * listContainer and getRoot return the same object. Both inflate methods build the tree and then
 * delegate to bind. The list shares the rv_store id with other screens, and each search is limited
 * to this root.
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

public final class FragmentTransferFinancialHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id line and kept as a plain View, so no cast can fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; changing one changes the other.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView typeText;

  private FragmentTransferFinancialHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout listContainer, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.listContainer = listContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferFinancialHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferFinancialHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_financial_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferFinancialHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Only line, rv_store and tvType can appear in the error, because the listContainer step
    // between them performs no lookup and cannot break.
    missingId: {
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root layout itself doubles as the list container.
      LinearLayout listContainer = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout just above, so a root of another type
      // throws ClassCastException before tvType is even checked.
      id = R.id.tvType;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as listContainer, so both fields end
      // up holding the same object.
      return new FragmentTransferFinancialHistoryBinding((LinearLayout) rootView, divider,
          recyclerView, listContainer, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
