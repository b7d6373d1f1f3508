/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * inflate produces that root and hands it to bind, which looks up nine views in a fixed order and
 * builds the instance only when all of them are present. Otherwise bind throws with the first
 * missing id.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityFilAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAssetValuation;

  /**
   * Bound to the camelCase id tvAssetValuation, while tvAssetValuation above is bound to the
   * underscore id tv_asset_valuation. The layout must contain both ids, and swapping them in bind
   * would connect each field to the other view.
   */
  @NonNull
  public final TextView tvAssetValuationAlt;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalIncomeAlt;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFilAssetBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAssetValuation, @NonNull TextView tvAssetValuationAlt,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalIncomeAlt,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tabLayout = tabLayout;
    this.tvAssetValuation = tvAssetValuation;
    this.tvAssetValuationAlt = tvAssetValuationAlt;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeAlt = tvTotalIncomeAlt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand so that bind
    // always gets the inflated root, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_fil_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // When both the underscore and camelCase ids are absent, the underscore one is checked first
    // and is the one reported. A found view whose class does not match the local's type throws
    // ClassCastException instead.
    missingId: {
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_valuation;
      TextView tvAssetValuation = rootView.findViewById(id);
      if (tvAssetValuation == null) {
        break missingId;
      }

      id = R.id.tvAssetValuation;
      TextView tvAssetValuationAlt = rootView.findViewById(id);
      if (tvAssetValuationAlt == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncomeAlt = rootView.findViewById(id);
      if (tvTotalIncomeAlt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityFilAssetBinding((ConstraintLayout) rootView, line1, line2, line3, tabLayout,
          tvAssetValuation, tvAssetValuationAlt, tvTotalIncome, tvTotalIncomeAlt, viewPager);
    }
    // Turns the failed id into its full resource name, such as one ending in id/line_2, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
