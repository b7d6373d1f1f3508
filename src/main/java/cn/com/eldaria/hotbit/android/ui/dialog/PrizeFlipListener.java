/*
 * Completes one card flip started by LotteryPrizeDialog.flipCard. It disables the card when the
 * animation starts so it cannot be clicked again. When the animation ends it writes the prize's
 * symbol and amount and loads the coin icon, and for the user's own card it records the result on
 * the dialog and schedules the reveal of the other cards.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.db.DbHelper;

import com.bumptech.glide.Glide;

class PrizeFlipListener extends AnimatorListenerAdapter {
    final boolean isSelect;
    final ImageView card;
    final ImageView icon;
    final TextView symbolText;
    final TextView amountText;
    final ActivityData.PrizeSymbolsBean prize;
    final LotteryPrizeDialog dialog;
    PrizeFlipListener(LotteryPrizeDialog dialog, ImageView card, ActivityData.PrizeSymbolsBean data, ImageView ivIcon, TextView tvSymbol, TextView tvAmount, boolean isSelect) {
        super();
        this.dialog = dialog;
        this.card = card;
        this.prize = data;
        this.icon = ivIcon;
        this.symbolText = tvSymbol;
        this.amountText = tvAmount;
        this.isSelect = isSelect;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        card.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The icon path is looked up in the local database by symbol; when it is empty the icon
        // view is left as it was.
        String logo = DbHelper.getDBInstance().getCoinIconAddress(prize.getSymbol());
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(dialog.activity).load(ApiConfig.resolveImageUrl(logo)).into(icon);
        }
        symbolText.setText(prize.getSymbol());
        amountText.setText(prize.getAmount());
        // Only the selected card stores the result and posts LotteryShuffleTask after 1000 ms; the
        // shuffle's own flips pass false, so the reveal runs once.
        if (isSelect) {
            dialog.selectedSymbol = prize.getSymbol();
            dialog.selectedAmount = prize.getAmount();
            card.postDelayed(new LotteryShuffleTask(PrizeFlipListener.this), 1000);
        }
    }
}
