/*
 * Shows a paged list of current contract entrusts, filtered by a contract picked from a
 * bottom-sheet wheel and by one of two order types, and lets each entry be cancelled. onAttach
 * stores the host activity, initView wires the clicks and the adapter, and onViewReady loads
 * contract configs, settles symbolCode and contractSymbol, fills symbols and requests page 1. Each
 * filter change, cancel success and config load goes through loadRecords, which owns page,
 * hasMore, loading and the shared orders list. The selection state in orderTypeSelected,
 * contractSymbol and symbolCode is sent with every request.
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
import cn.com.eldaria.hotbit.util.ToastUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects a ContractRecordsActivity host, whose showLoading and hideLoading calls bracket each
 * network request.
 */
public class CRecordsCurrentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    private ContractRecordsActivity activity;
    /**
     * Number of the last requested page, starting at 1. A refresh resets it to 1, and a load-more
     * raises it by one before the request is sent.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Cleared once total_size is reached or a response is null. While it is false, load-more
     * requests are ignored.
     */
    private boolean hasMore;
    /**
     * Set for the duration of one request, so only one getCurrentEntrusts call runs at a time.
     * Other calls made meanwhile are dropped.
     */
    private boolean loading = false;
    private boolean orderTypeSelected = false;  // true selects the second entry of orderTypes
    /**
     * Created in onViewReady. While more pages remain, its last element is a CRecords.Detail(1)
     * footer rather than a real order.
     */
    private List<CRecords.Detail> orders;
    private CRecordAdapter recordAdapter;
    private List<SimpleListBean> orderTypes;
    /**
     * Contract symbols in config order, so a picker index maps back to the config at the same
     * position.
     */
    private String[] symbols;
    private String contractSymbol = "";
    /**
     * Starts from the symbol_code argument. It is replaced by the first config's code when
     * contractConfigMap has no entry for it.
     */
    private String symbolCode = "";

    private void onCoinClick(View v) {
        showCoinDialog(true);
    }


    /**
     * Stores the code under symbol_code, the key initView reads. Without this factory,
     * getArguments() returns null there.
     */
    public static CRecordsCurrentFragment newInstance(String code) {
        CRecordsCurrentFragment fragment = new CRecordsCurrentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("symbol_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void onOrderTypeClick(View v) {
        showOrderTypeDialog(true);
    }

    private void onCoinPicked(NumberPickerView picker, BottomSheetDialog dialog, View v) {
        // Index into the displayed symbols array, which was built from the config list in the same
        // order.
        int pickedIndex = picker.getPickedIndexRelativeToRaw();

        // Loads the configs again and maps the index by position. An index past the end of the
        // list leaves the selection unchanged and only closes the dialog. Example: picking the
        // third symbol gives index 2, so configs.get(2) supplies both contractSymbol and
        // symbolCode, and page 1 is reloaded.
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> contractConfigs) {
                if (contractConfigs.size() > pickedIndex) {
                    ContractConfig config = contractConfigs.get(pickedIndex);
                    contractSymbol = config.getContract_symbol();
                    tvCoin.setText(contractSymbol);
                    symbolCode = config.getSymbol_code();
                    activity.showLoading();
                    loadRecords(false);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(ResultError error) {
                dialog.dismiss();
            }
        });


    }

    private void showOrderTypeDialog(boolean isShowDialog) {

        // Built once with two entries whose selected flags mirror orderTypeSelected. Later calls
        // only resync those flags, so the list shows the current choice.
        if (orderTypes == null) {
            orderTypes = new ArrayList<>(2);
            orderTypes.add(new SimpleListBean(getString(R.string.contract_100), !orderTypeSelected));
            orderTypes.add(new SimpleListBean(getString(R.string.contract_101), orderTypeSelected));

        } else {
            if (orderTypeSelected) {
                orderTypes.get(0).setSelected(false);
                orderTypes.get(1).setSelected(true);
            } else {
                orderTypes.get(0).setSelected(true);
                orderTypes.get(1).setSelected(false);
            }
        }
        // Called with false only to refresh the label after a choice, without reopening the list.
        if (!isShowDialog) {
            if (orderTypeSelected) {
                tvOrderType.setText(orderTypes.get(1).getTitle());
            } else {
                tvOrderType.setText(orderTypes.get(0).getTitle());
            }
            return;
        }
        BottomDialogUtils.showBottomList(activity, orderTypes, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking the entry already in force does nothing. A change flips
                // orderTypeSelected, updates the label and reloads from page 1.
                if (position == 0) {
                    if (orderTypeSelected) {
                        activity.showLoading();
                        orderTypeSelected = false;
                        showOrderTypeDialog(false);
                        loadRecords(false);
                    }
                } else if (position == 1) {
                    if (!orderTypeSelected) {
                        activity.showLoading();
                        orderTypeSelected = true;
                        showOrderTypeDialog(false);
                        loadRecords(false);
                    }
                }
            }
        });
    }

    private void loadRecords(boolean isAddMore) {
        // A refresh that arrives while a request is running is dropped and the spinner it showed
        // is hidden. This keeps a second callback from interleaving with page and orders.
        if (loading) {
            activity.hideLoading();
            return;
        }
        loading = true;
        // Load-more advances the page. Any other call restarts at page 1 and assumes more pages
        // may follow.
        if (isAddMore) {
            if (!hasMore) {
                loading = false;
                return;
            }
            page++;
        } else {
            page = 1;
            hasMore = true;
        }

        ApiRegistry.socketService.getCurrentEntrusts(orderTypeSelected, contractSymbol, symbolCode, pageSize, page, new ApiRegistry.ResponseListener<CRecords>() {
            @Override
            public void onSuccess(CRecords cRecords) {
                activity.hideLoading();
                loading = false;
                // Before merging, the list is either cleared (page 1) or stripped of its footer.
                // After that, orders.size() counts only real entries.
                if (page == 1) {
                    orders.clear();
                } else {
                    // drop the footer item added by the previous page
                    orders.remove(orders.size() - 1);
                }
                if (cRecords != null) {
                    orders.addAll(cRecords.getOrders());
                }
                if (recordAdapter != null) {
                    recordAdapter.setData(orders);
                }
                // Trace with total_size 25 and pageSize 10: page 1 leaves 10 < 25 and adds a
                // footer (11 items). Page 2 removes the footer, reaches 20 and adds it again. Page
                // 3 reaches 25, so hasMore becomes false and no footer is added.
                if (cRecords == null || cRecords.getTotal_size() <= orders.size()) {
                    hasMore = false;
                } else {
                    // Detail(1) marks the footer item, which the next page's response removes
                    // before merging.
                    orders.add(new CRecords.Detail(1));
                }
            }

            @Override
            public void onError(ResultError error) {
                // On failure only the loading state is reset. The list and the page number keep
                // their current values.
                activity.hideLoading();
                loading = false;
            }
        });
    }

    /**
     * If symbols is still null, the config load here is asynchronous. Until symbols has been
     * filled, the call returns without touching the label or opening a dialog.
     */
    private void showCoinDialog(boolean isShowType) {
        if (symbols == null) {
            ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                @Override
                public void onSuccess(List<ContractConfig> contractConfigs) {
                    // An empty config list leaves symbols null, so neither the label nor the
                    // dialog is set from here.
                    if (contractConfigs.size() > 0) {
                        symbols = new String[contractConfigs.size()];
                        for (int i = 0; i < contractConfigs.size(); i++) {
                            symbols[i] = contractConfigs.get(i).getContract_symbol();
                        }
                    }
                }

                @Override
                public void onError(ResultError error) {

                }
            });
        }
        if (symbols == null) {
            return;
        }
        if (!isShowType) {
            // With no contract chosen yet, the label falls back to the first symbol.
            if (TextUtils.isEmpty(contractSymbol)) {
                tvCoin.setText(symbols[0]);
            } else {
                tvCoin.setText(contractSymbol);
            }
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
        NumberPickerView picker = view.findViewById(R.id.numberpicker);
        TextView sure = view.findViewById(R.id.tv_confirm);
        sure.setOnClickListener(v -> onCoinPicked(picker, dialog, v));

        // The wheel covers indices 0 to symbols.length - 1 over the symbol names without wrapping,
        // so the picked index lines up with the config list.
        picker.setDisplayedValues(symbols);
        picker.setWrapSelectorWheel(false);
        picker.setMinValue(0);
        picker.setMaxValue(symbols.length - 1);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void initView(View view) {
        // Reads the code stored by newInstance, defaulting to an empty string when the key is
        // absent.
        symbolCode = getArguments().getString("symbol_code", "");
        tvCoin.setOnClickListener(this::onCoinClick);
        tvOrderType.setOnClickListener(this::onOrderTypeClick);
        // Exceptions thrown while laying out rows are logged and swallowed instead of ending the
        // screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("hotbit", "TransactionFragment中sellAdapter渲染报错了:" + e.getMessage());
                }
            }
        });
        recordAdapter = new CRecordAdapter(activity, true, new View.OnClickListener() {
            @Override//撤单
            public void onClick(View v) {
                // The cancel button's tag is split on '='. Only exactly two parts trigger
                // cancelEntrust, with the second part passed first. On success page 1 is reloaded,
                // and its callback hides the spinner.
                String code = (String) v.getTag();
                String[] codes = code.split("=");
                if (codes.length == 2) {
                    activity.showLoading();
                    ApiRegistry.socketService.cancelEntrust(codes[1], codes[0], new ApiRegistry.ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            loadRecords(false);
                        }

                        @Override
                        public void onError(ResultError error) {
                            activity.hideLoading();
                            ToastUtils.showText(error.getMessage());
                        }
                    });
                }
            }
        }, new AdapterCallback() {
            // Loads the next page from the footer. loadRecords ignores it when hasMore is false or
            // a request is running.
            @Override
            public void onFooterClick() {
                //加载更多
                loadRecords(true);
            }
        });
        recordAdapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void onViewReady() {
        orders = new ArrayList<>();
        // Takes the config for symbolCode from contractConfigMap, falling back to the first config
        // and adopting its code. With an empty list nothing is loaded.
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> contractConfigs) {
                if (contractConfigs.size() > 0) {

                    ContractConfig configForShow = ContractCache.contractConfigMap.get(symbolCode);
                    if (configForShow == null) {
                        configForShow = contractConfigs.get(0);
                        symbolCode = configForShow.getSymbol_code();
                    }
                    contractSymbol = configForShow.getContract_symbol();

                    symbols = new String[contractConfigs.size()];
                    for (int i = 0; i < contractConfigs.size(); i++) {
                        symbols[i] = contractConfigs.get(i).getContract_symbol();
                    }

                    // symbols is filled before showCoinDialog(false), so that call sets the label
                    // directly instead of starting another load.
                    loadRecords(false);
                    showCoinDialog(false);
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
        // The host must be a ContractRecordsActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (ContractRecordsActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_record_current;
    }
}
