/*
 * Connects the item_c_account_history layout to typed fields: four LinearLayout containers (ll_one
 * to ll_four) and thirteen TextViews, all under a ConstraintLayout root. Inflating always ends in
 * bind. Bind resolves all seventeen IDs in the order listed, keeping each result as a local, and
 * passes them to the private constructor only after every lookup has succeeded. If any lookup
 * returns null, control leaves the labeled block and a NullPointerException names that ID. Because
 * no other code path creates an instance, a caller holding one can use every field without a null
 * check.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemCAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView amount1;

  @NonNull
  public final TextView amount2;

  @NonNull
  public final TextView fourContent1;

  @NonNull
  public final TextView fourContent2;

  @NonNull
  public final TextView fourContent3;

  @NonNull
  public final TextView one2;

  @NonNull
  public final TextView one3;

  @NonNull
  public final TextView three3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView twoContent1;

  @NonNull
  public final TextView twoContent2;

  @NonNull
  public final TextView twoContent3;

  /**
   * Argument order must match the order of the fields. Adding a view means adding a parameter
   * here, a field, and a lookup in bind.
   */
  private ItemCAccountHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llOne, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull TextView amount1, @NonNull TextView amount2,
      @NonNull TextView fourContent1, @NonNull TextView fourContent2,
      @NonNull TextView fourContent3, @NonNull TextView one2, @NonNull TextView one3,
      @NonNull TextView three3, @NonNull TextView title1, @NonNull TextView title3,
      @NonNull TextView twoContent1, @NonNull TextView twoContent2, @NonNull TextView twoContent3) {
    this.rootView = rootView;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.amount1 = amount1;
    this.amount2 = amount2;
    this.fourContent1 = fourContent1;
    this.fourContent2 = fourContent2;
    this.fourContent3 = fourContent3;
    this.one2 = one2;
    this.one3 = one3;
    this.three3 = three3;
    this.title1 = title1;
    this.title3 = title3;
    this.twoContent1 = twoContent1;
    this.twoContent2 = twoContent2;
    this.twoContent3 = twoContent3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView attaches the result, and only when attachToParent is true; parent must then be
    // non-null. Parent is still passed so the inflated root gets layout params created for that
    // parent.
    View root = inflater.inflate(R.layout.item_c_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCAccountHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Id is reassigned before every findViewById, so after a break it holds exactly the ID that
    // was not found. For example, if the four containers and tvAmount1 are found but tvAmount2 is
    // not, id equals tvAmount2 and none of the later views are searched.
    missingId: {
      id = R.id.ll_four;
      // The container views are looked up the same way as the text views. A view with this ID that
      // is not a LinearLayout makes the cast throw a ClassCastException rather than taking the
      // missing-view path.
      LinearLayout llFour = (LinearLayout) rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = (LinearLayout) rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = (LinearLayout) rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = (LinearLayout) rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      // The text views follow the containers in the lookup order, so a missing container is
      // reported before any missing text view.
      id = R.id.tvAmount1;
      TextView amount1 = (TextView) rootView.findViewById(id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView amount2 = (TextView) rootView.findViewById(id);
      if (amount2 == null) {
        break missingId;
      }

      id = R.id.tvFourContent1;
      TextView fourContent1 = (TextView) rootView.findViewById(id);
      if (fourContent1 == null) {
        break missingId;
      }

      id = R.id.tvFourContent2;
      TextView fourContent2 = (TextView) rootView.findViewById(id);
      if (fourContent2 == null) {
        break missingId;
      }

      id = R.id.tvFourContent3;
      TextView fourContent3 = (TextView) rootView.findViewById(id);
      if (fourContent3 == null) {
        break missingId;
      }

      id = R.id.tvOne2;
      TextView one2 = (TextView) rootView.findViewById(id);
      if (one2 == null) {
        break missingId;
      }

      id = R.id.tvOne3;
      TextView one3 = (TextView) rootView.findViewById(id);
      if (one3 == null) {
        break missingId;
      }

      id = R.id.tvThree3;
      TextView three3 = (TextView) rootView.findViewById(id);
      if (three3 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView title1 = (TextView) rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView title3 = (TextView) rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tvTwoContent1;
      TextView twoContent1 = (TextView) rootView.findViewById(id);
      if (twoContent1 == null) {
        break missingId;
      }

      id = R.id.tvTwoContent2;
      TextView twoContent2 = (TextView) rootView.findViewById(id);
      if (twoContent2 == null) {
        break missingId;
      }

      id = R.id.tvTwoContent3;
      TextView twoContent3 = (TextView) rootView.findViewById(id);
      if (twoContent3 == null) {
        break missingId;
      }

      // The root cast requires the layout to be rooted in a ConstraintLayout. The seventeen locals
      // are passed in the same order the constructor declares them.
      return new ItemCAccountHistoryBinding((ConstraintLayout) rootView, llFour, llOne, llThree,
          llTwo, amount1, amount2, fourContent1, fourContent2, fourContent3, one2, one3, three3,
          title1, title3, twoContent1, twoContent2, twoContent3);
    }
    // This line runs only after a break, because a successful bind has already returned.
    // getResourceName turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
