/*
 * Gives typed access to five required views of a layout rooted in a LinearLayout, including a
 * PatternLockerView from this program's own widget package. inflate loads the root and optionally
 * attaches it, then calls bind. bind finds ibLeft, patternLockerView, textMsg, toolbar_common and
 * tvTitle in that order and fails on the first one that is absent.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.patternLocker.PatternLockerView;

public final class ActivityPatternLockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  /**
   * Typed as PatternLockerView, so the view with that ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PatternLockerView patternLockerView;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final FrameLayout toolbarCommon;

  @NonNull
  public final TextView tvTitle;

  private ActivityPatternLockerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibLeft,
      @NonNull PatternLockerView patternLockerView, @NonNull TextView textMsg,
      @NonNull FrameLayout toolbarCommon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.patternLockerView = patternLockerView;
    this.textMsg = textMsg;
    this.toolbarCommon = toolbarCommon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pattern_locker, parent, false);
    // Requires a non-null parent; the root is added after inflation and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternLockerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.patternLockerView;
      PatternLockerView patternLockerView = rootView.findViewById(id);
      if (patternLockerView == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = rootView.findViewById(id);
      if (textMsg == null) {
        break missingId;
      }

      // toolbar_common and tvTitle are looked up separately from the same root, so tvTitle is
      // found wherever it sits in the tree, inside the toolbar frame or not.
      id = R.id.toolbar_common;
      FrameLayout toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPatternLockerBinding((LinearLayout) rootView, ibLeft, patternLockerView,
          textMsg, toolbarCommon, tvTitle);
    }
    // The message names the first missing ID in lookup order, for example textMsg when ibLeft and
    // patternLockerView exist but textMsg does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
