/*
 * Binds the fragment_wallet_3 layout: a tab strip, a NoScrollViewPager and an included loading
 * section, with the included section wrapped in its own LayoutLoadingBinding rather than kept as a
 * bare view. The inflate methods end in bind, which checks the three IDs in order and throws
 * naming the first absent one.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentWallet3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object built by LayoutLoadingBinding.bind from the view with ID
   * includeLoading, not that view itself.
   */
  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentWallet3Binding(@NonNull FrameLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallet3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallet3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallet3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeLoading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      // The nested bind runs before tabLayout and viewPager are looked up, so any exception it
      // throws surfaces first and never reaches the missing-ID message here.
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast comes only after all three lookups succeed.
      return new FragmentWallet3Binding((FrameLayout) rootView, binding_includeLoading, tabLayout,
          viewPager);
    }
    // Example: with no viewPager in the tree, id equals R.id.viewPager at the break, so the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
