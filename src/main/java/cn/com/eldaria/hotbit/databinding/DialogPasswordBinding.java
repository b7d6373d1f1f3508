/*
 * Binds the dialog_password layout to a holder for its LinearLayout root and ten views: three
 * EditTexts, an ImageView, three LinearLayouts and three TextViews. inflate creates the tree and
 * hands it to bind, which requires all ten IDs and returns a holder whose final fields never
 * change afterward. getRoot hands back the same root that was passed to bind.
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

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditTexts are bound by ID only; bind does not check their content or input type.
   */
  @NonNull
  public final EditText emailCodeEdit;

  @NonNull
  public final EditText googleVerifyCodeEdit;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView getEmailCodeText;

  @NonNull
  public final TextView getSmsCodeText;

  /**
   * Argument order matches bind's lookups: EditTexts, then the close image, then the layouts, then
   * the texts.
   */
  private DialogPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtEmailCode, @NonNull EditText edtGoogleVerifyCode,
      @NonNull EditText edtSmsCode, @NonNull ImageView imgClose, @NonNull LinearLayout lyEmail,
      @NonNull LinearLayout lyGoogle, @NonNull LinearLayout lyPhone, @NonNull TextView tvConfirm,
      @NonNull TextView tvGetEmailCode, @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.emailCodeEdit = edtEmailCode;
    this.googleVerifyCodeEdit = edtGoogleVerifyCode;
    this.smsCodeEdit = edtSmsCode;
    this.closeImage = imgClose;
    this.emailLayout = lyEmail;
    this.googleLayout = lyGoogle;
    this.phoneLayout = lyPhone;
    this.confirmText = tvConfirm;
    this.getEmailCodeText = tvGetEmailCode;
    this.getSmsCodeText = tvGetSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false.
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView attaches only on request, and a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID under test; after a break it identifies the view that was missing.
    int id;
    missingId: {
      // A found view of another class, for example a TextView under edt_emailCode, throws
      // ClassCastException at this cast rather than the missing-ID exception.
      id = R.id.edt_emailCode;
      EditText edtEmailCode = (EditText) rootView.findViewById(id);
      if (edtEmailCode == null) {
        break missingId;
      }

      id = R.id.edt_googleVerifyCode;
      EditText edtGoogleVerifyCode = (EditText) rootView.findViewById(id);
      if (edtGoogleVerifyCode == null) {
        break missingId;
      }

      id = R.id.edt_smsCode;
      EditText edtSmsCode = (EditText) rootView.findViewById(id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ly_email;
      LinearLayout lyEmail = (LinearLayout) rootView.findViewById(id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.ly_google;
      LinearLayout lyGoogle = (LinearLayout) rootView.findViewById(id);
      if (lyGoogle == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = (LinearLayout) rootView.findViewById(id);
      if (lyPhone == null) {
        break missingId;
      }

      // By this point the seven earlier views are known to exist, so a miss here reports
      // tv_confirm.
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_getEmailCode;
      TextView tvGetEmailCode = (TextView) rootView.findViewById(id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_getSmsCode;
      TextView tvGetSmsCode = (TextView) rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast needs a LinearLayout.
      return new DialogPasswordBinding((LinearLayout) rootView, edtEmailCode, edtGoogleVerifyCode,
          edtSmsCode, imgClose, lyEmail, lyGoogle, lyPhone, tvConfirm, tvGetEmailCode, tvGetSmsCode);
    }
    // Built only after a break, so id names the first absent view, for example tv_getSmsCode when
    // only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
