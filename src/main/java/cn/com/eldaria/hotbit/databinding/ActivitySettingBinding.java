/*
 * Binds the activity_setting layout, rooted in a FrameLayout, to typed fields for its toolbar
 * include, setting rows and value labels. inflate creates the tree and passes it to bind. bind
 * checks thirteen ids in order, turns the includeToolbar view into a ToolbarCommon2Binding before
 * the rest, and calls the private constructor only when all are present. Each field is therefore
 * final and non-null once an instance exists, and getRoot returns the FrameLayout for the caller
 * to display.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the include's binding, so toolbar children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ToolbarCommon2Binding includeToolbar;

  /**
   * llAboutUs and llPrivacyPolicy are TextViews despite the ll prefix, while the other ll fields
   * are LinearLayouts. Each field's type must match the view in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView llAboutUs;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final TextView llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSwitchExchangeRate;

  @NonNull
  public final LinearLayout llSwitchLanguage;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTheme;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarCommon2Binding includeToolbar, @NonNull TextView llAboutUs,
      @NonNull LinearLayout llCheckVersion, @NonNull TextView llPrivacyPolicy,
      @NonNull LinearLayout llSwitchExchangeRate, @NonNull LinearLayout llSwitchLanguage,
      @NonNull LinearLayout llTheme, @NonNull TextView tvAppVersion, @NonNull TextView tvClean,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvLanguage,
      @NonNull TextView tvSubmit, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llAboutUs = llAboutUs;
    this.llCheckVersion = llCheckVersion;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSwitchExchangeRate = llSwitchExchangeRate;
    this.llSwitchLanguage = llSwitchLanguage;
    this.llTheme = llTheme;
    this.tvAppVersion = tvAppVersion;
    this.tvClean = tvClean;
    this.tvExchangeRate = tvExchangeRate;
    this.tvLanguage = tvLanguage;
    this.tvSubmit = tvSubmit;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so inflate returns the FrameLayout root that bind expects; with true
    // it would return parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaches only on request, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight out, before any of the twelve remaining
      // lookups run.
      ToolbarCommon2Binding binding_includeToolbar = ToolbarCommon2Binding.bind(includeToolbar);

      id = R.id.ll_aboutUs;
      TextView llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_checkVersion;
      LinearLayout llCheckVersion = rootView.findViewById(id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.ll_privacyPolicy;
      TextView llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llSwitchExchangeRate;
      LinearLayout llSwitchExchangeRate = rootView.findViewById(id);
      if (llSwitchExchangeRate == null) {
        break missingId;
      }

      id = R.id.ll_switchLanguage;
      LinearLayout llSwitchLanguage = rootView.findViewById(id);
      if (llSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = rootView.findViewById(id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.tv_appVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = rootView.findViewById(id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      // Every lookup has passed by now, but the cast still needs the root to be a FrameLayout, or
      // ClassCastException is thrown.
      return new ActivitySettingBinding((FrameLayout) rootView, binding_includeToolbar, llAboutUs,
          llCheckVersion, llPrivacyPolicy, llSwitchExchangeRate, llSwitchLanguage, llTheme,
          tvAppVersion, tvClean, tvExchangeRate, tvLanguage, tvSubmit, tvTheme);
    }
    // id names the lookup that failed, as each step sets it first; a missing tvTheme yields a
    // message ending in cn.com.eldaria.hotbit:id/tvTheme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
