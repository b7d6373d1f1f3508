/*
 * Drives a contract trading screen that is either a maintenance panel or, in normal mode, loads
 * contract configs, picks the first symbol and shows a trade or owner child fragment chosen by the
 * selected tab. Data moves over the shared WebSocketManager. refreshContract sends queries for
 * assets, open and plan orders, positions and the price index. onCSocketEvent parses the replies
 * and pushes into the open-order, plan-order and position lists and the two capital rates, then
 * sends the matching subscribe messages. After each list change it posts a CMessage2Event (3003,
 * 3004 or 3005), and the public getters expose the lists and the symbol. A one-second countdown to
 * the next 16:00 runs on the countdown view's handler, stops while the app is in the background
 * and restarts through a process lifecycle observer.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ContractKlineActivity;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event;
import cn.com.eldaria.hotbit.android.bean.csocket.COrderQuery;
import cn.com.eldaria.hotbit.android.bean.csocket.CPositionQuery;
import cn.com.eldaria.hotbit.android.bean.csocket.PriceIndex;
import cn.com.eldaria.hotbit.android.bean.csocket.PriceIndexUpdate;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ContractAssetActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ContractFunctionActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ContractInfoActivity;
import cn.com.eldaria.hotbit.android.ui.activity.SearchContractActivity;
import cn.com.eldaria.hotbit.android.ui.dialog.OpenContractDialog;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every EventBus handler here is declared with ThreadMode.MAIN, so the shared lists, the capital
 * rates and the views are changed on the main thread when events arrive. EventBus registration
 * happens in getLayoutId and is undone in onDestroyView.
 */
public class ContractFragment extends BaseFragment {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     * REQUEST_LOGIN is used when the asset menu starts login, but onActivityResult has no branch
     * for it, so such a return only reaches super.
     */
    public static final int REQUEST_SEARCH_CONTRACT = 0x1197;

    public static final int REQUEST_CONTRACT_INFO = 0x1198;

    public static final int REQUEST_LOGIN = 0x1199;

    public static final int REQUEST_CONTRACT_ASSET = 0x1200;

    public static final int REQUEST_KLINE = 0x1201;

    public static final int TAB_TRADE = 0;

    public static final int TAB_COUNT = 4;

    public static boolean sEnabled = true;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.tvAccountEquity)
    TextView tvAccountEquity;
    @BindView(R.id.tvAccountEquityTitle)
    TextView tvAccountEquityTitle;
    @BindView(R.id.tvMarginRatio)
    TextView tvMarginRatio;
    @BindView(R.id.tvMarginRatioTitle)
    TextView tvMarginRatioTitle;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvCountDownTitle)
    TextView tvCountDownTitle;
    @BindView(R.id.adapterViewFipper)
    AdapterViewFlipper adapterViewFipper;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvMaintenanceTitle)
    TextView tvMaintenanceTitle;
    @BindView(R.id.tvMaintenanceContent)
    TextView tvMaintenanceContent;
    @BindView(R.id.flContractContrain)
    FrameLayout flContractContrain;
    @BindView(R.id.llMaintenance)
    LinearLayout llMaintenance;
    @BindView(R.id.layoutLoading)
    FrameLayout layoutLoading;

    private NewLoadingDialog loadingDialog;

    private Gson gson = new Gson();

    private ContractTradeFragment tradeFragment;

    private ContractOwnerFragment ownerFragment;

    /**
     * Replaced wholesale by a 4013 reply and edited in place by 4120 pushes, which match entries
     * on long_short; the initial capacity is 2.
     */
    private List<CPositionQuery.ResultBean> positions = new ArrayList<>(2);

    /**
     * Newest first: a 4105 push with event 1 inserts at index 0. A 4007 reply replaces the whole
     * list.
     */
    private List<COrderQuery.ResultBean.RecordsBean> openOrders = new ArrayList<>();

    /**
     * Same ordering rule as openOrders; a 4012 reply replaces it and 4105 pushes of type 2 edit
     * it.
     */
    private List<COrderQuery.ResultBean.RecordsBean> planOrders = new ArrayList<>();

    /**
     * Slot 0 is the current capital rate and slot 1 the next one, both as formatted percent
     * strings; "--" is shown until a rate arrives, and again whenever updateCapitalRates runs with
     * no contract config.
     */
    private String[] capitalRates = new String[]{"--", "--"};

    private Activity activity;

    private BaseAdapter capitalAdapter;

    /**
     * Seconds left until the next 16:00 on the device clock; set by initCountDown and lowered by
     * one on each tick of countDownTask.
     */
    private long countDownSeconds;

    /**
     * 当前合约
     */
    private String symbolCode = "";

    /**
     * Looked up from ContractCache.contractConfigMap by symbolCode in refreshContract, which
     * overwrites it on every call. queryPositions, subscribeAsset, refreshAccountAsset and
     * updateCapitalRates all skip their main work while it is null.
     */
    private ContractConfig contractConfig;

    /**
     * Set by the tab listener and by a K-line result. Tabs 0 and 1 share the trade fragment and
     * tab 2 shows the owner fragment; showTabFragment leaves the container unchanged for any other
     * index.
     */
    private int tabIndex;

    /**
     * 0：前台，1：后台
     */
    private int backgroundFlag = 0;

    /**
     * Non-null only while registered with ProcessLifecycleOwner; onDestroyView clears it so the
     * next initView registers a fresh observer.
     */
    private ContractObserver lifecycleObserver;

    /**
     * One tick of the countdown. Each tick reposts itself through scheduleCountDown, so only one
     * chain should be pending; initCountDown removes any pending tick before starting a new one.
     */
    private Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // In the background the tick returns without reposting, which ends the chain;
            // ContractObserver.onForeground restarts it through initCountDown.
            if (backgroundFlag == 1) {
                return;
            }
            // When the count reaches zero the target is recomputed, which rolls over to the
            // following 16:00, and initCountDown posts the next tick itself.
            if (countDownSeconds <= 0) {
                initCountDown();
            } else {
                countDownSeconds -= 1;
                // Reposting happens only while the view is bound; once it is null the chain ends.
                if (tvCountDown != null) {
                    tvCountDown.setText(DateUtils.formatSecondsAsClock(countDownSeconds));
                    scheduleCountDown();
                }
            }
        }
    };

    public ContractFragment() {

    }

    @Override
    protected int getLayoutId() {
        // getLayoutId may run more than once for the same instance, and EventBus rejects a second
        // register of the same subscriber, so the check keeps this idempotent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_contract;
    }

    @Override
    protected void initView(View rootView) {
        // Selecting a tab stores its index and swaps the child fragment. This also fires when
        // onActivityResult selects a tab programmatically.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                showTabFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The countdown and the flipper are set up before setContractMode, because that call's
        // callbacks reach refreshContract and showTabFragment, which use the bound views.
        initCountDown();
        initCapitalFlipper();
        if (lifecycleObserver == null) {
            lifecycleObserver = new ContractObserver();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        }
        //初始化合约模式：维护模式or具体合约模式
        setContractMode(false);
    }

    public List<CPositionQuery.ResultBean> getPositions() {
        return positions;
    }

    /**
     * Lazily fills contractConfig from the cache when refreshContract has not set it yet. It stays
     * null if symbolCode is empty or has no entry in the map.
     */
    public ContractConfig getContractConfig() {
        if (contractConfig == null) {
            contractConfig = ContractCache.contractConfigMap.get(symbolCode);
        }
        return contractConfig;
    }

    public List<COrderQuery.ResultBean.RecordsBean> getPlanOrders() {
        return planOrders;
    }

    public List<COrderQuery.ResultBean.RecordsBean> getOpenOrders() {
        return openOrders;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    protected void onViewReady() {

    }

    /**
     * Computes the seconds until the next 16:00 and restarts the tick chain. For example, at
     * 10:00:00 the target is today 16:00, giving 21600 seconds. At 20:00:00 the target becomes
     * midnight (14400 seconds away), and adding 16 * 3600 gives 72000 seconds, the 20 hours until
     * tomorrow's 16:00.
     */
    private void initCountDown() {
        // getInstance(Locale) still uses the default time zone; the locale only affects calendar
        // rules such as week start.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 16) {
            calendar.set(Calendar.HOUR_OF_DAY, 16);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            countDownSeconds = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        } else {
            // Hour 24 is accepted by the lenient Calendar and rolls over to 00:00 of the next day.
            calendar.set(Calendar.HOUR_OF_DAY, 24);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            countDownSeconds = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000;
            countDownSeconds += 16 * 3600;
        }
        // Removing any pending tick first keeps a single chain running; two chains would each
        // subtract one per second.
        tvCountDown.removeCallbacks(countDownTask);
        scheduleCountDown();
    }

    /**
     * Handles the confirm button of the open-contract dialog. Clicks on any other view id are
     * ignored.
     */
    private void onConfirmClick(View v) {
        if (v.getId() == R.id.tvConfirm) {
            showLoadingDialog();
            ApiRegistry.socketService.activateContract(new ApiRegistry.ResponseListener<Object>() {
                @Override
                public void onSuccess(Object ofContract) {
                    dismissLoadingDialog();
                    // Once stored, this flag makes showOpenContractDialog return early, so the
                    // dialog is not shown again after a successful activation.
                    AppPrefs.getInstance().putBoolean2("openContract", true);
                }

                @Override
                public void onError(ResultError resultError) {
                    dismissLoadingDialog();
                    ToastUtils.showText(resultError.getMessage());
                }
            });
        }
    }

    /**
     * Builds a two-item adapter over capitalRates for the flipper, which animates between the
     * current and next capital rate. updateCapitalRates mutates the array in place and calls
     * notifyDataSetChanged to redraw.
     */
    private void initCapitalFlipper() {
        capitalAdapter = new BaseAdapter() {
            @Override
            public String getItem(int position) {
                return capitalRates[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return capitalRates.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views are reused; a new row is inflated only when the flipper passes
                // none.
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_contract_capital, null);
                }
                TextView tvRate = convertView.findViewById(R.id.tvRate);
                TextView tvTitle = convertView.findViewById(R.id.tvTitle);
                // The title is chosen by position: index 0 pairs with contract_004 and the current
                // rate, any other index with contract_005 and the next rate.
                if (position == 0) {
                    tvRate.setText(capitalRates[0]);
                    tvTitle.setText(R.string.contract_004);
                } else {
                    tvRate.setText(capitalRates[1]);
                    tvTitle.setText(R.string.contract_005);
                }
                return convertView;
            }
        };
        adapterViewFipper.setAdapter(capitalAdapter);
        adapterViewFipper.setInAnimation(activity, R.animator.contract_capital_in);
        adapterViewFipper.setOutAnimation(activity, R.animator.contract_capital_out);
    }

    /**
     * Nulling the field makes a second call a no-op.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Paired with dismissLoadingDialog in both callbacks of onConfirmClick; the dialog is shown
     * through this fragment's own fragment manager.
     */
    public void showLoadingDialog() {
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("");
        loadingDialog.showDialog(getFragmentManager());
    }

    /**
     * Clears the plan list and posts 3004 before sending, so subscribers see an empty list until a
     * reply of type 4012 (the id sent with corder.plan_query) refills it.
     */
    public void queryPlanOrders() {
        planOrders.clear();
        EventBus.getDefault().post(new CMessage2Event(3004));
        JsonArray params = new JsonArray();
        params.add(symbolCode);
        params.add(0);
        params.add(50);
        WebSocketManager.getInstance().sendBean(
                new SocketBean("corder.plan_query", params, 4012));
    }

    /**
     * Unlike the plan query, the symbol goes inside a nested array here. The method ends by
     * calling queryPlanOrders, so one call refreshes both order lists and posts both 3003 and
     * 3004.
     */
    public void queryOpenOrders() {
        openOrders.clear();
        EventBus.getDefault().post(new CMessage2Event(3003));
        JsonArray params = new JsonArray();
        JsonArray condition = new JsonArray();
        condition.add(symbolCode);
        params.add(condition);
        params.add(0);
        params.add(50);
        WebSocketManager.getInstance().sendBean(
                new SocketBean("corder.query", params, 4007));
        queryPlanOrders();
    }

    /**
     * Uses the config's contract symbol rather than symbolCode. Without a config it returns before
     * clearing, so the old positions stay in place.
     */
    public void queryPositions() {
        if (contractConfig == null) {
            return;
        }
        positions.clear();
        EventBus.getDefault().post(new CMessage2Event(3005));
        JsonArray params = new JsonArray();
        params.add(contractConfig.getContract_symbol());
        WebSocketManager.getInstance().sendBean(
                new SocketBean("cposition.query", params, 4013));
    }

    /**
     * Handles returns from the search, K-line, asset and info screens. The search, asset and info
     * codes restore the window alpha dimmed by onViewClicked or showMoreMenu.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH_CONTRACT) {
            // The search click dimmed the window, and no popup dismiss undims it on this path, so
            // it must be done here.
            setWindowDimmed(false);
            if (resultCode == Activity.RESULT_OK) {
                String code = data.getStringExtra("symbol_code");
                if (!TextUtils.isEmpty(code)) {
                    symbolCode = code;
                    refreshContract();
                }
            }
        } else if (requestCode == REQUEST_KLINE) {
            if (resultCode == Activity.RESULT_OK) {
                // These locals shadow the fields, hence the explicit this. below.
                String symbolCode = data.getStringExtra("symbol_code");
                int tabIndex = data.getIntExtra("SelectTab", 0);
                if (!TextUtils.isEmpty(symbolCode)) {
                    this.symbolCode = symbolCode;
                    refreshContract();
                    // tabIndex is stored before select(), and select() then fires onTabSelected,
                    // which stores it again and calls showTabFragment. getTabAt returns null for
                    // an index outside the tab range, which skips the selection.
                    if (tabIndex != this.tabIndex) {
                        this.tabIndex = tabIndex;
                        if (tabLayout.getTabAt(tabIndex) != null) {
                            tabLayout.getTabAt(this.tabIndex).select();
                        }
                    }
                }
            } else {
                //其他操作，如开仓等
                if (tradeFragment != null) {
                    tradeFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == REQUEST_CONTRACT_ASSET) {
            setWindowDimmed(false);
            // Coming back from the asset screen resends the asset subscription for the current
            // contract; it does nothing when there is no config.
            subscribeAsset();
        } else if (requestCode == REQUEST_CONTRACT_INFO) {
            setWindowDimmed(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; the stored reference is used for
        // inflating, window dimming, dialogs and intents.
        this.activity = (Activity) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCMessage(CMessage2Event event) {
        // Type 3002 redraws the equity and margin-ratio views from ContractCache.contractAssets.
        if (event.getType() == 3002) {
            refreshAccountAsset();
        }
    }

    /**
     * Dispatches on event type and parses event.getMsg() with Gson into the bean for that type.
     * The 4007, 4012 and 4013 cases read contractConfig.getContract_symbol() without a null check,
     * which the suppression silences, so contractConfig must be set before those replies arrive.
     */
    @SuppressWarnings("ConstantConditions")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCSocketEvent(CSocket2Event event) {
        switch (event.getType()) {
            // Type 4011 is the id queryPriceIndex sends with cpriceindex.query. The rates are
            // updated only on success, but the subscription below is sent either way.
            case 4011: {
                //合约更多信息
                PriceIndex priceIndex = gson.fromJson(event.getMsg(), PriceIndex.class);
                if (priceIndex.isSuccess()) {
                    PriceIndex.Result result = priceIndex.getResult();
                    updateCapitalRates(result.getCapital_rate(), result.getNext_capital_rate());
                }
                //订阅数据
                JsonArray params = new JsonArray();
                params.add(symbolCode);
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("cpriceindex.subscribe", params, 4125));
            }
            break;
            // Price-index push: params must be [symbol, values]. The rates are applied only when
            // the symbol matches symbolCode and the values array has exactly 4 elements.
            case 4126: {
                //合约更多信息subscribe
                PriceIndexUpdate priceIndexUpdate = gson.fromJson(event.getMsg(), PriceIndexUpdate.class);
                JsonArray re = priceIndexUpdate.getParams();
                if(re.size()==2){
                    String code = re.get(0).getAsString();
                    if (symbolCode.equals(code)) {
                        JsonArray value = re.get(1).getAsJsonArray();
                        if(value.size()==4){
                            // Elements 2 and 3 are passed in the same order as capital_rate and
                            // next_capital_rate in case 4011: current first, then next.
                            updateCapitalRates(value.get(2).getAsString(),value.get(3).getAsString());
                        }
                    }
                }
            }
            break;
            // Type 4007 is the id queryOpenOrders sends with corder.query. The result map is keyed
            // by contract symbol; a missing entry or a total of 0 leaves the list empty, and 3003
            // is posted in both outcomes.
            case 4007: {
                COrderQuery orderQuery = gson.fromJson(event.getMsg(), COrderQuery.class);
                if (orderQuery.isSuccess()) {
                    COrderQuery.ResultBean resultBean = orderQuery.getResult().get(contractConfig.getContract_symbol());
                    if (resultBean == null || resultBean.getTotal() == 0) {
                        openOrders.clear();
                    } else {
                        openOrders.clear();
                        openOrders.addAll(resultBean.getRecords());
                    }
                    EventBus.getDefault().post(new CMessage2Event(3003));
                }
                // The order subscription is sent after every 4007 reply, successful or not.
                JsonArray params = new JsonArray();
                params.add(symbolCode);
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("corder.subscribe", params, 4104));
            }
            break;
            // Type 4012 is the id queryPlanOrders sends. It fills the plan list the same way as
            // 4007 but sends no subscription of its own.
            case 4012: {
                COrderQuery orderQuery = gson.fromJson(event.getMsg(), COrderQuery.class);
                if (orderQuery.isSuccess()) {
                    COrderQuery.ResultBean resultBean =
                            orderQuery.getResult().get(contractConfig.getContract_symbol());
                    if (resultBean == null || resultBean.getTotal() == 0) {
                        planOrders.clear();
                    } else {
                        planOrders.clear();
                        planOrders.addAll(resultBean.getRecords());
                    }
                    EventBus.getDefault().post(new CMessage2Event(3004));
                }
            }
            break;
            //当前委托订阅
            case 4105: {
                // Order push with a list of changes. For example, a push holding a type-2 change
                // with event 3 and a type-1 change with event 1 removes the matching plan order,
                // inserts the open order at index 0, and then posts both 3003 and 3004 once each.
                COrderQuery orderQuery = gson.fromJson(event.getMsg(), COrderQuery.class);
                List<COrderQuery.ParamsBean> list = orderQuery.getParamsBeans();
                int event_type;
                boolean openUpdateFlag = false, planUpdateFlag = false;

                for (COrderQuery.ParamsBean paramsBean : list) {
                    event_type = paramsBean.getEvent();
                    // Type 2 goes to the plan list; every other type is treated as an open order.
                    if (paramsBean.getType() == 2) {//plan
                        if (event_type == 1) {
                            if (planOrders == null) {
                                queryPlanOrders();
                            } else {
                                planOrders.add(0, paramsBean.getOrder());
                            }
                        } else if (event_type == 2) {
                            for (COrderQuery.ResultBean.RecordsBean order : planOrders) {
                                // Updates and removals match on entrust_id and stop at the first
                                // match; a change with no matching order is ignored.
                                if (order.getEntrust_id().equals(paramsBean.getOrder().getEntrust_id())) {
                                    order.refresh(paramsBean.getOrder());
                                    break;
                                }
                            }
                        } else if (event_type == 3) {
                            Iterator<COrderQuery.ResultBean.RecordsBean> iterator = planOrders.iterator();
                            while (iterator.hasNext()) {
                                COrderQuery.ResultBean.RecordsBean next = iterator.next();
                                if (next.getEntrust_id().equals(paramsBean.getOrder().getEntrust_id())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        // The flag is set for any event value, including ones that match no
                        // branch, so the notification is posted anyway.
                        planUpdateFlag = true;
                    } else {//open
                        if (event_type == 1) {
                            if (openOrders == null) {
                                queryOpenOrders();
                            } else {
                                openOrders.add(0, paramsBean.getOrder());
                            }
                        } else if (event_type == 2) {
                            for (COrderQuery.ResultBean.RecordsBean order : openOrders) {
                                if (order.getEntrust_id().equals(paramsBean.getOrder().getEntrust_id())) {
                                    order.refresh(paramsBean.getOrder());
                                    break;
                                }
                            }
                        } else if (event_type == 3) {
                            Iterator<COrderQuery.ResultBean.RecordsBean> iterator = openOrders.iterator();
                            while (iterator.hasNext()) {
                                COrderQuery.ResultBean.RecordsBean next = iterator.next();
                                if (next.getEntrust_id().equals(paramsBean.getOrder().getEntrust_id())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        openUpdateFlag = true;
                    }

                }
                // Each notification is posted at most once per push, however many changes it
                // carried.
                if (openUpdateFlag) {
                    EventBus.getDefault().post(new CMessage2Event(3003));
                }
                if (planUpdateFlag) {
                    EventBus.getDefault().post(new CMessage2Event(3004));
                }
            }
            break;
            // Type 4013 is the id queryPositions sends. On success the whole list is replaced and
            // 3005 posted; the position subscription is sent either way.
            case 4013: {
                //进行订阅
                CPositionQuery positionQuery = gson.fromJson(event.getMsg(), CPositionQuery.class);
                if (positionQuery.isSuccess()) {
                    positions.clear();
                    positions.addAll(positionQuery.getResult());
                    EventBus.getDefault().post(new CMessage2Event(3005));
                }
                JsonArray params = new JsonArray();
                params.add(contractConfig.getContract_symbol());
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("cposition.subscribe", params, 4119));
                // The return ends the handler just as break would.
                return;
            }
            case 4120: {
                // Position push. A single entry whose position is 0 or less removes the matching
                // position; in a two-entry push such a value drops the push without any post.
                // Existing positions are matched by long_short and refreshed in place; otherwise
                // the entry is appended.
                CPositionQuery positionQuery = gson.fromJson(event.getMsg(), CPositionQuery.class);
                List<CPositionQuery.ResultBean> resultBeans = positionQuery.getParams();
                boolean receive = false;
                if (resultBeans.size() == 1) {
                    CPositionQuery.ResultBean resultBean = resultBeans.get(0);
                    if (!resultBean.getSymbol_code().equals(symbolCode)) {
                        return;
                    }
                    if (Double.compare(resultBean.getPosition(), 0.0) <= 0) {
                        Iterator<CPositionQuery.ResultBean> it = positions.iterator();
                        while (it.hasNext()) {
                            // No break here: every position with that long_short is removed, not
                            // only the first.
                            if (it.next().getLong_short() == resultBean.getLong_short()) {
                                it.remove();
                            }
                        }
                        EventBus.getDefault().post(new CMessage2Event(3005));
                        return;
                    }
                    LogUtils.log("持仓更新：" + event.getMsg());
                    for (CPositionQuery.ResultBean position : positions) {
                        if (position.getLong_short() == resultBean.getLong_short()) {
                            position.refresh(resultBean);
                            receive = true;
                            break;
                        }
                    }
                    if (!receive) {
                        positions.add(resultBean);
                    }
                } else if (resultBeans.size() == 2) {
                    // Only the first entry's symbol is compared with symbolCode.
                    CPositionQuery.ResultBean x = resultBeans.get(0);
                    if (!x.getSymbol_code().equals(symbolCode)) {
                        return;
                    }
                    if (Double.compare(x.getPosition(), 0.0) <= 0) {
                        return;
                    }
                    CPositionQuery.ResultBean y = resultBeans.get(1);
                    if (Double.compare(y.getPosition(), 0.0) <= 0) {
                        return;
                    }
                    boolean foundX = false;
                    boolean foundY = false;
                    // Because of the else-if, each stored position is refreshed by at most one of
                    // the two entries; x is checked first.
                    for (CPositionQuery.ResultBean position : positions) {
                        if (position.getLong_short() == x.getLong_short()) {
                            foundX = true;
                            position.refresh(x);
                        } else if (position.getLong_short() == y.getLong_short()) {
                            foundY = true;
                            position.refresh(y);
                        }
                    }
                    if (!foundX) {
                        positions.add(x);
                    }
                    if (!foundY) {
                        positions.add(y);
                    }
                }
                // Reached after a single-entry refresh or append and after a two-entry update.
                EventBus.getDefault().post(new CMessage2Event(3005));
            }
            break;
        }
    }

    /**
     * The unsubscribes are sent only in normal mode (maintenance panel gone), the mode whose setup
     * subscribed. The asset, order and position unsubscribes are additionally gated on login,
     * matching the subscriptions made in refreshContract.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (llMaintenance.getVisibility() == View.GONE) {
            WebSocketManager.getInstance().sendBean(
                    new SocketBean("cpriceindex.unsubscribe", new JsonArray(), 4127));
            WebSocketManager.getInstance().sendBean(
                    new SocketBean("cstate.unsubscribe", new JsonArray(), 4118));
            if (AppPrefs.isLogin()) {
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("casset.unsubscribe", new JsonArray(), 4103));
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("corder.unsubscribe", new JsonArray(), 4106));
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("cposition.unsubscribe", new JsonArray(), 4121));
            }
        }
        // Detaching the process-level observer keeps it from touching this fragment's countdown
        // after its views are gone.
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // On network event 3009 the contract data is reloaded, but only in normal mode.
        if (3009 == event.getType()) {
            if (llMaintenance.getVisibility() == View.GONE) {
                refreshContract();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing is skipped while hidden, so a hidden fragment records no page. The page name
        // includes the current symbol.
        if (!isHidden()) {
            AnalyticsTracker.onPageEnd("contractTrade_" + symbolCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            AnalyticsTracker.onPageStart("contractTrade_" + symbolCode);
        }
    }


    /**
     * Type 5 re-checks the open-account dialog and reloads. Type 6 empties all account lists and
     * tells the order and position views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {
        if (event.getType() == 5) {
            showOpenContractDialog();
            refreshContract();
        } else if (event.getType() == 6) {
            openOrders.clear();
            planOrders.clear();
            positions.clear();
            EventBus.getDefault().post(new CMessage2Event(3003));
            EventBus.getDefault().post(new CMessage2Event(3004));
            EventBus.getDefault().post(new CMessage2Event(3005));
        }
    }

    /**
     * Logged-in users go to the asset screen; others go to login first. The popup is dismissed
     * last, which undims the window through onMenuDismiss.
     */
    private void onAssetMenuClick(PopupWindow popupWindow, View v) {
        if (AppPrefs.isLogin()) {
            Intent intent = new Intent(activity, ContractAssetActivity.class);
            startActivityForResult(intent, REQUEST_CONTRACT_ASSET);
        } else {
            startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN);
        }
        popupWindow.dismiss();
    }

    private void onInfoMenuClick(PopupWindow popupWindow, View v) {
        if (AppPrefs.isLogin()) {
            Intent intent = new Intent(activity, ContractInfoActivity.class);
            intent.putExtra("symbol_code", contractConfig == null ? "" : contractConfig.getSymbol_code());
            startActivityForResult(intent, REQUEST_CONTRACT_INFO);
        } else {
            // The login path reuses REQUEST_CONTRACT_INFO, so its return still restores the window
            // alpha in onActivityResult.
            startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_CONTRACT_INFO);
        }
        popupWindow.dismiss();
    }

    private void onMoreMenuClick(PopupWindow popupWindow, View v) {
        Intent intent = new Intent(activity, ContractFunctionActivity.class);
        // Uses REQUEST_CONTRACT_INFO as well, so the return only restores the window alpha.
        startActivityForResult(intent, REQUEST_CONTRACT_INFO);
        popupWindow.dismiss();
    }

    private void onMenuDismiss() {
        setWindowDimmed(false);
    }

    /**
     * Dims the host activity's whole window by setting its alpha to 0.4, or restores it to 1.0.
     * Callers must pair each dim with an undim through onActivityResult or the popup dismiss
     * listener.
     */
    private void setWindowDimmed(boolean dimmed) {
        if (dimmed) {
            WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
            lp.alpha = 0.4f;
            this.activity.getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            this.activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Renders equity and margin ratio for the current contract symbol from the cache. A missing
     * entry shows "0" and "0.00%". For example, a risk_rate of "0.1234" becomes 12.34 and is
     * passed with 2 decimals to formatFixedNumber, then "%" is appended.
     */
    private void refreshAccountAsset() {
        if (ContractCache.contractAssets == null || contractConfig == null) {
            return;
        }
        String contract_symbol = contractConfig.getContract_symbol();
        ContractAsset contractAsset = ContractCache.contractAssets.get(contract_symbol);
        if (contractAsset == null) {
            tvAccountEquity.setText("0");
            tvMarginRatio.setText("0.00%");
        } else {
            tvAccountEquity.setText(contractAsset.getTotal_balance());
            // Double.parseDouble throws NumberFormatException for a non-numeric risk_rate and
            // NullPointerException for null.
            double mar = Double.parseDouble(contractAsset.getRisk_rate());
            String marginRatioStr = CommonUtils.formatFixedNumber(mar * 100, 2) + "%";
            tvMarginRatio.setText(marginRatioStr);
        }
    }

    /**
     * x is the current rate and y the next. Each is scaled by 100 before formatting, so "0.0001"
     * is passed as 0.01 with 6 places to formatDown, and "%" is appended.
     */
    private void updateCapitalRates(String x, String y) {
        if (contractConfig == null) {
            capitalRates[0] = "--";
            capitalRates[1] = "--";
            if (capitalAdapter != null) capitalAdapter.notifyDataSetChanged();
            return;
        }
        double v = Double.parseDouble(x);
        double d = Double.parseDouble(y);
        capitalRates[0] = DataFormatUtil.formatDown(v * 100, 6) + "%";
        capitalRates[1] = DataFormatUtil.formatDown(d * 100, 6) + "%";
        if (capitalAdapter != null) capitalAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads everything for symbolCode. It does nothing when the fragment is detached, has no
     * activity, has an empty symbol or the symbol has no cached config, so callers such as
     * loadContractConfigs' success path may see no effect.
     */
    private void refreshContract() {
        if (!isAdded()) return;
        if (activity == null) {
            LogUtils.log("contractFragment中context为空");
            return;
        }
        if (TextUtils.isEmpty(symbolCode)) return;
        // The config is set before the queries below because queryPositions and subscribeAsset
        // skip their work while it is null.
        contractConfig = ContractCache.contractConfigMap.get(symbolCode);
        if (contractConfig == null) return;
        toolbarTitle.setText(contractConfig.getSymbol() + activity.getString(R.string.contract_001));
        tvAccountEquityTitle.setText(getString(R.string.contract_002) + "("
                + contractConfig.getContract_symbol() + ")");
        // The account views are shown only to logged-in users; their visibility is toggled only
        // when it differs, and only the margin-ratio view is checked as the marker for all four.
        if (AppPrefs.isLogin()) {
            if (tvMarginRatio.getVisibility() != View.VISIBLE) {
                tvMarginRatio.setVisibility(View.VISIBLE);
                tvMarginRatioTitle.setVisibility(View.VISIBLE);
                tvAccountEquityTitle.setVisibility(View.VISIBLE);
                tvAccountEquity.setVisibility(View.VISIBLE);
            }
            // Without cached assets a casset.query is sent, and the redraw waits for a
            // CMessage2Event of type 3002. With cached assets they are drawn at once.
            if (ContractCache.contractAssets == null) {
                WebSocketManager.getInstance().sendBean(
                        new SocketBean("casset.query", new JsonArray(), 4005));
            } else {
                refreshAccountAsset();
            }
            queryOpenOrders();
            queryPositions();
            subscribeAsset();
        } else {
            if (tvMarginRatio.getVisibility() != View.GONE) {
                tvMarginRatio.setVisibility(View.GONE);
                tvMarginRatioTitle.setVisibility(View.GONE);
                tvAccountEquityTitle.setVisibility(View.GONE);
                tvAccountEquity.setVisibility(View.GONE);
            }
        }
        // Posted with the symbol whether or not the user is logged in, followed by the price-index
        // query, which is also login-independent.
        EventBus.getDefault().post(new CMessage2Event(3001, symbolCode));

        queryPriceIndex();
    }

    /**
     * Shows the non-cancelable open-contract dialog only to logged-in users whose "openContract"
     * flag is still false. onConfirmClick sets that flag after a successful activation.
     */
    private void showOpenContractDialog() {
        if (!AppPrefs.isLogin()) return;
        boolean open = AppPrefs.getInstance().getBoolean2("openContract", false);
        if (open) return;
        OpenContractDialog dialog = OpenContractDialog.newInstance();
        dialog.setCancelable(false);
        // The dialog goes through the activity's platform fragment manager; the confirm listener
        // is attached after showing.
        dialog.showDialog(activity.getFragmentManager());
        dialog.setOnConfirmListener(v -> onConfirmClick(v));
    }

    /**
     * Switches between the maintenance panel and the normal contract container. Only one of the
     * two is visible after the call, and onDestroyView and onNetworkStateEvent test
     * llMaintenance's visibility to tell which mode is active.
     */
    private void setContractMode(boolean isInMaintain) {
        if (isInMaintain) {
            //合约站正在维护
            if (flContractContrain != null && flContractContrain.getVisibility() != View.GONE) {
                flContractContrain.setVisibility(View.GONE);
            }
            if (llMaintenance != null && llMaintenance.getVisibility() != View.VISIBLE) {
                llMaintenance.setVisibility(View.VISIBLE);
            }
            //请求
            ApiRegistry.socketService.fetchMaintenanceConfig(true,
                    new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
                        @Override
                        public void onSuccess(SysConfigBean.MaintenanceConfig data) {
                            // The callback can arrive after the views are unbound, hence the null
                            // checks on the data and on both text views.
                            if (data == null) return;
                            if (tvMaintenanceTitle == null || tvMaintenanceContent == null) return;
                            SysConfigBean.MaintenanceConfig.Message message;
                            // Only the exact language "zh-CN" selects the Chinese message; every
                            // other language uses the English one, and a missing message leaves
                            // the texts unchanged.
                            if ("zh-CN".equals(AppPrefs.getLanguage())) {
                                message = data.getZh_CN();
                                if (message != null) {
                                    tvMaintenanceTitle.setText(message.getTitle());
                                    tvMaintenanceContent.setText(message.getMsg());
                                }
                            } else {
                                message = data.getEn_US();
                                if (message != null) {
                                    tvMaintenanceTitle.setText(message.getTitle());
                                    tvMaintenanceContent.setText(message.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(ResultError resultError) {
                        }
                    });
        } else {
            //合约正常
            if (flContractContrain != null && flContractContrain.getVisibility() != View.VISIBLE) {
                flContractContrain.setVisibility(View.VISIBLE);
            }
            if (llMaintenance != null && llMaintenance.getVisibility() != View.GONE) {
                llMaintenance.setVisibility(View.GONE);
            }
            //弹窗
            showOpenContractDialog();
            // In normal mode, a state query is sent before the configs load.
            WebSocketManager.getInstance().sendBean(
                    new SocketBean("cstate.query", new JsonArray(), 4002));
            //合约交易页面
            ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
                @Override
                public void onSuccess(List<ContractConfig> data) {
                    // The first config in the list becomes the current contract. An empty list
                    // leaves the symbol empty and shows no tab fragment.
                    if (data.size() > 0) {
                        symbolCode = data.get(0).getSymbol_code();
                        refreshContract();
                        //显示合约交易页面
                        showTabFragment();
                    }
                }

                @Override
                public void onError(ResultError resultError) {
                    // On failure the tab fragment is still shown without a contract, and the
                    // account views are toggled by login state, as refreshContract would do.
                    if (activity != null) {
                        showTabFragment();
                        if (tvMarginRatio != null) {
                            if (AppPrefs.isLogin()) {
                                if (tvMarginRatio.getVisibility() != View.VISIBLE) {
                                    tvMarginRatio.setVisibility(View.VISIBLE);
                                    tvMarginRatioTitle.setVisibility(View.VISIBLE);
                                    tvAccountEquityTitle.setVisibility(View.VISIBLE);
                                    tvAccountEquity.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (tvMarginRatio.getVisibility() != View.GONE) {
                                    tvMarginRatio.setVisibility(View.GONE);
                                    tvMarginRatioTitle.setVisibility(View.GONE);
                                    tvAccountEquityTitle.setVisibility(View.GONE);
                                    tvAccountEquity.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the child fragment for tabIndex inside flContainer, creating it on first use. Tabs 0
     * and 1 share the trade fragment and tab 2 uses the owner fragment. commitAllowingStateLoss
     * lets the swap commit even after state has been saved.
     */
    private void showTabFragment() {
        if (!isAdded()) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (tabIndex) {
            case 0:
            case 1:
                if (tradeFragment == null) {
                    // The tag lookup recovers a child fragment that the manager re-created, for
                    // example after a configuration change, so a second copy is not added.
                    tradeFragment = (ContractTradeFragment) fm.findFragmentByTag("cTrade");
                    if (tradeFragment == null) {
                        tradeFragment = ContractTradeFragment.newInstance();
                        if (ownerFragment != null) {
                            ft.hide(ownerFragment);
                        }
                        ft.add(R.id.flContainer, tradeFragment, "cTrade");
                        ft.commitAllowingStateLoss();
                    } else {
                        if (tradeFragment.isHidden()) {
                            if (ownerFragment != null) {
                                ft.hide(ownerFragment);
                            }
                            ft.show(tradeFragment);
                            ft.commitAllowingStateLoss();
                        } else {
                            // Switching between tabs 0 and 1 while the trade fragment is already
                            // visible only tells it the new tab; no transaction is committed.
                            tradeFragment.resetForTab(tabIndex);
                        }
                    }
                } else {
                    //需要进行更改tab选择
                    if (tradeFragment.isHidden()) {
                        if (ownerFragment != null) {
                            ft.hide(ownerFragment);
                        }
                        ft.show(tradeFragment);
                        ft.commitAllowingStateLoss();
                    } else {
                        tradeFragment.resetForTab(tabIndex);
                    }
                }
                break;
            // The trade fragment is hidden before the owner fragment is added or shown, so only
            // one is visible.
            case 2:
                if (tradeFragment != null) {
                    ft.hide(tradeFragment);
                }
                if (ownerFragment == null) {
                    ownerFragment = (ContractOwnerFragment) fm.findFragmentByTag("cOwner");
                    if (ownerFragment == null) {
                        ownerFragment = ContractOwnerFragment.newInstance();
                        ft.add(R.id.flContainer, ownerFragment, "cOwner");
                    } else {
                        ft.show(ownerFragment);
                    }
                } else {
                    ft.show(ownerFragment);
                }
                ft.commitAllowingStateLoss();
                break;
        }
    }


    @OnClick({R.id.ibBack, R.id.toolbar_title, R.id.ivKline, R.id.toolbar_back, R.id.symbol_icon, R.id.ivMoreSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The K-line screen opens only with a current symbol; its result can change both the
            // symbol and the tab.
            case R.id.ivKline:
                //jump to kline
                if (TextUtils.isEmpty(symbolCode)) return;
                Intent intent = new Intent(getActivity(), ContractKlineActivity.class);
                intent.putExtra("symbol_code", symbolCode);
                startActivityForResult(intent, REQUEST_KLINE);
                break;
            case R.id.toolbar_title:
            case R.id.symbol_icon:
                // The window is dimmed after starting the search, and onActivityResult undims it
                // on return.
                startActivityForResult(new Intent(activity, SearchContractActivity.class)
                          .putExtra("sourceType", 0), REQUEST_SEARCH_CONTRACT);
                setWindowDimmed(true);
                break;
            case R.id.toolbar_back:
            case R.id.ibBack:
                // Back hides the keyboard and finishes the whole host activity.
                CommonUtils.hideKeyboard(view);
                activity.finish();
                break;
            case R.id.ivMoreSetting:
                showMoreMenu(view);
                break;
        }
    }


    /**
     * Shows a focusable popup below the anchor with asset, more-function and info entries. Each
     * entry dismisses the popup, and the dismiss listener undims the window that is dimmed after
     * showing.
     */
    private void showMoreMenu(View v) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_contract_menu, null);
        TextView tvContractAsset = view.findViewById(R.id.tvContractAsset);
        TextView tvMoreFunction = view.findViewById(R.id.tvMoreFunction);
        TextView tvContractInfo = view.findViewById(R.id.tvContractInfo);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        tvContractAsset.setOnClickListener(v1 -> onAssetMenuClick(popupWindow, v1));
        tvMoreFunction.setOnClickListener(v12 -> onMoreMenuClick(popupWindow, v12));
        tvContractInfo.setOnClickListener(v13 -> onInfoMenuClick(popupWindow, v13));
        popupWindow.setOnDismissListener(() -> onMenuDismiss());
        popupWindow.showAsDropDown(v);
        setWindowDimmed(true);
    }

    //合约更多信息
    private void queryPriceIndex() {
        // The reply is handled as type 4011 in onCSocketEvent, which then subscribes to
        // price-index pushes.
        JsonArray params = new JsonArray();
        params.add(symbolCode);
        WebSocketManager.getInstance().sendBean(
                new SocketBean("cpriceindex.query", params, 4011));
    }

    /**
     * Draws the current value at once and posts the next tick one second later on the view's
     * handler; tvCountDown must be bound when this is called.
     */
    private void scheduleCountDown() {
        tvCountDown.setText(DateUtils.formatSecondsAsClock(countDownSeconds));
        tvCountDown.postDelayed(countDownTask, 1000);
    }

    /**
     * 订阅合约资产
     */
    private void subscribeAsset() {
        // Subscribes to asset pushes for the config's contract symbol; without a config no message
        // is sent.
        if (contractConfig == null) return;
        JsonArray params = new JsonArray();
        params.add(contractConfig.getContract_symbol());
        WebSocketManager.getInstance().sendBean(
                new SocketBean("casset.subscribe", params, 4101));
    }

    /**
     * Watches the whole app's lifecycle, not the fragment's: ON_STOP fires when the last activity
     * stops and ON_START when the app returns.
     */
    class ContractObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onBackground() {
            LogUtils.log("ContractFragment,onBackground!");
            // Setting the flag makes the next countdown tick return without reposting.
            backgroundFlag = 1;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onForeground() {
            LogUtils.log("ContractFragment,onForeground!");
            // A tick that stopped in the background left a stale count, so it is recomputed from
            // the clock. For example, leaving with 100 seconds left and returning ten minutes
            // later restarts from the real time to the next 16:00.
            if (backgroundFlag == 1) {
                initCountDown();
            }
            backgroundFlag = 0;
        }
    }
}
