/*
 * Shows a paged list of wallet transfer records that the user filters by direction with a
 * bottom-sheet picker, and reports page visits to analytics. initView builds the picker labels and
 * the adapter, onViewReady resets paging and the time window, and loadData sends the request for
 * the chosen type. Both response handlers merge each page into the shared records list, swap the
 * trailing marker items and hand the list to the adapter. A tap on the load-more item advances
 * page only when the last response was a full page, and the error handlers undo that step. The
 * resumed and statsStarted flags keep each analytics page start paired with one end.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.FinancialHistory2RVAdapter;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTransferRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TransferFinancialHistoryFragment extends BaseFragment {
    public static TransferFinancialHistoryFragment newInstance() {
        return new TransferFinancialHistoryFragment();
    }

    private Activity activity;

    private FinancialHistory2RVAdapter adapter;
    @BindView(R.id.rv_store)
    public RecyclerView recyclerView;

    /**
     * Set to page + 1 only after a full page arrives; the footer tap compares it with page to
     * decide whether another page may be requested.
     */
    private int nextPage = 1;
    private int page = 1;
    private int pageSize = 10;

    @BindView(R.id.tvType)
    TextView tvType;
    private String[] typeNames;
    private int[] investTypes = new int[]{4, 6, 9};
    private int[] spotTypes = new int[]{7, 8};
    /**
     * Index into typeNames; 0 selects the invest history request, and 1 to 6 select an account
     * pair in applySelectedType.
     */
    private int typeIndex = 0;
    /**
     * Account codes passed to the transfer request; they are only read when typeIndex is not 0.
     */
    private String sourceAccount;
    private String targetAccount;
    private long startTime;
    private long endTime;

    /**
     * Created by the first page-1 response and reused afterwards. Later pages append to it, so it
     * must exist before any page above 1 is handled, which holds because page starts at 1.
     */
    private List<WalletTransferRecord> records;

    // Record type 1 is the load-more item, type 2 the end-of-list footer
    private void addFooter() {
        // The end-of-list marker is added only after page 1, so a short first page ends without
        // it. Example with pageSize 10: page 1 gives 10 rows plus a load-more item, page 2 gives 4
        // rows, the load-more item is removed and this adds the type 2 marker, leaving 15 entries.
        if (page != 1) {
            records.add(new WalletTransferRecord(2));
        }
    }

    private void onTypeClicked(View view) {
        showTypePicker(typeNames);
    }

    /**
     * Picks the request from typeIndex; both requests share page, pageSize and the time window,
     * and both write into records.
     */
    private void loadData() {
        if (typeIndex == 0) {
            loadInvestHistory();
        } else {
            loadTransferHistory();
        }
    }

    private void loadTransferHistory() {
        ApiRegistry.apiService.fetchTransferRecordsBetween(page, pageSize, startTime, endTime, "", sourceAccount, targetAccount, new ResultSubscriber.Callback2<List<WalletTransferRecord>>() {
            @Override
            public void onError2(ResultError error) {
                // Rolls back the increment made by the footer tap so the same page can be
                // requested again; nextPage == page holds only right after that tap. Example: page
                // 2 fails, page returns to 1 and nextPage stays 2, so the next tap retries page 2.
                if (page > 1 && nextPage == page) {
                    page--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }

            @Override
            public void onNext2(List<WalletTransferRecord> data) {
                LogUtils.d("划转新记录" + data);
                // A page-1 response replaces the list, which is how a type change or reload
                // discards the old rows.
                if (page == 1) {
                    if (records == null) {
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }
                // The previous load-more item has to go before new rows are appended, otherwise it
                // would sit in the middle of the list.
                removeLoadingFooter();
                if (data != null) {
                    records.addAll(data);
                    // A full page means more may exist, so a load-more item is added and further
                    // taps are allowed; a shorter page ends the list.
                    if (data.size() == pageSize) {
                        records.add(new WalletTransferRecord(1));

                        nextPage = page + 1;
                    } else {
                        addFooter();
                    }
                }
                // The view binding clears recyclerView on unbind, so a response arriving after
                // that skips the adapter update.
                if (recyclerView != null) {
                    adapter.setData(records);
                }
            }
        });
    }

    private void loadInvestHistory() {
        // Same handling as loadTransferHistory, but the request names a single account code
        // instead of a source and target pair.
        ApiRegistry.apiService.fetchWalletTransferRecords(page, pageSize, startTime, endTime, "", "INVEST", new ResultSubscriber.Callback2<List<WalletTransferRecord>>() {
            @Override
            public void onError2(ResultError error) {
                if (page > 1 && nextPage == page) {
                    page--;
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }

            @Override
            public void onNext2(List<WalletTransferRecord> data) {
                LogUtils.d("划转新记录" + data);
                if (page == 1) {
                    if (records == null) {
                        records = new ArrayList<>();
                    } else {
                        records.clear();
                    }
                }
                removeLoadingFooter();
                if (data != null) {
                    records.addAll(data);
                    if (data.size() == pageSize) {
                        records.add(new WalletTransferRecord(1));

                        nextPage = page + 1;
                    } else {
                        addFooter();
                    }
                }
                if (recyclerView != null) {
                    adapter.setData(records);
                }
            }
        });
    }

    private void removeLoadingFooter() {
        // Drops only a trailing type 1 item, so calling it when the list ends in data rows or in
        // the end marker changes nothing.
        if (records.size() > 0) {
            if (records.get(records.size() - 1).getType() == 1) {
                records.remove(records.size() - 1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_financial_history;
    }

    @Override
    protected void initView(View view) {
        String funding = getString(R.string.funds_077);
        String spot = getString(R.string.wallet_account_funding);
        String invest = getString(R.string.Investment_001);
        // Index 0 is the invest history label and indexes 1 to 6 are the account pairs, in the
        // order applySelectedType expects; the picker returns positions in this array.
        typeNames = new String[]{getString(R.string.invest_27), funding + "->" + invest, spot + "->" + invest, "ETF->" + invest, invest + "->" + funding, invest + "->" + spot, invest + "->ETF"};
        // Must come after typeNames is built, since it copies typeNames[typeIndex] into tvType.
        applySelectedType();
        tvType.setOnClickListener(v -> onTypeClicked(v));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FinancialHistory2RVAdapter(getActivity(), new AdapterCallback() {
            @Override
            public void onFooterClick() {
                // True only after a full page arrived and before this tap. page++ then makes
                // nextPage equal page, so repeated taps are ignored until the response decides
                // again.
                if (nextPage == page + 1) {
                    page++;
                    loadData();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    @Override
    protected void onViewReady() {

        nextPage = 1;
        page = 1;
        // Seconds since the epoch; with startTime 1 the request covers every record up to now.
        endTime = System.currentTimeMillis() / 1000;
        startTime = 1;
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept as the picker dialog's context; the cast fails if the host context is not an
        // Activity.
        this.activity = (Activity) context;
    }

    /**
     * resumed stays false through the first onResume, so that call never starts analytics.
     * statsStarted records whether a page start is open, so starts and ends are sent in pairs.
     */
    private boolean resumed = false;
    private boolean statsStarted = false;

    @Override
    public void onPause() {
        super.onPause();
        if (statsStarted && getUserVisibleHint()) {
//用户访问结束
            AnalyticsTracker.onPageEnd("historyTransfer");
            statsStarted = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && !statsStarted && getUserVisibleHint()) {
            statsStarted = true;
            AnalyticsTracker.onPageStart("historyTransfer");
        }

        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first onResume, visibility changes are ignored for analytics.
        if (resumed) {
            if (isVisibleToUser) {
                if (!statsStarted) {
//用户访问开始
                    statsStarted = true;
                    AnalyticsTracker.onPageStart("historyTransfer");
                }
            } else if (statsStarted) {
//用户访问结束
                AnalyticsTracker.onPageEnd("historyTransfer");
                statsStarted = false;
            }
        }
    }

    private void applySelectedType() {
        tvType.setText(typeNames[typeIndex]);
        // Case 0 leaves the account pair unchanged because loadInvestHistory does not read it.
        switch (typeIndex) {
            case 0:
                break;
            case 1:
                sourceAccount = "SPOT";
                targetAccount = "INVEST";
                break;
            case 2:
                sourceAccount = "CARD";
                targetAccount = "INVEST";
                break;
            case 3:
                sourceAccount = "ETF";
                targetAccount = "INVEST";
                break;
            case 4:
                sourceAccount = "INVEST";
                targetAccount = "SPOT";
                break;
            case 5:
                sourceAccount = "INVEST";
                targetAccount = "CARD";
                break;
            case 6:
                sourceAccount = "INVEST";
                targetAccount = "ETF";
                break;
        }
    }

    private void showTypePicker(final String[] data) {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);

        View view = getLayoutInflater().inflate(R.layout.dialog_price_digit, null);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.deal_010);

        View cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final NumberPickerView picker;

        TextView confirmView = view.findViewById(R.id.tv_confirm);
        picker = view.findViewById(R.id.numberpicker);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read as a position in typeNames, since the picker shows that array with a
                // minimum value of 0.
                int pickedIndexRelativeToRaw1 = picker.getPickedIndexRelativeToRaw();

                dialog.dismiss();
                // Picking the current type again only closes the dialog and sends no request.
                if (pickedIndexRelativeToRaw1 != typeIndex) {
                    typeIndex = pickedIndexRelativeToRaw1;

                    applySelectedType();

                    // Resetting to page 1 makes the response clear records before adding rows of
                    // the new type.
                    page = 1;
                    loadData();
                }
            }
        });

        picker.setDisplayedValues(data);
        // Stops the wheel from scrolling from the last label straight to the first.
        picker.setWrapSelectorWheel(false);
        picker.setMinValue(0);
        picker.setMaxValue(data.length - 1);
        // Opens the wheel on the current type.
        picker.setValue(typeIndex);

        dialog.setContentView(view);

        dialog.show();
    }

}
