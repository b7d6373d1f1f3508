/*
 * Connects CRecordsHistoryFragment's three header text views and its RecyclerView to an inflated
 * view, sending each header click through a debouncing listener to onViewClicked. The constructor
 * looks up each required id and fails with the given description if a view is missing or has the
 * wrong type. unbind nulls the fragment's fields and removes the listeners, and may run only once.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class CRecordsHistoryFragment_ViewBinding implements Unbinder {
  private CRecordsHistoryFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View viewTvCoin;

  private View viewTvOrderType;

  private View viewTvTransactionType;

  @UiThread
  public CRecordsHistoryFragment_ViewBinding(final CRecordsHistoryFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tvCoin, "field 'tvCoin' and method 'onViewClicked'");
    target.tvCoin = Utils.castView(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    viewTvCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderType, "field 'tvOrderType' and method 'onViewClicked'");
    target.tvOrderType = Utils.castView(view, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    viewTvOrderType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransactionType, "field 'tvTransactionType' and method 'onViewClicked'");
    target.tvTransactionType = Utils.castView(view, R.id.tvTransactionType, "field 'tvTransactionType'", TextView.class);
    viewTvTransactionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it has no click handler, so no view reference is kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CRecordsHistoryFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvOrderType = null;
    target.tvTransactionType = null;
    target.recyclerView = null;

    // Listeners are cleared so the views no longer call back into the fragment.
    viewTvCoin.setOnClickListener(null);
    viewTvCoin = null;
    viewTvOrderType.setOnClickListener(null);
    viewTvOrderType = null;
    viewTvTransactionType.setOnClickListener(null);
    viewTvTransactionType = null;
  }
}
