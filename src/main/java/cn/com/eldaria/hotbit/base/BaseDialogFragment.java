/*
 * Abstract dialog base that adds an item click listener setter, a guarded show and a dismiss that
 * tolerates lost state. showDialog always uses the tag "dialog" and logs, rather than rethrows,
 * any exception from show.
 */
package cn.com.eldaria.hotbit.base;

import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public abstract class  BaseDialogFragment extends BaseDialog {
    int dialogStyle;

    public BaseDialogFragment() {
    }

    /**
     * Writes the listener field declared in BaseDialog; the listener receives the clicked View.
     */
    public void setOnItemClickListener(DialogItemClickListener listener) {
        this.listener = listener;
    }


    public void showDialog(FragmentManager fragmentManager) {
        try {
            show(fragmentManager, "dialog");
        } catch (Exception e) {
            Log.e("hotbit", "BaseDialog报错了:" + e.getMessage());
        }
    }

    /**
     * Routing every dismiss to dismissAllowingStateLoss avoids an exception when the dialog is
     * closed after its host has saved state.
     */
    @Override
    public void dismiss() {
        // 关闭时允许状态丢失
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public interface DialogItemClickListener {
        void onClick(View view);
    }
}
