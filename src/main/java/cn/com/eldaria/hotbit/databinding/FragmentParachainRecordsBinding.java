/*
 * Binds the fragment_parachain_records layout: a LinearLayout root with a divider, a list, a
 * swipe-to-refresh container and a type label. Both inflate methods build the view tree first and
 * then delegate to bind. bind looks the four children up in a fixed order and throws on the first
 * one that is absent, so a binding never holds a null field. The list uses the same rv_store id as
 * the products screen; each search only covers the given root, so the two layouts do not clash.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentParachainRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView typeText;

  private FragmentParachainRecordsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParachainRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParachainRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_parachain_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParachainRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the order of steps
    // decides what is reported: if both line_2 and tvType are absent, only line_2 appears in the
    // message.
    missingId: {
      id = R.id.line_2;
      // The divider is taken as a plain View, so any widget type under line_2 is accepted with no
      // cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_store;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type fails with
      // ClassCastException instead of a missing-view error.
      return new FragmentParachainRecordsBinding((LinearLayout) rootView, divider, recyclerView,
          refreshLayout, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
