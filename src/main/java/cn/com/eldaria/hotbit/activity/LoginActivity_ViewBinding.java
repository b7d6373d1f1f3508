/*
 * Connects LoginActivity's view fields to its window's views and wires their events to the
 * activity. Debounced clicks go to onViewClicked, and each edit in the email and phone inputs goes
 * to etStoreEmailChanged or etStoreMobileChanged after the text has changed. Views that receive a
 * listener or watcher are also kept in this class, together with the two TextWatcher instances, so
 * unbind can detach exactly those objects. unbind nulls the activity's fields, removes the
 * listeners and watchers, and throws if it is run a second time.
 */
package cn.com.eldaria.hotbit.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.PatternLockerView;

import com.geetest.sdk.views.GT3GeetestButton;
import com.google.android.material.tabs.TabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which nulls it and treats
   * null as already unbound.
   */
  private LoginActivity activity;

  private View toolbarBackView;

  private View etLoginEmailView;

  /**
   * The same instance must be passed to removeTextChangedListener in unbind. A new watcher would
   * not match the registered one, which would then stay attached to the email field. mobileWatcher
   * follows the same rule for the phone field.
   */
  private TextWatcher emailWatcher;

  private View ivEmailView;

  private View etLoginPhoneView;

  private TextWatcher mobileWatcher;

  private View ivPhoneView;

  private View ivPswView;

  private View tvLanguageView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetPasswordView;

  private View imageViewLogoView;

  /**
   * Uses the window's decor view as the root, so all IDs are looked up across the whole activity
   * layout. The content view must already be set, or required lookups fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with the quoted description, when the ID is
   * absent under source or the view has the wrong class. Any assignments already made before that
   * point remain.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    activity.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Debounced: a repeat tap arriving before the listener re-enables itself on the main thread is
    // ignored. The flag is shared by all such listeners, so taps on other debounced views in that
    // window are ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    activity.llLoginEmail = Utils.findRequiredViewAsType(source, R.id.ll_loginEmail, "field 'llLoginEmail'", LinearLayout.class);
    activity.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_loginPhone, "field 'llLoginPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_loginEmail, "field 'etLoginEmail' and method 'etStoreEmailChanged'");
    activity.etLoginEmail = Utils.castView(view, R.id.et_loginEmail, "field 'etLoginEmail'", EditText.class);
    etLoginEmailView = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks do nothing, so the
    // handler runs once per edit and sees the finished text.
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam hands the Editable to the handler as a CharSequence, which Editable already
        // is. A failing cast would be reported using the callback and handler names given here.
        activity.etStoreEmailChanged(Utils.castParam(p0, "afterTextChanged", 0, "etStoreEmailChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onViewClicked'");
    activity.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Same pattern as the email input: the view is found, assigned and remembered for unbind, then
    // given its own watcher so each field reaches its own handler.
    view = Utils.findRequiredView(source, R.id.et_loginPhone, "field 'etLoginPhone' and method 'etStoreMobileChanged'");
    activity.etLoginPhone = Utils.castView(view, R.id.et_loginPhone, "field 'etLoginPhone'", EditText.class);
    etLoginPhoneView = view;
    mobileWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        activity.etStoreMobileChanged(Utils.castParam(p0, "afterTextChanged", 0, "etStoreMobileChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(mobileWatcher);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    activity.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The password field gets no watcher or click listener from this binding, so unbind only nulls
    // its activity field.
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NoMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw, "field 'ivPsw' and method 'onViewClicked'");
    activity.ivPsw = Utils.castView(view, R.id.iv_psw, "field 'ivPsw'", ImageView.class);
    ivPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.geetestButton = Utils.findRequiredViewAsType(source, R.id.btn_geetest, "field 'geetestButton'", GT3GeetestButton.class);
    view = Utils.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage' and method 'onViewClicked'");
    activity.tvLanguage = Utils.castView(view, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvSelectCode = Utils.findRequiredViewAsType(source, R.id.tvSelectCode, "field 'tvSelectCode'", TextView.class);
    activity.llAccountContainer = Utils.findRequiredViewAsType(source, R.id.llAccountContainer, "field 'llAccountContainer'", LinearLayout.class);
    activity.llSecurityContainer = Utils.findRequiredViewAsType(source, R.id.llSecurityContainer, "field 'llSecurityContainer'", LinearLayout.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    activity.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    activity.ivFingerprint = Utils.findRequiredViewAsType(source, R.id.ivFingerprint, "field 'ivFingerprint'", ImageView.class);
    activity.patternLockerView = Utils.findRequiredViewAsType(source, R.id.patternLockerView, "field 'patternLockerView'", PatternLockerView.class);
    activity.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tvAccountLogin, "field 'tvAccountLogin'", TextView.class);
    // Click-only views: the activity has no field for them, so these private references are the
    // only handles unbind has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewLogo, "method 'onViewClicked'");
    imageViewLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor by nulling the activity's fields and detaching every click listener and
   * both text watchers. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so any repeat call fails at the check above.
    this.activity = null;

    activity.toolbarBack = null;
    activity.tabLayout = null;
    activity.llLoginEmail = null;
    activity.llLoginPhone = null;
    activity.etLoginEmail = null;
    activity.ivEmail = null;
    activity.etLoginPhone = null;
    activity.ivPhone = null;
    activity.etPassword = null;
    activity.ivPsw = null;
    activity.geetestButton = null;
    activity.tvLanguage = null;
    activity.tvSelectCode = null;
    activity.llAccountContainer = null;
    activity.llSecurityContainer = null;
    activity.tvName = null;
    activity.tvNote = null;
    activity.ivFingerprint = null;
    activity.patternLockerView = null;
    activity.tvAccountLogin = null;

    // Listeners and watchers are detached next. Each one captures the activity, so removing them
    // stops the views from calling the activity after unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ((TextView) etLoginEmailView).removeTextChangedListener(emailWatcher);
    // Removing the watcher needed both the stored view and the stored watcher, so the two
    // references are cleared only after removal.
    emailWatcher = null;
    etLoginEmailView = null;
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    ((TextView) etLoginPhoneView).removeTextChangedListener(mobileWatcher);
    mobileWatcher = null;
    etLoginPhoneView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivPswView.setOnClickListener(null);
    ivPswView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    // The click-only views are detached the same way as the rest, which is why they had to be
    // stored even without activity fields.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    imageViewLogoView.setOnClickListener(null);
    imageViewLogoView = null;
  }
}
