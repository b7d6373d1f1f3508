/*
 * Holds typed references to the views of the view_sd_current_reward_adapter layout: a
 * ConstraintLayout root with a guideline, an image view and two text views. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each required child by ID in a fixed order and
 * throws on the first one it cannot find, so an instance exists only when every view is present.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ViewSdCurrentRewardAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView symbol;

  private ViewSdCurrentRewardAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivIcon, @NonNull TextView tvAmount,
      @NonNull TextView tvSymbol) {
    this.root = rootView;
    this.guideline = guideline;
    this.icon = ivIcon;
    this.amount = tvAmount;
    this.symbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSdCurrentRewardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSdCurrentRewardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_sd_current_reward_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSdCurrentRewardAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so a break out of this block leaves it
    // naming the first missing view; e.g. if guideline is found but ivIcon is absent, id is
    // R.id.ivIcon and the lookups for tvAmount and tvSymbol never run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = (TextView) rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top element that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ViewSdCurrentRewardAdapterBinding((ConstraintLayout) rootView, guideline, ivIcon,
          tvAmount, tvSymbol);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
