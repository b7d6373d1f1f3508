/*
 * Shows a tab bar over a pager of fragments, taking the pages and their titles from the
 * overridable pages() and titles(). init builds both arrays once and wires the pager adapter and
 * the tabs, so subclasses change only the layout and the two arrays. The public showLoading and
 * hideLoading pair keeps at most one loading dialog at a time in loadingDialog.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.fragment.CInfoOneFragment;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * Contract information of one contract ("symbol_code"): the insurance fund page.
 */
public class ContractInfoActivity extends BaseActivity {

    private NewLoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_info;
    }

    /** The pages and their tab titles; ContractRecordsActivity shows its own in the same set-up. */
    protected Fragment[] pages() {
        return new Fragment[]{CInfoOneFragment.newInstance()};
    }

    /**
     * Must hold one title per page at the same index, because getPageTitle indexes this array by
     * the pager position taken from the fragments' count.
     */
    protected String[] titles() {
        return new String[]{getString(R.string.contract_096)};
    }

    @Override
    protected void init() {
        // Both arrays are built once here, so the adapter serves the same fragment instances for
        // as long as it lives.
        final Fragment[] fragments = pages();
        final String[] titles = titles();
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The tabs take their labels from getPageTitle and follow the pager's position in both
        // directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void showLoading() {
        // Dismisses any dialog still showing first, so repeated calls never leave an earlier one
        // open and unreachable.
        hideLoading();
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("");
        loadingDialog.showDialog(getSupportFragmentManager());
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a second hideLoading do nothing.
            loadingDialog = null;
        }
    }
}
