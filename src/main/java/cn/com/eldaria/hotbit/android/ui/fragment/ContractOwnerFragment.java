/*
 * Shows the user's open contract positions in a list nested inside a ContractFragment, which
 * supplies the positions, contract config, symbol code and loading dialog. Item buttons either
 * send an order over ApiRegistry.socketService (flash close, or take-profit/stop-loss from a
 * dialog) or adjust position margin through a dialog. EventBus messages on the main thread
 * refresh, clear or redraw the list and switch between the login prompt and the list. The fragment
 * registers with EventBus when its layout id is requested and unregisters in onDestroyView.
 * initView must run before the events and clicks below, because it sets the parent reference and
 * creates the adapter.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.adapter.CPositionAdapter;
import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.csocket.CPositionQuery;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.ContractOperateDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.PositionChangeMarginDialog;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractOwnerFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Created in initRecyclerView; the event handlers check it for null because an event can
     * arrive before the view is built.
     */
    private CPositionAdapter positionAdapter;
    /**
     * Taken from getParentFragment in initView, so this fragment must sit inside a
     * ContractFragment or the cast fails.
     */
    private ContractFragment contractFragment;

    /**
     * 计算方式
     */
    private int selectedPosition = -1;

    int pendingPosition;

    /**
     *合约精度
     */
    private int precPrice = 6;
    /**
     * 合约标识
     */
    private String contractSymbol = "";

    /**
     * Read only by the tvOperate3 margin calculation; it stays 0.0 until a config is loaded.
     */
    private double contractValue = 0.0;

    private Activity activity;

    private String symbol = "";

    /**
     * Shows the parent's loading dialog and closes it in both callbacks, so every request ends
     * with the dialog dismissed and a toast shown.
     */
    private void placeOrder(int dir, String price, String quantity,int type) {
        contractFragment.showLoadingDialog();
        ApiRegistry.socketService.placeContractOrder(contractFragment.getSymbolCode(),
                dir == 1 ? 2 : 1,2,quantity,type,price,price,0,"0", new ApiRegistry.ResponseListener<String>() {
            @Override
            public void onError(ResultError resultError) {
                contractFragment.dismissLoadingDialog();
                ToastUtils.showRes( R.string.contract_135);
            }

            @Override
            public void onSuccess(String response) {
                contractFragment.dismissLoadingDialog();
                ToastUtils.showRes( R.string.contract_136);

            }
        });
    }


    public static ContractOwnerFragment newInstance() {
        return new ContractOwnerFragment();
    }


    private void initRecyclerView() {
        // Exceptions thrown while laying out children are caught and logged, so a failed layout
        // pass leaves the list as it is instead of crashing the screen.
        LinearLayoutManager lm = new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Log.e("tradeapp", "TransactionFragment中sellAdapter渲染报错了:" + e.getMessage());
                }
            }
        };
        recyclerView.setLayoutManager(lm);
        recyclerView.setNestedScrollingEnabled(false);

        // Runs before the adapter is built so the adapter gets the configured symbol instead of
        // the empty default.
        loadContractConfig();

        positionAdapter = new CPositionAdapter(activity, symbol, this::onItemClick);
        positionAdapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setAdapter(positionAdapter);
    }

    private void onLoginClick(View view) {

        LoginActivity.Companion.start(this.activity);
    }

    private void onItemClick(View view) {
        // The adapter must tag each clicked view with an Integer list index; any other tag type
        // fails the cast.
        int index = (int) view.getTag();
        // The size check skips clicks whose index is past the end of the parent's current list,
        // for example after the list has shrunk.
        if (contractFragment.getPositions().size() > index) {
            CPositionQuery.ResultBean temp = contractFragment.getPositions().get(index);
            int id = view.getId();
            if (R.id.tvFlashClose == id) {
                // Flash close sends the whole position size with an empty price and order type 6,
                // while dialog orders use type 2.
                placeOrder(temp.getLong_short(), "", String.valueOf(temp.getPosition()),6);
            } else if (R.id.tvOperate1 == id) {
                showProfitLossDialog(temp, true);
            } else if (R.id.tvOperate2 == id) {
                showProfitLossDialog(temp, false);
            } else if (R.id.tvOperate3 == id) {
                // Example: contractValue 10, position 100, open price 50, leverage 10 gives
                // 10*100/(50*10) = 2.
                double asset = contractValue * temp.getPosition() / (Double.parseDouble(temp.getOpen_avg_price()) * temp.getLeverage());
                // With margin 5 and float profit -4, min(0, -4-2) = -6 gives -1; with profit 3,
                // min(0, 1) = 0 leaves 5. A loss only reduces the result when it exceeds the
                // amount from the previous line.
                asset = Double.parseDouble(temp.getMargin()) + Math.min(0, Double.parseDouble(temp.getFloat_profit()) - asset);
                // Negative results are passed to the dialog as 0, so the dialog never sees a
                // negative limit.
                showCloseDialog(temp, 2, Double.compare(asset, 0d) > 0 ? asset : 0);
            } else if (R.id.tvCancel == id) {
                // The cancel path offers the available balance of this contract's asset; if the
                // cache, the entry or the config symbol is missing, it offers 0.
                Map<String, ContractAsset> temp2 = ContractCache.contractAssets;
                double asset2 = 0d;
                if (temp2 != null) {
                    ContractAsset temp3 = temp2.get(contractSymbol);
                    if (temp3 != null) {
                        asset2 = Double.parseDouble(temp3.getAva_balance());
                    }
                }
                showCloseDialog(temp, 1, asset2);
            }
        }
    }

    private void submitClose(CPositionQuery.ResultBean temp, int type, View view) {

        // The dialog's clicked view must carry the amount as a String tag; it is sent unchanged as
        // the adjustment value.
        String fee = (String) view.getTag();
        contractFragment.showLoadingDialog();
        ApiRegistry.socketService.adjustPositionMargin(temp.getSymbol_code(), temp.getLong_short(), type, fee, new ApiRegistry.ResponseListener<String>() {
            @Override
            public void onError(ResultError resultError) {
                // Both callbacks check the parent reference before using it, so a response is
                // handled only while this fragment still has one.
                if (contractFragment != null) {
                    contractFragment.dismissLoadingDialog();
                    ToastUtils.showText(resultError.getCode() + ":" + resultError.getMessage());
                }
            }

            @Override
            public void onSuccess(String response) {
                if (contractFragment != null) {
                    contractFragment.dismissLoadingDialog();
                    // Type 1 (from tvCancel) and type 2 (from tvOperate3) only choose which
                    // success message is shown.
                    if (type == 1) {
                        ToastUtils.showRes( R.string.contract_167);
                    } else {
                        ToastUtils.showRes( R.string.contract_168);
                    }
                }
            }
        });
    }


    private void loadContractConfig() {
        // A null config keeps the previous values, so the defaults stay in place until a config
        // exists.
        ContractConfig config = contractFragment.getContractConfig();
        if (config != null) {
            precPrice = config.getPrec_price();
            contractSymbol = config.getContract_symbol();
            contractValue = config.getContract_value();
            symbol = config.getSymbol();
        }
    }

    private void showProfitLossDialog(CPositionQuery.ResultBean temp, boolean isProfit) {
        // The first argument is true only when the position's long_short value is 1.
        BaseDialogFragment dialog = ContractOperateDialog.newInstance(temp.getLong_short() == 1, isProfit, temp.getPosition(), precPrice);
        dialog.showDialog(activity.getFragmentManager());
        dialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
            @Override
            public void onClick(View view) {
                // tag format: "price=quantity"
                String[] price_quantity = ((String) view.getTag()).split("=");
                if (price_quantity.length == 2) {
                    placeOrder(temp.getLong_short(), price_quantity[0], price_quantity[1],2);
                }
            }
        });

    }


    private void showCloseDialog(CPositionQuery.ResultBean temp, int type, double margin) {
        BaseDialogFragment dialog = PositionChangeMarginDialog.newInstance(type, margin, contractSymbol, precPrice);
        dialog.showDialog(activity.getFragmentManager());
        // The dialog's type and the submitted type are the same value, so the success toast
        // matches the dialog that was opened.
        dialog.setOnItemClickListener(view -> submitClose(temp, type, view));
    }

    @Override
    protected int getLayoutId() {
        // Registration happens here, not in a lifecycle method. The isRegistered check avoids a
        // second registration, which EventBus rejects, when the layout id is requested again
        // before onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_contract_owner;
    }

    @Override
    protected void initView(View rootView) {
        if (contractFragment == null) {
            contractFragment = (ContractFragment) getParentFragment();
        }
        // Copies the trade screen's current margin mode so the 3005 refresh is enabled once a mode
        // has been chosen.
        this.selectedPosition = ContractTradeFragment.marginType;
        initRecyclerView();


        // Only the logged-out case is set here; switching back to the list after login is done by
        // onUserStateEvent.
        if(!AppPrefs.isLogin()){
            tvLogin.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        tvLogin.setOnClickListener(this::onLoginClick);

    }


    @Override
    protected void onViewReady() {
        // The parent may have no positions yet; the list is then filled later by the 3005 or 3011
        // events.
        if (contractFragment.getPositions() != null) {
            positionAdapter.setData(contractFragment.getPositions());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager, the adapter, the login screen and the fragment manager the
        // dialogs use.
        this.activity = (Activity) context;
    }

    /**
     * Runs on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCMessage(CMessage2Event event) {
        int type = event.getType();
        // 3001 empties the list and clears the mode, which blocks 3005 refreshes until 3011 sets a
        // mode again.
        if (type == 3001) {
            selectedPosition = -1;
            if (positionAdapter != null) {
                positionAdapter.setData(new ArrayList<>(0));
            }
        } else if (type == 3005) {
            // 3005 reloads the config and the parent's positions only when a mode is set; 3006
            // below only redraws the current rows.
            if (positionAdapter != null) {
                if (selectedPosition >= 0) {
                    loadContractConfig();
                    positionAdapter.setMode(selectedPosition);
                    positionAdapter.setSymbol(symbol);
                    positionAdapter.setData(contractFragment.getPositions());
                }
            }
        } else if (type == 3006) {
            if (positionAdapter != null) {
                positionAdapter.notifyDataSetChanged();
            }
        } else if (type == 3011) {
            // 3011 always re-reads the margin mode and then refreshes the same way 3005 does.
            selectedPosition = ContractTradeFragment.marginType;
            if (positionAdapter != null) {
                loadContractConfig();
                positionAdapter.setMode(selectedPosition);
                positionAdapter.setSymbol(symbol);
                positionAdapter.setData(contractFragment.getPositions());
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Undoes the registration made in getLayoutId; a later getLayoutId registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {
        int type = event.getType();
        // Type 5 shows the list and type 6 shows the login prompt; each change is made only if
        // that view is not already visible.
        if (type == 5) {
            if(recyclerView.getVisibility() != View.VISIBLE){
                recyclerView.setVisibility(View.VISIBLE);
                tvLogin.setVisibility(View.GONE);
            }
        } else if (type == 6) {
            if(tvLogin.getVisibility() != View.VISIBLE){
                tvLogin.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
