/*
 * Connects the item_c_account_action layout to eight TextViews under a ConstraintLayout root. The
 * inflate overloads create the view tree from that layout and pass it to bind. Bind searches for
 * each ID in a fixed order: tv_2, tv_3, tv_4, the three content views, tvSymbol and tvTime. It
 * builds the holder only if every one is present. The first absent view ends the search and
 * becomes the ID reported in the thrown NullPointerException. Instances come only from bind,
 * because the constructor is private.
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

public final class ItemCAccountActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  /**
   * Every argument is one of the views found in bind, so none of the stored references is null.
   */
  private ItemCAccountActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvSymbol,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCAccountActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCAccountActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. Supplying parent still gives the root layout params
    // that suit it. When attachToParent is true, the explicit addView attaches the view, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_c_account_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCAccountActionBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which ID is reported when several are missing. For
    // example, if both tv_3 and tvTime are absent, only tv_3 is named, because the search breaks
    // out there before tvTime is tried.
    missingId: {
      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = (TextView) rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      TextView tvContent4 = (TextView) rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = (TextView) rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemCAccountActionBinding((ConstraintLayout) rootView, tv2, tv3, tv4, tvContent2,
          tvContent3, tvContent4, tvSymbol, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
