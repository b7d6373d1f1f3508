/*
 * Builds the list of current-interest coins by chaining two async calls: interest figures per
 * asset first, then the current coin list from FinancialProductManager. Each coin that has an
 * interest entry is kept and gets yesterday's and total interest. Each coin also gets a balance
 * sum from the spot and fiat account maps in MarketUtils when both are loaded. When both maps are
 * present, the kept coins are sorted by USD value before going to the adapter. activity is cleared
 * in onDestroyView, so a reply that arrives after the view is gone is dropped.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.FCurrentInterestAdapter;
import cn.com.eldaria.hotbit.android.bean.financial.CurrentCoin;
import cn.com.eldaria.hotbit.android.bean.financial.CurrentInterest;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.FinancialAssetActivity;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FCurrentInterestFragment extends BaseFragment{

    public static final String TYPE_KEY = "type";

    /**
     * Besides being the context, this field is checked in the nested callback to tell whether the
     * view still exists.
     */
    private FinancialAssetActivity activity;
    private FCurrentInterestAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static FCurrentInterestFragment newInstance() {
        return new FCurrentInterestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_interest;
    }

    @Override
    protected void initView(View view) {
        if (activity == null) {
            activity = (FinancialAssetActivity) getActivity();
        }
        adapter = new FCurrentInterestAdapter(activity);
        adapter.setEmptyView(R.layout.empty_tips);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewReady() {
        // Yesterday's and total interest by coin come first; the current-interest coins are then
        // joined with them.
        ApiRegistry.resultHandler.getCurrentInterest(new ApiRegistry.ResponseListener<List<CurrentInterest>>() {
            @Override
            public void onSuccess(List<CurrentInterest> interests) {
                // Keyed by asset symbol; if the reply repeats an asset, the later entry wins.
                Map<String, CurrentInterest> yesterdayMap = new HashMap<>();
                for (CurrentInterest interest : interests) {
                    yesterdayMap.put(interest.getAsset(), interest);
                }
                FinancialProductManager.getCurrentCoins(new ApiRegistry.ResponseListener<List<CurrentCoin>>() {
                    @Override
                    public void onSuccess(List<CurrentCoin> currentCoins) {
                        // The view may be destroyed between the two requests; dropping the result
                        // then keeps the callback away from the adapter of a dead view.
                        if (activity == null) {
                            return;
                        }
                        // Only coins with an interest entry are listed, with yesterday's figures.
                        List<CurrentCoin> data = new ArrayList<>(yesterdayMap.size());
                        for (CurrentCoin item : currentCoins) {
                            String symbol = item.getSymbol();
                            CurrentInterest yesterdayInterest = yesterdayMap.get(symbol);
                            if (yesterdayInterest != null) {
                                item.setYesterdayInterest(yesterdayInterest.getLast_interest());
                                item.setTotalInterest(yesterdayInterest.getTotal_interest());
                                data.add(item);
                            }
                            // When either account map has not been loaded, no sum is set for this
                            // coin, and the sort below is skipped for the same reason.
                            if (MarketUtils.accountsBySymbol == null || MarketUtils.fiatAccounts == null) {
                                //活期币种余额
                                continue;
                            }
                            // The sum adds available plus frozen from both the spot and the fiat
                            // account. For example, spot 2 + 0.5 and fiat 1 + 0 give 3.5. When
                            // both accounts exist, the fiat prec_show overwrites the spot one.
                            double sum = 0; // 总量
                            UserAccountsListEntity.DataEntity dataEntity = MarketUtils.accountsBySymbol.get(symbol);
                            if (dataEntity != null) {
                                item.setPrec_show(dataEntity.getPrec_show());
                                sum += Double.parseDouble(dataEntity.getAvailable()) + Double.parseDouble(dataEntity.getFreeze());
                            }
                            UserAccountsListEntity.DataEntity fiatDataEntity = MarketUtils.fiatAccounts.get(symbol);
                            if (fiatDataEntity != null) {
                                item.setPrec_show(fiatDataEntity.getPrec_show());
                                sum += Double.parseDouble(fiatDataEntity.getAvailable()) + Double.parseDouble(fiatDataEntity.getFreeze());
                            }
                            item.setSum(sum);
                        }
                        // Same condition as the per-coin check above, so the sort only runs when
                        // every coin has been given a sum.
                        if (MarketUtils.accountsBySymbol != null && MarketUtils.fiatAccounts != null) {
                            // 按余额价值排序
                            try {
                                Collections.sort(data, new Comparator<CurrentCoin>() {
                                    @Override
                                    public int compare(CurrentCoin o1, CurrentCoin o2) {
                                        // Null coins sort after non-null ones; a null sum is
                                        // handled the same way below.
                                        if (o1 == null || o2 == null) {
                                            if (o1 == null && o2 == null) {
                                                return 0;
                                            }
                                            return o1 == null ? 1 : -1;
                                        }

                                        Double sum1 = o1.getSum();
                                        Double sum2 = o2.getSum();
                                        if (sum1 == null || sum2 == null) {
                                            if (sum1 == null && sum2 == null) {
                                                return 0;
                                            }
                                            return sum1 == null ? 1 : -1;
                                        }
                                        // When both sums are nonzero they are compared by USD
                                        // value, price times sum, in ascending order: 2 units at
                                        // 10 (20) come before 1 unit at 50 (50).
                                        if (sum1.compareTo((double) 0) != 0 && sum2.compareTo((double) 0) != 0) {
                                            double usdPrice1 = MarketCoinCache.getUsdPrice(o1.getSymbol()) * sum1;
                                            double usdPrice2 = MarketCoinCache.getUsdPrice(o2.getSymbol()) * sum2;
                                            return Double.compare(usdPrice1, usdPrice2);
                                        } else if (sum1.compareTo((double) 0) == 0 && sum2.compareTo((double) 0) == 0) {
                                            return 0;
                                        } else {
                                            // A zero balance sorts after any nonzero one, whatever
                                            // its price.
                                            return sum1.compareTo((double) 0) == 0 ? 1 : -1;
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // An exception thrown while sorting is reported, and the list is
                                // still handed to the adapter below.
                                ErrorReporter.reportCaughtException("捕捉错误6==FCurrentInterestFragment排序报错", e);
                            }
                        }

                        // The adapter field is checked for null before setData, since the reply is
                        // asynchronous.
                        if (adapter != null) {
                            adapter.setData(data);
                        }
                    }

                    @Override
                    public void onError(ResultError resultError) {

                    }
                });
            }

            @Override
            public void onError(ResultError resultError) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FinancialAssetActivity) context;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that any later network reply sees null and returns early.
        activity = null;
        super.onDestroyView();
    }
}
