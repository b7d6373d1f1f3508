/*
 * Binds the activity_register layout to typed references to its twenty-four required child views.
 * Among them are text inputs, icons, nested containers, a tab layout, a back button and a Geetest
 * SDK button. inflate creates the view tree from the layout resource, optionally attaches it to a
 * parent, and passes it to bind. bind fetches each child by id in declaration order and builds the
 * binding through the private constructor only when every lookup has succeeded. Failure stops at
 * the first missing id and throws, so a caller never receives a partly filled binding.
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

import com.geetest.sdk.views.GT3GeetestButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Geetest SDK button class; bind's lookup fails with ClassCastException if the view
   * under btn_geetest is any other class.
   */
  @NonNull
  public final GT3GeetestButton btnGeetest;

  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final EditText etLoginPhone;

  /**
   * Typed NoMenuEditText rather than EditText, so the views under et_password and et_password1
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final NoMenuEditText etPassword;

  @NonNull
  public final NoMenuEditText etPassword1;

  @NonNull
  public final EditText etTuijian;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivPsw1;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLoginEmail;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvInviteNote;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterDetail;

  @NonNull
  public final TextView tvSelectCode;

  @NonNull
  public final TextView tvYuedu;

  /**
   * Private and unchecked: it copies the twenty-four children and the root into final fields,
   * relying on bind to have rejected every null first.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull GT3GeetestButton btnGeetest, @NonNull EditText etLoginEmail,
      @NonNull EditText etLoginPhone, @NonNull NoMenuEditText etPassword,
      @NonNull NoMenuEditText etPassword1, @NonNull EditText etTuijian,
      @NonNull ImageView imageViewLogo, @NonNull ImageView ivEmail, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPsw, @NonNull ImageView ivPsw1, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLoginEmail,
      @NonNull LinearLayout llLoginPhone, @NonNull TabLayout tabLayout,
      @NonNull ImageButton toolbarBack, @NonNull TextView tvAgreement,
      @NonNull TextView tvInviteNote, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterDetail, @NonNull TextView tvSelectCode,
      @NonNull TextView tvYuedu) {
    this.rootView = rootView;
    this.btnGeetest = btnGeetest;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPhone = etLoginPhone;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.etTuijian = etTuijian;
    this.imageViewLogo = imageViewLogo;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivPsw = ivPsw;
    this.ivPsw1 = ivPsw1;
    this.llContainer = llContainer;
    this.llLogin = llLogin;
    this.llLoginEmail = llLoginEmail;
    this.llLoginPhone = llLoginPhone;
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.tvAgreement = tvAgreement;
    this.tvInviteNote = tvInviteNote;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvRegisterDetail = tvRegisterDetail;
    this.tvSelectCode = tvSelectCode;
    this.tvYuedu = tvYuedu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false. The
   * root is created with no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching is decided by the
    // flag below, after inflation and before bind runs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException. With a
    // valid parent, the root stays added even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-four lookups under rootView in a fixed order. Each typed local casts what
   * findViewById returns, so a view of the wrong class under a required id throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_geetest;
      // First check: a missing btn_geetest is reported before any other id, whatever else is
      // absent.
      GT3GeetestButton btnGeetest = rootView.findViewById(id);
      if (btnGeetest == null) {
        break missingId;
      }

      id = R.id.et_loginEmail;
      EditText etLoginEmail = rootView.findViewById(id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_loginPhone;
      EditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      // This and the next lookup cast to NoMenuEditText, a stricter check than the plain EditText
      // inputs around them.
      NoMenuEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password1;
      NoMenuEditText etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_tuijian;
      EditText etTuijian = rootView.findViewById(id);
      if (etTuijian == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = rootView.findViewById(id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.iv_psw1;
      ImageView ivPsw1 = rootView.findViewById(id);
      if (ivPsw1 == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_loginEmail;
      LinearLayout llLoginEmail = rootView.findViewById(id);
      if (llLoginEmail == null) {
        break missingId;
      }

      id = R.id.ll_loginPhone;
      LinearLayout llLoginPhone = rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      // The view under this id must be the Material TabLayout class or a subclass.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvInviteNote;
      TextView tvInviteNote = rootView.findViewById(id);
      if (tvInviteNote == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterDetail;
      TextView tvRegisterDetail = rootView.findViewById(id);
      if (tvRegisterDetail == null) {
        break missingId;
      }

      id = R.id.tvSelectCode;
      TextView tvSelectCode = rootView.findViewById(id);
      if (tvSelectCode == null) {
        break missingId;
      }

      id = R.id.tv_yuedu;
      TextView tvYuedu = rootView.findViewById(id);
      if (tvYuedu == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null. The cast of rootView to
      // LinearLayout is the last check, and a root of another class throws ClassCastException
      // here.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnGeetest, etLoginEmail,
          etLoginPhone, etPassword, etPassword1, etTuijian, imageViewLogo, ivEmail, ivPhone, ivPsw,
          ivPsw1, llContainer, llLogin, llLoginEmail, llLoginPhone, tabLayout, toolbarBack,
          tvAgreement, tvInviteNote, tvLogin, tvRegister, tvRegisterDetail, tvSelectCode, tvYuedu);
    }
    // Worked case: if only et_password1 is absent, the four checks before it pass and id stays
    // R.id.et_password1. The message then ends with that id's resource name in
    // package:id/et_password1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
