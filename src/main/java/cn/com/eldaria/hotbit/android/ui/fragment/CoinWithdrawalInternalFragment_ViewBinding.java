/*
 * Connects a CoinWithdrawalInternalFragment to its layout. Fourteen views are looked up into the
 * fragment's fields, then four views get debounced click listeners that all call
 * target.onViewClicked(View). The click views are held in private fields so that unbind, which may
 * run only once, can null the fragment's fields and remove each listener.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public class CoinWithdrawalInternalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private CoinWithdrawalInternalFragment target;

  /**
   * tvAmountAll has no fragment field of its own here; this handle exists only so its listener can
   * be cleared.
   */
  private View view_tvAmountAll;

  private View view_ivSelectUID;

  private View view_tv_btn;

  private View view_tvWithdrawMaxNumTip;

  /**
   * Runs on the UI thread once the view is inflated; a missing id or a view of another class
   * throws IllegalStateException from the lookup.
   */
  @UiThread
  public CoinWithdrawalInternalFragment_ViewBinding(final CoinWithdrawalInternalFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.etWithdrawNum = Utils.findRequiredViewAsType(source, R.id.et_withdrawNum, "field 'etWithdrawNum'", EditText.class);
    target.tvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalNum, "field 'tvWithdrawNum'", TextView.class);
    target.tvWithdrawMaxNumTip = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMaxNumTip, "field 'tvWithdrawMaxNumTip'", TextView.class);
    // The view at etWithdrawUID must be a NoMenuEditText in the layout; a plain EditText there
    // would fail the typed lookup.
    target.etWithdrawUID = Utils.findRequiredViewAsType(source, R.id.etWithdrawUID, "field 'etWithdrawUID'", NoMenuEditText.class);
    target.ivSelectUID = Utils.findRequiredViewAsType(source, R.id.ivSelectUID, "field 'ivSelectUID'", ImageView.class);
    target.tvFeeSymbol = Utils.findRequiredViewAsType(source, R.id.tvFeeSymbol, "field 'tvFeeSymbol'", TextView.class);
    // Id tvFee is bound to tvTransactionFee, and tvWithdrawalNum to tvWithdrawNum, so field and
    // layout names differ.
    target.tvTransactionFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvTransactionFee'", TextView.class);
    target.tvChinaCode = Utils.findRequiredViewAsType(source, R.id.tvChinaCode, "field 'tvChinaCode'", TextView.class);
    target.clSubmitContainer = Utils.findRequiredViewAsType(source, R.id.clSubmitContainer, "field 'clSubmitContainer'", ConstraintLayout.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.llWithdrawTip = Utils.findRequiredViewAsType(source, R.id.llWithdrawTip, "field 'llWithdrawTip'", LinearLayout.class);
    target.ll_num_Container = Utils.findRequiredViewAsType(source, R.id.ll_num_Container, "field 'll_num_Container'", LinearLayout.class);
    // All four listeners pass the tapped view to one method, so onViewClicked has to branch on
    // which view it gets, for example by its id.
    view = Utils.findRequiredView(source, R.id.tvAmountAll, "method 'onViewClicked'");
    view_tvAmountAll = view;
    // Debouncing drops a tap that arrives before the previous debounced tap is re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectUID, "method 'onViewClicked'");
    view_ivSelectUID = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view_tv_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdrawMaxNumTip, "method 'onViewClicked'");
    view_tvWithdrawMaxNumTip = view;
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
    CoinWithdrawalInternalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, even if a step below fails.
    this.target = null;

    target.scrollView = null;
    target.tvSymbol = null;
    target.etWithdrawNum = null;
    target.tvWithdrawNum = null;
    target.tvWithdrawMaxNumTip = null;
    target.etWithdrawUID = null;
    target.ivSelectUID = null;
    target.tvFeeSymbol = null;
    target.tvTransactionFee = null;
    target.tvChinaCode = null;
    target.clSubmitContainer = null;
    target.tvBtn = null;
    target.llWithdrawTip = null;
    target.ll_num_Container = null;

    // Each removed listener releases the fragment it captured, and the view handles are then
    // dropped, so the binding holds no views.
    view_tvAmountAll.setOnClickListener(null);
    view_tvAmountAll = null;
    view_ivSelectUID.setOnClickListener(null);
    view_ivSelectUID = null;
    view_tv_btn.setOnClickListener(null);
    view_tv_btn = null;
    view_tvWithdrawMaxNumTip.setOnClickListener(null);
    view_tvWithdrawMaxNumTip = null;
  }
}
