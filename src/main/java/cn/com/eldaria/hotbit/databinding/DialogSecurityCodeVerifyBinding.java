/*
 * Binds the dialog_security_code_verify layout's views to typed fields. There are three code
 * inputs (email, phone and Google verify), the LinearLayout row around each, and the get-code,
 * cancel and confirm texts. inflate creates the tree from the layout and passes the root to bind.
 * bind resolves ten ids in order and throws on the first one missing. The root must be a
 * LinearLayout, and getRoot returns it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogSecurityCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from edt_emailCode; the other inputs come from edt_googleVerifyCode and edt_PhoneCode,
   * whose ids mix cases.
   */
  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final EditText edtGoogleVerifyCode;

  @NonNull
  public final EditText edtPhoneCode;

  /**
   * The row containers come from ll_email, ll_google and ll_phone, so callers can show or hide a
   * whole row separately from its input.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Bound from the id tvCancel, while confirm and the get-code texts use underscored ids such as
   * tv_confirm.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvGetPhoneCode;

  /**
   * Only bind calls this, after checking that all ten views are non-null.
   */
  private DialogSecurityCodeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtEmailCode, @NonNull EditText edtGoogleVerifyCode,
      @NonNull EditText edtPhoneCode, @NonNull LinearLayout llEmail, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayout llPhone, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvGetEmailCode, @NonNull TextView tvGetPhoneCode) {
    this.rootView = rootView;
    this.edtEmailCode = edtEmailCode;
    this.edtGoogleVerifyCode = edtGoogleVerifyCode;
    this.edtPhoneCode = edtPhoneCode;
    this.llEmail = llEmail;
    this.llGoogle = llGoogle;
    this.llPhone = llPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvGetPhoneCode = tvGetPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the view is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_security_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityCodeVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing; for example,
      // if ll_phone and tv_confirm were both absent, ll_phone is named.
      id = R.id.edt_emailCode;
      EditText edtEmailCode = rootView.findViewById(id);
      if (edtEmailCode == null) {
        break missingId;
      }

      id = R.id.edt_googleVerifyCode;
      EditText edtGoogleVerifyCode = rootView.findViewById(id);
      if (edtGoogleVerifyCode == null) {
        break missingId;
      }

      id = R.id.edt_PhoneCode;
      EditText edtPhoneCode = rootView.findViewById(id);
      if (edtPhoneCode == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = rootView.findViewById(id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_getEmailCode;
      TextView tvGetEmailCode = rootView.findViewById(id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_getPhoneCode;
      TextView tvGetPhoneCode = rootView.findViewById(id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new DialogSecurityCodeVerifyBinding((LinearLayout) rootView, edtEmailCode,
          edtGoogleVerifyCode, edtPhoneCode, llEmail, llGoogle, llPhone, tvCancel, tvConfirm,
          tvGetEmailCode, tvGetPhoneCode);
    }
    // id still holds the failed lookup, so the message names the first id in the order above that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
