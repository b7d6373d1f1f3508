/*
 * Shows the signed-in user's balance history as a paged list, filtered by a comma-separated type
 * list that a bottom-sheet picker can change. onViewReady sets page to 1 and calls loadRecords. A
 * successful response replaces the list on page 1 or is appended after the old footer is removed,
 * and a footer marker is added when a full page arrived. The adapter's footer callback moves to
 * the next page only while nextPage is one ahead of page. Choosing a different type resets both
 * counters to 1 and reloads. Tapping a record flips its open flag.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.FAssetChildrenAdapter;
import cn.com.eldaria.hotbit.android.bean.financial.BalanceHistory;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.custom.DividerGridItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class FAssetChildrenFragment extends BaseFragment {

    public static final String TYPE_KEY = "type";

    private Activity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvType)
    TextView tvType;
    /**
     * page is the page being requested; nextPage is one ahead of it only while a footer offers
     * more, and the footer click checks exactly that.
     */
    private int page;
    private int nextPage;
    private final int pageSize = 10;
    /**
     * The default is the combined filter that picker index 0 selects, so the first load matches
     * the initially shown type name.
     */
    private String filterTypes = "invest_invest,invest_settle,invest_redeem,invest_redeem_fee,current_interest";
    /**
     * Owned here and handed to the adapter on every success; its last element may be a footer
     * marker built with type 1.
     */
    private List<BalanceHistory.RecordBean> records;
    private int selectedTypeIndex = 0;
    int extraPageCount;
    private FAssetChildrenAdapter adapter;
    private String[] typeNames;

    public static FAssetChildrenFragment newInstance() {
        return new FAssetChildrenFragment();
    }

    private void onTypeClick(View view) {
        showTypePicker(typeNames);
    }

    private void onRecordClick(View view, int position) {
        // Checks the position against the current list, so a position from an older adapter state
        // can't index past the end.
        if (records != null && records.size() > position) {
            BalanceHistory.RecordBean bean = records.get(position);
            bean.setOpen(!bean.isOpen());
            adapter.notifyDataChanged(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_f_asset_children;
    }

    private void loadRecords() {
        ApiRegistry.resultHandler.getBalanceHistory(page, pageSize, filterTypes, new ApiRegistry.ResponseListener<List<BalanceHistory.RecordBean>>() {
            @Override
            public void onSuccess(List<BalanceHistory.RecordBean> recordBeans) {
                // Page 1 replaces the list, which is created lazily on the first success; later
                // pages can only be requested after a page-1 success, so records is non-null by
                // then.
                if (page == 1) {
                    if (records == null) {
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }
                // The previous page's footer marker is removed before appending, otherwise it
                // would end up between the old and new records.
                removeLoadingFooter();
                records.addAll(recordBeans);
                // With pageSize 10, a reply of 10 records adds a footer and sets nextPage to page
                // + 1, while 7 records adds none and leaves nextPage equal to page, so footer
                // clicks are ignored.
                if (recordBeans.size() == pageSize) {
                    // 还可以加载，添加“加载更多”item
                    records.add(new BalanceHistory.RecordBean(1));
                    nextPage = page + 1;
                } else {
                    clearLoadMoreState();
                }
                adapter.setData(records);
            }

            @Override
            public void onError(ResultError resultError) {
                // A failed load-more step goes back so the footer can request the same page again.
                if (page > 1 && nextPage == page) {
                    page--;
                }
                ApiRegistry.errorHandler.showErrorMessage(resultError.getCode(), resultError.getMessage());
            }
        });
    }

    private void clearLoadMoreState() {

    }

    private void removeLoadingFooter() {
        // Only the last element is checked, because a footer marker is only ever appended at the
        // end.
        if (records.size() > 0) {
            if (records.get(records.size() - 1).getType() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    private void showTypePicker(String[] displayedValues) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.deal_010);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        NumberPickerView numberPickerView = (NumberPickerView) view.findViewById(R.id.numberpicker);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index points into displayedValues and is limited to 0 to length - 1 by the
                // min and max set below.
                int index = numberPickerView.getPickedIndexRelativeToRaw();
                dialog.dismiss();
                // Confirming the current selection closes the dialog without a reload.
                if (index != selectedTypeIndex) {
                    selectedTypeIndex = index;
                    tvType.setText(typeNames[selectedTypeIndex]);
                    // Resetting both counters closes the footer gate until the new filter's first
                    // page reports a full page.
                    page = 1;
                    nextPage = 1;
                    // This index order must match the order of typeNames in initView: index 0 is
                    // the combined filter and indices 1 to 4 each select a single type.
                    if (index == 0) {
                        filterTypes = "invest_invest,invest_settle,invest_redeem,invest_redeem_fee,current_interest";
                    } else if (index == 1) {
                        filterTypes = "current_interest";
                    } else if (index == 2) {
                        filterTypes = "invest_invest";
                    } else if (index == 3) {
                        filterTypes = "invest_settle";
                    } else if (index == 4) {
                        filterTypes = "invest_redeem";
                    }
                    loadRecords();
                }
            }
        });
        numberPickerView.setDisplayedValues(displayedValues);
        numberPickerView.setWrapSelectorWheel(false);
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(displayedValues.length - 1);
        // The wheel opens on the current selection, so confirming without scrolling changes
        // nothing.
        numberPickerView.setValue(selectedTypeIndex);

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void initView(View view) {
        // activity is normally set in onAttach; getActivity is only a fallback.
        if (activity == null) {
            activity = getActivity();
        }
        // The order here defines the picker indices that the filter mapping in showTypePicker
        // depends on.
        typeNames = new String[]{getString(R.string.invest_27),
                getString(R.string.invest_28),
                getString(R.string.invest_29),
                getString(R.string.invest_30),
                getString(R.string.invest_31)};
        tvType.setText(typeNames[selectedTypeIndex]);
        tvType.setOnClickListener(view1 -> onTypeClick(view1));
        adapter = new FAssetChildrenAdapter(activity, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // After page++ the counters are equal, so a second footer tap before the reply
                // arrives does not request the same page twice.
                if (nextPage == page + 1) {
                    page++;
                    loadRecords();
                }
            }
        });
        adapter.setOnItemClickListener((view1, position) -> onRecordClick(view1, position));
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.f_no_product));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerGridItem(activity, DividerGridItem.VERTICAL_LIST));
    }

    @Override
    protected void onViewReady() {
        // Both counters start equal, so the footer gate stays closed until the first reply.
        page = 1;
        nextPage = 1;
        loadRecords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
