/*
 * Binds the fragment_wallet_3_children_2 layout, whose root is a NestedScrollView, to typed fields
 * for its container, search box, list, divider views and labels. Both inflate methods inflate that
 * layout and pass the result to bind, and bind can also be given a tree inflated elsewhere. bind
 * checks seventeen IDs in a fixed order, keeping the last tried ID so the thrown message names the
 * first absent one, and builds an instance only when all of them are present. Fields are final and
 * all refer into the single tree that getRoot returns.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentWallet3Children2Binding implements ViewBinding {
  /**
   * Scrolling root of the layout; bind casts the passed view to NestedScrollView only once every
   * child lookup has passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etSearchCoin;

  @NonNull
  public final ImageView ivAssetDisplay;

  /**
   * line1 to line3 are plain View fields, so bind stores them uncast and any view class with those
   * IDs is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAssetBTC;

  @NonNull
  public final TextView tvCoinOperateHistory;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvSmallCurrencyTitle;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWalletAssetTitle;

  @NonNull
  public final TextView tvWalletAssets;

  @NonNull
  public final TextView tvWalletText1;

  @NonNull
  public final TextView tvWalletText2;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked for
   * null.
   */
  private FragmentWallet3Children2Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull EditText etSearchCoin,
      @NonNull ImageView ivAssetDisplay, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull RecyclerView recyclerView, @NonNull TextView tvAssetBTC,
      @NonNull TextView tvCoinOperateHistory, @NonNull TextView tvDeposit,
      @NonNull TextView tvSmallCurrencyTitle, @NonNull TextView tvTransfer,
      @NonNull TextView tvWalletAssetTitle, @NonNull TextView tvWalletAssets,
      @NonNull TextView tvWalletText1, @NonNull TextView tvWalletText2,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.etSearchCoin = etSearchCoin;
    this.ivAssetDisplay = ivAssetDisplay;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.tvAssetBTC = tvAssetBTC;
    this.tvCoinOperateHistory = tvCoinOperateHistory;
    this.tvDeposit = tvDeposit;
    this.tvSmallCurrencyTitle = tvSmallCurrencyTitle;
    this.tvTransfer = tvTransfer;
    this.tvWalletAssetTitle = tvWalletAssetTitle;
    this.tvWalletAssets = tvWalletAssets;
    this.tvWalletText1 = tvWalletText1;
    this.tvWalletText2 = tvWalletText2;
    this.tvWithdrawal = tvWithdrawal;
  }

  /**
   * Always returns the NestedScrollView stored at construction.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallet3Children2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; with
   * false, parent only informs the root's layout parameters during inflation.
   */
  @NonNull
  public static FragmentWallet3Children2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_3_children_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the optional addView, so a failed bind can leave the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWallet3Children2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the view that broke out of the block.
    int id;
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etSearchCoin;
      EditText etSearchCoin = (EditText) rootView.findViewById(id);
      if (etSearchCoin == null) {
        break missingId;
      }

      id = R.id.ivAssetDisplay;
      ImageView ivAssetDisplay = (ImageView) rootView.findViewById(id);
      if (ivAssetDisplay == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAssetBTC;
      TextView tvAssetBTC = (TextView) rootView.findViewById(id);
      if (tvAssetBTC == null) {
        break missingId;
      }

      id = R.id.tvCoinOperateHistory;
      TextView tvCoinOperateHistory = (TextView) rootView.findViewById(id);
      if (tvCoinOperateHistory == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = (TextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvSmallCurrencyTitle;
      TextView tvSmallCurrencyTitle = (TextView) rootView.findViewById(id);
      if (tvSmallCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = (TextView) rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvWalletAssetTitle;
      TextView tvWalletAssetTitle = (TextView) rootView.findViewById(id);
      if (tvWalletAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletAssets;
      TextView tvWalletAssets = (TextView) rootView.findViewById(id);
      if (tvWalletAssets == null) {
        break missingId;
      }

      // These two use the underscore IDs tv_walletText1 and tv_walletText2 while neighbours such
      // as tvWalletAssets are camel-cased; the R.id name decides the lookup, not the field name.
      id = R.id.tv_walletText1;
      TextView tvWalletText1 = (TextView) rootView.findViewById(id);
      if (tvWalletText1 == null) {
        break missingId;
      }

      id = R.id.tv_walletText2;
      TextView tvWalletText2 = (TextView) rootView.findViewById(id);
      if (tvWalletText2 == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = (TextView) rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; a view whose ID matches but whose class
      // does not would already have failed its cast with ClassCastException.
      return new FragmentWallet3Children2Binding((NestedScrollView) rootView, clContainer,
          etSearchCoin, ivAssetDisplay, line1, line2, line3, recyclerView, tvAssetBTC,
          tvCoinOperateHistory, tvDeposit, tvSmallCurrencyTitle, tvTransfer, tvWalletAssetTitle,
          tvWalletAssets, tvWalletText1, tvWalletText2, tvWithdrawal);
    }
    // Example: if tvDeposit is missing, clContainer through tvCoinOperateHistory pass, id is
    // R.id.tvDeposit at the break, and the message ends with that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
