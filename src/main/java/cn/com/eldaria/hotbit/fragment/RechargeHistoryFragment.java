/*
 * Shows deposit records in a pull-to-refresh RecyclerView, one page at a time, and reports page
 * visibility to analytics. onViewReady and onRefresh reset paging to page 1. loadRecords then asks
 * ApiRegistry.apiService.fetchFundHistory for currentPage, and each response either replaces or
 * extends the shared records list before it goes to the adapter. A full page appends a placeholder
 * row and moves nextPage one ahead, which is what lets onFooterClick ask for the next page; the
 * item click listener reads from the same records list. hasResumed and statTracked pair each
 * AnalyticsTracker.onPageStart with one onPageEnd across resume, pause and visibility changes.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.RechargeHistoryRVAdapter;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.CoinTransactionDetailActivity;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.custom.MessageDialog;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the swipe refresh listener and the adapter callback, so a pull gesture and a
 * footer click both feed back into this fragment's paging fields.
 */
public class RechargeHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterCallback {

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
     * Page size sent with every request; a response holding exactly this many records is taken to
     * mean another page may follow.
     */
    private int pageSize;

    /**
     * Both filter arrays are set once in the constructor and sent unchanged with every
     * fetchFundHistory call.
     */
    private int[] typeFilter;//类型筛选

    private int[] statusFilter;//状态筛选
    /**
     * Backing list for the adapter, created by the first successful page-1 response; its last
     * entry may be the placeholder row rather than a real record.
     */
    private List<GetFundHistoryEntity.ContentEntity.RecordsEntity> records;

    private RechargeHistoryRVAdapter adapter;

    /**
     * Set in onAttach; used as the Context for the detail Intent and to reach the fragment manager
     * that shows the status dialog.
     */
    private Activity activity;

    public static RechargeHistoryFragment newInstance() {
        RechargeHistoryFragment fragment = new RechargeHistoryFragment();
        return fragment;
    }

    /**
     * Fills in page size, starting page and filters before any view exists; Android needs this
     * public no-argument constructor to recreate the fragment.
     */
    public RechargeHistoryFragment() {
        pageSize = 10;
        currentPage = 1;
        typeFilter = new int[]{1, 2, 19, 20};
        statusFilter = new int[]{1, 5, 10, 13, 8};
    }


    @Override
    protected int getLayoutId() {
        // The layout must hold views with ids srl_store and rv_store, because the binding class
        // looks up both and fails without them.
        return R.layout.item_recycler;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment is handed to the adapter as its AdapterCallback, so footer clicks in the
        // adapter can reach onFooterClick.
        adapter = new RechargeHistoryRVAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list last passed to adapter.setData, so the list and
                // the adapter must stay in step.
                GetFundHistoryEntity.ContentEntity.RecordsEntity recordsEntity = records.get(position);
                // A state above 2 other than 10 gets only a status dialog, and states 0, 1, 2 and
                // 10 open the detail screen; for example, state 3 shows the funds_013 text, while
                // state 10 starts CoinTransactionDetailActivity.
                if (recordsEntity.getState() > 2 && recordsEntity.getState() != 10) {
                    String firstStatus;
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
                        case 10:
                            firstStatus = getResources().getString(R.string.deposit_status_10);
                            break;
                        case 0:
                            firstStatus = getResources().getString(R.string.funds_010);
                            break;
                        default:
                            // A state with no case of its own, such as 9, falls back to the
                            // state_default text.
                            firstStatus = getResources().getString(R.string.state_default);
                    }
                    // The dialog goes through the host Activity's framework fragment manager, not
                    // through this fragment's child manager.
                    MessageDialog.newInstance(getString(R.string.HOTBIT), firstStatus, "", getString(R.string.Investment_036)).showDialog(activity.getFragmentManager());
                } else {//详情
                    Intent intent = new Intent(activity, CoinTransactionDetailActivity.class);
                    // The whole record is passed as the detail extra, so RecordsEntity must be
                    // Serializable or Parcelable for this putExtra overload; the isWithdraw extra
                    // is sent as false.
                    intent.putExtra("detail", recordsEntity);
                    intent.putExtra("isWithdraw", false);
                    activity.startActivity(intent);
                }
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
        // Setting both counters to 1 also clears any next-page state, so footer clicks stay
        // blocked until page 1 comes back full and moves nextPage to 2.
        nextPage = 1;
        currentPage = 1;
        loadRecords();
    }

    /**
     * 隐藏刷新控件
     */
    private void hideRefreshing() {
        // The null check covers calls made after unbind has cleared the view field.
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
        // Removes the last entry only when its getType() is 1, matching the 1 given when the
        // placeholder is created in onSuccess; an empty list is left unchanged.
        if (records.size() > 0) {
            if (records.get(records.size() - 1).getType() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    private void loadRecords() {
        // The listener reads currentPage when the response arrives, not when the request is sent.
        ApiRegistry.apiService.fetchFundHistory("", typeFilter, statusFilter, currentPage, pageSize, new ApiRegistry.ResponseListener<GetFundHistoryEntity.ContentEntity>() {
            @Override
            public void onSuccess(GetFundHistoryEntity.ContentEntity data) {
                // 刷新完毕后就隐藏刷新进度动画
                LogUtils.d("c充值记录"+data.getRecords());
                // The spinner is hidden on every success, whatever page was asked for.
                hideRefreshing();
                // 当前请求的第一页，也就是刷新
                if (currentPage == 1) {
                    // 没有列表就创建，有则清空
                    if (records == null) {
                        // A page-1 response replaces the list instead of appending to it, which is
                        // how a pull-to-refresh drops the older pages.
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }

                // The old placeholder has to go before the new records are added, or it would end
                // up between two pages.
                removeLoadingItem();

                //添加新的数据
                List<GetFundHistoryEntity.ContentEntity.RecordsEntity> recordsEntities = data.getRecords();
                if (recordsEntities != null) {
                    LogUtils.d(recordsEntities.size()+" ");
                    records.addAll(data.getRecords());
                    //如果还没加载完，底部再加一个加载动画利于滑动
                    if (recordsEntities.size() == pageSize) {
                        // Example with pageSize 10: page 1 returns 10, so the list becomes 10
                        // records plus a placeholder and nextPage becomes 2; page 2 returns 4, so
                        // the placeholder is removed, 4 are added and nextPage stays 2, which
                        // blocks further footer clicks. A final page of exactly 10 still adds a
                        // placeholder, and the shorter page after it removes it again.
                        records.add(new GetFundHistoryEntity.ContentEntity.RecordsEntity(1));
                        nextPage = currentPage + 1;
                    }
                }

                // 更新数据源
                if (recyclerView != null) {
                    // recyclerView is null after unbind, so a response that arrives once the view
                    // is gone does not touch the adapter.
                    adapter.setData(records);
                }

            }

            @Override
            public void onError(ResultError error) {
                // A failed next page rolls currentPage back, so nextPage is again one ahead and
                // the footer can request the same page once more.
                hideRefreshing();
                if (currentPage > 1 && nextPage == currentPage) {
                    currentPage--;
                }
                // A failed page 1 leaves the list and both counters as they were; only the error
                // message is shown.
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });

    }

    @Override
    public synchronized void onFooterClick() {
        //加载下一页
        if (nextPage != currentPage + 1) {
            // This return is reached while a next-page request is pending or after a short page,
            // because in both cases nextPage equals currentPage; synchronized makes the check and
            // the increment one step for this fragment instance.
            return;
        }
        // Incrementing before the request makes nextPage equal currentPage, which closes the guard
        // above until onSuccess moves nextPage ahead again or onError moves currentPage back.
        currentPage++;
        loadRecords();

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
        // Ends the analytics page only if it was started and the fragment is still marked as
        // visible to the user.
        if (statTracked && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("historyDeposit");
            statTracked = false;
        }
    }

    @Override
    public void onRefresh() {
        // A pull gesture reuses onViewReady, so every refresh starts again from page 1.
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts tracking if the fragment is visible; later resumes restart it
        // only when a pause or hide has ended it and the user hint is still true.
        if (hasResumed) {
            if (statTracked == false && getUserVisibleHint()) {
                statTracked = true;
                AnalyticsTracker.onPageStart("historyDeposit");
            }
        } else if (isVisible()) {
            statTracked = true;
            AnalyticsTracker.onPageStart("historyDeposit");
        }
        // Set last, so the isVisible() branch runs on the first resume only.
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the first resume are ignored, and onResume decides then
        // instead.
        if (hasResumed) {
            if (isVisibleToUser) {
                // statTracked keeps start and end calls paired, so repeated hints with the same
                // value send nothing.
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
