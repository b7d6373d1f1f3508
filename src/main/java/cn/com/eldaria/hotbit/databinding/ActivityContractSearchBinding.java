/*
 * Gives typed access to seven views of the activity_contract_search layout under a LinearLayout
 * root. inflate builds the layout and hands its root to bind, which finds each view by id in a
 * fixed order and passes them to the private constructor. The first id that finds nothing stops
 * the search with a NullPointerException giving that id's resource name.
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

public final class ActivityContractSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view whose id is line, not line_1, while line2 holds the view with id line_2.
   */
  @NonNull
  public final View line1;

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
  public final View view;

  /**
   * The parameter named line is the view found under R.id.line and is stored in line1.
   */
  private ActivityContractSearchBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull LinearLayout llSearchContainer,
      @NonNull RecyclerView recyclerView, @NonNull EditText toolbarSearchBox,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.line1 = line;
    this.line2 = line2;
    this.llSearchContainer = llSearchContainer;
    this.recyclerView = recyclerView;
    this.toolbarSearchBox = toolbarSearchBox;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_contract_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractSearchBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it naming the missing view; for
      // example, if line exists but line_2 does not, id holds R.id.line_2 and the later lookups
      // are skipped.
      id = R.id.line;
      View line1 = rootView.findViewById(R.id.line);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(R.id.line_2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_SearchContainer;
      LinearLayout llSearchContainer = rootView.findViewById(R.id.ll_SearchContainer);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_searchBox;
      EditText toolbarSearchBox = rootView.findViewById(R.id.toolbar_searchBox);
      if (toolbarSearchBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, once all seven lookups have succeeded, so a missing view is
      // reported before a root of the wrong type.
      return new ActivityContractSearchBinding((LinearLayout) rootView, line1, line2,
          llSearchContainer, recyclerView, toolbarSearchBox, tvTitle, view);
    }
    // Only reached through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
