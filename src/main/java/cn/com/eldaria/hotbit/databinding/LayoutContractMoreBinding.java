/*
 * Binds the two text views of the layout_contract_more layout to typed final fields so callers
 * avoid repeated lookups. Both inflate overloads create the layout and hand the new view to bind,
 * which finds each required child by id and throws if one is absent. bind can also be called
 * directly on a view that was inflated elsewhere.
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

public final class LayoutContractMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContractAsset;

  @NonNull
  public final TextView tvMoreFunction;

  private LayoutContractMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContractAsset, @NonNull TextView tvMoreFunction) {
    this.rootView = rootView;
    this.tvContractAsset = tvContractAsset;
    this.tvMoreFunction = tvMoreFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params for the
    // root. Attaching is then done separately by addView, which means attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_contract_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tvContractAsset;
      TextView tvContractAsset = rootView.findViewById(id);
      if (tvContractAsset == null) {
        break missingId;
      }

      id = R.id.tvMoreFunction;
      TextView tvMoreFunction = rootView.findViewById(id);
      if (tvMoreFunction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, the type that getRoot promises.
      return new LayoutContractMoreBinding((LinearLayout) rootView, tvContractAsset,
          tvMoreFunction);
    }
    // Control reaches this line only through a break. For example, if tvContractAsset was found
    // but tvMoreFunction was not, id holds R.id.tvMoreFunction and getResourceName turns it into
    // the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
