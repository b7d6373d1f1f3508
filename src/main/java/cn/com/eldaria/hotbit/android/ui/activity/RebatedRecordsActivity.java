/*
 * Shows a paged list of rebate records for a date range and a filter tab, with the total count
 * shown above the list. afterInit sets the default range to the last seven days and starts the
 * first query. Changing the dates or the tab restarts from page 1, and the adapter's load-more
 * callback asks for the next page. requestRecords and its callbacks share pageIndex, hasMore,
 * loading and requestSeq, and only the newest request's response is applied. While more records
 * exist, the record list ends with a placeholder item that the adapter uses to trigger loading the
 * next page.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.RebatedRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.invite.RebateRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.custom.ChooseDateDialog;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description: 已返利记录
 */
public class RebatedRecordsActivity extends BaseActivity {
    @BindView(R.id.Line_view)
    View lineView;
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.tvStartTime)
    DashTextView tvStartTime;
    @BindView(R.id.tvEndTime)
    DashTextView tvEndTime;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvETF)
    TextView tvETF;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.ll_tab_contain)
    LinearLayout llTabContain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NewLoadingDialog loadingDialog;
    private RebatedRecordAdapter adapter;
    /**
     * Loaded records in page order, passed to the adapter through setData; it is created in
     * afterInit, so no response may be handled before that.
     */
    private List<RebateRecord.RecordsBean> records;

    /**
     * Range bounds in epoch milliseconds; they are divided by 1000 when sent, so the request
     * carries seconds.
     */
    private long startTime;
    private long endTime;
    private int pageIndex = 1;//分页,默认第一页
    private final int pageSize = 10;//每页条数
    int loadCount;
    private int filterType;//0.全部 1.币币  2.ETF

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebated_records;
    }

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getString(R.string.invite_052),
                this::onBackClick);
        lineView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls loadMore when it needs the next page.
        adapter = new RebatedRecordAdapter(this, this::loadMore);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    @Override
    protected void afterInit() {
        Calendar calendar = Calendar.getInstance();
        endTime = calendar.getTimeInMillis();
        String end = DateUtils.formatMillis(endTime, DateUtils.dateFormat);
        // Calendar.add moves back across a month boundary when needed, so the default start is
        // exactly seven days before now at the same clock time.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        startTime = calendar.getTimeInMillis();
        String start = DateUtils.formatMillis(startTime, DateUtils.dateFormat);

        tvStartTime.setText(start);
        tvEndTime.setText(end);

        records = new ArrayList<>();

        showLoading();
        requestRecords(false);
    }

    /**
     * hasMore is set true by each fresh query until a response shows all records are loaded;
     * loading is true from sending until the current request's callback runs.
     */
    private boolean hasMore = false;
    private boolean loading = false;
    /**
     * Incremented for every sent request; each callback compares its captured value with it, so
     * responses to superseded requests are ignored and cannot overwrite newer data or reset
     * loading.
     */
    private int requestSeq;

    private void requestRecords(boolean loadMore) {
        // A load-more call while a request is in flight just closes any dialog shown for it and is
        // dropped; a fresh query replaces the request in flight.
        if (loading && loadMore) {
            dismissLoading();
            return;
        }
        loading = true;
        if (loadMore) {
            // This early return leaves loading set to true, so no later load-more gets past the
            // loading check.
            if (!hasMore) {
                return;
            }
            pageIndex++;
        } else {
            // A fresh query restarts paging and assumes more pages until its response says
            // otherwise.
            pageIndex = 1;
            hasMore = true;
        }
        // Captured by both callbacks below; any later request increments requestSeq, so this
        // request's result is then dropped.
        final int seq = ++requestSeq;
        ApiRegistry.apiService.fetchRebateRecords(startTime / 1000, endTime / 1000, filterType, pageIndex, pageSize,
                new ApiRegistry.ApiCallback<RebateRecord>() {
                    @Override
                    public void onSuccess(RebateRecord result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoading();
                        loading = false;
                        if (result != null) {
                            int totalCount = result.getTotal_count();
                            List<RebateRecord.RecordsBean> list = result.getRecords();
                            // pageIndex is read from the field here; the seq check above ensures
                            // no newer request has changed it, so it is still the page this
                            // response belongs to.
                            if (pageIndex == 1) {
                                records.clear();
                            } else {
                                // On later pages the last element is the placeholder appended
                                // after the previous page, since a load-more only goes out while
                                // hasMore is true; it is removed before the new records are
                                // appended.
                                records.remove(records.size() - 1);
                            }
                            if (list != null) {
                                records.addAll(list);
                            }
                            if (adapter != null) {
                                adapter.setData(records);
                                tvAmount.setText(getString(R.string.invite_051, String.valueOf(totalCount)));
                            }
                            // The comparison runs before the placeholder is added, so only real
                            // records count. With a total of 25 and page size 10: page 1 leaves 10
                            // records plus the placeholder, page 2 leaves 20 plus the placeholder,
                            // and page 3 leaves 25, so hasMore becomes false.
                            if (totalCount > records.size()) {
                                // footer item that triggers loading the next page
                                records.add(new RebateRecord.RecordsBean(1));
                            } else {
                                hasMore = false;
                            }
                        }
                    }

                    @Override
                    public void onError(ResultError error) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoading();
                        loading = false;
                        // Undoes the increment made before sending, so the next load-more asks for
                        // the same page again.
                        if (loadMore) {
                            pageIndex--;
                        }
                    }
                });
    }

    //加载更多
    private void loadMore() {
        requestRecords(true);
    }

    /**
     * Each call closes any dialog still shown, then creates a new dialog and replaces the
     * reference, so only the latest dialog can be closed through dismissLoading.
     */
    private void showLoading() {
        dismissLoading();
        loadingDialog = NewLoadingDialog.newInstanceWithMessage("");
        loadingDialog.showLoading(getSupportFragmentManager());
    }

    private void dismissLoading() {
        // Nulling the reference makes a second call do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onPageStart in onResume under the same page name.
        AnalyticsTracker.onPageEnd("inviteRebatedRecord");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("inviteRebatedRecord");
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.tvAll, R.id.tvCoin, R.id.tvETF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // Both date fields open the same dialog, seeded with the current range.
                BaseDialogFragment dialog = ChooseDateDialog.newInstance(startTime, endTime);
                dialog.setOnItemClickListener(this::onDateRangeChosen);
                dialog.showDialog(getFragmentManager());
                break;
            case R.id.tvAll:
                selectType(0, tvAll);
                break;
            case R.id.tvCoin:
                selectType(1, tvCoin);
                break;
            case R.id.tvETF:
                selectType(2, tvETF);
                break;
        }
    }

    private void onDateRangeChosen(View view) {
        // The chosen range arrives as the view tag, two millisecond values joined by '-'; any
        // other number of parts leaves the range and the list unchanged.
        String date = (String) view.getTag();
        String[] strs = date.split("-");
        if (strs.length == 2) {
            startTime = Long.parseLong(strs[0]);
            endTime = Long.parseLong(strs[1]);

            tvStartTime.setText(DateUtils.formatMillis(startTime, DateUtils.dateFormat));
            tvEndTime.setText(DateUtils.formatMillis(endTime, DateUtils.dateFormat));

            showLoading();
            requestRecords(false);
        }
    }

    private void selectType(int type, TextView view) {
        // Tapping the tab that is already selected does nothing, so no reload is sent.
        if (filterType == type)
            return;

        // Only the previously selected tab is reset, found by the old filterType value before it
        // is overwritten below.
        if (filterType == 0) {//取消以前的选中
            tvAll.setSelected(false);
            tvAll.setBackground(null);
        } else if (filterType == 1) {
            tvCoin.setSelected(false);
            tvCoin.setBackground(null);
        } else if (filterType == 2) {
            tvETF.setSelected(false);
            tvETF.setBackground(null);
        }

        // Set before requestRecords so the new query sends the new type.
        filterType = type;
        view.setSelected(true);
        view.setBackgroundResource(R.drawable.shape_stroke_green_buy);

        showLoading();
        requestRecords(false);
    }
}
