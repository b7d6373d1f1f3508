/*
 * Shows two kinds of modal UI for an Activity: a bottom sheet listing SimpleListBean items, and a
 * single content dialog. The bottom sheet is built fresh on every call and closes itself on cancel
 * or on any item tap. The content dialog is held in a static field, so a second call while one is
 * showing does nothing.
 */
package cn.com.eldaria.hotbit.util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SimpleBottomListAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.custom.ContentDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class BottomDialogUtils {
    private static ContentDialog customDialog;
    int state;

    /**
     * Inflates dialog_bottom_recycler, wires its cancel view, lays the items out in a vertical
     * list, then shows the sheet; the caller's listener may be null.
     */
    public static void showBottomList(
            Activity activity,
            List<SimpleListBean> items,
            AbsRecyclerViewAdapter.OnItemClickListener listener
    ) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_bottom_recycler, null);

        view.findViewById(R.id.tvCancel)
                .setOnClickListener(v -> dialog.dismiss());
        RecyclerView recycler = view.findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new SimpleBottomListAdapter(
                activity,
                items,
                new AbsRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A null listener is skipped, but the tap still closes the sheet, and the
                        // dismiss always comes after the caller's listener has run.
                        if (listener != null) {
                            listener.onItemClick(view, position);
                        }
                        dialog.dismiss();
                    }
                }
        ));

        dialog.setContentView(view);
        dialog.show();
    }

    public static void showContentDialog(Activity activity, String message) {
        // Only one content dialog exists at a time: a call made while the held dialog is showing
        // is dropped along with its message.
        if (customDialog != null && customDialog.isShowing()) return;
        customDialog = ContentDialog.newInstance(activity.getString(R.string.HOTBIT), message, "",
                activity.getString(R.string.Investment_036));
        // Clearing the static reference on confirm releases the dialog; if it is closed some other
        // way the reference stays, and the isShowing check above is then what lets the next call
        // through.
        customDialog.setOnConfirmClickListener(v -> customDialog = null);
        customDialog.show(activity.getFragmentManager());
    }
}
