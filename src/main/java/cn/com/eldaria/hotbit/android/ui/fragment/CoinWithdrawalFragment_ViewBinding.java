/*
 * Wires a CoinWithdrawalFragment to its inflated layout. The constructor looks up thirty-three
 * views into the fragment's fields, then attaches debounced click listeners to twelve views. All
 * twelve forward to the single target.onViewClicked(View), so that method must tell the clicks
 * apart by the view it receives. Each clicked view is also kept in a private field so that unbind
 * can detach its listener. unbind clears every field and listener and may run only once;
 * afterwards the fragment cannot reach its views through these fields.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;

import com.google.android.flexbox.FlexboxLayout;

public class CoinWithdrawalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the binding as
   * already released.
   */
  private CoinWithdrawalFragment target;

  /**
   * Kept only so unbind can remove the listener; the same tvAmountAll view is also bound into the
   * fragment field tv100Percent.
   */
  private View view_tvAmountAll;

  private View view_iv_address_reduce;

  private View view_iv_address_plus;

  /**
   * The address view is bound below as a TextView, not an EditText, and takes clicks like a
   * button; a layout view at that id that is not a TextView would fail the typed lookup.
   */
  private View view_et_withdrawAddress;

  private View view_tvFeeOption1;

  private View view_tvFeeOption2;

  private View view_tvFeeOption3;

  private View view_tv_btn;

  private View view_tvFeeTrade;

  /**
   * tvFeeTransfer gets a listener but no fragment field, so this handle is the binding's only
   * reference to that view.
   */
  private View view_tvFeeTransfer;

  private View view_tvWithdrawMaxNumTip;

  private View view_tv_clickAgain;

  /**
   * Must run on the UI thread after the view is inflated; every lookup is required, so a layout
   * missing one of these ids, or holding a view of another type there, throws
   * IllegalStateException instead of leaving a null field.
   */
  @UiThread
  public CoinWithdrawalFragment_ViewBinding(final CoinWithdrawalFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn; its value matters only until it is copied into the
    // matching view_ field.
    View view;
    target.llChainContain = Utils.findRequiredViewAsType(source, R.id.llChainContain, "field 'llChainContain'", LinearLayout.class);
    target.tvClickAgain = Utils.findRequiredViewAsType(source, R.id.tv_clickAgain, "field 'tvClickAgain'", TextView.class);
    target.clWithdrawContainer = Utils.findRequiredViewAsType(source, R.id.clWithdrawContainer, "field 'clWithdrawContainer'", ConstraintLayout.class);
    target.tvWithdrawMaxNumTip = Utils.findRequiredViewAsType(source, R.id.tvWithdrawMaxNumTip, "field 'tvWithdrawMaxNumTip'", TextView.class);
    target.tvWithdrawalText1 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalText1, "field 'tvWithdrawalText1'", TextView.class);
    target.tvCopyWrite = Utils.findRequiredViewAsType(source, R.id.tvCopyWrite, "field 'tvCopyWrite'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.flewBoxLayout = Utils.findRequiredViewAsType(source, R.id.flewBoxLayout, "field 'flewBoxLayout'", FlexboxLayout.class);
    target.tvMoreChainTitle = Utils.findRequiredViewAsType(source, R.id.tvMoreChainTitle, "field 'tvMoreChainTitle'", TextView.class);
    target.ivAddressReduce = Utils.findRequiredViewAsType(source, R.id.iv_address_reduce, "field 'ivAddressReduce'", ImageView.class);
    target.ivAddressPlus = Utils.findRequiredViewAsType(source, R.id.iv_address_plus, "field 'ivAddressPlus'", ImageView.class);
    target.etWithdrawAddress = Utils.findRequiredViewAsType(source, R.id.et_withdrawAddress, "field 'etWithdrawAddress'", TextView.class);
    target.llFeeMethodContainer = Utils.findRequiredViewAsType(source, R.id.llFeeMethodContainer, "field 'llFeeMethodContainer'", LinearLayout.class);
    target.tvFeeMethod = Utils.findRequiredViewAsType(source, R.id.tvFeeMethod, "field 'tvFeeMethod'", TextView.class);
    target.tvFeeOption1 = Utils.findRequiredViewAsType(source, R.id.tvFeeOption1, "field 'tvFeeOption1'", CenterTextView.class);
    target.tvFeeOption2 = Utils.findRequiredViewAsType(source, R.id.tvFeeOption2, "field 'tvFeeOption2'", CenterTextView.class);
    target.tvFeeOption3 = Utils.findRequiredViewAsType(source, R.id.tvFeeOption3, "field 'tvFeeOption3'", CenterTextView.class);
    target.tv_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tv_fee_title'", TextView.class);
    // Field and id names differ here and below: tvFee fills tvTransactionFee, tvWithdrawalNum
    // fills tvWithdrawNum and tvAmountAll fills tv100Percent, so search by id when tracing a view
    // from the layout.
    target.tvTransactionFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvTransactionFee'", TextView.class);
    target.tv_balance_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_balance_fee_title, "field 'tv_balance_fee_title'", TextView.class);
    target.tvBalanceFee = Utils.findRequiredViewAsType(source, R.id.tvBalanceFee, "field 'tvBalanceFee'", TextView.class);
    target.etWithdrawNum = Utils.findRequiredViewAsType(source, R.id.et_withdrawNum, "field 'etWithdrawNum'", EditText.class);
    target.tvChinaCode = Utils.findRequiredViewAsType(source, R.id.tvChinaCode, "field 'tvChinaCode'", TextView.class);
    target.tvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalNum, "field 'tvWithdrawNum'", TextView.class);
    target.tv100Percent = Utils.findRequiredViewAsType(source, R.id.tvAmountAll, "field 'tv100Percent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.clSubmitContainer = Utils.findRequiredViewAsType(source, R.id.clSubmitContainer, "field 'clSubmitContainer'", ConstraintLayout.class);
    target.llFeeTipContainer = Utils.findRequiredViewAsType(source, R.id.llFeeTipContainer, "field 'llFeeTipContainer'", LinearLayout.class);
    target.tvFeeTrade = Utils.findRequiredViewAsType(source, R.id.tvFeeTrade, "field 'tvFeeTrade'", TextView.class);
    target.llWithdrawTip = Utils.findRequiredViewAsType(source, R.id.llWithdrawTip, "field 'llWithdrawTip'", LinearLayout.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tvTip5, "field 'tvTip5'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tvTip6, "field 'tvTip6'", TextView.class);
    // Listeners are attached only after all field lookups, so a missing view fails before any
    // listener holds the fragment.
    view = Utils.findRequiredView(source, R.id.tvAmountAll, "method 'onViewClicked'");
    view_tvAmountAll = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, which stops double taps; that gate is shared by all such
    // listeners, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind sets its listener back to null.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_reduce, "method 'onViewClicked'");
    view_iv_address_reduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_plus, "method 'onViewClicked'");
    view_iv_address_plus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_withdrawAddress, "method 'onViewClicked'");
    view_et_withdrawAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeeOption1, "method 'onViewClicked'");
    view_tvFeeOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeeOption2, "method 'onViewClicked'");
    view_tvFeeOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeeOption3, "method 'onViewClicked'");
    view_tvFeeOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_btn goes to the same onViewClicked as every other view here; no view has a handler of its
    // own.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view_tv_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeeTrade, "method 'onViewClicked'");
    view_tvFeeTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has no matching field above, but findRequiredView still fails if the layout lacks
    // it.
    view = Utils.findRequiredView(source, R.id.tvFeeTransfer, "method 'onViewClicked'");
    view_tvFeeTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWithdrawMaxNumTip and tv_clickAgain are bound both as fields and as click targets, so both
    // routes reach the same view.
    view = Utils.findRequiredView(source, R.id.tvWithdrawMaxNumTip, "method 'onViewClicked'");
    view_tvWithdrawMaxNumTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clickAgain, "method 'onViewClicked'");
    view_tv_clickAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and fails if an earlier unbind already cleared it. It then nulls the
   * fragment's fields and detaches the twelve listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoinWithdrawalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else means a second call throws even if this one fails
    // partway.
    this.target = null;

    // From here on the fragment's view fields are null; fragment code that runs after unbind must
    // not expect them.
    target.llChainContain = null;
    target.tvClickAgain = null;
    target.clWithdrawContainer = null;
    target.tvWithdrawMaxNumTip = null;
    target.tvWithdrawalText1 = null;
    target.tvCopyWrite = null;
    target.tvSymbol = null;
    target.flewBoxLayout = null;
    target.tvMoreChainTitle = null;
    target.ivAddressReduce = null;
    target.ivAddressPlus = null;
    target.etWithdrawAddress = null;
    target.llFeeMethodContainer = null;
    target.tvFeeMethod = null;
    target.tvFeeOption1 = null;
    target.tvFeeOption2 = null;
    target.tvFeeOption3 = null;
    target.tv_fee_title = null;
    target.tvTransactionFee = null;
    target.tv_balance_fee_title = null;
    target.tvBalanceFee = null;
    target.etWithdrawNum = null;
    target.tvChinaCode = null;
    target.tvWithdrawNum = null;
    target.tv100Percent = null;
    target.tvBtn = null;
    target.clSubmitContainer = null;
    target.llFeeTipContainer = null;
    target.tvFeeTrade = null;
    target.llWithdrawTip = null;
    target.tvTip2 = null;
    target.tvTip5 = null;
    target.tvTip6 = null;

    // Removing each listener drops the fragment reference the listener captured, and nulling the
    // handle drops the binding's reference to the view.
    view_tvAmountAll.setOnClickListener(null);
    view_tvAmountAll = null;
    view_iv_address_reduce.setOnClickListener(null);
    view_iv_address_reduce = null;
    view_iv_address_plus.setOnClickListener(null);
    view_iv_address_plus = null;
    view_et_withdrawAddress.setOnClickListener(null);
    view_et_withdrawAddress = null;
    view_tvFeeOption1.setOnClickListener(null);
    view_tvFeeOption1 = null;
    view_tvFeeOption2.setOnClickListener(null);
    view_tvFeeOption2 = null;
    view_tvFeeOption3.setOnClickListener(null);
    view_tvFeeOption3 = null;
    view_tv_btn.setOnClickListener(null);
    view_tv_btn = null;
    view_tvFeeTrade.setOnClickListener(null);
    view_tvFeeTrade = null;
    view_tvFeeTransfer.setOnClickListener(null);
    view_tvFeeTransfer = null;
    view_tvWithdrawMaxNumTip.setOnClickListener(null);
    view_tvWithdrawMaxNumTip = null;
    view_tv_clickAgain.setOnClickListener(null);
    view_tv_clickAgain = null;
  }
}
