/*
 * Binds a wallet list row whose root is a RelativeLayout holding five text views. The inflate
 * overloads load the layout and delegate to bind, and bind looks up each child by id, failing on
 * the first one that is absent. The views are fixed at construction, so one binding stays tied to
 * the row it was built from.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text1View;

  @NonNull
  public final TextView text2View;

  @NonNull
  public final TextView text3View;

  @NonNull
  public final TextView text4View;

  @NonNull
  public final TextView titleView;

  private RecyclerviewWalletBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.text1View = tvText1;
    this.text2View = tvText2;
    this.text3View = tvText3;
    this.text4View = tvText4;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be checked by bind first. With attachToParent
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recyclerview_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order tv_text1, tv_text2, tv_text3, tv_text4, tv_title, and the first
    // null one ends the block with id still set to it. If tv_text3 and tv_title are both absent,
    // only tv_text3 is reported.
    missingId: {
      id = R.id.tv_text1;
      TextView text1View = rootView.findViewById(id);
      if (text1View == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView text2View = rootView.findViewById(id);
      if (text2View == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView text3View = rootView.findViewById(id);
      if (text3View == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView text4View = rootView.findViewById(id);
      if (text4View == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // All five views have passed the null checks by here. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new RecyclerviewWalletBinding((RelativeLayout) rootView, text1View, text2View,
          text3View, text4View, titleView);
    }
    // Reached only by a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
