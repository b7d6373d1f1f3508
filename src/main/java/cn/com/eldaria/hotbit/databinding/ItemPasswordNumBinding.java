/*
 * Gives typed access to the delete image and the number text of one item_password_num cell under a
 * RelativeLayout root. inflate creates the cell detached, adds it to a parent when asked, and then
 * calls bind. bind resolves both ids in order and throws, naming the first missing one.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * 键盘item布局
 */
public final class ItemPasswordNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView number;

  /**
   * The constructor parameters follow the layout ids iv_numItemDelete and tv_numItemNumber, while
   * the fields carry the shorter names delete and number.
   */
  private ItemPasswordNumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNumItemDelete,
      @NonNull TextView tvNumItemNumber) {
    this.rootView = rootView;
    this.delete = ivNumItemDelete;
    this.number = tvNumItemNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.item_password_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The delete icon is checked first, so if both views are missing, the error names
      // iv_numItemDelete.
      id = R.id.iv_numItemDelete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_numItemNumber;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails here with
      // ClassCastException after both lookups succeed.
      return new ItemPasswordNumBinding((RelativeLayout) rootView, delete, number);
    }
    // getResourceName turns the stored id into package:id/entry form, for example ending in
    // id/tv_numItemNumber when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
