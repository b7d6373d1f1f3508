/*
 * Opens WebViewActivity with its bind to MainProcessCommandService answered in the same process.
 * It sends JSON commands through takeNativeAction and reads back the JavaScript the page is made
 * to evaluate. The answer arrives asynchronously, so command() waits for the shadow WebView's last
 * evaluated script to change. Preferences written through AppPrefs decide the answers, so each
 * test writes them before sending.
 */
package cn.com.eldaria.hotbit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.android.webview.WebViewActivity;
import cn.com.eldaria.hotbit.android.webview.mainprocess.MainProcessCommandService;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** The web page's bridge: a command from the page reaches the main-process service and its answer goes back to the page. */
public class WebBridgeTest extends ServerTestBase {

    /** Opens a web page bound to the main-process command service. */
    private ActivityController<WebViewActivity> openPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly, and its binder is registered for this exact intent.
        // When the activity calls bindService with a matching intent, it is connected to this
        // instance.
        MainProcessCommandService service = Robolectric.buildService(MainProcessCommandService.class).create().get();
        Intent bind = new Intent(app, MainProcessCommandService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MainProcessCommandService.class), service.onBind(bind));
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", server.baseUrl() + "help/event")).setup();
        // Idling delivers the service connection before any command is sent.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The page's command, and the script the answer runs in the page. */
    private static String command(WebViewActivity web, String json, String callback) throws InterruptedException {
        WebView view = web.findViewById(R.id.webView);
        // Only a script that differs from this snapshot counts as the answer. If none appears, the
        // old script is returned so the assertion shows what was there.
        String before = shadowOf(view).getLastEvaluatedJavascript();
        web.takeNativeAction(json, callback);
        String js = awaitValue(() -> {
            String now = shadowOf(view).getLastEvaluatedJavascript();
            return now != null && !now.equals(before) ? now : null;
        });
        return js == null ? before : js;
    }

    @Test
    public void pageCommandIsAnsweredByTheMainProcess() throws Exception {
        AppPrefs.getSharedInstance().putString2("language", "ko-KR");
        ActivityController<WebViewActivity> page = openPage();
        assertTrue("page not on top", MyApp.getInstance().isWebViewAtStackTop());

        String js = command(page.get(), "{\"command\":\"app_base\",\"params\":{\"type\":[\"language\"]}}", "onAppBase");
        // The answer calls the callback with a quoted JSON string, which is why the quotes inside
        // it are escaped twice.
        assertEquals("onAppBase(\"{\\\"language\\\":\\\"ko-KR\\\"}\")", js);

        // Taking the activity through destroy is what clears the top-of-stack flag again.
        page.pause().stop().destroy();
        assertFalse(MyApp.getInstance().isWebViewAtStackTop());
    }

    @Test
    public void depositFromThePageNeedsTwoBoundFactors() throws Exception {
        AppPrefs prefs = AppPrefs.getSharedInstance();
        prefs.putBoolean2("isBindEmail", true);
        prefs.putBoolean2("isBindTelephone", false);
        prefs.putBoolean2("isBindGoogle", false);
        WebViewActivity web = openPage().get();
        String deposit = "{\"command\":\"coin_operator\",\"params\":{\"type\":\"deposit\"}}";
        // With only email bound the answer is false. Binding Google as well makes two factors and
        // turns it true. The second callback has a different name, so command() sees a changed
        // script even though the evaluated text is otherwise alike.
        assertEquals("onCoin(\"false\")", command(web, deposit, "onCoin"));
        prefs.putBoolean2("isBindGoogle", true);
        assertEquals("onCoin2(\"true\")", command(web, deposit, "onCoin2"));
    }
}
