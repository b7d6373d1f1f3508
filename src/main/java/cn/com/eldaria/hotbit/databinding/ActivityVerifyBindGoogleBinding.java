/*
 * Binds the activity_verify_bind_google layout. inflate builds the view tree, and bind looks up
 * each child by ID under the root, wrapping the toolbar in a ToolbarCommon2Binding, before the
 * private constructor stores everything in final public fields. When any ID is absent, bind throws
 * rather than returning, so no field of an existing instance is null.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

/**
 * A view binding class for the layout activity_verify_bind_google.xml.
 */
public final class ActivityVerifyBindGoogleBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoMenuEditText edtPassword;

  @NonNull
  public final EditText etGoogleCode;

  @NonNull
  public final ImageView ivBindCode;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View linePassword;

  /**
   * A nested binding built from the view with ID toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyTitle;

  @NonNull
  public final TextView tvGoogleTitle;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final View viewCodeBg;

  /**
   * Only bind calls this, after every lookup has succeeded; it performs no checks of its own.
   */
  private ActivityVerifyBindGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoMenuEditText edtPassword, @NonNull EditText etGoogleCode,
      @NonNull ImageView ivBindCode, @NonNull ImageView ivPasswordEye, @NonNull View lineCode,
      @NonNull View linePassword, @NonNull ToolbarCommon2Binding toolbar, @NonNull TextView tvBind,
      @NonNull TextView tvCode, @NonNull TextView tvCopyTitle, @NonNull TextView tvGoogleTitle,
      @NonNull TextView tvNote1, @NonNull TextView tvNote2, @NonNull TextView tvPasswordTitle,
      @NonNull View viewCodeBg) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.etGoogleCode = etGoogleCode;
    this.ivBindCode = ivBindCode;
    this.ivPasswordEye = ivPasswordEye;
    this.lineCode = lineCode;
    this.linePassword = linePassword;
    this.toolbar = toolbar;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
    this.tvCopyTitle = tvCopyTitle;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvNote1 = tvNote1;
    this.tvNote2 = tvNote2;
    this.tvPasswordTitle = tvPasswordTitle;
    this.viewCodeBg = viewCodeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given container layout params; the caller
   * attaches getRoot.
   */
  @NonNull
  public static ActivityVerifyBindGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBindGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a given parent only shapes layout params unless
    // attachToParent asks for addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_verify_bind_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every ID below with the matching view type; a
   * wrong type fails with ClassCastException at its cast rather than with the missing-view
   * message.
   */
  @NonNull
  public static ActivityVerifyBindGoogleBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break reports the view that failed; if tvNote2 is
    // absent, twelve checks pass, the thirteenth breaks, and the message ends in id/tvNote2.
    missingId: {
      id = R.id.edt_password;
      NoMenuEditText edtPassword = (NoMenuEditText) rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.etGoogleCode;
      EditText etGoogleCode = (EditText) rootView.findViewById(id);
      if (etGoogleCode == null) {
        break missingId;
      }

      id = R.id.ivBindCode;
      ImageView ivBindCode = (ImageView) rootView.findViewById(id);
      if (ivBindCode == null) {
        break missingId;
      }

      id = R.id.ivPasswordEye;
      ImageView ivPasswordEye = (ImageView) rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.lineCode;
      View lineCode = rootView.findViewById(id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.linePassword;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built right after the toolbar view is found, so anything this call throws comes before the
      // checks for tvBind onward.
      ToolbarCommon2Binding binding_toolbar = ToolbarCommon2Binding.bind(toolbar);

      id = R.id.tvBind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCopyTitle;
      TextView tvCopyTitle = (TextView) rootView.findViewById(id);
      if (tvCopyTitle == null) {
        break missingId;
      }

      id = R.id.tvGoogleTitle;
      TextView tvGoogleTitle = (TextView) rootView.findViewById(id);
      if (tvGoogleTitle == null) {
        break missingId;
      }

      id = R.id.tvNote1;
      TextView tvNote1 = (TextView) rootView.findViewById(id);
      if (tvNote1 == null) {
        break missingId;
      }

      id = R.id.tvNote2;
      TextView tvNote2 = (TextView) rootView.findViewById(id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = (TextView) rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // The field is viewCodeBg but the lookup uses R.id.view_code_bg, so a missing view is
      // reported under the underscored name.
      id = R.id.view_code_bg;
      View viewCodeBg = rootView.findViewById(id);
      if (viewCodeBg == null) {
        break missingId;
      }

      // Reached only once all fifteen child lookups succeed; the root cast happens here, last.
      return new ActivityVerifyBindGoogleBinding((ConstraintLayout) rootView, edtPassword,
          etGoogleCode, ivBindCode, ivPasswordEye, lineCode, linePassword, binding_toolbar, tvBind,
          tvCode, tvCopyTitle, tvGoogleTitle, tvNote1, tvNote2, tvPasswordTitle, viewCodeBg);
    }
    // The numeric ID becomes a package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
