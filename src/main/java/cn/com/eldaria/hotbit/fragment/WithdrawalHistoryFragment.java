/*
 * Keeps its own list of records across pages and hands it to the adapter after every reply.
 * currentPage is the page being requested and nextPage the page a footer tap may ask for next. A
 * full page sets nextPage one ahead, a footer tap advances currentPage only when the two are one
 * apart, and a failure rolls currentPage back. First show and refresh both reset to page 1, so the
 * next reply replaces the list.
 */
package cn.com.eldaria.hotbit.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.WithdrawalHistoryRVAdapter;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.CoinTransactionDetailActivity;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of withdrawal records, the withdrawal tab of RechargeAndWithdrawalHistoryActivity:
 * pull-to-refresh, a loading row that requests the next page, and a tap opens the record's detail.
 */
public class WithdrawalHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterCallback {

    /**
     * A reply of exactly ten records counts as full and earns a loading row; fewer ends paging.
     */
    private final int pageSize = 10;
    /**
     * Sent unchanged as the type and status filters of every request.
     */
    private final int[] typeFilter = new int[]{1, 2};
    private final int[] statusFilter = new int[]{2};
    private int nextPage = 1;
    private int currentPage = 1;
    /**
     * Server records plus at most one trailing loading row of type 1; this same list is given to
     * the adapter.
     */
    private final List<GetFundHistoryEntity.ContentEntity.RecordsEntity> records = new ArrayList<>();

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private WithdrawalHistoryRVAdapter adapter;

    public static WithdrawalHistoryFragment newInstance() {
        return new WithdrawalHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    protected void initView(View rootView) {
        swipeRefreshLayout = rootView.findViewById(R.id.srl_store);
        recyclerView = rootView.findViewById(R.id.rv_store);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WithdrawalHistoryRVAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // position indexes records directly, so the adapter's rows must match this list one to
            // one. Only type 0 rows open a detail, which keeps the loading row inert.
            GetFundHistoryEntity.ContentEntity.RecordsEntity record = records.get(position);
            if (record.getType() != 0) return;
            Intent intent = new Intent(getActivity(), CoinTransactionDetailActivity.class);
            intent.putExtra("detail", record);
            intent.putExtra("isWithdraw", true);
            startActivity(intent);
        });
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.loading_swipe_refresh_circle);
    }

    @Override
    protected void onViewReady() {
        nextPage = 1;
        currentPage = 1;
        loadRecords();
    }

    private void loadRecords() {
        // Always requests currentPage, so callers set it before calling.
        ApiRegistry.apiService.fetchFundHistory("", typeFilter, statusFilter, currentPage, pageSize, new ApiRegistry.ResponseListener<GetFundHistoryEntity.ContentEntity>() {
            @Override
            public void onSuccess(GetFundHistoryEntity.ContentEntity data) {
                swipeRefreshLayout.setRefreshing(false);
                // A reply for page 1 starts over, so a refresh replaces the list instead of
                // appending to it.
                if (currentPage == 1) records.clear();
                // The trailing loading row goes before the new page is appended.
                if (!records.isEmpty() && records.get(records.size() - 1).getType() == 1) {
                    records.remove(records.size() - 1);
                }
                // A null body or null record list adds nothing and no loading row, so paging
                // stops, yet the list is still redrawn.
                List<GetFundHistoryEntity.ContentEntity.RecordsEntity> page = data == null ? null : data.getRecords();
                if (page != null) {
                    records.addAll(page);
                    // A full page means more may follow: a loading row asks for the next one.
                    if (page.size() == pageSize) {
                        records.add(new GetFundHistoryEntity.ContentEntity.RecordsEntity(1));
                        // Example: a full page 3 sets nextPage to 4, so the next footer tap may
                        // ask for page 4; a short page 3 leaves nextPage at 3, and taps are
                        // ignored.
                        nextPage = currentPage + 1;
                    }
                }
                // The redraw is skipped once the view is gone.
                if (getView() != null) adapter.setData(records);
            }

            @Override
            public void onError(ResultError error) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed next page rolls currentPage back, so the footer can ask for it again.
                if (currentPage > 1 && nextPage == currentPage) {
                    // Example: page 3 fails with nextPage 3, so currentPage drops to 2 and
                    // nextPage is once more one ahead.
                    currentPage--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public synchronized void onFooterClick() {
        // Each page is asked for once: only after the last reply set nextPage one ahead.
        if (nextPage != currentPage + 1) return;
        // Example: after a full page 2, nextPage is 3, so currentPage becomes 3. A second tap
        // before the reply sees both at 3 and returns.
        currentPage++;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // A pull resets both counters to 1 and reloads, the same path as the first show.
        onViewReady();
    }
}
