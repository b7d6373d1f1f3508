/*
 * Connects the item_area_code_adapter layout to typed code and name TextViews under a FrameLayout
 * root. The inflate overloads create the tree and delegate to bind. Bind checks tvCode and then
 * tvName, and returns a holder only when both are found; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemAreaCodeAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  private ItemAreaCodeAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView code,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCodeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCodeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null if attachToParent is
    // true. Passing parent still lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.item_area_code_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCodeAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Id is overwritten before each search. For example, if tvCode is found but tvName is missing,
    // the break leaves id at tvName, and getResourceName turns that ID into the name shown in the
    // exception.
    missingId: {
      id = R.id.tvCode;
      TextView code = (TextView) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemAreaCodeAdapterBinding((FrameLayout) rootView, code, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
