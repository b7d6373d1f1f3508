/*
 * Shows risk reserve flow records for one contract coin over a 7, 30 or 60 day period, fetched ten
 * per page with a load-more footer. onAttach takes the host ContractInfoActivity, initView wires
 * the list and its callbacks, and onViewReady loads the contract configs, picks the first coin and
 * fetches page 1. Two bottom-sheet pickers change the coin or the period, and each change reloads
 * from page 1 through loadFlows. loadFlows shares pageNum, hasMore and loading with the footer
 * click. A row's click calls cancelEntrust with parts of the row's tag and then reloads the list.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.CRiskFlowAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.contract.CRiskReserveFlow;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ContractInfoActivity;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class CInfoOneFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCoin)
    TextView tvCoin; //币种选择
    @BindView(R.id.tvOrderType)
    TextView tvOrderType; //日期选择

    private ContractInfoActivity activity;
    private CRiskFlowAdapter flowAdapter;
    /**
     * 1-based page of the last request. loadFlows resets it to 1 for a fresh load, raises it for
     * load-more and takes it back when a load-more fails.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private boolean loading = false;
    /**
     * Set true on each fresh load and false once a response shows no records beyond those held.
     * Load-more requests stop while it is false.
     */
    private boolean hasMore;

    private List<CRiskReserveFlow.Detail> flowDetails; //风险准备金流水

    /**
     * Contract symbol sent with each flow request. It is set from the first config in onViewReady
     * and from the coin picker afterwards, and stays empty until configs arrive.
     */
    private String coinSymbol = "";
    private String symbolCode = "";
    /**
     * Filled in the order of the config list, so a picker index maps straight back to a config.
     */
    private String[] coinSymbols; //币种选择范围
    /**
     * One of 0, 1 or 2. getPeriodDays maps it to 7, 30 or 60 days, and showOrderTypePicker maps it
     * to its three items.
     */
    private int periodIndex;
    private List<SimpleListBean> orderTypeItems;

    public static CInfoOneFragment newInstance() {
        return new CInfoOneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_info_one;
    }

    @Override
    protected void initView(View view) {
        tvCoin.setOnClickListener(v -> onCoinClick(v));
        tvOrderType.setOnClickListener(v -> onOrderTypeClick(v));

        // Exceptions thrown while laying out children are caught and logged instead of being
        // thrown out of the layout pass.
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
        flowAdapter = new CRiskFlowAdapter(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as two parts joined by '='. The second part is passed first to
                // cancelEntrust, and any other shape sends no request.
                String s = (String) v.getTag();
                String[] ss = s.split("=");
                if(ss.length == 2){
                    activity.showLoading();
                    ApiRegistry.socketService.cancelEntrust(ss[1], ss[0], new ApiRegistry.ResponseListener<Object>() {
                        @Override
                        public void onError(ResultError error) {
                            activity.hideLoading();
                            ToastUtils.showText(error.getMessage());
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // Reloads from page 1. loadFlows hides the loading indicator shown
                            // above, either when its request ends or at once if a load is already
                            // running.
                            loadFlows(false);
                        }
                    });
                }
            }
        }, new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // The footer row asks for the next page, and loadFlows ignores this once hasMore
                // is false.
                loadFlows(true);
            }
        });
        flowAdapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(flowAdapter);
    }

    private void onCoinClick(View v){
        showCoinPicker(true);
    }

    private void onOrderTypeClick(View v){
        showOrderTypePicker(true);
    }

    private void onCoinPicked(NumberPickerView picker, BottomSheetDialog dialog, View confirmView){
        // The index is resolved against a fresh loadContractConfigs result, so it relies on that
        // list coming back in the same order used to build coinSymbols.
        int i = picker.getPickedIndexRelativeToRaw();
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>(){

            @Override
            public void onSuccess(List<ContractConfig> contractConfigs) {
                // An index past the returned list leaves the coin unchanged. The dialog is closed
                // in every case, including on error.
                if(contractConfigs.size() > i){
                    ContractConfig config = contractConfigs.get(i);
                    coinSymbol = config.getContract_symbol();
                    tvCoin.setText(coinSymbol);
                    symbolCode = config.getSymbol_code();

                    activity.showLoading();
                    loadFlows(false);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(ResultError error) {
                dialog.dismiss();
            }
        });


    }

    /**
     * For example, periodIndex 1 gives 30, and any value other than 0 or 1 falls to 60.
     */
    private int getPeriodDays(){
        if(periodIndex == 0){
            return 7;
        }else if(periodIndex == 1){
            return 30;
        }else{
            return 60;
        }
    }

    /**
     * 加载风险准备金流水
     * @param isAddMore true-追加更多
     */
    private void loadFlows(boolean isAddMore){
        // A call made while a request is running only hides the indicator its caller may have
        // shown, so no duplicate request is sent.
        if(loading){
            activity.hideLoading();
            return;
        }
        loading = true;
        // Load-more advances the page only while hasMore holds. A fresh load restarts at page 1
        // and assumes more pages until a response says otherwise.
        if(isAddMore){
            if(!hasMore){
                return;
            }
            pageNum ++;
        }else{
            pageNum = 1;
            hasMore = true;
        }
        // The second argument is always 0, and the period in days comes from periodIndex.
        ApiRegistry.socketService.getRiskReserveFlow(coinSymbol, 0, getPeriodDays(), pageSize, pageNum, new ApiRegistry.ResponseListener<CRiskReserveFlow>() {
            @Override
            public void onError(ResultError error) {
                activity.hideLoading();
                loading = false;
                if(isAddMore){
                    // Only a failed load-more steps the page back, so the next footer click asks
                    // for the same page again.
                    pageNum --;
                }
                ToastUtils.showText(error.getMessage());
            }

            @Override
            public void onSuccess(CRiskReserveFlow cRecords) {
                activity.hideLoading();
                loading = false;
                // Page 1 replaces the list, and any later page first drops the trailing footer
                // placeholder added by the previous success.
                if(pageNum == 1){
                    flowDetails.clear();
                }else {
                    flowDetails.remove(flowDetails.size() -1);
                }

                if(cRecords != null){
                    flowDetails.addAll(cRecords.getLists());
                }
                if(flowAdapter != null){
                    flowAdapter.setData(flowDetails);
                }
                // Example with total_size 25 and pageSize 10: pages 1 and 2 leave 10 and 20
                // records and add a footer placeholder, and page 3 leaves 25 and clears hasMore.
                if(cRecords != null && cRecords.getTotal_size() > flowDetails.size()){
                    flowDetails.add(new CRiskReserveFlow.Detail(1));
                }else{
                    hasMore = false;
                }
            }
        });
    }

    /**
     * 显示币种选择框
     * @param isShowDialog false-只显示默认币种
     */
    private void showCoinPicker(boolean isShowDialog) {
        // With no symbols yet, a config load is started that fills coinSymbols from the returned
        // list. An empty list leaves coinSymbols null.
        if(coinSymbols == null){
            ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>(){

                @Override
                public void onSuccess(List<ContractConfig> contractConfigs) {
                    if(contractConfigs.size() >0){
                        coinSymbols = new String[contractConfigs.size()];
                        for(int i=0; i<contractConfigs.size(); i++){
                            coinSymbols[i] = contractConfigs.get(i).getContract_symbol();
                        }
                    }

                }

                @Override
                public void onError(ResultError error) {

                }
            });
        }

        // 币种尚未加载完成
        if(coinSymbols == null){
            return;
        }

        if(!isShowDialog){
            tvCoin.setText(coinSymbols[0]); //初始化默认第一个币
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View customView = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);
        customView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
        TextView tvConfirm = customView.findViewById(R.id.tv_confirm);
        NumberPickerView numberPickerView = customView.findViewById(R.id.numberpicker);
        tvConfirm.setOnClickListener(v -> onCoinPicked(numberPickerView, dialog, v));
        numberPickerView.setDisplayedValues(coinSymbols);
        // The picker covers indices 0 to length-1 without wrapping, and the confirm button passes
        // the chosen index to onCoinPicked.
        numberPickerView.setWrapSelectorWheel(false);
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(coinSymbols.length - 1);
        dialog.setContentView(customView);
        dialog.show();
    }

    private void showOrderTypePicker(boolean isShowDialog){
        // The three period items are built once, with the selection taken from periodIndex. Later
        // calls only move the selected flag.
        if(orderTypeItems == null){
            orderTypeItems = new ArrayList<>(2);
            orderTypeItems.add(new SimpleListBean(getString(R.string.contract_080), periodIndex == 0));
            orderTypeItems.add(new SimpleListBean(getString(R.string.contract_081), periodIndex == 1));
            orderTypeItems.add(new SimpleListBean(getString(R.string.contract_082), periodIndex == 2));
        }else{
            for(int i=0; i<orderTypeItems.size(); i++){
                if(i == periodIndex){
                    orderTypeItems.get(i).setSelected(true);
                }else{
                    orderTypeItems.get(i).setSelected(false);
                }
            }
        }
        if(!isShowDialog){
            // With isShowDialog false only the label is refreshed from the current period item,
            // and onItemClick relies on this after changing periodIndex.
            tvOrderType.setText(orderTypeItems.get(periodIndex).getTitle());
            return;
        }
        BottomDialogUtils.showBottomList(activity, orderTypeItems, new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking a different period updates the selection and label, then reloads the
                // records from page 1.
                if(periodIndex != position){
                    periodIndex = position;
                    showOrderTypePicker(false);
                    activity.showLoading();
                    loadFlows(false);
                }
            }
        });
    }

    @Override
    protected void onViewReady() {
        // flowDetails is created before any load, since the success handler in loadFlows clears,
        // trims and fills it.
        flowDetails = new ArrayList<>();

        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>(){

            @Override
            public void onSuccess(List<ContractConfig> contractConfigs) {
                // An empty config list leaves the coin empty, and no flows are requested.
                if(contractConfigs.size() > 0){
                    ContractConfig config = contractConfigs.get(0);
                    coinSymbol = config.getContract_symbol();
                    symbolCode = config.getSymbol_code();
                    coinSymbols = new String[contractConfigs.size()];
                    for(int i=0; i<contractConfigs.size(); i++){
                        coinSymbols[i] = contractConfigs.get(i).getContract_symbol();
                    }
                    loadFlows(false);
                    // coinSymbols is already filled at this point, so this call only sets the coin
                    // label to the first symbol.
                    showCoinPicker(false);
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
        // The cast requires a ContractInfoActivity host, whose showLoading and hideLoading are
        // used around each request.
        activity = (ContractInfoActivity) context;
    }
}
