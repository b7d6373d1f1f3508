/*
 * Binds the activity_invitation_records layout to typed fields: a list, the amount, date, tip and
 * split texts, and two DashTextView start and end time views. bind checks seven ids in a fixed
 * order under the root, throws naming the first missing one, and otherwise builds the binding with
 * the root cast to ConstraintLayout; both inflate overloads end in bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public final class ActivityInvitationRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as the custom DashTextView, so a plain TextView under this id fails the implicit cast in
   * bind instead of being accepted.
   */
  @NonNull
  public final DashTextView tvEndTime;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final DashTextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  private ActivityInvitationRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull DashTextView tvEndTime, @NonNull TextView tvSplit,
      @NonNull DashTextView tvStartTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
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

  @NonNull
  public static ActivityInvitationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root bind expects; attaching,
    // if asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // The XML id is tv_date while the field is tvDate; the id constant must match the layout's
      // spelling exactly.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      // Same DashTextView requirement as tvEndTime; the two time views are checked separately, so
      // a layout with only one fails at the other's id.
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

      // All seven lookups succeeded here; a root that is not a ConstraintLayout still throws at
      // the cast.
      return new ActivityInvitationRecordsBinding((ConstraintLayout) rootView, recyclerView,
          tvAmount, tvDate, tvEndTime, tvSplit, tvStartTime, tvTip);
    }
    // id still holds the constant of the failed lookup, so the message names exactly that view,
    // for example tv_tip when only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
