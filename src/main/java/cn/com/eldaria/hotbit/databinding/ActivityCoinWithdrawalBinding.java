/*
 * Keeps typed references to each view of R.layout.activity_coin_withdrawal, including a TabLayout,
 * a ViewPager and a Guideline, under a LinearLayout root. The two inflate factories build the
 * layout and pass its root to bind. bind looks up every child by id in a fixed order and either
 * returns an instance with all of them set or throws, naming the first id it could not find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityCoinWithdrawalBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before storing it here, so the layout's outermost view
   * must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectCoinContainer;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final LinearLayout llWalletType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvFreezeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCoin;

  @NonNull
  public final TextView tvSelectWalletType;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Plain View fields like this one accept a widget of any class with the matching id; only the
   * typed fields check the class when the lookup result is assigned.
   */
  @NonNull
  public final View viewGuideOne;

  @NonNull
  public final View viewGuideStart;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind after all nineteen child lookups have succeeded, so no field is ever
   * null.
   */
  private ActivityCoinWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectCoinContainer, @NonNull Guideline guideLine1,
      @NonNull ImageView ivIconLogo, @NonNull LinearLayout llWalletType,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvFreeze,
      @NonNull TextView tvFreezeTitle, @NonNull TextView tvName, @NonNull TextView tvSelectCoin,
      @NonNull TextView tvSelectWalletType, @NonNull TextView tvSum, @NonNull TextView tvSymbol,
      @NonNull TextView tvTitle, @NonNull TextView tvTransfer, @NonNull View viewGuideOne,
      @NonNull View viewGuideStart, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clSelectCoinContainer = clSelectCoinContainer;
    this.guideLine1 = guideLine1;
    this.ivIconLogo = ivIconLogo;
    this.llWalletType = llWalletType;
    this.tabLayout = tabLayout;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvFreeze = tvFreeze;
    this.tvFreezeTitle = tvFreezeTitle;
    this.tvName = tvName;
    this.tvSelectCoin = tvSelectCoin;
    this.tvSelectWalletType = tvSelectWalletType;
    this.tvSum = tvSum;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
    this.viewGuideOne = viewGuideOne;
    this.viewGuideStart = viewGuideStart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root comes back detached and without LayoutParams
   * taken from a parent.
   */
  @NonNull
  public static ActivityCoinWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attach flag stays false and the parent only supplies LayoutParams. The addView
   * call runs before bind, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityCoinWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null lookup breaks out with id still set to that lookup's id. If viewPager alone is
   * missing, id equals R.id.viewPager after the block and the exception names it. Order matters:
   * with both tabLayout and viewPager absent, only tabLayout is reported.
   */
  @NonNull
  public static ActivityCoinWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.clSelectCoinContainer;
      ConstraintLayout clSelectCoinContainer = rootView.findViewById(id);
      if (clSelectCoinContainer == null) {
        break missingId;
      }

      // Several ids in this layout are snake case while their fields are camel case, so renaming
      // an id in the layout means updating these lookup lines to match, not just the field names.
      id = R.id.guide_line_1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.ivIconLogo;
      ImageView ivIconLogo = rootView.findViewById(id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.llWalletType;
      LinearLayout llWalletType = rootView.findViewById(id);
      if (llWalletType == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = rootView.findViewById(id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeze;
      TextView tvFreeze = rootView.findViewById(id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_freeze_title;
      TextView tvFreezeTitle = rootView.findViewById(id);
      if (tvFreezeTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectCoin;
      TextView tvSelectCoin = rootView.findViewById(id);
      if (tvSelectCoin == null) {
        break missingId;
      }

      id = R.id.tvSelectWalletType;
      TextView tvSelectWalletType = rootView.findViewById(id);
      if (tvSelectWalletType == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.view_guide_one;
      View viewGuideOne = rootView.findViewById(id);
      if (viewGuideOne == null) {
        break missingId;
      }

      id = R.id.view_guide_start;
      View viewGuideStart = rootView.findViewById(id);
      if (viewGuideStart == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast to LinearLayout is the only check made on the root's type.
      return new ActivityCoinWithdrawalBinding((LinearLayout) rootView, clSelectCoinContainer,
          guideLine1, ivIconLogo, llWalletType, tabLayout, tvAvailable, tvAvailableTitle, tvFreeze,
          tvFreezeTitle, tvName, tvSelectCoin, tvSelectWalletType, tvSum, tvSymbol, tvTitle,
          tvTransfer, viewGuideOne, viewGuideStart, viewPager);
    }
    // Runs only after the block exits through a break, and turns the recorded integer id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
