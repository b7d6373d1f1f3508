/*
 * Binds the views of the activity_search_chain_name layout to typed, final fields, so callers
 * reach the search box, history flexbox, delete icon, result list, the text views and the two
 * divider views without doing their own lookups. Callers either inflate, which builds the view
 * tree and passes its root to bind, or call bind on a tree they already have. bind looks up each
 * required ID in turn and builds the holder only when all nine views are found; otherwise it
 * throws. getRoot returns the ConstraintLayout at the top of that tree.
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

public final class ActivitySearchChainNameBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and is reachable only through getRoot, which is how
   * the ViewBinding interface exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flSearchHistory;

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
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which passes in only views it has already found to
   * be non-null.
   */
  private ActivitySearchChainNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FlexboxLayout flSearchHistory,
      @NonNull ImageView ivSearchDelete, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvChainNameTitle,
      @NonNull TextView tvSearchHistory, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchHistory = flSearchHistory;
    this.ivSearchDelete = ivSearchDelete;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvChainNameTitle = tvChainNameTitle;
    this.tvSearchHistory = tvSearchHistory;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * is attached nowhere.
   */
  @NonNull
  public static ActivitySearchChainNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChainNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. A non-null
    // parent still lets the inflater build matching layout parameters, and the root is then added
    // by hand. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_chain_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the IDs up in a fixed order. Each ID is stored in id before its lookup, so on the first
   * null, id names exactly the missing view. findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static ActivitySearchChainNameBinding bind(@NonNull View rootView) {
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

      // Field names differ from the layout IDs here: viewLine comes from view_line and viewLine2
      // from view_line_2.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here.
      return new ActivitySearchChainNameBinding((ConstraintLayout) rootView, etSearch,
          flSearchHistory, ivSearchDelete, recyclerView, tvCancel, tvChainNameTitle,
          tvSearchHistory, viewLine, viewLine2);
    }
    // Example: if etSearch is found but flSearchHistory is not, id still holds
    // R.id.flSearchHistory. getResourceName then yields a name of the form
    // package:id/flSearchHistory, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
