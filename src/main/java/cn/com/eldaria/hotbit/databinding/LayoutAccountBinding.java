/*
 * Holds typed references to the account screen layout, a ScrollView root with twenty-two required
 * children. These are two guidelines, seven divider views, a KYC state FrameLayout, a VIP
 * FrameLayout, and TextViews for the name, suggestion, note, setting and numbered user items. bind
 * resolves every child by id in one pass and refuses to build the object if any is absent, so code
 * holding an instance can use each field without null checks. inflate produces a fresh view tree
 * and passes it straight to bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * The root is private and reached through getRoot, while each child view is a public final field
 * set once in the constructor.
 */
public final class LayoutAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final FrameLayout kycStateLayout;

  /**
   * Guideline is the ConstraintLayout helper. It is bound like any other child and must be present
   * for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * The dividers are plain View references, found by the ids line_0 through line_4, line_6 and
   * line_7.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView kycAuthorizedText;

  @NonNull
  public final TextView kycUnauthorizedText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView userItem0Text;

  @NonNull
  public final TextView userItem1Text;

  @NonNull
  public final TextView userItem2Text;

  @NonNull
  public final TextView userItem3Text;

  @NonNull
  public final TextView userItem4Text;

  /**
   * Typed as FrameLayout and taken from the tv_userItemVIP id, so it is a container rather than a
   * TextView.
   */
  @NonNull
  public final FrameLayout userItemVipLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userSuggestText;

  /**
   * Parameters arrive in the same order bind finds the views. The fields rename the id-based
   * parameters, for example tvUserItemVIP becomes userItemVipLayout and line0 becomes divider0.
   */
  private LayoutAccountBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flKycState,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull View line0,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line6, @NonNull View line7, @NonNull TextView tvKycAuthorized,
      @NonNull TextView tvKycUnauthorized, @NonNull TextView tvNote, @NonNull TextView tvSetting,
      @NonNull TextView tvUserItem0, @NonNull TextView tvUserItem1, @NonNull TextView tvUserItem2,
      @NonNull TextView tvUserItem3, @NonNull TextView tvUserItem4,
      @NonNull FrameLayout tvUserItemVIP, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSuggest) {
    this.root = rootView;
    this.kycStateLayout = flKycState;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.divider0 = line0;
    this.divider1 = line1;
    this.divider2 = line2;
    this.divider3 = line3;
    this.divider4 = line4;
    this.divider6 = line6;
    this.divider7 = line7;
    this.kycAuthorizedText = tvKycAuthorized;
    this.kycUnauthorizedText = tvKycUnauthorized;
    this.noteText = tvNote;
    this.settingText = tvSetting;
    this.userItem0Text = tvUserItem0;
    this.userItem1Text = tvUserItem1;
    this.userItem2Text = tvUserItem2;
    this.userItem3Text = tvUserItem3;
    this.userItem4Text = tvUserItem4;
    this.userItemVipLayout = tvUserItemVIP;
    this.userNameText = tvUserName;
    this.userSuggestText = tvUserSuggest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in declaration order, fl_kyc_state first and tv_userSuggest last. The first null
    // lookup breaks out with id still naming that view, so only one missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.fl_kyc_state;
      FrameLayout flKycState = rootView.findViewById(R.id.fl_kyc_state);
      if (flKycState == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.line_0;
      View line_0 = rootView.findViewById(R.id.line_0);
      if (line_0 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line_1 = rootView.findViewById(R.id.line_1);
      if (line_1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line_2 = rootView.findViewById(R.id.line_2);
      if (line_2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line_3 = rootView.findViewById(R.id.line_3);
      if (line_3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line_4 = rootView.findViewById(R.id.line_4);
      if (line_4 == null) {
        break missingId;
      }

      id = R.id.line_6;
      View line_6 = rootView.findViewById(R.id.line_6);
      if (line_6 == null) {
        break missingId;
      }

      id = R.id.line_7;
      View line_7 = rootView.findViewById(R.id.line_7);
      if (line_7 == null) {
        break missingId;
      }

      id = R.id.tv_kyc_authorized;
      TextView tvKycAuthorized = rootView.findViewById(R.id.tv_kyc_authorized);
      if (tvKycAuthorized == null) {
        break missingId;
      }

      id = R.id.tv_kyc_unauthorized;
      TextView tvKycUnauthorized = rootView.findViewById(R.id.tv_kyc_unauthorized);
      if (tvKycUnauthorized == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(R.id.tvNote);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(R.id.tvSetting);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_userItem0;
      TextView tvUserItem0 = rootView.findViewById(R.id.tv_userItem0);
      if (tvUserItem0 == null) {
        break missingId;
      }

      id = R.id.tv_userItem1;
      TextView tvUserItem1 = rootView.findViewById(R.id.tv_userItem1);
      if (tvUserItem1 == null) {
        break missingId;
      }

      id = R.id.tv_userItem2;
      TextView tvUserItem2 = rootView.findViewById(R.id.tv_userItem2);
      if (tvUserItem2 == null) {
        break missingId;
      }

      id = R.id.tv_userItem3;
      TextView tvUserItem3 = rootView.findViewById(R.id.tv_userItem3);
      if (tvUserItem3 == null) {
        break missingId;
      }

      id = R.id.tv_userItem4;
      TextView tvUserItem4 = rootView.findViewById(R.id.tv_userItem4);
      if (tvUserItem4 == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment. A view of another type under this id
      // therefore fails with ClassCastException rather than the missing-view error.
      id = R.id.tv_userItemVIP;
      FrameLayout tvUserItemVip = rootView.findViewById(R.id.tv_userItemVIP);
      if (tvUserItemVip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userSuggest;
      TextView tvUserSuggest = rootView.findViewById(R.id.tv_userSuggest);
      if (tvUserSuggest == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups succeed. A wrong root type
      // therefore surfaces last, after every child has been found.
      return new LayoutAccountBinding((ScrollView) rootView, flKycState, guideline, guideline2,
          line_0, line_1, line_2, line_3, line_4, line_6, line_7, tvKycAuthorized,
          tvKycUnauthorized, tvNote, tvSetting, tvUserItem0, tvUserItem1, tvUserItem2, tvUserItem3,
          tvUserItem4, tvUserItemVip, tvUserName, tvUserSuggest);
    }
    // Reached only through a break. For example, a missing tvNote yields a message ending in
    // id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent, so the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root parent-based layout
    // params without attaching it. addView then attaches it before bind runs, so a missing child
    // still throws after the view is already inside the parent.
    View root = inflater.inflate(R.layout.layout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
