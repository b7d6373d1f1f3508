/*
 * Inflates the wallet account header layout, finds eighteen views by id and exposes them as final
 * fields: a search box, two images, three divider lines, an empty-state container and eleven text
 * views. bind does not look up the root ConstraintLayout; it takes it straight from the root. The
 * root is stored twice, as rootView for getRoot and as the public container field. inflate always
 * ends in bind, which either returns a binding holding every view or throws before building one.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Public fields are final and are set only through the private constructor, which bind alone
 * calls.
 */
public final class RecyclerHeadWalletAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchCoin;

  @NonNull
  public final ImageView assetDisplay;

  @NonNull
  public final ImageView emptyTipsIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView assetBtc;

  @NonNull
  public final TextView coinOperateHistory;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final TextView smallCurrencyTitle;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView walletAssetTitle;

  @NonNull
  public final TextView walletAssets;

  @NonNull
  public final TextView walletText1;

  @NonNull
  public final TextView walletText2;

  @NonNull
  public final TextView withdrawal;

  private RecyclerHeadWalletAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText searchCoin,
      @NonNull ImageView assetDisplay, @NonNull ImageView emptyTipsIcon, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout emptyContainer,
      @NonNull TextView assetBtc, @NonNull TextView coinOperateHistory, @NonNull TextView deposit,
      @NonNull TextView emptyTips, @NonNull TextView smallCurrencyTitle, @NonNull TextView transfer,
      @NonNull TextView walletAssetTitle, @NonNull TextView walletAssets,
      @NonNull TextView walletText1, @NonNull TextView walletText2, @NonNull TextView withdrawal) {
    this.rootView = rootView;
    this.container = container;
    this.searchCoin = searchCoin;
    this.assetDisplay = assetDisplay;
    this.emptyTipsIcon = emptyTipsIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.emptyContainer = emptyContainer;
    this.assetBtc = assetBtc;
    this.coinOperateHistory = coinOperateHistory;
    this.deposit = deposit;
    this.emptyTips = emptyTips;
    this.smallCurrencyTitle = smallCurrencyTitle;
    this.transfer = transfer;
    this.walletAssetTitle = walletAssetTitle;
    this.walletAssets = walletAssets;
    this.walletText1 = walletText1;
    this.walletText2 = walletText2;
    this.withdrawal = withdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeadWalletAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeadWalletAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_head_wallet_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeadWalletAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. Every break below follows an assignment to
      // id, which keeps id definitely assigned where it is read after the block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each block sets id before its lookup, so a break reports the right view; moving a block
      // changes which view is named when several are absent.
      id = R.id.etSearchCoin;
      EditText searchCoin = rootView.findViewById(id);
      if (searchCoin == null) {
        break missingId;
      }

      id = R.id.ivAssetDisplay;
      ImageView assetDisplay = rootView.findViewById(id);
      if (assetDisplay == null) {
        break missingId;
      }

      // Both the iv_ and tv_ emptyTips views are required; findViewById also finds hidden views,
      // so visibility does not matter here, only presence in the layout.
      id = R.id.iv_emptyTips;
      ImageView emptyTipsIcon = rootView.findViewById(id);
      if (emptyTipsIcon == null) {
        break missingId;
      }

      // line_1 to line_3 are typed as plain View, so a widget of any class with these ids
      // satisfies the lookup.
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llEmptyContainer;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The field assetBtc binds the id tvAssetBTC, and several fields drop the tv or iv prefix of
      // their id, so match layout and code by id, not by field name.
      id = R.id.tvAssetBTC;
      TextView assetBtc = rootView.findViewById(id);
      if (assetBtc == null) {
        break missingId;
      }

      id = R.id.tvCoinOperateHistory;
      TextView coinOperateHistory = rootView.findViewById(id);
      if (coinOperateHistory == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView deposit = rootView.findViewById(id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.tv_emptyTips;
      TextView emptyTips = rootView.findViewById(id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.tvSmallCurrencyTitle;
      TextView smallCurrencyTitle = rootView.findViewById(id);
      if (smallCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView transfer = rootView.findViewById(id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.tvWalletAssetTitle;
      TextView walletAssetTitle = rootView.findViewById(id);
      if (walletAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletAssets;
      TextView walletAssets = rootView.findViewById(id);
      if (walletAssets == null) {
        break missingId;
      }

      id = R.id.tv_walletText1;
      TextView walletText1 = rootView.findViewById(id);
      if (walletText1 == null) {
        break missingId;
      }

      id = R.id.tv_walletText2;
      TextView walletText2 = rootView.findViewById(id);
      if (walletText2 == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView withdrawal = rootView.findViewById(id);
      if (withdrawal == null) {
        break missingId;
      }

      // rootView is cast again here, and the result is the same object as container.
      return new RecyclerHeadWalletAccountBinding((ConstraintLayout) rootView, container,
          searchCoin, assetDisplay, emptyTipsIcon, line1, line2, line3, emptyContainer, assetBtc,
          coinOperateHistory, deposit, emptyTips, smallCurrencyTitle, transfer, walletAssetTitle,
          walletAssets, walletText1, walletText2, withdrawal);
    }
    // Example: if every view through line_3 is found but llEmptyContainer is missing, id equals
    // R.id.llEmptyContainer, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
