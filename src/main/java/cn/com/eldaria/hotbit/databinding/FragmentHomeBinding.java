/*
 * Binds the home fragment layout, rooted at a ConstraintLayout, to typed fields: a bar frame, a
 * TabLayout, a LinearLayout container, a RecyclerView, a SwipeRefreshLayout, two labels and a
 * nested binding for an included loading layout. inflate inflates the layout and hands its root to
 * bind. bind looks up every child by id in order, wraps the included loading view with
 * LayoutLoadingBinding.bind, and throws on the first id not found, naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final TabLayout homeTabLayout;

  /**
   * Built from the view found under R.id.includedLoading, so creating this binding fails if that
   * include is absent.
   */
  @NonNull
  public final LayoutLoadingBinding includedLoading;

  @NonNull
  public final LinearLayout llNetworkContainer;

  @NonNull
  public final RecyclerView rvStore;

  /**
   * Unlike the LinearLayout of the same name in FragmentFPurchaseRecordBinding, this is a separate
   * child found by R.id.srl_store.
   */
  @NonNull
  public final SwipeRefreshLayout srlStore;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvRefreshData;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBar,
      @NonNull TabLayout homeTabLayout, @NonNull LayoutLoadingBinding includedLoading,
      @NonNull LinearLayout llNetworkContainer, @NonNull RecyclerView rvStore,
      @NonNull SwipeRefreshLayout srlStore, @NonNull TextView tvAccount,
      @NonNull TextView tvRefreshData) {
    this.rootView = rootView;
    this.flBar = flBar;
    this.homeTabLayout = homeTabLayout;
    this.includedLoading = includedLoading;
    this.llNetworkContainer = llNetworkContainer;
    this.rvStore = rvStore;
    this.srlStore = srlStore;
    this.tvAccount = tvAccount;
    this.tvRefreshData = tvRefreshData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed over for layout params but never allowed to attach here; passing true as
    // well as calling addView would add the root twice.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bar;
      FrameLayout flBar = rootView.findViewById(id);
      if (flBar == null) {
        break missingId;
      }

      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.includedLoading;
      View includedLoading = rootView.findViewById(id);
      if (includedLoading == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so any failure inside it
      // surfaces before llNetworkContainer and the later ids are checked.
      LayoutLoadingBinding binding_includedLoading = LayoutLoadingBinding.bind(includedLoading);

      id = R.id.llNetworkContainer;
      LinearLayout llNetworkContainer = rootView.findViewById(id);
      if (llNetworkContainer == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.srl_store;
      SwipeRefreshLayout srlStore = rootView.findViewById(id);
      if (srlStore == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvRefreshData;
      TextView tvRefreshData = rootView.findViewById(id);
      if (tvRefreshData == null) {
        break missingId;
      }

      // Constructed only when all eight lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, flBar, homeTabLayout,
          binding_includedLoading, llNetworkContainer, rvStore, srlStore, tvAccount,
          tvRefreshData);
    }
    // Resolves the id left by the failed lookup to its resource name, for example the srl_store
    // entry if no view in the tree carries that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
