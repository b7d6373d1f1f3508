/*
 * Binds the item_corder layout, holding four LinearLayouts and sixteen TextViews found beneath a
 * ConstraintLayout root. inflate creates the tree, attaches it to parent only on request, and
 * passes the root to bind. bind fetches the twenty children by id in a fixed sequence and
 * constructs the binding only after every one is found. If any child is absent it throws a
 * NullPointerException naming the first missing id, so a partly built binding is never returned.
 * All references are final and set once, so the binding stays tied to the tree it was created
 * from.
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

public final class ItemCorderBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields appear in alphabetical order by name, and bind checks the children in that same order.
   */
  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFourContent1;

  @NonNull
  public final TextView tvFourContent2;

  @NonNull
  public final TextView tvFourContent3;

  @NonNull
  public final TextView tvOne2;

  @NonNull
  public final TextView tvOne3;

  @NonNull
  public final TextView tvThree2;

  @NonNull
  public final TextView tvThree3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTwoContent1;

  @NonNull
  public final TextView tvTwoContent2;

  @NonNull
  public final TextView tvTwoContent3;

  /**
   * The constructor takes the root plus twenty children by position. Since sixteen of them are
   * TextViews, swapping two arguments at a call site still compiles, so the order here must match
   * the call in bind.
   */
  private ItemCorderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llFour,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull TextView tvAmount1, @NonNull TextView tvAmount2, @NonNull TextView tvCancel,
      @NonNull TextView tvFourContent1, @NonNull TextView tvFourContent2,
      @NonNull TextView tvFourContent3, @NonNull TextView tvOne2, @NonNull TextView tvOne3,
      @NonNull TextView tvThree2, @NonNull TextView tvThree3, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTwoContent1,
      @NonNull TextView tvTwoContent2, @NonNull TextView tvTwoContent3) {
    this.rootView = rootView;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvCancel = tvCancel;
    this.tvFourContent1 = tvFourContent1;
    this.tvFourContent2 = tvFourContent2;
    this.tvFourContent3 = tvFourContent3;
    this.tvOne2 = tvOne2;
    this.tvOne3 = tvOne3;
    this.tvThree2 = tvThree2;
    this.tvThree3 = tvThree3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTwoContent1 = tvTwoContent1;
    this.tvTwoContent2 = tvTwoContent2;
    this.tvTwoContent3 = tvTwoContent3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater still uses parent for layout parameters while
    // returning the inflated root rather than parent. An attachToParent of true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_corder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the resulting binding is
    // the same either way.
    return bind(root);
  }

  @NonNull
  public static ItemCorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id names the child that
      // failed. For example, if ll_three is missing, ll_four and ll_one have already passed and
      // the message ends in id/ll_three.
      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tvAmount1;
      TextView tvAmount1 = rootView.findViewById(id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = rootView.findViewById(id);
      if (tvAmount2 == null) {
        break missingId;
      }

      // tvCancel is required like the rest: every child in this binding is checked for null and
      // none is optional.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFourContent1;
      TextView tvFourContent1 = rootView.findViewById(id);
      if (tvFourContent1 == null) {
        break missingId;
      }

      id = R.id.tvFourContent2;
      TextView tvFourContent2 = rootView.findViewById(id);
      if (tvFourContent2 == null) {
        break missingId;
      }

      id = R.id.tvFourContent3;
      TextView tvFourContent3 = rootView.findViewById(id);
      if (tvFourContent3 == null) {
        break missingId;
      }

      id = R.id.tvOne2;
      TextView tvOne2 = rootView.findViewById(id);
      if (tvOne2 == null) {
        break missingId;
      }

      id = R.id.tvOne3;
      TextView tvOne3 = rootView.findViewById(id);
      if (tvOne3 == null) {
        break missingId;
      }

      id = R.id.tvThree2;
      TextView tvThree2 = rootView.findViewById(id);
      if (tvThree2 == null) {
        break missingId;
      }

      id = R.id.tvThree3;
      TextView tvThree3 = rootView.findViewById(id);
      if (tvThree3 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTwoContent1;
      TextView tvTwoContent1 = rootView.findViewById(id);
      if (tvTwoContent1 == null) {
        break missingId;
      }

      id = R.id.tvTwoContent2;
      TextView tvTwoContent2 = rootView.findViewById(id);
      if (tvTwoContent2 == null) {
        break missingId;
      }

      id = R.id.tvTwoContent3;
      TextView tvTwoContent3 = rootView.findViewById(id);
      if (tvTwoContent3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups return non-null. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCorderBinding((ConstraintLayout) rootView, llFour, llOne, llThree, llTwo,
          tvAmount1, tvAmount2, tvCancel, tvFourContent1, tvFourContent2, tvFourContent3, tvOne2,
          tvOne3, tvThree2, tvThree3, tvTitle1, tvTitle2, tvTitle3, tvTwoContent1, tvTwoContent2,
          tvTwoContent3);
    }
    // getResourceName resolves the stored id to its package:type/entry name. An id with no
    // resource entry would raise Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
