/*
 * Binds a LinearLayout row holding a title TextView and a rate TextView, found by tvTitle and
 * tvRate. bind looks up tvRate first, then tvTitle, and throws naming the first id that is absent.
 * inflate builds the layout and passes it to bind.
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

public final class LayoutContractCapitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters keep the layout ids, while the fields rename them: tvRate becomes rateText and
   * tvTitle becomes titleText.
   */
  private LayoutContractCapitalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.rateText = tvRate;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutContractCapitalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Because tvRate is checked first, a layout lacking both views reports tvRate.
      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(R.id.tvRate);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so it can only fail after both text views were
      // found.
      return new LayoutContractCapitalBinding((LinearLayout) rootView, tvRate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutContractCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_contract_capital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
