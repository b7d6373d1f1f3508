/*
 * Binds the activity_verify_common layout, which holds email, SMS and Google code fields alongside
 * a password field. inflate creates the tree and calls bind. bind walks the required IDs in a
 * fixed order, wrapping the toolbar view in a ToolbarCommon2Binding as it goes, then passes all
 * results to the private constructor. Any missing ID makes bind throw, so every public field of a
 * returned instance is set and non-null.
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
 * A view binding class for the layout activity_verify_common.xml.
 */
public final class ActivityVerifyCommonBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final EditText edtGoogleVerifyCode;

  @NonNull
  public final NoMenuEditText edtPassword;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineGoogle;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineSMS;

  /**
   * Holds a ToolbarCommon2Binding made from the view with ID toolbar, so toolbar access goes
   * through that binding.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbar;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvGoogleTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSMSTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnBind;

  /**
   * Private; bind is the only caller and has already confirmed that each argument is non-null.
   */
  private ActivityVerifyCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtEmailCode, @NonNull EditText edtGoogleVerifyCode,
      @NonNull NoMenuEditText edtPassword, @NonNull EditText edtSmsCode,
      @NonNull ImageView ivPasswordEye, @NonNull View lineEmail, @NonNull View lineGoogle,
      @NonNull View linePassword, @NonNull View lineSMS, @NonNull ToolbarCommon2Binding toolbar,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvGetEmailCode,
      @NonNull TextView tvGetSmsCode, @NonNull TextView tvGoogleTitle,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvSMSTitle, @NonNull TextView tvTip,
      @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.edtEmailCode = edtEmailCode;
    this.edtGoogleVerifyCode = edtGoogleVerifyCode;
    this.edtPassword = edtPassword;
    this.edtSmsCode = edtSmsCode;
    this.ivPasswordEye = ivPasswordEye;
    this.lineEmail = lineEmail;
    this.lineGoogle = lineGoogle;
    this.linePassword = linePassword;
    this.lineSMS = lineSMS;
    this.toolbar = toolbar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSMSTitle = tvSMSTitle;
    this.tvTip = tvTip;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a container;
   * the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityVerifyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while a non-null parent still supplies layout
    // params; attaching is done next only when asked, and a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_verify_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree has every ID below with the expected view
   * type; a mismatched type throws ClassCastException at its cast, not the missing-view exception.
   */
  @NonNull
  public static ActivityVerifyCommonBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the lookup just tried, so a break reports that view; if
    // tv_getSmsCode is absent, twelve checks pass, the thirteenth breaks, and the message ends in
    // id/tv_getSmsCode.
    missingId: {
      // Several IDs here use underscores (edt_emailCode, tv_getSmsCode, tv_tip) while the fields
      // are camelCase; the error message always shows the ID as written in the layout.
      id = R.id.edt_emailCode;
      EditText edtEmailCode = (EditText) rootView.findViewById(id);
      if (edtEmailCode == null) {
        break missingId;
      }

      id = R.id.edt_googleVerifyCode;
      EditText edtGoogleVerifyCode = (EditText) rootView.findViewById(id);
      if (edtGoogleVerifyCode == null) {
        break missingId;
      }

      id = R.id.edt_password;
      NoMenuEditText edtPassword = (NoMenuEditText) rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_smsCode;
      EditText edtSmsCode = (EditText) rootView.findViewById(id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.ivPasswordEye;
      ImageView ivPasswordEye = (ImageView) rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.lineEmail;
      View lineEmail = rootView.findViewById(id);
      if (lineEmail == null) {
        break missingId;
      }

      id = R.id.lineGoogle;
      View lineGoogle = rootView.findViewById(id);
      if (lineGoogle == null) {
        break missingId;
      }

      id = R.id.linePassword;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.lineSMS;
      View lineSMS = rootView.findViewById(id);
      if (lineSMS == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before tvEmailTitle and the later views are checked, so
      // anything it throws appears before their missing-view errors.
      ToolbarCommon2Binding binding_toolbar = ToolbarCommon2Binding.bind(toolbar);

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = (TextView) rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_getEmailCode;
      TextView tvGetEmailCode = (TextView) rootView.findViewById(id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_getSmsCode;
      TextView tvGetSmsCode = (TextView) rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tvGoogleTitle;
      TextView tvGoogleTitle = (TextView) rootView.findViewById(id);
      if (tvGoogleTitle == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = (TextView) rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvSMSTitle;
      TextView tvSMSTitle = (TextView) rootView.findViewById(id);
      if (tvSMSTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnBind;
      TextView tvUnBind = (TextView) rootView.findViewById(id);
      if (tvUnBind == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups succeed; the root is cast to ConstraintLayout
      // only at this point.
      return new ActivityVerifyCommonBinding((ConstraintLayout) rootView, edtEmailCode,
          edtGoogleVerifyCode, edtPassword, edtSmsCode, ivPasswordEye, lineEmail, lineGoogle,
          linePassword, lineSMS, binding_toolbar, tvEmailTitle, tvGetEmailCode, tvGetSmsCode,
          tvGoogleTitle, tvPasswordTitle, tvSMSTitle, tvTip, tvUnBind);
    }
    // getResourceName maps the numeric ID to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
