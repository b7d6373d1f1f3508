/*
 * Binds the layout_transaction_menu layout, a LinearLayout root with three TextViews whose ids
 * tvCollect, tvTransfer and tvWithdraw match the field names. inflate builds the tree and calls
 * bind. bind resolves the ids in that order and either returns a holder with all three or throws,
 * naming the first one absent.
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

public final class LayoutTransactionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  private LayoutTransactionMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvTransfer, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transaction_menu, parent, false);
    // The inflate call above passes false, so this addView is the only place the root joins the
    // parent. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all three lookups succeed.
      return new LayoutTransactionMenuBinding((LinearLayout) rootView, tvCollect, tvTransfer,
          tvWithdraw);
    }
    // For example, if tvTransfer is absent but tvWithdraw is present, the message ends in
    // id/tvTransfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
