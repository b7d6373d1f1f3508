/*
 * Binds the dialog_etf_index_note layout, exposing four TextViews under the ids btn_confirmDialog,
 * tvContextClick, tv_dialogConfirmTest and tv_dialogConfirmTitle. inflate builds the layout and
 * calls bind, which resolves these four ids in that order and constructs an instance only if every
 * one exists. Its root is a FrameLayout, returned by getRoot.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogEtfIndexNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnConfirmDialog;

  @NonNull
  public final TextView tvContextClick;

  @NonNull
  public final TextView tvDialogConfirmTest;

  @NonNull
  public final TextView tvDialogConfirmTitle;

  private DialogEtfIndexNoteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirmDialog, @NonNull TextView tvContextClick,
      @NonNull TextView tvDialogConfirmTest, @NonNull TextView tvDialogConfirmTitle) {
    this.root = rootView;
    this.btnConfirmDialog = btnConfirmDialog;
    this.tvContextClick = tvContextClick;
    this.tvDialogConfirmTest = tvDialogConfirmTest;
    this.tvDialogConfirmTitle = tvDialogConfirmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEtfIndexNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEtfIndexNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment out of the inflater so bind receives the inflated root;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_etf_index_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEtfIndexNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirmDialog;
      TextView btnConfirmDialog = rootView.findViewById(id);
      if (btnConfirmDialog == null) {
        break missingId;
      }

      id = R.id.tvContextClick;
      TextView tvContextClick = rootView.findViewById(id);
      if (tvContextClick == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTest;
      TextView tvDialogConfirmTest = rootView.findViewById(id);
      if (tvDialogConfirmTest == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTitle;
      TextView tvDialogConfirmTitle = rootView.findViewById(id);
      if (tvDialogConfirmTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new DialogEtfIndexNoteBinding((FrameLayout) rootView, btnConfirmDialog,
          tvContextClick, tvDialogConfirmTest, tvDialogConfirmTitle);
    }
    // Turns the id left by the failed step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
