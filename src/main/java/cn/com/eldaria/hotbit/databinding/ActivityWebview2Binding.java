/*
 * Holds typed references to the views of the activity_webview2 layout: an ImageButton, two
 * ImageViews, a toolbar LinearLayout, a ProgressBar, a title TextView and a BaseWebView. inflate
 * creates the layout and hands it to bind, which resolves each id in order and throws for the
 * first one missing. Unlike the other members, llContainer is not looked up by id; it is the
 * LinearLayout root itself.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.hotbitwebview.webviewprocess.BaseWebView;

public final class ActivityWebview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Refers to the same object that getRoot returns, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as BaseWebView, so the element with id webView must inflate to that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseWebView webView;

  private ActivityWebview2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton ibLeft,
      @NonNull ImageView ivExit, @NonNull ImageView ivRefresh, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llToolbar, @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.ivExit = ivExit;
    this.ivRefresh = ivRefresh;
    this.llContainer = llContainer;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching happens below so bind always sees the inflated
    // root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebview2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // When several ids are absent, only the first in this order is reported: ibLeft, ivExit,
    // ivRefresh, llToolbar, progressBar, tvTitle, webView.
    missingId: {
      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      // No id lookup happens here; the root is cast directly. A root that is not a LinearLayout
      // therefore throws ClassCastException at this point, after the first three lookups but
      // before llToolbar is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llToolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llContainer.
      return new ActivityWebview2Binding((LinearLayout) rootView, ibLeft, ivExit, ivRefresh,
          llContainer, llToolbar, progressBar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
