/*
 * Binds the item_revence_detail_adapter layout, a ConstraintLayout root with four required
 * TextViews, to final fields. The inflate overloads inflate the layout, attach it on request, and
 * pass it to bind. bind either returns a filled holder or throws naming the first id it could not
 * find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemRevenceDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView releaseState;

  @NonNull
  public final TextView time;

  private ItemRevenceDetailAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvPercent, @NonNull TextView tvReleaseState,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.amount = tvAmount;
    this.percent = tvPercent;
    this.releaseState = tvReleaseState;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRevenceDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenceDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, only supplies layout params, and addView does the
    // optional attach.
    View root = inflater.inflate(R.layout.item_revence_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenceDetailAdapterBinding bind(@NonNull View rootView) {
    // Lookups go tvAmount, tvPercent, tvReleaseState, tvTime, and id records the current one. If
    // tvPercent and tvTime are both absent, the message names tvPercent.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tvReleaseState;
      TextView releaseState = rootView.findViewById(id);
      if (releaseState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRevenceDetailAdapterBinding((ConstraintLayout) rootView, amount, percent,
          releaseState, time);
    }
    // getResourceName converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
