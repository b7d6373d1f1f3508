/*
 * Gives typed access to the views of the activity_contract_kline layout, whose root is a
 * FrameLayout. The inflate overloads create the layout from a LayoutInflater and hand its root to
 * bind, which also serves a view tree inflated elsewhere. bind looks up twenty child views by id
 * in a fixed order and passes them, with the root, to the private constructor, which stores each
 * in a final field. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id, so a binding is never built with a missing view.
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

import com.github.fujianlian.klinechart.KLineChartView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class ActivityContractKlineBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object as flContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to FrameLayout and stores it here as well.
   */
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
  public final TabLayout tab;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyQuantity;

  @NonNull
  public final TextView tvETF;

  @NonNull
  public final TextView tvHistoryAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellQuantity;

  @NonNull
  public final TextView tvTab1Price;

  /**
   * Only assigns; it does no checks of its own and relies on bind having rejected any null view
   * first.
   */
  private ActivityContractKlineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flKlineChart,
      @NonNull KLineChartView kLineChartView, @NonNull NestedScrollView klineScrollerView,
      @NonNull View line1, @NonNull LinearLayout llLayoutTab0, @NonNull LinearLayout llLayoutTab1,
      @NonNull RecyclerView rvKLine, @NonNull RecyclerView rvOrderHistory,
      @NonNull ImageView symbolIcon, @NonNull TabLayout tab, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBuy, @NonNull TextView tvBuyQuantity,
      @NonNull TextView tvETF, @NonNull TextView tvHistoryAmount, @NonNull TextView tvPrice,
      @NonNull TextView tvSell, @NonNull TextView tvSellQuantity, @NonNull TextView tvTab1Price) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flKlineChart = flKlineChart;
    this.kLineChartView = kLineChartView;
    this.klineScrollerView = klineScrollerView;
    this.line1 = line1;
    this.llLayoutTab0 = llLayoutTab0;
    this.llLayoutTab1 = llLayoutTab1;
    this.rvKLine = rvKLine;
    this.rvOrderHistory = rvOrderHistory;
    this.symbolIcon = symbolIcon;
    this.tab = tab;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvBuy = tvBuy;
    this.tvBuyQuantity = tvBuyQuantity;
    this.tvETF = tvETF;
    this.tvHistoryAmount = tvHistoryAmount;
    this.tvPrice = tvPrice;
    this.tvSell = tvSell;
    this.tvSellQuantity = tvSellQuantity;
    this.tvTab1Price = tvTab1Price;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers need no cast to use it as a
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML are not applied and the
   * root is attached to nothing.
   */
  @NonNull
  public static ActivityContractKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView
   * below.
   */
  @NonNull
  public static ActivityContractKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent,
    // which is what bind must receive; parent only supplies layout params here, and attaching is
    // done separately when asked.
    View root = inflater.inflate(R.layout.activity_contract_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding all twenty ids; a root of another
   * type fails at the first cast with ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityContractKlineBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      FrameLayout flContainer = (FrameLayout) rootView;

      // Each step sets id before searching, so when a lookup returns null and breaks out, id names
      // exactly that view; for example, if flKlineChart is found but kLineChartView is not, id
      // holds R.id.kLineChartView and no later lookups run.
      id = R.id.flKlineChart;
      FrameLayout flKlineChart = rootView.findViewById(R.id.flKlineChart);
      if (flKlineChart == null) {
        break missingId;
      }

      id = R.id.kLineChartView;
      KLineChartView kLineChartView = rootView.findViewById(R.id.kLineChartView);
      if (kLineChartView == null) {
        break missingId;
      }

      id = R.id.klineScrollerView;
      NestedScrollView klineScrollerView = rootView.findViewById(R.id.klineScrollerView);
      if (klineScrollerView == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(R.id.line_1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_layoutTab0;
      LinearLayout llLayoutTab0 = rootView.findViewById(R.id.ll_layoutTab0);
      if (llLayoutTab0 == null) {
        break missingId;
      }

      id = R.id.ll_layoutTab1;
      LinearLayout llLayoutTab1 = rootView.findViewById(R.id.ll_layoutTab1);
      if (llLayoutTab1 == null) {
        break missingId;
      }

      id = R.id.rv_kLine;
      RecyclerView rvKLine = rootView.findViewById(R.id.rv_kLine);
      if (rvKLine == null) {
        break missingId;
      }

      id = R.id.rv_orderHistory;
      RecyclerView rvOrderHistory = rootView.findViewById(R.id.rv_orderHistory);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = rootView.findViewById(R.id.symbol_icon);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = rootView.findViewById(R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyQuantity;
      TextView tvBuyQuantity = rootView.findViewById(R.id.tvBuyQuantity);
      if (tvBuyQuantity == null) {
        break missingId;
      }

      id = R.id.tvETF;
      TextView tvETF = rootView.findViewById(R.id.tvETF);
      if (tvETF == null) {
        break missingId;
      }

      id = R.id.tvHistoryAmount;
      TextView tvHistoryAmount = rootView.findViewById(R.id.tvHistoryAmount);
      if (tvHistoryAmount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = rootView.findViewById(R.id.tv_sell);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSellQuantity;
      TextView tvSellQuantity = rootView.findViewById(R.id.tvSellQuantity);
      if (tvSellQuantity == null) {
        break missingId;
      }

      id = R.id.tvTab1Price;
      TextView tvTab1Price = rootView.findViewById(R.id.tvTab1Price);
      if (tvTab1Price == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the root is passed twice, once as
      // rootView and once as flContainer.
      return new ActivityContractKlineBinding((FrameLayout) rootView, flContainer, flKlineChart,
          kLineChartView, klineScrollerView, line1, llLayoutTab0, llLayoutTab1, rvKLine,
          rvOrderHistory, symbolIcon, tab, toolbarBack, toolbarTitle, tvBuy, tvBuyQuantity, tvETF,
          tvHistoryAmount, tvPrice, tvSell, tvSellQuantity, tvTab1Price);
    }
    // Runs only after a break, since the block otherwise returns; turns the numeric id into its
    // full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
