/*
 * Binds a wallet record row: a LinearLayout root with three text views found by id. The inflate
 * overloads load the layout and delegate to bind, which throws on the first view it cannot find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewWalletRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1View;

  @NonNull
  public final TextView tv2View;

  @NonNull
  public final TextView tv3View;

  private RecyclerviewWalletRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv1View = tv1;
    this.tv2View = tv2;
    this.tv3View = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for it, while attaching waits
    // until after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_wallet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewWalletRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order tv1, tv2, tv3. If tv2 is absent, id still holds R.id.tv2 at
    // the break and tv3 is never searched.
    missingId: {
      id = R.id.tv1;
      TextView tv1View = rootView.findViewById(id);
      if (tv1View == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2View = rootView.findViewById(id);
      if (tv2View == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3View = rootView.findViewById(id);
      if (tv3View == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RecyclerviewWalletRecordBinding((LinearLayout) rootView, tv1View, tv2View,
          tv3View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
