package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.custom.mzbanner.CustomViewPager;

/**
 * A view binding class for the layout file {@code mz_banner_normal_layout.xml}.
 */
public final class MzBannerNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final CustomViewPager bannerPager;

  private MzBannerNormalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull CustomViewPager mzbannerVp) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.bannerPager = mzbannerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link MzBannerNormalLayoutBinding} instance from a {@link LayoutInflater}.
   */
  @NonNull
  public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link MzBannerNormalLayoutBinding} instance from a {@link LayoutInflater} and
   * optionally attach it to {@code parent}.
   */
  @NonNull
  public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent but the returned root is the
    // inflated view.
    View root = inflater.inflate(R.layout.mz_banner_normal_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing {@link View} to a {@link MzBannerNormalLayoutBinding} instance.
   */
  @NonNull
  public static MzBannerNormalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the ID of the first missing one.
    int id;
    // Each step assigns id before findViewById, so on a break id identifies the first missing
    // view.
    missingId: {
      id = R.id.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = rootView.findViewById(id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      // The layout ID mzbanner_vp backs the bannerPager field.
      id = R.id.mzbanner_vp;
      CustomViewPager mzbannerVp = rootView.findViewById(id);
      if (mzbannerVp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws.
      return new MzBannerNormalLayoutBinding((RelativeLayout) rootView,
          bannerIndicatorContainer, mzbannerVp);
    }
    // The resource name in the message tells which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
