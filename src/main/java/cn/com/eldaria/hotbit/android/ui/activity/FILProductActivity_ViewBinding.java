/*
 * Connects FILProductActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debouncing click listeners that forward to
 * onViewClicked or onViewClickedAfterLogin. References to the clickable views are kept so that
 * unbind can detach their listeners. unbind nulls the activity's view fields and its own fields,
 * and throws if it is called a second time.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FILProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings were already cleared.
   */
  private FILProductActivity target;

  /**
   * This field and the similar ones below are kept only so unbind can remove the click listeners
   * and drop the references.
   */
  private View depositView;

  private View buyView;

  private View assetView;

  private View backView;

  private View computePowerView;

  private View minIncomePerDayView;

  private View releaseCycleView;

  private View powerAvailableView;

  private View productDetailView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public FILProductActivity_ViewBinding(FILProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FILProductActivity_ViewBinding(final FILProductActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name in the message if the id is missing or the view has another
    // type. Views are required, so the layout must contain every one of them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProductNameTitle = Utils.findRequiredViewAsType(source, R.id.tvProductNameTitle, "field 'tvProductNameTitle'", TextView.class);
    target.tvProductName2 = Utils.findRequiredViewAsType(source, R.id.tvProductName2, "field 'tvProductName2'", TextView.class);
    target.tvMinIncomePerDay = Utils.findRequiredViewAsType(source, R.id.tvMinIncomePerDay, "field 'tvMinIncomePerDay'", TextView.class);
    target.tvComputePower = Utils.findRequiredViewAsType(source, R.id.tvComputePower, "field 'tvComputePower'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvMinPurchase = Utils.findRequiredViewAsType(source, R.id.tvMinPurchase, "field 'tvMinPurchase'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
    target.tvAmountAvailable = Utils.findRequiredViewAsType(source, R.id.tvAmountAvailable, "field 'tvAmountAvailable'", TextView.class);
    // The amount input is the only EditText. init attaches its TextWatcher after this assignment.
    target.etAvailable = Utils.findRequiredViewAsType(source, R.id.etAvailable, "field 'etAvailable'", EditText.class);
    target.tvPowerAvailable = Utils.findRequiredViewAsType(source, R.id.tvPowerAvailable, "field 'tvPowerAvailable'", TextView.class);
    target.tvManagerFee = Utils.findRequiredViewAsType(source, R.id.tvManagerFee, "field 'tvManagerFee'", TextView.class);
    target.tvBuyNote = Utils.findRequiredViewAsType(source, R.id.tvBuyNote, "field 'tvBuyNote'", TextView.class);
    // Deposit, buy and asset all route to onViewClickedAfterLogin, which applies the login check
    // before switching on the view id.
    view = Utils.findRequiredView(source, R.id.flDeposit, "method 'onViewClickedAfterLogin'");
    depositView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap on buy does not send
    // two purchase requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onViewClickedAfterLogin'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAsset, "method 'onViewClickedAfterLogin'");
    assetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
    // Back, the info labels and product detail route to onViewClicked, which needs no login.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compute_power, "method 'onViewClicked'");
    computePowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_min_income_per_day, "method 'onViewClicked'");
    minIncomePerDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseCycle, "method 'onViewClicked'");
    releaseCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_available, "method 'onViewClicked'");
    powerAvailableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProductDetail, "method 'onViewClicked'");
    productDetailView = view;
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
    FILProductActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, activity callbacks that touch views can meet null fields.
    // loadDailyInterestRates checks for this.
    target.tvTitle = null;
    target.tvProductNameTitle = null;
    target.tvProductName2 = null;
    target.tvMinIncomePerDay = null;
    target.tvComputePower = null;
    target.tvSalePrice = null;
    target.tvMinPurchase = null;
    target.tvAvailable = null;
    target.tvAmountAvailable = null;
    target.etAvailable = null;
    target.tvPowerAvailable = null;
    target.tvManagerFee = null;
    target.tvBuyNote = null;

    // Removing each listener releases its reference to the activity before the view field is
    // dropped.
    depositView.setOnClickListener(null);
    depositView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    assetView.setOnClickListener(null);
    assetView = null;
    backView.setOnClickListener(null);
    backView = null;
    computePowerView.setOnClickListener(null);
    computePowerView = null;
    minIncomePerDayView.setOnClickListener(null);
    minIncomePerDayView = null;
    releaseCycleView.setOnClickListener(null);
    releaseCycleView = null;
    powerAvailableView.setOnClickListener(null);
    powerAvailableView = null;
    productDetailView.setOnClickListener(null);
    productDetailView = null;
  }
}
