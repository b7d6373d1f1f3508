/*
 * Checks that a spot buy goes through right after start, when the cached accounts are cleared so
 * that only the spot socket's balance reply and asset push can fill the trade form. The test
 * deposits 100 USDT and waits for the buy form to show that balance. It then fills price and
 * amount through type, confirms the dialog and asks the server for the bought coin.
 */
package cn.com.eldaria.hotbit.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.market.MarketTestBase;

/** The spot socket's balance reply and asset push fill the trade form's balances without the wallet tab. */
public class SocketBalanceTest extends MarketTestBase {

    /**
     * Focuses the field before setting its text, then idles the main looper, so work that the
     * field's listeners post has run before the next step reads the form.
     */
    private static void type(MainActivity main, int id, String text) {
        EditText field = main.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstTradeAfterStartIsAcceptedWithBalancesFromTheSocket() throws Exception {
        String user = "fresh@x.io";
        loggedInAs(user);
        server.deposit(user, "SPOT", "USDT", "100");
        // A fresh start: the wallet tab has not run, so only the socket can fill the balances.
        MarketUtils.accountsBySymbol = null;
        MainActivity main = mainOnTab(TAB_TRADE);
        main.findViewById(R.id.tv_buy).performClick();
        TextView balance = main.findViewById(R.id.tv_coin_total);
        assertTrue("balance " + balance.getText(), waitFor(() -> balance.getText().toString().startsWith("100")));

        type(main, R.id.et_price, "0.0102");
        type(main, R.id.et_number, "3");
        // Kept so that a dialog left from an earlier step is not taken for this order's
        // confirmation.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_buy_or_sell).performClick();
        assertTrue("no confirmation, toast " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDialog).performClick();
        // 0.0102 x 3 costs 0.0306 of the 100 USDT; the buy counts as done once the server holds 3
        // HTB available for the user.
        assertTrue(waitFor(() -> server.available(user, "SPOT", "HTB").compareTo(new BigDecimal("3")) == 0));
    }
}
