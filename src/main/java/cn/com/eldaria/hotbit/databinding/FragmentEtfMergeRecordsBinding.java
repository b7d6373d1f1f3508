/*
 * Binds the ETF merge records layout: a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, each found by id. bind checks both views in turn and throws with the name of
 * the first one it cannot find. inflate builds the layout, attaches it to a parent if asked, and
 * always finishes through bind, so both routes enforce the same checks.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentEtfMergeRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.rv_store. The field name drops the rv_ prefix.
   */
  @NonNull
  public final RecyclerView store;

  /**
   * Bound from R.id.srl_store.
   */
  @NonNull
  public final SwipeRefreshLayout storeRefresh;

  private FragmentEtfMergeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView store, @NonNull SwipeRefreshLayout storeRefresh) {
    this.rootView = rootView;
    this.store = store;
    this.storeRefresh = storeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtfMergeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEtfMergeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately so that root stays
    // the inflated LinearLayout.
    View root = inflater.inflate(R.layout.fragment_etf_merge_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtfMergeRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at the missing view's id and breaks out to the throw below. If
    // rv_store is found but srl_store is not, the error names srl_store.
    missingId: {
      id = R.id.rv_store;
      RecyclerView store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }

      id = R.id.srl_store;
      SwipeRefreshLayout storeRefresh = rootView.findViewById(id);
      if (storeRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEtfMergeRecordsBinding((LinearLayout) rootView, store, storeRefresh);
    }
    // getResourceName gives the full resource name for the id that failed, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
