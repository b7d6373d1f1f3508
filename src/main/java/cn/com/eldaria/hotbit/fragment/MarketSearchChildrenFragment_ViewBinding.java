/*
 * Wires MarketSearchChildrenFragment's recyclerView to the R.id.rv_purchase view through
 * ButterKnife and clears it again on unbind.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class MarketSearchChildrenFragment_ViewBinding implements Unbinder {
    private MarketSearchChildrenFragment target;

    @UiThread
    public MarketSearchChildrenFragment_ViewBinding(MarketSearchChildrenFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or is not a RecyclerView, so the
        // layout must contain it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSearchChildrenFragment target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
