/*
 * Binds the registration screen's views to fields on the given activity, attaches text watchers to
 * the email and phone inputs, and routes every click to one onViewClicked handler; unbind undoes
 * all of it once. Construction runs top to bottom, and each required lookup throws if its id is
 * missing or its view has the wrong type, so the layout must contain every id used here. Views
 * that carry listeners are also kept in private fields, because unbind nulls the activity's fields
 * first and still needs those views to remove the watchers and click listeners.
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

import com.geetest.sdk.views.GT3GeetestButton;
import com.google.android.material.tabs.TabLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and set to null by unbind; null means the bindings are cleared and a
   * second unbind throws.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Fields bound with no listener are only read or changed by the activity itself.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.llLoginEmail = Utils.findRequiredViewAsType(source, R.id.ll_loginEmail, "field 'llLoginEmail'", LinearLayout.class);
    target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_loginPhone, "field 'llLoginPhone'", LinearLayout.class);
    // The description names both the field and the handler, so a missing email input reports both
    // bindings that depend on it.
    View view = Utils.findRequiredView(source, R.id.et_loginEmail, "field 'etLoginEmail' and method 'etStoreEmailChanged'");
    target.etLoginEmail = Utils.castView(view, R.id.et_loginEmail, "field 'etLoginEmail'", EditText.class);
    // Kept so unbind can remove the watcher after the activity's etLoginEmail field has been set
    // to null.
    etLoginEmailView = view;
    // Only afterTextChanged does work: after each edit it passes the whole current text to
    // etStoreEmailChanged, and the other two callbacks do nothing.
    etLoginEmailTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // castParam checks the Editable against CharSequence, which always passes because Editable
        // extends it, and names the callback and the handler parameter in any error.
        target.etStoreEmailChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "etStoreEmailChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginEmailTextWatcher);
    // The eye-style icons beside the inputs each get their own click listener but share the
    // activity's handler, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onViewClicked'");
    target.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the email input, but edits go to etStoreMobileChanged.
    view = Utils.findRequiredView(source, R.id.et_loginPhone, "field 'etLoginPhone' and method 'etStoreMobileChanged'");
    target.etLoginPhone = Utils.castView(view, R.id.et_loginPhone, "field 'etLoginPhone'", EditText.class);
    etLoginPhoneView = view;
    etLoginPhoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Typing into the phone field calls etStoreMobileChanged once per edit with the full text,
        // for example once for each character typed.
        target.etStoreMobileChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "etStoreMobileChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password inputs get no listener; only the icons beside them react to clicks.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NoMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw, "field 'ivPsw' and method 'onViewClicked'");
    target.ivPsw = Utils.castView(view, R.id.iv_psw, "field 'ivPsw'", ImageView.class);
    ivPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", NoMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw1, "field 'ivPsw1' and method 'onViewClicked'");
    target.ivPsw1 = Utils.castView(view, R.id.iv_psw1, "field 'ivPsw1'", ImageView.class);
    ivPsw1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The referral input is bound for reading only, with no watcher.
    target.etTuijian = Utils.findRequiredViewAsType(source, R.id.et_tuijian, "field 'etTuijian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onViewClicked'");
    target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    tvYueduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound without listeners; the activity drives them directly.
    target.btnGeetest = Utils.findRequiredViewAsType(source, R.id.btn_geetest, "field 'btnGeetest'", GT3GeetestButton.class);
    target.tvSelectCode = Utils.findRequiredViewAsType(source, R.id.tvSelectCode, "field 'tvSelectCode'", TextView.class);
    target.tvInviteNote = Utils.findRequiredViewAsType(source, R.id.tvInviteNote, "field 'tvInviteNote'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // Views from here on have no field in the activity; the description says method only, and the
    // binding's private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding, so by the end of the constructor there are ten click listeners and two
    // watchers to remove in unbind.
    view = Utils.findRequiredView(source, R.id.tvRegisterDetail, "method 'onViewClicked'");
    tvRegisterDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View etLoginEmailView;

  private TextWatcher etLoginEmailTextWatcher;

  private View ivEmailView;

  private View etLoginPhoneView;

  private TextWatcher etLoginPhoneTextWatcher;

  private View ivPhoneView;

  private View ivPswView;

  private View ivPsw1View;

  private View tvYueduView;

  private View tvRegisterView;

  private View toolbarBackView;

  private View tvLoginView;

  private View tvAgreementView;

  private View tvRegisterDetailView;

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails at once instead of clearing again, so the cleanup below runs exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call trips the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they can be freed with
    // the layout.
    target.tabLayout = null;
    target.llLoginEmail = null;
    target.llLoginPhone = null;
    target.etLoginEmail = null;
    target.ivEmail = null;
    target.etLoginPhone = null;
    target.ivPhone = null;
    target.etPassword = null;
    target.ivPsw = null;
    target.etPassword1 = null;
    target.ivPsw1 = null;
    target.etTuijian = null;
    target.tvYuedu = null;
    target.tvRegister = null;
    target.btnGeetest = null;
    target.tvSelectCode = null;
    target.tvInviteNote = null;
    target.llContainer = null;

    ((TextView) etLoginEmailView).removeTextChangedListener(etLoginEmailTextWatcher);
    // Each watcher is removed before its fields are nulled; after nulling, the instance needed for
    // removal would be lost and the watcher would keep calling into the activity it captured.
    etLoginEmailTextWatcher = null;
    etLoginEmailView = null;
    // Each click listener captures the activity, so clearing it removes the path from the view
    // tree back to the activity.
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    ((TextView) etLoginPhoneView).removeTextChangedListener(etLoginPhoneTextWatcher);
    etLoginPhoneTextWatcher = null;
    etLoginPhoneView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivPswView.setOnClickListener(null);
    ivPswView = null;
    ivPsw1View.setOnClickListener(null);
    ivPsw1View = null;
    tvYueduView.setOnClickListener(null);
    tvYueduView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    // The toolbar back, login, agreement and detail views are cleared the same way even though the
    // activity never held fields for them.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvRegisterDetailView.setOnClickListener(null);
    tvRegisterDetailView = null;
  }
}
