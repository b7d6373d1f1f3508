/*
 * Holds the list and the two text headers of the fragment_contract_info_one layout, whose root is
 * a LinearLayout. Callers inflate, which hands the root to bind. bind looks up recyclerView,
 * tvCoin and tvOrderType in that order and builds the binding only if all three are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class FragmentContractInfoOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Private, so only bind creates instances. Both TextView parameters have the same type, so a
   * swapped argument order would compile but would bind the wrong labels.
   */
  private FragmentContractInfoOneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCoin, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCoin = tvCoin;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractInfoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so the returned view is the layout's root, then attaches
   * with addView when asked. In that case parent must be non-null.
   */
  @NonNull
  public static FragmentContractInfoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_info_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractInfoOneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // When a view is missing, the jump leaves id on that view's id. For example, a layout without
    // tvOrderType yields a message naming R.id.tvOrderType.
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

      return new FragmentContractInfoOneBinding((LinearLayout) rootView, recyclerView, tvCoin,
          tvOrderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
