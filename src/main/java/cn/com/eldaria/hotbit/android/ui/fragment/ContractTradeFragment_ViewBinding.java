/*
 * Binds the contract-trade fragment's layout to its fields with Butterknife. The constructor looks
 * up each required view in the source hierarchy and casts it into the matching field on the
 * target. For fifteen views it also installs a DebouncingOnClickListener that forwards the click
 * to either onClickedAfterLogin or onViewClicked. Each clickable view is kept in a private field
 * here, because unbind needs it later to remove the listener after the target's own fields are
 * nulled. The constructor runs on the UI thread against an inflated layout, and unbind may be
 * called once; a second call throws IllegalStateException.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the target only between construction and unbind; a null fragment field marks the binding
 * as already cleared.
 */
public class ContractTradeFragment_ViewBinding implements Unbinder {
  private ContractTradeFragment fragment;

  /**
   * The View fields below are the clickable views, kept only so unbind can remove their click
   * listeners; allView is the one with no matching field on the fragment.
   */
  private View modeView;

  private View delegationTypeView;

  private View number25View;

  private View number50View;

  private View numberAllView;

  private View longView;

  private View longMultipleView;

  private View shortView;

  private View shortMultipleView;

  private View precisionSelectView;

  private View precisionIconSelectView;

  private View lastPriceView;

  private View competitorsPriceView;

  private View lastPriceIndexView;

  private View allView;

  /**
   * findRequiredView throws IllegalStateException, quoting its description string, when the id is
   * absent from source, and castView throws when the view is not of the requested class. A layout
   * missing any of these ids therefore fails here instead of leaving a null field to crash later.
   */
  @UiThread
  public ContractTradeFragment_ViewBinding(final ContractTradeFragment target, View source) {
    this.fragment = target;

    View view;
    // tvMode sends its clicks to onClickedAfterLogin. So do tvNumber25, tvNumber50, tvNumberAll,
    // tvLong, tvLongMultiple, tvShort, tvShortMultiple and tvAll, nine views in all, while
    // onViewClicked receives the other six.
    view = Utils.findRequiredView(source, R.id.tvMode, "field 'tvMode' and method 'onClickedAfterLogin'");
    target.tvMode = Utils.castView(view, R.id.tvMode, "field 'tvMode'", TextView.class);
    modeView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable it posts to
    // the main thread has run, so two fast taps do not both reach the handler. The handler gets
    // the clicked view, which lets one method tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelegationType, "field 'tvDelegationType' and method 'onViewClicked'");
    target.tvDelegationType = Utils.castView(view, R.id.tvDelegationType, "field 'tvDelegationType'", TextView.class);
    delegationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no local reference, since unbind only has to null the target field.
    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.etInputPrice, "field 'etInputPrice'", EditText.class);
    target.etInputAmount = Utils.findRequiredViewAsType(source, R.id.etInputAmount, "field 'etInputAmount'", EditText.class);
    // etAmountUnit is cast to TextView rather than EditText, so this assignment compiles only if
    // the fragment declares the field as TextView or a supertype of it.
    target.etAmountUnit = Utils.findRequiredViewAsType(source, R.id.etAmountUnit, "field 'etAmountUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number25, "field 'tvNumber25' and method 'onClickedAfterLogin'");
    target.tvNumber25 = Utils.castView(view, R.id.tv_number25, "field 'tvNumber25'", TextView.class);
    number25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number50, "field 'tvNumber50' and method 'onClickedAfterLogin'");
    target.tvNumber50 = Utils.castView(view, R.id.tv_number50, "field 'tvNumber50'", TextView.class);
    number50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_numberAll, "field 'tvNumberAll' and method 'onClickedAfterLogin'");
    target.tvNumberAll = Utils.castView(view, R.id.tv_numberAll, "field 'tvNumberAll'", TextView.class);
    numberAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    target.tvLongTitle = Utils.findRequiredViewAsType(source, R.id.tvLongTitle, "field 'tvLongTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLong, "field 'tvLong' and method 'onClickedAfterLogin'");
    target.tvLong = Utils.castView(view, R.id.tvLong, "field 'tvLong'", TextView.class);
    longView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLongMultiple, "field 'tvLongMultiple' and method 'onClickedAfterLogin'");
    target.tvLongMultiple = Utils.castView(view, R.id.tvLongMultiple, "field 'tvLongMultiple'", TextView.class);
    longMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tvShortTitle, "field 'tvShortTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShort, "field 'tvShort' and method 'onClickedAfterLogin'");
    target.tvShort = Utils.castView(view, R.id.tvShort, "field 'tvShort'", TextView.class);
    shortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShortMultiple, "field 'tvShortMultiple' and method 'onClickedAfterLogin'");
    target.tvShortMultiple = Utils.castView(view, R.id.tvShortMultiple, "field 'tvShortMultiple'", TextView.class);
    shortMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    // Title and label views are bound without listeners; the fragment sets their text itself, and
    // unbind only nulls them.
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvQuantityTitle = Utils.findRequiredViewAsType(source, R.id.tvQuantityTitle, "field 'tvQuantityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPrecisionSelect, "field 'tvPrecisionSelect' and method 'onViewClicked'");
    target.tvPrecisionSelect = Utils.castView(view, R.id.tvPrecisionSelect, "field 'tvPrecisionSelect'", TextView.class);
    precisionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrecisionIconSelect, "field 'ivPrecisionIconSelect' and method 'onViewClicked'");
    target.ivPrecisionIconSelect = Utils.castView(view, R.id.ivPrecisionIconSelect, "field 'ivPrecisionIconSelect'", ImageView.class);
    precisionIconSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLastPrice, "field 'tvLastPrice' and method 'onViewClicked'");
    target.tvLastPrice = Utils.castView(view, R.id.tvLastPrice, "field 'tvLastPrice'", TextView.class);
    lastPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSell = Utils.findRequiredViewAsType(source, R.id.recyclerViewSell, "field 'recyclerViewSell'", RecyclerView.class);
    target.recyclerViewBuy = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuy, "field 'recyclerViewBuy'", RecyclerView.class);
    target.tabLayoutDelegation = Utils.findRequiredViewAsType(source, R.id.tabLayoutDelegation, "field 'tabLayoutDelegation'", TabLayout.class);
    // The layout id here is tradeDelegation while the field is recyclerTradeDelegation, so
    // renaming one does not rename the other.
    target.recyclerTradeDelegation = Utils.findRequiredViewAsType(source, R.id.tradeDelegation, "field 'recyclerTradeDelegation'", RecyclerView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCompetitorsPrice, "field 'tvCompetitorsPrice' and method 'onViewClicked'");
    target.tvCompetitorsPrice = Utils.castView(view, R.id.tvCompetitorsPrice, "field 'tvCompetitorsPrice'", TextView.class);
    competitorsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPlanPrice = Utils.findRequiredViewAsType(source, R.id.etInputPlanPrice, "field 'etInputPlanPrice'", EditText.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvAmountTitle, "field 'tvAmountTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLastPriceIndex, "field 'tvLastPriceIndex' and method 'onViewClicked'");
    target.tvLastPriceIndex = Utils.castView(view, R.id.tvLastPriceIndex, "field 'tvLastPriceIndex'", TextView.class);
    lastPriceIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAll is bound for its click only: no fragment field receives it, and unbind reaches it
    // solely through allView.
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onClickedAfterLogin'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
  }

  /**
   * Works in three steps. First it detaches this binding from the target, so a repeat call fails
   * fast. Next it nulls every view field on the fragment, so the fragment no longer references the
   * old hierarchy. Last it removes each stored click listener, so the views drop the anonymous
   * listeners that capture the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContractTradeFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvMode = null;
    target.tvDelegationType = null;
    target.etInputPrice = null;
    target.etInputAmount = null;
    target.etAmountUnit = null;
    target.tvNumber25 = null;
    target.tvNumber50 = null;
    target.tvNumberAll = null;
    target.tvLongTitle = null;
    target.tvLong = null;
    target.tvLongMultiple = null;
    target.tvShortTitle = null;
    target.tvShort = null;
    target.tvShortMultiple = null;
    target.tvPriceTitle = null;
    target.tvQuantityTitle = null;
    target.tvPrecisionSelect = null;
    target.ivPrecisionIconSelect = null;
    target.tvLastPrice = null;
    target.recyclerViewSell = null;
    target.recyclerViewBuy = null;
    target.tabLayoutDelegation = null;
    target.recyclerTradeDelegation = null;
    target.clContainer = null;
    target.tvCompetitorsPrice = null;
    target.etInputPlanPrice = null;
    target.tvAmountTitle = null;
    target.tvLastPriceIndex = null;

    // Each listener removal needs the View saved during construction; these fields are non-null
    // only between the constructor and this call.
    modeView.setOnClickListener(null);
    modeView = null;
    delegationTypeView.setOnClickListener(null);
    delegationTypeView = null;
    number25View.setOnClickListener(null);
    number25View = null;
    number50View.setOnClickListener(null);
    number50View = null;
    numberAllView.setOnClickListener(null);
    numberAllView = null;
    longView.setOnClickListener(null);
    longView = null;
    longMultipleView.setOnClickListener(null);
    longMultipleView = null;
    shortView.setOnClickListener(null);
    shortView = null;
    shortMultipleView.setOnClickListener(null);
    shortMultipleView = null;
    precisionSelectView.setOnClickListener(null);
    precisionSelectView = null;
    precisionIconSelectView.setOnClickListener(null);
    precisionIconSelectView = null;
    lastPriceView.setOnClickListener(null);
    lastPriceView = null;
    competitorsPriceView.setOnClickListener(null);
    competitorsPriceView = null;
    lastPriceIndexView.setOnClickListener(null);
    lastPriceIndexView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
