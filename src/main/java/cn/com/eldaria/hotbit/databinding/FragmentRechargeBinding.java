/*
 * Binds fragment_recharge, a FrameLayout root holding a flexbox container, an image, a tag row, a
 * scroll view and fourteen text labels. The inflate methods build the tree and always pass it to
 * bind. bind resolves all eighteen children in a fixed order and stops at the first one it cannot
 * find. Only a complete set reaches the private constructor, so every public field is non-null
 * once a binding exists.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id flewBoxLayout, which is spelled differently from this field, so searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Filled from the id scrollView.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView clickAgainText;

  @NonNull
  public final TextView copyAddressText;

  @NonNull
  public final TextView copyTagText;

  @NonNull
  public final TextView copyWriteText;

  @NonNull
  public final TextView depositTipText;

  @NonNull
  public final TextView firstTipText;

  /**
   * Filled from the id tvMainAddress.
   */
  @NonNull
  public final TextView mainAddressText;

  @NonNull
  public final TextView moreDetailsText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tip4Text;

  @NonNull
  public final TextView usdtTitleText;

  /**
   * Filled from the id tv_walletAddressText.
   */
  @NonNull
  public final TextView walletAddressText;

  @NonNull
  public final TextView walletText1;

  @NonNull
  public final TextView walletText5;

  /**
   * Fourteen of the eighteen view parameters are TextViews, so the call in bind must keep this
   * exact order; swapping two of them still compiles but binds the wrong labels.
   */
  private FragmentRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView codeImage,
      @NonNull LinearLayout tagLayout, @NonNull ScrollView contentScroll,
      @NonNull TextView clickAgainText, @NonNull TextView copyAddressText,
      @NonNull TextView copyTagText, @NonNull TextView copyWriteText,
      @NonNull TextView depositTipText, @NonNull TextView firstTipText,
      @NonNull TextView mainAddressText, @NonNull TextView moreDetailsText,
      @NonNull TextView tagText, @NonNull TextView tip4Text, @NonNull TextView usdtTitleText,
      @NonNull TextView walletAddressText, @NonNull TextView walletText1,
      @NonNull TextView walletText5) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.codeImage = codeImage;
    this.tagLayout = tagLayout;
    this.contentScroll = contentScroll;
    this.clickAgainText = clickAgainText;
    this.copyAddressText = copyAddressText;
    this.copyTagText = copyTagText;
    this.copyWriteText = copyWriteText;
    this.depositTipText = depositTipText;
    this.firstTipText = firstTipText;
    this.mainAddressText = mainAddressText;
    this.moreDetailsText = moreDetailsText;
    this.tagText = tagText;
    this.tip4Text = tip4Text;
    this.usdtTitleText = usdtTitleText;
    this.walletAddressText = walletAddressText;
    this.walletText1 = walletText1;
    this.walletText5 = walletText5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups run top to bottom and stop at the first null: a layout lacking both
    // tv_copyTag and tvTip4 reports only tv_copyTag, and tvTip4 surfaces on a later call once
    // tv_copyTag exists.
    missingId: {
      id = R.id.flewBoxLayout;
      // A view with this id but of another type throws ClassCastException here instead of the
      // missing-view error; the same holds for every cast below.
      FlexboxLayout flexBoxLayout = (FlexboxLayout) rootView.findViewById(id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView codeImage = (ImageView) rootView.findViewById(id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout tagLayout = (LinearLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView contentScroll = (ScrollView) rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_clickAgain;
      TextView clickAgainText = (TextView) rootView.findViewById(id);
      if (clickAgainText == null) {
        break missingId;
      }

      id = R.id.tv_copyAddress;
      TextView copyAddressText = (TextView) rootView.findViewById(id);
      if (copyAddressText == null) {
        break missingId;
      }

      id = R.id.tv_copyTag;
      TextView copyTagText = (TextView) rootView.findViewById(id);
      if (copyTagText == null) {
        break missingId;
      }

      id = R.id.tvCopyWrite;
      TextView copyWriteText = (TextView) rootView.findViewById(id);
      if (copyWriteText == null) {
        break missingId;
      }

      id = R.id.tvDepositTip;
      TextView depositTipText = (TextView) rootView.findViewById(id);
      if (depositTipText == null) {
        break missingId;
      }

      id = R.id.tvFirstTip;
      TextView firstTipText = (TextView) rootView.findViewById(id);
      if (firstTipText == null) {
        break missingId;
      }

      id = R.id.tvMainAddress;
      TextView mainAddressText = (TextView) rootView.findViewById(id);
      if (mainAddressText == null) {
        break missingId;
      }

      id = R.id.tv_moreDetails;
      TextView moreDetailsText = (TextView) rootView.findViewById(id);
      if (moreDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tvTip4;
      TextView tip4Text = (TextView) rootView.findViewById(id);
      if (tip4Text == null) {
        break missingId;
      }

      id = R.id.tvUSDTTitle;
      TextView usdtTitleText = (TextView) rootView.findViewById(id);
      if (usdtTitleText == null) {
        break missingId;
      }

      id = R.id.tv_walletAddressText;
      TextView walletAddressText = (TextView) rootView.findViewById(id);
      if (walletAddressText == null) {
        break missingId;
      }

      id = R.id.tv_walletText1;
      TextView walletText1 = (TextView) rootView.findViewById(id);
      if (walletText1 == null) {
        break missingId;
      }

      id = R.id.tv_walletText5;
      TextView walletText5 = (TextView) rootView.findViewById(id);
      if (walletText5 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, and the arguments must line up one for one
      // with the constructor's parameter order.
      return new FragmentRechargeBinding((FrameLayout) rootView, flexBoxLayout, codeImage,
          tagLayout, contentScroll, clickAgainText, copyAddressText, copyTagText, copyWriteText,
          depositTipText, firstTipText, mainAddressText, moreDetailsText, tagText, tip4Text,
          usdtTitleText, walletAddressText, walletText1, walletText5);
    }
    // The id left by the last break is turned into a name of the form "<package>:id/<name>" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
