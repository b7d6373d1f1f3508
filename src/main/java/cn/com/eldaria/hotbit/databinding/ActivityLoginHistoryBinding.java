/*
 * Wraps the login-history layout in a holder exposing its list plus two included layouts. The
 * included layouts are held as their own binding objects rather than as bare views. inflate builds
 * the tree and defers to bind. Bind finds each part in order, wraps each included part via its
 * binding class's bind, and throws with the resource name of the first id it cannot find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout, so callers reach the toolbar's inner views
   * through toolbar rather than searching again.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbar;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes through bind with both nested bindings already built.
   */
  private ActivityLoginHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommon2Binding layoutToolbar, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = layoutToolbar;
    this.loadingLayout = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's own root, and attaching is done manually
    // afterwards so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // Kept as a plain View because the include's root type comes from the included layout. The
      // included layout's binding decides how to treat it.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the loading view is searched, so with a valid toolbar
      // but a missing loading view, this nested binding is created and then dropped when the block
      // exits.
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLoginHistoryBinding((LinearLayout) rootView, binding_layoutToolbar,
          binding_loading, recyclerView);
    }
    // The reported name belongs to the first missing id in order: layout_toolbar, then loading,
    // then recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
