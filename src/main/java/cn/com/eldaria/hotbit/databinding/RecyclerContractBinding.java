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
 * A view binding class for the layout file {@code recycler_contract.xml}.
 */
public final class RecyclerContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Three TextView parameters in a row; their order must match the call in bind, since a swap
   * still compiles.
   */
  private RecyclerContractBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = tvBtn;
    this.text = tvText;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link RecyclerContractBinding} instance from a {@link LayoutInflater}.
   */
  @NonNull
  public static RecyclerContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link RecyclerContractBinding} instance from a {@link LayoutInflater} and
   * optionally attach it to {@code parent}.
   */
  @NonNull
  public static RecyclerContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps parent's layout params and guarantees bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.recycler_contract, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing {@link View} to a {@link RecyclerContractBinding} instance.
   */
  @NonNull
  public static RecyclerContractBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the ID of the first missing one.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecyclerContractBinding((LinearLayout) rootView, tvBtn, tvText, tvTitle);
    }
    // Resolving the name lets the exception report the missing view's ID as text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
