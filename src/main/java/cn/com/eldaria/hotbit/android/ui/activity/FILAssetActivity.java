/*
 * Shows two reward totals and three tabbed pages for the user's cloud-power holdings. init binds
 * the views and wires the pager and tabs; loadData then asks the API for the user's data and
 * writes the interest summary's two figures into the header, or shows the server's error message.
 * The binding set in init must exist before loadData's reply arrives.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.cloudPower.UserData;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.fragment.FILHistoryFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.FILPositionFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.FILRevenceFragment;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.databinding.ActivityFilAssetBinding;

/**
 * The user's FIL cloud-power assets (opened from FILProductActivity): total and yesterday's
 * rewards, and pages for the positions, the rewards and the purchases.
 */
public class FILAssetActivity extends BaseActivity {

    private ActivityFilAssetBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fil_asset;
    }

    @Override
    protected void init() {
        // Binds to the first child of the window's content frame, where the layout's root view
        // sits.
        binding = ActivityFilAssetBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Title i labels fragment i in the list built below, so the two must keep the same order.
        String[] titles = new String[]{getString(R.string.invest_17), getString(R.string.invest_15), getString(R.string.invest_14)};
        // Sized for the three pages added next.
        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(FILPositionFragment.newInstance());
        fragments.add(FILRevenceFragment.newInstance());
        fragments.add(FILHistoryFragment.newInstance());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles, so the fragment list must hold as many entries or
                // getItem fails with an index error.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void loadData() {
        ApiRegistry.resultHandler.getUserData(new ApiRegistry.ResponseListener<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                // Skips the update when there is no data or no interest summary, or when the
                // activity is already finishing.
                if (data == null || data.getInterest_sum() == null || isFinishing()) return;
                // String.valueOf shows the raw value with no rounding or grouping.
                binding.tvTotalIncome.setText(String.valueOf(data.getInterest_sum().getTotal_interest()));
                // The second header value is last_interest from the same summary.
                binding.tvAssetValuation.setText(String.valueOf(data.getInterest_sum().getLast_interest()));
            }

            @Override
            public void onError(ResultError error) {
                // A failure only shows a message; the header keeps whatever text it had before.
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
    }
}
