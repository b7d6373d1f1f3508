/*
 * Holds typed references to the four TextViews of the dialog_etf_note layout under its FrameLayout
 * root. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required id in a fixed order and either returns a binding or throws on the first id it cannot
 * find. The constructor is private, so instances come only from bind, and every field is non-null
 * in any binding that is returned.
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

public final class DialogEtfNoteBinding implements ViewBinding {
  /**
   * This is the same reference bind received, and getRoot hands it back unchanged, so showing it
   * in a dialog shows the inflated tree itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirmDialog;

  @NonNull
  public final TextView tvContextClick;

  @NonNull
  public final TextView tvDialogConfirmTest;

  @NonNull
  public final TextView tvDialogConfirmTitle;

  private DialogEtfNoteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirmDialog, @NonNull TextView tvContextClick,
      @NonNull TextView tvDialogConfirmTest, @NonNull TextView tvDialogConfirmTitle) {
    this.rootView = rootView;
    this.btnConfirmDialog = btnConfirmDialog;
    this.tvContextClick = tvContextClick;
    this.tvDialogConfirmTest = tvDialogConfirmTest;
    this.tvDialogConfirmTitle = tvDialogConfirmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEtfNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to be resolved against,
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEtfNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the returned view is the layout root and not
    // parent. Attachment is done by hand below, which means attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_etf_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEtfNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // The cast runs only after all four lookups succeed, and it requires the layout's root
      // element to be a FrameLayout; any other root throws ClassCastException.
      return new DialogEtfNoteBinding((FrameLayout) rootView, btnConfirmDialog, tvContextClick,
          tvDialogConfirmTest, tvDialogConfirmTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName
    // expands it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
