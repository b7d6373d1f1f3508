/*
 * Shows a paged list of lock records, either for one product or for all of them, inside a
 * ParachainRecordsActivity. Records load lazily on first display and again on pull-to-refresh,
 * starting at page 1 with 10 items per page. When a page comes back full, a footer item with show
 * type 1 is appended, and the adapter calls loadNextPage to fetch the next page. The currentPage
 * and nextPage fields together decide whether another page may be requested. Choosing a different
 * product in the bottom sheet picker resets both to 1, shows the activity's loading state and
 * reloads.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.parachain.LockRecordAdapter;
import cn.com.eldaria.hotbit.adapter.parachain.LocalizedName;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiLockRecords;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainRecordsActivity;
import cn.com.eldaria.hotbit.base.BaseLazyFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ParachainLockRecordFragment extends BaseLazyFragment {

    public static final String ARG_PID = "pid";
    /**
     * Product id meaning "all products"; also passed to the API unchanged when no product is
     * chosen.
     */
    private static final int NO_SELECTION = -1;
    private ParachainRecordsActivity activity;
    @BindView(R.id.rv_store)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_store)
    SwipeRefreshLayout srl_store;
    @BindView(R.id.tvType)
    TextView tvType;
    private Gson gson;
    private List<ApiLockRecords.Item> records;
    private LockRecordAdapter adapter;
    private ApiProduct selectedProduct;
    /**
     * Position in the picker; 0 stands for "all products" and any index i above 0 maps to cached
     * product i - 1.
     */
    private int selectedIndex;
    private int productId = NO_SELECTION;
    /**
     * nextPage equals currentPage + 1 only after a full page has arrived; otherwise it equals
     * currentPage, which blocks further paging.
     */
    private int nextPage = 1;
    private int currentPage = 1;
    private final int PAGE_SIZE = 10;

    public static ParachainLockRecordFragment newInstance() {
        return newInstanceForPid(NO_SELECTION);
    }

    /**
     * 实例化
     *
     * @param pid 产品id
     */
    public static ParachainLockRecordFragment newInstanceForPid(int pid) {
        ParachainLockRecordFragment f = new ParachainLockRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PID, pid);
        f.setArguments(bundle);
        return f;
    }

    /**
     * After the increment nextPage equals currentPage, so repeated footer callbacks do nothing
     * until this request succeeds with a full page. Example: page 1 returns 10 items, nextPage
     * becomes 2, this call moves currentPage to 2 and loads; a second call now finds 2 != 3 and
     * returns.
     */
    private void loadNextPage() {
        if (nextPage == currentPage + 1) {
            currentPage++;
            loadRecords();
        }
    }

    private void loadRecords() {
        ApiRegistry.resultHandler.getLockRecords(productId, currentPage, PAGE_SIZE,
                new ApiRegistry.ResponseListener<ApiLockRecords>() {
                    @Override
                    public void onSuccess(ApiLockRecords response) {
                        // A response that arrives with no attached activity or with a null body is
                        // ignored, including the refresh spinner and loading state.
                        if (activity != null && response != null) {
                            finishRefresh();
                            if (records == null) {
                                records = new ArrayList<>();
                            }

                            // Page 1 replaces the whole list; later pages first drop the old
                            // footer so new items follow the real records.
                            if (currentPage == 1) {
                                records.clear();
                            } else {
                                removeLoadingFooter();
                            }

                            List<ApiLockRecords.Item> list = response.getRecords();
                            if (list != null) {
                                records.addAll(list);
                                // Only a full page gets a footer. Example: pages of 10 then 4
                                // items give 10 records plus a footer, then 14 records with no
                                // footer, and nextPage stays 2.
                                if (list.size() == PAGE_SIZE) {
                                    // footer item that triggers loading the next page
                                    records.add(new ApiLockRecords.Item(1));
                                    nextPage = currentPage + 1;
                                }
                            }
                            if (recyclerView != null) {
                                adapter.setData(records);
                            }
                        }
                    }

                    @Override
                    public void onError(ResultError error) {
                        finishRefresh();
                        // Rolls back a failed next-page request, so that nextPage == currentPage +
                        // 1 holds again and the footer can retry.
                        if (currentPage > 1 && nextPage == currentPage) {
                            currentPage--;
                        }
                        ToastUtils.showText(error.getCode() + ":" + error.getMessage());
                    }
                });
    }

    private void removeLoadingFooter() {
        // Removes the last item only when it is a footer (show type 1), so real records are never
        // dropped.
        if (records.size() > 0 && records.get(records.size()-1).getShowType() == 1) {
            records.remove(records.size() -1);
        }
    }

    private void finishRefresh() {
        if(activity != null) {
            activity.hideLoading();
        }
        if(srl_store != null) {
           if(srl_store.isRefreshing()){
               srl_store.setRefreshing(false);
           }
        }
    }

    private void showPicker(String[] list) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.slot_projectName);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        NumberPickerView picker = (NumberPickerView) dialogView.findViewById(R.id.numberpicker);
        tvConfirm.setOnClickListener(view -> {
            int pickedIndex = picker.getPickedIndexRelativeToRaw();
            dialog.dismiss();
            // Picking the entry that is already selected does nothing; a new choice is ignored
            // when no cached products exist.
            if (selectedIndex != pickedIndex) {
                selectedIndex = pickedIndex;
                List<ApiProduct> products = ApiRegistry.resultHandler.getCachedProducts();
                if (products != null) {
                    if (selectedIndex == 0) {
                        productId = NO_SELECTION;
                        selectedProduct = null;
                    } else {
                        selectedProduct = products.get(selectedIndex - 1);
                        productId = selectedProduct.getId();
                    }
                    updateTypeText();
                    currentPage = 1;
                    nextPage = 1;
                    notifyActivity();
                    loadRecords();
                }
            }
        });
        picker.setDisplayedValues(list);
        picker.setWrapSelectorWheel(false);
        picker.setMinValue(0);
        // Values run from 0 to list.length - 1, and the wheel starts on the current selectedIndex.
        picker.setMaxValue(list.length - 1);
        picker.setValue(selectedIndex);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Sets the type label and realigns selectedIndex with productId. A product's name is the JSON
     * in nameI18n, parsed with gson. If the product is not found or its localized name is empty,
     * the label and index stay as they were. A name that is absent from the activity's list falls
     * back to index 0.
     */
    private void updateTypeText() {
        if (productId == NO_SELECTION) {
            tvType.setText(R.string.funds_016);
            selectedIndex = 0;
        } else {
            List<String> list = activity.getProductNames();
            selectedProduct = ApiRegistry.resultHandler.getKusamaProducts().get(productId);
            if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct.getNameI18n())) {
                LocalizedName localizedName = gson.fromJson(selectedProduct.getNameI18n(),
                        LocalizedName.class);
                if (!TextUtils.isEmpty(localizedName.getLocalizedName())) {
                    tvType.setText(localizedName.getLocalizedName());
                    if (list.contains(localizedName.getLocalizedName())) {
                        selectedIndex = list.indexOf(localizedName.getLocalizedName());
                    } else {
                        selectedIndex = 0;
                    }
                }
            }
        }
    }

    private void onTypeClick(View view) {
        List<String> list = activity.getProductNames();
        // The picker opens only when there are at least two names to choose between.
        if (list.size() > 1) {
            showPicker(list.toArray(new String[]{}));
        }
    }

    private void notifyActivity() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    private void reload() {
        currentPage = 1;
        nextPage = 1;
        loadRecords();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Throws when the fragment was created without arguments, that is, not through one of the
        // newInstance methods.
        Objects.requireNonNull(bundle, "必须传递参数");
        productId = bundle.getInt(ARG_PID, NO_SELECTION);
        // gson has to exist before updateTypeText runs below, because that method parses product
        // names with it.
        gson = new Gson();
        srl_store.setColorSchemeResources(R.color.text_15B092);
        srl_store.setOnRefreshListener(this::reload);
        updateTypeText();
        tvType.setOnClickListener(this::onTypeClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter calls loadNextPage when it reaches the footer item.
        adapter = new LockRecordAdapter(activity, this::loadNextPage);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parachain_records;
    }

    @Override
    protected void onLazyLoad() {
        notifyActivity();
        loadRecords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity; several
        // methods depend on this reference.
        activity = (ParachainRecordsActivity) context;
    }

}
