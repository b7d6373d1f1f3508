/*
 * Shuts the text actions off at several points at once. Long press and selection are disabled, the
 * selection and insertion action modes refuse to start, and onTextContextMenuItem carries out no
 * item.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText (used for passwords) without the copy/cut/paste menu and text suggestions. */
public class NoMenuEditText extends AppCompatEditText {

    public NoMenuEditText(Context context) {
        this(context, null);
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the usual EditText look and behaviour
        // when the view is inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setTextIsSelectable(false);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false from onCreateActionMode cancels the mode, so no toolbar or menu
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        // The same callback also covers insertion mode, the popup on the cursor handle that offers
        // paste.
        setCustomInsertionActionModeCallback(noMenu);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling super means cut, copy, paste and select-all requests,
        // including keyboard shortcuts routed here, are never carried out.
        return false;
    }
}
