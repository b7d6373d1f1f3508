/*
 * Binds the four buttons of the activity_test layout to final fields under a LinearLayout root.
 * bind finds them in declaration order. It either builds the binding or throws with the resource
 * name of the first absent id. Both inflate methods only create the tree and delegate to bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCoinConfig;

  @NonNull
  public final Button btnFind1;

  @NonNull
  public final Button btnObtain;

  @NonNull
  public final Button btnReset;

  /**
   * Private, so instances come only from bind, after all four lookups returned non-null views.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCoinConfig,
      @NonNull Button btnFind1, @NonNull Button btnObtain, @NonNull Button btnReset) {
    this.rootView = rootView;
    this.btnCoinConfig = btnCoinConfig;
    this.btnFind1 = btnFind1;
    this.btnObtain = btnObtain;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; a non-null parent only supplies layout params.
    // Passing attachToParent true then calls addView on that parent, so the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnCoinConfig;
      Button btnCoinConfig = rootView.findViewById(id);
      if (btnCoinConfig == null) {
        break missingId;
      }

      id = R.id.btnFind1;
      Button btnFind1 = rootView.findViewById(id);
      if (btnFind1 == null) {
        break missingId;
      }

      id = R.id.btnObtain;
      Button btnObtain = rootView.findViewById(id);
      if (btnObtain == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityTestBinding((LinearLayout) rootView, btnCoinConfig, btnFind1, btnObtain,
          btnReset);
    }
    // The message carries the full resource name of the absent id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
