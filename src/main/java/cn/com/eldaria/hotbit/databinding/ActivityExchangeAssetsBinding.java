/*
 * Holds typed references to the seventeen views of the activity_exchange_assets layout under a
 * LinearLayout root: an EditText, a FrameLayout, two ImageViews, three LinearLayouts and ten
 * TextViews. Both inflate overloads inflate the layout and hand the root to bind. bind searches
 * for every required id in a fixed order and passes the results, with the root, to the private
 * constructor. A missing id ends binding with an exception, so a returned object never holds a
 * null view, and its final fields can be read directly without checks.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * 资产兑换
 */
public final class ActivityExchangeAssetsBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; the container field is a different reference, found by
   * the llContainer id under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this binding; toNumberText is a plain TextView, so only this amount
   * takes typed input.
   */
  @NonNull
  public final EditText fromNumberEdit;

  @NonNull
  public final FrameLayout transferFrame;

  @NonNull
  public final ImageView fromIcon;

  @NonNull
  public final ImageView toIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromAvailableText;

  @NonNull
  public final TextView fromCoinText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toAvailableText;

  @NonNull
  public final TextView toCoinText;

  @NonNull
  public final TextView toNumberText;

  private ActivityExchangeAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fromNumberEdit, @NonNull FrameLayout transferFrame,
      @NonNull ImageView fromIcon, @NonNull ImageView toIcon, @NonNull LinearLayout container,
      @NonNull LinearLayout fromContainer, @NonNull LinearLayout toContainer,
      @NonNull TextView exchangeText, @NonNull TextView fromText,
      @NonNull TextView fromAvailableText, @NonNull TextView fromCoinText,
      @NonNull TextView maxText, @NonNull TextView rateText, @NonNull TextView toText,
      @NonNull TextView toAvailableText, @NonNull TextView toCoinText,
      @NonNull TextView toNumberText) {
    this.rootView = rootView;
    this.fromNumberEdit = fromNumberEdit;
    this.transferFrame = transferFrame;
    this.fromIcon = fromIcon;
    this.toIcon = toIcon;
    this.container = container;
    this.fromContainer = fromContainer;
    this.toContainer = toContainer;
    this.exchangeText = exchangeText;
    this.fromText = fromText;
    this.fromAvailableText = fromAvailableText;
    this.fromCoinText = fromCoinText;
    this.maxText = maxText;
    this.rateText = rateText;
    this.toText = toText;
    this.toAvailableText = toAvailableText;
    this.toCoinText = toCoinText;
    this.toNumberText = toNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached; the caller must add getRoot() to a
    // window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the manual addView runs before bind, so a layout that later
    // fails to bind has already been added to the parent; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_exchange_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeAssetsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Ids are assigned before each lookup so that after a break id names the first missing view in
    // this order, and the views after it are never searched.
    missingId: {
      id = R.id.et_from_number;
      EditText fromNumberEdit = (EditText) rootView.findViewById(id);
      if (fromNumberEdit == null) {
        break missingId;
      }

      id = R.id.fl_transfer;
      FrameLayout transferFrame = (FrameLayout) rootView.findViewById(id);
      if (transferFrame == null) {
        break missingId;
      }

      id = R.id.iv_from_icon;
      ImageView fromIcon = (ImageView) rootView.findViewById(id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.iv_to_icon;
      ImageView toIcon = (ImageView) rootView.findViewById(id);
      if (toIcon == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_from_container;
      LinearLayout fromContainer = (LinearLayout) rootView.findViewById(id);
      if (fromContainer == null) {
        break missingId;
      }

      // toContainer is bound from ll_to, while fromContainer comes from ll_from_container;
      // renaming either id in the layout means changing the matching line here.
      id = R.id.ll_to;
      LinearLayout toContainer = (LinearLayout) rootView.findViewById(id);
      if (toContainer == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchangeText = (TextView) rootView.findViewById(id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView fromText = (TextView) rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.tv_from_available;
      TextView fromAvailableText = (TextView) rootView.findViewById(id);
      if (fromAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_from_coin;
      TextView fromCoinText = (TextView) rootView.findViewById(id);
      if (fromCoinText == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView maxText = (TextView) rootView.findViewById(id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rateText = (TextView) rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toText = (TextView) rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_to_available;
      TextView toAvailableText = (TextView) rootView.findViewById(id);
      if (toAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_to_coin;
      TextView toCoinText = (TextView) rootView.findViewById(id);
      if (toCoinText == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView toNumberText = (TextView) rootView.findViewById(id);
      if (toNumberText == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the argument order must match the
      // constructor, because many parameters share a type and a swap, such as exchangeText with
      // fromText, would still compile.
      return new ActivityExchangeAssetsBinding((LinearLayout) rootView, fromNumberEdit,
          transferFrame, fromIcon, toIcon, container, fromContainer, toContainer, exchangeText,
          fromText, fromAvailableText, fromCoinText, maxText, rateText, toText, toAvailableText,
          toCoinText, toNumberText);
    }
    // The message carries the resource name rather than the number, so a missing tvMax is reported
    // by its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
