/*
 * Wraps the item_recycler_2 layout, whose root view is itself the RecyclerView exposed as store.
 * No child lookup happens, so getRoot and store return the same object.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemRecycler2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView store;

  private ItemRecycler2Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvStore) {
    this.root = rootView;
    this.store = rvStore;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycler2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycler2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView then adds the view only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycler2Binding bind(@NonNull View rootView) {
    // With no ids to look up there is no missing-id path, so a null root gets this explicit check
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvStore = (RecyclerView) rootView;

    return new ItemRecycler2Binding((RecyclerView) rootView, rvStore);
  }
}
