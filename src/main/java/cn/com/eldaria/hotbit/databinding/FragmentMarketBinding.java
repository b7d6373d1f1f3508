/*
 * Binds the market fragment layout, rooted at a LinearLayout, to a sort container, a TabLayout,
 * several TextViews, an ImageView and a NoScrollViewPager. inflate inflates the layout and passes
 * the root to bind. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvETFType;

  /**
   * An ImageView found under R.id.tv_search; code that treats it as a TextView will not compile.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvSortCoin;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortRate;

  /**
   * bind fills this through the generic findViewById, so the view with R.id.vp must be a
   * NoScrollViewPager or a subclass, or the implicit cast on assignment throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vp;

  private FragmentMarketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSortContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvETFType, @NonNull ImageView tvSearch, @NonNull TextView tvSortCoin,
      @NonNull TextView tvSortPrice, @NonNull TextView tvSortRate, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.llSortContainer = llSortContainer;
    this.tabLayout = tabLayout;
    this.tvETFType = tvETFType;
    this.tvSearch = tvSearch;
    this.tvSortCoin = tvSortCoin;
    this.tvSortPrice = tvSortPrice;
    this.tvSortRate = tvSortRate;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; on a null result the break skips every later lookup and the
      // constructor.
      id = R.id.llSortContainer;
      LinearLayout llSortContainer = rootView.findViewById(id);
      if (llSortContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvETFType;
      TextView tvETFType = rootView.findViewById(id);
      if (tvETFType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort_coin;
      TextView tvSortCoin = rootView.findViewById(id);
      if (tvSortCoin == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = rootView.findViewById(id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_rate;
      TextView tvSortRate = rootView.findViewById(id);
      if (tvSortRate == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only if all eight children were found; casting the root throws ClassCastException
      // when the layout root is not a LinearLayout.
      return new FragmentMarketBinding((LinearLayout) rootView, llSortContainer, tabLayout,
          tvETFType, tvSearch, tvSortCoin, tvSortPrice, tvSortRate, vp);
    }
    // Example: if tv_sort_price is absent, tv_sort_coin and every lookup before it succeed, id
    // stays R.id.tv_sort_price, and getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
