/*
 * Gives typed access to the two switches, three divider views and one text view of the
 * activity_contract_function layout, whose root is a ConstraintLayout. inflate builds the layout
 * and calls bind. bind finds each view by ID and throws NullPointerException naming the first one
 * that is absent. Otherwise it stores all of them in final fields through the private constructor.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityContractFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Switch limitOrderSwitch;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final Switch planOrderSwitch;

  @NonNull
  public final TextView tvUnitSetting;

  private ActivityContractFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch limitOrderSwitch, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull Switch planOrderSwitch, @NonNull TextView tvUnitSetting) {
    this.root = rootView;
    this.limitOrderSwitch = limitOrderSwitch;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.planOrderSwitch = planOrderSwitch;
    this.tvUnitSetting = tvUnitSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContractFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachment is asked for, addView below does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_contract_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractFunctionBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that was not found, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's ID. Success returns
    // from inside the block, so the lines after it run only on failure. limitOrderSwitch is
    // checked first, so it is the one named if it and later views are all missing.
    missingId: {
      id = R.id.limitOrderSwitch;
      // The cast to Switch throws ClassCastException if the view with this ID has another type.
      Switch limitOrderSwitch = (Switch) rootView.findViewById(id);
      if (limitOrderSwitch == null) {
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

      id = R.id.planOrderSwitch;
      Switch planOrderSwitch = (Switch) rootView.findViewById(id);
      if (planOrderSwitch == null) {
        break missingId;
      }

      id = R.id.tvUnitSetting;
      TextView tvUnitSetting = (TextView) rootView.findViewById(id);
      if (tvUnitSetting == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new ActivityContractFunctionBinding((ConstraintLayout) rootView, limitOrderSwitch,
          line1, line2, line3, planOrderSwitch, tvUnitSetting);
    }
    // Resolves the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
