/*
 * Wraps the item_text_view layout, whose root is itself a single TextView. inflate builds it and
 * passes the root to bind, which performs no id lookups and stores that one view in both rootView
 * and addressItem.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView addressItem;

  private ItemTextViewBinding(@NonNull TextView rootView, @NonNull TextView addressItem) {
    this.rootView = rootView;
    this.addressItem = addressItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case rejected
    // before the cast; a root that is not a TextView fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView addressItem = (TextView) rootView;

    return new ItemTextViewBinding((TextView) rootView, addressItem);
  }
}
