/*
 * Gives typed access to a full-screen web page layout whose root is a FullScreenView. The root
 * holds a WebView, a back button, an image, a progress bar and a title bar with its text. bind
 * looks up the required children in a fixed order, stops at the first absent one and reports its
 * resource name in a NullPointerException. inflate creates the layout and sends it through bind,
 * so both entry points apply the same checks.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.jpush.android.ui.FullScreenView;

public final class JpushWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FullScreenView root;

  @NonNull
  public final FullScreenView actionbarLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private JpushWebviewLayoutBinding(@NonNull FullScreenView rootView,
      @NonNull FullScreenView actionbarLayoutId, @NonNull WebView fullWebView,
      @NonNull ImageButton imgRichpushBtnBack, @NonNull ImageView imgView,
      @NonNull ProgressBar pushPrograssBar, @NonNull RelativeLayout rlRichpushTitleBar,
      @NonNull TextView tvRichpushTitle) {
    this.root = rootView;
    this.actionbarLayout = actionbarLayoutId;
    this.webView = fullWebView;
    this.backButton = imgRichpushBtnBack;
    this.imageView = imgView;
    this.progressBar = pushPrograssBar;
    this.titleBar = rlRichpushTitleBar;
    this.titleText = tvRichpushTitle;
  }

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return root;
  }

  @NonNull
  public static JpushWebviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // actionbarLayout is the root view itself, not a child found by id. A root of any other type
      // fails this cast before any lookup runs.
      FullScreenView actionbarLayoutId = (FullScreenView) rootView;

      // For example, if imgView is absent, id still holds R.id.imgView when the break leaves the
      // block, and that name goes into the message. Lookups after the missing view never run.
      id = R.id.fullWebView;
      WebView fullWebView = rootView.findViewById(R.id.fullWebView);
      if (fullWebView == null) {
        break missingId;
      }

      id = R.id.imgRichpushBtnBack;
      ImageButton imgRichpushBtnBack = rootView.findViewById(R.id.imgRichpushBtnBack);
      if (imgRichpushBtnBack == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(R.id.imgView);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.pushPrograssBar;
      ProgressBar pushPrograssBar = rootView.findViewById(R.id.pushPrograssBar);
      if (pushPrograssBar == null) {
        break missingId;
      }

      id = R.id.rlRichpushTitleBar;
      RelativeLayout rlRichpushTitleBar = rootView.findViewById(R.id.rlRichpushTitleBar);
      if (rlRichpushTitleBar == null) {
        break missingId;
      }

      id = R.id.tvRichpushTitle;
      TextView tvRichpushTitle = rootView.findViewById(R.id.tvRichpushTitle);
      if (tvRichpushTitle == null) {
        break missingId;
      }

      return new JpushWebviewLayoutBinding((FullScreenView) rootView, actionbarLayoutId, fullWebView,
          imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar, tvRichpushTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the view. Attaching then happens by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
