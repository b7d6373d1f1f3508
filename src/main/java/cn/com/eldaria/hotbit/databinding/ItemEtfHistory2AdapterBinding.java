/*
 * Binds the item_etf_history_2_adapter layout to typed fields: the LinearLayout root and three
 * TextViews. inflate passes the inflated root to bind. bind treats the root itself as llContainer,
 * looks up the TextViews by ID and throws on the first one missing, so a constructed binding has
 * every field set.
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

public final class ItemEtfHistory2AdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemEtfHistory2AdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvNextTime, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvNextTime = tvNextTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfHistory2AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfHistory2AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_etf_history_2_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfHistory2AdapterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Cast instead of looked up, so llContainer and rootView are the same view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvNextTime;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and llContainer, so changing one changes the other.
      return new ItemEtfHistory2AdapterBinding((LinearLayout) rootView, llContainer, tvNextTime,
          tvTime, tvTitle);
    }
    // id holds the first missing view's ID. For example, it is R.id.tvTime if tvNextTime was found
    // but tvTime was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
