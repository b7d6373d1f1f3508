/*
 * Binds the activity_security_center_2 layout, whose root is a LinearLayout, to typed fields for
 * its switches, rows and labels. inflate builds the view tree and hands it to bind. bind walks
 * twenty-one ids in a fixed order under the root, and for the two included layouts it wraps the
 * found view by passing it to that layout's own binding class. The constructor runs only after
 * every lookup succeeds, so a returned instance has every field filled. The first id not found is
 * reported by resource name in a NullPointerException.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Immutable once built: every field is final and assigned only in the private constructor.
 */
public final class ActivitySecurityCenter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch fingerprintLogin;

  @NonNull
  public final Switch gestureLogin;

  /**
   * Held as the included layout's binding rather than as a plain View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutCommonLineSettingBinding lineFingerprint;

  @NonNull
  public final LinearLayout llFingerprintContainer;

  @NonNull
  public final LinearLayout llFingerprintLoginVerify;

  @NonNull
  public final LinearLayout llGestureLoginVerify;

  @NonNull
  public final LinearLayout lyGlVerify;

  /**
   * ryChangePs and ryLogin are bound as TextView, while the other ry fields are LinearLayout. If
   * the layout changes a view's type, the field type must change too, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ryChangePs;

  @NonNull
  public final LinearLayout ryFishingCode;

  @NonNull
  public final TextView ryLogin;

  @NonNull
  public final LinearLayout ryMail;

  @NonNull
  public final LinearLayout rySms;

  /**
   * Also an included layout's binding, built in bind from the view found under toolbar_common_2.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbarCommon2;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFingerprintLoginVerifyTime;

  @NonNull
  public final TextView tvGestureLoginVerifyTime;

  @NonNull
  public final TextView tvLoginFinger;

  @NonNull
  public final TextView tvLoginGesture;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvVerify;

  private ActivitySecurityCenter2Binding(@NonNull LinearLayout rootView,
      @NonNull Switch fingerprintLogin, @NonNull Switch gestureLogin,
      @NonNull LayoutCommonLineSettingBinding lineFingerprint,
      @NonNull LinearLayout llFingerprintContainer, @NonNull LinearLayout llFingerprintLoginVerify,
      @NonNull LinearLayout llGestureLoginVerify, @NonNull LinearLayout lyGlVerify,
      @NonNull TextView ryChangePs, @NonNull LinearLayout ryFishingCode,
      @NonNull TextView ryLogin, @NonNull LinearLayout ryMail, @NonNull LinearLayout rySms,
      @NonNull ToolbarCommon2Binding toolbarCommon2, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvEmail, @NonNull TextView tvFingerprintLoginVerifyTime,
      @NonNull TextView tvGestureLoginVerifyTime, @NonNull TextView tvLoginFinger,
      @NonNull TextView tvLoginGesture, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.fingerprintLogin = fingerprintLogin;
    this.gestureLogin = gestureLogin;
    this.lineFingerprint = lineFingerprint;
    this.llFingerprintContainer = llFingerprintContainer;
    this.llFingerprintLoginVerify = llFingerprintLoginVerify;
    this.llGestureLoginVerify = llGestureLoginVerify;
    this.lyGlVerify = lyGlVerify;
    this.ryChangePs = ryChangePs;
    this.ryFishingCode = ryFishingCode;
    this.ryLogin = ryLogin;
    this.ryMail = ryMail;
    this.rySms = rySms;
    this.toolbarCommon2 = toolbarCommon2;
    this.tvCodeTitle = tvCodeTitle;
    this.tvEmail = tvEmail;
    this.tvFingerprintLoginVerifyTime = tvFingerprintLoginVerifyTime;
    this.tvGestureLoginVerifyTime = tvGestureLoginVerifyTime;
    this.tvLoginFinger = tvLoginFinger;
    this.tvLoginGesture = tvLoginGesture;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so inflate returns the layout
    // root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_security_center_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenter2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent id is reported: with both
      // gestureLogin and tv_verify missing, the message names gestureLogin.
      id = R.id.fingerprintLogin;
      Switch fingerprintLogin = rootView.findViewById(id);
      if (fingerprintLogin == null) {
        break missingId;
      }

      id = R.id.gestureLogin;
      Switch gestureLogin = rootView.findViewById(id);
      if (gestureLogin == null) {
        break missingId;
      }

      id = R.id.line_fingerprint;
      View lineFingerprint = rootView.findViewById(id);
      if (lineFingerprint == null) {
        break missingId;
      }
      // Only presence was checked above; any exception thrown by the nested bind passes out of
      // this method unchanged.
      LayoutCommonLineSettingBinding binding_lineFingerprint = LayoutCommonLineSettingBinding.bind(lineFingerprint);

      id = R.id.llFingerprintContainer;
      LinearLayout llFingerprintContainer = rootView.findViewById(id);
      if (llFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint_login_verify;
      LinearLayout llFingerprintLoginVerify = rootView.findViewById(id);
      if (llFingerprintLoginVerify == null) {
        break missingId;
      }

      id = R.id.ll_gesture_login_verify;
      LinearLayout llGestureLoginVerify = rootView.findViewById(id);
      if (llGestureLoginVerify == null) {
        break missingId;
      }

      id = R.id.ly_gl_verify;
      LinearLayout lyGlVerify = rootView.findViewById(id);
      if (lyGlVerify == null) {
        break missingId;
      }

      id = R.id.ry_change_ps;
      TextView ryChangePs = rootView.findViewById(id);
      if (ryChangePs == null) {
        break missingId;
      }

      id = R.id.ryFishingCode;
      LinearLayout ryFishingCode = rootView.findViewById(id);
      if (ryFishingCode == null) {
        break missingId;
      }

      id = R.id.ry_login;
      TextView ryLogin = rootView.findViewById(id);
      if (ryLogin == null) {
        break missingId;
      }

      id = R.id.ry_mail;
      LinearLayout ryMail = rootView.findViewById(id);
      if (ryMail == null) {
        break missingId;
      }

      id = R.id.ry_sms;
      LinearLayout rySms = rootView.findViewById(id);
      if (rySms == null) {
        break missingId;
      }

      id = R.id.toolbar_common_2;
      // Same pattern as line_fingerprint: the include must exist under toolbar_common_2 before its
      // binding is built.
      View toolbarCommon2 = rootView.findViewById(id);
      if (toolbarCommon2 == null) {
        break missingId;
      }
      ToolbarCommon2Binding binding_toolbarCommon2 = ToolbarCommon2Binding.bind(toolbarCommon2);

      id = R.id.tv_code_title;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_login_verify_time;
      TextView tvFingerprintLoginVerifyTime = rootView.findViewById(id);
      if (tvFingerprintLoginVerifyTime == null) {
        break missingId;
      }

      id = R.id.tv_gesture_login_verify_time;
      TextView tvGestureLoginVerifyTime = rootView.findViewById(id);
      if (tvGestureLoginVerifyTime == null) {
        break missingId;
      }

      id = R.id.tvLoginFinger;
      TextView tvLoginFinger = rootView.findViewById(id);
      if (tvLoginFinger == null) {
        break missingId;
      }

      id = R.id.tvLoginGesture;
      TextView tvLoginGesture = rootView.findViewById(id);
      if (tvLoginGesture == null) {
        break missingId;
      }

      id = R.id.tv_phoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySecurityCenter2Binding((LinearLayout) rootView, fingerprintLogin,
          gestureLogin, binding_lineFingerprint, llFingerprintContainer, llFingerprintLoginVerify,
          llGestureLoginVerify, lyGlVerify, ryChangePs, ryFishingCode, ryLogin, ryMail, rySms,
          binding_toolbarCommon2, tvCodeTitle, tvEmail, tvFingerprintLoginVerifyTime,
          tvGestureLoginVerifyTime, tvLoginFinger, tvLoginGesture, tvPhoneNumber, tvVerify);
    }
    // id is the value that failed, because every step assigns it before its lookup.
    // getResourceName gives the package:type/entry form, such as cn.com.eldaria.hotbit:id/ry_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
