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

/**
 * A view binding class for the layout file {@code recycler_coin_contract.xml}.
 */
public final class RecyclerCoinContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView ysyText;

  /**
   * Parameters llLayout and tvYsy are stored as layout and ysyText.
   */
  private RecyclerCoinContractBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvYsy) {
    this.rootView = rootView;
    this.layout = llLayout;
    this.ysyText = tvYsy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link RecyclerCoinContractBinding} instance from a {@link LayoutInflater}.
   */
  @NonNull
  public static RecyclerCoinContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link RecyclerCoinContractBinding} instance from a {@link LayoutInflater} and
   * optionally attach it to {@code parent}.
   */
  @NonNull
  public static RecyclerCoinContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the inflated root while parent still sets layout
    // params.
    View root = inflater.inflate(R.layout.recycler_coin_contract, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing {@link View} to a {@link RecyclerCoinContractBinding} instance.
   */
  @NonNull
  public static RecyclerCoinContractBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the ID of the first missing one.
    int id;
    // id is reassigned before each lookup; after a break it identifies the first view not found.
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_ysy;
      TextView tvYsy = rootView.findViewById(id);
      if (tvYsy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, separate from the ll_layout child, or the cast
      // throws.
      return new RecyclerCoinContractBinding((LinearLayout) rootView, llLayout, tvYsy);
    }
    // The resource name makes the error message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
