/*
 * Binds the activity_rebated_records layout to typed references to its views. inflate builds the
 * view tree from the layout resource, optionally attaches it to a parent, and then hands the root
 * to bind. bind looks up every required child by id and passes them all to the private
 * constructor. A missing or wrongly typed child makes bind throw before any instance is created,
 * so each field of a returned binding holds a view that was found under the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public final class ActivityRebatedRecordsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTabContain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvETF;

  @NonNull
  public final DashTextView tvEndTime;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final DashTextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven lookups have
   * succeeded.
   */
  private ActivityRebatedRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTabContain, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAll, @NonNull TextView tvAmount, @NonNull TextView tvCoin,
      @NonNull TextView tvDate, @NonNull TextView tvETF, @NonNull DashTextView tvEndTime,
      @NonNull TextView tvSplit, @NonNull DashTextView tvStartTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llTabContain = llTabContain;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvAmount = tvAmount;
    this.tvCoin = tvCoin;
    this.tvDate = tvDate;
    this.tvETF = tvETF;
    this.tvEndTime = tvEndTime;
    this.tvSplit = tvSplit;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityRebatedRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebatedRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is left to the next step. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rebated_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent stays added.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. Assigning the result to a typed local casts
   * it, so a view of the wrong class throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static ActivityRebatedRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_tab_contain;
      LinearLayout llTabContain = rootView.findViewById(id);
      if (llTabContain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvETF;
      TextView tvETF = rootView.findViewById(id);
      if (tvETF == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      DashTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = rootView.findViewById(id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      DashTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ActivityRebatedRecordsBinding((ConstraintLayout) rootView, llTabContain,
          recyclerView, tvAll, tvAmount, tvCoin, tvDate, tvETF, tvEndTime, tvSplit, tvStartTime,
          tvTip);
    }
    // id still holds the lookup that failed. If only tv_tip is absent, the ten earlier checks pass
    // and the message ends with its full resource name, in package:id/tv_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
