/*
 * Binds WalletInfo2Activity's view fields to views found by id in its layout, and sends clicks on
 * five views to the activity's onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * constructor fills the fields and keeps each clickable view in a private field. unbind nulls the
 * activity's fields, detaches the five listeners and can run only once.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class WalletInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it so that a repeat call is rejected.
   */
  private WalletInfo2Activity target;

  /**
   * Clickable views are kept so unbind can clear their listeners, including ibLeft, which has no
   * field on the activity.
   */
  private View tvWallet1View;

  private View tvWallet2View;

  private View tvExchangeView;

  private View ivAssetShowView;

  private View ibLeftView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public WalletInfo2Activity_ViewBinding(WalletInfo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletInfo2Activity_ViewBinding(final WalletInfo2Activity target, View source) {
    this.target = target;

    // Any id missing under source, or a view of another class, makes construction throw with the
    // quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.ivTitleIcon, "field 'ivTitleIcon'", ImageView.class);
    target.tvWalletAssets = Utils.findRequiredViewAsType(source, R.id.tv_walletAssets, "field 'tvWalletAssets'", TextView.class);
    // tvIsHdieAssetUSDT is bound to R.id.tv_usdt. The field name and the id differ, so a search by
    // either one alone misses the other.
    target.tvIsHdieAssetUSDT = Utils.findRequiredViewAsType(source, R.id.tv_usdt, "field 'tvIsHdieAssetUSDT'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_Available, "field 'tvAvailable'", TextView.class);
    target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_Frozen, "field 'tvFrozen'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wallet1, "field 'tvWallet1' and method 'onViewClicked'");
    target.tvWallet1 = Utils.castView(view, R.id.tv_wallet1, "field 'tvWallet1'", TextView.class);
    tvWallet1View = view;
    // All five listeners call the same onViewClicked with the clicked view. Each captures target,
    // which keeps the activity reachable from its view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet2, "field 'tvWallet2' and method 'onViewClicked'");
    target.tvWallet2 = Utils.castView(view, R.id.tv_wallet2, "field 'tvWallet2'", TextView.class);
    tvWallet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAssetShow, "field 'ivAssetShow' and method 'onViewClicked'");
    target.ivAssetShow = Utils.castView(view, R.id.ivAssetShow, "field 'ivAssetShow'", ImageView.class);
    ivAssetShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // ibLeft is bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onViewClicked'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletInfo2Activity target = this.target;
    // Throws on a second call, since the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleIcon = null;
    target.tvWalletAssets = null;
    target.tvIsHdieAssetUSDT = null;
    target.tvAvailable = null;
    target.tvFrozen = null;
    target.tvWallet1 = null;
    target.tvWallet2 = null;
    target.tvExchange = null;
    target.ivAssetShow = null;
    target.llContainer = null;

    // Each stored view's listener is removed before its field is nulled, releasing the activity
    // reference held by the listener.
    tvWallet1View.setOnClickListener(null);
    tvWallet1View = null;
    tvWallet2View.setOnClickListener(null);
    tvWallet2View = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    ivAssetShowView.setOnClickListener(null);
    ivAssetShowView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
  }
}
