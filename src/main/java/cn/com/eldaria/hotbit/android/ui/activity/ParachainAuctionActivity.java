/*
 * Shows the parachain auction summary and a one-tab product pager. init wires the back, flow-note
 * and questions buttons. loadData then fires two independent requests. The summary request fills
 * the participant count and the locked amounts. The product request refills the shared products
 * list and then builds the pager, which happens on error too, so the tab always appears. Because
 * the pages read the list through getProducts, the list is filled before setupPager creates them.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProductAll;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiSummary;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.ParachainAuctionFlowNoteDialog;
import cn.com.eldaria.hotbit.android.ui.fragment.ParachainProductsFragment;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.databinding.ActivityParachainAuctionBinding;

/**
 * Parachain slot auction (opened from home): the total locked and the number of participants, and
 * the products (type "1", Kusama) that {@link ParachainProductsFragment} lists through
 * {@link #getProducts()}. Links to the auction flow note and the questions page.
 */
public class ParachainAuctionActivity extends BaseActivity {

    /**
     * Created in init. Both request callbacks dereference it, so init must have run before any
     * response arrives.
     */
    private ActivityParachainAuctionBinding binding;
    /**
     * Final and refilled in place, so anyone holding the reference returned by getProducts sees
     * each new load.
     */
    private final List<ApiProduct> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parachain_auction;
    }

    /** The products the fragments show; empty until the list has loaded. */
    public List<ApiProduct> getProducts() {
        // Returns the live list itself rather than a copy.
        return products;
    }

    @Override
    protected void init() {
        // Child 0 of the content frame is the root of the layout named by getLayoutId, which is
        // the view this binding class expects.
        binding = ActivityParachainAuctionBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.ibLeft.setOnClickListener(v -> onBackPressed());
        // The dialog goes through the platform fragment manager, while the pager below uses
        // getSupportFragmentManager.
        binding.tvFlowNote.setOnClickListener(v -> ParachainAuctionFlowNoteDialog.newInstance().showDialog(getFragmentManager()));
        binding.tvQuestion.setOnClickListener(v -> startActivity(new Intent(this, ParachainQuestionAndAnswerActivity.class)));
    }

    @Override
    protected void loadData() {
        ApiRegistry.resultHandler.getSummary(new ApiRegistry.ResponseListener<ApiSummary>() {
            @Override
            public void onSuccess(ApiSummary summary) {
                // A null summary or a closing activity leaves both summary views at their layout
                // defaults.
                if (summary == null || isFinishing()) return;
                binding.tvInvolvementAmount.setText(String.valueOf(summary.getTotal_person_count()));
                StringBuilder locked = new StringBuilder();
                if (summary.getTotal_lock_symbol_amount_records() != null) {
                    for (ApiSummary.Item item : summary.getTotal_lock_symbol_amount_records()) {
                        // Records are one per line. For example, records (1.5, X) and (2, Y)
                        // produce "1.5 X\n2 Y".
                        if (locked.length() > 0) locked.append('\n');
                        locked.append(item.getLock_amount()).append(' ').append(item.getLock_symbol());
                    }
                }
                // With null or empty records the text becomes empty.
                binding.tvInvolvementAsset.setText(locked.toString());
            }

            @Override
            public void onError(ResultError error) {
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
        ApiRegistry.resultHandler.loadProductAll(true, new ApiRegistry.ResponseListener<ApiProductAll>() {
            @Override
            public void onSuccess(ApiProductAll all) {
                // A closing activity builds no pager.
                if (isFinishing()) return;
                // Clearing first prevents a repeated load from duplicating products.
                products.clear();
                if (all != null && all.obtainKusamaProducts() != null) {
                    products.addAll(all.obtainKusamaProducts());
                }
                setupPager();
            }

            @Override
            public void onError(ResultError error) {
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                // The pager is still built after an error, so the tab shows with an empty product
                // list.
                setupPager();
            }
        });
    }

    /** Built once the products are in, since each page reads them when its view is ready. */
    private void setupPager() {
        // getCount reads the length of titles, so titles and fragments must stay the same length.
        String[] titles = new String[]{"Kusama"};
        List<Fragment> fragments = new ArrayList<>(1);
        fragments.add(ParachainProductsFragment.newInstance(ParachainProductsFragment.TYPE_DEFAULT, titles[0]));
        // A fresh adapter is created on every call, each time with a new fragment instance.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
