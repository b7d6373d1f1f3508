/*
 * Binds the views of the fragment_collect_market layout, whose root is a FrameLayout, to typed
 * final fields. These are an image and a container, both named for a logged-out state, a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which looks up each
 * id in order and either builds the binding or throws, naming the first id it could not find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentCollectMarketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUnLogin;

  @NonNull
  public final LinearLayout llUnloginContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind creates instances, and only after every view has passed its null check.
   */
  private FragmentCollectMarketBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUnLogin,
      @NonNull LinearLayout llUnloginContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivUnLogin = ivUnLogin;
    this.llUnloginContainer = llUnloginContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind; attaching happens
    // below, and a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_collect_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectMarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing ivUnLogin is reported even when the other
      // three views are also absent.
      id = R.id.ivUnLogin;
      ImageView ivUnLogin = (ImageView) rootView.findViewById(id);
      if (ivUnLogin == null) {
        break missingId;
      }

      id = R.id.llUnloginContainer;
      LinearLayout llUnloginContainer = (LinearLayout) rootView.findViewById(id);
      if (llUnloginContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a different root class throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentCollectMarketBinding((FrameLayout) rootView, ivUnLogin, llUnloginContainer,
          recyclerView, swipeRefreshLayout);
    }
    // The numeric id is resolved to its resource name so the exception message shows, for example,
    // id/recyclerView rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
