/*
 * Binds the password-reset screen's views to fields on the given activity and routes clicks on
 * four of them to its onViewClicked handler, and unbind reverses this once. The one-argument
 * constructor looks views up under the window's decor view, and the two-argument one under any
 * root given. Each required lookup throws if the id is missing from the layout or the view has the
 * wrong type, so the layout and these fields must change together.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public class ReSetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ReSetPasswordActivity target;

  @UiThread
  public ReSetPasswordActivity_ViewBinding(ReSetPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetPasswordActivity_ViewBinding(final ReSetPasswordActivity target, View source) {
    this.target = target;

    // The field named toolbarText holds a Toolbar; the quoted description is used only in the
    // error message when the lookup fails.
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
    target.Line_view = Utils.findRequiredView(source, R.id.Line_view, "field 'Line_view'");
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_oldPassword, "field 'edtOldPassword'", NoMenuEditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_newPassword, "field 'edtNewPassword'", NoMenuEditText.class);
    target.edtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_newPasswordAgain, "field 'edtNewPasswordAgain'", NoMenuEditText.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarNext = Utils.findRequiredViewAsType(source, R.id.toolbar_next, "field 'toolbarNext'", TextView.class);
    // One lookup serves both the field and the click listener, and its description names both, so
    // a missing view reports every binding that needs it.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's own field has been
    // set to null.
    tvConfirmView = view;
    // The debouncing listener forwards a click through doClick while filtering rapid repeats, so a
    // double tap on confirm reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, so the activity must tell them apart by the
        // view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each later lookup, and the reference that is kept goes into the
    // matching private field.
    view = Utils.findRequiredView(source, R.id.iv_oldPassword, "field 'ivOldPassword' and method 'onViewClicked'");
    target.ivOldPassword = Utils.castView(view, R.id.iv_oldPassword, "field 'ivOldPassword'", ImageView.class);
    ivOldPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newPassword, "field 'ivNewPassword' and method 'onViewClicked'");
    target.ivNewPassword = Utils.castView(view, R.id.iv_newPassword, "field 'ivNewPassword'", ImageView.class);
    ivNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newPasswordAgain, "field 'ivNewPasswordAgain' and method 'onViewClicked'");
    target.ivNewPasswordAgain = Utils.castView(view, R.id.iv_newPasswordAgain, "field 'ivNewPasswordAgain'", ImageView.class);
    ivNewPasswordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View tvConfirmView;

  private View ivOldPasswordView;

  private View ivNewPasswordView;

  private View ivNewPasswordAgainView;

  @Override
  @CallSuper
  public void unbind() {
    ReSetPasswordActivity target = this.target;
    // A second call fails at once instead of clearing again, so the nulling below runs exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call trips the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they can be freed with
    // the layout.
    target.toolbarText = null;
    target.Line_view = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtNewPasswordAgain = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarNext = null;
    target.tvConfirm = null;
    target.ivOldPassword = null;
    target.ivNewPassword = null;
    target.ivNewPasswordAgain = null;

    // Each listener captures the activity, so clearing it removes the path from the view tree back
    // to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivOldPasswordView.setOnClickListener(null);
    ivOldPasswordView = null;
    ivNewPasswordView.setOnClickListener(null);
    ivNewPasswordView = null;
    ivNewPasswordAgainView.setOnClickListener(null);
    ivNewPasswordAgainView = null;
  }
}
