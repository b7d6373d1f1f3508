/*
 * Binds the dialog_sd_purchase layout to typed fields: a ConstraintLayout root holding an
 * EditText, a FlexboxLayout, a Guideline, a close image, a divider and five text views. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up all ten children
 * in order and builds the instance only if every one is found. Otherwise it throws, naming the
 * first missing id, so the layout and this class must keep the same ids.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public final class DialogSdPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText amountInput;

  /**
   * Filled from the id spelled flewBoxLayout; the field name differs from the id.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Required like the others, even though a Guideline only positions siblings within the
   * ConstraintLayout and is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView closeImage;

  /**
   * Plain View holding the view with id line1; no cast is applied to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView inputAmountText;

  @NonNull
  public final TextView selectCoinTitleText;

  /**
   * Read from id tv_title, not the tvTitle id used by the other dialog bindings here, so renaming
   * that id must be mirrored in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView voteAmountText;

  /**
   * Called only from bind, with arguments in the same order as its lookups. Parameter names keep
   * the id spellings, such as etInputAmount and flewBoxLayout, while the fields use renamed forms
   * like amountInput.
   */
  private DialogSdPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputAmount, @NonNull FlexboxLayout flewBoxLayout,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull View line1,
      @NonNull TextView tvConfirm, @NonNull TextView tvInputAmount,
      @NonNull TextView tvSelectCoinTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVoteAmount) {
    this.root = rootView;
    this.amountInput = etInputAmount;
    this.flexboxLayout = flewBoxLayout;
    this.guideline = guideline;
    this.closeImage = ivClose;
    this.divider = line1;
    this.confirmText = tvConfirm;
    this.inputAmountText = tvInputAmount;
    this.selectCoinTitleText = tvSelectCoinTitle;
    this.titleText = tvTitle;
    this.voteAmountText = tvVoteAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSdPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: no attaching and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but inflation does not attach. If attachToParent is true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_sd_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the id of the failed view. For example,
    // if only tvVoteAmount is absent, nine lookups succeed and the tenth breaks with that id.
    missingId: {
      id = R.id.etInputAmount;
      EditText etInputAmount = (EditText) rootView.findViewById(id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.flewBoxLayout;
      FlexboxLayout flewBoxLayout = (FlexboxLayout) rootView.findViewById(id);
      if (flewBoxLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline extends View, so findViewById can return it and the cast checks its class.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_inputAmount;
      TextView tvInputAmount = (TextView) rootView.findViewById(id);
      if (tvInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_selectCoinTitle;
      TextView tvSelectCoinTitle = (TextView) rootView.findViewById(id);
      if (tvSelectCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteAmount;
      TextView tvVoteAmount = (TextView) rootView.findViewById(id);
      if (tvVoteAmount == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown before any instance exists.
      return new DialogSdPurchaseBinding((ConstraintLayout) rootView, etInputAmount, flewBoxLayout,
          guideline, ivClose, line1, tvConfirm, tvInputAmount, tvSelectCoinTitle, tvTitle,
          tvVoteAmount);
    }
    // Turns the numeric id into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
