/*
 * Inflates the wallet summary header layout and finds an image, two divider lines and eight text
 * views by id. It keeps them in final fields on a ConstraintLayout root. Many ids match those the
 * wallet account header binds, such as ivAssetDisplay, line_1 and tvAssetBTC; R.id constants are
 * shared across the app, so the same name means the same integer. Whether bind succeeds depends
 * only on which views the given root contains. inflate always ends in bind, which returns a
 * complete binding or throws.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Every field is final and set only by the private constructor, which bind alone calls after all
 * lookups succeed.
 */
public final class RecyclerHeadWalletSumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assetDisplay;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView assetBtc;

  @NonNull
  public final TextView coinOperateHistory;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView walletAssetTitle;

  @NonNull
  public final TextView walletAssets;

  @NonNull
  public final TextView withdrawal;

  private RecyclerHeadWalletSumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assetDisplay, @NonNull View line1, @NonNull View line2,
      @NonNull TextView accountTitle, @NonNull TextView assetBtc,
      @NonNull TextView coinOperateHistory, @NonNull TextView deposit, @NonNull TextView transfer,
      @NonNull TextView walletAssetTitle, @NonNull TextView walletAssets,
      @NonNull TextView withdrawal) {
    this.rootView = rootView;
    this.assetDisplay = assetDisplay;
    this.line1 = line1;
    this.line2 = line2;
    this.accountTitle = accountTitle;
    this.assetBtc = assetBtc;
    this.coinOperateHistory = coinOperateHistory;
    this.deposit = deposit;
    this.transfer = transfer;
    this.walletAssetTitle = walletAssetTitle;
    this.walletAssets = walletAssets;
    this.withdrawal = withdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeadWalletSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeadWalletSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_head_wallet_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeadWalletSumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // reported; a view with the right id but another class throws ClassCastException instead.
      id = R.id.ivAssetDisplay;
      ImageView assetDisplay = rootView.findViewById(id);
      if (assetDisplay == null) {
        break missingId;
      }

      // Only line_1 and line_2 are required here, unlike the account header's bind, which also
      // requires line_3.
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

      // tvAccountTitle is required here but not by the account header's bind, so a root laid out
      // for that header alone can fail at this lookup.
      id = R.id.tvAccountTitle;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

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

      id = R.id.tvWithdrawal;
      TextView withdrawal = rootView.findViewById(id);
      if (withdrawal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eleven
      // lookups succeed.
      return new RecyclerHeadWalletSumBinding((ConstraintLayout) rootView, assetDisplay, line1,
          line2, accountTitle, assetBtc, coinOperateHistory, deposit, transfer, walletAssetTitle,
          walletAssets, withdrawal);
    }
    // Example: if ivAssetDisplay through tvAssetBTC are found but tvCoinOperateHistory is absent,
    // id holds that constant, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
