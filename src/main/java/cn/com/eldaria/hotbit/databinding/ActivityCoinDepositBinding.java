/*
 * Binds activity_coin_deposit: a LinearLayout root and ten child views, which are a
 * ConstraintLayout, a FrameLayout, an ImageView, a LinearLayout and six TextViews. inflate creates
 * the tree, bind looks up every ID in a fixed order and casts each to its declared widget class,
 * and the private constructor stores them in final fields. Callers reach the root through getRoot
 * and the children through the public fields, which are never null once an instance exists.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityCoinDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout. If the XML element with this ID is another class, the cast in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clSelectCoinContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final LinearLayout llWalletType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCoin;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvWalletChange;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletTitle;

  /**
   * Only reached from bind, after all ten lookups have returned non-null views.
   */
  private ActivityCoinDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectCoinContainer, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivIconLogo, @NonNull LinearLayout llWalletType, @NonNull TextView tvName,
      @NonNull TextView tvSelectCoin, @NonNull TextView tvSymbol, @NonNull TextView tvWalletChange,
      @NonNull TextView tvWalletName, @NonNull TextView tvWalletTitle) {
    this.rootView = rootView;
    this.clSelectCoinContainer = clSelectCoinContainer;
    this.frameLayout = frameLayout;
    this.ivIconLogo = ivIconLogo;
    this.llWalletType = llWalletType;
    this.tvName = tvName;
    this.tvSelectCoin = tvSelectCoin;
    this.tvSymbol = tvSymbol;
    this.tvWalletChange = tvWalletChange;
    this.tvWalletName = tvWalletName;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root's layout_
    // attributes have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching is done by hand below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_coin_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinDepositBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // The ten lookups run in field order, and the labelled block lets any failure skip to the
    // error code with id still holding the failing ID. For example, if tvSymbol is missing, the
    // first six lookups succeed, id is set to R.id.tvSymbol, the lookup returns null, and the
    // break leaves that value for the message.
    missingId: {
      id = R.id.clSelectCoinContainer;
      ConstraintLayout clSelectCoinContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSelectCoinContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivIconLogo;
      ImageView ivIconLogo = (ImageView) rootView.findViewById(id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.llWalletType;
      LinearLayout llWalletType = (LinearLayout) rootView.findViewById(id);
      if (llWalletType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectCoin;
      TextView tvSelectCoin = (TextView) rootView.findViewById(id);
      if (tvSelectCoin == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = (TextView) rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvWalletChange;
      TextView tvWalletChange = (TextView) rootView.findViewById(id);
      if (tvWalletChange == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = (TextView) rootView.findViewById(id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      TextView tvWalletTitle = (TextView) rootView.findViewById(id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after all ten children are found.
      return new ActivityCoinDepositBinding((LinearLayout) rootView, clSelectCoinContainer,
          frameLayout, ivIconLogo, llWalletType, tvName, tvSelectCoin, tvSymbol, tvWalletChange,
          tvWalletName, tvWalletTitle);
    }
    // Turns the numeric ID into its package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
