/*
 * Wraps the login layout in a holder exposing twenty-four of its views as typed final fields:
 * entry fields, icons, containers, tabs, a pattern view, a verification button and text labels.
 * inflate builds the tree and defers to bind. Bind looks each view up by id in a fixed order,
 * casts it to its declared class and, once all are found, passes them positionally to the private
 * constructor. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.PatternLockerView;

import com.geetest.sdk.views.GT3GeetestButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances are immutable after construction, and every view field is guaranteed non-null because
 * bind only constructs once all lookups succeed.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout ids they come from, for example btn_geetest becomes
   * geetestButton and et_password becomes passwordEdit. Renaming an id means changing the lookup
   * in bind, not these names.
   */
  @NonNull
  public final GT3GeetestButton geetestButton;

  @NonNull
  public final EditText loginEmailEdit;

  @NonNull
  public final EditText loginPhoneEdit;

  /**
   * Typed as the custom edit-text class rather than EditText, so callers can use its own members
   * without a cast.
   */
  @NonNull
  public final NoMenuEditText passwordEdit;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final LinearLayout loginEmailContainer;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final LinearLayout securityContainer;

  /**
   * Held as the custom pattern view class itself, so its API is reachable directly from the
   * binding.
   */
  @NonNull
  public final PatternLockerView patternLockerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toolbarBackButton;

  @NonNull
  public final TextView accountLoginText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView selectCodeText;

  /**
   * Private, so only bind creates instances. Parameters are positional and several share a type,
   * for example the two EditTexts and the ten TextViews. Swapping two of them in bind's call would
   * still compile but wire the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull GT3GeetestButton btnGeetest, @NonNull EditText etLoginEmail,
      @NonNull EditText etLoginPhone, @NonNull NoMenuEditText etPassword,
      @NonNull ImageView imageViewLogo, @NonNull ImageView ivEmail,
      @NonNull ImageView ivFingerprint, @NonNull ImageView ivPhone, @NonNull ImageView ivPsw,
      @NonNull LinearLayout llAccountContainer, @NonNull LinearLayout llLoginEmail,
      @NonNull LinearLayout llLoginPhone, @NonNull LinearLayout llSecurityContainer,
      @NonNull PatternLockerView patternLockerView, @NonNull TabLayout tabLayout,
      @NonNull ImageButton toolbarBack, @NonNull TextView tvAccountLogin,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLanguage, @NonNull TextView tvLogin,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvRegister,
      @NonNull TextView tvSelectCode) {
    this.rootView = rootView;
    this.geetestButton = btnGeetest;
    this.loginEmailEdit = etLoginEmail;
    this.loginPhoneEdit = etLoginPhone;
    this.passwordEdit = etPassword;
    this.logoImage = imageViewLogo;
    this.emailIcon = ivEmail;
    this.fingerprintIcon = ivFingerprint;
    this.phoneIcon = ivPhone;
    this.passwordIcon = ivPsw;
    this.accountContainer = llAccountContainer;
    this.loginEmailContainer = llLoginEmail;
    this.loginPhoneContainer = llLoginPhone;
    this.securityContainer = llSecurityContainer;
    this.patternLockerView = patternLockerView;
    this.tabLayout = tabLayout;
    this.toolbarBackButton = toolbarBack;
    this.accountLoginText = tvAccountLogin;
    this.forgetPasswordText = tvForgetPassword;
    this.languageText = tvLanguage;
    this.loginText = tvLogin;
    this.nameText = tvName;
    this.noteText = tvNote;
    this.registerText = tvRegister;
    this.selectCodeText = tvSelectCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind
    // expects. A parent passed here still shapes the root's layout params before the optional
    // manual addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit point. Whatever id was assigned last is
    // the one reported, so each id must be assigned before its findViewById.
    missingId: {
      // The search starts with the verification button. If both it and the email field were
      // missing, only btn_geetest would be named, because the block exits on the first null.
      id = R.id.btn_geetest;
      GT3GeetestButton btnGeetest = (GT3GeetestButton) rootView.findViewById(id);
      if (btnGeetest == null) {
        break missingId;
      }

      id = R.id.et_loginEmail;
      EditText etLoginEmail = (EditText) rootView.findViewById(id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_loginPhone;
      EditText etLoginPhone = (EditText) rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The cast throws ClassCastException, not the missing-view error, if the view at this id is
      // a plain EditText instead of the custom subclass. The same holds for every other typed
      // lookup.
      NoMenuEditText etPassword = (NoMenuEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = (ImageView) rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = (ImageView) rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFingerprint;
      ImageView ivFingerprint = (ImageView) rootView.findViewById(id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = (ImageView) rootView.findViewById(id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.llAccountContainer;
      LinearLayout llAccountContainer = (LinearLayout) rootView.findViewById(id);
      if (llAccountContainer == null) {
        break missingId;
      }

      id = R.id.ll_loginEmail;
      LinearLayout llLoginEmail = (LinearLayout) rootView.findViewById(id);
      if (llLoginEmail == null) {
        break missingId;
      }

      id = R.id.ll_loginPhone;
      LinearLayout llLoginPhone = (LinearLayout) rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.llSecurityContainer;
      LinearLayout llSecurityContainer = (LinearLayout) rootView.findViewById(id);
      if (llSecurityContainer == null) {
        break missingId;
      }

      id = R.id.patternLockerView;
      PatternLockerView patternLockerView = (PatternLockerView) rootView.findViewById(id);
      if (patternLockerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findViewById searches the root and all its descendants, so views nested inside the
      // containers found earlier are still reachable from rootView.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = (ImageButton) rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tvAccountLogin;
      TextView tvAccountLogin = (TextView) rootView.findViewById(id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_forgetPassword;
      TextView tvForgetPassword = (TextView) rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSelectCode;
      TextView tvSelectCode = (TextView) rootView.findViewById(id);
      if (tvSelectCode == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGeetest, etLoginEmail,
          etLoginPhone, etPassword, imageViewLogo, ivEmail, ivFingerprint, ivPhone, ivPsw,
          llAccountContainer, llLoginEmail, llLoginPhone, llSecurityContainer, patternLockerView,
          tabLayout, toolbarBack, tvAccountLogin, tvForgetPassword, tvLanguage, tvLogin, tvName,
          tvNote, tvRegister, tvSelectCode);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
