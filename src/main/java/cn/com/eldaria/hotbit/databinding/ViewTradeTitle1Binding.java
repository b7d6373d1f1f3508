/*
 * Binds the view_trade_title_1 layout, a LinearLayout with four text views exposed as pair, price,
 * rate and volume. The inflate overloads build the view without attaching it through the inflater,
 * add it to the parent if asked, then hand it to bind. bind resolves tvPair, tvPrice, tvRate and
 * tvVolume in that order and throws on the first missing one, so a returned binding always has all
 * four fields set.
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

public final class ViewTradeTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView pair;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView volume;

  private ViewTradeTitle1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPair,
      @NonNull TextView tvPrice, @NonNull TextView tvRate, @NonNull TextView tvVolume) {
    this.root = rootView;
    this.pair = tvPair;
    this.price = tvPrice;
    this.rate = tvRate;
    this.volume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTradeTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's layout_ attributes are not applied, and the caller must
    // add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradeTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_trade_title_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradeTitle1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the ID just tried; e.g. with tvRate missing, tvPair and
    // tvPrice are found, the block exits with id equal to R.id.tvRate and tvVolume is never looked
    // up.
    missingId: {
      id = R.id.tvPair;
      TextView tvPair = (TextView) rootView.findViewById(id);
      if (tvPair == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all four children were found.
      return new ViewTradeTitle1Binding((LinearLayout) rootView, tvPair, tvPrice, tvRate, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
