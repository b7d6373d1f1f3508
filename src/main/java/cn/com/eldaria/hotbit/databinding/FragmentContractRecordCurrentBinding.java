/*
 * Gives typed access to the fragment_contract_record_current layout: a LinearLayout root with a
 * RecyclerView and two TextViews. inflate builds the tree, attaches it to a parent only when
 * requested, and then calls bind. bind resolves recyclerView, tvCoin and tvOrderType in turn and
 * creates the binding only once all three are found. A missing view ends binding with a
 * NullPointerException naming its id.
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

public final class FragmentContractRecordCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Reachable only from bind. Because tvCoin and tvOrderType share a type, swapping them here or
   * at the call would compile without any error.
   */
  private FragmentContractRecordCurrentBinding(@NonNull LinearLayout rootView,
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
  public static FragmentContractRecordCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so bind gets the layout's own root. addView then
   * attaches it only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentContractRecordCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_record_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractRecordCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks here and lands on the exception with id unchanged. For example,
    // with tvCoin missing, the message names R.id.tvCoin and tvOrderType is not searched.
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

      return new FragmentContractRecordCurrentBinding((LinearLayout) rootView, recyclerView, tvCoin,
          tvOrderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
