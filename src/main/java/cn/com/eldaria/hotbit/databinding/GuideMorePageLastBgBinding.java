/*
 * Binds the guide_more_page_last_bg layout: a ConstraintLayout root with one tvSkip text view. The
 * inflate overloads inflate the layout and pass the root to bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming the missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class GuideMorePageLastBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkip;

  private GuideMorePageLastBgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMorePageLastBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMorePageLastBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.guide_more_page_last_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMorePageLastBgBinding bind(@NonNull View rootView) {
    // id holds the resource id being looked up, so that the code after the labeled block can name
    // it. The break skips the return and falls through to the throw.
    int id;
    missingId: {
      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Runs only when tvSkip was found. The cast requires the root to be a ConstraintLayout.
      return new GuideMorePageLastBgBinding((ConstraintLayout) rootView, tvSkip);
    }
    // With tvSkip as the only lookup, a failure here always names <package>:id/tvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
