/*
 * Stores one listener per dialog instance, which subclasses call from their own views.
 */
package cn.com.eldaria.hotbit.base;

import android.app.DialogFragment;
import android.app.FragmentManager;

/**
 * Base of the old dialogs and of BaseDialogFragment: holds the click listener that a dialog hands
 * its button clicks to.
 */
public abstract class BaseDialog extends DialogFragment {
    protected BaseDialogFragment.DialogItemClickListener listener;

    public void setOnViewClickListener(BaseDialogFragment.DialogItemClickListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager fragmentManager) {
        // Every dialog shown this way uses the same tag, "dialog".
        show(fragmentManager, "dialog");
    }
}
