/*
 * Binds the dialog_vote_confirm layout, a ConstraintLayout root holding an EditText, a plain View
 * and eight text views, to typed final fields. inflate creates the tree from that resource,
 * optionally attaches it, and delegates to bind, which also serves trees inflated elsewhere. bind
 * resolves the ten ids in a fixed order and builds the object only when all are present, so no
 * field of a returned binding is null. Several fields differ in spelling from their ids, such as
 * tvInputAmount for tv_inputAmount and tvTitle for tv_title, so searching the layout needs the id
 * form.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogVoteConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputAmount;

  /**
   * Typed as View, so any widget class under line1 is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvBTC;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHTB;

  @NonNull
  public final TextView tvInputAmount;

  @NonNull
  public final TextView tvSelectCoinTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteAmount;

  /**
   * Private; bind supplies every argument after checking it.
   */
  private DialogVoteConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputAmount, @NonNull View line1, @NonNull TextView tvBTC,
      @NonNull TextView tvConfirm, @NonNull TextView tvHTB, @NonNull TextView tvInputAmount,
      @NonNull TextView tvSelectCoinTitle, @NonNull TextView tvSymbol, @NonNull TextView tvTitle,
      @NonNull TextView tvVoteAmount) {
    this.rootView = rootView;
    this.etInputAmount = etInputAmount;
    this.line1 = line1;
    this.tvBTC = tvBTC;
    this.tvConfirm = tvConfirm;
    this.tvHTB = tvHTB;
    this.tvInputAmount = tvInputAmount;
    this.tvSelectCoinTitle = tvSelectCoinTitle;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvVoteAmount = tvVoteAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than parent; attaching happens
    // through addView below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vote_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteConfirmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first missing id; for example, a layout without tvHTB reports tvHTB even
    // if tvSymbol is also missing, because tvHTB is checked first.
    missingId: {
      id = R.id.etInputAmount;
      // findViewById infers EditText from the variable, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view error.
      EditText etInputAmount = rootView.findViewById(id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvBTC;
      TextView tvBTC = rootView.findViewById(id);
      if (tvBTC == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHTB;
      TextView tvHTB = rootView.findViewById(id);
      if (tvHTB == null) {
        break missingId;
      }

      id = R.id.tv_inputAmount;
      TextView tvInputAmount = rootView.findViewById(id);
      if (tvInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_selectCoinTitle;
      TextView tvSelectCoinTitle = rootView.findViewById(id);
      if (tvSelectCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteAmount;
      TextView tvVoteAmount = rootView.findViewById(id);
      if (tvVoteAmount == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast fails.
      return new DialogVoteConfirmBinding((ConstraintLayout) rootView, etInputAmount, line1, tvBTC,
          tvConfirm, tvHTB, tvInputAmount, tvSelectCoinTitle, tvSymbol, tvTitle, tvVoteAmount);
    }
    // id holds the value assigned just before the break, naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
