/*
 * Settings screen for the contract display unit and two order-tip switches, all kept in AppPrefs.
 * init reads "contractUnitIsZhang" (default true) into unitIndex 0 or 1 and its label. It also
 * loads the "limitOrderTip" and "planOrderTip" switches (default true) and writes each change back
 * at once. Tapping the unit label opens a bottom list. Picking a different entry saves the
 * preference, sets ContractFragment.sEnabled to match, and posts CMessage2Event 3006.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能设置页面
 *
 */
public class ContractFunctionActivity extends BaseActivity {
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.tvUnitSetting)
    TextView tvUnitSetting;
    @BindView(R.id.limitOrderSwitch)
    Switch limitOrderSwitch;
    @BindView(R.id.planOrderSwitch)
    Switch planOrderSwitch;

    /**
     * Built on first use; index 0 is the contract_021 unit and index 1 the contract_112 unit, the
     * same numbering as unitIndex.
     */
    private List<SimpleListBean> options;
    /**
     * 0 while the "contractUnitIsZhang" preference is true, 1 while it is false.
     */
    private int unitIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_function;
    }


    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getString(R.string.contract_066), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (AppPrefs.getInstance().getBoolean2("contractUnitIsZhang", true)) {
            unitIndex = 0;
            tvUnitSetting.setText(R.string.contract_021);
        } else {
            unitIndex = 1;
            tvUnitSetting.setText(R.string.contract_112);
        }

        tvUnitSetting.setOnClickListener(v -> {
            onUnitClick(v);
        });

        boolean limitOrderTip = AppPrefs.getInstance().getBoolean2("limitOrderTip", true);
        limitOrderSwitch.setChecked(limitOrderTip);
        limitOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately, so no separate save step exists on this
                // screen.
                AppPrefs.getInstance().putBoolean2("limitOrderTip", isChecked);
            }
        });

        boolean planOrderTip = AppPrefs.getInstance().getBoolean2("planOrderTip", true);
        planOrderSwitch.setChecked(planOrderTip);
        planOrderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.getInstance().putBoolean2("planOrderTip", isChecked);
            }
        });
    }


    private void onUnitClick(View view){
        showUnitDialog(true);
    }

    /**
     * With isShowDialog false only the label is synced from options; with true the bottom list
     * opens, with the current unit marked selected.
     */
    private void showUnitDialog(boolean isShowDialog) {
        if (options == null) {
            options = new ArrayList<>(2);
            options.add(new SimpleListBean(getString(R.string.contract_021), unitIndex == 0));
            options.add(new SimpleListBean(getString(R.string.contract_112), unitIndex == 1));
        } else {
            // A reused list has its selection flags reset so only the entry at unitIndex is
            // marked, since the unit may have changed since the list was built.
            for (int i = 0; i < options.size(); i++) {
                if (i == unitIndex) {
                    options.get(i).setSelected(true);
                } else {
                    options.get(i).setSelected(false);
                }
            }
        }
        if (!isShowDialog) {
            tvUnitSetting.setText(options.get(unitIndex).getTitle());
            return;
        }
        BottomDialogUtils.showBottomList(this, options, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the already selected unit changes nothing, so no preference write and no
                // event.
                if (position != unitIndex) {
                    unitIndex = position;
                    if (unitIndex == 0) {
                        AppPrefs.getInstance().putBoolean2("contractUnitIsZhang", true);
                        tvUnitSetting.setText(options.get(unitIndex).getTitle());
                        ContractFragment.sEnabled = true;
                    } else {
                        AppPrefs.getInstance().putBoolean2("contractUnitIsZhang", false);
                        tvUnitSetting.setText(options.get(unitIndex).getTitle());
                        ContractFragment.sEnabled = false;
                    }
                    // Posted after the preference and the static flag are updated, so receivers of
                    // type 3006 read the new unit.
                    EventBus.getDefault().post(new CMessage2Event(3006));

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing runs from onResume to onStop under the key "contractFunction".
        AnalyticsTracker.onPageStart("contractFunction");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("contractFunction");
    }
}
