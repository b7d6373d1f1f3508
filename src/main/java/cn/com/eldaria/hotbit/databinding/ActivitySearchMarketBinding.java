/*
 * Binds the views of the activity_search_market layout to typed, final fields: a frame container,
 * two image views, a search header, two recycler lists, an appcompat Toolbar with its back button,
 * and a search box. inflate builds the tree from the layout and passes its root to bind, which
 * checks nine IDs in order. The holder is created only when all nine are present; otherwise bind
 * throws with the first missing ID's resource name. getRoot returns the LinearLayout at the top of
 * the tree.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivitySearchMarketBinding implements ViewBinding {
  /**
   * Top LinearLayout of the bound tree. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchHead;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final ImageButton toolbarSearchBack;

  @NonNull
  public final EditText toolbarSearchBox;

  /**
   * Reachable only through bind, which supplies views it has checked for null.
   */
  private ActivitySearchMarketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDeleteHistory,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearchHead,
      @NonNull RecyclerView rvCommon, @NonNull RecyclerView rvHot, @NonNull Toolbar toolbarSearch,
      @NonNull ImageButton toolbarSearchBack, @NonNull EditText toolbarSearchBox) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivSearch = ivSearch;
    this.llSearchHead = llSearchHead;
    this.rvCommon = rvCommon;
    this.rvHot = rvHot;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchBack = toolbarSearchBack;
    this.toolbarSearchBox = toolbarSearchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed to the inflater. A non-null
    // parent still shapes the root's layout parameters, and the root is attached only when asked.
    // A true flag with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMarketBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivDeleteHistory;
      ImageView ivDeleteHistory = rootView.findViewById(id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_searchHead;
      LinearLayout llSearchHead = rootView.findViewById(id);
      if (llSearchHead == null) {
        break missingId;
      }

      // rvCommon and rvHot are separate IDs, rv_common and rv_hot, and each must resolve to a
      // RecyclerView for the assignment to succeed.
      id = R.id.rv_common;
      RecyclerView rvCommon = rootView.findViewById(id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx appcompat one, so the layout must use that class or
      // a subclass for this ID.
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

      // Runs only once all nine views have been found. rootView must be a LinearLayout for the
      // cast to succeed.
      return new ActivitySearchMarketBinding((LinearLayout) rootView, flContainer, ivDeleteHistory,
          ivSearch, llSearchHead, rvCommon, rvHot, toolbarSearch, toolbarSearchBack,
          toolbarSearchBox);
    }
    // For example, a layout without iv_search stops the walk at that lookup, and the message ends
    // with a name of the form package:id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
