/*
 * Shows balance records in a pull-to-refresh RecyclerView, one page at a time, using the type
 * filter "1" and the subtype list "14,15", with the same hasResumed and statTracked analytics
 * pairing as RechargeHistoryFragment. onViewReady and onRefresh reset to page 1, fetchRecords
 * hands off to requestRecords, and each response clears or extends the shared records list before
 * it goes to the adapter. A placeholder row and a nextPage one ahead are added only when a page is
 * full and the list still holds fewer records than the reported total, and that is what enables
 * onFooterClick. Every item click shows a status dialog built from the record's state.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.RechargeSystemHistoryRVAdapter;
import cn.com.eldaria.hotbit.android.bean.BalanceOtherBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.custom.MessageDialog;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the swipe refresh listener and the adapter callback, so refreshes and footer
 * clicks both move the paging fields below.
 */
public class RechargeSystemHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterCallback {

    /**
     * 是否已经执行过 onResume
     */
    private boolean hasResumed = false;
    /**
     * 当前页面的统计状态
     */
    private boolean statTracked = false;

    @BindView(R.id.srl_store)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_store)
    public RecyclerView recyclerView;

    int flag;
    /**
     * 下一页序号,设置为1，默认请求第一页的数据
     */
    private int nextPage = 1;
    /**
     * 当前请求的页码
     */
    private int currentPage;

    /**
     * Page size sent with every request; a page must be this full before the reported total is
     * checked for more.
     */
    private int pageSize;

    /**
     * Type and subtype filters are strings, with subtypes given as a comma-separated list, sent
     * unchanged with every fetchBalanceOther call.
     */
    private String typeFilter;
    private String subTypeFilter;


    /**
     * Backing list for the adapter, created by the first successful page-1 response; its last
     * entry may be the placeholder row.
     */
    private List<BalanceOtherBean.Item> records;

    private RechargeSystemHistoryRVAdapter adapter;

    /**
     * Set in onAttach, or taken from getActivity() in initView; used as the adapter's context and
     * to reach the fragment manager that shows the dialog.
     */
    private Activity activity;

    public static RechargeSystemHistoryFragment newInstance() {
        RechargeSystemHistoryFragment fragment = new RechargeSystemHistoryFragment();
        return fragment;
    }

    /**
     * Sets page size 10, page 1 and both filters; Android needs this public no-argument
     * constructor to recreate the fragment.
     */
    public RechargeSystemHistoryFragment() {
        pageSize = 10;
        currentPage = 1;
        typeFilter="1";
        subTypeFilter = "14,15";
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain srl_store and rv_store, the two ids the binding class looks up.
        return R.layout.item_recycler;
    }

    @Override
    protected void initView(View rootView) {
        // onAttach normally sets activity first; this falls back to getActivity() if it
        // has not run yet.
        if(activity==null){
            activity = getActivity();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Passing the fragment as AdapterCallback lets footer clicks in the adapter reach
        // onFooterClick.
        adapter = new RechargeSystemHistoryRVAdapter(activity, this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list last passed to adapter.setData.
                BalanceOtherBean.Item recordsEntity = records.get(position);

                    String firstStatus;
                    // Every state ends in a dialog and none opens a detail screen; for example,
                    // state 8 shows funds_067, and state 10 has no case here, so it shows
                    // state_default.
                    switch (recordsEntity.getState()) {
                        case 1:
                            firstStatus = getResources().getString(R.string.funds_011);
                            break;
                        case 2:
                            firstStatus = getResources().getString(R.string.funds_012);
                            break;
                        case 3:
                            firstStatus = getResources().getString(R.string.funds_013);
                            break;
                        case 4:
                            firstStatus = getResources().getString(R.string.funds_014);
                            break;
                        case 5:
                            firstStatus = getResources().getString(R.string.funds_015);
                            break;
                        case 6:
                            firstStatus = getResources().getString(R.string.funds_050);
                            break;
                        case 7:
                            firstStatus = getResources().getString(R.string.state7);
                            break;
                        case 8:
                            firstStatus = getResources().getString(R.string.funds_067);
                            break;
                        case 100:
                            firstStatus = getResources().getString(R.string.funds_052);
                            break;
                        case 0:
                            firstStatus = getResources().getString(R.string.funds_010);
                            break;
                        default:
                            firstStatus = getResources().getString(R.string.state_default);
                    }
                    // Shown through the host Activity's framework fragment manager.
                    MessageDialog.newInstance(getString(R.string.HOTBIT), firstStatus, "", getString(R.string.Investment_036)).showDialog(activity.getFragmentManager());
                }

        });

        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
        //设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新刷新圆圈颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.loading_swipe_refresh_circle);
    }

    /**
     * 重置页码并加载第一页数据
     */
    @Override
    protected void onViewReady() {
        // Resetting both counters blocks footer clicks until page 1 comes back full and below the
        // total.
        nextPage = 1;
        currentPage = 1;
        fetchRecords();
    }

    /**
     * 隐藏刷新控件
     */
    private void hideRefreshing() {
        // Guards against calls made after unbind has nulled the view field.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void doNothing() {
    }

    /**
     * 移除底部加载符号
     */
    private void removeLoadingItem() {
        if (records.size() > 0) {
            // The placeholder is recognised by getShowTypeaaaaa() returning 1, matching the 1
            // given when it is created in requestRecords.
            if (records.get(records.size() - 1).getShowTypeaaaaa() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    /**
     * 加载充值流水数据
     */
    private void fetchRecords() {
        // The single loading entry point, used by both onViewReady and onFooterClick.
        requestRecords();
    }

    /**
     * 请求充值流水数据
     */
    private void requestRecords() {
        // The listener reads currentPage when the response arrives, not when the request was sent.
        ApiRegistry.apiService.fetchBalanceOther( "", subTypeFilter ,
                typeFilter, currentPage, pageSize, new ApiRegistry.ResponseListener<BalanceOtherBean>() {
            @Override
            public void onSuccess(BalanceOtherBean datas) {
                // 刷新完毕后就隐藏刷新进度动画
                hideRefreshing();
                // 当前请求的第一页，也就是刷新
                if (currentPage == 1) {
                    // 没有列表就创建，有则清空
                    if (records == null) {
                        // A page-1 response replaces the list, which drops older pages on refresh.
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }

                // The old placeholder is removed first, so records.size() below counts only real
                // records.
                removeLoadingItem();

                // A null body still removes the old placeholder and republishes the list, but adds
                // nothing and leaves nextPage unchanged.
                if (datas != null) {
                    //添加新的数据
                    List<BalanceOtherBean.Item> recordsEntities = datas.getRecords();
                    if (recordsEntities != null) {
                        LogUtils.d(recordsEntities.size() + " ");
                        records.addAll(datas.getRecords());
                        //如果还没加载完，底部再加一个加载动画利于滑动
                        if (recordsEntities.size() == pageSize) {
                            // Example with total 23 and pages of 10: page 1 gives 10 < 23, so a
                            // placeholder is added and nextPage becomes 2; page 2 gives 20 < 23
                            // and nextPage becomes 3; page 3 returns 3, not a full page, so no
                            // placeholder. With a total of 20, page 2 ends at 20, which is not
                            // below 20, so no placeholder appears.
                            if(records.size()<datas.getTotal()){
                                records.add(new BalanceOtherBean.Item(1));
                                nextPage = currentPage + 1;
                            }
                        }
                    }
                }

                // 更新数据源
                if (adapter != null) {
                    // adapter exists only once initView has run, so this check skips updates that
                    // arrive before then.
                    adapter.setData(records);
                }

            }

            @Override
            public void onError(ResultError error) {
                hideRefreshing();
                // Any failed page above 1 moves currentPage back by one; with currentPage 2 and
                // nextPage 2, an error leaves currentPage at 1, so the footer can ask for page 2
                // again.
                if (currentPage > 1) {
                    currentPage--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });

    }

    @Override
    public synchronized void onFooterClick() {
        //加载下一页
        if (nextPage != currentPage + 1) {
            // Same single-request guard as the deposit list: a pending or final page leaves
            // nextPage equal to currentPage, so clicks return here.
            return;
        }
        // Incrementing first makes nextPage equal currentPage, which closes the guard above until
        // a response moves one of them again.
        currentPage++;
        fetchRecords();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page only if tracking is on and the user hint is still true.
        if (statTracked && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("historyDeposit");
            statTracked = false;
        }
    }

    @Override
    public void onRefresh() {
        // A pull gesture restarts from page 1 through onViewReady.
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, tracking restarts only if it was ended and the user hint is
        // true; the first resume depends on isVisible() instead.
        if (hasResumed) {
            if (statTracked == false && getUserVisibleHint()) {
                statTracked = true;
                AnalyticsTracker.onPageStart("historyDeposit");
            }
        } else if (isVisible()) {
            statTracked = true;
            AnalyticsTracker.onPageStart("historyDeposit");
        }
        // Set last, so the isVisible() branch runs only on the first resume.
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the first resume are ignored, and onResume decides then.
        if (hasResumed) {
            if (isVisibleToUser) {
                // statTracked keeps start and end paired, so a repeated hint with the same value
                // sends nothing.
                if (statTracked == false) {
                    statTracked = true;
                    AnalyticsTracker.onPageStart("historyDeposit");
                }
            } else {
                if (statTracked == true) {
                    AnalyticsTracker.onPageEnd("historyDeposit");
                    statTracked = false;
                }
            }
        }
    }
}
