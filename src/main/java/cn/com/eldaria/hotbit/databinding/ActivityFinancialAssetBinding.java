/*
 * Holds direct references to the views of the activity_financial_asset layout, so callers need not
 * look them up again. An instance comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind called on a root that is already inflated. bind looks up every
 * child by id in a fixed order and wraps the included toolbar in its own binding. Only when every
 * view is found does it call the private constructor, so each public field is non-null and never
 * reassigned afterwards.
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

public final class ActivityFinancialAssetBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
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

  /**
   * This is the binding of the included toolbar layout, not a view, built in bind from the view
   * found under R.id.toolbarCommon.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbarCommon;

  @NonNull
  public final TextView tvAssetValuation;

  @NonNull
  public final TextView tvAssetValuationTitle;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalIncomeTitle;

  @NonNull
  public final TextView tvYesterdayIncome;

  @NonNull
  public final TextView tvYesterdayIncomeTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ActivityFinancialAssetBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TabLayout tabLayout,
      @NonNull ToolbarCommon2Binding toolbarCommon, @NonNull TextView tvAssetValuation,
      @NonNull TextView tvAssetValuationTitle, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvTotalIncomeTitle, @NonNull TextView tvYesterdayIncome,
      @NonNull TextView tvYesterdayIncomeTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tabLayout = tabLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvAssetValuation = tvAssetValuation;
    this.tvAssetValuationTitle = tvAssetValuationTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeTitle = tvTotalIncomeTitle;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvYesterdayIncomeTitle = tvYesterdayIncomeTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. A non-null parent still supplies the
   * root's layout params, and attaching is done by hand afterwards. Passing attachToParent true
   * with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityFinancialAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_financial_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialAssetBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. A lookup that returns null breaks out of it and leaves id set to
    // the id that failed. For example, if line_1 and line_2 exist but line_3 does not, id holds
    // R.id.line_3 and the later views are never searched for.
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

      id = R.id.toolbarCommon;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Because the include is bound here, a child missing inside the toolbar layout throws from
      // ToolbarCommon2Binding.bind before the rest of this layout's ids are checked.
      ToolbarCommon2Binding binding_toolbarCommon = ToolbarCommon2Binding.bind(toolbarCommon);

      id = R.id.tvAssetValuation;
      TextView tvAssetValuation = rootView.findViewById(id);
      if (tvAssetValuation == null) {
        break missingId;
      }

      id = R.id.tv_asset_valuation_title;
      TextView tvAssetValuationTitle = rootView.findViewById(id);
      if (tvAssetValuationTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_income_title;
      TextView tvTotalIncomeTitle = rootView.findViewById(id);
      if (tvTotalIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncome;
      TextView tvYesterdayIncome = rootView.findViewById(id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_income_title;
      TextView tvYesterdayIncomeTitle = rootView.findViewById(id);
      if (tvYesterdayIncomeTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityFinancialAssetBinding((ConstraintLayout) rootView, line1, line2, line3,
          tabLayout, binding_toolbarCommon, tvAssetValuation, tvAssetValuationTitle, tvTotalIncome,
          tvTotalIncomeTitle, tvYesterdayIncome, tvYesterdayIncomeTitle, viewPager);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/line_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
