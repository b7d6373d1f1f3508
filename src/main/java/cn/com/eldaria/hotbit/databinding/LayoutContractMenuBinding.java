/*
 * Binds a LinearLayout menu with three TextViews: contract asset, contract info and more function.
 * bind finds them in that order, stops at the first absent one and throws a NullPointerException
 * naming its resource. inflate creates the layout and hands it to bind, so both paths share the
 * same checks.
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

public final class LayoutContractMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contractAssetText;

  @NonNull
  public final TextView contractInfoText;

  @NonNull
  public final TextView moreFunctionText;

  /**
   * Only bind constructs instances, so all three text fields are non-null.
   */
  private LayoutContractMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContractAsset, @NonNull TextView tvContractInfo,
      @NonNull TextView tvMoreFunction) {
    this.root = rootView;
    this.contractAssetText = tvContractAsset;
    this.contractInfoText = tvContractInfo;
    this.moreFunctionText = tvMoreFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutContractMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path instead of repeating
    // the throw three times.
    missingId: {
      id = R.id.tvContractAsset;
      TextView tvContractAsset = rootView.findViewById(R.id.tvContractAsset);
      if (tvContractAsset == null) {
        break missingId;
      }

      id = R.id.tvContractInfo;
      TextView tvContractInfo = rootView.findViewById(R.id.tvContractInfo);
      if (tvContractInfo == null) {
        break missingId;
      }

      id = R.id.tvMoreFunction;
      TextView tvMoreFunction = rootView.findViewById(R.id.tvMoreFunction);
      if (tvMoreFunction == null) {
        break missingId;
      }

      return new LayoutContractMenuBinding((LinearLayout) rootView, tvContractAsset,
          tvContractInfo, tvMoreFunction);
    }
    // id names whichever lookup failed. For example, if tvContractInfo is absent, tvMoreFunction
    // is never looked up and the message names tvContractInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutContractMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. addView handles attaching when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_contract_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
