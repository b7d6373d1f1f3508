/*
 * Keeps a RecyclerView from scrolling when one of its children takes focus; otherwise it behaves
 * as a default vertical LinearLayoutManager.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that does not scroll the list when a child (such as an input in the
 * header) takes focus.
 */
public class FoucsLinearLayoutManager extends LinearLayoutManager {

    public FoucsLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean onRequestChildFocus(@NonNull RecyclerView parent, @NonNull RecyclerView.State state,
                                       @NonNull View child, View focused) {
        // Returning true reports the focus request as handled, so RecyclerView skips its own
        // scroll to the focused child; the child still receives focus.
        return true;
    }
}
