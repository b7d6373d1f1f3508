/*
 * Binds activity_coin_deposit_less, whose root is a ConstraintLayout rather than a LinearLayout,
 * to one included toolbar and eight TextViews. inflate produces the view tree and calls bind. bind
 * resolves the include first and wraps it in its own ToolbarCommon2Binding, then resolves the text
 * views in declaration order. The first ID that is not found is named in a NullPointerException;
 * otherwise every field is set once and stays final.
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

public final class ActivityCoinDepositLessBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, so callers that need the root's own layout API
   * get it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the toolbar include; its child views are reached through it, not through
   * this class.
   */
  @NonNull
  public final ToolbarCommon2Binding layoutToolbar;

  @NonNull
  public final TextView tvCumulative;

  @NonNull
  public final TextView tvCumulativeTitle;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvMinimumTitle;

  @NonNull
  public final TextView tvShortfall;

  @NonNull
  public final TextView tvShortfallTitle;

  @NonNull
  public final TextView tvTip;

  private ActivityCoinDepositLessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarCommon2Binding layoutToolbar, @NonNull TextView tvCumulative,
      @NonNull TextView tvCumulativeTitle, @NonNull TextView tvDeposit,
      @NonNull TextView tvMinimum, @NonNull TextView tvMinimumTitle, @NonNull TextView tvShortfall,
      @NonNull TextView tvShortfallTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tvCumulative = tvCumulative;
    this.tvCumulativeTitle = tvCumulativeTitle;
    this.tvDeposit = tvDeposit;
    this.tvMinimum = tvMinimum;
    this.tvMinimumTitle = tvMinimumTitle;
    this.tvShortfall = tvShortfall;
    this.tvShortfallTitle = tvShortfallTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinDepositLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinDepositLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but is never attached by the inflater.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_coin_deposit_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinDepositLessBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      // Found as a plain View since the include's ID lands on the included layout's root. That
      // root is passed to ToolbarCommon2Binding.bind before any text view is checked.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      id = R.id.tvCumulative;
      TextView tvCumulative = (TextView) rootView.findViewById(id);
      if (tvCumulative == null) {
        break missingId;
      }

      id = R.id.tvCumulativeTitle;
      TextView tvCumulativeTitle = (TextView) rootView.findViewById(id);
      if (tvCumulativeTitle == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = (TextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvMinimum;
      TextView tvMinimum = (TextView) rootView.findViewById(id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tvMinimumTitle;
      TextView tvMinimumTitle = (TextView) rootView.findViewById(id);
      if (tvMinimumTitle == null) {
        break missingId;
      }

      id = R.id.tvShortfall;
      TextView tvShortfall = (TextView) rootView.findViewById(id);
      if (tvShortfall == null) {
        break missingId;
      }

      id = R.id.tvShortfallTitle;
      TextView tvShortfallTitle = (TextView) rootView.findViewById(id);
      if (tvShortfallTitle == null) {
        break missingId;
      }

      // Last lookup: if only tvTip is absent, all earlier views are found and then dropped, and
      // the error names tvTip's ID.
      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type, even when every child ID resolves.
      return new ActivityCoinDepositLessBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          tvCumulative, tvCumulativeTitle, tvDeposit, tvMinimum, tvMinimumTitle, tvShortfall,
          tvShortfallTitle, tvTip);
    }
    // Converts the failing numeric ID to its resource name so the message shows which of the nine
    // IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
