/*
 * Binds the item_etf_history_1_adapter layout to typed fields: the LinearLayout root, a nested
 * LinearLayout and three TextViews. inflate passes the inflated root to bind. bind reuses the root
 * as llContainer, finds the other four views by ID in a fixed order and throws on the first one
 * missing. Instances come only from bind, so every field is non-null once an instance exists.
 */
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

public final class ItemEtfHistory1AdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMergerContainer;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvTime;

  private ItemEtfHistory1AdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMergerContainer,
      @NonNull TextView tvAfter, @NonNull TextView tvBefore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llMergerContainer = llMergerContainer;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfHistory1AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfHistory1AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind. Attachment, when
    // requested, happens afterwards through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_etf_history_1_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfHistory1AdapterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // llContainer is the root cast to LinearLayout, not a lookup, so it never takes the
      // missing-view path. It and rootView end up as the same object.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llMergerContainer;
      LinearLayout llMergerContainer = rootView.findViewById(id);
      if (llMergerContainer == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = rootView.findViewById(id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      TextView tvBefore = rootView.findViewById(id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is passed twice, once as rootView
      // and once as llContainer.
      return new ItemEtfHistory1AdapterBinding((LinearLayout) rootView, llContainer,
          llMergerContainer, tvAfter, tvBefore, tvTime);
    }
    // id names the first view not found. For example, it is R.id.tvBefore when llMergerContainer
    // and tvAfter were found but tvBefore was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
