/*
 * Binds the views of the purchase-record fragment layout to typed, final fields so callers reach
 * them without repeated lookups. A binding comes either from inflate, which inflates the layout
 * and then hands its root to bind, or from bind called directly on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and throws as soon as one is
 * absent, naming that id. The root itself must be a LinearLayout, and it also fills srlStore.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentFPurchaseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInProgress;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvStore;

  /**
   * Refers to the root view itself rather than to a child: bind assigns it by casting rootView, so
   * this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout srlStore;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvType;

  private FragmentFPurchaseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInProgress, @NonNull View line1, @NonNull RecyclerView rvStore,
      @NonNull LinearLayout srlStore, @NonNull TextView tvInProgress, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivInProgress = ivInProgress;
    this.line1 = line1;
    this.rvStore = rvStore;
    this.srlStore = srlStore;
    this.tvInProgress = tvInProgress;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, while still handing parent over so the root's
    // layout params come from it; with attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_f_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFPurchaseRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivInProgress;
      ImageView ivInProgress = rootView.findViewById(id);
      if (ivInProgress == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast to LinearLayout, which throws ClassCastException
      // if the layout's root is another type.
      LinearLayout srlStore = (LinearLayout) rootView;

      id = R.id.tvInProgress;
      TextView tvInProgress = rootView.findViewById(id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentFPurchaseRecordBinding((LinearLayout) rootView, ivInProgress, line1,
          rvStore, srlStore, tvInProgress, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
