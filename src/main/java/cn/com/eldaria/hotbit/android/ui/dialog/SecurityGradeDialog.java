/*
 * Offers two ways to raise account security. One row opens VerifyBindActivity with bindType 1 and
 * the other opens VerifyBindGoogleActivity. Either choice closes the dialog right after the
 * activity is started.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.VerifyBindActivity;
import cn.com.eldaria.hotbit.activity.VerifyBindGoogleActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class SecurityGradeDialog extends BaseDialogFragment {
    private Activity activity;

    public static SecurityGradeDialog newInstance() {
        return new SecurityGradeDialog();
    }

    private void onTelephoneClick(View v) {
        // activity is normally set in onAttach; getActivity() is the fallback if it is still null
        // when the row is tapped.
        if (activity == null) {
            activity = getActivity();
        }
        Intent intent = new Intent(activity, VerifyBindActivity.class);
        // The telephone row passes bindType 1, while the Google row starts its activity with no
        // extras.
        intent.putExtra("bindType", 1);
        startActivity(intent);
        // Dismissing after startActivity means the dialog is gone by the time the user returns
        // from the verification screen.
        dismiss();
    }
    private void onGoogleVerifyClick(View v) {
        if (activity == null) {
            activity = getActivity();
        }
        startActivity(new Intent(activity, VerifyBindGoogleActivity.class));
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_security_grade, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        Window window = dialog.getWindow();
        // This dialog keeps the default cancel behaviour, so the back key or a tap outside closes
        // it.
        if (window != null)
            window.setWindowAnimations(R.style.animTranslateTop);
        view.findViewById(R.id.tvTelephone).setOnClickListener(this::onTelephoneClick);
        view.findViewById(R.id.tvGoogleVerify).setOnClickListener(this::onGoogleVerifyClick);
        return dialog;
    }
}
