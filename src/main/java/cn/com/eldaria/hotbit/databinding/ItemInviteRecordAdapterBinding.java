/*
 * Gives typed access to the root ConstraintLayout and thirteen child views of the
 * item_invite_record_adapter layout. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass a view they already have straight to bind.
 * bind looks up every child by id in a fixed order and builds the object only if all of them are
 * found. The first id that is missing is turned into its resource name and thrown as a
 * NullPointerException. All references are final and set once, so a binding stays tied to the one
 * view tree it was built from.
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

/**
 * Use this class to access item views by id.
 */
public final class ItemInviteRecordAdapterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout only after every child lookup has succeeded, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTimeContain;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * This field and tvEtfRebateRate are two separate views, with ids tvETFRebateRate and
   * tv_etf_rebate_rate, and bind requires both to exist.
   */
  @NonNull
  public final TextView tvETFRebateRate;

  @NonNull
  public final TextView tvEtfRebateRate;

  @NonNull
  public final TextView tvInvitationRelationship;

  /**
   * Holds the view with id tvInvitationRelationship, not the field of that name; the unsuffixed
   * field holds tv_invitation_relationship. tvInviteeAccount1 and tvRebateRate1 are paired with
   * their unsuffixed fields in the same way.
   */
  @NonNull
  public final TextView tvInvitationRelationship1;

  @NonNull
  public final TextView tvInviteeAccount;

  @NonNull
  public final TextView tvInviteeAccount1;

  @NonNull
  public final TextView tvRebateRate;

  @NonNull
  public final TextView tvRebateRate1;

  @NonNull
  public final TextView tvTime;

  private ItemInviteRecordAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimeContain, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvETFRebateRate, @NonNull TextView tvEtfRebateRate,
      @NonNull TextView tvInvitationRelationship, @NonNull TextView tvInvitationRelationship1,
      @NonNull TextView tvInviteeAccount, @NonNull TextView tvInviteeAccount1,
      @NonNull TextView tvRebateRate, @NonNull TextView tvRebateRate1, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flTimeContain = flTimeContain;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvETFRebateRate = tvETFRebateRate;
    this.tvEtfRebateRate = tvEtfRebateRate;
    this.tvInvitationRelationship = tvInvitationRelationship;
    this.tvInvitationRelationship1 = tvInvitationRelationship1;
    this.tvInviteeAccount = tvInviteeAccount;
    this.tvInviteeAccount1 = tvInviteeAccount1;
    this.tvRebateRate = tvRebateRate;
    this.tvRebateRate1 = tvRebateRate1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by addView below, so the root is added once and bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_invite_record_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRecordAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // A break jumps past the return to the throw below. Lookups run in declaration order, so if
    // line_1 is present but line_2 is absent, the exception names line_2 and the later ids are
    // never checked.
    missingId: {
      id = R.id.fl_time_contain;
      FrameLayout flTimeContain = (FrameLayout) rootView.findViewById(id);
      if (flTimeContain == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvETFRebateRate;
      TextView tvETFRebateRate = (TextView) rootView.findViewById(id);
      if (tvETFRebateRate == null) {
        break missingId;
      }

      id = R.id.tv_etf_rebate_rate;
      TextView tvEtfRebateRate = (TextView) rootView.findViewById(id);
      if (tvEtfRebateRate == null) {
        break missingId;
      }

      id = R.id.tv_invitation_relationship;
      TextView tvInvitationRelationship = (TextView) rootView.findViewById(id);
      if (tvInvitationRelationship == null) {
        break missingId;
      }

      id = R.id.tvInvitationRelationship;
      TextView tvInvitationRelationship1 = (TextView) rootView.findViewById(id);
      if (tvInvitationRelationship1 == null) {
        break missingId;
      }

      id = R.id.tv_invitee_account;
      TextView tvInviteeAccount = (TextView) rootView.findViewById(id);
      if (tvInviteeAccount == null) {
        break missingId;
      }

      id = R.id.tvInviteeAccount;
      TextView tvInviteeAccount1 = (TextView) rootView.findViewById(id);
      if (tvInviteeAccount1 == null) {
        break missingId;
      }

      id = R.id.tv_rebate_rate;
      TextView tvRebateRate = (TextView) rootView.findViewById(id);
      if (tvRebateRate == null) {
        break missingId;
      }

      id = R.id.tvRebateRate;
      TextView tvRebateRate1 = (TextView) rootView.findViewById(id);
      if (tvRebateRate1 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ItemInviteRecordAdapterBinding((ConstraintLayout) rootView, flTimeContain, line1,
          line2, line3, tvETFRebateRate, tvEtfRebateRate, tvInvitationRelationship,
          tvInvitationRelationship1, tvInviteeAccount, tvInviteeAccount1, tvRebateRate,
          tvRebateRate1, tvTime);
    }
    // Maps the numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
