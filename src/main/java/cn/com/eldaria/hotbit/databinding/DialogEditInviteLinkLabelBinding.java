/*
 * Binds the dialog_edit_invite_link_label layout: an EditText for the label, a plain View named
 * line1, and five TextViews for tip, two titles, cancel and confirm. inflate creates the layout
 * and calls bind, which checks all seven ids in order. bind returns an instance only when each
 * view is present; otherwise it throws with the name of the first missing id. getRoot returns the
 * ConstraintLayout root.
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

public final class DialogEditInviteLinkLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etInputLabel;

  /**
   * Held as a plain View because only its presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private DialogEditInviteLinkLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputLabel, @NonNull View line1, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.root = rootView;
    this.etInputLabel = etInputLabel;
    this.line1 = line1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditInviteLinkLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInviteLinkLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the parent, if any, only supplies layout params. The addView
    // below attaches the view, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_invite_link_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInviteLinkLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each findViewById keeps it pointing at the view being checked, so
      // after a break the message names that view. For example, if tv_tip and tv_title are both
      // absent, tv_tip is reported because it is checked first.
      id = R.id.etInputLabel;
      EditText etInputLabel = rootView.findViewById(id);
      if (etInputLabel == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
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

      return new DialogEditInviteLinkLabelBinding((ConstraintLayout) rootView, etInputLabel, line1,
          tvCancel, tvConfirm, tvTip, tvTitle, tvTitle2);
    }
    // getResourceName renders the id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
