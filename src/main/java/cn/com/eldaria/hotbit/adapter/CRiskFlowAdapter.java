/*
 * Serves risk-reserve transfer flow records with a row layout plus next-page loading and
 * page-bottom layouts. convert sets no row content; it only uses footer items to ask the owner for
 * more data.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract.CRiskReserveFlow;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;

/**
 * 合约风控金划转流水
 */
public class CRiskFlowAdapter extends AbsRecyclerViewAdapter<CRiskReserveFlow.Detail> {
    View.OnClickListener clickListener;
    private AdapterCallback callback;

    public CRiskFlowAdapter(Context context, View.OnClickListener listener, AdapterCallback callback){
        super(context,new int[]{R.layout.item_c_risk_flow,R.layout.item_next_page_loading,R.layout.item_page_bottom});
        clickListener=listener;
        this.callback=callback;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CRiskReserveFlow.Detail d,final int position) {
        // An item with showType 1 calls onFooterClick only when a callback was given; other items
        // bind nothing.
        if(d.getShowType()==1&&callback!=null){
            callback.onFooterClick();
        }
    }
}
