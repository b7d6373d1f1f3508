/*
 * Binds the views of the activity_search_markets_2 layout to typed, final fields: two line views,
 * a tab list, a search box, a title, two further views and a NoScrollViewPager. Callers use
 * inflate to create the tree, which then goes to bind, or call bind on a tree that already exists.
 * bind needs all eight IDs to resolve before it creates the holder; at the first missing one it
 * throws with that ID's resource name. getRoot returns the LinearLayout root.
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
import cn.com.eldaria.hotbit.android.ui.widget.NoScrollViewPager;

public final class ActivitySearchMarkets2Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is private, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final EditText toolbarSearchBox;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewExtra;

  @NonNull
  public final View viewLine;

  /**
   * Typed as NoScrollViewPager, so the viewPage ID must resolve to that class or a subclass, or
   * bind throws a ClassCastException at assignment.
   */
  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivitySearchMarkets2Binding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView tabRecycler, @NonNull EditText toolbarSearchBox,
      @NonNull TextView tvTitle, @NonNull View viewExtra, @NonNull View viewLine,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.tabRecycler = tabRecycler;
    this.toolbarSearchBox = toolbarSearchBox;
    this.tvTitle = tvTitle;
    this.viewExtra = viewExtra;
    this.viewLine = viewLine;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMarkets2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMarkets2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent, when given, supplies layout parameters, and
    // addView attaches only on request. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_markets_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMarkets2Binding bind(@NonNull View rootView) {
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

      id = R.id.tabRecycler;
      RecyclerView tabRecycler = rootView.findViewById(id);
      if (tabRecycler == null) {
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

      // This layout has separate view and viewLine IDs. The view ID fills the field viewExtra, and
      // viewLine fills the field of the same name.
      id = R.id.view;
      View viewExtra = rootView.findViewById(id);
      if (viewExtra == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPage;
      NoScrollViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView must be a LinearLayout, or the cast
      // throws.
      return new ActivitySearchMarkets2Binding((LinearLayout) rootView, line, line2, tabRecycler,
          toolbarSearchBox, tvTitle, viewExtra, viewLine, viewPage);
    }
    // Example: if every ID up to viewLine is found but viewPage is not, id holds R.id.viewPage,
    // and the message ends with a name of the form package:id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
