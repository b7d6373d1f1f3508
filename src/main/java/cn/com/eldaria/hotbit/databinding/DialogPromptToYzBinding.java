/*
 * Binds the dialog_prompt_to_yz layout, a LinearLayout with four text views, to typed public
 * fields. Inflating through either inflate overload leads to bind, which checks every required
 * child by id. bind returns an instance only when all four are present and otherwise throws naming
 * the missing one. The fields are final and set once, so the instance is simply a cached set of
 * view references.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogPromptToYzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView goEmailText;

  @NonNull
  public final TextView goGoogleText;

  @NonNull
  public final TextView goSmsText;

  /**
   * Every argument comes from a successful lookup in bind. The field names differ from the layout
   * ids; for example, tv_goSMS becomes goSmsText.
   */
  private DialogPromptToYzBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvGoEmail, @NonNull TextView tvGoGoogle, @NonNull TextView tvGoSMS) {
    this.root = rootView;
    this.confirmText = tvConfirm;
    this.goEmailText = tvGoEmail;
    this.goGoogleText = tvGoGoogle;
    this.goSmsText = tvGoSMS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPromptToYzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptToYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by hand below, and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prompt_to_yz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptToYzBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being searched for. A break therefore carries that id to
    // the error message, and views later in the sequence are not looked up at all.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goEmail;
      TextView tvGoEmail = (TextView) rootView.findViewById(id);
      if (tvGoEmail == null) {
        break missingId;
      }

      id = R.id.tv_goGoogle;
      TextView tvGoGoogle = (TextView) rootView.findViewById(id);
      if (tvGoGoogle == null) {
        break missingId;
      }

      id = R.id.tv_goSMS;
      TextView tvGoSMS = (TextView) rootView.findViewById(id);
      if (tvGoSMS == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new DialogPromptToYzBinding((LinearLayout) rootView, tvConfirm, tvGoEmail, tvGoGoogle,
          tvGoSMS);
    }
    // The thrown message carries the full resource name of the missing id, not its number, which
    // makes the absent view identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
