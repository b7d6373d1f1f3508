package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.account.LoginHistory;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class LoginHistoryAdapter extends AbsRecyclerViewAdapter<LoginHistory.LogsEntity> {
    public LoginHistoryAdapter(Context context) {
        super(context,new int[]{R.layout.item_login_history});
    }

    @Override
    public void convert(RecyclerViewHolder holder, LoginHistory.LogsEntity data, int position) {
        // Expects an ISO-like time such as "2020-03-05T14:22:10": it shows "03-05 14:22".
        // Positions 5 to "T" and 11 to 16 are fixed, so a shorter string or one with no "T"
        // throws.
        String fCreateTime = data.getFCreateTime();
        holder.setText2(R.id.tv_date,fCreateTime.substring(5,fCreateTime.indexOf("T")) +  " " + fCreateTime.substring(11,16))
                .setText2(R.id.tv_ipAddress,data.getFkey3())
                .setText2(R.id.tv_address,data.getFkey4());
    }
}
