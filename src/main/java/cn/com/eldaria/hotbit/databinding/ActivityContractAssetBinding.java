/*
 * Holds typed references to the five child views of R.layout.activity_contract_asset: a
 * RecyclerView and four text views under a LinearLayout root. inflate builds the layout and hands
 * the root to bind. bind checks each id in order and throws, naming the first missing one, instead
 * of returning a partly filled instance.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityContractAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvBTCAsset;

  @NonNull
  public final TextView tvPriceAsset;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Private, and bind is its only caller, which passes only views it has already found to be
   * non-null.
   */
  private ActivityContractAssetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAssetTitle,
      @NonNull TextView tvBTCAsset, @NonNull TextView tvPriceAsset, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAssetTitle = tvAssetTitle;
    this.tvBTCAsset = tvBTCAsset;
    this.tvPriceAsset = tvPriceAsset;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attach flag is false. When attachToParent is true, the root is added to the
   * parent, which must be non-null, before bind checks its children.
   */
  @NonNull
  public static ActivityContractAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking tvPriceAsset passes the first three lookups, breaks with id set
   * to R.id.tvPriceAsset, and the exception names that id; tvTransfer is then never looked up.
   */
  @NonNull
  public static ActivityContractAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = rootView.findViewById(id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvBTCAsset;
      TextView tvBTCAsset = rootView.findViewById(id);
      if (tvBTCAsset == null) {
        break missingId;
      }

      id = R.id.tvPriceAsset;
      TextView tvPriceAsset = rootView.findViewById(id);
      if (tvPriceAsset == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityContractAssetBinding((LinearLayout) rootView, recyclerView, tvAssetTitle,
          tvBTCAsset, tvPriceAsset, tvTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
