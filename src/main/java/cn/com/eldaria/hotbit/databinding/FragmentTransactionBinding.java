/*
 * Binds the views of the layout R.layout.fragment_transaction to typed, final fields so callers do
 * not repeat findViewById lookups. The two inflate factories inflate that layout and hand the new
 * root to bind. bind looks up every required id under the root in a fixed order and stops at the
 * first id it cannot find, throwing a NullPointerException that names that id. When every lookup
 * succeeds, bind passes all the views to the private constructor, and getRoot then returns the
 * outer FrameLayout. Instances come only from inflate or bind, and each instance holds references
 * to the views of the one root it was built from.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code that works with any binding reach the layout through getRoot.
 * The private constructor means the static factories below are the only way to create an instance,
 * so every instance passed through bind's checks for each id.
 */
public final class FragmentTransactionBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and reachable only through getRoot. bind
   * casts its argument to FrameLayout only when it builds the instance, after every child lookup
   * has passed. A root of another type therefore fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.cl_end. Field names drop underscores and use camel case while ids keep
   * the layout's spelling, so a search for the field name will not find the id in the layout file.
   */
  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clEtfFeeContainer2;

  /**
   * clEtfFeeContainer2, clLastPriceContainer and depthLoading keep the same spelling as their ids.
   * These three, like cl_start and cl_toolbar, are all cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout clLastPriceContainer;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Although the name does not say so, the view under R.id.depthLoading is cast to
   * ConstraintLayout, so a layout change that gives this id another view type breaks bind with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout depthLoading;

  /**
   * The twelve depth views come from R.id.depth_view_1 through R.id.depth_view_12 and are typed
   * only as View, with no cast. Callers get plain View methods and must cast if they need more.
   * They are declared in text order (1, 10, 11, 12, 2, …), not numeric order, and this ordering is
   * repeated in the constructor and in bind.
   */
  @NonNull
  public final View depthView1;

  @NonNull
  public final View depthView10;

  @NonNull
  public final View depthView11;

  @NonNull
  public final View depthView12;

  @NonNull
  public final View depthView2;

  @NonNull
  public final View depthView3;

  @NonNull
  public final View depthView4;

  @NonNull
  public final View depthView5;

  @NonNull
  public final View depthView6;

  @NonNull
  public final View depthView7;

  @NonNull
  public final View depthView8;

  @NonNull
  public final View depthView9;

  /**
   * Cast to ImageView from R.id.depth_view_logo. Unlike the twelve numbered depth views, it has a
   * concrete widget type.
   */
  @NonNull
  public final ImageView depthViewLogo;

  /**
   * etNumber, etPrice and etTotal come from R.id.et_number, R.id.et_price and R.id.et_total, each
   * cast to EditText. Reading or writing their text is left to the code that holds the binding.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTotal;

  /**
   * flPriceAdd and flPriceReduce are FrameLayout containers rather than buttons. Whatever they
   * hold is not bound here, so only the containers themselves can be used.
   */
  @NonNull
  public final FrameLayout flPriceAdd;

  @NonNull
  public final FrameLayout flPriceReduce;

  /**
   * A ConstraintLayout Guideline from R.id.guideline. It takes part in layout only, but its lookup
   * is still required, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The ImageView fields from ivETFHistory through ivPrecisionIconSelect share their spelling with
   * their ids. Each is a required lookup cast to ImageView.
   */
  @NonNull
  public final ImageView ivETFHistory;

  @NonNull
  public final ImageView ivFeeNote;

  @NonNull
  public final ImageView ivHideOtherPairs;

  @NonNull
  public final ImageView ivMoreMarket;

  @NonNull
  public final ImageView ivMoreSetting;

  @NonNull
  public final ImageView ivPrecisionIconSelect;

  /**
   * Typed as plain View from R.id.line1 with no cast, like view1 and viewIndexETF further down.
   */
  @NonNull
  public final View line1;

  /**
   * The LinearLayout fields llEtfFeeContainer through llTypeContainer share their ids' spelling.
   * They are containers only, so their children are reached through them or through the other
   * fields.
   */
  @NonNull
  public final LinearLayout llEtfFeeContainer;

  @NonNull
  public final LinearLayout llHideOrder;

  @NonNull
  public final LinearLayout llPercentContainers;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llQuantityContainer;

  @NonNull
  public final LinearLayout llTotalContainer;

  @NonNull
  public final LinearLayout llTypeContainer;

  /**
   * recyclerViewBuy and recyclerViewSell come from ids of the same name, while rvOrder comes from
   * R.id.rv_order. None of them gets an adapter or layout manager here, so the owning code must
   * set both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewBuy;

  @NonNull
  public final RecyclerView recyclerViewSell;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Cast to androidx NestedScrollView from R.id.scrollView, not to the platform ScrollView, so
   * code that expects the platform class cannot take this field directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the platform android.widget.Switch from R.id.switch_ycOrder. A layout that uses
   * another switch class under this id that is not a subclass fails the cast in bind.
   */
  @NonNull
  public final Switch switchYcOrder;

  /**
   * From R.id.symbol_icon. The underscore disappears in the field name, as with the other ids that
   * use underscores.
   */
  @NonNull
  public final ImageView symbolIcon;

  /**
   * A Material Components TabLayout from R.id.tabLayoutOrder. Tabs are neither added nor listened
   * to here.
   */
  @NonNull
  public final TabLayout tabLayoutOrder;

  /**
   * toolbarIconKline and toolbarTitle come from R.id.toolbar_iconKline and R.id.toolbar_title.
   */
  @NonNull
  public final ImageView toolbarIconKline;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * From R.id.tv_24hOrder_more. Java names cannot begin with a digit after the prefix is merged,
   * so the prefix tv stays in front and the field becomes tv24hOrderMore.
   */
  @NonNull
  public final TextView tv24hOrderMore;

  @NonNull
  public final TextView tvAmountUnit;

  /**
   * tvBuy, tvBuyOrSell, tvCoinName and tvCoinTotal come from R.id.tv_buy, R.id.tv_buy_or_sell,
   * R.id.tv_coinName and R.id.tv_coin_total. Each is cast to TextView.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyOrSell;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinTotal;

  /**
   * The tvETF and tvEtf fields keep the different capitalisation of their ids, so tvETFFlag and
   * tvEtfFee are spelled differently even though both belong to the same group of TextView
   * lookups.
   */
  @NonNull
  public final TextView tvETFFlag;

  @NonNull
  public final TextView tvETFFlag2;

  @NonNull
  public final TextView tvETFHistory;

  @NonNull
  public final TextView tvETFIndexTag;

  @NonNull
  public final TextView tvETFTip;

  @NonNull
  public final TextView tvEtfFee;

  @NonNull
  public final TextView tvEtfFee2;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFeeDetail;

  @NonNull
  public final TextView tvHedgeRate;

  @NonNull
  public final TextView tvHedgeRate2;

  @NonNull
  public final TextView tvHideElse;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceReal;

  @NonNull
  public final TextView tvNetWorth;

  /**
   * tvNumber25, tvNumber50, tvNumber75 and tvNumberAll come from R.id.tv_number25,
   * R.id.tv_number50, R.id.tv_number75 and R.id.tv_numberAll. Each is a plain TextView, with no
   * click handling attached here.
   */
  @NonNull
  public final TextView tvNumber25;

  @NonNull
  public final TextView tvNumber50;

  @NonNull
  public final TextView tvNumber75;

  @NonNull
  public final TextView tvNumberAll;

  @NonNull
  public final TextView tvPrecisionSelect;

  @NonNull
  public final TextView tvPriceShow;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate2;

  @NonNull
  public final TextView tvSell;

  /**
   * Declared with the app's CenterTextView type, and bind casts the found view to that class. A
   * layout that uses a plain TextView under R.id.tvSuspended throws ClassCastException.
   */
  @NonNull
  public final CenterTextView tvSuspended;

  @NonNull
  public final TextView tvTotalPriceShow;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvYcOrder;

  /**
   * view1 comes from R.id.view_1 and viewIndexETF from R.id.viewIndexETF. Both are looked up last
   * in bind, so they are reported missing only when every earlier id was found.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewIndexETF;

  /**
   * Arguments are positional, and many of them share the type View or TextView. Swapping two
   * same-typed arguments, such as depthView2 and depthView10, still compiles but binds the wrong
   * views. Any change to this list must follow the field order exactly, and so must the call at
   * the end of bind.
   */
  private FragmentTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout clEtfFeeContainer2,
      @NonNull ConstraintLayout clLastPriceContainer, @NonNull ConstraintLayout clStart,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout depthLoading,
      @NonNull View depthView1, @NonNull View depthView10, @NonNull View depthView11,
      @NonNull View depthView12, @NonNull View depthView2, @NonNull View depthView3,
      @NonNull View depthView4, @NonNull View depthView5, @NonNull View depthView6,
      @NonNull View depthView7, @NonNull View depthView8, @NonNull View depthView9,
      @NonNull ImageView depthViewLogo, @NonNull EditText etNumber, @NonNull EditText etPrice,
      @NonNull EditText etTotal, @NonNull FrameLayout flPriceAdd,
      @NonNull FrameLayout flPriceReduce, @NonNull Guideline guideline,
      @NonNull ImageView ivETFHistory, @NonNull ImageView ivFeeNote,
      @NonNull ImageView ivHideOtherPairs, @NonNull ImageView ivMoreMarket,
      @NonNull ImageView ivMoreSetting, @NonNull ImageView ivPrecisionIconSelect,
      @NonNull View line1, @NonNull LinearLayout llEtfFeeContainer,
      @NonNull LinearLayout llHideOrder, @NonNull LinearLayout llPercentContainers,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llQuantityContainer,
      @NonNull LinearLayout llTotalContainer, @NonNull LinearLayout llTypeContainer,
      @NonNull RecyclerView recyclerViewBuy, @NonNull RecyclerView recyclerViewSell,
      @NonNull RecyclerView rvOrder, @NonNull NestedScrollView scrollView,
      @NonNull Switch switchYcOrder, @NonNull ImageView symbolIcon,
      @NonNull TabLayout tabLayoutOrder, @NonNull ImageView toolbarIconKline,
      @NonNull TextView toolbarTitle, @NonNull TextView tv24hOrderMore,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvBuy, @NonNull TextView tvBuyOrSell,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinTotal, @NonNull TextView tvETFFlag,
      @NonNull TextView tvETFFlag2, @NonNull TextView tvETFHistory,
      @NonNull TextView tvETFIndexTag, @NonNull TextView tvETFTip, @NonNull TextView tvEtfFee,
      @NonNull TextView tvEtfFee2, @NonNull TextView tvExchange, @NonNull TextView tvFeeDetail,
      @NonNull TextView tvHedgeRate, @NonNull TextView tvHedgeRate2, @NonNull TextView tvHideElse,
      @NonNull TextView tvLastPrice, @NonNull TextView tvLastPriceReal,
      @NonNull TextView tvNetWorth, @NonNull TextView tvNumber25, @NonNull TextView tvNumber50,
      @NonNull TextView tvNumber75, @NonNull TextView tvNumberAll,
      @NonNull TextView tvPrecisionSelect, @NonNull TextView tvPriceShow,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvQuantity, @NonNull TextView tvRate2,
      @NonNull TextView tvSell, @NonNull CenterTextView tvSuspended,
      @NonNull TextView tvTotalPriceShow, @NonNull TextView tvTotalUnit,
      @NonNull TextView tvYcOrder, @NonNull View view1, @NonNull View viewIndexETF) {
    // The constructor only stores the references. It attaches no listeners, copies no state and
    // does no checks, because bind has already confirmed that every reference is non-null.
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clEtfFeeContainer2 = clEtfFeeContainer2;
    this.clLastPriceContainer = clLastPriceContainer;
    this.clStart = clStart;
    this.clToolbar = clToolbar;
    this.depthLoading = depthLoading;
    this.depthView1 = depthView1;
    this.depthView10 = depthView10;
    this.depthView11 = depthView11;
    this.depthView12 = depthView12;
    this.depthView2 = depthView2;
    this.depthView3 = depthView3;
    this.depthView4 = depthView4;
    this.depthView5 = depthView5;
    this.depthView6 = depthView6;
    this.depthView7 = depthView7;
    this.depthView8 = depthView8;
    this.depthView9 = depthView9;
    this.depthViewLogo = depthViewLogo;
    this.etNumber = etNumber;
    this.etPrice = etPrice;
    this.etTotal = etTotal;
    this.flPriceAdd = flPriceAdd;
    this.flPriceReduce = flPriceReduce;
    this.guideline = guideline;
    this.ivETFHistory = ivETFHistory;
    this.ivFeeNote = ivFeeNote;
    this.ivHideOtherPairs = ivHideOtherPairs;
    this.ivMoreMarket = ivMoreMarket;
    this.ivMoreSetting = ivMoreSetting;
    this.ivPrecisionIconSelect = ivPrecisionIconSelect;
    this.line1 = line1;
    this.llEtfFeeContainer = llEtfFeeContainer;
    this.llHideOrder = llHideOrder;
    this.llPercentContainers = llPercentContainers;
    this.llPriceContainer = llPriceContainer;
    this.llQuantityContainer = llQuantityContainer;
    this.llTotalContainer = llTotalContainer;
    this.llTypeContainer = llTypeContainer;
    this.recyclerViewBuy = recyclerViewBuy;
    this.recyclerViewSell = recyclerViewSell;
    this.rvOrder = rvOrder;
    this.scrollView = scrollView;
    this.switchYcOrder = switchYcOrder;
    this.symbolIcon = symbolIcon;
    this.tabLayoutOrder = tabLayoutOrder;
    this.toolbarIconKline = toolbarIconKline;
    this.toolbarTitle = toolbarTitle;
    this.tv24hOrderMore = tv24hOrderMore;
    this.tvAmountUnit = tvAmountUnit;
    this.tvBuy = tvBuy;
    this.tvBuyOrSell = tvBuyOrSell;
    this.tvCoinName = tvCoinName;
    this.tvCoinTotal = tvCoinTotal;
    this.tvETFFlag = tvETFFlag;
    this.tvETFFlag2 = tvETFFlag2;
    this.tvETFHistory = tvETFHistory;
    this.tvETFIndexTag = tvETFIndexTag;
    this.tvETFTip = tvETFTip;
    this.tvEtfFee = tvEtfFee;
    this.tvEtfFee2 = tvEtfFee2;
    this.tvExchange = tvExchange;
    this.tvFeeDetail = tvFeeDetail;
    this.tvHedgeRate = tvHedgeRate;
    this.tvHedgeRate2 = tvHedgeRate2;
    this.tvHideElse = tvHideElse;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceReal = tvLastPriceReal;
    this.tvNetWorth = tvNetWorth;
    this.tvNumber25 = tvNumber25;
    this.tvNumber50 = tvNumber50;
    this.tvNumber75 = tvNumber75;
    this.tvNumberAll = tvNumberAll;
    this.tvPrecisionSelect = tvPrecisionSelect;
    this.tvPriceShow = tvPriceShow;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQuantity = tvQuantity;
    this.tvRate2 = tvRate2;
    this.tvSell = tvSell;
    this.tvSuspended = tvSuspended;
    this.tvTotalPriceShow = tvTotalPriceShow;
    this.tvTotalUnit = tvTotalUnit;
    this.tvYcOrder = tvYcOrder;
    this.view1 = view1;
    this.viewIndexETF = viewIndexETF;
  }

  /**
   * Returns the root already narrowed to FrameLayout. Callers can therefore use FrameLayout
   * methods without casting, while the ViewBinding contract still sees a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build LayoutParams, so layout
   * attributes on the XML root are not applied. The view then takes default parameters when it is
   * later added somewhere.
   */
  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly. A null parent with true fails at addView with a NullPointerException before any
   * lookup happens.
   */
  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater uses parent only to build LayoutParams and
    // returns the layout's own root. With true it would return parent instead, and bind would look
    // for the ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // The view is added before bind runs. If a required id is missing, the exception is thrown
    // with the inflated view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same checks that callers of bind get, so both inflate forms fail in
    // the same way on a layout that lacks an id.
    return bind(root);
  }

  /**
   * Checks ids in the declared field order, and the first one not found under rootView ends the
   * search. For example, if depth_view_3 and et_price were both missing, only depth_view_3 would
   * be reported. findViewById also matches rootView itself, so an id on the root counts as found.
   */
  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after a break it
    // still holds the id that failed.
    int id;
    // A labeled block rather than a loop. Each break jumps to the error path below, skipping all
    // remaining lookups and the constructor call.
    missingId: {
      // Each step sets id first, then looks it up, then breaks on null. Keeping the assignment
      // before the lookup is what makes the error message name the right view.
      id = R.id.cl_end;
      ConstraintLayout clEnd = (ConstraintLayout) rootView.findViewById(id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.clEtfFeeContainer2;
      ConstraintLayout clEtfFeeContainer2 = (ConstraintLayout) rootView.findViewById(id);
      if (clEtfFeeContainer2 == null) {
        break missingId;
      }

      id = R.id.clLastPriceContainer;
      ConstraintLayout clLastPriceContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clLastPriceContainer == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = (ConstraintLayout) rootView.findViewById(id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.depthLoading;
      ConstraintLayout depthLoading = (ConstraintLayout) rootView.findViewById(id);
      if (depthLoading == null) {
        break missingId;
      }

      id = R.id.depth_view_1;
      // No cast is needed because the field type is View. A wrong widget type under this id can
      // therefore never fail here, unlike the cast lookups.
      View depthView1 = rootView.findViewById(id);
      if (depthView1 == null) {
        break missingId;
      }

      id = R.id.depth_view_10;
      View depthView10 = rootView.findViewById(id);
      if (depthView10 == null) {
        break missingId;
      }

      id = R.id.depth_view_11;
      View depthView11 = rootView.findViewById(id);
      if (depthView11 == null) {
        break missingId;
      }

      id = R.id.depth_view_12;
      View depthView12 = rootView.findViewById(id);
      if (depthView12 == null) {
        break missingId;
      }

      id = R.id.depth_view_2;
      View depthView2 = rootView.findViewById(id);
      if (depthView2 == null) {
        break missingId;
      }

      id = R.id.depth_view_3;
      View depthView3 = rootView.findViewById(id);
      if (depthView3 == null) {
        break missingId;
      }

      id = R.id.depth_view_4;
      View depthView4 = rootView.findViewById(id);
      if (depthView4 == null) {
        break missingId;
      }

      id = R.id.depth_view_5;
      View depthView5 = rootView.findViewById(id);
      if (depthView5 == null) {
        break missingId;
      }

      id = R.id.depth_view_6;
      View depthView6 = rootView.findViewById(id);
      if (depthView6 == null) {
        break missingId;
      }

      id = R.id.depth_view_7;
      View depthView7 = rootView.findViewById(id);
      if (depthView7 == null) {
        break missingId;
      }

      id = R.id.depth_view_8;
      View depthView8 = rootView.findViewById(id);
      if (depthView8 == null) {
        break missingId;
      }

      id = R.id.depth_view_9;
      View depthView9 = rootView.findViewById(id);
      if (depthView9 == null) {
        break missingId;
      }

      id = R.id.depth_view_logo;
      // The cast applies only to a non-null result. A view of the wrong class under this id throws
      // ClassCastException at once, before the null check, and that bypasses the missing-id
      // message.
      ImageView depthViewLogo = (ImageView) rootView.findViewById(id);
      if (depthViewLogo == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = (EditText) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = (EditText) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = (EditText) rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.flPriceAdd;
      FrameLayout flPriceAdd = (FrameLayout) rootView.findViewById(id);
      if (flPriceAdd == null) {
        break missingId;
      }

      id = R.id.flPriceReduce;
      FrameLayout flPriceReduce = (FrameLayout) rootView.findViewById(id);
      if (flPriceReduce == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View subclass, so findViewById returns it like any other child, and the
      // same null check applies.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivETFHistory;
      ImageView ivETFHistory = (ImageView) rootView.findViewById(id);
      if (ivETFHistory == null) {
        break missingId;
      }

      id = R.id.ivFeeNote;
      ImageView ivFeeNote = (ImageView) rootView.findViewById(id);
      if (ivFeeNote == null) {
        break missingId;
      }

      id = R.id.ivHideOtherPairs;
      ImageView ivHideOtherPairs = (ImageView) rootView.findViewById(id);
      if (ivHideOtherPairs == null) {
        break missingId;
      }

      id = R.id.ivMoreMarket;
      ImageView ivMoreMarket = (ImageView) rootView.findViewById(id);
      if (ivMoreMarket == null) {
        break missingId;
      }

      id = R.id.ivMoreSetting;
      ImageView ivMoreSetting = (ImageView) rootView.findViewById(id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.ivPrecisionIconSelect;
      ImageView ivPrecisionIconSelect = (ImageView) rootView.findViewById(id);
      if (ivPrecisionIconSelect == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llEtfFeeContainer;
      LinearLayout llEtfFeeContainer = (LinearLayout) rootView.findViewById(id);
      if (llEtfFeeContainer == null) {
        break missingId;
      }

      id = R.id.llHideOrder;
      LinearLayout llHideOrder = (LinearLayout) rootView.findViewById(id);
      if (llHideOrder == null) {
        break missingId;
      }

      id = R.id.llPercentContainers;
      LinearLayout llPercentContainers = (LinearLayout) rootView.findViewById(id);
      if (llPercentContainers == null) {
        break missingId;
      }

      id = R.id.llPriceContainer;
      LinearLayout llPriceContainer = (LinearLayout) rootView.findViewById(id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.llQuantityContainer;
      LinearLayout llQuantityContainer = (LinearLayout) rootView.findViewById(id);
      if (llQuantityContainer == null) {
        break missingId;
      }

      id = R.id.llTotalContainer;
      LinearLayout llTotalContainer = (LinearLayout) rootView.findViewById(id);
      if (llTotalContainer == null) {
        break missingId;
      }

      id = R.id.llTypeContainer;
      LinearLayout llTypeContainer = (LinearLayout) rootView.findViewById(id);
      if (llTypeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewBuy;
      RecyclerView recyclerViewBuy = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewBuy == null) {
        break missingId;
      }

      id = R.id.recyclerViewSell;
      RecyclerView recyclerViewSell = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSell == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = (RecyclerView) rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_ycOrder;
      Switch switchYcOrder = (Switch) rootView.findViewById(id);
      if (switchYcOrder == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = (ImageView) rootView.findViewById(id);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.tabLayoutOrder;
      TabLayout tabLayoutOrder = (TabLayout) rootView.findViewById(id);
      if (tabLayoutOrder == null) {
        break missingId;
      }

      id = R.id.toolbar_iconKline;
      ImageView toolbarIconKline = (ImageView) rootView.findViewById(id);
      if (toolbarIconKline == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_24hOrder_more;
      TextView tv24hOrderMore = (TextView) rootView.findViewById(id);
      if (tv24hOrderMore == null) {
        break missingId;
      }

      id = R.id.tvAmountUnit;
      TextView tvAmountUnit = (TextView) rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_or_sell;
      TextView tvBuyOrSell = (TextView) rootView.findViewById(id);
      if (tvBuyOrSell == null) {
        break missingId;
      }

      id = R.id.tv_coinName;
      TextView tvCoinName = (TextView) rootView.findViewById(id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_total;
      TextView tvCoinTotal = (TextView) rootView.findViewById(id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      id = R.id.tvETFFlag;
      TextView tvETFFlag = (TextView) rootView.findViewById(id);
      if (tvETFFlag == null) {
        break missingId;
      }

      id = R.id.tvETFFlag2;
      TextView tvETFFlag2 = (TextView) rootView.findViewById(id);
      if (tvETFFlag2 == null) {
        break missingId;
      }

      id = R.id.tvETFHistory;
      TextView tvETFHistory = (TextView) rootView.findViewById(id);
      if (tvETFHistory == null) {
        break missingId;
      }

      id = R.id.tvETFIndexTag;
      TextView tvETFIndexTag = (TextView) rootView.findViewById(id);
      if (tvETFIndexTag == null) {
        break missingId;
      }

      id = R.id.tvETFTip;
      TextView tvETFTip = (TextView) rootView.findViewById(id);
      if (tvETFTip == null) {
        break missingId;
      }

      id = R.id.tvEtfFee;
      TextView tvEtfFee = (TextView) rootView.findViewById(id);
      if (tvEtfFee == null) {
        break missingId;
      }

      id = R.id.tvEtfFee2;
      TextView tvEtfFee2 = (TextView) rootView.findViewById(id);
      if (tvEtfFee2 == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvFeeDetail;
      TextView tvFeeDetail = (TextView) rootView.findViewById(id);
      if (tvFeeDetail == null) {
        break missingId;
      }

      id = R.id.tvHedgeRate;
      TextView tvHedgeRate = (TextView) rootView.findViewById(id);
      if (tvHedgeRate == null) {
        break missingId;
      }

      id = R.id.tvHedgeRate2;
      TextView tvHedgeRate2 = (TextView) rootView.findViewById(id);
      if (tvHedgeRate2 == null) {
        break missingId;
      }

      id = R.id.tv_hideElse;
      TextView tvHideElse = (TextView) rootView.findViewById(id);
      if (tvHideElse == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = (TextView) rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPriceReal;
      TextView tvLastPriceReal = (TextView) rootView.findViewById(id);
      if (tvLastPriceReal == null) {
        break missingId;
      }

      id = R.id.tvNetWorth;
      TextView tvNetWorth = (TextView) rootView.findViewById(id);
      if (tvNetWorth == null) {
        break missingId;
      }

      id = R.id.tv_number25;
      TextView tvNumber25 = (TextView) rootView.findViewById(id);
      if (tvNumber25 == null) {
        break missingId;
      }

      id = R.id.tv_number50;
      TextView tvNumber50 = (TextView) rootView.findViewById(id);
      if (tvNumber50 == null) {
        break missingId;
      }

      id = R.id.tv_number75;
      TextView tvNumber75 = (TextView) rootView.findViewById(id);
      if (tvNumber75 == null) {
        break missingId;
      }

      id = R.id.tv_numberAll;
      TextView tvNumberAll = (TextView) rootView.findViewById(id);
      if (tvNumberAll == null) {
        break missingId;
      }

      id = R.id.tvPrecisionSelect;
      TextView tvPrecisionSelect = (TextView) rootView.findViewById(id);
      if (tvPrecisionSelect == null) {
        break missingId;
      }

      id = R.id.tv_price_show;
      TextView tvPriceShow = (TextView) rootView.findViewById(id);
      if (tvPriceShow == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = (TextView) rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = (TextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate2;
      TextView tvRate2 = (TextView) rootView.findViewById(id);
      if (tvRate2 == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = (TextView) rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSuspended;
      // The cast targets the app's own widget class, so the layout must use CenterTextView or a
      // subclass of it under R.id.tvSuspended.
      CenterTextView tvSuspended = (CenterTextView) rootView.findViewById(id);
      if (tvSuspended == null) {
        break missingId;
      }

      id = R.id.tv_total_price_show;
      TextView tvTotalPriceShow = (TextView) rootView.findViewById(id);
      if (tvTotalPriceShow == null) {
        break missingId;
      }

      id = R.id.tvTotalUnit;
      TextView tvTotalUnit = (TextView) rootView.findViewById(id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_ycOrder;
      TextView tvYcOrder = (TextView) rootView.findViewById(id);
      if (tvYcOrder == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewIndexETF;
      // Last lookup. Once it passes, every required view is known to be present and non-null.
      View viewIndexETF = rootView.findViewById(id);
      if (viewIndexETF == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast here and not earlier, so a
      // non-FrameLayout root is detected only after all children were found.
      return new FragmentTransactionBinding((FrameLayout) rootView, clEnd, clEtfFeeContainer2,
          clLastPriceContainer, clStart, clToolbar, depthLoading, depthView1, depthView10,
          depthView11, depthView12, depthView2, depthView3, depthView4, depthView5, depthView6,
          depthView7, depthView8, depthView9, depthViewLogo, etNumber, etPrice, etTotal, flPriceAdd,
          flPriceReduce, guideline, ivETFHistory, ivFeeNote, ivHideOtherPairs, ivMoreMarket,
          ivMoreSetting, ivPrecisionIconSelect, line1, llEtfFeeContainer, llHideOrder,
          llPercentContainers, llPriceContainer, llQuantityContainer, llTotalContainer,
          llTypeContainer, recyclerViewBuy, recyclerViewSell, rvOrder, scrollView, switchYcOrder,
          symbolIcon, tabLayoutOrder, toolbarIconKline, toolbarTitle, tv24hOrderMore, tvAmountUnit,
          tvBuy, tvBuyOrSell, tvCoinName, tvCoinTotal, tvETFFlag, tvETFFlag2, tvETFHistory,
          tvETFIndexTag, tvETFTip, tvEtfFee, tvEtfFee2, tvExchange, tvFeeDetail, tvHedgeRate,
          tvHedgeRate2, tvHideElse, tvLastPrice, tvLastPriceReal, tvNetWorth, tvNumber25, tvNumber50,
          tvNumber75, tvNumberAll, tvPrecisionSelect, tvPriceShow, tvPriceTitle, tvQuantity, tvRate2,
          tvSell, tvSuspended, tvTotalPriceShow, tvTotalUnit, tvYcOrder, view1, viewIndexETF);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables use separate namespaces. getResourceName returns the package:type/entry form, so a
    // missing cl_end yields a name ending in id/cl_end. It throws Resources.NotFoundException if
    // id is not a valid resource id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, for example "Missing required
    // view with ID: " followed by the name ending in id/depth_view_3, so the message shows which
    // view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
