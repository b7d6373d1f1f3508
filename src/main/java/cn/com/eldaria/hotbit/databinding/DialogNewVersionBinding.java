/*
 * Wraps the dialog_new_version layout in a holder of eleven required views plus its LinearLayout
 * root. inflate creates the tree from the layout resource, attaches it if asked, then delegates to
 * bind. bind resolves every view by ID and either returns a fully populated holder or throws. Each
 * field is final and set once in the private constructor, so a binding always refers to the one
 * tree it was built from.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView browserButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final LinearLayout containersLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView updateNoteText;

  @NonNull
  public final TextView versionContentText;

  @NonNull
  public final TextView versionTitleText;

  /**
   * Typed as a plain View, so any widget class under view_browser passes bind without a cast
   * failure.
   */
  @NonNull
  public final View browserView;

  /**
   * Parameters follow the order in which bind resolves the IDs, and each is stored under its field
   * name; for example, btnVersionCancel becomes cancelButton.
   */
  private DialogNewVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBrowser,
      @NonNull TextView btnVersionCancel, @NonNull TextView btnVersionUpdate,
      @NonNull FrameLayout flProgress, @NonNull LinearLayout llContainers,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvUpdateNote, @NonNull TextView tvVersionContent,
      @NonNull TextView tvVersionTitle, @NonNull View viewBrowser) {
    this.rootView = rootView;
    this.browserButton = btnBrowser;
    this.cancelButton = btnVersionCancel;
    this.updateButton = btnVersionUpdate;
    this.progressLayout = flProgress;
    this.containersLayout = llContainers;
    this.progressBar = progressBar;
    this.progressText = tvProgress;
    this.updateNoteText = tvUpdateNote;
    this.versionContentText = tvVersionContent;
    this.versionTitleText = tvVersionTitle;
    this.browserView = viewBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, when given, only supplies layout params, and addView
    // attaches the root when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Each step sets id before searching, then breaks on null. If btn_browser and
      // btn_versionCancel exist but btn_versionUpdate does not, the block ends with id =
      // R.id.btn_versionUpdate and no later lookup runs.
      id = R.id.btn_browser;
      TextView btnBrowser = (TextView) rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btn_versionCancel;
      TextView btnVersionCancel = (TextView) rootView.findViewById(id);
      if (btnVersionCancel == null) {
        break missingId;
      }

      id = R.id.btn_versionUpdate;
      TextView btnVersionUpdate = (TextView) rootView.findViewById(id);
      if (btnVersionUpdate == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = (FrameLayout) rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.llContainers;
      LinearLayout llContainers = (LinearLayout) rootView.findViewById(id);
      if (llContainers == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUpdateNote;
      TextView tvUpdateNote = (TextView) rootView.findViewById(id);
      if (tvUpdateNote == null) {
        break missingId;
      }

      id = R.id.tv_versionContent;
      TextView tvVersionContent = (TextView) rootView.findViewById(id);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_versionTitle;
      TextView tvVersionTitle = (TextView) rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.view_browser;
      // There is no cast here, so view_browser is checked only for presence.
      View viewBrowser = rootView.findViewById(id);
      if (viewBrowser == null) {
        break missingId;
      }

      return new DialogNewVersionBinding((LinearLayout) rootView, btnBrowser, btnVersionCancel,
          btnVersionUpdate, flProgress, llContainers, progressBar, tvProgress, tvUpdateNote,
          tvVersionContent, tvVersionTitle, viewBrowser);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
