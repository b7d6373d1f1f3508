/*
 * Binds the dialog_yz layout, a LinearLayout root holding four edit fields, two images, four
 * LinearLayout sections and three text views, to typed final fields. inflate reads that resource,
 * optionally attaches the result to a parent and passes it to bind; bind can also wrap a tree
 * inflated elsewhere. bind resolves all thirteen ids in order and only then calls the private
 * constructor, so every public field of a returned binding is non-null. The password field is
 * typed as NoMenuEditText, so the view under edtPassword must be that class or a subclass of it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public final class DialogYzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final EditText edtGoogleVerifyCode;

  /**
   * Declared as NoMenuEditText rather than EditText, so callers get that class's own members
   * without a cast.
   */
  @NonNull
  public final NoMenuEditText edtPassword;

  @NonNull
  public final EditText edtPhoneCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvGetPhoneCode;

  /**
   * Private; only bind calls it, after each argument has been found.
   */
  private DialogYzBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEmailCode,
      @NonNull EditText edtGoogleVerifyCode, @NonNull NoMenuEditText edtPassword,
      @NonNull EditText edtPhoneCode, @NonNull ImageView imgClose,
      @NonNull ImageView ivPasswordEye, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llGoogle, @NonNull LinearLayout llLoginPassword,
      @NonNull LinearLayout llPhone, @NonNull TextView tvConfirm, @NonNull TextView tvGetEmailCode,
      @NonNull TextView tvGetPhoneCode) {
    this.rootView = rootView;
    this.edtEmailCode = edtEmailCode;
    this.edtGoogleVerifyCode = edtGoogleVerifyCode;
    this.edtPassword = edtPassword;
    this.edtPhoneCode = edtPhoneCode;
    this.imgClose = imgClose;
    this.ivPasswordEye = ivPasswordEye;
    this.llEmail = llEmail;
    this.llGoogle = llGoogle;
    this.llLoginPassword = llLoginPassword;
    this.llPhone = llPhone;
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
  public static DialogYzBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView below performs the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYzBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The thirteen lookups run in field order and the first miss ends the block; a layout lacking
    // both ll_google and tv_confirm reports ll_google.
    missingId: {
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

      id = R.id.edtPassword;
      // The inferred type is NoMenuEditText, so a plain EditText under edtPassword throws
      // ClassCastException here, not the missing-view error.
      NoMenuEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      // The id is spelled edt_PhoneCode with an upper-case P, while the field is edtPhoneCode.
      id = R.id.edt_PhoneCode;
      EditText edtPhoneCode = rootView.findViewById(id);
      if (edtPhoneCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivPasswordEye;
      ImageView ivPasswordEye = rootView.findViewById(id);
      if (ivPasswordEye == null) {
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

      id = R.id.llLoginPassword;
      LinearLayout llLoginPassword = rootView.findViewById(id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogYzBinding((LinearLayout) rootView, edtEmailCode, edtGoogleVerifyCode,
          edtPassword, edtPhoneCode, imgClose, ivPasswordEye, llEmail, llGoogle, llLoginPassword,
          llPhone, tvConfirm, tvGetEmailCode, tvGetPhoneCode);
    }
    // id keeps the last value assigned before the break, so the message names the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
