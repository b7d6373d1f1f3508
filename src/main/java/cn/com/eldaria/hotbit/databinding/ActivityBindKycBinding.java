package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.kyc.view.HtbRadioGroup;
import cn.com.eldaria.hotbit.kyc.view.KycTypeRadioButton;

/**
 * Typed references to the views of the KYC document-type screen, all of them required, with a
 * LinearLayout root.
 */
public final class ActivityBindKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCommon2Binding layoutToolbar;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final KycTypeRadioButton rbDriver;

  @NonNull
  public final KycTypeRadioButton rbIdcard;

  @NonNull
  public final KycTypeRadioButton rbPassport;

  @NonNull
  public final HtbRadioGroup rgType;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountry;

  private ActivityBindKycBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommon2Binding layoutToolbar, @NonNull LinearLayout llCountry,
      @NonNull KycTypeRadioButton rbDriver, @NonNull KycTypeRadioButton rbIdcard,
      @NonNull KycTypeRadioButton rbPassport, @NonNull HtbRadioGroup rgType,
      @NonNull TextView tvContinue, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llCountry = llCountry;
    this.rbDriver = rbDriver;
    this.rbIdcard = rbIdcard;
    this.rbPassport = rbPassport;
    this.rgType = rgType;
    this.tvContinue = tvContinue;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when asked. This keeps the
    // parent's layout params while still returning the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_bind_kyc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindKycBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of the block with id still holding the one that failed, so the
    // error names the first absent view only.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own nested binding, so it must contain every view that
      // ToolbarCommon2Binding requires, or that call fails first.
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      id = R.id.ll_country;
      LinearLayout llCountry = (LinearLayout) rootView.findViewById(id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.rb_driver;
      KycTypeRadioButton rbDriver = (KycTypeRadioButton) rootView.findViewById(id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rb_idcard;
      KycTypeRadioButton rbIdcard = (KycTypeRadioButton) rootView.findViewById(id);
      if (rbIdcard == null) {
        break missingId;
      }

      id = R.id.rb_passport;
      KycTypeRadioButton rbPassport = (KycTypeRadioButton) rootView.findViewById(id);
      if (rbPassport == null) {
        break missingId;
      }

      id = R.id.rg_type;
      HtbRadioGroup rgType = (HtbRadioGroup) rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = (TextView) rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root gives
      // ClassCastException, not the missing-view error.
      return new ActivityBindKycBinding((LinearLayout) rootView, binding_layoutToolbar, llCountry,
          rbDriver, rbIdcard, rbPassport, rgType, tvContinue, tvCountry);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
