/*
 * Connects ChooseDateDialog to its inflated layout. The constructor looks up each required view by
 * id, stores it in the dialog's fields, and routes clicks on both titles and the confirm button to
 * the dialog's onViewClicked. unbind reverses all of this and may run only once.
 */
package cn.com.eldaria.hotbit.custom;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ChooseDateDialog_ViewBinding implements Unbinder {
  private ChooseDateDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the dialog's own
   * fields have been nulled.
   */
  private View tvTitle1View;

  private View tvTitle2View;

  private View tvConfirmView;

  @UiThread
  public ChooseDateDialog_ViewBinding(final ChooseDateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // renamed view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    tvTitle1View = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap on confirm reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    tvTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pickers get no listener here; the dialog attaches its change listeners itself through
    // DatePicker.init.
    target.datePicker1 = Utils.findRequiredViewAsType(source, R.id.datePicker1, "field 'datePicker1'", DatePicker.class);
    target.datePicker2 = Utils.findRequiredViewAsType(source, R.id.datePicker2, "field 'datePicker2'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    ChooseDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any later call with
    // IllegalStateException.
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.datePicker1 = null;
    target.datePicker2 = null;
    target.tvConfirm = null;

    // Detaching the listeners drops their captured references to the dialog.
    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
    tvTitle2View.setOnClickListener(null);
    tvTitle2View = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
