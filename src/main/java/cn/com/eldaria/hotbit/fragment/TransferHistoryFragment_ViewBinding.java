/*
 * Binds the fragment's SwipeRefreshLayout and RecyclerView from the inflated layout and clears
 * them on unbind. Each lookup is by id and expected type. unbind nulls both fields and throws on a
 * second call. The fragment's null checks on these fields cover responses that arrive after
 * unbind.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class TransferHistoryFragment_ViewBinding implements Unbinder {
    private TransferHistoryFragment target;

    @UiThread
    public TransferHistoryFragment_ViewBinding(TransferHistoryFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
