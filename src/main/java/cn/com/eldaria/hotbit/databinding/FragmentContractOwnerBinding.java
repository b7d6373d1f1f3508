/*
 * Wraps the fragment_contract_owner layout, a FrameLayout root with a RecyclerView and a TextView.
 * inflate produces the tree and optionally attaches it, then defers to bind. bind finds
 * recyclerView and then tvLogin, and returns a binding only if both exist. Otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class FragmentContractOwnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private so that instances come only from bind, which has already rejected null views.
   */
  private FragmentContractOwnerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentContractOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only for layout params and attaches through addView, so the view
   * sent to bind is the layout's root rather than the parent. attachToParent set to true with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentContractOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in is cast to FrameLayout, so a view of another type makes binding fail even
   * when both ids are present.
   */
  @NonNull
  public static FragmentContractOwnerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the lookup in progress, so when the block is left early the message names
    // exactly that view. If recyclerView is absent, tvLogin is never searched.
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

      return new FragmentContractOwnerBinding((FrameLayout) rootView, recyclerView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
