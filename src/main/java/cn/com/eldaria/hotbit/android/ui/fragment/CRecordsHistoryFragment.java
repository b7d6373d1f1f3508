/*
 * Shows a paged list of contract order records filtered by contract, sort order and transaction
 * type, each filter picked from a header text view that opens a bottom picker. onViewReady loads
 * the contract configs through ContractCache, settles on a symbolCode (falling back to the first
 * config when the argument matches none), fills coinSymbols and requests the first page. Each
 * filter change restarts at page 1 through loadRecords(false), while the adapter footer callback
 * calls loadRecords(true) for the next page. The loading and hasMore flags, pageNumber and the
 * shared records list tie these calls together. The host activity, captured in onAttach, shows and
 * hides the loading indicator around them.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.CRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.contract.CRecords;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ContractRecordsActivity;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class CRecordsHistoryFragment extends BaseFragment {
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvTransactionType)
    TextView tvTransactionType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CRecordAdapter adapter;

    /**
     * Set in onAttach by casting the context, so this fragment must be hosted by
     * ContractRecordsActivity or attaching throws ClassCastException; it is the context for the
     * adapter and dialogs and drives the loading indicator.
     */
    private ContractRecordsActivity activity;
    /**
     * Records requested per page; sent with pageNumber on every getEntrustHistory call.
     */
    private final int pageSize = 10;
    /**
     * One-based page index: reset to 1 for a fresh query, raised before a "more" request and
     * lowered again if that request fails.
     */
    private int pageNumber = 1;

    /**
     * Shared list handed to the adapter; after a page arrives while total_size still exceeds its
     * size, one placeholder Detail(1) is appended at the end, and the next page's success removes
     * it before adding new orders.
     */
    private List<CRecords.Detail> records;
    /**
     * True while a getEntrustHistory request is outstanding, so overlapping loads are dropped.
     */
    private boolean loading;
    private boolean hasMore;
    /**
     * false selects the first order entry (contract_100), true the second (contract_101); sent
     * with every request.
     */
    private boolean sortDescending = false;
    private List<SimpleListBean> transactionTypes;
    private List<SimpleListBean> orderTypes;
    /**
     * Position in transactionTypes, 0 to 4, passed unchanged to getEntrustHistory; starts at 0,
     * the first entry.
     */
    private int transactionTypeIndex;
    /**
     * Shown in tvCoin and sent with each request; stays empty until the configs load.
     */
    private String contractSymbol = "";//交易对
    /**
     * Taken from the "symbol_code" argument, used as the key into ContractCache.contractConfigMap
     * and sent with each request.
     */
    private String symbolCode = "";
    /**
     * Contract symbols in config order, so a picker index maps straight back to the same position
     * in the config list; null until configs load.
     */
    private String[] coinSymbols;

    /**
     * An unknown or empty code is accepted here; onViewReady later swaps it for the first config's
     * code.
     */
    public static CRecordsHistoryFragment newInstance(String symbolCode) {
        CRecordsHistoryFragment fragment = new CRecordsHistoryFragment();
        Bundle args = new Bundle();
        args.putString("symbol_code", symbolCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_record_history;
    }

    @Override
    protected void initView(View rootView) {
        // Requires the arguments bundle set by newInstance; the default keeps symbolCode non-null
        // when the key is absent.
        symbolCode = getArguments().getString("symbol_code", "");
        // Any exception thrown while laying out children is logged and swallowed here rather than
        // propagated out of the layout pass.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("hotbit",
                            "TransactionFragment中sellAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        adapter = new CRecordAdapter(activity, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // Footer taps page forward; loadRecords ignores them once hasMore is false.
                loadRecords(true);
            }
        });
        adapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewReady() {
        // Created here, before the config request, because the loadRecords success callback clears
        // and fills this list.
        records = new ArrayList<>();
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> contractConfigs) {
                // An empty config list, like onError, leaves the screen with no records request
                // and no coin label.
                if (contractConfigs.size() > 0) {
                    // Example: with symbolCode "" or a code missing from the map, the first config
                    // is used and symbolCode is replaced by its code, so the request and the label
                    // name the same contract.
                    ContractConfig contractConfig = ContractCache.contractConfigMap.get(symbolCode);
                    if (contractConfig == null) {
                        contractConfig = contractConfigs.get(0);
                        symbolCode = contractConfig.getSymbol_code();
                    }
                    contractSymbol = contractConfig.getContract_symbol();
                    coinSymbols = new String[contractConfigs.size()];
                    for (int i = 0; i < contractConfigs.size(); i++) {
                        coinSymbols[i] = contractConfigs.get(i).getContract_symbol();
                    }
                    // coinSymbols is set by now, so showCoinSelector(false) only writes the label
                    // instead of starting another config load.
                    loadRecords(false);
                    showCoinSelector(false);
                }
            }

            @Override
            public void onError(ResultError error) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (ContractRecordsActivity) context;
    }

    /**
     * With isShowType false only the tvCoin label is refreshed; with true a bottom sheet picker
     * over coinSymbols opens.
     */
    private void showCoinSelector(boolean isShowType) {
        // This reload is asynchronous, so nothing is shown until a later call finds coinSymbols
        // set.
        if (coinSymbols == null) {
            ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                @Override
                public void onSuccess(List<ContractConfig> contractConfigs) {
                    if (contractConfigs.size() > 0) {
                        coinSymbols = new String[contractConfigs.size()];
                        for (int i = 0; i < contractConfigs.size(); i++) {
                            coinSymbols[i] = contractConfigs.get(i).getContract_symbol();
                        }
                    }
                }

                @Override
                public void onError(ResultError error) {
                }
            });
            return;
        }
        if (!isShowType) {
            if (TextUtils.isEmpty(contractSymbol)) {
                // Falls back to the first symbol while no contract has been chosen.
                tvCoin.setText(coinSymbols[0]);
            } else {
                tvCoin.setText(contractSymbol);
            }
        } else {
            final BottomSheetDialog coinSelector = new BottomSheetDialog(activity);
            View coinSelectorView = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
            coinSelectorView.findViewById(R.id.tv_cancel).setOnClickListener(cancel -> coinSelector.cancel());
            TextView tv_confirm = (TextView) coinSelectorView.findViewById(R.id.tv_confirm);
            final NumberPickerView numberPickerView = (NumberPickerView) coinSelectorView.findViewById(R.id.numberpicker);
            tv_confirm.setOnClickListener(view -> onCoinPicked(numberPickerView, coinSelector, view));
            numberPickerView.setDisplayedValues(coinSymbols);
            numberPickerView.setWrapSelectorWheel(false);
            numberPickerView.setMinValue(0);
            // The range 0 to length-1 matches coinSymbols indices, and wrapping is off so the
            // wheel stops at both ends.
            numberPickerView.setMaxValue(coinSymbols.length - 1);
            coinSelector.setContentView(coinSelectorView);
            coinSelector.show();
        }
    }

    /**
     * Resolves the picked index against a fresh config list; if that list is shorter than the
     * index nothing changes, but the sheet is still dismissed on success and on error alike.
     */
    private void onCoinPicked(NumberPickerView numberPickerView, BottomSheetDialog coinSelector, View v) {
        final int pickedIndex = numberPickerView.getPickedIndexRelativeToRaw();
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> contractConfigs) {
                if (contractConfigs.size() > pickedIndex) {
                    ContractConfig config = contractConfigs.get(pickedIndex);
                    contractSymbol = config.getContract_symbol();
                    tvCoin.setText(contractSymbol);
                    symbolCode = config.getSymbol_code();
                    // A new contract restarts at page 1 but keeps the current sort order and
                    // transaction type.
                    activity.showLoading();
                    loadRecords(false);
                }
                coinSelector.dismiss();
            }

            @Override
            public void onError(ResultError error) {
                coinSelector.dismiss();
            }
        });
    }

    /**
     * Builds the two-entry list once from sortDescending and afterwards only re-syncs the selected
     * flags; isShowType false just updates the label, true opens the bottom list.
     */
    private void showOrderType(boolean isShowType) {
        if (orderTypes == null) {
            orderTypes = new ArrayList<>(2);
            orderTypes.add(new SimpleListBean(getString(R.string.contract_100), !sortDescending));
            orderTypes.add(new SimpleListBean(getString(R.string.contract_101), sortDescending));
        } else {
            if (sortDescending) {
                orderTypes.get(0).setSelected(false);
                orderTypes.get(1).setSelected(true);
            } else {
                orderTypes.get(0).setSelected(true);
                orderTypes.get(1).setSelected(false);
            }
        }
        if (!isShowType) {
            if (sortDescending) {
                tvOrderType.setText(orderTypes.get(1).getTitle());
            } else {
                tvOrderType.setText(orderTypes.get(0).getTitle());
            }
        } else {
            BottomDialogUtils.showBottomList(activity, orderTypes, new AbsRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only a change of order reloads; tapping the current order does nothing.
                    // showOrderType(false) refreshes the label and flags before the reload.
                    if (position == 0) {
                        if (sortDescending) {
                            activity.showLoading();
                            sortDescending = false;
                            showOrderType(false);
                            loadRecords(false);
                        }
                    } else if (position == 1) {
                        if (!sortDescending) {
                            activity.showLoading();
                            sortDescending = true;
                            showOrderType(false);
                            loadRecords(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same pattern as showOrderType with five entries: the entry at transactionTypeIndex is marked
     * selected, false updates the label, true opens the list.
     */
    private void showTransactionType(boolean isShowType) {
        if (transactionTypes == null) {
            transactionTypes = new ArrayList<>(5);
            transactionTypes.add(new SimpleListBean(getString(R.string.funds_016), transactionTypeIndex == 0));
            transactionTypes.add(new SimpleListBean(getString(R.string.contract_013), transactionTypeIndex == 1));
            transactionTypes.add(new SimpleListBean(getString(R.string.contract_014), transactionTypeIndex == 2));
            transactionTypes.add(new SimpleListBean(getString(R.string.contract_029), transactionTypeIndex == 3));
            transactionTypes.add(new SimpleListBean(getString(R.string.contract_030), transactionTypeIndex == 4));
        } else {
            for (int i = 0; i < transactionTypes.size(); i++) {
                if (i == transactionTypeIndex) {
                    transactionTypes.get(i).setSelected(true);
                } else {
                    transactionTypes.get(i).setSelected(false);
                }
            }
        }
        if (!isShowType) {
            tvTransactionType.setText(transactionTypes.get(transactionTypeIndex).getTitle());
        } else {
            BottomDialogUtils.showBottomList(activity, transactionTypes, new AbsRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reselecting the current type triggers no reload.
                    if (transactionTypeIndex != position) {
                        transactionTypeIndex = position;
                        tvTransactionType.setText(transactionTypes.get(transactionTypeIndex).getTitle());
                        activity.showLoading();
                        loadRecords(false);
                    }
                }
            });
        }
    }

    /**
     * Each header view opens its picker; the binding class routes these clicks through a
     * debouncing listener.
     */
    @OnClick({R.id.tvCoin, R.id.tvOrderType, R.id.tvTransactionType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCoin:
                showCoinSelector(true);
                break;
            case R.id.tvOrderType:
                showOrderType(true);
                break;
            case R.id.tvTransactionType:
                showTransactionType(true);
                break;
            default:
        }
    }

    /**
     * isMore false starts over at page 1; true asks for the next page only while hasMore is set.
     */
    private void loadRecords(boolean isMore) {
        // A call during an outstanding request is dropped, hiding the loading indicator the caller
        // may have just shown.
        if (loading) {
            activity.hideLoading();
            return;//正在加载
        }
        loading = true;
        if (isMore) {
            // loading is already true here, so it is cleared before leaving with no request.
            if (!hasMore) {
                loading = false;
                return;
            }
            // Example: after page 2 has loaded, a footer tap requests page 3.
            pageNumber++;
        } else {
            pageNumber = 1;
            hasMore = true;
        }
        ApiRegistry.socketService.getEntrustHistory(sortDescending, contractSymbol, symbolCode, transactionTypeIndex, pageSize, pageNumber
                , new ApiRegistry.ResponseListener<CRecords>() {
                    @Override
                    public void onSuccess(CRecords cRecords) {
                        activity.hideLoading();
                        loading = false;
                        // Page 1 replaces the list; later pages first remove the trailing
                        // placeholder that the previous success appended.
                        if (pageNumber == 1) {
                            records.clear();
                        } else {
                            records.remove(records.size() - 1);
                        }
                        if (cRecords != null) {
                            // A null response adds nothing and, below, ends paging.
                            records.addAll(cRecords.getOrders());
                        }
                        if (adapter != null) {
                            adapter.setData(records);
                        }
                        // Example with total_size 25 and pageSize 10: page 1 leaves 10 records, 10
                        // < 25, so a placeholder is appended; page 2 removes it and reaches 20,
                        // placeholder again; page 3 reaches 25, no placeholder, hasMore false.
                        if (cRecords != null && cRecords.getTotal_size() > records.size()) {
                            records.add(new CRecords.Detail(1));//tag only
                        } else {
                            hasMore = false;
                        }
                    }

                    @Override
                    public void onError(ResultError error) {
                        activity.hideLoading();
                        loading = false;
                        // Undoes the increment from a "more" request so the next footer tap asks
                        // for the same page; records stay untouched.
                        if (isMore) {
                            pageNumber--;
                        }
                    }
                }
        );
    }
}
