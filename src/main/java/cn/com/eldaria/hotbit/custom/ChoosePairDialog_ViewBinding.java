/*
 * ButterKnife binder for the pair dialog: it finds each required view in the inflated layout,
 * assigns it to the dialog's fields, and routes clicks on both titles and confirm to the dialog's
 * onViewClicked. It keeps each clicked view so unbind can detach the listeners. unbind clears the
 * fields and listeners, and calling it twice throws.
 */
package cn.com.eldaria.hotbit.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;

public class ChoosePairDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChoosePairDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvTitle1Listener;

  private View tvTitle2Listener;

  private View confirmListener;

  @UiThread
  public ChoosePairDialog_ViewBinding(final ChoosePairDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    tvTitle1Listener = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous one
    // before forwarding it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    tvTitle2Listener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pickers get no click listener; their fields are simply assigned.
    target.numberpicker1 = Utils.findRequiredViewAsType(source, R.id.numberpicker1, "field 'numberpicker1'", NumberPickerView.class);
    target.numberpicker2 = Utils.findRequiredViewAsType(source, R.id.numberpicker2, "field 'numberpicker2'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmListener = view;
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
    ChoosePairDialog target = this.target;
    // Bindings can be cleared only once; a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.numberpicker1 = null;
    target.numberpicker2 = null;
    target.tvConfirm = null;

    // Removing the listeners drops the views' references to the dialog through the anonymous
    // listener classes.
    tvTitle1Listener.setOnClickListener(null);
    tvTitle1Listener = null;
    tvTitle2Listener.setOnClickListener(null);
    tvTitle2Listener = null;
    confirmListener.setOnClickListener(null);
    confirmListener = null;
  }
}
