/*
 * Activity that only supplies the activity_contract layout to BaseActivity and is marked
 * deprecated.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseActivity;

@Deprecated
public class ContractActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }
}
