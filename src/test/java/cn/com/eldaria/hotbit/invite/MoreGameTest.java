/*
 * Drives the more-games screen under Robolectric against ServerTestBase's server. openWithPoker
 * builds the activity and repeatedly calls listed until a row titled Poker appears, collecting
 * every type header and game title along the way. The first test checks the order of those texts,
 * then taps the row and expects WebViewActivity to start with a url extra pointing at game 2. The
 * second test marks the session signed out and expects the same tap to start LoginActivity
 * instead.
 */
package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.ui.activity.MoreGameActivity;
import cn.com.eldaria.hotbit.android.webview.WebViewActivity;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** More games: the games listed under their types; a tap opens the game's address in the web view. */
public class MoreGameTest extends ServerTestBase {

    /** The list's texts (type headers and game titles) in order, and the row of the given title. */
    private static View listed(MoreGameActivity a, List<String> texts, String title) {
        RecyclerView rv = a.findViewById(R.id.rv_store);
        // Lays the RecyclerView out first so the adapter's rows exist as child views before the
        // loop reads them.
        layout(rv);
        // Cleared on every call because await re-runs this lambda; without it, texts from earlier
        // polls would pile up in the list.
        texts.clear();
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            TextView type = c.findViewById(R.id.tvGameType), name = c.findViewById(R.id.tvGameTitle);
            if (type != null) texts.add(type.getText().toString());
            if (name != null) texts.add(name.getText().toString());
            // A row may hold a header, a title or both, and only a title equal to the asked one
            // selects the row; with duplicate titles the last match wins.
            if (name != null && name.getText().toString().equals(title)) row = c;
        }
        return row;
    }

    private MoreGameActivity openWithPoker(List<String> texts, View[] poker) throws InterruptedException {
        MoreGameActivity a = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        // The lambda writes the found row into the one-slot array, which is how it passes a value
        // out, and the poll ends once that row is non-null.
        assertTrue("no games", await(() -> (poker[0] = listed(a, texts, "Poker")) != null));
        return a;
    }

    @Test
    public void gamesListedUnderTypesAndATapOpensTheGame() throws Exception {
        loggedIn("game@x.io");
        List<String> texts = new ArrayList<>();
        View[] poker = new View[1];
        MoreGameActivity a = openWithPoker(texts, poker);
        // Each row adds its header before its title, so a type and a game that are both named Dice
        // give two entries.
        assertEquals(List.of("Cards", "Blackjack", "Poker", "Dice", "Dice"), texts);

        poker[0].performClick();
        Intent[] game = new Intent[1];
        assertTrue(await(() -> (game[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(WebViewActivity.class.getName(), game[0].getComponent().getClassName());
        // Only the prefix is fixed; the uid value that follows is not checked.
        assertTrue(game[0].getStringExtra("url").startsWith(server.baseUrl() + "games/2?uid="));
    }

    @Test
    public void aSignedOutTapAsksForLogin() throws Exception {
        // No loggedIn call in this test: the flag is cleared so the tap sees a signed-out user.
        AppPrefs.getSharedInstance().putBoolean2("isLogin", false);
        View[] poker = new View[1];
        MoreGameActivity a = openWithPoker(new ArrayList<>(), poker);
        poker[0].performClick();
        // Read once without polling, so the login screen must already be started by the time the
        // click returns.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
