/*
 * Binds the fragment_contract_info_three layout: a LinearLayout root holding a RecyclerView and
 * three TextViews. inflate creates the tree, optionally attaches it to a parent, and then calls
 * bind. bind checks recyclerView, tvCoin, tvOrderType and tvType in that order and constructs the
 * binding only when none is null. A missing view raises a NullPointerException carrying its
 * resource name. The references are final, so they stay tied to the tree that was bound.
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

public final class FragmentContractInfoThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after checking each view. Its three TextView parameters are
   * interchangeable to the compiler, so their order has to match the call in bind exactly.
   */
  private FragmentContractInfoThreeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCoin, @NonNull TextView tvOrderType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCoin = tvCoin;
    this.tvOrderType = tvOrderType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractInfoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the view passed to bind is the layout's own root,
   * not the parent. Attaching happens through addView only when attachToParent is true, and then
   * parent must not be null.
   */
  @NonNull
  public static FragmentContractInfoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_info_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given must be a LinearLayout, because of the cast at the end. The ids may sit
   * anywhere in its subtree, since findViewById searches descendants.
   */
  @NonNull
  public static FragmentContractInfoThreeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor call, so control falls through to the
    // exception with id still naming the lookup that failed. If tvCoin were missing, for example,
    // tvOrderType and tvType would not be searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentContractInfoThreeBinding((LinearLayout) rootView, recyclerView, tvCoin,
          tvOrderType, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
