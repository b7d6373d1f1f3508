/*
 * Wraps the activity_anti_phishing_code layout so callers get typed, non-null handles to its seven
 * named child views plus the LinearLayout root. Either inflate overload ends in bind, which looks
 * up each ID once, casts the result to its widget type and hands all of them to the private
 * constructor. The instance holds no other state. A layout missing any listed ID yields a
 * NullPointerException naming that ID, so a partly filled object is never returned.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public final class ActivityAntiPhishingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashTextView dashTextView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final LinearLayout llChangeContainer;

  @NonNull
  public final LinearLayout llCreateContainer;

  @NonNull
  public final TextView tvChangeFishingCode;

  @NonNull
  public final TextView tvCreateFishingCode;

  @NonNull
  public final TextView tvFishingCode;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no public field is ever
   * null.
   */
  private ActivityAntiPhishingCodeBinding(@NonNull LinearLayout rootView,
      @NonNull DashTextView dashTextView, @NonNull ImageView ivOne,
      @NonNull LinearLayout llChangeContainer, @NonNull LinearLayout llCreateContainer,
      @NonNull TextView tvChangeFishingCode, @NonNull TextView tvCreateFishingCode,
      @NonNull TextView tvFishingCode) {
    this.rootView = rootView;
    this.dashTextView = dashTextView;
    this.ivOne = ivOne;
    this.llChangeContainer = llChangeContainer;
    this.llCreateContainer = llCreateContainer;
    this.tvChangeFishingCode = tvChangeFishingCode;
    this.tvCreateFishingCode = tvCreateFishingCode;
    this.tvFishingCode = tvFishingCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, though it still uses parent to build the root's layout
    // params. Attaching is done by hand below, so when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_anti_phishing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiPhishingCodeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that failed. For
    // example, if iv_one is absent, dashTextView is found, id becomes R.id.iv_one, the lookup
    // returns null and the block exits with that value.
    missingId: {
      id = R.id.dashTextView;
      DashTextView dashTextView = (DashTextView) rootView.findViewById(id);
      if (dashTextView == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = (ImageView) rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.llChangeContainer;
      LinearLayout llChangeContainer = (LinearLayout) rootView.findViewById(id);
      if (llChangeContainer == null) {
        break missingId;
      }

      id = R.id.llCreateContainer;
      LinearLayout llCreateContainer = (LinearLayout) rootView.findViewById(id);
      if (llCreateContainer == null) {
        break missingId;
      }

      id = R.id.tvChangeFishingCode;
      TextView tvChangeFishingCode = (TextView) rootView.findViewById(id);
      if (tvChangeFishingCode == null) {
        break missingId;
      }

      id = R.id.tvCreateFishingCode;
      TextView tvCreateFishingCode = (TextView) rootView.findViewById(id);
      if (tvCreateFishingCode == null) {
        break missingId;
      }

      id = R.id.tvFishingCode;
      TextView tvFishingCode = (TextView) rootView.findViewById(id);
      if (tvFishingCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when every child exists.
      return new ActivityAntiPhishingCodeBinding((LinearLayout) rootView, dashTextView, ivOne,
          llChangeContainer, llCreateContainer, tvChangeFishingCode, tvCreateFishingCode,
          tvFishingCode);
    }
    // getResourceName gives the package:type/entry form, which makes the exception text name the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
