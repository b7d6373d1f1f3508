/*
 * Looks up the list and two text views of a CRecordsCurrentFragment in its inflated view and
 * writes them into the fragment's fields, and unbind clears those fields again. Each lookup is
 * required, so a missing id or a view of another class throws IllegalStateException at once.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

/**
 * Binds the fields of CRecordsCurrentFragment marked @BindView; its clicks are set in initView.
 */
public class CRecordsCurrentFragment_ViewBinding implements Unbinder {
  private CRecordsCurrentFragment target;

  @UiThread
  public CRecordsCurrentFragment_ViewBinding(CRecordsCurrentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CRecordsCurrentFragment target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCoin = null;
    target.tvOrderType = null;
  }
}
