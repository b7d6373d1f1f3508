/*
 * Binds the view_trade_pair layout, a FrameLayout with a linear layout and six text views, to
 * public fields whose names differ from the layout IDs. inflate creates the view detached,
 * attaches it to the parent only on request and passes it to bind. bind resolves the seven
 * children one by one in a fixed order and stops at the first that is absent, throwing with that
 * view's resource name; otherwise it builds the binding around the FrameLayout root.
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

public final class ViewTradePairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView changeRate;

  private ViewTradePairBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull TextView tvLast, @NonNull TextView tvText, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvVol, @NonNull TextView tvZf) {
    this.root = rootView;
    this.layout = llLayout;
    this.last = tvLast;
    this.text = tvText;
    this.title1 = tvTitle1;
    this.title2 = tvTitle2;
    this.volume = tvVol;
    this.changeRate = tvZf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTradePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only after inflation so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.view_trade_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradePairBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_layout, tv_last, tv_text, tv_title1, tv_title2, tv_vol, tv_zf;
    // if tv_title2 and tv_zf are both missing, the block breaks at tv_title2 and only that name
    // appears in the message.
    missingId: {
      id = R.id.ll_layout;
      // The cast applies to the lookup result, so an ll_layout element that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = (TextView) rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      TextView tvVol = (TextView) rootView.findViewById(id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView tvZf = (TextView) rootView.findViewById(id);
      if (tvZf == null) {
        break missingId;
      }

      // Field names differ from IDs: tv_vol fills volume and tv_zf fills changeRate, while the
      // others drop their ll_ or tv_ prefix.
      return new ViewTradePairBinding((FrameLayout) rootView, llLayout, tvLast, tvText, tvTitle1,
          tvTitle2, tvVol, tvZf);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
