/*
 * Lists one ETF pair's merge records inside ETFMergeHistoryActivity, loading them through the
 * socket service when the fragment's lazy load fires. newInstance stores the pair and a history
 * type in the arguments, and initView reads them back and sets up the adapter. onLazyLoad then
 * calls getEtfHistory for type 1 and getEtfDetail for any other type. When the page becomes
 * visible and the activity's current pair differs from the one loaded, setEtfPair reloads with the
 * new pair.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.ETFHistoryAdapter;
import cn.com.eldaria.hotbit.android.bean.EtfHistoryBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ETFMergeHistoryActivity;
import cn.com.eldaria.hotbit.base.BaseLazyFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.Collections;
import java.util.Objects;

public class ETFMergeRecordsFragment extends BaseLazyFragment {
    @BindView(R.id.rv_store)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_store)
    SwipeRefreshLayout srl_store;
    private ETFHistoryAdapter adapter;
    public static final String TYPE_HISTORY_KEY = "typeHistory";
    public static final String ETF_PAIR_KEY = "etfPair";

    /**
     * Set in onAttach by casting the host context, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private ETFMergeHistoryActivity activity;
    /**
     * Read from the arguments; getInt yields 0 when the key is absent, and onLazyLoad treats that
     * like any value other than 1.
     */
    private int historyType;
    private String etfPair;


    public static ETFMergeRecordsFragment newInstance(String etfPair, int historyType) {
        ETFMergeRecordsFragment fragment = new ETFMergeRecordsFragment();
        Bundle args = new Bundle();
        args.putString(ETF_PAIR_KEY, etfPair);
        args.putInt(TYPE_HISTORY_KEY, historyType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * On error this shows the message and empties the list, so rows from an earlier pair do not
     * stay on screen. On success it reverses the returned items in place, so items [a, b, c] are
     * shown as [c, b, a].
     */
    private void loadTypeOneRecords() {
        ApiRegistry.socketService.getEtfHistory(etfPair, new ResultSubscriber.Callback2<EtfHistoryBean>() {
            @Override
            public void onError2(ResultError error) {
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                if (adapter != null) {
                    adapter.setData(Collections.emptyList());
                }
            }

            @Override
            public void onNext2(EtfHistoryBean data) {
                if (data != null && data.getItems() != null) {
                    // recyclerView is nulled by unbind, so a response that arrives after the view
                    // is destroyed is dropped instead of reaching the adapter.
                    if (recyclerView != null) {
                        Collections.reverse(data.getItems());
                        adapter.setData(data.getItems());
                    }
                }
            }
        });
    }


    /**
     * Same error and success handling as loadTypeOneRecords, but the records come from
     * getEtfDetail.
     */
    private void loadTypeTwoRecords() {
        ApiRegistry.socketService.getEtfDetail(etfPair, new ResultSubscriber.Callback2<EtfHistoryBean>() {
            @Override
            public void onError2(ResultError error) {
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                if (adapter != null) {
                    adapter.setData(Collections.emptyList());
                }
            }

            @Override
            public void onNext2(EtfHistoryBean data) {
                if (data != null && data.getItems() != null) {
                    if (recyclerView != null) {
                        Collections.reverse(data.getItems());
                        adapter.setData(data.getItems());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_etf_merge_records;
    }

    @Override
    protected void initView(View v) {
        Bundle arguments = getArguments();
        // Throws NullPointerException when the fragment has no arguments, so it must be created
        // through newInstance or given the same keys.
        Objects.requireNonNull(arguments, "必须传递参数");
        etfPair = arguments.getString(ETF_PAIR_KEY);
        historyType = arguments.getInt(TYPE_HISTORY_KEY);
        // Pull-to-refresh is switched off, so records reload only through onLazyLoad or a change
        // of pair.
        srl_store.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the activity captured in onAttach, so it depends on onAttach having
        // run before the view is set up.
        adapter = new ETFHistoryAdapter(activity, historyType);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    @Override
    protected void onLazyLoad() {
        LogUtils.debug("loadLazyData加载数据" + etfPair);
        // A historyType of 1 loads history; 2, 0 or any other value loads detail.
        if (historyType == 1) {
            loadTypeOneRecords();
        } else {
            loadTypeTwoRecords();
        }
    }

    /**
     * Reloads only when the pair actually changes; etfPair.equals is called on the current value,
     * so that value must be non-null before this runs.
     */
    public void setEtfPair(String etfPair2) {
        if (etfPair.equals(etfPair2)) return;
        etfPair = etfPair2;
        onLazyLoad();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ETFMergeHistoryActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.debug("ETFMERGERecordsFragment====setUserVisibleHint" + etfPair);
        // Acts only once the fragment is attached and initView has read a pair; comparing with the
        // activity's etfPair skips the reload when this page already shows that pair.
        if (isVisibleToUser && activity != null) {
            if (etfPair == null) return;
            if (etfPair.equals(activity.etfPair)) return;
            setEtfPair(activity.etfPair);
        }
    }
}
