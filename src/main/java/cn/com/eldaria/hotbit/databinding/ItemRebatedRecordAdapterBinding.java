/*
 * Binds the item_rebated_record_adapter layout, a ConstraintLayout root with seven required
 * children, to final typed fields. The inflate overloads inflate without attaching, optionally
 * call addView, and then hand the root to bind. bind walks the ids in field order and either
 * constructs the holder or throws naming the first missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemRebatedRecordAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout timeContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView inviteeAccount;

  @NonNull
  public final TextView inviteeAccountSecond;

  @NonNull
  public final TextView rebateRate;

  @NonNull
  public final TextView rebateRateSecond;

  @NonNull
  public final TextView time;

  /**
   * Arguments arrive in the order bind passes them. tvInviteeAccount1 and tvRebateRate1 are stored
   * in the fields ending in Second.
   */
  private ItemRebatedRecordAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimeContain, @NonNull View line, @NonNull TextView tvInviteeAccount,
      @NonNull TextView tvInviteeAccount1, @NonNull TextView tvRebateRate,
      @NonNull TextView tvRebateRate1, @NonNull TextView tvTime) {
    this.root = rootView;
    this.timeContainer = flTimeContain;
    this.line = line;
    this.inviteeAccount = tvInviteeAccount;
    this.inviteeAccountSecond = tvInviteeAccount1;
    this.rebateRate = tvRebateRate;
    this.rebateRateSecond = tvRebateRate1;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRebatedRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebatedRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the row take the parent's layout params
    // without being added twice. Attachment is left to the addView call, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rebated_record_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebatedRecordAdapterBinding bind(@NonNull View rootView) {
    // Each step stores its id before calling findViewById, so the exception after the labeled
    // block can name whichever lookup broke out first.
    int id;
    missingId: {
      id = R.id.fl_time_contain;
      FrameLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // tv_invitee_account and tvInviteeAccount are separate ids, and both must exist. The same
      // holds for tv_rebate_rate and tvRebateRate below, so a layout carrying only one of a pair
      // fails with that pair's missing id.
      id = R.id.tv_invitee_account;
      TextView inviteeAccount = rootView.findViewById(id);
      if (inviteeAccount == null) {
        break missingId;
      }

      id = R.id.tvInviteeAccount;
      TextView inviteeAccountSecond = rootView.findViewById(id);
      if (inviteeAccountSecond == null) {
        break missingId;
      }

      id = R.id.tv_rebate_rate;
      TextView rebateRate = rootView.findViewById(id);
      if (rebateRate == null) {
        break missingId;
      }

      id = R.id.tvRebateRate;
      TextView rebateRateSecond = rootView.findViewById(id);
      if (rebateRateSecond == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemRebatedRecordAdapterBinding((ConstraintLayout) rootView, timeContainer, line,
          inviteeAccount, inviteeAccountSecond, rebateRate, rebateRateSecond, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
