/*
 * View binding for the all-order-history layout. Its root is a FrameLayout holding a content
 * container, a tab row with two text tabs, a loading include and a toolbar include, each of the
 * two includes wrapped in its own binding. inflate passes the new root to bind. bind resolves six
 * ids in a fixed order and throws a NullPointerException with the resource name of the first id it
 * cannot find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Unlike the other screens' bindings, this one has a FrameLayout root, so getRoot and the cast in
 * bind use that type.
 */
public final class ActivityAllOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding for the loading include, not a plain view.
   */
  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final ToolbarCommonBinding includeToolbar;

  @NonNull
  public final LinearLayout llTabContain;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvETF;

  private ActivityAllOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LayoutLoadingBinding includeLoading,
      @NonNull ToolbarCommonBinding includeToolbar, @NonNull LinearLayout llTabContain,
      @NonNull TextView tvCoin, @NonNull TextView tvETF) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeLoading = includeLoading;
    this.includeToolbar = includeToolbar;
    this.llTabContain = llTabContain;
    this.tvCoin = tvCoin;
    this.tvETF = tvETF;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's FrameLayout root is returned; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_all_order_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllOrderHistoryBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeLoading;
      // Looked up as a plain View because it is the include's root; LayoutLoadingBinding.bind then
      // wraps it.
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is checked only after the loading include, so if both are missing, the
      // loading one is reported.
      ToolbarCommonBinding binding_includeToolbar = ToolbarCommonBinding.bind(includeToolbar);

      id = R.id.ll_tab_contain;
      LinearLayout llTabContain = rootView.findViewById(id);
      if (llTabContain == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvETF;
      TextView tvETF = rootView.findViewById(id);
      if (tvETF == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityAllOrderHistoryBinding((FrameLayout) rootView, flContainer,
          binding_includeLoading, binding_includeToolbar, llTabContain, tvCoin, tvETF);
    }
    // id still holds the failed lookup's value, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
