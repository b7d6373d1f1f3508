/*
 * Binds the views of the activity_search_contract layout, whose root is a LinearLayout, to typed,
 * final fields: two line views, a search container, a result list, a search box, a title text and
 * one more view. inflate creates the tree and passes its root to bind. bind requires all seven IDs
 * and throws a NullPointerException naming the first one it cannot find. getRoot hands back the
 * LinearLayout root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivitySearchContractBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. Unlike the child fields, it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText toolbarSearchBox;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewExtra;

  /**
   * Only bind constructs this, and it passes only views that were found, so no field is ever null.
   */
  private ActivitySearchContractBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull LinearLayout llSearchContainer,
      @NonNull RecyclerView recyclerView, @NonNull EditText toolbarSearchBox,
      @NonNull TextView tvTitle, @NonNull View viewExtra) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.llSearchContainer = llSearchContainer;
    this.recyclerView = recyclerView;
    this.toolbarSearchBox = toolbarSearchBox;
    this.tvTitle = tvTitle;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so parent only supplies layout
    // parameters here. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContractBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_SearchContainer;
      LinearLayout llSearchContainer = rootView.findViewById(id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_searchBox;
      EditText toolbarSearchBox = rootView.findViewById(id);
      if (toolbarSearchBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout ID is view but the field is viewExtra, so a search for the field name will not
      // find the ID.
      id = R.id.view;
      View viewExtra = rootView.findViewById(id);
      if (viewExtra == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs rootView to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivitySearchContractBinding((LinearLayout) rootView, line, line2,
          llSearchContainer, recyclerView, toolbarSearchBox, tvTitle, viewExtra);
    }
    // Example: if line and line_2 are found but ll_SearchContainer is not, the message ends with a
    // name of the form package:id/ll_SearchContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
