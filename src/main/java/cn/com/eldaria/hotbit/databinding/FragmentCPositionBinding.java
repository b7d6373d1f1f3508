/*
 * Binds layout fragment_c_position, whose root is a FrameLayout, to a holder exposing a
 * RecyclerView and a TextView found by id. Views come either from inflate, which builds the tree,
 * or from a tree passed straight to bind; in both cases bind returns a holder only when every
 * required view is present and otherwise throws.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

@SuppressWarnings("ALL")
public final class FragmentCPositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLogin;

  private FragmentCPositionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does it, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_c_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCPositionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first missing view, keeping that view's id in id for the
    // message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // getRoot returns FrameLayout, so this cast fails with ClassCastException if the layout's
      // root is any other type.
      return new FragmentCPositionBinding((FrameLayout) rootView, recyclerView, tvLogin);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
