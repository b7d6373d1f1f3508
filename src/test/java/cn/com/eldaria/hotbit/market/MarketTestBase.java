/*
 * Base for the market tests: runs them under Robolectric on a 400 by 3000 dp screen, so long lists
 * lay out many rows, against the server from ServerTestBase.PerClass. waitFor adapts a throwing
 * condition to ServerTestBase.await. mainOnTab builds MainActivity and switches tab. texts and
 * page read the rendered tree, and loggedInAs creates a server user and refreshes app info.
 */
package cn.com.eldaria.hotbit.market;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** The main screen against the stand-in server, with the small waits and view searches the tests share. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
public abstract class MarketTestBase extends ServerTestBase.PerClass {
    /** Runs the main looper until the condition holds (bounded at 30 s of elapsed time). */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // A checked exception from the condition is rethrown unchecked to fit await's callback;
        // only Boolean.TRUE counts, so a null result keeps waiting.
        return ServerTestBase.await(() -> { try { return Boolean.TRUE.equals(condition.call()); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    /** MainActivity as the splash opens it, with the tab of the given radio button clicked. */
    protected static MainActivity mainOnTab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the looper before and after the click lets pending fragment transactions and
        // posted work run, so the chosen tab's fragment exists on return.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Texts of the shown TextViews under the root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden subtrees are left out, so texts of other tabs and pages do not match.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as EditText and Button are collected as well.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The shown page of the markets tab's pager (it opens on the first server label). */
    protected static View page(androidx.fragment.app.Fragment markets) {
        for (androidx.fragment.app.Fragment f : markets.getChildFragmentManager().getFragments())
            if (f instanceof cn.com.eldaria.hotbit.fragment.MarketChildren3Fragment && f.getView() != null) return f.getView();
        return null;
    }

    /** Logged-in state as the app's login leaves it: the session token, then the app info call saves the user. */
    protected void loggedInAs(String login) throws Exception {
        // The token from createUser is stored first, then refreshInfo runs, in the order the doc
        // comment gives for the app's login.
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser(login, "Passw0rd!"));
        ServerTestBase.refreshInfo();
    }

    /**
     * Ids of the main screen's tab radio buttons, passed to mainOnTab.
     */
    protected static final int TAB_HOME = R.id.rb_mainTab0, TAB_MARKETS = R.id.rb_mainTab1, TAB_TRADE = R.id.rb_mainTab2;
}
