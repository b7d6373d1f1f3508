/*
 * Holds typed references to the views of the fragment_wallet_2 layout so callers reach them
 * through fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated tree straight to bind.
 * bind looks up twenty-five child IDs in a fixed order, stops at the first absent one and throws
 * with that ID's resource name; otherwise it hands every view to the private constructor. All
 * fields are final and point into the one tree that getRoot returns.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.custom.PaoTextView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentWallet2Binding implements ViewBinding {
  /**
   * Reachable only through getRoot; every public field below was found by searching this view's
   * subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchCoin;

  @NonNull
  public final ImageView ivAssetDisplay;

  @NonNull
  public final ImageView ivAssetPicture;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSmallCurrency;

  /**
   * Typed as plain View, so bind assigns it without a cast and any view class carrying this ID is
   * accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llWalletNote;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAccountAsset;

  @NonNull
  public final TextView tvAccountAssetPrice;

  @NonNull
  public final TextView tvAccountAssetTitle;

  @NonNull
  public final TextView tvSmallCurrencyTitle;

  /**
   * The only field of the app's own PaoTextView type; bind casts to it, so the element with ID
   * tvTitle must be that class or a subclass.
   */
  @NonNull
  public final PaoTextView tvTitle;

  @NonNull
  public final TextView tvUsdt;

  @NonNull
  public final TextView tvWallet1;

  @NonNull
  public final TextView tvWallet2;

  @NonNull
  public final TextView tvWallet3;

  @NonNull
  public final TextView tvWallet5;

  @NonNull
  public final TextView tvWalletAssetSee;

  @NonNull
  public final TextView tvWalletAssets;

  @NonNull
  public final TextView tvWalletText1;

  @NonNull
  public final TextView tvWalletText2;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only views it has
   * already checked for null, which is what backs the NonNull annotations on every field.
   */
  private FragmentWallet2Binding(@NonNull FrameLayout rootView, @NonNull EditText etSearchCoin,
      @NonNull ImageView ivAssetDisplay, @NonNull ImageView ivAssetPicture,
      @NonNull ImageView ivHead, @NonNull ImageView ivSmallCurrency, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llLogin, @NonNull LinearLayout llWalletNote,
      @NonNull RecyclerView rvStore, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAccountAsset, @NonNull TextView tvAccountAssetPrice,
      @NonNull TextView tvAccountAssetTitle, @NonNull TextView tvSmallCurrencyTitle,
      @NonNull PaoTextView tvTitle, @NonNull TextView tvUsdt, @NonNull TextView tvWallet1,
      @NonNull TextView tvWallet2, @NonNull TextView tvWallet3, @NonNull TextView tvWallet5,
      @NonNull TextView tvWalletAssetSee, @NonNull TextView tvWalletAssets,
      @NonNull TextView tvWalletText1, @NonNull TextView tvWalletText2) {
    this.rootView = rootView;
    this.etSearchCoin = etSearchCoin;
    this.ivAssetDisplay = ivAssetDisplay;
    this.ivAssetPicture = ivAssetPicture;
    this.ivHead = ivHead;
    this.ivSmallCurrency = ivSmallCurrency;
    this.line1 = line1;
    this.line2 = line2;
    this.llLogin = llLogin;
    this.llWalletNote = llWalletNote;
    this.rvStore = rvStore;
    this.tabLayout = tabLayout;
    this.tvAccountAsset = tvAccountAsset;
    this.tvAccountAssetPrice = tvAccountAssetPrice;
    this.tvAccountAssetTitle = tvAccountAssetTitle;
    this.tvSmallCurrencyTitle = tvSmallCurrencyTitle;
    this.tvTitle = tvTitle;
    this.tvUsdt = tvUsdt;
    this.tvWallet1 = tvWallet1;
    this.tvWallet2 = tvWallet2;
    this.tvWallet3 = tvWallet3;
    this.tvWallet5 = tvWallet5;
    this.tvWalletAssetSee = tvWalletAssetSee;
    this.tvWalletAssets = tvWalletAssets;
    this.tvWalletText1 = tvWalletText1;
    this.tvWalletText2 = tvWalletText2;
  }

  /**
   * Returns the FrameLayout stored at construction on every call; no new inflation happens here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_wallet_2 and binds it; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while the attach itself is done by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_wallet_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing ID still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose IDs match this layout, not only one inflated here; a view with the
   * right ID but the wrong class fails at its cast with ClassCastException rather than with the
   * missing-ID exception.
   */
  @NonNull
  public static FragmentWallet2Binding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only reaching the end
    // of the block returns a binding.
    missingId: {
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

      id = R.id.ivAssetPicture;
      ImageView ivAssetPicture = (ImageView) rootView.findViewById(id);
      if (ivAssetPicture == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSmallCurrency;
      ImageView ivSmallCurrency = (ImageView) rootView.findViewById(id);
      if (ivSmallCurrency == null) {
        break missingId;
      }

      // The XML ID is line_1 while the field is line1; the lookup follows the R.id name, not the
      // field name.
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

      id = R.id.ll_login;
      LinearLayout llLogin = (LinearLayout) rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llWalletNote;
      LinearLayout llWalletNote = (LinearLayout) rootView.findViewById(id);
      if (llWalletNote == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = (RecyclerView) rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountAsset;
      TextView tvAccountAsset = (TextView) rootView.findViewById(id);
      if (tvAccountAsset == null) {
        break missingId;
      }

      id = R.id.tvAccountAssetPrice;
      TextView tvAccountAssetPrice = (TextView) rootView.findViewById(id);
      if (tvAccountAssetPrice == null) {
        break missingId;
      }

      id = R.id.tvAccountAssetTitle;
      TextView tvAccountAssetTitle = (TextView) rootView.findViewById(id);
      if (tvAccountAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvSmallCurrencyTitle;
      TextView tvSmallCurrencyTitle = (TextView) rootView.findViewById(id);
      if (tvSmallCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      PaoTextView tvTitle = (PaoTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usdt;
      TextView tvUsdt = (TextView) rootView.findViewById(id);
      if (tvUsdt == null) {
        break missingId;
      }

      id = R.id.tv_wallet1;
      TextView tvWallet1 = (TextView) rootView.findViewById(id);
      if (tvWallet1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet2;
      TextView tvWallet2 = (TextView) rootView.findViewById(id);
      if (tvWallet2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet3;
      TextView tvWallet3 = (TextView) rootView.findViewById(id);
      if (tvWallet3 == null) {
        break missingId;
      }

      id = R.id.tv_wallet5;
      TextView tvWallet5 = (TextView) rootView.findViewById(id);
      if (tvWallet5 == null) {
        break missingId;
      }

      id = R.id.tv_walletAssetSee;
      TextView tvWalletAssetSee = (TextView) rootView.findViewById(id);
      if (tvWalletAssetSee == null) {
        break missingId;
      }

      id = R.id.tv_walletAssets;
      TextView tvWalletAssets = (TextView) rootView.findViewById(id);
      if (tvWalletAssets == null) {
        break missingId;
      }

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

      // Reached only when all twenty-five lookups succeeded; the cast of rootView to FrameLayout
      // comes last, so a wrong root type is reported only after every child was found.
      return new FragmentWallet2Binding((FrameLayout) rootView, etSearchCoin, ivAssetDisplay,
          ivAssetPicture, ivHead, ivSmallCurrency, line1, line2, llLogin, llWalletNote, rvStore,
          tabLayout, tvAccountAsset, tvAccountAssetPrice, tvAccountAssetTitle, tvSmallCurrencyTitle,
          tvTitle, tvUsdt, tvWallet1, tvWallet2, tvWallet3, tvWallet5, tvWalletAssetSee,
          tvWalletAssets, tvWalletText1, tvWalletText2);
    }
    // Example: if ivHead is absent, the first three lookups succeed, id still equals R.id.ivHead
    // at the break, and getResourceName turns it into the qualified name ending in id/ivHead for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // One exception per bind call, naming only the first absent ID even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
