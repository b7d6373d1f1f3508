/*
 * Binds the second financial fragment layout to typed fields: filter and search controls, a
 * toolbar frame, two dividers, a list, several labels and a nested binding for an included loading
 * layout. The root must be a ConstraintLayout, and it is exposed both by getRoot and as
 * clFinancialContainer. bind resolves the children by id in declaration order, stops at the first
 * one that is absent and reports its resource name. The included loading view is found the same
 * way and then wrapped by LayoutLoadingBinding.bind before the constructor runs.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentFinancial2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterContainer;

  /**
   * Same object as rootView; it is the layout root, not a nested container.
   */
  @NonNull
  public final ConstraintLayout clFinancialContainer;

  @NonNull
  public final EditText etSearchCoin;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivCanPurchase;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Holds a LayoutLoadingBinding built from the include's root view, not the View itself.
   */
  @NonNull
  public final LayoutLoadingBinding loadingContain;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextView tvCanPurchase;

  @NonNull
  public final TextView tvMyRecord;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  private FragmentFinancial2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterContainer,
      @NonNull ConstraintLayout clFinancialContainer, @NonNull EditText etSearchCoin,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivCanPurchase, @NonNull View line1,
      @NonNull View line2, @NonNull LayoutLoadingBinding loadingContain,
      @NonNull RecyclerView rvStore, @NonNull TextView tvCanPurchase, @NonNull TextView tvMyRecord,
      @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clFilterContainer = clFilterContainer;
    this.clFinancialContainer = clFinancialContainer;
    this.etSearchCoin = etSearchCoin;
    this.flToolbar = flToolbar;
    this.ivCanPurchase = ivCanPurchase;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingContain = loadingContain;
    this.rvStore = rvStore;
    this.tvCanPurchase = tvCanPurchase;
    this.tvMyRecord = tvMyRecord;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_financial_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancial2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clFilterContainer;
      ConstraintLayout clFilterContainer = rootView.findViewById(id);
      if (clFilterContainer == null) {
        break missingId;
      }

      // Cast without a lookup, so id still holds R.id.clFilterContainer here; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout clFinancialContainer = (ConstraintLayout) rootView;

      id = R.id.etSearchCoin;
      EditText etSearchCoin = rootView.findViewById(id);
      if (etSearchCoin == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivCanPurchase;
      ImageView ivCanPurchase = rootView.findViewById(id);
      if (ivCanPurchase == null) {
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

      id = R.id.loadingContain;
      // Typed as a plain View because only the include's root is needed here, to hand to the
      // nested binding.
      View loadingContain = rootView.findViewById(id);
      if (loadingContain == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutLoadingBinding.bind always receives a non-null
      // view; anything it throws passes out of this method uncaught.
      LayoutLoadingBinding binding_loadingContain = LayoutLoadingBinding.bind(loadingContain);

      id = R.id.rv_store;
      RecyclerView rvStore = rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tvCanPurchase;
      TextView tvCanPurchase = rootView.findViewById(id);
      if (tvCanPurchase == null) {
        break missingId;
      }

      id = R.id.tvMyRecord;
      TextView tvMyRecord = rootView.findViewById(id);
      if (tvMyRecord == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as clFinancialContainer, and passes the
      // nested binding in place of the raw included view.
      return new FragmentFinancial2Binding((ConstraintLayout) rootView, clFilterContainer,
          clFinancialContainer, etSearchCoin, flToolbar, ivCanPurchase, line1, line2,
          binding_loadingContain, rvStore, tvCanPurchase, tvMyRecord, tvTip, tvType);
    }
    // Example: if the layout has no view with R.id.tvTip, every earlier lookup succeeds, id is
    // left at R.id.tvTip and the exception message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
