/*
 * Runs once, after the user's picked card has finished flipping, and turns each other card face up
 * as a non-selected card. It reaches the dialog's card views and prize list through the
 * PrizeFlipListener that posted it, and it leaves untouched the card that listener flipped. With
 * four or more prizes the drawn indices are kept distinct; with fewer, each card draws its index
 * independently.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

// Reveals the cards that were not picked, each with a random prize from the list
class LotteryShuffleTask implements Runnable {
    /**
     * Gives access to the dialog and to the card the user picked.
     */
    final PrizeFlipListener flipListener;

    LotteryShuffleTask(PrizeFlipListener listener) {
        this.flipListener = listener;
    }

    @Override
    public void run() {
        // With no prize list there is nothing to show, so the other cards stay face down.
        if (flipListener.dialog.prizeList == null || flipListener.dialog.prizeList.isEmpty()) {
            return;
        }

        int total = flipListener.dialog.prizeList.size();

        // Four unpicked cards need four distinct indices, so this branch requires at least four
        // prizes; with fewer, the redraw loops below could never end.
        if (total >= 4) {
            // enough prizes: each remaining card gets a distinct index
            List<Integer> indexList = new ArrayList<>(4);
            // rand carries over from card to card, and indexList holds every index already shown.
            int rand = 0;
            SecureRandom random = new SecureRandom();
            if (flipListener.dialog.cardOne != flipListener.card) {
                while (indexList.contains(rand)) {
                    rand = random.nextInt(total);
                }
                indexList.add(rand);
                // Each flip passes false, so PrizeFlipListener fills in the card but neither
                // records a result nor posts another shuffle.
                flipListener.dialog.flipCard(false, flipListener.dialog.cardOne, flipListener.dialog.oneIcon, flipListener.dialog.oneSymbol, flipListener.dialog.oneAmount, flipListener.dialog.prizeList.get(rand));
            }
            if (flipListener.dialog.cardTwo != flipListener.card) {
                // Redraws until rand is an unused index. The previous card's index is already in
                // the list, so this card draws at least once. Example: with total 5 and indices 0
                // and 3 used, a draw of 3 is rejected and a draw of 2 is kept.
                while (indexList.contains(rand)) {
                    rand = random.nextInt(total);
                }
                indexList.add(rand);
                flipListener.dialog.flipCard(false, flipListener.dialog.cardTwo, flipListener.dialog.twoIcon, flipListener.dialog.twoSymbol, flipListener.dialog.twoAmount, flipListener.dialog.prizeList.get(rand));
            }
            if (flipListener.dialog.cardThree != flipListener.card) {
                while (indexList.contains(rand)) {
                    rand = random.nextInt(total);
                }
                indexList.add(rand);
                flipListener.dialog.flipCard(false, flipListener.dialog.cardThree, flipListener.dialog.threeIcon, flipListener.dialog.threeSymbol, flipListener.dialog.threeAmount, flipListener.dialog.prizeList.get(rand));
            }
            if (flipListener.dialog.cardFour != flipListener.card) {
                while (indexList.contains(rand)) {
                    rand = random.nextInt(total);
                }
                indexList.add(rand);
                flipListener.dialog.flipCard(false, flipListener.dialog.cardFour, flipListener.dialog.fourIcon, flipListener.dialog.fourSymbol, flipListener.dialog.fourAmount, flipListener.dialog.prizeList.get(rand));
            }
            if (flipListener.dialog.cardFive != flipListener.card) {
                while (indexList.contains(rand)) {
                    rand = random.nextInt(total);
                }
                indexList.add(rand);
                flipListener.dialog.flipCard(false, flipListener.dialog.cardFive, flipListener.dialog.fiveIcon, flipListener.dialog.fiveSymbol, flipListener.dialog.fiveAmount, flipListener.dialog.prizeList.get(rand));
            }

        } else {
            // Fewer than four prizes: indices are drawn on their own and may repeat. An empty list
            // has already returned above.
            if (flipListener.dialog.cardOne != flipListener.card)
                flipListener.dialog.flipCard(false, flipListener.dialog.cardOne, flipListener.dialog.oneIcon, flipListener.dialog.oneSymbol, flipListener.dialog.oneAmount, flipListener.dialog.prizeList.get(new SecureRandom().nextInt(total)));
            // nextInt(total) yields 0 to total-1. With two prizes, for example, each card shows
            // one of the two, and all four cards may show the same one.
            if (flipListener.dialog.cardTwo != flipListener.card)
                flipListener.dialog.flipCard(false, flipListener.dialog.cardTwo, flipListener.dialog.twoIcon, flipListener.dialog.twoSymbol, flipListener.dialog.twoAmount, flipListener.dialog.prizeList.get(new SecureRandom().nextInt(total)));
            if (flipListener.dialog.cardThree != flipListener.card)
                flipListener.dialog.flipCard(false, flipListener.dialog.cardThree, flipListener.dialog.threeIcon, flipListener.dialog.threeSymbol, flipListener.dialog.threeAmount, flipListener.dialog.prizeList.get(new SecureRandom().nextInt(total)));
            if (flipListener.dialog.cardFour != flipListener.card)
                flipListener.dialog.flipCard(false, flipListener.dialog.cardFour, flipListener.dialog.fourIcon, flipListener.dialog.fourSymbol, flipListener.dialog.fourAmount, flipListener.dialog.prizeList.get(new SecureRandom().nextInt(total)));
            if (flipListener.dialog.cardFive != flipListener.card)
                flipListener.dialog.flipCard(false, flipListener.dialog.cardFive, flipListener.dialog.fiveIcon, flipListener.dialog.fiveSymbol, flipListener.dialog.fiveAmount, flipListener.dialog.prizeList.get(new SecureRandom().nextInt(total)));
        }
    }
}
