/*
 * Holds typed references to the views of the activity_etf_merge_history layout: an ImageButton, a
 * LinearLayout, a TabLayout, two TextViews and a ViewPager under a FrameLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required id in a fixed
 * order and builds the instance through the private constructor, so bind is the only way to get an
 * object. getRoot returns that root to the caller.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

/**
 * ETF合并记录
 */
public final class ActivityEtfMergeHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final LinearLayout mergerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEtfMergeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton leftButton, @NonNull LinearLayout mergerContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView rightText, @NonNull TextView titleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.mergerContainer = mergerContainer;
    this.tabLayout = tabLayout;
    this.rightText = rightText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfMergeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfMergeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_etf_merge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtfMergeHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view; if both
    // tvRight and viewPager are absent, only tvRight is reported.
    missingId: {
      id = R.id.ibLeft;
      ImageButton leftButton = (ImageButton) rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.llMergerContainer;
      LinearLayout mergerContainer = (LinearLayout) rootView.findViewById(id);
      if (mergerContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views are found; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityEtfMergeHistoryBinding((FrameLayout) rootView, leftButton, mergerContainer,
          tabLayout, rightText, titleText, viewPager);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
