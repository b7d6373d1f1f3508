/*
 * Contract home screen whose only own code supplies the activity_contract layout id.
 */
package cn.com.eldaria.hotbit.contract;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseActivity;

/**
 * 合约功能主页
 */
public class ContractActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }
}
