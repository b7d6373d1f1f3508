/*
 * Binds the dialog_invite_link_share layout, whose ConstraintLayout root holds an EditText, three
 * ImageViews, four plain Views and ten TextViews. inflate creates the tree and calls bind. bind
 * finds each of the seventeen ids in a fixed order and throws on the first one absent. Several ids
 * differ only in style, such as tv_commission_rate and tvCommissionRate. Those pairs are told
 * apart by a trailing 1 on the field name, so each pair refers to two different views.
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
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogInviteLinkShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final ImageView ivShareFacebook;

  @NonNull
  public final ImageView ivShareMore;

  @NonNull
  public final ImageView ivShareTelegram;

  /**
   * line1 to line4 are typed as plain View, so any view class under line_1 to line_4 is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Holds the view with id tv_commission_rate. The view with id tvCommissionRate is held in
   * tvCommissionRate1.
   */
  @NonNull
  public final TextView tvCommissionRate;

  @NonNull
  public final TextView tvCommissionRate1;

  /**
   * Holds the view with id tv_invite_code. The camel-case id tvInviteCode goes to tvInviteCode1.
   */
  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCode1;

  /**
   * Holds the view with id tv_invited_commission. The camel-case id tvInvitedCommission goes to
   * tvInvitedCommission1.
   */
  @NonNull
  public final TextView tvInvitedCommission;

  @NonNull
  public final TextView tvInvitedCommission1;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view with id tv_title_2; the digit suffix in the id becomes the 2 in the field name.
   */
  @NonNull
  public final TextView tvTitle2;

  private DialogInviteLinkShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputEmail, @NonNull ImageView ivShareFacebook,
      @NonNull ImageView ivShareMore, @NonNull ImageView ivShareTelegram, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView tvCommissionRate, @NonNull TextView tvCommissionRate1,
      @NonNull TextView tvInviteCode, @NonNull TextView tvInviteCode1,
      @NonNull TextView tvInvitedCommission, @NonNull TextView tvInvitedCommission1,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.etInputEmail = etInputEmail;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareMore = ivShareMore;
    this.ivShareTelegram = ivShareTelegram;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvCommissionRate = tvCommissionRate;
    this.tvCommissionRate1 = tvCommissionRate1;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCode1 = tvInviteCode1;
    this.tvInvitedCommission = tvInvitedCommission;
    this.tvInvitedCommission1 = tvInvitedCommission1;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteLinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return parent instead of the layout root. The flag
    // stays false, and addView below attaches only when requested, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_invite_link_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteLinkShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etInputEmail;
      // findViewById is generic, so if a different view class sits under an id the assignment
      // throws ClassCastException before any null check.
      EditText etInputEmail = rootView.findViewById(id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.ivShareFacebook;
      ImageView ivShareFacebook = rootView.findViewById(id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.ivShareMore;
      ImageView ivShareMore = rootView.findViewById(id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = R.id.ivShareTelegram;
      ImageView ivShareTelegram = rootView.findViewById(id);
      if (ivShareTelegram == null) {
        break missingId;
      }

      // Plain-View lookups can fail only by absence, never by type.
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

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      // Both ids of each pair are required and looked up separately. Removing either one from the
      // layout makes bind throw, even though the other still matches a similar field name.
      id = R.id.tv_commission_rate;
      TextView tvCommissionRate = rootView.findViewById(id);
      if (tvCommissionRate == null) {
        break missingId;
      }

      // The camel-case twin of tv_commission_rate. It lands in tvCommissionRate1 so that the two
      // are not confused.
      id = R.id.tvCommissionRate;
      TextView tvCommissionRate1 = rootView.findViewById(id);
      if (tvCommissionRate1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode1 = rootView.findViewById(id);
      if (tvInviteCode1 == null) {
        break missingId;
      }

      id = R.id.tv_invited_commission;
      TextView tvInvitedCommission = rootView.findViewById(id);
      if (tvInvitedCommission == null) {
        break missingId;
      }

      id = R.id.tvInvitedCommission;
      TextView tvInvitedCommission1 = rootView.findViewById(id);
      if (tvInvitedCommission1 == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // With all seventeen views found, the last requirement is that the root be a
      // ConstraintLayout; any other root class fails this cast.
      return new DialogInviteLinkShareBinding((ConstraintLayout) rootView, etInputEmail,
          ivShareFacebook, ivShareMore, ivShareTelegram, line1, line2, line3, line4,
          tvCommissionRate, tvCommissionRate1, tvInviteCode, tvInviteCode1, tvInvitedCommission,
          tvInvitedCommission1, tvSend, tvTitle, tvTitle2);
    }
    // id keeps the value of the lookup that failed. Because lookups stop at the first miss, only
    // one id is ever named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
