/*
 * Wraps the invite-friends layout in a holder with typed references to its back button, list and
 * title, so callers reach those views without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. Bind finds each required view once and passes the results to the
 * private constructor. If a view is absent, it throws with that id's resource name instead.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityInviteFriends3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes through bind, which has already checked that all three views
   * exist.
   */
  private ActivityInviteFriends3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = ivBack;
    this.recyclerView = recyclerView;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriends3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriends3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is then done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_invite_friends_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriends3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set. For example,
    // a missing list leaves id at R.id.recyclerView, and the title is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageButton ivBack = (ImageButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new ActivityInviteFriends3Binding((LinearLayout) rootView, ivBack, recyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
