/*
 * Binds the fragment_contract_record_history layout, a LinearLayout root holding a RecyclerView
 * and three TextViews. Callers use inflate to build the tree, optionally attach it to a parent,
 * and pass its root to bind. bind looks up recyclerView, tvCoin, tvOrderType and tvTransactionType
 * in that order and constructs the binding only when every lookup succeeds. On the first missing
 * view it throws a NullPointerException with that view's resource name. Each reference is final
 * and points into the single tree that was bound.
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

public final class FragmentContractRecordHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Private so that bind is the only caller, and every view it receives is already known to be
   * non-null. Three parameters are TextViews, so their order must match the call in bind, because
   * the compiler cannot catch a swap.
   */
  private FragmentContractRecordHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCoin, @NonNull TextView tvOrderType,
      @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCoin = tvCoin;
    this.tvOrderType = tvOrderType;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so that it returns the layout's root for bind. When
   * attachToParent is true, the view is added with addView, so parent must be non-null then.
   */
  @NonNull
  public static FragmentContractRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout to pass the final cast. The four ids may appear at any depth
   * below it.
   */
  @NonNull
  public static FragmentContractRecordHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out past the constructor with id set to the lookup that failed. If
    // tvTransactionType is the only missing view, the three earlier lookups succeed and the
    // message names R.id.tvTransactionType.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      return new FragmentContractRecordHistoryBinding((LinearLayout) rootView, recyclerView, tvCoin,
          tvOrderType, tvTransactionType);
    }
    // Converts the numeric id into its full resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
