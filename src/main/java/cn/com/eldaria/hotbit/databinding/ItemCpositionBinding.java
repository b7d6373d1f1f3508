/*
 * Binds the item_cposition layout to typed fields so callers reach its 22 inner views without
 * doing their own lookups. Both inflate overloads build the view tree from R.layout.item_cposition
 * and pass its root to bind. bind finds four LinearLayouts and eighteen TextViews by ID, casts the
 * root to ConstraintLayout and hands everything to the private constructor. bind can also be
 * called directly on a root that was inflated elsewhere. Every field is final and set once, so an
 * instance is a fixed snapshot of one view tree. A missing view, or a root of another type, makes
 * bind throw instead of returning a partial binding.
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

public final class ItemCpositionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as ConstraintLayout because bind casts the root to
   * that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup that bind has already checked for null,
   * so callers need no null checks before using it.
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
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlashClose;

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
  public final TextView tvOperate1;

  @NonNull
  public final TextView tvOperate2;

  @NonNull
  public final TextView tvOperate3;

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
   * Private, so bind is the only way to build an instance, and only after all lookups succeed; the
   * constructor just stores each argument in its matching field.
   */
  private ItemCpositionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llFour,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull TextView tvAmount3, @NonNull TextView tvAmount4, @NonNull TextView tvCancel,
      @NonNull TextView tvFlashClose, @NonNull TextView tvFourContent1,
      @NonNull TextView tvFourContent2, @NonNull TextView tvFourContent3, @NonNull TextView tvOne2,
      @NonNull TextView tvOne3, @NonNull TextView tvOperate1, @NonNull TextView tvOperate2,
      @NonNull TextView tvOperate3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTwoContent1, @NonNull TextView tvTwoContent2,
      @NonNull TextView tvTwoContent3) {
    this.rootView = rootView;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvCancel = tvCancel;
    this.tvFlashClose = tvFlashClose;
    this.tvFourContent1 = tvFourContent1;
    this.tvFourContent2 = tvFourContent2;
    this.tvFourContent3 = tvFourContent3;
    this.tvOne2 = tvOne2;
    this.tvOne3 = tvOne3;
    this.tvOperate1 = tvOperate1;
    this.tvOperate2 = tvOperate2;
    this.tvOperate3 = tvOperate3;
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

  /**
   * Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemCpositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. The parent is still passed so the root gets layout params suited to
    // that container.
    View root = inflater.inflate(R.layout.item_cposition, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true the parent must not be null,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpositionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // A break out of this labelled block skips the return below and lands on the throw, carrying
    // whatever ID was last stored in id.
    missingId: {
      // id is set before each findViewById so a break reports the view that failed. For example,
      // if ll_four and ll_one are found but ll_three is not, id holds R.id.ll_three when the throw
      // is reached. The lookups stop at the first miss, so only one missing ID is ever reported,
      // even when several are absent.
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

      id = R.id.tvAmount3;
      TextView tvAmount3 = rootView.findViewById(id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tvAmount4;
      TextView tvAmount4 = rootView.findViewById(id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFlashClose;
      TextView tvFlashClose = rootView.findViewById(id);
      if (tvFlashClose == null) {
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

      id = R.id.tvOperate1;
      TextView tvOperate1 = rootView.findViewById(id);
      if (tvOperate1 == null) {
        break missingId;
      }

      id = R.id.tvOperate2;
      TextView tvOperate2 = rootView.findViewById(id);
      if (tvOperate2 == null) {
        break missingId;
      }

      id = R.id.tvOperate3;
      TextView tvOperate3 = rootView.findViewById(id);
      if (tvOperate3 == null) {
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

      // Reached only when all 22 lookups found a view. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout, for example when bind receives the root of a
      // different layout.
      return new ItemCpositionBinding((ConstraintLayout) rootView, llFour, llOne, llThree, llTwo,
          tvAmount3, tvAmount4, tvCancel, tvFlashClose, tvFourContent1, tvFourContent2,
          tvFourContent3, tvOne2, tvOne3, tvOperate1, tvOperate2, tvOperate3, tvTitle1, tvTitle2,
          tvTitle3, tvTwoContent1, tvTwoContent2, tvTwoContent3);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
