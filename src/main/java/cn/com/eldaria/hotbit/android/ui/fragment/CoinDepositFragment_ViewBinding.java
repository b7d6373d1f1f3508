/*
 * Connects CoinDepositFragment's views to an inflated view: image, text, scroll, flexbox and
 * linear-layout fields are looked up as required views and cast to their declared types. Four
 * views, tv_copyAddress, tv_clickAgain, tv_copyTag and tv_walletAddressText, send clicks through
 * debouncing listeners to the fragment's Onclick, which tells them apart by view.
 * tv_walletAddressText is bound only for its click and never assigned to a fragment field. unbind
 * nulls every field, removes the four listeners and may run only once.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public class CoinDepositFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private CoinDepositFragment target;

  /**
   * The four clickable views are held here so unbind can detach their listeners independently of
   * the fragment's fields.
   */
  private View viewTvCopyAddress;

  private View viewTvClickAgain;

  private View viewTvCopyTag;

  private View viewTvWalletAddressText;

  @UiThread
  public CoinDepositFragment_ViewBinding(final CoinDepositFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes construction fail, naming the field in the
    // error.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // Looked up generically first so the same view serves both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_copyAddress, "field 'tvCopyAddress' and method 'Onclick'");
    target.tvCopyAddress = Utils.castView(view, R.id.tv_copyAddress, "field 'tvCopyAddress'", TextView.class);
    viewTvCopyAddress = view;
    // The debouncing listener passes a click on to Onclick only when it is not a rapid repeat of
    // an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvWalletText1 = Utils.findRequiredViewAsType(source, R.id.tv_walletText1, "field 'tvWalletText1'", TextView.class);
    target.tvWalletText5 = Utils.findRequiredViewAsType(source, R.id.tv_walletText5, "field 'tvWalletText5'", TextView.class);
    target.tv_walletText6 = Utils.findRequiredViewAsType(source, R.id.tv_walletText6, "field 'tv_walletText6'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Shares the Onclick handler with the other clickable views; the view passed in tells the
    // handler which one fired.
    view = Utils.findRequiredView(source, R.id.tv_clickAgain, "field 'tvClickAgain' and method 'Onclick'");
    target.tvClickAgain = Utils.castView(view, R.id.tv_clickAgain, "field 'tvClickAgain'", TextView.class);
    viewTvClickAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvMainAddress = Utils.findRequiredViewAsType(source, R.id.tvMainAddress, "field 'tvMainAddress'", TextView.class);
    target.tvMoreChainTitle = Utils.findRequiredViewAsType(source, R.id.tvMoreChainTitle, "field 'tvMoreChainTitle'", TextView.class);
    target.flewBoxLayout = Utils.findRequiredViewAsType(source, R.id.flewBoxLayout, "field 'flewBoxLayout'", FlexboxLayout.class);
    target.llDepositTip = Utils.findRequiredViewAsType(source, R.id.llDepositTip, "field 'llDepositTip'", LinearLayout.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tvTip4, "field 'tvTip4'", TextView.class);
    target.tvFirstTip = Utils.findRequiredViewAsType(source, R.id.tvFirstTip, "field 'tvFirstTip'", TextView.class);
    // Same two-step binding as tv_copyAddress: cast into the field, then hooked to Onclick.
    view = Utils.findRequiredView(source, R.id.tv_copyTag, "field 'tv_copyTag' and method 'Onclick'");
    target.tv_copyTag = Utils.castView(view, R.id.tv_copyTag, "field 'tv_copyTag'", TextView.class);
    viewTvCopyTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvCopyWrite = Utils.findRequiredViewAsType(source, R.id.tvCopyWrite, "field 'tvCopyWrite'", TextView.class);
    target.llDepositContainer = Utils.findRequiredViewAsType(source, R.id.llDepositContainer, "field 'llDepositContainer'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvTabAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvTabAddressTitle, "field 'tvTabAddressTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvBlockConfirms = Utils.findRequiredViewAsType(source, R.id.tvBlockConfirms, "field 'tvBlockConfirms'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tvTipContent, "field 'tvTipContent'", TextView.class);
    // Method-only binding: this view feeds Onclick but has no matching fragment field, so only
    // viewTvWalletAddressText keeps it.
    view = Utils.findRequiredView(source, R.id.tv_walletAddressText, "method 'Onclick'");
    viewTvWalletAddressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDepositFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the fragment keeps no view references
    // after unbinding.
    target.ivCode = null;
    target.tvCopyAddress = null;
    target.tvWalletText1 = null;
    target.tvWalletText5 = null;
    target.tv_walletText6 = null;
    target.scrollView = null;
    target.tvClickAgain = null;
    target.tvMainAddress = null;
    target.tvMoreChainTitle = null;
    target.flewBoxLayout = null;
    target.llDepositTip = null;
    target.tvTip4 = null;
    target.tvFirstTip = null;
    target.tv_copyTag = null;
    target.tvCopyWrite = null;
    target.llDepositContainer = null;
    target.llTag = null;
    target.tvTabAddressTitle = null;
    target.tvTag = null;
    target.tvBlockConfirms = null;
    target.tvTipContent = null;

    // All four listeners set in the constructor are removed, including the one on
    // tv_walletAddressText, which has no field to null.
    viewTvCopyAddress.setOnClickListener(null);
    viewTvCopyAddress = null;
    viewTvClickAgain.setOnClickListener(null);
    viewTvClickAgain = null;
    viewTvCopyTag.setOnClickListener(null);
    viewTvCopyTag = null;
    viewTvWalletAddressText.setOnClickListener(null);
    viewTvWalletAddressText = null;
  }
}
