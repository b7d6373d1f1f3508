/*
 * Builds the dialog as an AlertDialog holding the inflated layout, with a transparent window, and
 * neither back nor an outside touch can close it. showLoading sets the loading flag and this
 * class's dismiss clears it, so isLoading reflects only those two calls.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Animatable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.com.eldaria.hotbit.databinding.DialogLoadingSdPkBinding;

/**
 * The lottery event's "PK" waiting dialog: the PK image (animated when its drawable is) on a clear
 * window, not cancelable; it stays until the screen dismisses it.
 */
public class SdPkDialog extends DialogFragment {

    public static SdPkDialog newInstance() {
        return new SdPkDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogLoadingSdPkBinding binding = DialogLoadingSdPkBinding.inflate(requireActivity().getLayoutInflater());
        Drawable image = binding.loadingImage.getDrawable();
        // Only a drawable that implements Animatable is started; a still image is simply shown.
        if (image instanceof Animatable) {
            ((Animatable) image).start();
        }
        // DialogFragment applies this flag to the dialog after onCreateDialog returns, which is
        // what blocks the back key.
        setCancelable(false);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(binding.getRoot()).create();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window removes the AlertDialog's panel, leaving only the image
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private boolean loading;

    public void showLoading(FragmentManager fragmentManager) {
        loading = true;
        // show commits a normal fragment transaction, so this must be called before the activity
        // saves its state.
        show(fragmentManager, "sdPk");
    }

    /** True from the moment it is shown until it is dismissed. */
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void dismiss() {
        loading = false;
        // The state-loss variant lets the dismissal go through even after the activity has saved
        // its state.
        dismissAllowingStateLoss();
    }
}
