/*
 * Binds the current interest layout, whose root is itself a RecyclerView, so there is nothing to
 * look up by id. The single view is exposed both as the root and as list. Callers use inflate to
 * build the layout, optionally attaching it to a parent, or call bind on an existing view.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import java.util.Objects;

public final class FragmentCurrentInterestBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView. Scrolling, adapter and layout changes made through
   * either field affect the other.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentCurrentInterestBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Any attaching is done by addView below,
    // so bind receives the RecyclerView itself.
    View root = inflater.inflate(R.layout.fragment_current_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentInterestBinding bind(@NonNull View rootView) {
    // A missing view fails here with a NullPointerException whose message is rootView. A view that
    // is not a RecyclerView fails the cast below with ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the list.
    RecyclerView list = (RecyclerView) rootView;

    // rootView and list end up as the same reference, since no child lookup takes place.
    return new FragmentCurrentInterestBinding((RecyclerView) rootView, list);
  }
}
