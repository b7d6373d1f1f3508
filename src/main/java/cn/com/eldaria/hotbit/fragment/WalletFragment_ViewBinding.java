/*
 * Finds a WalletFragment's views in an inflated root view, stores 21 of them in the fragment's
 * fields, and sends clicks on ten views to the fragment's single onViewClicked method. Each
 * clickable view is also kept in a field of this binding, so unbind can later remove its listener.
 * That includes the two views that have no fragment field. The constructor must run on the UI
 * thread and completes fully or throws. Unbind then nulls the fragment's fields, detaches every
 * listener and clears the binding, and it may run only once.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.custom.PaoTextView;

import com.google.android.material.tabs.TabLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as already cleared.
   */
  private WalletFragment fragment;

  /**
   * This and the fields below hold the clickable views only so unbind can set their listeners back
   * to null.
   */
  private View tvWallet1View;

  private View tvWallet2View;

  private View tvWallet3View;

  private View tvWalletText1View;

  private View tvWalletText2View;

  private View ivAssetDisplayView;

  private View ivSmallCurrencyView;

  private View ivAssetPictureView;

  private View tvSmallCurrencyTitleView;

  private View tvWallet5View;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment fragment, View source) {
    this.fragment = fragment;

    fragment.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    fragment.tvWalletAssetSee = Utils.findRequiredViewAsType(source, R.id.tv_walletAssetSee, "field 'tvWalletAssetSee'", TextView.class);
    fragment.tvWalletAssets = Utils.findRequiredViewAsType(source, R.id.tv_walletAssets, "field 'tvWalletAssets'", TextView.class);
    fragment.tvUsdt = Utils.findRequiredViewAsType(source, R.id.tv_usdt, "field 'tvUsdt'", TextView.class);
    // The view is fetched as a plain View first so the same reference can be cast into the
    // fragment field, stored here and given a listener. The message names both the field and the
    // method so a missing id reports both uses.
    View view =
        Utils.findRequiredView(source, R.id.tv_wallet1, "field 'tvWallet1' and method 'onViewClicked'");
    fragment.tvWallet1 = Utils.castView(view, R.id.tv_wallet1, "field 'tvWallet1'", TextView.class);
    tvWallet1View = view;
    // All DebouncingOnClickListener instances share one enabled flag that is reset by a post to
    // the main thread. A second tap on any of these views before that reset is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view as p0, so onViewClicked must
        // tell the ten sources apart by that view.
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet2, "field 'tvWallet2' and method 'onViewClicked'");
    fragment.tvWallet2 = Utils.castView(view, R.id.tv_wallet2, "field 'tvWallet2'", TextView.class);
    tvWallet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet3, "field 'tvWallet3' and method 'onViewClicked'");
    fragment.tvWallet3 = Utils.castView(view, R.id.tv_wallet3, "field 'tvWallet3'", TextView.class);
    tvWallet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // Fields without a click handler use the one-step lookup that finds the view and checks its
    // type together.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_walletText1, "field 'tvWalletText1' and method 'onViewClicked'");
    fragment.tvWalletText1 = Utils.castView(view, R.id.tv_walletText1, "field 'tvWalletText1'", TextView.class);
    tvWalletText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_walletText2, "field 'tvWalletText2' and method 'onViewClicked'");
    fragment.tvWalletText2 = Utils.castView(view, R.id.tv_walletText2, "field 'tvWalletText2'", TextView.class);
    tvWalletText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The tab layout is bound here, but its selection handling is not wired in this binding.
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    fragment.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAssetDisplay, "field 'ivAssetDisplay' and method 'onViewClicked'");
    fragment.ivAssetDisplay = Utils.castView(view, R.id.ivAssetDisplay, "field 'ivAssetDisplay'", ImageView.class);
    ivAssetDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmallCurrency, "field 'ivSmallCurrency' and method 'onViewClicked'");
    fragment.ivSmallCurrency = Utils.castView(view, R.id.ivSmallCurrency, "field 'ivSmallCurrency'", ImageView.class);
    ivSmallCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.tvAccountAssetTitle = Utils.findRequiredViewAsType(source, R.id.tvAccountAssetTitle, "field 'tvAccountAssetTitle'", TextView.class);
    fragment.tvAccountAsset = Utils.findRequiredViewAsType(source, R.id.tvAccountAsset, "field 'tvAccountAsset'", TextView.class);
    fragment.tvAccountAssetPrice = Utils.findRequiredViewAsType(source, R.id.tvAccountAssetPrice, "field 'tvAccountAssetPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAssetPicture, "field 'ivAssetPicture' and method 'onViewClicked'");
    fragment.ivAssetPicture = Utils.castView(view, R.id.ivAssetPicture, "field 'ivAssetPicture'", ImageView.class);
    ivAssetPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.etSearchCoin = Utils.findRequiredViewAsType(source, R.id.etSearchCoin, "field 'etSearchCoin'", EditText.class);
    fragment.llWalletNote = Utils.findRequiredViewAsType(source, R.id.llWalletNote, "field 'llWalletNote'", LinearLayout.class);
    // The layout must declare this view as PaoTextView itself or a subclass; a plain TextView
    // fails the type check and throws.
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", PaoTextView.class);
    // This view has no fragment field, so only the listener is attached and the error message
    // names only the method.
    view = Utils.findRequiredView(source, R.id.tvSmallCurrencyTitle, "method 'onViewClicked'");
    tvSmallCurrencyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // Like tvSmallCurrencyTitle, this view exists only as a click source, and this binding's own
    // field is its only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_wallet5, "method 'onViewClicked'");
    tvWallet5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment fragment = this.fragment;
    // Calling unbind twice throws here instead of reaching the listener calls below on views that
    // are already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The constructor either assigned every field or threw before a binding existed, so none of
    // these is null on the first unbind.
    fragment.ll_login = null;
    fragment.tvWalletAssetSee = null;
    fragment.tvWalletAssets = null;
    fragment.tvUsdt = null;
    fragment.tvWallet1 = null;
    fragment.tvWallet2 = null;
    fragment.tvWallet3 = null;
    fragment.recyclerView = null;
    fragment.tvWalletText1 = null;
    fragment.tvWalletText2 = null;
    fragment.tabLayout = null;
    fragment.layoutLoading = null;
    fragment.ivAssetDisplay = null;
    fragment.ivSmallCurrency = null;
    fragment.tvAccountAssetTitle = null;
    fragment.tvAccountAsset = null;
    fragment.tvAccountAssetPrice = null;
    fragment.ivAssetPicture = null;
    fragment.etSearchCoin = null;
    fragment.llWalletNote = null;
    fragment.tvTitle = null;

    // Each listener is removed before the reference is dropped, so a view that outlives the
    // binding no longer calls back into the fragment. Without this, a later tap would reach
    // onViewClicked after the fragment's view fields are null.
    tvWallet1View.setOnClickListener(null);
    tvWallet1View = null;
    tvWallet2View.setOnClickListener(null);
    tvWallet2View = null;
    tvWallet3View.setOnClickListener(null);
    tvWallet3View = null;
    tvWalletText1View.setOnClickListener(null);
    tvWalletText1View = null;
    tvWalletText2View.setOnClickListener(null);
    tvWalletText2View = null;
    ivAssetDisplayView.setOnClickListener(null);
    ivAssetDisplayView = null;
    ivSmallCurrencyView.setOnClickListener(null);
    ivSmallCurrencyView = null;
    ivAssetPictureView.setOnClickListener(null);
    ivAssetPictureView = null;
    tvSmallCurrencyTitleView.setOnClickListener(null);
    tvSmallCurrencyTitleView = null;
    // tv_wallet5 is the last view the constructor wires, so this step completes the teardown of
    // all ten listeners.
    tvWallet5View.setOnClickListener(null);
    tvWallet5View = null;
  }
}
