/*
 * Gives typed access to eleven views of the dialog_fishing_code_operate layout: TextViews, an
 * EditText, an ImageView and three nested LinearLayouts under a LinearLayout root. Callers obtain
 * a binding only through inflate or bind. inflate creates the tree and defers to bind. bind
 * resolves every id in declaration order and throws at the first one missing. The resulting fields
 * are final references into the same tree that getRoot returns, so a binding is valid for as long
 * as that tree is.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogFishingCodeOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTitle;

  /**
   * Typed as EditText, so the view under etInput must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The three LinearLayout fields are containers inside the root, not the root itself. They are
   * looked up like any other child.
   */
  @NonNull
  public final LinearLayout llChangeCodeContainer;

  @NonNull
  public final LinearLayout llPosition1;

  @NonNull
  public final LinearLayout llPosition2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputNote;

  @NonNull
  public final TextView tvOldFishingCode;

  @NonNull
  public final TextView tvStatusNote;

  @NonNull
  public final TextView tvTitle;

  private DialogFishingCodeOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTitle, @NonNull EditText etInput, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llChangeCodeContainer, @NonNull LinearLayout llPosition1,
      @NonNull LinearLayout llPosition2, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputNote, @NonNull TextView tvOldFishingCode,
      @NonNull TextView tvStatusNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.changeTitle = changeTitle;
    this.etInput = etInput;
    this.ivStatus = ivStatus;
    this.llChangeCodeContainer = llChangeCodeContainer;
    this.llPosition1 = llPosition1;
    this.llPosition2 = llPosition2;
    this.tvConfirm = tvConfirm;
    this.tvInputNote = tvInputNote;
    this.tvOldFishingCode = tvOldFishingCode;
    this.tvStatusNote = tvStatusNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFishingCodeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFishingCodeOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets this method return the layout root in every case. parent, if given,
    // contributes layout parameters, and the attach is done by addView only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_fishing_code_operate, parent, false);
    if (attachToParent) {
      // Throws if parent is null here, because the null check is left to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFishingCodeOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order: changeTitle, etInput, ivStatus, the three layouts, then the
      // five TextViews. When several ids are absent, the exception names the earliest in that
      // order.
      id = R.id.changeTitle;
      TextView changeTitle = rootView.findViewById(id);
      if (changeTitle == null) {
        break missingId;
      }

      id = R.id.etInput;
      // findViewById is generic, so a view of a different class under etInput raises
      // ClassCastException at this assignment instead of reaching the null check.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llChangeCodeContainer;
      LinearLayout llChangeCodeContainer = rootView.findViewById(id);
      if (llChangeCodeContainer == null) {
        break missingId;
      }

      id = R.id.llPosition1;
      LinearLayout llPosition1 = rootView.findViewById(id);
      if (llPosition1 == null) {
        break missingId;
      }

      id = R.id.llPosition2;
      LinearLayout llPosition2 = rootView.findViewById(id);
      if (llPosition2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInputNote;
      TextView tvInputNote = rootView.findViewById(id);
      if (tvInputNote == null) {
        break missingId;
      }

      id = R.id.tvOldFishingCode;
      TextView tvOldFishingCode = rootView.findViewById(id);
      if (tvOldFishingCode == null) {
        break missingId;
      }

      id = R.id.tvStatusNote;
      TextView tvStatusNote = rootView.findViewById(id);
      if (tvStatusNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The only remaining requirement is that rootView
      // be a LinearLayout, or the cast throws.
      return new DialogFishingCodeOperateBinding((LinearLayout) rootView, changeTitle, etInput,
          ivStatus, llChangeCodeContainer, llPosition1, llPosition2, tvConfirm, tvInputNote,
          tvOldFishingCode, tvStatusNote, tvTitle);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
