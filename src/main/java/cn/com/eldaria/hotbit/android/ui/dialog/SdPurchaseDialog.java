/*
 * Lets the user pick one exchange symbol from a list passed in the arguments, shows the available
 * balance in that symbol, and confirms a whole-number amount before passing it to a listener. The
 * confirm step checks the amount against a remaining allowance and against the balance needed at
 * the symbol's rate. Balances come from the shared map in MarketUtils. When that map is absent,
 * the dialog asks the socket requester for balances and redraws when a SocketEvent of type 141
 * arrives over EventBus. EventBus registration happens in onCreateDialog and unregistration in
 * onDestroyView, so the two must stay paired.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SdPurchaseDialog extends BaseDialogFragment {
    private ArrayList<ActivityData.ExchangeSymbol> exchangeSymbols;
    private PurchaseListener listener2;
    private String selectedSymbol;
    private Activity activity;
    /**
     * Upper bound for the entered amount, read from the arguments.
     */
    private int leftAmount;
    private TextView amountView;
    private int queryState;//2 once the account request has gone out, otherwise 0

    public SdPurchaseDialog() {
    }

    /**
     * Puts the list and the allowance into the arguments so they survive fragment recreation;
     * onCreateDialog reads them back under the same "list" and "leftAmount" keys.
     */
    public static SdPurchaseDialog newInstance(ArrayList<ActivityData.ExchangeSymbol> list, int leftAmount) {
        SdPurchaseDialog dialog = new SdPurchaseDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        bundle.putInt("leftAmount", leftAmount);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateDialog, so the symbol chips inflated there can rely on this
        // reference.
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Registers before the first refreshAmount call, so a balance reply to the query it may
        // start is not missed.
        EventBus.getDefault().register(this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sd_purchase, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.ivClose).setOnClickListener((v) -> {
            onCloseClick(v);
        });
        Bundle bundle = getArguments();
        exchangeSymbols = bundle.getParcelableArrayList("list");
        leftAmount = bundle.getInt("leftAmount");
        FlexboxLayout flewBoxLayout = view.findViewById(R.id.flewBoxLayout);

        // Must be assigned before the loop, because refreshAmount writes to it when the first
        // symbol is selected.
        amountView = view.findViewById(R.id.tvVoteAmount);

        for (int i = 0; i < exchangeSymbols.size(); i++) {
            ActivityData.ExchangeSymbol symbol = exchangeSymbols.get(i);
            View child = LayoutInflater.from(activity).inflate(R.layout.view_text_sd_exchange_symbol, null);
            TextView textView = child.findViewById(R.id.textView);
            textView.setText(symbol.getSymbol());
            // The first symbol is preselected and its balance shown; with an empty list,
            // selectedSymbol stays null and no chip exists.
            if (i == 0) {
                textView.setSelected(true);
                selectedSymbol = symbol.getSymbol();
                refreshAmount(true);
            }
            textView.setOnClickListener((v) -> {
                onSymbolClick(flewBoxLayout, symbol, v);
            });
            flewBoxLayout.addView(child);
        }

        EditText inputAmount = view.findViewById(R.id.etInputAmount);

        View tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = inputAmount.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    int i = Integer.parseInt(s);
                    if (i == 0 && TextUtils.isEmpty(selectedSymbol)) {
                        return;
                    }
                    // For example, with leftAmount 5 an input of 7 shows the tip and leaves the
                    // dialog open.
                    if (leftAmount < i) {
                        ToastUtils.showRes(R.string.lottery_power_tip);
                        return;
                    }
                    // A null map means balances have not loaded; this returns silently and keeps
                    // the dialog open.
                    Map<String, UserAccountsListEntity.DataEntity> accountsBySymbol = MarketUtils.accountsBySymbol;
                    if (accountsBySymbol == null) {
                        return;
                    }
                    UserAccountsListEntity.DataEntity dataEntity = accountsBySymbol.get(selectedSymbol);
                    if (dataEntity == null) {
                        ToastUtils.showRes(R.string.deal_022);
                        return;
                    }

                    String available = dataEntity.getAvailable();

                    // The required balance is amount times rate: amount 3 at rate 0.5 needs 1.5,
                    // so an available "1.2" compares below it and is refused. Only the first entry
                    // matching selectedSymbol is checked.
                    for (ActivityData.ExchangeSymbol exchangeSymbol : exchangeSymbols) {
                        if (exchangeSymbol.getSymbol().equals(selectedSymbol)) {
                            double rate = exchangeSymbol.getRate();
                            int compare = Double.valueOf(available).compareTo(Double.valueOf(i * rate));
                            if (compare < 0) {
                                ToastUtils.showRes(R.string.deal_022);
                                return;
                            }
                            break;
                        }
                    }

                    if (listener2 != null) {
                        listener2.onPurchase(i, selectedSymbol);
                    }
                } catch (Exception e) {
                    inputAmount.setText("");
                }
                // Reached after the listener call or after an exception; every early return above
                // keeps the dialog open.
                dismiss();
            }
        });
        return dialog;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Each chip root is cast to FrameLayout. Tapping the already selected chip skips reselection
     * but still refreshes the balance.
     */
    private void onSymbolClick(FlexboxLayout flewBoxLayout, ActivityData.ExchangeSymbol symbol, View v) {
        if (!v.isSelected()) {
            for (int i = 0; i < flewBoxLayout.getChildCount(); i++) {
                FrameLayout childAt = (FrameLayout) flewBoxLayout.getChildAt(i);
                TextView textView = childAt.findViewById(R.id.textView);
                textView.setSelected(false);
            }
            v.setSelected(true);
            selectedSymbol = symbol.getSymbol();
        }
        refreshAmount(true);
    }

    /**
     * Shows "--" when balances are not loaded, "0" when the symbol has no account, the raw string
     * when prec_show is 0, and otherwise the value formatted to prec_show digits. checkState is
     * true on user paths only, so the event path redraws without starting another query.
     */
    private void refreshAmount(boolean checkState) {
        Map<String, UserAccountsListEntity.DataEntity> accountsBySymbol = MarketUtils.accountsBySymbol;
        if (accountsBySymbol == null) {
            if (checkState) {
                checkQueryState();
            }
            amountView.setText(getString(R.string.lottery_changeCoin4, "--"));
        } else {
            UserAccountsListEntity.DataEntity dataEntity = accountsBySymbol.get(selectedSymbol);
            if (dataEntity == null) {
                amountView.setText(getString(R.string.lottery_changeCoin4, "0"));
            } else {
                int precShow = dataEntity.getPrec_show();
                if (precShow == 0) {
                    amountView.setText(getString(R.string.lottery_changeCoin4, dataEntity.getAvailable()));
                } else {
                    String free = CommonUtils.formatNumberTrimmed(Double.parseDouble(dataEntity.getAvailable()), precShow);
                    amountView.setText(getString(R.string.lottery_changeCoin4, free));
                }
            }
        }
    }

    private void checkQueryState() {
        // State 2 blocks new requests until event 141 resets it; if queryBalance returns false the
        // state stays 0, so the next refresh tries again.
        if (queryState > 1) {
            return;
        }
        if (ApiRegistry.socketRequester.queryBalance(false)) {
            queryState = 2;
        } else {
            queryState = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent msgEvent) {
        switch (msgEvent.getType()) {
            case 141:
                queryState = 0;
                refreshAmount(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onCreateDialog so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The listener is optional; without one, a valid confirm just dismisses.
     */
    public void setListener(PurchaseListener listener) {
        this.listener2 = listener;
    }

    public interface PurchaseListener {
        /**
         * The amount has passed the allowance and balance checks; the symbol is the one selected
         * when confirm was tapped.
         */
        void onPurchase(int amount, String symbol);
    }
}
