/*
 * Inflates the coin deposit screen's layout, or takes an already inflated root, and collects
 * references to 22 of its child views in public final fields. Both inflate overloads end in bind,
 * the one place an instance is built. bind finds each child by its resource ID, in a fixed order.
 * It stops with an exception at the first child that is absent, so a returned binding never holds
 * a null view. Callers then read the fields directly and show getRoot as the screen's content.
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

public final class FragmentCoinDepositBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot; bind casts it
   * to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flewBoxLayout;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llDepositContainer;

  @NonNull
  public final LinearLayout llDepositTip;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBlockConfirms;

  @NonNull
  public final TextView tvClickAgain;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvCopyTag;

  @NonNull
  public final TextView tvCopyWrite;

  @NonNull
  public final TextView tvFirstTip;

  @NonNull
  public final TextView tvMainAddress;

  @NonNull
  public final TextView tvMoreChainTitle;

  @NonNull
  public final TextView tvTabAddressTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvWalletAddressText;

  @NonNull
  public final TextView tvWalletText1;

  @NonNull
  public final TextView tvWalletText5;

  @NonNull
  public final TextView tvWalletText6;

  private FragmentCoinDepositBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flewBoxLayout, @NonNull ImageView ivCode,
      @NonNull LinearLayout llDepositContainer, @NonNull LinearLayout llDepositTip,
      @NonNull LinearLayout llTag, @NonNull ScrollView scrollView, @NonNull TextView tvBlockConfirms,
      @NonNull TextView tvClickAgain, @NonNull TextView tvCopyAddress,
      @NonNull TextView tvCopyTag, @NonNull TextView tvCopyWrite, @NonNull TextView tvFirstTip,
      @NonNull TextView tvMainAddress, @NonNull TextView tvMoreChainTitle,
      @NonNull TextView tvTabAddressTitle, @NonNull TextView tvTag, @NonNull TextView tvTip4,
      @NonNull TextView tvTipContent, @NonNull TextView tvWalletAddressText,
      @NonNull TextView tvWalletText1, @NonNull TextView tvWalletText5,
      @NonNull TextView tvWalletText6) {
    this.rootView = rootView;
    this.flewBoxLayout = flewBoxLayout;
    this.ivCode = ivCode;
    this.llDepositContainer = llDepositContainer;
    this.llDepositTip = llDepositTip;
    this.llTag = llTag;
    this.scrollView = scrollView;
    this.tvBlockConfirms = tvBlockConfirms;
    this.tvClickAgain = tvClickAgain;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCopyTag = tvCopyTag;
    this.tvCopyWrite = tvCopyWrite;
    this.tvFirstTip = tvFirstTip;
    this.tvMainAddress = tvMainAddress;
    this.tvMoreChainTitle = tvMoreChainTitle;
    this.tvTabAddressTitle = tvTabAddressTitle;
    this.tvTag = tvTag;
    this.tvTip4 = tvTip4;
    this.tvTipContent = tvTipContent;
    this.tvWalletAddressText = tvWalletAddressText;
    this.tvWalletText1 = tvWalletText1;
    this.tvWalletText5 = tvWalletText5;
    this.tvWalletText6 = tvWalletText6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind or produced by inflate, not a copy, so it
    // carries all the child views held in the fields.
    return rootView;
  }

  @NonNull
  public static FragmentCoinDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout parameters from the XML are not resolved
    // against any container; callers who need them should use the three-argument overload with a
    // real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that match it, but
    // attaching is always refused here and done by hand below. This keeps the returned root the
    // inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_coin_deposit, parent, false);
    // When attachToParent is true the parent must not be null; with a null parent this call throws
    // a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so a lookup failure below leaves the half-set-up
    // root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCoinDepositBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the ID that failed.
    missingId: {
      id = R.id.flewBoxLayout;
      // findViewById searches rootView and all its descendants and returns the first match; if the
      // view found is of a different class, this cast throws ClassCastException instead of
      // reaching the missing-view error.
      FlexboxLayout flewBoxLayout = (FlexboxLayout) rootView.findViewById(id);
      if (flewBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = (ImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llDepositContainer;
      LinearLayout llDepositContainer = (LinearLayout) rootView.findViewById(id);
      if (llDepositContainer == null) {
        break missingId;
      }

      id = R.id.llDepositTip;
      LinearLayout llDepositTip = (LinearLayout) rootView.findViewById(id);
      if (llDepositTip == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBlockConfirms;
      TextView tvBlockConfirms = (TextView) rootView.findViewById(id);
      if (tvBlockConfirms == null) {
        break missingId;
      }

      id = R.id.tv_clickAgain;
      TextView tvClickAgain = (TextView) rootView.findViewById(id);
      if (tvClickAgain == null) {
        break missingId;
      }

      id = R.id.tv_copyAddress;
      TextView tvCopyAddress = (TextView) rootView.findViewById(id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_copyTag;
      TextView tvCopyTag = (TextView) rootView.findViewById(id);
      if (tvCopyTag == null) {
        break missingId;
      }

      id = R.id.tvCopyWrite;
      TextView tvCopyWrite = (TextView) rootView.findViewById(id);
      if (tvCopyWrite == null) {
        break missingId;
      }

      id = R.id.tvFirstTip;
      TextView tvFirstTip = (TextView) rootView.findViewById(id);
      if (tvFirstTip == null) {
        break missingId;
      }

      id = R.id.tvMainAddress;
      TextView tvMainAddress = (TextView) rootView.findViewById(id);
      if (tvMainAddress == null) {
        break missingId;
      }

      id = R.id.tvMoreChainTitle;
      TextView tvMoreChainTitle = (TextView) rootView.findViewById(id);
      if (tvMoreChainTitle == null) {
        break missingId;
      }

      id = R.id.tvTabAddressTitle;
      TextView tvTabAddressTitle = (TextView) rootView.findViewById(id);
      if (tvTabAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTip4;
      TextView tvTip4 = (TextView) rootView.findViewById(id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      TextView tvTipContent = (TextView) rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_walletAddressText;
      TextView tvWalletAddressText = (TextView) rootView.findViewById(id);
      if (tvWalletAddressText == null) {
        break missingId;
      }

      id = R.id.tv_walletText1;
      TextView tvWalletText1 = (TextView) rootView.findViewById(id);
      if (tvWalletText1 == null) {
        break missingId;
      }

      id = R.id.tv_walletText5;
      TextView tvWalletText5 = (TextView) rootView.findViewById(id);
      if (tvWalletText5 == null) {
        break missingId;
      }

      id = R.id.tv_walletText6;
      TextView tvWalletText6 = (TextView) rootView.findViewById(id);
      if (tvWalletText6 == null) {
        break missingId;
      }

      // This cast runs only after every child has been found, so a root that is not a FrameLayout
      // fails here with ClassCastException even when all 22 children are present.
      return new FragmentCoinDepositBinding((FrameLayout) rootView, flewBoxLayout, ivCode,
          llDepositContainer, llDepositTip, llTag, scrollView, tvBlockConfirms, tvClickAgain,
          tvCopyAddress, tvCopyTag, tvCopyWrite, tvFirstTip, tvMainAddress, tvMoreChainTitle,
          tvTabAddressTitle, tvTag, tvTip4, tvTipContent, tvWalletAddressText, tvWalletText1,
          tvWalletText5, tvWalletText6);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry. For
    // example, if the ImageView is absent, id still holds R.id.iv_code and the message ends in
    // ":id/iv_code". The call throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception rather than a null result, so a layout that drops or
    // renames any required view fails as soon as bind is called, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
