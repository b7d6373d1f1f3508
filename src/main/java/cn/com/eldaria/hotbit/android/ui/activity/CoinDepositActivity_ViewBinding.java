/*
 * Binds CoinDepositActivity's views and click handling when constructed, and undoes it in unbind.
 * The constructor looks up each required view by id under the source view and stores the typed
 * views in the activity's fields. It attaches debounced click listeners that all forward to
 * target.onClick, and keeps the clicked views here so unbind can detach their listeners.
 * Construction must come before unbind, and unbind may run only once: it clears the target
 * reference and throws on a second call.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class CoinDepositActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also treats a null value as the
   * already-cleared signal.
   */
  private CoinDepositActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own ibRight field is cleared
   * separately.
   */
  private View viewIbRight;

  private View viewIbLeft;

  private View viewSelectCoinContainer;

  private View viewWalletTitle;

  private View viewWalletChange;

  @UiThread
  public CoinDepositActivity_ViewBinding(CoinDepositActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDepositActivity_ViewBinding(final CoinDepositActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the listener; the description string is what the
    // failure message names if the id is missing.
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    viewIbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIconLogo = Utils.findRequiredViewAsType(source, R.id.ivIconLogo, "field 'ivIconLogo'", ImageView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tvWalletName, "field 'tvWalletName'", TextView.class);
    // ibLeft, like the three views after it, gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    viewIbLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSelectCoinContainer, "method 'onClick'");
    viewSelectCoinContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWalletTitle, "method 'onClick'");
    viewWalletTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWalletChange, "method 'onClick'");
    viewWalletChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind fails at the check
    // above instead of touching views again.
    this.target = null;

    target.toolbarTitle = null;
    target.ibRight = null;
    target.ivIconLogo = null;
    target.tvSymbol = null;
    target.tvName = null;
    target.frameLayout = null;
    target.tvWalletName = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
    viewIbLeft.setOnClickListener(null);
    viewIbLeft = null;
    viewSelectCoinContainer.setOnClickListener(null);
    viewSelectCoinContainer = null;
    viewWalletTitle.setOnClickListener(null);
    viewWalletTitle = null;
    viewWalletChange.setOnClickListener(null);
    viewWalletChange = null;
  }
}
