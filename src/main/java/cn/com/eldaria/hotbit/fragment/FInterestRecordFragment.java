/*
 * Shows a paged list of interest records that can be filtered by one product picked from a
 * bottom-sheet wheel. onViewReady loads page 1, and a footer click in the adapter loads the next
 * page; each page is passed through FinancialProductManager.getProductsById to fill in localized
 * product names before the adapter gets the list. When a full page arrives, a placeholder row
 * built as RecordsBean(1) is appended to records, and it is removed before the next page is added.
 * The loading flag serializes requests, and trackingStarted pairs analytics page start and end
 * calls across onResume, onPause and setUserVisibleHint.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.FInterestRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.financial.ItemProduct;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordInterestBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.DividerGridItem;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分红记录
 */

public class FInterestRecordFragment extends BaseFragment {

    /**
     * Assigned by FInterestRecordFragment_ViewBinding from the inflated layout and set to null
     * again on unbind.
     */
    @BindView(R.id.rv_store)
    RecyclerView recyclerView;
    @BindView(R.id.tvType)
    TextView tvType;
    private FInterestRecordAdapter adapter;
    /**
     * Holds the same list the adapter shows, including the trailing load-more placeholder when the
     * last page was full.
     */
    private List<RecordInterestBean.RecordsBean> records;

    private LoadingDialog loadingDialog;

    /**
     * One-based page number. It is advanced before a load-more request and moved back if that
     * request fails.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * True while a request or its product-name lookup is in flight. It is cleared in every
     * terminal callback so the next load can start.
     */
    private boolean loading = false;
    /**
     * Stays false until the first onResume finishes, so that first resume never starts analytics
     * tracking.
     */
    private boolean resumed = false;
    private boolean trackingStarted = false;

    public static FInterestRecordFragment newInstance() {
        return new FInterestRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_financial_history;
    }

    @Override
    protected void initView(View view) {
        tvType.setOnClickListener(this::onTypeClick);
        // On first creation products is still null, so the label shows the "all" text. If the view
        // is rebuilt after products were loaded, it shows the selected product's name.
        if (products != null && products.size() > selectedIndex) {
            if ("zh-CN".equals(AppPrefs.getLanguage())) {
                tvType.setText(products.get(selectedIndex).getName_cn());
            } else {
                tvType.setText(products.get(selectedIndex).getName_en());
            }
        } else {
            tvType.setText(R.string.invest_26);
        }
        initRecyclerView();
    }

    @Override
    protected void onViewReady() {
        loadRecords(false);
    }

    int spare;

    private void initRecyclerView() {
        records = new ArrayList<>(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A footer click asks for the next page. loadRecords ignores the click while another load
        // is running.
        adapter = new FInterestRecordAdapter(getContext(), new AdapterCallback() {
            @Override
            public void onFooterClick() {
                loadRecords(true);
            }
        });
        // Tapping a record flips its open flag and redraws only that row. The size check skips
        // positions beyond records.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 处理实体点击事件
                if (records.size() > position) {
                    RecordInterestBean.RecordsBean record = records.get(position);
                    record.setOpen(!record.isOpen());
                    adapter.notifyDataChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        recyclerView.addItemDecoration(new DividerGridItem(activity, DividerGridItem.VERTICAL));
        adapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.f_no_product));
    }

    /**
     * Index into products. 0 is the synthetic "all" entry, which loadRecords treats as no pid
     * filter.
     */
    private int selectedIndex;
    /**
     * Stays null until the type selector is first tapped and the product list loads successfully.
     */
    private List<ItemProduct> products;

    private void onTypeClick(View view) {
        if (products == null) {
            // The product list is fetched lazily. On error nothing is shown and products stays
            // null, so the next tap tries again.
            FinancialProductManager.getProductItems(new ApiRegistry.ResponseListener<List<ItemProduct>>() {
                @Override
                public void onSuccess(List<ItemProduct> result) {
                    products = new ArrayList<>(result.size() + 1);
                    products.addAll(result);
                    // Inserts the "all" entry with id 0 at index 0, shifting server products by
                    // one. For example, 3 server products give 4 entries, and picker index 2 is
                    // the server's second product.
                    products.add(0, new ItemProduct(0, getString(R.string.invest_26), getString(R.string.invest_26)));
                    // The labels are built in the same order as products, so the picker's index
                    // maps straight to a products index.
                    String[] data = new String[products.size()];
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        for (int i = 0; i < products.size(); i++) {
                            data[i] = products.get(i).getName_cn();
                        }
                    } else {
                        for (int i = 0; i < products.size(); i++) {
                            data[i] = products.get(i).getName_en();
                        }
                    }
                    showPicker(data);
                }

                @Override
                public void onError(ResultError error) {
                }
            });
        } else {
            String[] data = new String[products.size()];
            if ("zh-CN".equals(AppPrefs.getLanguage())) {
                for (int i = 0; i < products.size(); i++) {
                    data[i] = products.get(i).getName_cn();
                }
            } else {
                for (int i = 0; i < products.size(); i++) {
                    data[i] = products.get(i).getName_en();
                }
            }
            showPicker(data);
        }
    }

    private void showLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance("");
        loadingDialog.showDialog(getActivity().getFragmentManager());
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void loadRecords(boolean isAddMore) {
        // Drops a call made while another load is running. The caller's page change is then not
        // applied.
        if (loading) {
            return;
        }
        loading = true;
        // For example, with page 2 loaded a footer click requests page 3, and a failure puts page
        // back to 2.
        if (isAddMore) {
            page++;
        } else {
            page = 1;
        }
        LogUtils.d("加载数据page=" + page);
        Map<String, Object> queries = new HashMap<>();
        // Filters by the selected product's pid. The "all" entry at index 0 sends no filter.
        if (selectedIndex != 0) {
            queries.put("pid", products.get(selectedIndex).getPid());
        }
        Map<String, Object> paginator = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        paginator.put("page", page);
        paginator.put("size", pageSize);
        ApiRegistry.resultHandler.getInterestRecordBean(queries, paginator, headers, new ApiRegistry.ResponseListener<RecordInterestBean>() {
            @Override
            public void onError(ResultError error) {
                dismissLoading();
                ToastUtils.showText(error.getMessage());
                // Undoes the increment so that a retry requests the same page again.
                if (isAddMore) {
                    page--;
                }
                loading = false;
            }

            @Override
            public void onSuccess(RecordInterestBean result) {
                dismissLoading();
                List<RecordInterestBean.RecordsBean> list = result.getRecords();
                // Page 1 replaces everything. A later page first removes the last element, which
                // is expected to be the placeholder added after the previous full page.
                if (page == 1) {
                    records.clear();
                } else {
                    records.remove(records.size() - 1); // 移除[加载更多]占位类
                }



                // An empty page leaves records as they were, minus the removed placeholder, and
                // clears the loading flag.
                if (list != null && list.size() > 0) {
                    // Names come from a map keyed by pid. Records whose pid is missing from the
                    // map keep the name they arrived with.
                    FinancialProductManager.getProductsById(new ApiRegistry.ResponseListener<Map<Integer, ProductBean>>() {
                        @Override
                        public void onSuccess(Map<Integer, ProductBean> maps) {
                            if (maps != null) {
                                if ("zh-CN".equals(AppPrefs.getLanguage())) {
                                    for (RecordInterestBean.RecordsBean endDayBean : list) {
                                        ProductBean productBean = maps.get(endDayBean.getPid());
                                        if (productBean != null) {
                                            endDayBean.setProductName(productBean.getName_cn());
                                        }
                                        records.add(endDayBean);
                                    }
                                } else {
                                    for (RecordInterestBean.RecordsBean endDayBean : list) {
                                        ProductBean productBean = maps.get(endDayBean.getPid());
                                        if (productBean != null) {
                                            endDayBean.setProductName(productBean.getName_en());
                                        }
                                        records.add(endDayBean);
                                    }
                                }
                            } else {
                                records.addAll(list);
                            }
                            // A full page means more may follow. With pageSize 10, 10 rows add the
                            // placeholder and 7 rows end the list. If the total is an exact
                            // multiple of 10, one more request comes back empty and the
                            // placeholder disappears.
                            if (list.size() == pageSize) {
                                records.add(new RecordInterestBean.RecordsBean(1)); // 增加[加载更多]占位类
                            }
                            adapter.setData(records);
                            loading = false;
                        }

                        @Override
                        public void onError(ResultError error) {
                            // If the name lookup fails, the page is still shown, just without
                            // product names filled in.
                            records.addAll(list);
                            if (list.size() == pageSize) {
                                records.add(new RecordInterestBean.RecordsBean(1)); // 增加[加载更多]占位类
                            }
                            adapter.setData(records);
                            loading = false;
                        }
                    });
                } else {
                    adapter.setData(records);
                    loading = false;
                }
            }
        });
    }

    /**
     * Builds a one-column wheel over the given labels. Confirming a new entry updates the label
     * and reloads from page 1.
     */
    private void showPicker(String[] data) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View v = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.deal_010);
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
        NumberPickerView picker = v.findViewById(R.id.numberpicker);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked index equals a products index because data was built from products in
                // the same order.
                int index = picker.getPickedIndexRelativeToRaw();
                bottomSheetDialog.dismiss();
                // Confirming the entry that is already selected closes the sheet without
                // reloading.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        tvType.setText(products.get(selectedIndex).getName_cn());
                    } else {
                        tvType.setText(products.get(selectedIndex).getName_en());
                    }
                    page = 1;
                    loadRecords(false);
                }
            }
        });
        picker.setDisplayedValues(data);
        picker.setWrapSelectorWheel(false);
        picker.setMinValue(0);
        // Limits the wheel to indices 0 through data.length minus 1, and wrapping is turned off.
        picker.setMaxValue(data.length - 1);
        picker.setValue(selectedIndex);
        bottomSheetDialog.setContentView(v);
        bottomSheetDialog.show();
    }

    /**
     * Captured in onAttach. It is used for the layout manager, the divider and the bottom sheet.
     */
    private Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking only if a start was recorded and the page is visible, so start and end
        // calls stay paired.
        if (trackingStarted && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("financialInterest");
            trackingStarted = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts tracking on a resume after the first one, and only when the page is visible and
        // not already tracked.
        if (resumed && !trackingStarted && getUserVisibleHint()) {
            trackingStarted = true;
            AnalyticsTracker.onPageStart("financialInterest");
        }
        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before the first resume are ignored. After that they
        // start or end tracking once each, using trackingStarted as the guard.
        if (resumed) {
            if (isVisibleToUser) {
                if (!trackingStarted) {
                    trackingStarted = true;
                    AnalyticsTracker.onPageStart("financialInterest");
                }
            } else {
                if (trackingStarted) {
                    AnalyticsTracker.onPageEnd("financialInterest");
                    trackingStarted = false;
                }
            }
        }
    }
}
