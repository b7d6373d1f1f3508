/*
 * Binds the item_release_record layout: a ConstraintLayout root with one ImageView and eight
 * TextViews, each kept in a final field. inflate creates the view tree and passes it to bind. bind
 * finds each child by id in field order, stops at the first one absent, and throws naming it;
 * otherwise it builds the holder through the private constructor. Callers that already hold an
 * inflated row can call bind directly.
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

public final class ItemReleaseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView symbolLogo;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView codeName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView releaseState;

  @NonNull
  public final TextView rewardType;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final TextView time;

  /**
   * Argument order must match the call in bind; swapping two TextView parameters would still
   * compile but would bind the wrong views.
   */
  private ItemReleaseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSymbolLogo, @NonNull TextView tvAmountTitle, @NonNull TextView tvCodeName,
      @NonNull TextView tvMoney, @NonNull TextView tvReleaseState, @NonNull TextView tvRewardType,
      @NonNull TextView tvState, @NonNull TextView tvStateTitle, @NonNull TextView tvTime) {
    this.root = rootView;
    this.symbolLogo = ivSymbolLogo;
    this.amountTitle = tvAmountTitle;
    this.codeName = tvCodeName;
    this.money = tvMoney;
    this.releaseState = tvReleaseState;
    this.rewardType = tvRewardType;
    this.state = tvState;
    this.stateTitle = tvStateTitle;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment in this method's hands. addView runs only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_release_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseRecordBinding bind(@NonNull View rootView) {
    // Lookups run from ivSymbolLogo to tv_time, and id is updated before each one. A layout
    // lacking both tv_money and tv_time therefore reports tv_money.
    int id;
    missingId: {
      id = R.id.ivSymbolLogo;
      ImageView symbolLogo = rootView.findViewById(id);
      if (symbolLogo == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, for example tv_amount_title beside tvReleaseState.
      // Each is looked up exactly as declared in the layout.
      id = R.id.tv_amount_title;
      TextView amountTitle = rootView.findViewById(id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.tv_codeName;
      TextView codeName = rootView.findViewById(id);
      if (codeName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tvReleaseState;
      TextView releaseState = rootView.findViewById(id);
      if (releaseState == null) {
        break missingId;
      }

      id = R.id.tvRewardType;
      TextView rewardType = rootView.findViewById(id);
      if (rewardType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView stateTitle = rootView.findViewById(id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown instead
      // of the missing-id exception.
      return new ItemReleaseRecordBinding((ConstraintLayout) rootView, symbolLogo, amountTitle,
          codeName, money, releaseState, rewardType, state, stateTitle, time);
    }
    // Reached only by a break. The message carries the resolved resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
