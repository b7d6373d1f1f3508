/*
 * Binds the fragment_market_children_2 layout to typed view references. inflate builds the view
 * tree from that layout and passes it to bind. bind finds six required child views by ID and
 * stores them, with the FrameLayout root, in final fields. Callers can either inflate a fresh tree
 * or call bind on a tree they already hold. On both paths every field is non-null once an instance
 * exists, because bind throws rather than return a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentMarketChildren2Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is how this class meets the ViewBinding
   * contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout maintenanceLayout;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final RecyclerView purchaseList;

  @NonNull
  public final TextView maintenanceContent;

  @NonNull
  public final TextView maintenanceTitle;

  @NonNull
  public final TextView refreshDataText;

  /**
   * Private, so instances come only from bind, after it has checked every argument for null.
   */
  private FragmentMarketChildren2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout maintenanceLayout, @NonNull LinearLayout networkContainer,
      @NonNull RecyclerView purchaseList, @NonNull TextView maintenanceContent,
      @NonNull TextView maintenanceTitle, @NonNull TextView refreshDataText) {
    this.rootView = rootView;
    this.maintenanceLayout = maintenanceLayout;
    this.networkContainer = networkContainer;
    this.purchaseList = purchaseList;
    this.maintenanceContent = maintenanceContent;
    this.maintenanceTitle = maintenanceTitle;
    this.refreshDataText = refreshDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketChildren2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketChildren2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout parameters. With true, inflate would
    // return the parent instead of the layout's own root, and bind would then receive the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_market_children_2, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketChildren2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several views are absent: llMaintenance
      // is checked first and tvRefreshData last.
      id = R.id.llMaintenance;
      LinearLayout maintenanceLayout = rootView.findViewById(id);
      if (maintenanceLayout == null) {
        break missingId;
      }

      id = R.id.llNetworkContainer;
      LinearLayout networkContainer = rootView.findViewById(id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.rv_purchase;
      RecyclerView purchaseList = rootView.findViewById(id);
      if (purchaseList == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceContent;
      TextView maintenanceContent = rootView.findViewById(id);
      if (maintenanceContent == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTitle;
      TextView maintenanceTitle = rootView.findViewById(id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tvRefreshData;
      TextView refreshDataText = rootView.findViewById(id);
      if (refreshDataText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMarketChildren2Binding((FrameLayout) rootView, maintenanceLayout,
          networkContainer, purchaseList, maintenanceContent, maintenanceTitle, refreshDataText);
    }
    // Reached only through a break, so id still holds the first ID whose lookup returned null. For
    // example, if both LinearLayouts are found but rv_purchase is not, the message ends in
    // id/rv_purchase, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
