/*
 * Binds the item_recycler layout, whose root is a SwipeRefreshLayout holding a RecyclerView with
 * id rv_store. The root is exposed twice, as getRoot and as refreshLayout, and only the
 * RecyclerView needs a lookup. Both inflate overloads finish in bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView store;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ItemRecyclerBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvStore,
      @NonNull SwipeRefreshLayout srlStore) {
    this.root = rootView;
    this.store = rvStore;
    this.refreshLayout = srlStore;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; any attaching is done by the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the missing-id exception can only ever name rv_store.
      id = R.id.rv_store;
      RecyclerView store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }

      // The root itself is cast rather than found by id, so refreshLayout and getRoot refer to the
      // same view. A root of another type throws ClassCastException.
      SwipeRefreshLayout srlStore = (SwipeRefreshLayout) rootView;

      return new ItemRecyclerBinding((SwipeRefreshLayout) rootView, store, srlStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
