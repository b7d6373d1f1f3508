/*
 * Wraps the dialog_share view tree, exposing its LinearLayout root, four ImageViews and six
 * TextViews as final fields. The inflate methods build the tree and pass it to bind, which
 * resolves the ten children by id one after another and constructs the binding only when every
 * lookup succeeds. A missing child aborts with an exception naming its id, so callers never
 * receive a partly filled binding.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final TextView cancel;

  /**
   * Field names differ from their ids: each label field ends in Label while its id starts with tv,
   * e.g. moreLabel comes from tvMore.
   */
  @NonNull
  public final TextView facebookLabel;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final TextView telegramLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView twitterLabel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView facebook,
      @NonNull ImageView more, @NonNull ImageView telegram, @NonNull ImageView twitter,
      @NonNull TextView cancel, @NonNull TextView facebookLabel, @NonNull TextView moreLabel,
      @NonNull TextView telegramLabel, @NonNull TextView title, @NonNull TextView twitterLabel) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.more = more;
    this.telegram = telegram;
    this.twitter = twitter;
    this.cancel = cancel;
    this.facebookLabel = facebookLabel;
    this.moreLabel = moreLabel;
    this.telegramLabel = telegramLabel;
    this.title = title;
    this.twitterLabel = twitterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This leaves the root unattached with no parent-derived layout params; the three-argument form
   * is needed to size it against a container.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below so that bind always receives the
    // layout's own root rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups search rootView and its descendants; a view found under an id but of another class
      // fails the assignment with ClassCastException rather than the missing-id error.
      id = R.id.ivFacebook;
      ImageView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      ImageView telegram = rootView.findViewById(id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView facebookLabel = rootView.findViewById(id);
      if (facebookLabel == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView moreLabel = rootView.findViewById(id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView telegramLabel = rootView.findViewById(id);
      if (telegramLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTwitter;
      TextView twitterLabel = rootView.findViewById(id);
      if (twitterLabel == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, facebook, more, telegram, twitter,
          cancel, facebookLabel, moreLabel, telegramLabel, title, twitterLabel);
    }
    // With both ivMore and tvTitle absent, id stops at ivMore, since the ImageView ids are checked
    // before the TextView ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
