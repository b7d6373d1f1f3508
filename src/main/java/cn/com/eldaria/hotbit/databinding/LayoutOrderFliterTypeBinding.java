/*
 * Binds a small filter layout: a FrameLayout root with two TextViews, the root also exposed as
 * containerLayout. bind casts the root, finds tvCommon and then tvPlan, and throws naming the
 * first one missing. Both inflate overloads finish through bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutOrderFliterTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView commonText;

  @NonNull
  public final TextView planText;

  private LayoutOrderFliterTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView tvCommon, @NonNull TextView tvPlan) {
    this.root = rootView;
    this.containerLayout = flContainer;
    this.commonText = tvCommon;
    this.planText = tvPlan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOrderFliterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFliterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true, the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_order_fliter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFliterTypeBinding bind(@NonNull View rootView) {
    int i;
    // This cast runs before the lookups, so a root of another type throws ClassCastException
    // before any view check.
    FrameLayout flContainer = (FrameLayout) rootView;
    TextView tvCommon = rootView.findViewById(R.id.tvCommon);
    if (tvCommon != null) {
      i = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(R.id.tvPlan);
      if (tvPlan != null) {
        return new LayoutOrderFliterTypeBinding((FrameLayout) rootView, flContainer, tvCommon,
            tvPlan);
      }
    } else {
      // Needed because the first lookup failed before i was set. A missing tvPlan instead keeps
      // the R.id.tvPlan set above.
      i = R.id.tvCommon;
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
