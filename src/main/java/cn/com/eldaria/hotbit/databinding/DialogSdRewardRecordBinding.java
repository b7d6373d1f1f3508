/*
 * Binds the views of the dialog_sd_reward_record layout to typed final fields. inflate creates the
 * view tree from that layout and hands the root to bind. bind resolves the same seven ids, in the
 * same order, as the purchase-record binding, and throws on the first one it cannot find. getRoot
 * returns the root, which must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogSdRewardRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the id ivClose; the field name does not match that id.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSymbolAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogSdRewardRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View line1, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvSymbolAmount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvSymbolAmount = tvSymbolAmount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSdRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that only when asked, and it
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_sd_reward_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdRewardRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null stops the block; for example, if
      // tv_amount and tv_time were both absent, only tv_amount would be reported.
      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_symbol_amount;
      TextView tvSymbolAmount = rootView.findViewById(id);
      if (tvSymbolAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new DialogSdRewardRecordBinding((ConstraintLayout) rootView, closeIcon, line1,
          recyclerView, tvAmount, tvSymbolAmount, tvTime, tvTitle);
    }
    // The resource name of the last id tried goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
