package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.uuzuche.lib_zxing.view.ViewfinderView;

/**
 * A view binding class for the layout file {@code my_camera.xml}.
 */
public final class MyCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private MyCameraBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link MyCameraBinding} instance from a {@link LayoutInflater}.
   */
  @NonNull
  public static MyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link MyCameraBinding} instance from a {@link LayoutInflater} and optionally
   * attach it to {@code parent}.
   */
  @NonNull
  public static MyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; attaching
    // happens separately below so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.my_camera, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since the null case is not guarded.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing {@link View} to a {@link MyCameraBinding} instance.
   */
  @NonNull
  public static MyCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the ID of the first missing one.
    int id;
    // Each lookup sets id first, so after a break it names the view that was not found.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of any other type throws ClassCastException here.
      return new MyCameraBinding((FrameLayout) rootView, previewView, viewfinderView);
    }
    // Turns the numeric ID into a resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
