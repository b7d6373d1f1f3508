/*
 * Looks up seven views of a HomeFragment inside an inflated root view and stores them in the
 * fragment's fields, then sets those fields back to null on unbind. The constructor runs on the UI
 * thread once the layout exists; unbind undoes it and works only once per binding object.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private HomeFragment fragment;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.fragment = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.llNetworkContainer = Utils.findRequiredViewAsType(source, R.id.llNetworkContainer, "field 'llNetworkContainer'", LinearLayout.class);
    target.tvRefreshData = Utils.findRequiredViewAsType(source, R.id.tvRefreshData, "field 'tvRefreshData'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.homeTabLayout, "field 'homeTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment fragment = this.fragment;
    // A second unbind finds null here and throws rather than passing silently.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Dropping these references lets the old views be collected while the fragment itself lives
    // on.
    fragment.swipeRefreshLayout = null;
    fragment.recyclerView = null;
    fragment.tvAccount = null;
    fragment.llNetworkContainer = null;
    fragment.tvRefreshData = null;
    fragment.layoutLoading = null;
    fragment.homeTabLayout = null;
  }
}
