/*
 * Holds typed references to the views of the activity_search_markets layout, so callers reach the
 * search box, sort labels, tab strip and pager without their own lookups. Both inflate overloads
 * end in bind, which is also the entry point for a view that was inflated elsewhere. bind resolves
 * all ten child ids under the given root and calls the private constructor only when every one is
 * found. Each public field is therefore set once and is non-null afterwards. An id that is not
 * found ends in a NullPointerException that names it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private and every field is final.
 */
public final class ActivitySearchMarketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final ImageButton toolbarSearchBack;

  @NonNull
  public final EditText toolbarSearchBox;

  @NonNull
  public final TextView tvSortCoin;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortRate;

  @NonNull
  public final ViewPager viewPage;

  private ActivitySearchMarketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSort, @NonNull TabLayout tab,
      @NonNull Toolbar toolbarSearch, @NonNull ImageButton toolbarSearchBack,
      @NonNull EditText toolbarSearchBox, @NonNull TextView tvSortCoin,
      @NonNull TextView tvSortPrice, @NonNull TextView tvSortRate, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llSort = llSort;
    this.tab = tab;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchBack = toolbarSearchBack;
    this.toolbarSearchBox = toolbarSearchBox;
    this.tvSortCoin = tvSortCoin;
    this.tvSortPrice = tvSortPrice;
    this.tvSortRate = tvSortRate;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // detached, so placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent shape the root's
    // layout params. inflate then still returns the layout root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_markets, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMarketsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_searchBack;
      ImageButton toolbarSearchBack = rootView.findViewById(id);
      if (toolbarSearchBack == null) {
        break missingId;
      }

      id = R.id.toolbar_searchBox;
      EditText toolbarSearchBox = rootView.findViewById(id);
      if (toolbarSearchBox == null) {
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

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passed to
      // bind fails here with ClassCastException.
      return new ActivitySearchMarketsBinding((ConstraintLayout) rootView, ivSearch, llSort, tab,
          toolbarSearch, toolbarSearchBack, toolbarSearchBox, tvSortCoin, tvSortPrice, tvSortRate,
          viewPage);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // package:type/entry form, so a missing tab is reported as cn.com.eldaria.hotbit:id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
