/*
 * Lists invitation records for a chosen date range, one page at a time. afterInit sets the default
 * range and asks for page one, the adapter's load-more callback asks for the next page, and a
 * range picked in the dialog starts again from page one. Every request goes through
 * requestRecords, which keeps the page counter, the more-pages flag, the loading flag and a
 * sequence number, so only the latest reply changes the shared records list.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.InviteRecordAdapter;
import cn.com.eldaria.hotbit.android.bean.invite.InviterRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.custom.ChooseDateDialog;
import cn.com.eldaria.hotbit.databinding.ActivityInvitationRecordsBinding;
import cn.com.eldaria.hotbit.util2.DateUtils;

/**
 * Friends the user invited (from InviteFriends2Activity), in a date range that defaults to the last
 * seven days, ten a page with a load-more footer, like the rebate records.
 */
public class InvitationRecordsActivity extends BaseActivity {

    private ActivityInvitationRecordsBinding binding;
    private InviteRecordAdapter adapter;
    /**
     * The single list handed to the adapter. It may end with a type-1 footer row, which must be
     * removed before the next page is appended.
     */
    private final List<InviterRecord.RecordsBean> records = new ArrayList<>();
    private long startTime, endTime;
    /**
     * Pages are numbered from 1.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private boolean hasMore = false;
    private boolean loading = false;
    /**
     * Raised by every request; a reply whose captured number is older is ignored.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_records;
    }

    @Override
    protected void init() {
        binding = ActivityInvitationRecordsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        adapter = new InviteRecordAdapter(this, this::loadMore);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
        binding.tvStartTime.setOnClickListener(this::chooseDates);
        binding.tvEndTime.setOnClickListener(this::chooseDates);
    }

    @Override
    protected void afterInit() {
        Calendar calendar = Calendar.getInstance();
        endTime = calendar.getTimeInMillis();
        // Calendar rolls the month back when needed, so the default start is seven days before now
        // at the same time of day.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        startTime = calendar.getTimeInMillis();
        showDates();
        requestRecords(false);
    }

    private void showDates() {
        binding.tvStartTime.setText(DateUtils.formatMillis(startTime, DateUtils.dateFormat));
        binding.tvEndTime.setText(DateUtils.formatMillis(endTime, DateUtils.dateFormat));
    }

    private void requestRecords(boolean loadMore) {
        // A fresh load runs even while one is in flight, since the newer sequence number makes the
        // older reply ignored; only a load-more waits.
        if (loading && loadMore) return;
        if (loadMore) {
            if (!hasMore) return;
            pageIndex++;
        } else {
            pageIndex = 1;
            // Reset so the first page's reply decides again whether a footer is needed.
            hasMore = true;
        }
        loading = true;
        final int seq = ++requestSeq;
        // The API takes seconds, so the millisecond times are divided by 1000 and the remainder
        // dropped.
        ApiRegistry.apiService.fetchInviterRecords(startTime / 1000, endTime / 1000, pageIndex, pageSize,
                new ApiRegistry.ResponseListener<InviterRecord>() {
                    @Override
                    public void onSuccess(InviterRecord result) {
                        // A stale reply is dropped without touching loading, which now belongs to
                        // the newer request.
                        if (seq != requestSeq) return;
                        loading = false;
                        // loading is cleared before this check, so an empty reply or a closing
                        // screen does not block later loads.
                        if (result == null || isFinishing()) return;
                        int totalCount = result.getTotal_count();
                        // pageIndex is the field, but it belongs to this request because the
                        // sequence check passed.
                        if (pageIndex == 1) {
                            records.clear();
                        } else if (!records.isEmpty() && records.get(records.size() - 1).getType() == 1) {
                            records.remove(records.size() - 1);
                        }
                        if (result.getRecords() != null) {
                            records.addAll(result.getRecords());
                        }
                        binding.tvAmount.setText(getString(R.string.invite_051, String.valueOf(totalCount)));
                        // While the server holds more than is shown, a type-1 footer asks for the next page.
                        if (totalCount > records.size()) {
                            records.add(new InviterRecord.RecordsBean(1));
                        } else {
                            // With a total of 23 and pages of 10, page one leaves 10 rows and a
                            // footer, page two drops the footer and leaves 20 plus a new one, and
                            // page three reaches 23 and lands here, stopping further loads.
                            hasMore = false;
                        }
                        // The whole list is handed over each time, footer included.
                        adapter.setData(records);
                    }

                    @Override
                    public void onError(ResultError error) {
                        if (seq != requestSeq) return;
                        loading = false;
                        // Steps the page back, so the next load-more asks for the same page again;
                        // hasMore keeps its value.
                        if (loadMore) pageIndex--;
                        ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                    }
                });
    }

    private void loadMore() {
        requestRecords(true);
    }

    private void chooseDates(View view) {
        // The dialog opens on the current range.
        BaseDialogFragment dialog = ChooseDateDialog.newInstance(startTime, endTime);
        dialog.setOnItemClickListener(this::onDateRangeChosen);
        dialog.showDialog(getFragmentManager());
    }

    /** The dialog hands the range over in the view tag as "startMillis-endMillis". */
    private void onDateRangeChosen(View view) {
        String[] parts = String.valueOf(view.getTag()).split("-");
        // A tag of any other shape is ignored and the range stays as it was; parts that are not
        // numbers make parseLong throw NumberFormatException.
        if (parts.length == 2) {
            startTime = Long.parseLong(parts[0]);
            endTime = Long.parseLong(parts[1]);
            showDates();
            // A new range always starts again from page one.
            requestRecords(false);
        }
    }
}
