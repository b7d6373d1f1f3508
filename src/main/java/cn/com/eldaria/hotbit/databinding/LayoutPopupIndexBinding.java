/*
 * Binds the layout_popup_index layout, a ConstraintLayout root holding ten TextViews, to typed
 * fields. Either inflate overload builds the tree from the layout resource and hands it to bind.
 * bind resolves every child by id in a fixed order and builds the holder only once all ten are
 * found; otherwise it throws. The constructor stores the found views directly, so each field
 * points at a live view inside that one inflated tree.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutPopupIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boll;

  @NonNull
  public final TextView kdj;

  @NonNull
  public final TextView ma;

  @NonNull
  public final TextView macd;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView mainClose;

  @NonNull
  public final TextView rsi;

  @NonNull
  public final TextView secondMain;

  @NonNull
  public final TextView secondMainClose;

  @NonNull
  public final TextView wr;

  private LayoutPopupIndexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBoll,
      @NonNull TextView tvKdj, @NonNull TextView tvMa, @NonNull TextView tvMacd,
      @NonNull TextView tvMain, @NonNull TextView tvMainClose, @NonNull TextView tvRsi,
      @NonNull TextView tvSecondMain, @NonNull TextView tvSecondMainClose,
      @NonNull TextView tvWr) {
    this.rootView = rootView;
    this.boll = tvBoll;
    this.kdj = tvKdj;
    this.ma = tvMa;
    this.macd = tvMacd;
    this.main = tvMain;
    this.mainClose = tvMainClose;
    this.rsi = tvRsi;
    this.secondMain = tvSecondMain;
    this.secondMainClose = tvSecondMainClose;
    this.wr = tvWr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent and no parent-derived layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is used only to create
    // layout params, and the explicit addView below attaches the view, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. If several ids are absent, only the first in
      // this sequence is reported, for example tv_boll before tv_kdj.
      id = R.id.tv_boll;
      TextView tvBoll = rootView.findViewById(id);
      if (tvBoll == null) {
        break missingId;
      }

      id = R.id.tv_kdj;
      TextView tvKdj = rootView.findViewById(id);
      if (tvKdj == null) {
        break missingId;
      }

      id = R.id.tv_ma;
      TextView tvMa = rootView.findViewById(id);
      if (tvMa == null) {
        break missingId;
      }

      id = R.id.tv_macd;
      TextView tvMacd = rootView.findViewById(id);
      if (tvMacd == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_main_close;
      TextView tvMainClose = rootView.findViewById(id);
      if (tvMainClose == null) {
        break missingId;
      }

      id = R.id.tv_rsi;
      TextView tvRsi = rootView.findViewById(id);
      if (tvRsi == null) {
        break missingId;
      }

      id = R.id.tv_second_main;
      TextView tvSecondMain = rootView.findViewById(id);
      if (tvSecondMain == null) {
        break missingId;
      }

      id = R.id.tv_second_main_close;
      TextView tvSecondMainClose = rootView.findViewById(id);
      if (tvSecondMainClose == null) {
        break missingId;
      }

      id = R.id.tv_wr;
      TextView tvWr = rootView.findViewById(id);
      if (tvWr == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException, but only after all ten lookups succeed.
      return new LayoutPopupIndexBinding((ConstraintLayout) rootView, tvBoll, tvKdj, tvMa, tvMacd,
          tvMain, tvMainClose, tvRsi, tvSecondMain, tvSecondMainClose, tvWr);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_wr produces a
    // message ending in id/tv_wr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
