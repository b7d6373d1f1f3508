/*
 * Lists the release records of one parachain product inside a ParachainRecordsActivity, ten at a
 * time. onAttach keeps the host, initView reads the product id and builds the adapter, and
 * onLazyLoad fetches the current page while the activity shows loading. loadRecords merges each
 * page into the shared records list. Pull-to-refresh resets both page counters, and the adapter's
 * load-more callback advances them; nextPage == currentPage + 1 marks that another page may exist.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.parachain.ReleaseRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.parachain.ParachainReleaseRecords;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainRecordsActivity;
import cn.com.eldaria.hotbit.base.BaseLazyFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;

/**
 * Second page of ParachainRecordsActivity: the release records of one product (pid, -1 for all),
 * ten a page with a load-more footer, like the lock records beside it.
 */
public class ParachainReleaseRecordFragment extends BaseLazyFragment {

    public static final String ARG_PID = "pid";
    private static final int PAGE_SIZE = 10;

    private ParachainRecordsActivity activity;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout srlStore;
    private ReleaseRecordAdapter adapter;
    private final List<ParachainReleaseRecords.Item> records = new ArrayList<>();
    private int productId = -1;
    /**
     * Becomes currentPage + 1 only after a full page arrives; loadNextPage advances only in that
     * state.
     */
    private int nextPage = 1;
    private int currentPage = 1;

    public static ParachainReleaseRecordFragment newInstance(int pid) {
        ParachainReleaseRecordFragment f = new ParachainReleaseRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PID, pid);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parachain_records;
    }

    @Override
    protected void initView(View view) {
        // Missing arguments and a missing key both give productId -1.
        productId = getArguments() == null ? -1 : getArguments().getInt(ARG_PID, -1);
        view.findViewById(R.id.tvType).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.rv_store);
        srlStore = view.findViewById(R.id.srl_store);
        srlStore.setColorSchemeResources(R.color.text_15B092);
        srlStore.setOnRefreshListener(this::reload);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // activity is set in onAttach, which runs before initView; the callback lets the adapter
        // request the next page.
        adapter = new ReleaseRecordAdapter(activity, this::loadNextPage);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    @Override
    protected void onLazyLoad() {
        if (activity != null) {
            activity.showLoading();
        }
        loadRecords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ParachainRecordsActivity) context;
    }

    private void reload() {
        currentPage = 1;
        nextPage = 1;
        loadRecords();
    }

    private void loadNextPage() {
        // While the request for the advanced page runs, nextPage equals currentPage, so repeated
        // triggers start no second request.
        if (nextPage == currentPage + 1) {
            currentPage++;
            loadRecords();
        }
    }

    private void loadRecords() {
        ApiRegistry.resultHandler.getParachainReleaseRecords(productId, currentPage, PAGE_SIZE,
                new ApiRegistry.ResponseListener<ParachainReleaseRecords>() {
                    @Override
                    public void onSuccess(ParachainReleaseRecords response) {
                        // The loading indicator and refresh spinner are cleared before the null
                        // checks, so a null activity or response still stops them.
                        finishRefresh();
                        if (activity == null || response == null) return;
                        // Page 1 replaces the list; later pages first remove the trailing footer
                        // item (showType 1) left by the page before.
                        if (currentPage == 1) {
                            records.clear();
                        } else if (!records.isEmpty() && records.get(records.size() - 1).getShowType() == 1) {
                            records.remove(records.size() - 1);
                        }
                        List<ParachainReleaseRecords.Item> list = response.getRecords();
                        if (list != null) {
                            records.addAll(list);
                            // For example, pages of 10, 10 and 4 records add a footer after the
                            // first two only; after page 3, nextPage stays 3, so no further
                            // request is made.
                            if (list.size() == PAGE_SIZE) {
                                records.add(new ParachainReleaseRecords.Item(1));
                                nextPage = currentPage + 1;
                            }
                        }
                        if (recyclerView != null) {
                            adapter.setData(records);
                        }
                    }

                    @Override
                    public void onError(ResultError error) {
                        finishRefresh();
                        // Stepping back after a failed later page restores nextPage == currentPage
                        // + 1, so the footer, which is still shown, can retry the same page.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // The message is the error code and text joined by a colon.
                        ToastUtils.showText(error.getCode() + ":" + error.getMessage());
                    }
                });
    }

    private void finishRefresh() {
        if (activity != null) {
            activity.hideLoading();
        }
        if (srlStore != null && srlStore.isRefreshing()) {
            srlStore.setRefreshing(false);
        }
    }
}
