/*
 * Supplies only the activity_financial layout id to BaseActivity and adds no behaviour of its own.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseActivity;

/**
 * 理财主页
 */
public class FinancialActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial;
    }
}
