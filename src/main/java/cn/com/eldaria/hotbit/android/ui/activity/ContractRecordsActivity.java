/*
 * Tabbed contract screen with its own layout, two pages built for the contract code read from the
 * intent, and fixed titles.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import androidx.fragment.app.Fragment;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.fragment.CRecordsCurrentFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.CRecordsHistoryFragment;

/**
 * Contract order records of one contract ("symbol_code"): current orders and order history pages,
 * in the tab and pager set-up of ContractInfoActivity.
 */
public class ContractRecordsActivity extends ContractInfoActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_record;
    }

    @Override
    protected Fragment[] pages() {
        // Read each time pages() runs, which the parent's init calls once.
        String symbolCode = getIntent().getStringExtra("symbol_code");
        // A missing extra becomes an empty string, so both fragments always get a non-null code.
        if (symbolCode == null) symbolCode = "";
        return new Fragment[]{CRecordsCurrentFragment.newInstance(symbolCode), CRecordsHistoryFragment.newInstance(symbolCode)};
    }

    @Override
    protected String[] titles() {
        // One title per page, in the same order as pages(); these are fixed strings, not
        // resources.
        return new String[]{"Current", "History"};
    }
}
