/*
 * Shows a pie chart and a two-column legend grid of asset shares, read from cached account maps in
 * MarketUtils chosen by the assetType argument. onCreateDialog inflates the view and wires the
 * adapter. Only when the chosen map exists and its cached rate is positive does it pass the map's
 * values and that rate, as the total, to buildPieChart. buildPieChart turns each account into a
 * rounded percentage, sorts by it, and gives the same list to both the chart view and the adapter.
 * Items beyond the palette size are folded into one extra slice.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.AssetPieChartAdapter;
import cn.com.eldaria.hotbit.android.ui.widget.piechart.PieChart_View;
import cn.com.eldaria.hotbit.android.ui.widget.piechart.PieItem;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AssetPieChartDialog extends BaseDialogFragment {

    private static final String ASSET_TYPE_KEY = "assetType";
    private PieChart_View pieChartView;
    private RecyclerView recyclerView;
    /**
     * The palette length caps the number of slices; when there are more items than colours, the
     * last colour goes to the folded remainder slice.
     */
    private static int[] PIE_COLORS = {
            Color.parseColor("#08DCB6"),
            Color.parseColor("#003CFF"),
            Color.parseColor("#FA7600"),
            Color.parseColor("#FF00D2"),
            Color.parseColor("#999999"),
    };


    private AssetPieChartAdapter adapter;

    /**
     * assetType 0 uses the per-symbol accounts with the USDT rate and 1 uses the fiat accounts
     * with the ETH rate; any other value leaves the chart and grid empty.
     */
    public static AssetPieChartDialog newInstance(int assetType) {
        AssetPieChartDialog dialog = new AssetPieChartDialog();

        Bundle args = new Bundle();
        args.putInt(ASSET_TYPE_KEY, assetType);
        dialog.setArguments(args);
        return dialog;
    }


    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_asset_pie_chart, null);
        AlertDialog dlg = new AlertDialog.Builder(getActivity()).setView(view).create();
        pieChartView = view.findViewById(R.id.pie_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new AssetPieChartAdapter(getActivity());
        recyclerView.setAdapter(adapter);


        Window window = dlg.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.animTranslateTop);
        }


        int assetType = getArguments().getInt(ASSET_TYPE_KEY);
        dlg.setCanceledOnTouchOutside(false);
        if (assetType == 0) {
            // The rate is the divisor in buildPieChart, so a missing or non-positive rate skips
            // the chart entirely.
            if (MarketUtils.accountsBySymbol != null && MarketUtils.cachedUsdtRate != null && MarketUtils.cachedUsdtRate.compareTo(0D) > 0) {
                buildPieChart(MarketUtils.accountsBySymbol.values(), MarketUtils.cachedUsdtRate);
            }
        } else if (assetType == 1) {
            if (MarketUtils.fiatAccounts != null && MarketUtils.cachedEthRate != null && MarketUtils.cachedEthRate.compareTo(0D) > 0) {
                buildPieChart(MarketUtils.fiatAccounts.values(), MarketUtils.cachedEthRate);
            }
        }
        return dlg;
    }

    /**
     * Each share is getSumUSDT divided by total times 100, rounded to two places, and items that
     * round to 0 are dropped. The last element ignores its own share and takes 100 minus the shown
     * sum, so the shown values add up to 100; e.g. 33.33 and 33.33 leave 33.34 for the third.
     */
    private void buildPieChart(Collection<UserAccountsListEntity.DataEntity> sourceData, double total) {
        List<PieItem> pieItems = new ArrayList<>();
        UserAccountsListEntity.DataEntity[] dataEntities = sourceData.toArray(new UserAccountsListEntity.DataEntity[0]);
        double sumShowPct = 0;
        for (int i = 0; i < dataEntities.length; i++) {
            // This runs in the collection's iteration order, before sorting, so which element
            // receives the remainder depends on that order.
            if (i == dataEntities.length - 1) // last
            {
                String valStr = CommonUtils.formatNumberTrimmed(100 - sumShowPct, 2);
                // If earlier items already reach 100 the remainder rounds to 0 and the last
                // element is left out.
                if (Double.valueOf(valStr).compareTo(0D) > 0) {
                    UserAccountsListEntity.DataEntity dataEntity = dataEntities[i];

                    PieItem pieItem = new PieItem();
                    pieItem.setLabel(dataEntity.getName());
                    pieItem.setValue((float) dataEntity.getSumUSDT());
                    pieItem.setShowPercentage(Double.valueOf(valStr));
                    pieItems.add(pieItem);
                }
            } else {
                UserAccountsListEntity.DataEntity dataEntity = dataEntities[i];
                String valStr = CommonUtils.formatNumberTrimmed((dataEntity.getSumUSDT() / total * 100), 2);
                if (Double.valueOf(valStr).compareTo(0D) > 0) {
                    PieItem pieItem = new PieItem();
                    pieItem.setLabel(dataEntity.getName());
                    pieItem.setValue((float) dataEntity.getSumUSDT());
                    pieItem.setShowPercentage(Double.valueOf(valStr));
                    pieItems.add(pieItem);
                    sumShowPct += pieItem.getShowPercentage();
                }
            }
        }

        // Descending by shown percentage, so the largest shares get the first colours and are the
        // ones kept when items are folded below.
        Collections.sort(pieItems, new Comparator<PieItem>() {
            @Override
            public int compare(PieItem o1, PieItem o2) {
                return Double.compare(o2.getShowPercentage(), o1.getShowPercentage());
            }
        });

        // With at most five items, each gets the colour at its index; the loop stops once the
        // items run out.
        if (pieItems.size() <= PIE_COLORS.length) {
            int size = pieItems.size();
            for (int i = 0; i < PIE_COLORS.length; i++) {
                if (size > i) {
                    pieItems.get(i).setColor(PIE_COLORS[i]);
                } else {
                    break;
                }
            }
            pieChartView.setData(pieItems);
            adapter.setData(pieItems);
        } else {
            // The four largest items are kept and the fifth slot becomes a combined slice; e.g.
            // shares 40, 20, 15, 10, 8, 5 and 2 keep the first four (85) and add a 15 percent
            // slice valued at total minus their four values.
            ArrayList<PieItem> newItems = new ArrayList<>(pieItems.subList(0, PIE_COLORS.length - 1));
            double originSumVal = 0;
            double originSumShowPct = 0;
            for (int i = 0; i < PIE_COLORS.length; i++) {
                // Index 4 is past the kept items; by then both sums hold the totals of the four
                // kept items.
                if (newItems.size() <= i) {
                    double value = Double.valueOf(CommonUtils.formatNumberTrimmed(100 - originSumShowPct, 2));
                    if (Double.compare(value, 0) > 0) {
                        PieItem pieItem = new PieItem();
                        pieItem.setLabel(getString(R.string.fund_01));
                        pieItem.setValue((float) (total - originSumVal)); // remainder of the other assets
                        pieItem.setColor(PIE_COLORS[i]);
                        pieItem.setShowPercentage(value);
                        newItems.add(pieItem);
                    }
                } else {
                    PieItem pieItem = newItems.get(i);
                    originSumVal += pieItem.getValue();
                    originSumShowPct += pieItem.getShowPercentage();
                    pieItem.setColor(PIE_COLORS[i]);
                }
            }
            pieChartView.setData(newItems);
            adapter.setData(newItems);
        }
    }
}
