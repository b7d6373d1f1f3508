/*
 * Shows the user's purchase records for financial products as a paged list, filtered by one
 * product and by an "in progress" toggle. Changing a filter reloads from page 1 through
 * loadRecords(false), and the footer row asks for the next page through loadRecords(true). Each
 * page is fetched, then given product details from a second lookup keyed by pid before it joins
 * the shared records list that backs the adapter. The product list fills lazily the first time the
 * picker opens, with an "all" entry at index 0. Lifecycle and visibility hooks pair analytics page
 * start and end calls.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.FRedemptionActivity;
import cn.com.eldaria.hotbit.adapter.FPurchaseRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.financial.ItemProduct;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordPurchaseBean;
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

public class FPurchaseRecordFragment extends BaseFragment {

    int count;

    @BindView(R.id.rv_store)
    RecyclerView recyclerView;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivInProgress)
    ImageView ivInProgress;

    /**
     * Index into products. 0 is the "all" placeholder and sends no pid filter.
     */
    private int selectedIndex;
    /**
     * 1-based page number sent to the server, and also read by the response callback to decide
     * between replacing and appending.
     */
    private int page = 1;
    private final int pageSize = 10;//每次查询数据条数.默认10条

    private List<RecordPurchaseBean.RecordsBean> records;
    private FPurchaseRecordAdapter adapter;
    private Activity activity;
    /**
     * Set while a page request is in flight so footer taps or filter changes made meanwhile are
     * dropped rather than overlapping.
     */
    private boolean loading = false;

    /**
     * 理财产品列表
     */
    private List<ItemProduct> products;
    private LoadingDialog loadingDialog;
    /**
     * Becomes true after the first onResume. It lets later resumes and visibility changes use
     * getUserVisibleHint instead of isVisible.
     */
    private boolean resumed = false;
    /**
     * True between an onPageStart and its matching onPageEnd, so each start is ended once.
     */
    private boolean trackingStarted = false;

    public static FPurchaseRecordFragment newInstance() {
        return new FPurchaseRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_f_purchase_record;
    }

    @Override
    protected void initView(View v) {
        tvType.setOnClickListener(view -> {
            showProductPicker(view);
        });
        ivInProgress.setSelected(true);//默认选中进行中

        // products is filled only by showProductPicker, so a fresh fragment falls back to the
        // generic label; the size check guards an index left from a larger list.
        if (products != null && products.size() > selectedIndex) {
            if ("zh-CN".equals(AppPrefs.getLanguage())) {
                tvType.setText(products.get(selectedIndex).getName_cn());
            } else {
                tvType.setText(products.get(selectedIndex).getName_en());
            }
        } else {
            tvType.setText(R.string.invest_25);
        }

        initRecyclerView();
    }

    @Override
    protected void onViewReady() {
        loadRecords(false);
    }

    private void showProductPicker(View view) {
        if (products == null) {
            //拉取产品接口
            FinancialProductManager.getProductItems(new ApiRegistry.ResponseListener<List<ItemProduct>>() {
                @Override
                public void onSuccess(List<ItemProduct> products) {
                    // Capacity is one more than the server list to hold the placeholder inserted
                    // at index 0.
                    FPurchaseRecordFragment.this.products = new ArrayList<>(products.size() + 1);
                    FPurchaseRecordFragment.this.products.addAll(products);
                    // Placeholder labelled with invest_25 in both languages, the same text
                    // initView shows when nothing is chosen, so picker index 0 means no product
                    // filter.
                    FPurchaseRecordFragment.this.products.add(0, new ItemProduct(0, getString(R.string.invest_25), getString(R.string.invest_25)));
                    // Built in the same order as products, so a picker index maps straight back to
                    // a product. A null product leaves a null label at its slot.
                    String[] displayedValues = new String[FPurchaseRecordFragment.this.products.size()];
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        for (int i = 0; i < FPurchaseRecordFragment.this.products.size(); i++) {
                            if (FPurchaseRecordFragment.this.products.get(i) != null) {
                                displayedValues[i] = FPurchaseRecordFragment.this.products.get(i).getName_cn();
                            }
                        }
                    } else {
                        for (int i = 0; i < FPurchaseRecordFragment.this.products.size(); i++) {
                            if (FPurchaseRecordFragment.this.products.get(i) != null) {
                                displayedValues[i] = FPurchaseRecordFragment.this.products.get(i).getName_en();
                            }
                        }
                    }
                    showPicker(displayedValues);
                }

                @Override
                public void onError(ResultError error) {

                }
            });
        } else {
            // Reuses the cached list, so the product list is fetched at most once per fragment
            // instance.
            String[] displayedValues = new String[products.size()];
            if ("zh-CN".equals(AppPrefs.getLanguage())) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i) != null) {
                        displayedValues[i] = products.get(i).getName_cn();
                    }
                }
            } else {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i) != null) {
                        displayedValues[i] = products.get(i).getName_en();
                    }
                }
            }
            showPicker(displayedValues);
        }
    }

    private void initRecyclerView() {
        records = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Footer taps load the next page. The item listener opens the redemption screen with the
        // record and its position under request code 0x1234, which onActivityResult matches.
        adapter = new FPurchaseRecordAdapter(getContext(), new AdapterCallback() {
            @Override
            public void onFooterClick() {
                loadRecords(true);
            }
        }, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RecordPurchaseBean.RecordsBean recordsBean = records.get(position);
                Intent redeem = new Intent(activity, FRedemptionActivity.class);
                redeem.putExtra("detail", recordsBean)
                        .putExtra("position", position);
                startActivityForResult(redeem, 0x1234);
            }
        });
        // Toggles the row's expanded flag and redraws only that row. The size check skips
        // positions past the end of the list.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (records.size() > position) {
                    RecordPurchaseBean.RecordsBean bean = records.get(position);
                    bean.setHasOpen(!bean.isHasOpen());
                    adapter.notifyDataChanged(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerGridItem(activity, DividerGridItem.VERTICAL_LIST)); //分割线
        // Empty-state layout and text shown when the list has no rows.
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.f_no_product));
    }

    /**
     * 拉去购买记录信息
     */
    private void loadRecords(boolean more) {
        // Drop the call while another page is loading. loading is reset only in the outer response
        // callbacks.
        if (loading)
            return;
        loading = true;
        if (more) {
            // Advances the page before the request; a failed "more" load rolls it back so the
            // retry fetches the same page.
            page++;
        } else {
            page = 1;
        }
        LogUtils.debug("加载数据page=" + page);
        Map<String, Object> filter = new HashMap<>();
        // selectedIndex becomes non-zero only after a picker confirm, which needs products to be
        // loaded, so the lookup has a list to read.
        if (selectedIndex != 0) {
            filter.put("pid", products.get(selectedIndex).getPid());
        }
        filter.put("state", ivInProgress.isSelected() ? 0 : -1);// 是否只显示进行中的  进行中传 0,全部:传 -1
        // Paging goes in its own map, and sort is sent empty.
        Map<String, Object> page1 = new HashMap<>();
        Map<String, String> sort = new HashMap<>();
        page1.put("page", page);
        page1.put("size", pageSize);
        ApiRegistry.resultHandler.getPurchaseRecordBean(filter, page1, sort, new ApiRegistry.ResponseListener<RecordPurchaseBean>() {
            @Override
            public void onSuccess(RecordPurchaseBean bean) {
                dismissLoading();
                List<RecordPurchaseBean.RecordsBean> recordList = bean.getRecords();
                // Page 1 replaces the list. A later page first drops the footer row added at the
                // end of the previous full page.
                if (page == 1) {
                    records.clear();
                } else {
                    //之前有数据,并且数据后面有了下拉点击以后的布局,所以这里要移除去掉,不然最后所有数据全部加载完毕以后,下拉点击布局显示错乱
                    records.remove(records.size() - 1);
                }
                // An empty page makes no product lookup. The list then ends without a footer,
                // which stops further paging.
                if (recordList != null && recordList.size() > 0) {
                    // Records are appended inside this nested callback, which refreshes the adapter
                    // itself once they are in. On error they are added without product details.
                    FinancialProductManager.getProductsById(new ApiRegistry.ResponseListener<Map<Integer, ProductBean>>() {
                        @Override
                        public void onSuccess(Map<Integer, ProductBean> productBeanMap) {
                            if (productBeanMap != null) {
                                if ("zh-CN".equals(AppPrefs.getLanguage())) {
                                    for (RecordPurchaseBean.RecordsBean recordsBean : recordList) {
                                        ProductBean productBean = productBeanMap.get(recordsBean.getPid());
                                        if (productBean != null) {
                                            recordsBean.setDeadlineState(productBean.getDeadline_state());
                                            recordsBean.setProductName(productBean.getName_cn());
                                            recordsBean.setWithdraw_day(productBean.getWithdraw_day());
                                            recordsBean.setDeadline_type(productBean.getDeadline_type());
                                            recordsBean.setDeadline(productBean.getDeadline());
                                            recordsBean.setSupport_withdraw(productBean.getSupport_withdraw());
                                        }
                                        records.add(recordsBean);
                                    }
                                } else {
                                    for (RecordPurchaseBean.RecordsBean recordsBean : recordList) {
                                        ProductBean productBean = productBeanMap.get(recordsBean.getPid());
                                        if (productBean != null) {
                                            recordsBean.setDeadlineState(productBean.getDeadline_state());
                                            recordsBean.setProductName(productBean.getName_en());
                                            recordsBean.setWithdraw_day(productBean.getWithdraw_day());
                                            recordsBean.setDeadline_type(productBean.getDeadline_type());
                                            recordsBean.setDeadline(productBean.getDeadline());
                                            recordsBean.setSupport_withdraw(productBean.getSupport_withdraw());
                                        }
                                        records.add(recordsBean);
                                    }
                                }
                            } else {
                                records.addAll(recordList);
                            }
                            // A footer is added only after a full page. Example: pageSize 10 and a
                            // last page of exactly 10 still gets a footer; tapping it fetches an
                            // empty page, and that removes the footer.
                            if (recordList.size() == pageSize) {
                                RecordPurchaseBean.RecordsBean endRecord = new RecordPurchaseBean.RecordsBean(1);//1显示点击加载更多
                                records.add(endRecord);
                            }
                            adapter.setData(records);
                        }

                        @Override
                        public void onError(ResultError error) {
                            onSuccess(null);
                        }
                    });
                }

                // Runs as soon as the outer response arrives, before the nested product lookup
                // appends rows. On page 1 it briefly shows the cleared list.
                adapter.setData(records);
                loading = false;
            }

            @Override
            public void onError(ResultError error) {
                dismissLoading();
                ToastUtils.showText(error.getMessage());
                // Only a "more" load advanced the page, so only that case is undone.
                if (more) {
                    page--;
                }
                loading = false;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is used as an Activity for the layout manager, dialogs and intents.
        activity = (Activity) context;
    }

    private void showLoading() {
        loadingDialog = LoadingDialog.newInstance("");
        loadingDialog.showDialog(getActivity().getFragmentManager());
    }

    /**
     * loadingDialog is assigned only in showLoading, so it may still be null here.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Bottom-sheet picker over displayedValues. Confirm applies a new selection, and cancel just
     * closes.
     */
    private void showPicker(String[] displayedValues) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(R.string.deal_010);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPickerView numberPicker = contentView.findViewById(R.id.numberpicker);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw index lines up with products because displayedValues was built from it
                // in the same order.
                int index = numberPicker.getPickedIndexRelativeToRaw();
                dialog.dismiss();
                // Picking the current entry again triggers no reload.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        tvType.setText(products.get(selectedIndex).getName_cn());
                    } else {
                        tvType.setText(products.get(selectedIndex).getName_en());
                    }
                    // Resets paging and reloads the list for the newly chosen product.
                    page = 1;
                    loadRecords(false);
                }
            }
        });
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setMinValue(0);
        // Example: the server returns 3 products, the list grows to 4 with the placeholder, and
        // the wheel spans 0 to 3, opening on the current selectedIndex.
        numberPicker.setMaxValue(displayedValues.length - 1);
        numberPicker.setValue(selectedIndex);
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed redemption from the screen started in initRecyclerView counts. Without
        // a position extra the default -1 skips the update.
        if (requestCode == 0x1234 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                // The position is the one sent at launch, so it indexes records as they stood
                // then, and the row is set to state 4 in place.
                RecordPurchaseBean.RecordsBean recordsBean = records.get(position);
                recordsBean.setState(4);
                adapter.notifyDataChanged(position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On a later resume, tracking restarts only if the page hint says visible and no start is
        // still open.
        if (resumed) {
            if (!trackingStarted && getUserVisibleHint()) {
                trackingStarted = true;
                AnalyticsTracker.onPageStart("financialOrders");
            }
        } else {
            // On the first resume getUserVisibleHint has not been checked yet, so isVisible
            // decides.
            if (isVisible()) {
                trackingStarted = true;
                AnalyticsTracker.onPageStart("financialOrders");
            }
        }

        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before the first resume are left for onResume to handle.
        if (!resumed) {
            return;
        }

        if (isVisibleToUser) {
            if (!trackingStarted) {
                trackingStarted = true;
                AnalyticsTracker.onPageStart("financialOrders");
            }
        } else {
            if (trackingStarted) {
                AnalyticsTracker.onPageEnd("financialOrders");
                trackingStarted = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends tracking only for a visible page. A hidden page was already ended in
        // setUserVisibleHint.
        if (trackingStarted && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("financialOrders");
            trackingStarted = false;
        }
    }

    /**
     * The icon and its label both flip the in-progress filter and reload from page 1.
     */
    @OnClick({R.id.ivInProgress, R.id.tvInProgress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivInProgress:
            case R.id.tvInProgress:
                ivInProgress.setSelected(!ivInProgress.isSelected());
                loadRecords(false);
                break;
        }
    }
}
