/*
 * Binds the activity_contract_kline_2 layout: a FrameLayout root with a toolbar, a K-line chart,
 * two lists, tabs, buy and sell text views and a header. inflate builds the layout and passes it
 * to bind. bind checks every required ID in order and throws NullPointerException naming the first
 * view it does not find. The header is not stored as a plain view: bind runs
 * ActivityContractDetailsHeadBinding.bind on it, so the header's own views are also checked and
 * are reached through the headerView field.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;

import com.github.fujianlian.klinechart.KLineChartView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityContractKline2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flKlineChart;

  @NonNull
  public final KLineChartView kLineChartView;

  @NonNull
  public final NestedScrollView klineScrollerView;

  @NonNull
  public final View line1;

  @NonNull
  public final ActivityContractDetailsHeadBinding headerView;

  @NonNull
  public final LinearLayout llLayoutTab0;

  @NonNull
  public final LinearLayout llLayoutTab1;

  @NonNull
  public final RecyclerView rvKLine;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final ImageView symbolIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageButton toolbarCollect;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyQuantity;

  @NonNull
  public final TextView tvEtf;

  @NonNull
  public final TextView tvEtfIndexTag;

  @NonNull
  public final TextView tvFuture;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellQuantity;

  @NonNull
  public final CenterTextView tvSuspended;

  /**
   * llHeaderView arrives already wrapped in a binding and is stored as headerView. tvETF and
   * tvETFIndexTag are stored under the recapitalised names tvEtf and tvEtfIndexTag.
   */
  private ActivityContractKline2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flKlineChart,
      @NonNull KLineChartView kLineChartView, @NonNull NestedScrollView klineScrollerView,
      @NonNull View line1, @NonNull ActivityContractDetailsHeadBinding llHeaderView,
      @NonNull LinearLayout llLayoutTab0, @NonNull LinearLayout llLayoutTab1,
      @NonNull RecyclerView rvKLine, @NonNull RecyclerView rvOrderHistory,
      @NonNull ImageView symbolIcon, @NonNull TabLayout tabLayout,
      @NonNull ImageButton toolbarBack, @NonNull ImageButton toolbarCollect,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBuy, @NonNull TextView tvBuyQuantity,
      @NonNull TextView tvETF, @NonNull TextView tvETFIndexTag, @NonNull TextView tvFuture,
      @NonNull TextView tvPrice, @NonNull TextView tvSell, @NonNull TextView tvSellQuantity,
      @NonNull CenterTextView tvSuspended) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flKlineChart = flKlineChart;
    this.kLineChartView = kLineChartView;
    this.klineScrollerView = klineScrollerView;
    this.line1 = line1;
    this.headerView = llHeaderView;
    this.llLayoutTab0 = llLayoutTab0;
    this.llLayoutTab1 = llLayoutTab1;
    this.rvKLine = rvKLine;
    this.rvOrderHistory = rvOrderHistory;
    this.symbolIcon = symbolIcon;
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.toolbarCollect = toolbarCollect;
    this.toolbarTitle = toolbarTitle;
    this.tvBuy = tvBuy;
    this.tvBuyQuantity = tvBuyQuantity;
    this.tvEtf = tvETF;
    this.tvEtfIndexTag = tvETFIndexTag;
    this.tvFuture = tvFuture;
    this.tvPrice = tvPrice;
    this.tvSell = tvSell;
    this.tvSellQuantity = tvSellQuantity;
    this.tvSuspended = tvSuspended;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractKline2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractKline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated layout, not the parent, is bound; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_kline_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractKline2Binding bind(@NonNull View rootView) {
    // id keeps the first view ID that was not found, for the error message.
    int id;
    // id is written before each lookup, so a break leaves it on the missing ID. A full match
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // The root view itself, cast before any lookup; a root that is not a FrameLayout fails here
      // with ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.flKlineChart;
      FrameLayout flKlineChart = (FrameLayout) rootView.findViewById(id);
      if (flKlineChart == null) {
        break missingId;
      }

      id = R.id.kLineChartView;
      KLineChartView kLineChartView = (KLineChartView) rootView.findViewById(id);
      if (kLineChartView == null) {
        break missingId;
      }

      id = R.id.klineScrollerView;
      NestedScrollView klineScrollerView = (NestedScrollView) rootView.findViewById(id);
      if (klineScrollerView == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Kept as a plain View, so any view type with ID line_1 is accepted.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_header_view;
      // Looked up as a plain View because the header binding's bind does its own cast to
      // LinearLayout.
      View llHeaderView = rootView.findViewById(id);
      if (llHeaderView == null) {
        break missingId;
      }
      // The nested bind checks every header view. If one is missing, it throws its own
      // NullPointerException naming that header ID. That exception leaves this method directly
      // instead of through the break, so views listed after the header are never checked.
      ActivityContractDetailsHeadBinding headerView = ActivityContractDetailsHeadBinding.bind(llHeaderView);

      id = R.id.ll_layoutTab0;
      LinearLayout llLayoutTab0 = (LinearLayout) rootView.findViewById(id);
      if (llLayoutTab0 == null) {
        break missingId;
      }

      id = R.id.ll_layoutTab1;
      LinearLayout llLayoutTab1 = (LinearLayout) rootView.findViewById(id);
      if (llLayoutTab1 == null) {
        break missingId;
      }

      id = R.id.rv_kLine;
      RecyclerView rvKLine = (RecyclerView) rootView.findViewById(id);
      if (rvKLine == null) {
        break missingId;
      }

      id = R.id.rv_orderHistory;
      RecyclerView rvOrderHistory = (RecyclerView) rootView.findViewById(id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = (ImageView) rootView.findViewById(id);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Lookups search only this root, so the tabLayout ID also used by the info screen's layout
      // does not clash here.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = (ImageButton) rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_collect;
      ImageButton toolbarCollect = (ImageButton) rootView.findViewById(id);
      if (toolbarCollect == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyQuantity;
      TextView tvBuyQuantity = (TextView) rootView.findViewById(id);
      if (tvBuyQuantity == null) {
        break missingId;
      }

      id = R.id.tvETF;
      TextView tvETF = (TextView) rootView.findViewById(id);
      if (tvETF == null) {
        break missingId;
      }

      id = R.id.tvETFIndexTag;
      TextView tvETFIndexTag = (TextView) rootView.findViewById(id);
      if (tvETFIndexTag == null) {
        break missingId;
      }

      id = R.id.tvFuture;
      TextView tvFuture = (TextView) rootView.findViewById(id);
      if (tvFuture == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = (TextView) rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSellQuantity;
      TextView tvSellQuantity = (TextView) rootView.findViewById(id);
      if (tvSellQuantity == null) {
        break missingId;
      }

      id = R.id.tvSuspended;
      CenterTextView tvSuspended = (CenterTextView) rootView.findViewById(id);
      if (tvSuspended == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flContainer, which is why the two fields hold
      // one object.
      return new ActivityContractKline2Binding((FrameLayout) rootView, flContainer, flKlineChart,
          kLineChartView, klineScrollerView, line1, headerView, llLayoutTab0, llLayoutTab1, rvKLine,
          rvOrderHistory, symbolIcon, tabLayout, toolbarBack, toolbarCollect, toolbarTitle, tvBuy,
          tvBuyQuantity, tvETF, tvETFIndexTag, tvFuture, tvPrice, tvSell, tvSellQuantity,
          tvSuspended);
    }
    // Resolves the numeric ID into its resource name, so the message names the first outer view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only for outer views; a missing header view has already been reported by the nested
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
