/*
 * Binds the layout_wallet_account_type layout: a LinearLayout root holding two FrameLayouts,
 * flFunding and flSpot, and two TextViews, tvFundingSelect and tvSpotSelect. The inflate overloads
 * create the tree and pass it to bind, which checks the four ids in that order and builds the
 * holder only when every one is found. The fields are final and point into that tree, so each
 * instance stays tied to the one root it was built from.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * 用户账户分类
 */
public final class LayoutWalletAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFunding;

  @NonNull
  public final FrameLayout flSpot;

  @NonNull
  public final TextView tvFundingSelect;

  @NonNull
  public final TextView tvSpotSelect;

  private LayoutWalletAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFunding, @NonNull FrameLayout flSpot,
      @NonNull TextView tvFundingSelect, @NonNull TextView tvSpotSelect) {
    this.rootView = rootView;
    this.flFunding = flFunding;
    this.flSpot = flSpot;
    this.tvFundingSelect = tvFundingSelect;
    this.tvSpotSelect = tvSpotSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The addView below
    // attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletAccountTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Containers are checked before their select labels, so if flSpot and tvFundingSelect are
      // both absent, flSpot is reported.
      id = R.id.flFunding;
      FrameLayout flFunding = rootView.findViewById(id);
      if (flFunding == null) {
        break missingId;
      }

      id = R.id.flSpot;
      FrameLayout flSpot = rootView.findViewById(id);
      if (flSpot == null) {
        break missingId;
      }

      id = R.id.tvFundingSelect;
      TextView tvFundingSelect = rootView.findViewById(id);
      if (tvFundingSelect == null) {
        break missingId;
      }

      id = R.id.tvSpotSelect;
      TextView tvSpotSelect = rootView.findViewById(id);
      if (tvSpotSelect == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type causes
      // ClassCastException.
      return new LayoutWalletAccountTypeBinding((LinearLayout) rootView, flFunding, flSpot,
          tvFundingSelect, tvSpotSelect);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tvSpotSelect
    // gives a message ending in id/tvSpotSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
