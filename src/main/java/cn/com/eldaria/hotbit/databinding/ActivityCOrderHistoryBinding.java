/*
 * Binds activity_c_order_history, which holds two included layouts plus a TabLayout and a
 * ViewPager under a LinearLayout root. bind resolves each ID in turn. For each include, it finds
 * the included root view and passes it to that layout's own binding class, so includeLayout and
 * includeToolbar expose nested bindings rather than raw views. A missing ID stops the lookup, and
 * its name is reported in a NullPointerException.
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

public final class ActivityCOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the view found under R.id.includeLayout, not the view itself; the
   * included root is reached through the binding's getRoot.
   */
  @NonNull
  public final LayoutLoadingBinding includeLayout;

  @NonNull
  public final ToolbarCommon2Binding includeToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingBinding includeLayout, @NonNull ToolbarCommon2Binding includeToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.includeToolbar = includeToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because false is passed, so an attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_c_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.includeLayout;
      // Looked up as a plain View because an include tag's id is applied to the included layout's
      // root, whose class is set by the included file.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_includeLayout = LayoutLoadingBinding.bind(includeLayout);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built right after its view is found, so the toolbar's nested binding exists before
      // tabLayout and viewPager are checked.
      ToolbarCommon2Binding binding_includeToolbar = ToolbarCommon2Binding.bind(includeToolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is handed a root of another
      // type.
      return new ActivityCOrderHistoryBinding((LinearLayout) rootView, binding_includeLayout,
          binding_includeToolbar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
