/*
 * Wraps the inflated activity_verify_bind layout in an object whose final public fields point at
 * its views, so callers reach each one without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by ID under that root, wraps the
 * toolbar view in a ToolbarCommon2Binding, and only then calls the private constructor. If any ID
 * is missing, bind throws instead of returning a partly filled object, so an existing instance has
 * no null fields.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

/**
 * A view binding class for the layout activity_verify_bind.xml.
 */
public final class ActivityVerifyBindBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind gets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoMenuEditText edtPassword;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View linePhoneEmailContainer;

  @NonNull
  public final View lineTypeInput;

  @NonNull
  public final LinearLayout llPhoneNumberContainer;

  /**
   * Holds the binding that ToolbarCommon2Binding.bind built from the view with ID toolbar, not
   * that view itself.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSelectCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTypeInputTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ActivityVerifyBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoMenuEditText edtPassword, @NonNull EditText edtVerifyCode,
      @NonNull EditText etEmail, @NonNull EditText etPhoneNumber, @NonNull ImageView ivPasswordEye,
      @NonNull View linePassword, @NonNull View linePhoneEmailContainer,
      @NonNull View lineTypeInput, @NonNull LinearLayout llPhoneNumberContainer,
      @NonNull ToolbarCommon2Binding toolbar, @NonNull TextView tvBind,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvSelectCode, @NonNull TextView tvTip, @NonNull TextView tvTypeInputTitle,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtVerifyCode = edtVerifyCode;
    this.etEmail = etEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPasswordEye = ivPasswordEye;
    this.linePassword = linePassword;
    this.linePhoneEmailContainer = linePhoneEmailContainer;
    this.lineTypeInput = lineTypeInput;
    this.llPhoneNumberContainer = llPhoneNumberContainer;
    this.toolbar = toolbar;
    this.tvBind = tvBind;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSelectCode = tvSelectCode;
    this.tvTip = tvTip;
    this.tvTypeInputTitle = tvTypeInputTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot into a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityVerifyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // and attachment happens in the next step; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout whose subtree holds every ID below with the
   * cast-to type; a view of the wrong type throws ClassCastException at its cast instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityVerifyBindBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view not
    // found; if etEmail is absent, edtPassword and edtVerifyCode pass, the third check breaks, and
    // the message ends in id/etEmail.
    missingId: {
      id = R.id.edt_password;
      NoMenuEditText edtPassword = (NoMenuEditText) rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtVerifyCode;
      EditText edtVerifyCode = (EditText) rootView.findViewById(id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = (EditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivPasswordEye;
      ImageView ivPasswordEye = (ImageView) rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.linePassword;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.linePhoneEmailContainer;
      View linePhoneEmailContainer = rootView.findViewById(id);
      if (linePhoneEmailContainer == null) {
        break missingId;
      }

      id = R.id.lineTypeInput;
      View lineTypeInput = rootView.findViewById(id);
      if (lineTypeInput == null) {
        break missingId;
      }

      id = R.id.llPhoneNumberContainer;
      LinearLayout llPhoneNumberContainer = (LinearLayout) rootView.findViewById(id);
      if (llPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before tvBind and later views
      // are checked, so anything this call throws surfaces ahead of a missing-view error for
      // those.
      ToolbarCommon2Binding binding_toolbar = ToolbarCommon2Binding.bind(toolbar);

      id = R.id.tvBind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = (TextView) rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = (TextView) rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectCode;
      TextView tvSelectCode = (TextView) rootView.findViewById(id);
      if (tvSelectCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTypeInputTitle;
      TextView tvTypeInputTitle = (TextView) rootView.findViewById(id);
      if (tvTypeInputTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = (TextView) rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast here, after every child check.
      return new ActivityVerifyBindBinding((ConstraintLayout) rootView, edtPassword, edtVerifyCode,
          etEmail, etPhoneNumber, ivPasswordEye, linePassword, linePhoneEmailContainer,
          lineTypeInput, llPhoneNumberContainer, binding_toolbar, tvBind, tvGetVerifyCode,
          tvPasswordTitle, tvSelectCode, tvTip, tvTypeInputTitle, tvTypeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
