/*
 * ButterKnife binder for the type dialog: it finds the wheel and confirm views in the layout,
 * assigns them to the dialog's fields, and routes confirm clicks to onViewClicked. unbind clears
 * these and throws if called a second time.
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

public class ChooseTypeDialog_ViewBinding implements Unbinder {
  private ChooseTypeDialog target;

  /**
   * Kept only so unbind can remove the confirm view's click listener.
   */
  private View confirmListener;

  @UiThread
  public ChooseTypeDialog_ViewBinding(final ChooseTypeDialog target, View source) {
    this.target = target;

    View view;
    target.numberpicker = Utils.findRequiredViewAsType(source, R.id.numberpicker, "field 'numberpicker'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmListener = view;
    // The debouncing listener drops clicks that come too close together before calling
    // onViewClicked.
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
    ChooseTypeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberpicker = null;
    target.tvConfirm = null;

    // Detaching the listener drops the confirm view's reference to the dialog.
    confirmListener.setOnClickListener(null);
    confirmListener = null;
  }
}
