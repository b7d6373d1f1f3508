/*
 * Binds the fragment_market_children_etf layout to typed view references. inflate creates the view
 * tree from that layout and then calls bind. bind resolves six required children by ID and wraps
 * them, with the FrameLayout root, in an immutable holder. A missing view makes bind throw, so
 * callers either get a fully populated binding or an exception, never a partly filled one.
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

public final class FragmentMarketChildrenEtfBinding implements ViewBinding {
  /**
   * Private, and handed out only by getRoot to satisfy the ViewBinding interface.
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
   * Private, so instances come only from bind, once it has confirmed that none of the views is
   * null.
   */
  private FragmentMarketChildrenEtfBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMarketChildrenEtfBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketChildrenEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that inflate returns this layout's own root. With true it would
    // return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_market_children_etf, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketChildrenEtfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The sequence matters for error reporting: with several views missing, the one checked
      // earliest, starting at llMaintenance, is the one named.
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

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMarketChildrenEtfBinding((FrameLayout) rootView, maintenanceLayout,
          networkContainer, purchaseList, maintenanceContent, maintenanceTitle, refreshDataText);
    }
    // Arrives here only by break, with id still set to the first lookup that failed. For example,
    // a missing llNetworkContainer yields a message ending in id/llNetworkContainer, because
    // llMaintenance passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
