/*
 * Connects CommonChooseTypeDialog to its layout. It looks up the picker and the confirm button by
 * id and routes confirm clicks, debounced, to onViewClicked. unbind nulls both fields, removes the
 * click listener and throws if run twice.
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

public class CommonChooseTypeDialog_ViewBinding implements Unbinder {
  private CommonChooseTypeDialog target;

  /**
   * Kept so unbind can detach the listener after the dialog's field has been nulled.
   */
  private View tvConfirmView;

  @UiThread
  public CommonChooseTypeDialog_ViewBinding(final CommonChooseTypeDialog target, View source) {
    this.target = target;

    View view;
    target.numberpicker = Utils.findRequiredViewAsType(source, R.id.numberpicker, "field 'numberpicker'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so a quick double tap reaches onViewClicked once instead of reporting the choice
    // twice.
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
    CommonChooseTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the guard above reject a second unbind.
    this.target = null;

    target.numberpicker = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
