/*
 * Binds the order filter panel: a FrameLayout root, a divider view and ten TextViews, all exposed
 * as final fields. bind checks the children in a fixed order, line first and then tvConfirm
 * through tv_time_tip, and stops at the first missing one. Both inflate overloads inflate the
 * layout, optionally attach it to the parent, and hand the view to bind.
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

public final class LayoutOrderFilterMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root: bind casts the root view once and passes that view for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView orderSideText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView side0Text;

  @NonNull
  public final TextView side1Text;

  @NonNull
  public final TextView side2Text;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTipText;

  private LayoutOrderFilterMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View line, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndTime, @NonNull TextView tvOrderSide, @NonNull TextView tvReset,
      @NonNull TextView tvSide0, @NonNull TextView tvSide1, @NonNull TextView tvSide2,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull TextView tvTimeTip) {
    this.root = rootView;
    this.containerLayout = flContainer;
    this.divider = line;
    this.confirmText = tvConfirm;
    this.endTimeText = tvEndTime;
    this.orderSideText = tvOrderSide;
    this.resetText = tvReset;
    this.side0Text = tvSide0;
    this.side1Text = tvSide1;
    this.side2Text = tvSide2;
    this.startTimeText = tvStartTime;
    this.timeText = tvTime;
    this.timeTipText = tvTimeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOrderFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached during inflation. attachToParent
    // true adds the view afterwards, and then needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_order_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFilterMoreBinding bind(@NonNull View rootView) {
    // i always holds the ID being looked up, so whichever check fails first leaves its ID for the
    // throw at the end. For example, a missing tvSide1 leaves i at R.id.tvSide1.
    int i;
    // This cast runs before any lookup. A root that is not a FrameLayout throws ClassCastException
    // even when every child exists.
    FrameLayout flContainer = (FrameLayout) rootView;
    View line = rootView.findViewById(R.id.line);
    if (line != null) {
      i = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm != null) {
        i = R.id.tvEndTime;
        TextView tvEndTime = rootView.findViewById(R.id.tvEndTime);
        if (tvEndTime != null) {
          i = R.id.tv_order_side;
          TextView tvOrderSide = rootView.findViewById(R.id.tv_order_side);
          if (tvOrderSide != null) {
            i = R.id.tvReset;
            TextView tvReset = rootView.findViewById(R.id.tvReset);
            if (tvReset != null) {
              i = R.id.tvSide0;
              TextView tvSide0 = rootView.findViewById(R.id.tvSide0);
              if (tvSide0 != null) {
                i = R.id.tvSide1;
                TextView tvSide1 = rootView.findViewById(R.id.tvSide1);
                if (tvSide1 != null) {
                  i = R.id.tvSide2;
                  TextView tvSide2 = rootView.findViewById(R.id.tvSide2);
                  if (tvSide2 != null) {
                    i = R.id.tvStartTime;
                    TextView tvStartTime = rootView.findViewById(R.id.tvStartTime);
                    if (tvStartTime != null) {
                      i = R.id.tv_time;
                      TextView tvTime = rootView.findViewById(R.id.tv_time);
                      if (tvTime != null) {
                        i = R.id.tv_time_tip;
                        TextView tvTimeTip = rootView.findViewById(R.id.tv_time_tip);
                        if (tvTimeTip != null) {
                          return new LayoutOrderFilterMoreBinding((FrameLayout) rootView,
                              flContainer, line, tvConfirm, tvEndTime, tvOrderSide, tvReset, tvSide0,
                              tvSide1, tvSide2, tvStartTime, tvTime, tvTimeTip);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    } else {
      // Only the first lookup needs an assignment on failure. Every later failure leaves i set by
      // the step just before its own lookup; for example, a missing tv_time_tip leaves i at
      // R.id.tv_time_tip.
      i = R.id.line;
    }
    // Converts the stored ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
