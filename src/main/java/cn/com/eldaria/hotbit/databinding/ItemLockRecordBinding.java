/*
 * Gives typed access to the ConstraintLayout root of item_lock_record and its seven children, one
 * ImageView and six TextViews. The inflate overloads inflate the layout and pass the root to bind.
 * bind can also be called directly on a view already inflated from this layout. It fetches each
 * child by id in a fixed order and returns a binding only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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
 * Use this class to access item views by id.
 */
public final class ItemLockRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fetched by R.id.ivSymbolLogo and cast to ImageView; if a view of another type has that id,
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivSymbolLogo;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvTime;

  private ItemLockRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSymbolLogo,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCodeName, @NonNull TextView tvMoney,
      @NonNull TextView tvState, @NonNull TextView tvStateTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSymbolLogo = ivSymbolLogo;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCodeName = tvCodeName;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView below so that bind
    // receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.item_lock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so the code after the block can report
    // which one failed.
    int id;
    // Breaking out skips the return. For example, if tv_money is missing, tv_state, tv_state_title
    // and tv_time are never looked up and the message names tv_money.
    missingId: {
      id = R.id.ivSymbolLogo;
      ImageView ivSymbolLogo = (ImageView) rootView.findViewById(id);
      if (ivSymbolLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_codeName;
      TextView tvCodeName = (TextView) rootView.findViewById(id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = (TextView) rootView.findViewById(id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast of the root is the last check.
      return new ItemLockRecordBinding((ConstraintLayout) rootView, ivSymbolLogo, tvAmountTitle,
          tvCodeName, tvMoney, tvState, tvStateTitle, tvTime);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
