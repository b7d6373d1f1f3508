/*
 * Binds the activity_hotdrop layout. Its CoordinatorLayout root holds an AppBarLayout with a
 * CollapsingToolbarLayout, a tab strip, a ViewPager, two title text views, an ImageButton, a
 * FrameLayout toolbar and an included loading layout. Instances come from inflate, which inflates
 * the layout and calls bind, or from bind on an existing root. bind checks every id in a fixed
 * order and wraps the LoadingP include in a LayoutLoadingBinding. It builds the object only when
 * every view is present.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHotdropBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, and getRoot returns it directly without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included loading layout, not a view. Its name matches the id looked up in bind.
   */
  @NonNull
  public final LayoutLoadingBinding LoadingP;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSmall;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHotdropBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutLoadingBinding LoadingP, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton ibLeft,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSmall, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.LoadingP = LoadingP;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ibLeft = ibLeft;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitleSmall = tvTitleSmall;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added to parent only when attachToParent is
   * true. A null parent in that case throws at addView.
   */
  @NonNull
  public static ActivityHotdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotdropBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id set to that view's id, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.LoadingP;
      View LoadingP = rootView.findViewById(id);
      if (LoadingP == null) {
        break missingId;
      }
      // LoadingP is bound before the app bar is searched. A missing child inside the loading
      // layout therefore throws from LayoutLoadingBinding.bind ahead of any missing id checked
      // below.
      LayoutLoadingBinding binding_LoadingP = LayoutLoadingBinding.bind(LoadingP);

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSmall;
      TextView tvTitleSmall = rootView.findViewById(id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityHotdropBinding((CoordinatorLayout) rootView, binding_LoadingP, appbar,
          collapsingToolbar, ibLeft, tabLayout, toolbar, tvTitle, tvTitleSmall, viewPager);
    }
    // getResourceName turns the id back into package:id/name text. For example, if only the pager
    // is missing, the message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
