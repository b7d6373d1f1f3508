/*
 * Binds the fragment_market_theme_part layout to typed references for its twelve required child
 * views. These are a toolbar, back button, two LinearLayouts, a RecyclerView, six TextViews and
 * one plain View, all under a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind resolves each child by ID and either returns a binding with every field set or throws
 * naming the first missing ID. A binding therefore exists only when the layout holds all twelve
 * views, and its fields are fixed for its lifetime.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentMarketThemePartBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout, narrowing the type that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final LinearLayout themeContainer;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final TextView sortCoinText;

  @NonNull
  public final TextView sortPriceText;

  @NonNull
  public final TextView sortRateText;

  @NonNull
  public final TextView sortThemeRateText;

  @NonNull
  public final TextView themeRateText;

  @NonNull
  public final TextView themeTitleText;

  /**
   * Typed as plain View, so bind accepts any widget with the view_bottom ID here; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Private, so every instance passes through bind's null checks on all twelve views first.
   */
  private FragmentMarketThemePartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout toolbar, @NonNull ImageButton backButton,
      @NonNull LinearLayout sortContainer, @NonNull LinearLayout themeContainer,
      @NonNull RecyclerView themeList, @NonNull TextView sortCoinText,
      @NonNull TextView sortPriceText, @NonNull TextView sortRateText,
      @NonNull TextView sortThemeRateText, @NonNull TextView themeRateText,
      @NonNull TextView themeTitleText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.sortContainer = sortContainer;
    this.themeContainer = themeContainer;
    this.themeList = themeList;
    this.sortCoinText = sortCoinText;
    this.sortPriceText = sortPriceText;
    this.sortRateText = sortRateText;
    this.sortThemeRateText = sortThemeRateText;
    this.themeRateText = themeRateText;
    this.themeTitleText = themeTitleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketThemePartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketThemePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the LinearLayout root, not the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_market_theme_part, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketThemePartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Twelve lookups run in this order, from clToolbar to view_bottom. Only the first missing ID
      // in that order reaches the error message, so reordering them changes which ID is reported.
      id = R.id.clToolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llSortContainer;
      LinearLayout sortContainer = rootView.findViewById(id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.llThemeContainer;
      LinearLayout themeContainer = rootView.findViewById(id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView themeList = rootView.findViewById(id);
      if (themeList == null) {
        break missingId;
      }

      id = R.id.tv_sort_coin;
      TextView sortCoinText = rootView.findViewById(id);
      if (sortCoinText == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView sortPriceText = rootView.findViewById(id);
      if (sortPriceText == null) {
        break missingId;
      }

      id = R.id.tv_sort_rate;
      TextView sortRateText = rootView.findViewById(id);
      if (sortRateText == null) {
        break missingId;
      }

      id = R.id.tvSortThemeRate;
      TextView sortThemeRateText = rootView.findViewById(id);
      if (sortThemeRateText == null) {
        break missingId;
      }

      id = R.id.tvThemeRate;
      TextView themeRateText = rootView.findViewById(id);
      if (themeRateText == null) {
        break missingId;
      }

      id = R.id.tvThemeTitle;
      TextView themeTitleText = rootView.findViewById(id);
      if (themeTitleText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // findViewById is not narrowed to a subclass here, so any view type carrying this ID passes
      // the check.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException before any binding is built.
      return new FragmentMarketThemePartBinding((LinearLayout) rootView, toolbar, backButton,
          sortContainer, themeContainer, themeList, sortCoinText, sortPriceText, sortRateText,
          sortThemeRateText, themeRateText, themeTitleText, bottomDivider);
    }
    // Only a break reaches this point, so id names the failed lookup. For example, if the first
    // five views are found but tv_sort_coin is not, the message ends in id/tv_sort_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
