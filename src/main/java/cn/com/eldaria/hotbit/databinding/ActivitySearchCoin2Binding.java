/*
 * Binds the views of the activity_search_coin_2 layout to typed, final fields: a search box, a
 * history flexbox and a hot flexbox, a delete icon, a result list, four text views and two
 * dividers. inflate builds the tree from the layout and passes its root to bind. bind can also be
 * called directly on an existing tree. bind checks eleven IDs in a fixed order and builds the
 * holder only when every one resolves; otherwise it throws naming the first absent ID. getRoot
 * returns the ConstraintLayout that tops the tree.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivitySearchCoin2Binding implements ViewBinding {
  /**
   * The root is private and read only through getRoot. The child views are public final fields, so
   * callers use them directly but cannot replace them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flSearchHistory;

  @NonNull
  public final FlexboxLayout flSearchHot;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChainNameTitle;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchHot;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private ActivitySearchCoin2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FlexboxLayout flSearchHistory, @NonNull FlexboxLayout flSearchHot,
      @NonNull ImageView ivSearchDelete, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvChainNameTitle,
      @NonNull TextView tvSearchHistory, @NonNull TextView tvSearchHot, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchHistory = flSearchHistory;
    this.flSearchHot = flSearchHot;
    this.ivSearchDelete = ivSearchDelete;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvChainNameTitle = tvChainNameTitle;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHot = tvSearchHot;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCoin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With a non-null parent it still derives the root's
    // layout parameters from it, and addView below does the attaching. Passing true for
    // attachToParent requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_coin_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCoin2Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearchHistory;
      FlexboxLayout flSearchHistory = rootView.findViewById(id);
      if (flSearchHistory == null) {
        break missingId;
      }

      // flSearchHot and tvSearchHot are required here in addition to the views the chain-name
      // search binding checks, so this layout must define both IDs.
      id = R.id.flSearchHot;
      FlexboxLayout flSearchHot = rootView.findViewById(id);
      if (flSearchHot == null) {
        break missingId;
      }

      id = R.id.ivSearchDelete;
      ImageView ivSearchDelete = rootView.findViewById(id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChainNameTitle;
      TextView tvChainNameTitle = rootView.findViewById(id);
      if (tvChainNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchHot;
      TextView tvSearchHot = rootView.findViewById(id);
      if (tvSearchHot == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The field viewLine2 is bound from the layout ID view_line_2, and viewLine from view_line.
      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all eleven views resolve. rootView must itself be a ConstraintLayout,
      // or the cast throws a ClassCastException.
      return new ActivitySearchCoin2Binding((ConstraintLayout) rootView, etSearch, flSearchHistory,
          flSearchHot, ivSearchDelete, recyclerView, tvCancel, tvChainNameTitle, tvSearchHistory,
          tvSearchHot, viewLine, viewLine2);
    }
    // getResourceName turns the stored ID into a name of the form package:id/entry. For example, a
    // missing tvSearchHot gives a message ending in id/tvSearchHot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
