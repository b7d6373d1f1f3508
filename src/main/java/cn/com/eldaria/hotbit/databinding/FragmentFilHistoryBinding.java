/*
 * Binds the fil-history fragment layout, whose root is a ConstraintLayout, to one field per
 * required child: a LinearLayout container, a RecyclerView and two TextViews. inflate inflates the
 * layout and passes the root to bind, and bind finds each child by id and fails on the first one
 * that is missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentFilHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPurchaseRecord;

  @NonNull
  public final TextView tvReleaseRecord;

  private FragmentFilHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPurchaseRecord, @NonNull TextView tvReleaseRecord) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvPurchaseRecord = tvPurchaseRecord;
    this.tvReleaseRecord = tvReleaseRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a caller that adds the root to a container itself: the returned root is unattached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fil_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this labeled block leaves it naming
    // the first child not found; the code after the block turns that id into its resource name for
    // the exception message.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPurchaseRecord;
      TextView tvPurchaseRecord = rootView.findViewById(id);
      if (tvPurchaseRecord == null) {
        break missingId;
      }

      id = R.id.tvReleaseRecord;
      TextView tvReleaseRecord = rootView.findViewById(id);
      if (tvReleaseRecord == null) {
        break missingId;
      }

      return new FragmentFilHistoryBinding((ConstraintLayout) rootView, llContainer, recyclerView,
          tvPurchaseRecord, tvReleaseRecord);
    }
    // Reached only through a break. For example, if tvPurchaseRecord is absent, id still equals
    // R.id.tvPurchaseRecord and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
