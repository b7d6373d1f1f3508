/*
 * Binds the activity_rechargeandwithdrawal layout, whose root is a LinearLayout, to typed
 * references to a tab layout, a view pager, a container and several text views. Both inflate
 * overloads end in bind, which fetches every required child by id in a fixed order. bind calls the
 * private constructor only after all of them are found, so a returned binding never holds a null
 * field. The first child that cannot be found stops the lookups and is reported by its resource
 * name.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityRechargeandwithdrawalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOperateContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvFreezeTitle;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the ten children and the root as given. Nothing is checked here because bind has
   * already rejected every null.
   */
  private ActivityRechargeandwithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOperateContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvFreezeTitle,
      @NonNull TextView tvReload, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llOperateContainer = llOperateContainer;
    this.tabLayout = tabLayout;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvFreezeTitle = tvFreezeTitle;
    this.tvReload = tvReload;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityRechargeandwithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeandwithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent, while the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.activity_rechargeandwithdrawal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failed check breaks out of the labelled block with id naming that view. So when both
   * tabLayout and viewPager are absent, only tabLayout is reported, since it is looked up earlier.
   */
  @NonNull
  public static ActivityRechargeandwithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llOperateContainer;
      LinearLayout llOperateContainer = rootView.findViewById(id);
      if (llOperateContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = rootView.findViewById(id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_freeze_title;
      TextView tvFreezeTitle = rootView.findViewById(id);
      if (tvFreezeTitle == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast assumes the layout root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActivityRechargeandwithdrawalBinding((LinearLayout) rootView, llOperateContainer,
          tabLayout, tvAvailableTitle, tvFreezeTitle, tvReload, tvText1, tvText2, tvText3, tvTitle,
          viewPager);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
