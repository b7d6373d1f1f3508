/*
 * Binds the recyclerview_text layout, whose root is itself the only view the binding exposes. bind
 * casts the root to TextView and stores it as both rootView and text, so the two fields name the
 * same object. inflate passes the inflated root to bind.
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

public final class RecyclerviewTextBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull
  public final TextView text;

  private RecyclerviewTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from being built around a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID. The cast throws ClassCastException if the root is not a TextView.
    TextView text = (TextView) rootView;

    return new RecyclerviewTextBinding((TextView) rootView, text);
  }
}
