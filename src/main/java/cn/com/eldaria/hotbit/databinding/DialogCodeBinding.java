/*
 * Gives typed access to the nine views of the dialog_code layout under a LinearLayout root: a
 * PasswordInputEdt code input, an ImageView, two LinearLayout containers and six TextViews.
 * inflate builds the tree and delegates to bind; bind looks up each ID in turn and either returns
 * a binding with all fields set or throws for the first ID it cannot find. Field names do not
 * always mirror the IDs; for example, codeInput holds edt_code and typeLogoView holds
 * iv_type_logo.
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
import cn.com.eldaria.hotbit.custom.PasswordInputEdt;

/**
 * Each field is set once in the constructor and points into the tree returned by getRoot.
 */
public final class DialogCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PasswordInputEdt codeInput;

    @NonNull
    public final ImageView typeLogoView;

    /**
     * Found under ll_Email; R field names match resource names case for case, so the capital
     * letter must match the layout.
     */
    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView emailTextView;

    @NonNull
    public final TextView emailTitleView;

    @NonNull
    public final TextView phoneTextView;

    @NonNull
    public final TextView phoneTitleView;

    @NonNull
    public final TextView registerView;

    /**
     * Ten parameters, in the same order bind fills them: the root first, then edt_code through
     * tv_register.
     */
    private DialogCodeBinding(@NonNull LinearLayout rootView, @NonNull PasswordInputEdt edtCode,
            @NonNull ImageView ivTypeLogo, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llPhone, @NonNull TextView tvEmailText,
            @NonNull TextView tvEmailTitle, @NonNull TextView tvPhoneText,
            @NonNull TextView tvPhoneTitle, @NonNull TextView tvRegister) {
        this.root = rootView;
        this.codeInput = edtCode;
        this.typeLogoView = ivTypeLogo;
        this.emailLayout = llEmail;
        this.phoneLayout = llPhone;
        this.emailTextView = tvEmailText;
        this.emailTitleView = tvEmailTitle;
        this.phoneTextView = tvPhoneText;
        this.phoneTitleView = tvPhoneTitle;
        this.registerView = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true requires a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.edt_code;
            // The result is cast to PasswordInputEdt, so a view with ID edt_code of another class
            // throws ClassCastException here rather than being reported as missing.
            PasswordInputEdt edtCode = rootView.findViewById(id);
            if (edtCode == null) {
                break missingId;
            }

            id = R.id.iv_type_logo;
            ImageView ivTypeLogo = rootView.findViewById(id);
            if (ivTypeLogo == null) {
                break missingId;
            }

            id = R.id.ll_Email;
            LinearLayout llEmail = rootView.findViewById(id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_Phone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.tv_emailText;
            TextView tvEmailText = rootView.findViewById(id);
            if (tvEmailText == null) {
                break missingId;
            }

            id = R.id.tv_emailTitle;
            TextView tvEmailTitle = rootView.findViewById(id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_phoneText;
            TextView tvPhoneText = rootView.findViewById(id);
            if (tvPhoneText == null) {
                break missingId;
            }

            // This ID is tv_phone_title while its neighbours use forms such as tv_phoneText; the
            // reference must match the layout name exactly.
            id = R.id.tv_phone_title;
            TextView tvPhoneTitle = rootView.findViewById(id);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            return new DialogCodeBinding((LinearLayout) rootView, edtCode, ivTypeLogo, llEmail,
                    llPhone, tvEmailText, tvEmailTitle, tvPhoneText, tvPhoneTitle, tvRegister);
        }
        // For example, with every view present except tv_register, all eight earlier checks pass
        // and the message ends with the name for R.id.tv_register.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
