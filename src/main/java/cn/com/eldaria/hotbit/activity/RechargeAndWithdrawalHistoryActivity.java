/*
 * Hosts the deposit and withdrawal history screen: a scrollable tab layout over a view pager of
 * five history fragments. init sets up the toolbar and builds the titles and fragments in the same
 * order. It then attaches the tab layout to the pager and opens the tab given by the EXTRA_TYPE
 * int. The adapter's page count comes from the titles array and getItem indexes the fragment list,
 * so the two must keep the same length and order.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.fragment.DepositLessHistoryFragment;
import cn.com.eldaria.hotbit.fragment.RechargeHistoryFragment;
import cn.com.eldaria.hotbit.fragment.RechargeSystemHistoryFragment;
import cn.com.eldaria.hotbit.fragment.TransferHistoryFragment;
import cn.com.eldaria.hotbit.fragment.WithdrawalHistoryFragment;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 充币、提币历史记录页TabBar
 */
public class RechargeAndWithdrawalHistoryActivity extends BaseActivity {

    /**
     * Intent key for the index of the tab to open; it defaults to the first tab.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Tab indexes that can be selected through EXTRA_TYPE.
     */
    public static final int TAB_INDEX_0 = 0;
    public static final int TAB_INDEX_1 = 1;
    public static final int TAB_INDEX_2 = 2;
    public static final int TAB_INDEX_3 = 3;
    public static final int TAB_INDEX_4 = 4;
    /**
     * Pages in tab order; fragments.get(i) belongs under titles[i].
     */
    private List<Fragment> fragments;
    public static final String EXTRA_SYMBOL = "symbol";
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.toolbar_next)
    TextView toolbarNext;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Used as a method reference for the toolbar's back click.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getResources().getString(R.string.deal_016), this::onBackClicked);
        final String[] titles = new String[]{
                getResources().getString(R.string.funds_003)
                , getString(R.string.deposit_small_deposits)
                , getString(R.string.funds_051)
                , getResources().getString(R.string.funds_018)
                , getString(R.string.Investment_047)};

        // Values above 5 fall back to 0; other values go to setCurrentItem as they are.
        int type = getIntent().getIntExtra(RechargeAndWithdrawalHistoryActivity.EXTRA_TYPE, 0);

        if (type > 5) {
            type = 0;
        }

        fragments = new ArrayList<>();
        fragments.add(RechargeHistoryFragment.newInstance());
        fragments.add(DepositLessHistoryFragment.newInstance());
        fragments.add(RechargeSystemHistoryFragment.newInstance());
        fragments.add(WithdrawalHistoryFragment.newInstance());
        fragments.add(TransferHistoryFragment.newInstance());

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The link is made before the adapter is set; TabLayout reacts to the pager's adapter
        // change and builds the tabs from getPageTitle then.
        tabLayout.setupWithViewPager(viewPager);
        // FragmentPagerAdapter returns the instances built above and does not create new ones per
        // position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Set after the adapter so the index refers to an existing page.
        viewPager.setCurrentItem(type);
        // Keeps up to three pages on each side alive; from tab 0, tabs 1 to 3 stay created and tab
        // 4 does not.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atv_viewpager;
    }


}
