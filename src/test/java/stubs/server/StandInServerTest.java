package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

/** Proves the stand-in server over plain HTTP: log in, read markets, place and cancel an order. */
public class StandInServerTest {
    private StandInServer server;
    private String base;
    private final Map<String, List<Cookie>> jar = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { jar.put(url.host(), cookies); }
        @Override public List<Cookie> loadForRequest(HttpUrl url) { return jar.getOrDefault(url.host(), Collections.emptyList()); }
    }).build();

    @Before public void setUp() throws Exception { server = new StandInServer(); base = server.start(); }
    @After public void tearDown() throws Exception { server.shutdown(); }

    private JsonObject call(String path, String... form) throws Exception {
        Request.Builder b = new Request.Builder().url(base + path);
        if (form.length > 0) { FormBody.Builder f = new FormBody.Builder(); for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]); b.post(f.build()); }
        try (Response r = client.newCall(b.build()).execute()) { return JsonParser.parseString(r.body().string()).getAsJsonObject(); }
    }

    private String spotAvailable(String asset) throws Exception {
        for (JsonElement e : call("v2/asset-service/wallet/balance").getAsJsonArray("content")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("accountType").getAsString().equals("SPOT")) return a.getAsJsonObject("assetBalance").getAsJsonObject(asset).get("available").getAsString();
        }
        return null;
    }

    @Test public void logsInReadsMarketsPlacesAndCancelsAnOrder() throws Exception {
        call("account/register/email/captcha?email=a@b.c");
        assertEquals(1100, call("account/register", "reg_type", "1", "email", "a@b.c", "captcha", server.lastVerificationCode(), "password", "pw", "confirm", "pw", "intro_id", "0").get("Code").getAsInt());
        assertEquals(1203, call("account/login", "type", "1", "email", "a@b.c", "password", "bad").get("Code").getAsInt());
        JsonObject login = call("account/login", "type", "1", "email", "a@b.c", "password", "pw");
        assertEquals(server.tokenOf("a@b.c"), login.get("Content").getAsString());
        assertTrue(call("info?from=app").getAsJsonObject("Content").get("logined").getAsBoolean());

        JsonArray markets = call("public/markets").getAsJsonArray("Content");
        assertEquals("BTC/USDT", markets.get(0).getAsJsonObject().get("name").getAsString());

        JsonObject placed = call("order/create", "market", "BTC/USDT", "side", "BUY", "type", "LIMIT", "price", "20000", "quantity", "0.1", "source", "app");
        assertEquals(1100, placed.get("Code").getAsInt());
        assertEquals("8000", spotAvailable("USDT"));
        String id = placed.getAsJsonObject("Content").get("id").getAsString();
        assertEquals(1100, call("order/cancel", "market", "BTCUSDT", "order_id", id, "source", "app").get("Code").getAsInt());
        assertEquals("10000", spotAvailable("USDT"));
        JsonObject rec = call("order/history?market=BTC/USDT").getAsJsonObject("Content").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, rec.get("id").getAsString());
        assertEquals(3, rec.get("status").getAsInt());

        // A crossing buy trades against the seeded ask and moves the last price and balances.
        call("order/create", "market", "BTC/USDT", "side", "BUY", "type", "LIMIT", "price", "30300", "quantity", "0.3", "source", "app");
        assertEquals("1.3", spotAvailable("BTC"));
        assertEquals("910", spotAvailable("USDT"));
        assertEquals("30300", call("public/markets").getAsJsonArray("Content").get(0).getAsJsonObject().get("last").getAsString());
    }
}
