/*
 * Shows a two-tab record screen for one parachain product. The tabs are a lock-record fragment and
 * a release-record fragment, both given the product id read from the launching intent. init()
 * wires the title, back button, ViewPager and TabLayout. afterInit() fills a cached list of
 * display names built from the cached product list. showLoading() and hideLoading() toggle the
 * loading overlay for callers.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.parachain.LocalizedName;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.ui.fragment.ParachainLockRecordFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.ParachainReleaseRecordFragment;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ParachainRecordsActivity extends BaseActivity {
    public static final String EXTRA_PID = "pid";

    @BindView(R.id.layoutLoading)
    FrameLayout layoutLoading;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * -1 when the intent has no EXTRA_PID. That value is still passed to both fragments.
     */
    private int productId;
    /**
     * Filled once by getProductNames() and reused on later calls. It stays null while no product
     * cache exists.
     */
    private List<String> productNames;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void afterInit() {
        // Called here to fill productNames early; the return value is not needed.
        getProductNames();
    }

    public List<String> getProductNames() {
        if (productNames != null) {
            return productNames;
        }

        // Returns the fresh empty list below without caching when the product cache is null. A
        // later call then tries again.
        List<ApiProduct> productList = ApiRegistry.resultHandler.getCachedProducts();
        if (productList != null) {
            productNames = new ArrayList<>(productList.size() + 1);
            // Index 0 is always the R.string.funds_016 entry, so product names start at index 1.
            productNames.add(getString(R.string.funds_016));
            Gson gson = new Gson();
            for (int i = 0; i < productList.size(); ++i) {
                ApiProduct product = productList.get(i);
                // Products with an empty nameI18n, or whose parsed localized name is empty, are
                // skipped. Positions in this list therefore need not match positions in
                // productList. For example, 3 products with the middle one unnamed give 3 names,
                // not 4.
                if (!TextUtils.isEmpty(product.getNameI18n())) {
                    // nameI18n is parsed as JSON into LocalizedName. Malformed JSON makes Gson
                    // throw here.
                    LocalizedName localizedName = gson.fromJson(product.getNameI18n(), LocalizedName.class);
                    if (!TextUtils.isEmpty(localizedName.getLocalizedName())) {
                        productNames.add(localizedName.getLocalizedName());
                    }
                }
            }
        } else {
            return new ArrayList<>(0);
        }
        return productNames;
    }

    public void hideLoading() {
        // The null check covers calls made after the views are unbound. The visibility check
        // avoids redundant setVisibility calls.
        if (layoutLoading != null && layoutLoading.getVisibility() != View.GONE) {
            layoutLoading.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        if (layoutLoading != null && layoutLoading.getVisibility() != View.VISIBLE) {
            layoutLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        productId = getIntent().getIntExtra(EXTRA_PID, -1);
        tvTitle.setText(R.string.deal_016);
        ibLeft.setOnClickListener(this::onBackClicked);

        String[] titles = new String[]{getString(R.string.slot_partakeHistory),
                getString(R.string.slot_release_history)};
        // Fragment order must match titles: index 0 is lock history and index 1 is release
        // history.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(ParachainLockRecordFragment.newInstanceForPid(productId));
        fragments.add(ParachainReleaseRecordFragment.newInstance(productId));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Uses titles.length, which is 2. If a title is added without a fragment, getItem
                // goes out of bounds.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tabs take their labels from getPageTitle, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("paraChainRecords");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("paraChainRecords");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parachain_records;
    }
}
