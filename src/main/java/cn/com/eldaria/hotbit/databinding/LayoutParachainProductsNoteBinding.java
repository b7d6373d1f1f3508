/*
 * Binds a note layout: a LinearLayout root and five TextViews. bind looks them up in order:
 * tvLockPeriod, tv_lock_period_title, tvLockReward, tv_lock_reward_title, then tvNote. It builds
 * the binding only when all five are present; otherwise it throws with the first missing view's
 * resource name. Both inflate overloads inflate the layout and hand it to bind.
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

public final class LayoutParachainProductsNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView lockPeriodText;

  @NonNull
  public final TextView lockPeriodTitleText;

  @NonNull
  public final TextView lockRewardText;

  @NonNull
  public final TextView lockRewardTitleText;

  @NonNull
  public final TextView noteText;

  private LayoutParachainProductsNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLockPeriod, @NonNull TextView tvLockPeriodTitle,
      @NonNull TextView tvLockReward, @NonNull TextView tvLockRewardTitle,
      @NonNull TextView tvNote) {
    this.root = rootView;
    this.lockPeriodText = tvLockPeriod;
    this.lockPeriodTitleText = tvLockPeriodTitle;
    this.lockRewardText = tvLockReward;
    this.lockRewardTitleText = tvLockRewardTitle;
    this.noteText = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutParachainProductsNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParachainProductsNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without being attached to. Attaching happens only
    // through the explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_parachain_products_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParachainProductsNoteBinding bind(@NonNull View rootView) {
    // i is updated just before each lookup after the first, so any failed check leaves the
    // matching ID for the throw. For example, an absent tvLockReward leaves i at
    // R.id.tvLockReward.
    int i;
    TextView tvLockPeriod = rootView.findViewById(R.id.tvLockPeriod);
    if (tvLockPeriod != null) {
      i = R.id.tv_lock_period_title;
      TextView tvLockPeriodTitle = rootView.findViewById(R.id.tv_lock_period_title);
      if (tvLockPeriodTitle != null) {
        i = R.id.tvLockReward;
        TextView tvLockReward = rootView.findViewById(R.id.tvLockReward);
        if (tvLockReward != null) {
          i = R.id.tv_lock_reward_title;
          TextView tvLockRewardTitle = rootView.findViewById(R.id.tv_lock_reward_title);
          if (tvLockRewardTitle != null) {
            i = R.id.tvNote;
            TextView tvNote = rootView.findViewById(R.id.tvNote);
            if (tvNote != null) {
              // The root is cast only after all five children are found. A root that is not a
              // LinearLayout with every child present throws ClassCastException instead of the
              // missing-view message.
              return new LayoutParachainProductsNoteBinding((LinearLayout) rootView, tvLockPeriod,
                  tvLockPeriodTitle, tvLockReward, tvLockRewardTitle, tvNote);
            }
          }
        }
      }
    } else {
      i = R.id.tvLockPeriod;
    }
    // Converts the stored ID into its full resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
