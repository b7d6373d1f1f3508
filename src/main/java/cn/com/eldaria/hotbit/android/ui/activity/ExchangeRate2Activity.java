/*
 * Lets the user pick a display currency from a fixed list of six codes, with the stored choice
 * preselected. Taps change only the in-memory selection. The preference is written, and a
 * MessageEvent(27) is posted on EventBus, only when leaving through back and only if the choice
 * differs from the one stored at start.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.ExchangeRateAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 汇率设置
 */

@Deprecated
public class ExchangeRate2Activity extends BaseActivity {

    @BindView(R.id.Line_view)
    View lineView;
    @BindView(R.id.toolbar_text)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<SimpleListBean> rateList;
    private ExchangeRateAdapter adapter;

    // 默认初始值，判断是否已更换汇率
    private String initRate;
    /**
     * Holds the current choice; on back it is compared with initRate to decide whether to save.
     */
    private String selectRate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_rate;
    }


    @Override
    protected void init() {
        // The toolbar's back arrow also goes through onBackPressed, so both ways out run the save
        // check.
        ToolbarUtil.setupToolbar(toolbar, "", view -> onBackClick(view));
        lineView.setVisibility(View.GONE);

        initRate = AppPrefs.getExchangeRate();
        selectRate = initRate;

        String[] rates2 = "USD,KRW,RUB,THB,JPY,TWD".split(",");

        rateList = new ArrayList<>(rates2.length);
        SimpleListBean listBean;
        for (String s : rates2) {
            // Only the code equal to the stored rate starts selected. If the stored rate is none
            // of the six, no row is checked.
            listBean = new SimpleListBean(s, s.equals(initRate));
            rateList.add(listBean);
        }

        adapter = new ExchangeRateAdapter(this, (view, pos) -> onRateSelected(view, pos));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setData(rateList);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onRateSelected(View v, int pos) {
        SimpleListBean listBean = rateList.get(pos);
        // Tapping the row that is already selected does nothing, not even a refresh.
        if (listBean.isSelected()) return;
        // Clearing every row and then setting one keeps exactly one row selected.
        for (SimpleListBean b : rateList) {
            b.setSelected(false);
        }
        listBean.setSelected(true);

        selectRate = listBean.getTitle();

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // For example, stored USD, then the user taps KRW and then USD again: selectRate equals
        // initRate, so nothing is saved or posted.
        if (!initRate.equals(selectRate)) {
            AppPrefs.setExchangeRate(selectRate);
            EventBus.getDefault().post(new MessageEvent(27));
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd("exchangeRate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("exchangeRate");
    }
}
