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

/**
 * A view binding class for the layout file {@code recycler_contract_coupling.xml}.
 */
public final class RecyclerContractCouplingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView value;

  /**
   * Four TextView parameters of the same type; the order must match the call in bind or fields get
   * swapped silently.
   */
  private RecyclerContractCouplingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCoinName, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.coinName = tvCoinName;
    this.text = tvText;
    this.time = tvTime;
    this.value = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link RecyclerContractCouplingBinding} instance from a {@link LayoutInflater}.
   */
  @NonNull
  public static RecyclerContractCouplingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link RecyclerContractCouplingBinding} instance from a {@link LayoutInflater}
   * and optionally attach it to {@code parent}.
   */
  @NonNull
  public static RecyclerContractCouplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params and bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.recycler_contract_coupling, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing {@link View} to a {@link RecyclerContractCouplingBinding} instance.
   */
  @NonNull
  public static RecyclerContractCouplingBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the ID of the first missing one.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's ID.
    missingId: {
      // The ID tv_coinName is mixed case, unlike the other tv_ IDs here.
      id = R.id.tv_coinName;
      TextView tvCoinName = rootView.findViewById(id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the argument order follows the constructor's
      // parameters.
      return new RecyclerContractCouplingBinding((LinearLayout) rootView, tvCoinName, tvText,
          tvTime, tvValue);
    }
    // Gives the missing view's resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
