/*
 * Binds the item_current_interest_adapter layout, whose root is a LinearLayout, to typed fields
 * for six TextViews. inflate builds the view tree and passes its root to bind. bind looks up each
 * TextView by ID and hands them, together with the root, to the private constructor. The root is
 * stored twice, as rootView for getRoot and as llContainer, so both fields refer to the same
 * object. A missing TextView makes bind throw a NullPointerException that names its ID.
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

public final class ItemCurrentInterestAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvType;

  private ItemCurrentInterestAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAmount, @NonNull TextView tvArriveTime,
      @NonNull TextView tvCoin, @NonNull TextView tvCreateTime, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvAmount = tvAmount;
    this.tvArriveTime = tvArriveTime;
    this.tvCoin = tvCoin;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderTotal = tvOrderTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentInterestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentInterestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind even when a parent is
    // given. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_current_interest_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentInterestAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than looked up and can never be
      // missing. The cast throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvArriveTime;
      TextView tvArriveTime = rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // The layout ID is spelled tv_orderTotal, and a miss here is reported under that name rather
      // than under the field name tvOrderTotal.
      id = R.id.tv_orderTotal;
      TextView tvOrderTotal = rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCurrentInterestAdapterBinding((LinearLayout) rootView, llContainer, tvAmount,
          tvArriveTime, tvCoin, tvCreateTime, tvOrderTotal, tvType);
    }
    // Reached only through a break, when id holds the first TextView not found. For example, it is
    // R.id.tvCoin if tvAmount and tvArriveTime were found but tvCoin was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
