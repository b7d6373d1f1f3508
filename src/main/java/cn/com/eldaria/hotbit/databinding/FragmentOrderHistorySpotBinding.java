/*
 * Binds the fragment_order_history_spot layout to a TabLayout and a ViewPager under a LinearLayout
 * root. inflate builds the tree and calls bind, which finds tabLayout and then viewPager. bind
 * returns a binding holding both, or throws naming the first one that is missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderHistorySpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  /**
   * Private, so only bind creates instances, once both views are found.
   */
  private FragmentOrderHistorySpotBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistorySpotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistorySpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the LinearLayout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_order_history_spot, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistorySpotBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // tabLayout is checked before viewPager, so it is the one reported if both are absent.
      id = R.id.tabLayout;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOrderHistorySpotBinding((LinearLayout) rootView, tabs, pager);
    }
    // id holds whichever lookup failed, e.g. a message ending in id/viewPager when only the pager
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
