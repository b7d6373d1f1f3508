package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Holds the photo frame, preview image, toolbar and the three labels of the KYC camera screen.
 */
public final class ActivityCameraKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ToolbarCommon2Binding layoutToolbar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraType;

  @NonNull
  public final TextView tvContinue;

  private ActivityCameraKycBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPhoto,
      @NonNull ImageView ivPhoto, @NonNull ToolbarCommon2Binding layoutToolbar,
      @NonNull TextView tvCamera, @NonNull TextView tvCameraType, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.layoutToolbar = layoutToolbar;
    this.tvCamera = tvCamera;
    this.tvCameraType = tvCameraType;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets parent layout params but the binding still wraps
    // the root itself.
    View root = inflater.inflate(R.layout.activity_camera_kyc, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraKycBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order; the first one not found decides which id the exception
    // reports.
    missingId: {
      id = R.id.fl_photo;
      FrameLayout flPhoto = (FrameLayout) rootView.findViewById(id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // A toolbar that is found but lacks its own inner views fails inside the nested bind, before
      // tv_camera is checked.
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      id = R.id.tv_camera;
      TextView tvCamera = (TextView) rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_type;
      TextView tvCameraType = (TextView) rootView.findViewById(id);
      if (tvCameraType == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCameraKycBinding((LinearLayout) rootView, flPhoto, ivPhoto,
          binding_layoutToolbar, tvCamera, tvCameraType, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
