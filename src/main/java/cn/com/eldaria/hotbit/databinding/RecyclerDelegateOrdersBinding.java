/*
 * Inflates the orders row layout, finds its eight text views by id and keeps them in final fields,
 * so callers reach each view without searching again. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. A binding therefore exists only when every view
 * was found; a layout missing any of them makes bind throw instead of returning a partial object.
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

/**
 * Fields are set once in the constructor and none can be null, because bind returns before
 * construction if any lookup fails.
 */
public final class RecyclerDelegateOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealName;

  @NonNull
  public final TextView dealValue;

  @NonNull
  public final TextView numName;

  @NonNull
  public final TextView numValue;

  @NonNull
  public final TextView priceName;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private RecyclerDelegateOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView dealName,
      @NonNull TextView dealValue, @NonNull TextView numName, @NonNull TextView numValue,
      @NonNull TextView priceName, @NonNull TextView priceValue, @NonNull TextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.dealName = dealName;
    this.dealValue = dealValue;
    this.numName = numName;
    this.numValue = numValue;
    this.priceName = priceName;
    this.priceValue = priceValue;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDelegateOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDelegateOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; addView below does the
    // attaching, and parent must be non-null when attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_delegate_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDelegateOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dealName;
      // findViewById matches rootView itself as well as its subtree, and the order of these
      // lookups decides which id is reported when several are missing.
      TextView dealName = rootView.findViewById(id);
      if (dealName == null) {
        break missingId;
      }

      id = R.id.tv_dealValue;
      TextView dealValue = rootView.findViewById(id);
      if (dealValue == null) {
        break missingId;
      }

      id = R.id.tv_numName;
      TextView numName = rootView.findViewById(id);
      if (numName == null) {
        break missingId;
      }

      id = R.id.tv_numValue;
      TextView numValue = rootView.findViewById(id);
      if (numValue == null) {
        break missingId;
      }

      id = R.id.tv_priceName;
      TextView priceName = rootView.findViewById(id);
      if (priceName == null) {
        break missingId;
      }

      id = R.id.tv_priceValue;
      TextView priceValue = rootView.findViewById(id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all eight
      // lookups succeed.
      return new RecyclerDelegateOrdersBinding((LinearLayout) rootView, dealName, dealValue,
          numName, numValue, priceName, priceValue, text, time);
    }
    // id still holds the constant set just before the failed lookup, so getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
