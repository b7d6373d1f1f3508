/*
 * Binds the fragment's list, product label and in-progress icon by view id, and sends clicks on
 * the icon and its label to the fragment's onClick through debouncing listeners. unbind reverses
 * this: it nulls the fragment's view fields and the click listeners. It throws if called a second
 * time, because the first call clears target.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FPurchaseRecordFragment_ViewBinding implements Unbinder {
  private FPurchaseRecordFragment target;

  private View ivInProgressView;

  private View tvInProgressView;

  @UiThread
  public FPurchaseRecordFragment_ViewBinding(final FPurchaseRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The icon is both a field and a click source, so it is looked up once as a plain View, then
    // cast and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivInProgress, "field 'ivInProgress' and method 'onClick'");
    target.ivInProgress = Utils.castView(view, R.id.ivInProgress, "field 'ivInProgress'", ImageView.class);
    ivInProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label is bound only for its click, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tvInProgress, "method 'onClick'");
    tvInProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FPurchaseRecordFragment target = this.target;
    // A second unbind finds target already null and fails fast rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvType = null;
    target.ivInProgress = null;

    ivInProgressView.setOnClickListener(null);
    ivInProgressView = null;
    tvInProgressView.setOnClickListener(null);
    tvInProgressView = null;
  }
}
