/*
 * Builds the new-version dialog from four values kept in the fragment's arguments, so they are
 * still there when the fragment is recreated. onCreateDialog reads them back, inflates the binding
 * and wires both buttons to the optional UpdateListener. updateProgress works on the binding that
 * onCreateDialog sets, so it has an effect only once the dialog has been created.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogNewVersionBinding;

/**
 * New-version prompt (R.layout.dialog_new_version). A forced update ("must") hides cancel and
 * cannot be dismissed by back; updateProgress switches the buttons for the download progress.
 */
public class UpdateDialog extends BaseDialogFragment {
    /**
     * Optional: both button handlers check it for null, so without a listener cancel still
     * dismisses and update does nothing.
     */
    private UpdateListener updateListener;
    /**
     * Set only in onCreateDialog, and null before then, which is what updateProgress tests.
     */
    private DialogNewVersionBinding binding;

    public interface UpdateListener {
        void onCancel();

        void onUpdate();
    }

    public static UpdateDialog newInstance(String title, String log, boolean must, String version) {
        UpdateDialog fragment = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("log", log);
        args.putBoolean("must", must);
        args.putString("version", version);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean must = args.getBoolean("must");
        binding = DialogNewVersionBinding.inflate(getActivity().getLayoutInflater());
        binding.versionTitleText.setText(args.getString("title"));
        binding.versionContentText.setText(args.getString("log"));
        binding.browserButton.setVisibility(View.GONE);
        binding.browserView.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
        // A forced update hides cancel, and setCancelable below blocks back, so the update path is
        // the only way out.
        binding.cancelButton.setVisibility(must ? View.GONE : View.VISIBLE);
        // The listener hears about the cancel first, and the dialog is then always dismissed, with
        // or without a listener.
        binding.cancelButton.setOnClickListener(v -> {
            if (updateListener != null) updateListener.onCancel();
            dismiss();
        });
        // Update does not dismiss: the dialog stays up, which lets updateProgress show the
        // download in this same view.
        binding.updateButton.setOnClickListener(v -> {
            if (updateListener != null) updateListener.onUpdate();
        });
        setCancelable(!must);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
        // Outside touches never close the dialog, forced or not; only back differs between the two
        // cases.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Shows the download progress (0-100); may be called from a worker thread. */
    public void updateProgress(int progress) {
        // Progress that arrives before onCreateDialog is dropped, not queued.
        if (binding == null) return;
        // post runs the changes on the root view's UI thread, which is what allows calls from a
        // worker thread. The first call disables update so it cannot be tapped again; for example,
        // 42 shows as "42%".
        binding.getRoot().post(() -> {
            binding.updateButton.setEnabled(false);
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(progress);
            binding.progressText.setText(progress + "%");
        });
    }
}
