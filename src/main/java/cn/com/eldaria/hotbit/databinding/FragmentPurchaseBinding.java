/*
 * Binds fragment_purchase, a FrameLayout root holding a network container, a purchase list, a
 * swipe-to-refresh layout and a refresh-data label. Control runs from inflate into bind, or into
 * bind alone on an existing view. bind resolves the four ids in order and either returns a binding
 * with every field set or throws an exception naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final RecyclerView purchaseList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshText;

  private FragmentPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout networkContainer, @NonNull RecyclerView purchaseList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.networkContainer = networkContainer;
    this.purchaseList = purchaseList;
    this.refreshLayout = refreshLayout;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; with attachToParent true the view is added
    // by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llNetworkContainer, rv_purchase, srl_purchase, tvRefreshData; if rv_purchase and
    // tvRefreshData are both absent, the first break happens at rv_purchase and only that name
    // reaches the message.
    missingId: {
      id = R.id.llNetworkContainer;
      // A view with this id but of another type throws ClassCastException here, not the
      // missing-view error.
      LinearLayout networkContainer = (LinearLayout) rootView.findViewById(id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.rv_purchase;
      RecyclerView purchaseList = (RecyclerView) rootView.findViewById(id);
      if (purchaseList == null) {
        break missingId;
      }

      id = R.id.srl_purchase;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvRefreshData;
      TextView refreshText = (TextView) rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      // Also casts the root, so the layout's top element must be a FrameLayout.
      return new FragmentPurchaseBinding((FrameLayout) rootView, networkContainer, purchaseList,
          refreshLayout, refreshText);
    }
    // getResourceName renders the stored id as "<package>:id/<name>", which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
