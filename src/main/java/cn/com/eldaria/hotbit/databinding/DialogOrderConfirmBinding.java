/*
 * Binds the dialog_order_confirm layout to a holder of thirteen TextViews, a plain View and the
 * ConstraintLayout root. The TextViews come in title and value pairs for deviation value, net
 * value, price and volume, alongside a title, two notes, and cancel and confirm texts. inflate
 * builds the tree and defers to bind, which resolves the fourteen IDs one after another and either
 * returns the holder or throws on the first missing one.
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

public final class DialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView deviationValueText;

  @NonNull
  public final TextView deviationValueTitleText;

  @NonNull
  public final TextView netValueText;

  @NonNull
  public final TextView netValueTitleText;

  @NonNull
  public final TextView note1Text;

  @NonNull
  public final TextView note2Text;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView volumeTitleText;

  /**
   * Held as a plain View, so bind checks view_line only for presence.
   */
  @NonNull
  public final View lineView;

  /**
   * The fourteen arguments must stay in step with bind's call and the field list; swapping two
   * TextViews of the same type would compile but wire the fields to the wrong views.
   */
  private DialogOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDeviationValue, @NonNull TextView tvDeviationValueTitle,
      @NonNull TextView tvNetValue, @NonNull TextView tvNetValueTitle,
      @NonNull TextView tvNote1, @NonNull TextView tvNote2, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTitle, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.deviationValueText = tvDeviationValue;
    this.deviationValueTitleText = tvDeviationValueTitle;
    this.netValueText = tvNetValue;
    this.netValueTitleText = tvNetValueTitle;
    this.note1Text = tvNote1;
    this.note2Text = tvNote2;
    this.priceText = tvPrice;
    this.priceTitleText = tvPriceTitle;
    this.titleText = tvTitle;
    this.volumeText = tvVolume;
    this.volumeTitleText = tvVolumeTitle;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent-derived layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, so the exception code after it is
    // written once for all fourteen IDs.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Order decides only which ID is reported: if tvDeviationValue and tvNote2 are both absent,
      // the message names tvDeviationValue because its check comes first.
      id = R.id.tvDeviationValue;
      TextView tvDeviationValue = (TextView) rootView.findViewById(id);
      if (tvDeviationValue == null) {
        break missingId;
      }

      id = R.id.tvDeviationValueTitle;
      TextView tvDeviationValueTitle = (TextView) rootView.findViewById(id);
      if (tvDeviationValueTitle == null) {
        break missingId;
      }

      id = R.id.tvNetValue;
      TextView tvNetValue = (TextView) rootView.findViewById(id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tvNetValueTitle;
      TextView tvNetValueTitle = (TextView) rootView.findViewById(id);
      if (tvNetValueTitle == null) {
        break missingId;
      }

      id = R.id.tvNote1;
      TextView tvNote1 = (TextView) rootView.findViewById(id);
      if (tvNote1 == null) {
        break missingId;
      }

      id = R.id.tvNote2;
      TextView tvNote2 = (TextView) rootView.findViewById(id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = (TextView) rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeTitle;
      TextView tvVolumeTitle = (TextView) rootView.findViewById(id);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      // This is the last check; only when it passes are all fourteen references known to be
      // non-null.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException when the given view is not a
      // ConstraintLayout.
      return new DialogOrderConfirmBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvDeviationValue, tvDeviationValueTitle, tvNetValue, tvNetValueTitle, tvNote1, tvNote2,
          tvPrice, tvPriceTitle, tvTitle, tvVolume, tvVolumeTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name, for example a message ending in
    // id/tvVolume when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
