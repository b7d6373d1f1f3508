/*
 * Wraps the banner_item layout: a FrameLayout root holding one ImageView with id ivPicture.
 * inflate creates the layout and passes it to bind, which returns the wrapper or throws, naming
 * ivPicture, if that view is missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  private BannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching is done below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A view from banner_item2, whose root is a
      // RelativeLayout, would pass the ivPicture lookup and throw ClassCastException here.
      return new BannerItemBinding((FrameLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
