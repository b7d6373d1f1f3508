/*
 * Binds the dialog_download layout, exposing an install button, a ProgressBar and a title text.
 * inflate builds the layout and passes its root to bind, which finds the three children in order
 * and throws, naming the first missing one. getRoot returns the LinearLayout root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnInstallApp;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDownloadTitle;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInstallApp,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvDownloadTitle) {
    this.root = rootView;
    this.btnInstallApp = btnInstallApp;
    this.pbDownload = pbDownload;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; the explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_installApp;
      TextView btnInstallApp = rootView.findViewById(id);
      if (btnInstallApp == null) {
        break missingId;
      }

      id = R.id.pb_download;
      // The result of findViewById is cast to the declared type, so a view with this id but of
      // another type fails with ClassCastException.
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_downloadTitle;
      TextView tvDownloadTitle = rootView.findViewById(id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException.
      return new DialogDownloadBinding((LinearLayout) rootView, btnInstallApp, pbDownload,
          tvDownloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
