/*
 * Gives typed, non-null access to the six child views of the item_polaris_projects layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind, which looks up every required id
 * in turn and builds the holder through the private constructor. bind can also wrap a view that
 * was inflated elsewhere. All fields are final, so one holder stays tied to one view tree.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemPolarisProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final View line;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView endTime;

  private ItemPolarisProjectsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull View line, @NonNull TextView tvAmount, @NonNull TextView tvCoin,
      @NonNull TextView tvCountDown, @NonNull TextView tvEndTime) {
    this.root = rootView;
    this.picture = ivPicture;
    this.line = line;
    this.amount = tvAmount;
    this.coin = tvCoin;
    this.countDown = tvCountDown;
    this.endTime = tvEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPolarisProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolarisProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_polaris_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolarisProjectsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break the message names the first id that was not
    // found. If both ivPicture and tvCoin are absent, only ivPicture is reported.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // The cast works only when the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-id exception.
      return new ItemPolarisProjectsBinding((ConstraintLayout) rootView, picture, line, amount,
          coin, countDown, endTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
