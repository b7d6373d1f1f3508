/*
 * Wraps the push_notification layout so callers get typed references to its views instead of
 * searching by ID. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance it returns holds sixteen child views that were each checked for
 * null. The root is held twice: as the private rootView returned by getRoot and as the public
 * pushRootView. If any child is absent, bind stops at the first missing ID in lookup order and
 * throws a NullPointerException naming it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * A view binding class for the layout file {@code push_notification.xml}.
 */
public final class PushNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the push_notification prefix of the view IDs: background holds the view with
   * ID push_notification_bg, and layoutLeftTop holds push_notification_layout_lefttop.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentOneLine;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dot;

  @NonNull
  public final LinearLayout layoutLeftTop;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final RelativeLayout style1;

  @NonNull
  public final ImageView style1BigIcon;

  @NonNull
  public final TextView style1Content;

  @NonNull
  public final TextView style1Date;

  @NonNull
  public final TextView style1Title;

  @NonNull
  public final RelativeLayout styleDefault;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The same object as rootView, because bind passes the one cast root as both the first and the
   * last constructor argument.
   */
  @NonNull
  public final RelativeLayout pushRootView;

  private PushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pushNotificationBg, @NonNull ImageView pushNotificationBigIcon,
      @NonNull TextView pushNotificationContent,
      @NonNull TextView pushNotificationContentOneLine, @NonNull TextView pushNotificationDate,
      @NonNull TextView pushNotificationDot,
      @NonNull LinearLayout pushNotificationLayoutLefttop,
      @NonNull ImageView pushNotificationSmallIcon,
      @NonNull RelativeLayout pushNotificationStyle1,
      @NonNull ImageView pushNotificationStyle1BigIcon,
      @NonNull TextView pushNotificationStyle1Content,
      @NonNull TextView pushNotificationStyle1Date,
      @NonNull TextView pushNotificationStyle1Title,
      @NonNull RelativeLayout pushNotificationStyleDefault,
      @NonNull TextView pushNotificationSubTitle, @NonNull TextView pushNotificationTitle,
      @NonNull RelativeLayout pushRootView) {
    this.rootView = rootView;
    this.background = pushNotificationBg;
    this.bigIcon = pushNotificationBigIcon;
    this.content = pushNotificationContent;
    this.contentOneLine = pushNotificationContentOneLine;
    this.date = pushNotificationDate;
    this.dot = pushNotificationDot;
    this.layoutLeftTop = pushNotificationLayoutLefttop;
    this.smallIcon = pushNotificationSmallIcon;
    this.style1 = pushNotificationStyle1;
    this.style1BigIcon = pushNotificationStyle1BigIcon;
    this.style1Content = pushNotificationStyle1Content;
    this.style1Date = pushNotificationStyle1Date;
    this.style1Title = pushNotificationStyle1Title;
    this.styleDefault = pushNotificationStyleDefault;
    this.subTitle = pushNotificationSubTitle;
    this.title = pushNotificationTitle;
    this.pushRootView = pushRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the inflated tree, which is the view to add to a
    // screen or container.
    return rootView;
  }

  /**
   * Inflate a new {@link PushNotificationBinding} instance from a {@link LayoutInflater}.
   */
  @NonNull
  public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters from a container for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link PushNotificationBinding} instance from a {@link LayoutInflater} and
   * optionally attach it to {@code parent}.
   */
  @NonNull
  public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it. Passing false
    // keeps the inflater from attaching, so attaching happens only in the next step and only when
    // requested.
    View root = inflater.inflate(R.layout.push_notification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Bind an existing {@link View} to a {@link PushNotificationBinding} instance.
   */
  @NonNull
  public static PushNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the ID of the first missing one.
    int id;
    // Each step sets id before calling findViewById, so when a break leaves this labeled block, id
    // still holds the ID that failed. For example, if only the date view is absent, the first four
    // lookups succeed and id ends as R.id.push_notification_date.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing; only the
      // first missing one appears in the exception.
      id = R.id.push_notification_bg;
      ImageView pushNotificationBg = rootView.findViewById(id);
      if (pushNotificationBg == null) {
        break missingId;
      }

      id = R.id.push_notification_big_icon;
      ImageView pushNotificationBigIcon = rootView.findViewById(id);
      if (pushNotificationBigIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_content;
      TextView pushNotificationContent = rootView.findViewById(id);
      if (pushNotificationContent == null) {
        break missingId;
      }

      id = R.id.push_notification_content_one_line;
      TextView pushNotificationContentOneLine = rootView.findViewById(id);
      if (pushNotificationContentOneLine == null) {
        break missingId;
      }

      id = R.id.push_notification_date;
      TextView pushNotificationDate = rootView.findViewById(id);
      if (pushNotificationDate == null) {
        break missingId;
      }

      id = R.id.push_notification_dot;
      TextView pushNotificationDot = rootView.findViewById(id);
      if (pushNotificationDot == null) {
        break missingId;
      }

      id = R.id.push_notification_layout_lefttop;
      LinearLayout pushNotificationLayoutLefttop = rootView.findViewById(id);
      if (pushNotificationLayoutLefttop == null) {
        break missingId;
      }

      id = R.id.push_notification_small_icon;
      ImageView pushNotificationSmallIcon = rootView.findViewById(id);
      if (pushNotificationSmallIcon == null) {
        break missingId;
      }

      // The two RelativeLayout containers, style_1 and style_default, are required just like the
      // text and image views, so the layout must contain both for bind to succeed.
      id = R.id.push_notification_style_1;
      RelativeLayout pushNotificationStyle1 = rootView.findViewById(id);
      if (pushNotificationStyle1 == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_big_icon;
      ImageView pushNotificationStyle1BigIcon = rootView.findViewById(id);
      if (pushNotificationStyle1BigIcon == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_content;
      TextView pushNotificationStyle1Content = rootView.findViewById(id);
      if (pushNotificationStyle1Content == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_date;
      TextView pushNotificationStyle1Date = rootView.findViewById(id);
      if (pushNotificationStyle1Date == null) {
        break missingId;
      }

      id = R.id.push_notification_style_1_title;
      TextView pushNotificationStyle1Title = rootView.findViewById(id);
      if (pushNotificationStyle1Title == null) {
        break missingId;
      }

      id = R.id.push_notification_style_default;
      RelativeLayout pushNotificationStyleDefault = rootView.findViewById(id);
      if (pushNotificationStyleDefault == null) {
        break missingId;
      }

      id = R.id.push_notification_sub_title;
      TextView pushNotificationSubTitle = rootView.findViewById(id);
      if (pushNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.push_notification_title;
      TextView pushNotificationTitle = rootView.findViewById(id);
      if (pushNotificationTitle == null) {
        break missingId;
      }

      // The root view is also exposed under its own layout ID.
      RelativeLayout pushRootView = (RelativeLayout) rootView;

      // The cast of the root throws a ClassCastException when bind receives a view that is not a
      // RelativeLayout, even if all sixteen children are found.
      return new PushNotificationBinding(pushRootView, pushNotificationBg,
          pushNotificationBigIcon, pushNotificationContent, pushNotificationContentOneLine,
          pushNotificationDate, pushNotificationDot, pushNotificationLayoutLefttop,
          pushNotificationSmallIcon, pushNotificationStyle1, pushNotificationStyle1BigIcon,
          pushNotificationStyle1Content, pushNotificationStyle1Date, pushNotificationStyle1Title,
          pushNotificationStyleDefault, pushNotificationSubTitle, pushNotificationTitle,
          pushRootView);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, because the only other way out of the block is
    // the return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
