/*
 * Connects one TransactionFragment to an inflated view tree. The constructor finds each required
 * view by id, checks its type and stores it in a fragment field. It then gives two groups of views
 * click listeners that forward to OnClick or OnClickNotLogin, and remembers every such view in
 * clickViews. unbind undoes both steps in one pass and may run only once per instance, since it
 * nulls the fragment reference it checks.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Switch;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the TransactionFragment layout to its @BindView fields and routes the @OnClick ids to
 * OnClick and OnClickNotLogin; the clicked views are kept so unbind can detach their listeners.
 */
public class TransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared, which unbind checks first.
   */
  private TransactionFragment fragment;

  /**
   * Every view that got a click listener, in the order the two loops bound them. unbind walks it
   * to remove each listener, then empties it.
   */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * Must run on the main thread with source as the inflated root. Every lookup is required: an id
   * missing from the layout, or held there by a view of another class, throws, and the quoted
   * third argument names the field or method in that exception's message.
   */
  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment fragment, View source) {
    this.fragment = fragment;

    // Values are written straight into the fragment's fields, so those fields cannot be private.
    // Each gets its view cast to the class passed last.
    fragment.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    fragment.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    fragment.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    fragment.tvBuyOrSell = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_sell, "field 'tvBuyOrSell'", TextView.class);
    // The view at tvSuspended must be the app's CenterTextView or a subclass of it.
    fragment.tvSuspended = Utils.findRequiredViewAsType(source, R.id.tvSuspended, "field 'tvSuspended'", CenterTextView.class);
    fragment.tvPrecisionSelect = Utils.findRequiredViewAsType(source, R.id.tvPrecisionSelect, "field 'tvPrecisionSelect'", TextView.class);
    fragment.ivPrecisionIconSelect = Utils.findRequiredViewAsType(source, R.id.ivPrecisionIconSelect, "field 'ivPrecisionIconSelect'", ImageView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // tv_number25 to tv_numberAll, like tvExchange and tv_buy_or_sell, are both held as fields and
    // wired to OnClick in the first loop below.
    fragment.tv_number25 = Utils.findRequiredViewAsType(source, R.id.tv_number25, "field 'tv_number25'", TextView.class);
    fragment.tv_number50 = Utils.findRequiredViewAsType(source, R.id.tv_number50, "field 'tv_number50'", TextView.class);
    fragment.tv_number75 = Utils.findRequiredViewAsType(source, R.id.tv_number75, "field 'tv_number75'", TextView.class);
    fragment.tv_numberAll = Utils.findRequiredViewAsType(source, R.id.tv_numberAll, "field 'tv_numberAll'", TextView.class);
    fragment.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    fragment.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    fragment.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
    fragment.recyclerViewSell = Utils.findRequiredViewAsType(source, R.id.recyclerViewSell, "field 'recyclerViewSell'", RecyclerView.class);
    fragment.recyclerViewBuy = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuy, "field 'recyclerViewBuy'", RecyclerView.class);
    // Field and id names differ here: tvPrice reads tvLastPrice and tvxjPrice reads
    // tvLastPriceReal, so a renamed id must be changed here too.
    fragment.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvLastPrice, "field 'tvPrice'", TextView.class);
    fragment.tvxjPrice = Utils.findRequiredViewAsType(source, R.id.tvLastPriceReal, "field 'tvxjPrice'", TextView.class);
    fragment.tvAmountUnit = Utils.findRequiredViewAsType(source, R.id.tvAmountUnit, "field 'tvAmountUnit'", TextView.class);
    fragment.tvPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_price_show, "field 'tvPriceShow'", TextView.class);
    fragment.tvCoinTotal = Utils.findRequiredViewAsType(source, R.id.tv_coin_total, "field 'tvCoinTotal'", TextView.class);
    fragment.tvTotalShow = Utils.findRequiredViewAsType(source, R.id.tv_total_price_show, "field 'tvTotalShow'", TextView.class);
    fragment.tvTotalUnit = Utils.findRequiredViewAsType(source, R.id.tvTotalUnit, "field 'tvTotalUnit'", TextView.class);
    fragment.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    fragment.tvRate2 = Utils.findRequiredViewAsType(source, R.id.tvRate2, "field 'tvRate2'", TextView.class);
    fragment.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    fragment.depthLoading = Utils.findRequiredViewAsType(source, R.id.depthLoading, "field 'depthLoading'", ConstraintLayout.class);
    fragment.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    fragment.ivHideOtherPairs = Utils.findRequiredViewAsType(source, R.id.ivHideOtherPairs, "field 'ivHideOtherPairs'", ImageView.class);
    fragment.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tabLayoutOrder, "field 'tabLayoutOrder'", TabLayout.class);
    fragment.tvETFFlag = Utils.findRequiredViewAsType(source, R.id.tvETFFlag, "field 'tvETFFlag'", TextView.class);
    fragment.tvEtfFee = Utils.findRequiredViewAsType(source, R.id.tvEtfFee, "field 'tvEtfFee'", TextView.class);
    fragment.llEtfFeeContainer = Utils.findRequiredViewAsType(source, R.id.llEtfFeeContainer, "field 'llEtfFeeContainer'", LinearLayout.class);
    fragment.tvETFFlag2 = Utils.findRequiredViewAsType(source, R.id.tvETFFlag2, "field 'tvETFFlag2'", TextView.class);
    fragment.tvEtfFee2 = Utils.findRequiredViewAsType(source, R.id.tvEtfFee2, "field 'tvEtfFee2'", TextView.class);
    fragment.clEtfFeeContainer2 = Utils.findRequiredViewAsType(source, R.id.clEtfFeeContainer2, "field 'clEtfFeeContainer2'", ConstraintLayout.class);
    fragment.tvETFIndexTag = Utils.findRequiredViewAsType(source, R.id.tvETFIndexTag, "field 'tvETFIndexTag'", TextView.class);
    // switch_ycOrder gets no click handler here; tv_ycOrder, which has no field, is the id wired
    // to OnClickNotLogin below.
    fragment.switchYcOrder = Utils.findRequiredViewAsType(source, R.id.switch_ycOrder, "field 'switchYcOrder'", Switch.class);
    fragment.llHideOrder = Utils.findRequiredViewAsType(source, R.id.llHideOrder, "field 'llHideOrder'", LinearLayout.class);
    // clRightContainer and clToolbar come from cl_end and cl_toolbar, ids whose names differ from
    // the fields.
    fragment.clRightContainer = Utils.findRequiredViewAsType(source, R.id.cl_end, "field 'clRightContainer'", ConstraintLayout.class);
    fragment.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    fragment.clLastPriceContainer = Utils.findRequiredViewAsType(source, R.id.clLastPriceContainer, "field 'clLastPriceContainer'", ConstraintLayout.class);
    fragment.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.llPriceContainer, "field 'llPriceContainer'", LinearLayout.class);
    fragment.llQuantityContainer = Utils.findRequiredViewAsType(source, R.id.llQuantityContainer, "field 'llQuantityContainer'", LinearLayout.class);
    fragment.llTotalContainer = Utils.findRequiredViewAsType(source, R.id.llTotalContainer, "field 'llTotalContainer'", LinearLayout.class);
    fragment.tvNetWorth = Utils.findRequiredViewAsType(source, R.id.tvNetWorth, "field 'tvNetWorth'", TextView.class);
    fragment.tvHedgeRate = Utils.findRequiredViewAsType(source, R.id.tvHedgeRate, "field 'tvHedgeRate'", TextView.class);
    fragment.tvHedgeRate2 = Utils.findRequiredViewAsType(source, R.id.tvHedgeRate2, "field 'tvHedgeRate2'", TextView.class);
    fragment.ivETFHistory = Utils.findRequiredViewAsType(source, R.id.ivETFHistory, "field 'ivETFHistory'", ImageView.class);
    fragment.tvETFHistory = Utils.findRequiredViewAsType(source, R.id.tvETFHistory, "field 'tvETFHistory'", TextView.class);
    // viewIndexETF is typed as a plain View, so any view class at that id passes the type check.
    fragment.viewIndexETF = Utils.findRequiredViewAsType(source, R.id.viewIndexETF, "field 'viewIndexETF'", View.class);
    fragment.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    // Seven ids go to OnClick. tv_24hOrder_more is looked up only for its click and has no field.
    for (int id : new int[]{R.id.tvExchange, R.id.tv_24hOrder_more, R.id.tv_buy_or_sell, R.id.tv_number25, R.id.tv_number50, R.id.tv_number75, R.id.tv_numberAll}) {
      View view = Utils.findRequiredView(source, id, "method 'OnClick'");
      clickViews.add(view);
      // Each view gets its own listener, but all of them call the same fragment method, which
      // receives the clicked view and must tell the ids apart itself. The debouncing passes one
      // click and drops the rest until the main thread re-enables it, so a rapid double tap runs
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          fragment.OnClick(p0);
        }
      });
    }
    // Twenty-four ids go to OnClickNotLogin. Some, such as ivETFHistory and clLastPriceContainer,
    // are also bound as fields above; others, like flPriceAdd and ivMoreSetting, exist only for
    // their clicks. An id listed in both loops would keep only the later listener and appear twice
    // in clickViews.
    for (int id : new int[]{R.id.ivMoreSetting, R.id.ivETFHistory, R.id.ivFeeNote, R.id.ivPrecisionIconSelect, R.id.ivMoreMarket, R.id.symbol_icon, R.id.toolbar_title, R.id.toolbar_iconKline, R.id.tvETFHistory, R.id.tvETFIndexTag, R.id.tvEtfFee2, R.id.tvEtfFee, R.id.tvPrecisionSelect, R.id.clLastPriceContainer, R.id.flPriceReduce, R.id.flPriceAdd, R.id.tv_buy, R.id.tv_ycOrder, R.id.tv_sell, R.id.tvHedgeRate2, R.id.tvHedgeRate, R.id.tvNetWorth, R.id.tvFeeDetail, R.id.ivHideOtherPairs}) {
      View view = Utils.findRequiredView(source, id, "method 'OnClickNotLogin'");
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The constructor parameter is captured, not the field, so the listener keeps reaching
          // the fragment until unbind removes it.
          fragment.OnClickNotLogin(p0);
        }
      });
    }
  }

  /**
   * Call once, when the view goes away: a second call throws IllegalStateException because the
   * field is already null. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the field can be cleared at once and the fields below
    // can still be reached.
    TransactionFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Each field set in the constructor has a matching null here, which drops the fragment's hold
    // on the old views; a new binding needs a line in both places.
    fragment.toolbarTitle = null;
    fragment.tvBuy = null;
    fragment.tvSell = null;
    fragment.tvBuyOrSell = null;
    fragment.tvSuspended = null;
    fragment.tvPrecisionSelect = null;
    fragment.ivPrecisionIconSelect = null;
    fragment.scrollView = null;
    fragment.tv_number25 = null;
    fragment.tv_number50 = null;
    fragment.tv_number75 = null;
    fragment.tv_numberAll = null;
    fragment.etPrice = null;
    fragment.etNumber = null;
    fragment.etTotal = null;
    fragment.recyclerViewSell = null;
    fragment.recyclerViewBuy = null;
    fragment.tvPrice = null;
    fragment.tvxjPrice = null;
    fragment.tvAmountUnit = null;
    fragment.tvPriceShow = null;
    fragment.tvCoinTotal = null;
    fragment.tvTotalShow = null;
    fragment.tvTotalUnit = null;
    fragment.rvOrder = null;
    fragment.tvRate2 = null;
    fragment.layoutLoading = null;
    fragment.depthLoading = null;
    fragment.tvExchange = null;
    fragment.ivHideOtherPairs = null;
    fragment.tabLayoutOrder = null;
    fragment.tvETFFlag = null;
    fragment.tvEtfFee = null;
    fragment.llEtfFeeContainer = null;
    fragment.tvETFFlag2 = null;
    fragment.tvEtfFee2 = null;
    fragment.clEtfFeeContainer2 = null;
    fragment.tvETFIndexTag = null;
    fragment.switchYcOrder = null;
    fragment.llHideOrder = null;
    fragment.clRightContainer = null;
    fragment.clToolbar = null;
    fragment.clLastPriceContainer = null;
    fragment.llPriceContainer = null;
    fragment.llQuantityContainer = null;
    fragment.llTotalContainer = null;
    fragment.tvNetWorth = null;
    fragment.tvHedgeRate = null;
    fragment.tvHedgeRate2 = null;
    fragment.ivETFHistory = null;
    fragment.tvETFHistory = null;
    fragment.viewIndexETF = null;
    fragment.tvPriceTitle = null;
    // Removing the listeners stops old views from calling into the fragment. Clearing the list
    // afterwards drops this object's references to those views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
