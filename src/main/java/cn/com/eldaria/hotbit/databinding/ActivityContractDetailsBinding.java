/*
 * Holds typed references to the views of the contract details layout so callers avoid repeated
 * lookups. Instances come from inflate, which builds the layout and hands its root to bind, or
 * from bind alone on an already inflated root. bind looks up each required view by ID in a fixed
 * order and casts it to its expected type. It wraps the included header in its own binding and
 * passes everything to the private constructor. If a lookup returns null, that first missing ID
 * becomes its resource name in a thrown NullPointerException, so a built binding never holds a
 * null reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.CenterTextView;

import com.github.fujianlian.klinechart.KLineChartView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the one view
 * tree it was built from; binding a fresh inflation needs a new instance.
 */
public final class ActivityContractDetailsBinding implements ViewBinding {
  /**
   * Same object as flContainer, because bind passes the cast root for both parameters, so getRoot
   * and flContainer refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLayoutTab3;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flKlineChart;

  @NonNull
  public final ImageView ivBlockQuery;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivDiscord;

  @NonNull
  public final ImageView ivGithub;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final ImageView ivWhitePaper;

  /**
   * Chart view from the klinechart library, looked up and cast like the other views, so bind
   * throws ClassCastException if the layout declares a different class under this ID.
   */
  @NonNull
  public final KLineChartView kLineChartView;

  @NonNull
  public final NestedScrollView klineScrollerView;

  @NonNull
  public final View line1;

  /**
   * Holds the binding of the included header layout rather than the raw view, so the header's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final ActivityContractDetailsHeadBinding llHeaderView;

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
  public final TextView tvETF;

  @NonNull
  public final TextView tvETFIndexTag;

  @NonNull
  public final TextView tvFuture;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceLength;

  @NonNull
  public final TextView tvIntroduceShow;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvIssuePrice;

  @NonNull
  public final TextView tvIssuePriceTitle;

  @NonNull
  public final TextView tvIssueTime;

  @NonNull
  public final TextView tvIssueTimeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelatedLinksTitle;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellQuantity;

  /**
   * Typed as the app's CenterTextView, so bind's cast fails with ClassCastException if the layout
   * declares a plain TextView or another class under tvSuspended.
   */
  @NonNull
  public final CenterTextView tvSuspended;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalSupply;

  @NonNull
  public final TextView tvTotalSupplyTitle;

  /**
   * Private so that bind is the only way in; references are stored as given without checks,
   * relying on bind having rejected nulls first. The argument order must match the call in bind
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityContractDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLayoutTab3, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flKlineChart, @NonNull ImageView ivBlockQuery,
      @NonNull ImageView ivCoinIcon, @NonNull ImageView ivDiscord, @NonNull ImageView ivGithub,
      @NonNull ImageView ivTelegram, @NonNull ImageView ivTwitter, @NonNull ImageView ivWebsite,
      @NonNull ImageView ivWhitePaper, @NonNull KLineChartView kLineChartView,
      @NonNull NestedScrollView klineScrollerView, @NonNull View line1,
      @NonNull ActivityContractDetailsHeadBinding llHeaderView, @NonNull LinearLayout llLayoutTab0,
      @NonNull LinearLayout llLayoutTab1, @NonNull RecyclerView rvKLine,
      @NonNull RecyclerView rvOrderHistory, @NonNull ImageView symbolIcon,
      @NonNull TabLayout tabLayout, @NonNull ImageButton toolbarBack,
      @NonNull ImageButton toolbarCollect, @NonNull TextView toolbarTitle, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyQuantity, @NonNull TextView tvETF, @NonNull TextView tvETFIndexTag,
      @NonNull TextView tvFuture, @NonNull TextView tvIntroduce, @NonNull TextView tvIntroduceLength,
      @NonNull TextView tvIntroduceShow, @NonNull TextView tvIntroduceTitle,
      @NonNull TextView tvIssuePrice, @NonNull TextView tvIssuePriceTitle,
      @NonNull TextView tvIssueTime, @NonNull TextView tvIssueTimeTitle, @NonNull TextView tvName,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRelatedLinksTitle, @NonNull TextView tvSell,
      @NonNull TextView tvSellQuantity, @NonNull CenterTextView tvSuspended,
      @NonNull TextView tvSymbol, @NonNull TextView tvTotalSupply,
      @NonNull TextView tvTotalSupplyTitle) {
    this.rootView = rootView;
    this.clLayoutTab3 = clLayoutTab3;
    this.flContainer = flContainer;
    this.flKlineChart = flKlineChart;
    this.ivBlockQuery = ivBlockQuery;
    this.ivCoinIcon = ivCoinIcon;
    this.ivDiscord = ivDiscord;
    this.ivGithub = ivGithub;
    this.ivTelegram = ivTelegram;
    this.ivTwitter = ivTwitter;
    this.ivWebsite = ivWebsite;
    this.ivWhitePaper = ivWhitePaper;
    this.kLineChartView = kLineChartView;
    this.klineScrollerView = klineScrollerView;
    this.line1 = line1;
    this.llHeaderView = llHeaderView;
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
    this.tvETF = tvETF;
    this.tvETFIndexTag = tvETFIndexTag;
    this.tvFuture = tvFuture;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceLength = tvIntroduceLength;
    this.tvIntroduceShow = tvIntroduceShow;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvIssuePrice = tvIssuePrice;
    this.tvIssuePriceTitle = tvIssuePriceTitle;
    this.tvIssueTime = tvIssueTime;
    this.tvIssueTimeTitle = tvIssueTimeTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPrice = tvPrice;
    this.tvRelatedLinksTitle = tvRelatedLinksTitle;
    this.tvSell = tvSell;
    this.tvSellQuantity = tvSellQuantity;
    this.tvSuspended = tvSuspended;
    this.tvSymbol = tvSymbol;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTotalSupplyTitle = tvTotalSupplyTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to FrameLayout, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params generated
   * from a parent; whoever places getRoot later decides its container.
   */
  @NonNull
  public static ActivityContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the new root and bind would search the wrong tree. A non-null parent still
    // lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_contract_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailsBinding bind(@NonNull View rootView) {
    // id is overwritten just before each lookup so that, when a break leaves the block, it still
    // names the view whose lookup has just failed.
    int id;
    // Labeled block: any break skips the return and falls through to the exception code below,
    // giving one shared failure path for every required view. Lookups run in a fixed order and the
    // first null stops the search, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.clLayoutTab3;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. A view that exists with the wrong class makes the cast throw ClassCastException
      // instead of reaching the null check.
      ConstraintLayout clLayoutTab3 = (ConstraintLayout) rootView.findViewById(R.id.clLayoutTab3);
      if (clLayoutTab3 == null) {
        break missingId;
      }

      // The root view itself serves as the container
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.flKlineChart;
      FrameLayout flKlineChart = (FrameLayout) rootView.findViewById(R.id.flKlineChart);
      if (flKlineChart == null) {
        break missingId;
      }

      id = R.id.ivBlockQuery;
      ImageView ivBlockQuery = (ImageView) rootView.findViewById(R.id.ivBlockQuery);
      if (ivBlockQuery == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = (ImageView) rootView.findViewById(R.id.ivCoinIcon);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivDiscord;
      ImageView ivDiscord = (ImageView) rootView.findViewById(R.id.ivDiscord);
      if (ivDiscord == null) {
        break missingId;
      }

      id = R.id.ivGithub;
      ImageView ivGithub = (ImageView) rootView.findViewById(R.id.ivGithub);
      if (ivGithub == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      ImageView ivTelegram = (ImageView) rootView.findViewById(R.id.ivTelegram);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = (ImageView) rootView.findViewById(R.id.ivTwitter);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      ImageView ivWebsite = (ImageView) rootView.findViewById(R.id.ivWebsite);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.ivWhitePaper;
      ImageView ivWhitePaper = (ImageView) rootView.findViewById(R.id.ivWhitePaper);
      if (ivWhitePaper == null) {
        break missingId;
      }

      id = R.id.kLineChartView;
      KLineChartView kLineChartView = (KLineChartView) rootView.findViewById(R.id.kLineChartView);
      if (kLineChartView == null) {
        break missingId;
      }

      id = R.id.klineScrollerView;
      NestedScrollView klineScrollerView =
          (NestedScrollView) rootView.findViewById(R.id.klineScrollerView);
      if (klineScrollerView == null) {
        break missingId;
      }

      id = R.id.line_1;
      // No cast here, so whatever view class the layout uses under line_1 is accepted as long as
      // the ID exists.
      View line1 = rootView.findViewById(R.id.line_1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_header_view;
      // Kept as a plain View because it is the root of an included layout; its children are
      // resolved by the nested binding rather than here.
      View llHeaderView = rootView.findViewById(R.id.ll_header_view);
      if (llHeaderView == null) {
        break missingId;
      }
      // The header binding's bind receives the included root found above and resolves the header's
      // own views; the resulting binding object, not the view, is what the constructor stores.
      ActivityContractDetailsHeadBinding binding_llHeaderView =
          ActivityContractDetailsHeadBinding.bind(llHeaderView);

      id = R.id.ll_layoutTab0;
      LinearLayout llLayoutTab0 = (LinearLayout) rootView.findViewById(R.id.ll_layoutTab0);
      if (llLayoutTab0 == null) {
        break missingId;
      }

      id = R.id.ll_layoutTab1;
      LinearLayout llLayoutTab1 = (LinearLayout) rootView.findViewById(R.id.ll_layoutTab1);
      if (llLayoutTab1 == null) {
        break missingId;
      }

      id = R.id.rv_kLine;
      RecyclerView rvKLine = (RecyclerView) rootView.findViewById(R.id.rv_kLine);
      if (rvKLine == null) {
        break missingId;
      }

      id = R.id.rv_orderHistory;
      RecyclerView rvOrderHistory = (RecyclerView) rootView.findViewById(R.id.rv_orderHistory);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = (ImageView) rootView.findViewById(R.id.symbol_icon);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = (ImageButton) rootView.findViewById(R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_collect;
      ImageButton toolbarCollect = (ImageButton) rootView.findViewById(R.id.toolbar_collect);
      if (toolbarCollect == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyQuantity;
      TextView tvBuyQuantity = (TextView) rootView.findViewById(R.id.tvBuyQuantity);
      if (tvBuyQuantity == null) {
        break missingId;
      }

      id = R.id.tvETF;
      TextView tvETF = (TextView) rootView.findViewById(R.id.tvETF);
      if (tvETF == null) {
        break missingId;
      }

      id = R.id.tvETFIndexTag;
      TextView tvETFIndexTag = (TextView) rootView.findViewById(R.id.tvETFIndexTag);
      if (tvETFIndexTag == null) {
        break missingId;
      }

      id = R.id.tvFuture;
      TextView tvFuture = (TextView) rootView.findViewById(R.id.tvFuture);
      if (tvFuture == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(R.id.tvIntroduce);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvIntroduceLength;
      TextView tvIntroduceLength = (TextView) rootView.findViewById(R.id.tvIntroduceLength);
      if (tvIntroduceLength == null) {
        break missingId;
      }

      id = R.id.tvIntroduceShow;
      TextView tvIntroduceShow = (TextView) rootView.findViewById(R.id.tvIntroduceShow);
      if (tvIntroduceShow == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = (TextView) rootView.findViewById(R.id.tvIntroduceTitle);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tvIssuePrice;
      TextView tvIssuePrice = (TextView) rootView.findViewById(R.id.tvIssuePrice);
      if (tvIssuePrice == null) {
        break missingId;
      }

      id = R.id.tvIssuePriceTitle;
      TextView tvIssuePriceTitle = (TextView) rootView.findViewById(R.id.tvIssuePriceTitle);
      if (tvIssuePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvIssueTime;
      TextView tvIssueTime = (TextView) rootView.findViewById(R.id.tvIssueTime);
      if (tvIssueTime == null) {
        break missingId;
      }

      id = R.id.tvIssueTimeTitle;
      TextView tvIssueTimeTitle = (TextView) rootView.findViewById(R.id.tvIssueTimeTitle);
      if (tvIssueTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) rootView.findViewById(R.id.tvNameTitle);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedLinksTitle;
      TextView tvRelatedLinksTitle = (TextView) rootView.findViewById(R.id.tvRelatedLinksTitle);
      if (tvRelatedLinksTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = (TextView) rootView.findViewById(R.id.tv_sell);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSellQuantity;
      TextView tvSellQuantity = (TextView) rootView.findViewById(R.id.tvSellQuantity);
      if (tvSellQuantity == null) {
        break missingId;
      }

      id = R.id.tvSuspended;
      CenterTextView tvSuspended = (CenterTextView) rootView.findViewById(R.id.tvSuspended);
      if (tvSuspended == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = (TextView) rootView.findViewById(R.id.tvSymbol);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalSupply;
      TextView tvTotalSupply = (TextView) rootView.findViewById(R.id.tvTotalSupply);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.tvTotalSupplyTitle;
      TextView tvTotalSupplyTitle = (TextView) rootView.findViewById(R.id.tvTotalSupplyTitle);
      if (tvTotalSupplyTitle == null) {
        break missingId;
      }

      // flContainer, cast from the root before any lookup, is passed twice, as the binding root
      // and as the container field. It needs no null check because the root is non-null by
      // contract, but that earlier cast throws ClassCastException if the layout's outermost
      // element is not a FrameLayout.
      return new ActivityContractDetailsBinding(flContainer, clLayoutTab3, flContainer,
          flKlineChart, ivBlockQuery, ivCoinIcon, ivDiscord, ivGithub, ivTelegram, ivTwitter,
          ivWebsite, ivWhitePaper, kLineChartView, klineScrollerView, line1, binding_llHeaderView,
          llLayoutTab0, llLayoutTab1, rvKLine, rvOrderHistory, symbolIcon, tabLayout, toolbarBack,
          toolbarCollect, toolbarTitle, tvBuy, tvBuyQuantity, tvETF, tvETFIndexTag, tvFuture,
          tvIntroduce, tvIntroduceLength, tvIntroduceShow, tvIntroduceTitle, tvIssuePrice,
          tvIssuePriceTitle, tvIssueTime, tvIssueTimeTitle, tvName, tvNameTitle, tvPrice,
          tvRelatedLinksTitle, tvSell, tvSellQuantity, tvSuspended, tvSymbol, tvTotalSupply,
          tvTotalSupplyTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name; for example, if ivDiscord is missing, id still holds R.id.ivDiscord
    // and the message ends with id/ivDiscord, pointing straight at the view to restore in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand out a partly
    // filled binding; binding any layout variant that lacks one of these views fails at this
    // point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
