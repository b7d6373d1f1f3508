/*
 * Shows five face-down cards and lets the user pick one as a lottery draw. A card click asks the
 * server for the prize at that position, and on success flipCard turns the card over.
 * PrizeFlipListener then fills in the card's coin icon, symbol and amount, and schedules
 * LotteryShuffleTask to turn the other four cards over with prizes drawn from the list passed to
 * newInstance. The card views, prize list, host activity and selected result are shared with those
 * two helper classes through package access. When the dialog is dismissed, the chosen symbol and
 * amount go to the registered PrizeResultListener.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.ToastUtils;

import java.util.ArrayList;

public class LotteryPrizeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreateDialog and sent with every prize request.
     */
    private String pkId, activityId;
    /**
     * Prizes for the unpicked cards are drawn from this list by LotteryShuffleTask, which turns no
     * other card when it is null or empty.
     */
    ArrayList<ActivityData.PrizeSymbolsBean> prizeList;
    /**
     * Set in onAttach; PrizeFlipListener uses it as the Glide context when loading coin icons.
     */
    Activity activity;
    /**
     * Set on a card click and cleared only when a prize request fails, so after one successful
     * request every further click is ignored and only one card can be won per dialog.
     */
    private boolean flipping;
    /**
     * Views are grouped by card position one to five and passed together to requestPrize and
     * flipCard; LotteryShuffleTask compares these card fields with the picked card to find the
     * four others to turn.
     */
    ImageView cardOne, cardTwo, cardThree, cardFour, cardFive;
    ImageView oneIcon, twoIcon, threeIcon, fourIcon, fiveIcon;
    TextView oneSymbol, twoSymbol, threeSymbol, fourSymbol, fiveSymbol;
    TextView oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount;
    private PrizeResultListener resultListener;

    /**
     * Both stay empty strings until the picked card's flip animation ends, so a dismissal before
     * then reports empty values.
     */
    String selectedSymbol = "";
    String selectedAmount = "";

    /**
     * Both ids and the prize list go into the arguments bundle under keys that onCreateDialog
     * reads back, so the keys in the two places must match.
     */
    public static LotteryPrizeDialog newInstance(String activityId, String pkId, ArrayList<ActivityData.PrizeSymbolsBean> prizeSymbolsList) {
        LotteryPrizeDialog dialog = new LotteryPrizeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pk_id", pkId);
        bundle.putString("activityId", activityId);
        bundle.putParcelableArrayList("list", prizeSymbolsList);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The close icon is the usual way out, because onCreateDialog makes the dialog non-cancelable;
     * dismissing also triggers onDismiss and the result callback.
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * position is the card's 1-based slot chosen in onClick. The card turns only after the server
     * answers, and the picked card shows the prize from the response rather than one from
     * prizeList.
     */
    private void requestPrize(int position, ImageView card, ImageView ivIcon, TextView tvSymbol, TextView tvAmount) {
        ApiRegistry.apiService.fetchActivityPrize(activityId, pkId, position, new ApiRegistry.ResponseListener<ActivityData.PrizeSymbolsBean>() {
            @Override
            public void onError(ResultError error) {
                flipping = false;
                // A failed request clears flipping so another card can be tried; an error message
                // containing "prize closed" closes the dialog, and any other error only shows a
                // toast.
                if (error.getMessage().contains("prize closed")) {
                    dismiss();
                    ToastUtils.showRes(R.string.lottery_pk_end_tip);
                } else {
                    ToastUtils.showRes(R.string.lottery_flop_tip);
                }
            }

            @Override
            public void onSuccess(ActivityData.PrizeSymbolsBean data) {
                flipCard(true, card, ivIcon, tvSymbol, tvAmount, data);
            }
        });
    }

    /**
     * Rotates the card about its vertical axis from 0 to 180 degrees over 800 ms. isSelect is true
     * for the user's card and false for the cards turned by LotteryShuffleTask; it picks the front
     * drawable and decides whether PrizeFlipListener records the result and starts the shuffle.
     */
    final void flipCard(boolean isSelect, ImageView card, ImageView ivIcon, TextView tvSymbol, TextView tvAmount, ActivityData.PrizeSymbolsBean data) {
        ObjectAnimator flip = ObjectAnimator.ofFloat(card, "rotationY", 0f, 180f);
        flip.setDuration(800);
        flip.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Past 90 degrees the card is edge-on, so swapping the drawable here hides the
                // change; the image is set again on every later frame.
                if (value > 90) {
                    if (isSelect) {
                        card.setImageResource(R.drawable.sd_card_select_front);
                    } else {
                        card.setImageResource(R.drawable.sd_card_front);
                    }
                }
            }
        });
        // The listener disables the card when the animation starts and writes the prize into the
        // icon and text views when it ends.
        flip.addListener(new PrizeFlipListener(this,card,data,ivIcon,tvSymbol,tvAmount,isSelect));
        flip.start();
     }

    // 设置结果回调
    public interface PrizeResultListener {
        /**
         * Receives the picked symbol and amount, or two empty strings when no picked card finished
         * revealing.
         */
        void onResult(String selectedSymbol, String selectedAmount);
    }

    public void setResultListener(PrizeResultListener listener) {
        this.resultListener = listener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the request is sent, which blocks double taps while the server
        // call is in flight.
        if (flipping) {
            return;
        }
        flipping = true;
        // Only the five card views are registered with this listener, and each card id maps to its
        // 1-based position.
        switch (v.getId()) {
            case R.id.imageView1:
                requestPrize(1, cardOne, oneIcon, oneSymbol, oneAmount);
                break;
            case R.id.imageView2:
                requestPrize(2, cardTwo, twoIcon, twoSymbol, twoAmount);
                break;
            case R.id.imageView3:
                requestPrize(3, cardThree, threeIcon, threeSymbol, threeAmount);
                break;
            case R.id.imageView4:
                requestPrize(4, cardFour, fourIcon, fourSymbol, fourAmount);
                break;
            case R.id.imageView5:
                requestPrize(5, cardFive, fiveIcon, fiveSymbol, fiveAmount);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sd_select_reward, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A full-width window with a transparent background, so only the inflated layout is
            // drawn.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Both the fragment and its dialog are non-cancelable and outside touches are ignored, so
        // the back key and taps outside do not close it; only ivClose or a "prize closed" error
        // do.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        // The arguments come from newInstance, and the dialog expects them to be present.
        Bundle args = getArguments();
        pkId = args.getString("pk_id");
        activityId = args.getString("activityId");
        prizeList = args.getParcelableArrayList("list");

        cardOne = view.findViewById(R.id.imageView1);
        oneIcon = view.findViewById(R.id.oneIcon);
        oneSymbol = view.findViewById(R.id.oneSymbol);
        oneAmount = view.findViewById(R.id.oneAmount);

        cardTwo = view.findViewById(R.id.imageView2);
        twoIcon = view.findViewById(R.id.twoIcon);
        twoSymbol = view.findViewById(R.id.twoSymbol);
        twoAmount = view.findViewById(R.id.twoAmount);

        cardThree = view.findViewById(R.id.imageView3);
        threeIcon = view.findViewById(R.id.threeIcon);
        threeSymbol = view.findViewById(R.id.threeSymbol);
        threeAmount = view.findViewById(R.id.threeAmount);

        cardFour = view.findViewById(R.id.imageView4);
        fourIcon = view.findViewById(R.id.fourIcon);
        fourSymbol = view.findViewById(R.id.fourSymbol);
        fourAmount = view.findViewById(R.id.fourAmount);

        cardFive = view.findViewById(R.id.imageView5);
        fiveIcon = view.findViewById(R.id.fiveIcon);
        fiveSymbol = view.findViewById(R.id.fiveSymbol);
        fiveAmount = view.findViewById(R.id.fiveAmount);

        cardOne.setOnClickListener(this);
        cardTwo.setOnClickListener(this);
        cardThree.setOnClickListener(this);
        cardFour.setOnClickListener(this);
        cardFive.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including the close icon and the "prize closed" path, so
        // listeners must accept empty values.
        if (resultListener != null) {
            resultListener.onResult(selectedSymbol, selectedAmount);
        }
    }
}
