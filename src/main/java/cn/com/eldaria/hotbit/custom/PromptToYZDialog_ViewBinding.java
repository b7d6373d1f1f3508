/*
 * ButterKnife binding for PromptToYZDialog. The constructor finds each of the four TextViews in
 * the inflated layout, stores it in the dialog's field and routes its clicks to onViewClicked, and
 * unbind reverses every step. The dialog receives this object from ButterKnife.bind and calls
 * unbind once, in onDestroyView.
 */
package cn.com.eldaria.hotbit.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class PromptToYZDialog_ViewBinding implements Unbinder {
  private PromptToYZDialog target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View viewGoogle;
  private View viewSms;
  private View viewEmail;
  private View viewConfirm;

  @UiThread
  public PromptToYZDialog_ViewBinding(final PromptToYZDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tv_goGoogle, "field 'tvGoGoogle' and method 'onViewClicked'");
    target.tvGoGoogle = Utils.castView(view, R.id.tv_goGoogle, "field 'tvGoGoogle'", TextView.class);
    viewGoogle = view;
    // DebouncingOnClickListener drops further clicks until the current one has been processed, so
    // a quick double tap does not open the verification screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goSMS, "field 'tvGoSMS' and method 'onViewClicked'");
    target.tvGoSMS = Utils.castView(view, R.id.tv_goSMS, "field 'tvGoSMS'", TextView.class);
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goEmail, "field 'tvGoEmail' and method 'onViewClicked'");
    target.tvGoEmail = Utils.castView(view, R.id.tv_goEmail, "field 'tvGoEmail'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws.
    PromptToYZDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoGoogle = null;
    target.tvGoSMS = null;
    target.tvGoEmail = null;
    target.tvConfirm = null;

    // Removing the listeners lets the views drop their references to the dialog.
    viewGoogle.setOnClickListener(null);
    viewGoogle = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
