/*
 * Wraps a row from the item_wallet_account layout, giving typed access to its ConstraintLayout
 * root, one ImageView and three TextViews. inflate builds the layout and forwards the root to
 * bind, which can also take an existing view. bind looks up ivAccount, tvAccount, tvCoinAmount and
 * tvEqualCurrency in that order and constructs the instance only when all four exist; otherwise it
 * throws with the first missing id.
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

public final class ItemWalletAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvEqualCurrency;

  private ItemWalletAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccount, @NonNull TextView tvAccount, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvEqualCurrency) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.tvAccount = tvAccount;
    this.tvCoinAmount = tvCoinAmount;
    this.tvEqualCurrency = tvEqualCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps parent's layout params on the root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wallet_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A break jumps to the throw with id still holding the failed lookup; with ivAccount and
    // tvAccount present but tvCoinAmount absent, the exception names tvCoinAmount, and
    // tvEqualCurrency is never searched.
    missingId: {
      id = R.id.ivAccount;
      ImageView ivAccount = (ImageView) rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = (TextView) rootView.findViewById(id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvEqualCurrency;
      TextView tvEqualCurrency = (TextView) rootView.findViewById(id);
      if (tvEqualCurrency == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all four children were found, so a wrong root
      // type surfaces only then.
      return new ItemWalletAccountBinding((ConstraintLayout) rootView, ivAccount, tvAccount,
          tvCoinAmount, tvEqualCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
