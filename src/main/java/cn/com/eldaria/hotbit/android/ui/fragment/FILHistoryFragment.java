/*
 * Shows a history screen with two tabs, release records and purchase records, that share one
 * RecyclerView and swap adapters. Each tab keeps its own list, page counter, next-page gate and
 * page size. Release records load in onViewReady. Purchase records load on the first switch to
 * their tab; after that, switching tabs shows the cached list again without a request. Both
 * loaders replace the list on page 1 or append after removing the old footer. They add a footer
 * marker only when a full page arrived and the list is still shorter than the server's total.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.fil.PurchaseRecordAdapter;
import cn.com.eldaria.hotbit.adapter.fil.ReleaseRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.BalanceOtherBean;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyProduct;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyRecords;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FILHistoryFragment extends BaseFragment {

    private Activity activity;

    @BindView(R.id.tvReleaseRecord)
    TextView tvReleaseRecord;
    @BindView(R.id.tvPurchaseRecord)
    TextView tvPurchaseRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Purchase paging state: purchaseNextPage is one ahead of purchasePage only while a footer is
     * offered.
     */
    private List<BuyProduct> purchaseRecords;
    private PurchaseRecordAdapter purchaseAdapter;
    private int purchaseNextPage = 1;
    private int purchasePage = 1;
    private int purchasePageSize = 10;

    /**
     * Defaults to 0, the release tab, which matches the release tab being selected and its adapter
     * attached in initView.
     */
    private int selectedTab;
    /**
     * Both values are sent unchanged with every release request.
     */
    private final String productId = "15";
    private final String status = "1";
    private List<BalanceOtherBean.Item> releaseRecords;
    private int releasePage = 1;
    private int releasePageSize = 10;
    private ReleaseRecordAdapter releaseAdapter;
    private int releaseNextPage = 1;

    private void onReleaseTabClick(View view) {
        switchTab(0);
    }

    private void onPurchaseTabClick(View view) {
        switchTab(1);
    }

    public static FILHistoryFragment newInstance() {
        return new FILHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fil_history;
    }

    @Override
    protected void initView(View view) {
        // The initial selection must agree with the default selectedTab of 0, or switchTab would
        // ignore the first tap on the release tab.
        tvReleaseRecord.setSelected(true);
        tvReleaseRecord.setOnClickListener(view1 -> onReleaseTabClick(view1));
        tvPurchaseRecord.setOnClickListener(view1 -> onPurchaseTabClick(view1));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        purchaseAdapter = new PurchaseRecordAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // After the increment the counters are equal, so repeated footer taps are ignored
                // until the next reply adds a footer.
                if (purchaseNextPage == purchasePage + 1) {
                    purchasePage++;
                    loadPurchaseRecords();
                }
            }
        });
        purchaseAdapter.setEmptyView(R.layout.empty_tips);

        // The release adapter's load-more goes through onReleaseLoadMore, which applies the same
        // gate to the release counters.
        releaseAdapter = new ReleaseRecordAdapter(activity, () -> onReleaseLoadMore());
        releaseAdapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(releaseAdapter);
    }

    private void onReleaseLoadMore() {
        if (releaseNextPage == releasePage + 1) {
            releasePage++;
            loadReleaseRecords();
        }
    }

    @Override
    protected void onViewReady() {
        // Purchase paging is reset here, but only release records are fetched now; purchases wait
        // for the first switch to their tab.
        purchasePage = 1;
        purchaseNextPage = 1;
        loadReleaseRecords();
    }

    private void loadPurchaseRecords() {
        ApiRegistry.resultHandler.getFilBuyRecordsPaged(purchasePage, purchasePageSize, new ApiRegistry.ResponseListener<BuyRecords>() {
            @Override
            public void onSuccess(BuyRecords buyRecords) {
                LogUtils.log("获取购买记录：" + buyRecords.getTotal());
                // The server total is used both as the starting list capacity and as the limit
                // that decides whether more pages exist.
                int historyTotal = buyRecords.getTotal();
                if (purchaseRecords == null) {
                    purchaseRecords = new ArrayList<>(historyTotal);
                }
                // Page 1 replaces the list; later pages first remove the footer marker so that it
                // does not end up mid-list.
                if (purchasePage == 1) {
                    purchaseRecords.clear();
                } else {
                    removePurchaseLoadingFooter();
                }
                List<BuyProduct> list = buyRecords.getRecords();
                if (list != null) {
                    purchaseRecords.addAll(list);
                    // With page size 10 and total 25, pages 1 and 2 add a footer and page 3
                    // returns 5, so it adds none. With total 20, page 2 reaches 20, which is not
                    // below 20, so no footer invites a request for an empty page.
                    if (list.size() == purchasePageSize && purchaseRecords.size() < historyTotal) {
                        // 还可以加载，添加“加载更多”item
                        purchaseRecords.add(new BuyProduct(1));
                        // When no footer is added, purchaseNextPage stays equal to purchasePage,
                        // which closes the footer gate.
                        purchaseNextPage = purchasePage + 1;
                    }
                }
                if (purchaseAdapter != null) {
                    purchaseAdapter.setData(purchaseRecords);
                }
            }

            @Override
            public void onError(ResultError resultError) {
                ToastUtils.showText(resultError.getMessage());
                LogUtils.log("获取购买记录,报错：" + resultError.getMessage());
            }
        });
    }

    private void loadReleaseRecords() {
        ApiRegistry.apiService.fetchBalanceOther("FIL", productId, status, releasePage,
                releasePageSize, new ApiRegistry.ResponseListener<BalanceOtherBean>() {
                    @Override
                    public void onSuccess(BalanceOtherBean balanceOtherBean) {
                        // Created on any success, even an empty reply, so switchTab afterwards
                        // shows this list instead of fetching again.
                        if (releaseRecords == null) {
                            releaseRecords = new ArrayList<>();
                        }
                        if (balanceOtherBean != null) {
                            int total = balanceOtherBean.getTotal();
                            if (releasePage == 1) {
                                releaseRecords.clear();
                            } else {
                                removeReleaseLoadingFooter();
                            }
                            List<BalanceOtherBean.Item> list = balanceOtherBean.getRecords();
                            if (list != null) {
                                releaseRecords.addAll(list);
                                // Same stop rule as the purchase list: a full page while the list
                                // is still below the server total.
                                if (list.size() == releasePageSize && releaseRecords.size() < total) {
                                    // 还可以加载，添加“加载更多”item
                                    releaseRecords.add(new BalanceOtherBean.Item(1));
                                    releaseNextPage = releasePage + 1;
                                }
                            }
                        }
                        if (releaseAdapter != null) {
                            releaseAdapter.setData(releaseRecords);
                        }
                    }

                    @Override
                    public void onError(ResultError resultError) {

                    }
                });
    }

    /**
     * A tap on the tab that is already selected does nothing. Otherwise the tab's adapter is
     * attached, and the list is either loaded for the first time or shown again from the cache.
     */
    private void switchTab(int position) {
        if (selectedTab != position) {
            selectedTab = position;
            if (position == 0) {
                tvReleaseRecord.setSelected(true);
                tvPurchaseRecord.setSelected(false);
                if (releaseRecords == null) {
                    recyclerView.setAdapter(releaseAdapter);
                    loadReleaseRecords();
                } else {
                    recyclerView.setAdapter(releaseAdapter);
                    releaseAdapter.setData(releaseRecords);
                }
            } else {
                tvReleaseRecord.setSelected(false);
                tvPurchaseRecord.setSelected(true);
                if (purchaseRecords == null) {
                    recyclerView.setAdapter(purchaseAdapter);
                    loadPurchaseRecords();
                } else {
                    recyclerView.setAdapter(purchaseAdapter);
                    purchaseAdapter.setData(purchaseRecords);
                }
            }
        }
    }

    private void removePurchaseLoadingFooter() {
        if (purchaseRecords != null && purchaseRecords.size() > 0) {
            if (purchaseRecords.get(purchaseRecords.size() - 1).getShowType() == 1) {
                purchaseRecords.remove(purchaseRecords.size() - 1);
            }
        }
    }

    private void removeReleaseLoadingFooter() {
        if (releaseRecords != null && releaseRecords.size() > 0) {
            // Only the last element is checked, reading its getShowTypeaaaaa value for the footer
            // marker value 1.
            if (releaseRecords.get(releaseRecords.size() - 1).getShowTypeaaaaa() == 1) {
                releaseRecords.remove(releaseRecords.size() - 1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
