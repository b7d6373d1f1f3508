/*
 * Binds the asset children layout: a LinearLayout root with a divider view, a RecyclerView and a
 * TextView, each found by id. bind looks them up in that order and throws, naming the first absent
 * id, so a binding never holds null. inflate builds the layout, attaches it to a parent if asked,
 * and passes the root to bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class FragmentFAssetChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget that carries R.id.line.
   */
  @NonNull
  public final View line;

  /**
   * Bound from R.id.recyclerView, so the layout has no id named list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Bound from R.id.tvType.
   */
  @NonNull
  public final TextView type;

  private FragmentFAssetChildrenBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView list, @NonNull TextView type) {
    this.rootView = rootView;
    this.line = line;
    this.list = list;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAssetChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAssetChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so that the inflated LinearLayout, not the parent, is what reaches
    // bind. Attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_f_asset_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFAssetChildrenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits the block with id left at the failed id. For example, a layout
    // without tvType passes the first two lookups and reports tvType.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all three
      // lookups have succeeded.
      return new FragmentFAssetChildrenBinding((LinearLayout) rootView, line, list, type);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
