/*
 * Binds the banner layout, a FrameLayout whose one required child is an MZBannerView found by
 * R.id.banner. inflate creates the tree, and bind confirms the banner exists before returning the
 * wrapper.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.custom.mzbanner.MZBannerView;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MZBannerView banner;

  private LayoutBannerBinding(@NonNull FrameLayout rootView, @NonNull MZBannerView banner) {
    this.root = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      MZBannerView banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the banner is found. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new LayoutBannerBinding((FrameLayout) rootView, banner);
    }
    // With a single lookup, id can only be R.id.banner here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
