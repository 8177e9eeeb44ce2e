package com.sybevio.app.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.androidsdk.Starter;
import com.raldeto.sdk.helper.GameUtil;
import com.sun.net.httpserver.HttpServer;
import com.sybevio.app.sdk.PoolProxyChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import poolbackend.PoolBackendServer;
import testhost.Host;

/** The Pool SDK driven through PoolSdkHelper the way DradaVikSDK drives it, against the pool backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PoolSdkTest {
    /**
     * Copy-on-write list because SDK callbacks add from other threads while the test thread reads;
     * entries are plain strings like "init:11" or "payFailed:failed".
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    /**
     * open and opensdk report counts before this test's init, so a higher count shows init sent
     * its own reports.
     */
    private int opens;
    private int openSdks;

    @Before
    public void initSdk() throws Exception {
        Host.prepare();
        opens = Host.reports("open");
        openSdks = Host.reports("opensdk");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init starts here but is not awaited; tests that need it finished wait for "init:11"
        // themselves.
        PoolSdkHelper.init(activity, (code, msg) -> events.add("init:" + code));
    }

    private void waitForEvent(String event) throws Exception {
        // Waits, through Host.waitFor, until the exact string is among the recorded entries.
        Host.waitFor(event, () -> events.contains(event));
    }

    private PoolLoginListener loginListener() {
        return new PoolLoginListener() {
            @Override
            public void onLoginSuccess(PoolLoginInfo info) {
                // Recorded as "login:openId|serverSign|timestamp", which the login test splits on
                // "|".
                events.add("login:" + info.getOpenID() + "|" + info.getServerSign() + "|" + info.getTimestamp());
            }

            @Override
            public void onLoginFailed(String msg) {
                events.add("loginFailed:" + msg);
            }
        };
    }

    private PoolPayListener payListener() {
        return new PoolPayListener() {
            @Override
            public void onPaySuccess(String msg) {
                events.add("paid:" + msg);
            }

            @Override
            public void onPayFailed(String msg, String msg2) {
                events.add("payFailed:" + msg2);
                // Marks a failure callback that ran off the main thread; the pay test requires
                // that this never happens.
                if (!Looper.getMainLooper().isCurrentThread()) {
                    events.add("payFailed off the main thread");
                }
            }
        };
    }

    /**
     * Order input with a fixed product name, role, server and custom text; only amount and product
     * id vary.
     */
    private static PoolPayInfo payInfo(String amount, String productId) {
        PoolPayInfo info = new PoolPayInfo();
        info.setAmount(amount);
        info.setProductID(productId);
        info.setProductName("60 gems");
        info.setRoleID("r1");
        info.setServerID("s1");
        info.setCustom("cp-order-7");
        return info;
    }

    /**
     * A splash window is a RelativeLayout whose first child is an ImageView with an image set.
     */
    private static boolean isSplash(View view) {
        return view instanceof RelativeLayout && ((ImageView) ((RelativeLayout) view).getChildAt(0)).getDrawable() != null;
    }

    @Test
    public void initReadsConfigReportsAndShowsTheSplashBeforeSuccess() throws Exception {
        assertEquals("fennelin", PoolSdkConfig.getConfigByKey("sdksimplename"));
        assertTrue(PoolSdkConfig.getConfigByKey("logreporturl").startsWith("http://127.0.0.1:" + PoolBackendServer.PORT));
        Host.waitFor("open and opensdk reports", () -> Host.reports("open") > opens && Host.reports("opensdk") > openSdks);
        // the placeholder splash is shown for its two seconds before init success, then removed
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        assertTrue(windows.getViews().stream().anyMatch(PoolSdkTest::isSplash));
        // Checked while the splash is up: init success must not have arrived yet.
        assertFalse(events.contains("init:11"));
        waitForEvent("init:11");
        assertTrue(windows.getViews().stream().noneMatch(PoolSdkTest::isSplash));
    }

    /**
     * The test APK is a zip with one entry and a comment. With sourceDir pointing at it and
     * channel parameters saved, the re-read config must take both channel parameters from the
     * stored values.
     */
    @Test
    public void configTakesThePackagesMarketThenTheStoredChannelParameters() throws Exception {
        File apk = new File(activity.getCacheDir(), "market.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.setComment("m1^");
        }
        String sourceDir = activity.getApplicationInfo().sourceDir;
        // The static configMap is reached by reflection and cleared, so readPoolSdkConfigData
        // fills it anew.
        Field configMap = PoolSdkConfig.class.getDeclaredField("configMap");
        configMap.setAccessible(true);
        try {
            activity.getApplicationInfo().sourceDir = apk.getPath();
            PoolSdkConfig.saveC1C2Sp("stored1", "stored2");
            ((Map<?, ?>) configMap.get(null)).clear();
            PoolSdkConfig.readPoolSdkConfigData(activity);
            assertEquals("stored1", PoolSdkConfig.getConfigByKey("channelparameter1"));
            assertEquals("stored2", PoolSdkConfig.getConfigByKey("channelparameter2"));
        } finally {
            // The finally block restores sourceDir, empties the stored parameters and re-reads the
            // config, so later tests in this JVM see the normal values.
            activity.getApplicationInfo().sourceDir = sourceDir;
            PoolSdkConfig.saveC1C2Sp("", "");
            ((Map<?, ?>) configMap.get(null)).clear();
            PoolSdkConfig.readPoolSdkConfigData(activity);
        }
    }

    @Test
    public void loginPassesTheServerCheckAndARefusedCheckFails() throws Exception {
        waitForEvent("init:11");
        PoolSdkHelper.login("custom", loginListener());
        Host.waitFor("login", () -> events.stream().anyMatch(e -> e.startsWith("login:")));
        String guest = activity.getSharedPreferences("fennelin_guest", Context.MODE_PRIVATE).getString("userId", null);
        // substring(6) drops "login:", leaving openId, sign and timestamp in that order.
        String[] login = events.stream().filter(e -> e.startsWith("login:")).findFirst().get().substring(6).split("\\|");
        assertEquals(guest, login[0]);
        assertEquals(GameUtil.CalcServerSign(PoolBackendServer.APP_KEY, "1", guest, login[2]), login[1]);

        PoolLoginInfo unsigned = new PoolLoginInfo();
        unsigned.setOpenId(guest);
        new PoolLoginChecker(unsigned, loginListener()).startCheck();
        waitForEvent("loginFailed:loginCheckFailed|missing openId or sign");
    }

    /**
     * Default billing answers unpaid ("payFailed:failed") after one order post carrying amount,
     * product id and custom. With setPayAnswer(true) the same pay succeeds, and an empty product
     * id fails with "missing amount or product".
     */
    @Test
    public void payCreatesTheOrderThenBillingAnswersAndARefusedOrderFails() throws Exception {
        waitForEvent("init:11");
        int orders = PoolBackendServer.received("/payorder/ixx/fennelin/1.0").size();
        PoolSdkHelper.pay(payInfo("6", "gem60"), payListener());
        waitForEvent("payFailed:failed");
        List<Map<String, String>> received = PoolBackendServer.received("/payorder/ixx/fennelin/1.0");
        // Exactly one new order, found at index orders, the position right after the earlier
        // count.
        assertEquals(orders + 1, received.size());
        JSONObject order = new JSONObject(received.get(orders).get("data"));
        assertEquals("6", order.getString("postAmount"));
        assertEquals("gem60", order.getString("productId"));
        assertEquals("cp-order-7", order.getString("custom"));

        Starter.getInstance().setPayAnswer(true);
        try {
            PoolSdkHelper.pay(payInfo("6", "gem60"), payListener());
            waitForEvent("paid:success-pay");
        } finally {
            // Billing goes back to unpaid even if the wait fails, since the Starter singleton
            // outlives this test.
            Starter.getInstance().setPayAnswer(false);
        }

        PoolSdkHelper.pay(payInfo("6", ""), payListener());
        waitForEvent("payFailed:missing amount or product");
        // Checked last, so it covers every failure callback in this test.
        assertFalse(events.contains("payFailed off the main thread"));
    }

    @Test
    public void enterGameRoleDataReachesTheServerAsAnEnterReport() throws Exception {
        PoolRoleInfo role = new PoolRoleInfo();
        role.setCallType("1");
        role.setRoleID("role-42");
        role.setRoleName("Ann");
        role.setRoleLevel("12");
        role.setServerID("s3");
        role.setServerName("S3");
        role.setCustom("role-custom");
        int enters = Host.reports("enter");
        PoolSdkHelper.submitRoleData(role, msg -> events.add("role:" + msg));
        waitForEvent("role:role-custom");
        Host.waitFor("enter report", () -> Host.reports("enter") > enters);
        List<Map<String, String>> reports = PoolBackendServer.received("/statistic");
        JSONObject data = null;
        // The loop leaves data holding the last enter report in the list.
        for (Map<String, String> report : reports) {
            if ("enter".equals(report.get("action"))) {
                data = new JSONObject(report.get("data"));
            }
        }
        assertEquals("role-42", data.getString("pid"));
        assertEquals(12, data.getInt("lv"));
        assertEquals("s3", data.getString("sid"));
        assertTrue(ShadowLog.getLogsForTag("Starter").stream().anyMatch(i -> i.msg.startsWith("startGameLoginLog")));
    }

    /**
     * The local game server answers /order with an order whose check URL is its own /confirm,
     * giving each order the next of q1, q2, q3. Stored query ids are kept newest first, and the
     * periodic check posts them. Confirming q1,q2,q3 pays only q1, whose state is 0, and leaves q1
     * stored. A 500 answer confirms nothing, even with a state 0 entry in its body.
     */
    @Test
    public void orderCheckKeepsQueryIdsAndPaymentConfirmationReportsStateZero() throws Exception {
        List<String> queryIds = new ArrayList<>(List.of("q1", "q2", "q3"));
        List<String> confirmBodies = new CopyOnWriteArrayList<>();
        AtomicBoolean failing = new AtomicBoolean();
        // Port 0 lets the system pick a free port, read back just below for the URLs.
        HttpServer game = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + game.getAddress().getPort();
        game.createContext("/", exchange -> {
            String answer;
            if (exchange.getRequestURI().getPath().equals("/order")) {
                JSONObject danji = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    // Check settings handed to the SDK inside the order: the confirm URL plus a
                    // count and an interval of 1.
                    danji.put("cpServer", 1).put("url", base + "/confirm").put("interCount", 1).put("interValTime", 1);
                    // remove(0) gives each order request the next id; only three orders are made
                    // here.
                    data.put("queryId", queryIds.remove(0)).put("serverId", "s1").put("playerId", "r1")
                            .put("postTime", "1").put("postAmount", "6").put("productId", "gem60").put("currency", "RMB")
                            .put("custom", "").put("other", "").put("products", "").put("danjiConfig", danji.toString());
                    answer = new JSONObject().put("code", 1).put("data", data).toString();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                confirmBodies.add(body);
                // A body with confirmIds gets one state per id (q1 0, q2 1, q3 2); other posts to
                // this path, such as the periodic check, get an empty object.
                answer = body.contains("confirmIds")
                        ? "{\"q1\":{\"state\":0,\"queryId\":\"q1\"},\"q2\":{\"state\":1},\"q3\":{\"state\":2}}" : "{}";
                // In failing mode every answer on this path becomes a state 0 entry for q9, sent
                // with status 500.
                answer = failing.get() ? "{\"q9\":{\"state\":0,\"queryId\":\"q9\"}}" : answer;
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(failing.get() ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        game.start();
        try {
            // Set as the SDK's pay listener, so the paymentSuccess confirmation below is reported
            // to it as "paid:".
            PoolSdkHelper.setPayListener(payListener());
            SharedPreferences sp = activity.getSharedPreferences("order_check_queryids", 0);
            for (String id : List.of("q1", "q2", "q3")) {
                new PoolPayCreateOrder(payInfo("6", "gem60"), "", base + "/order").createOrder(activity, new PoolPayOrderListener() {
                    @Override
                    public void onCreateOrderSuccess(PoolPayOrderInfo info) {
                        events.add("order:" + info.getQueryId());
                    }

                    @Override
                    public void onCreateOrderFailed(String error) {
                        events.add("orderFailed:" + error);
                    }
                });
                waitForEvent("order:" + id);
            }
            // Stored newest first, so three orders q1, q2, q3 give "q3,q2,q1".
            assertEquals("q3,q2,q1", sp.getString("queryids", ""));
            assertEquals(base + "/confirm", sp.getString("orderCheckUrl", ""));
            Host.waitFor("order check", () -> confirmBodies.stream().anyMatch(b -> b.contains("\"queryIds\":\"q3,q2,q1\"")));

            PoolSdkHelper.paymentSuccess(activity, "q1,q2,q3");
            Host.waitFor("payment confirmed", () -> events.stream().anyMatch(e -> e.startsWith("paid:")));
            assertTrue(confirmBodies.stream().anyMatch(b -> b.contains("\"confirmIds\":\"q1,q2,q3\"")));
            // The part after "paid:" is a JSON array with one entry, for q1.
            JSONArray paid = new JSONArray(events.stream().filter(e -> e.startsWith("paid:")).findFirst().get().substring(5));
            assertEquals(1, paid.length());
            assertEquals("q1", paid.getJSONObject(0).getString("queryId"));
            assertEquals("q1", sp.getString("queryids", ""));

            // a server error is no confirmation, whatever its body says
            failing.set(true);
            PoolSdkHelper.paymentSuccess(activity, "q1");
            // No event is expected, so the test waits a fixed 3 seconds before checking that q9
            // never reached a listener.
            long settled = System.currentTimeMillis() + 3000;
            Host.waitFor("the failed confirmations", () -> System.currentTimeMillis() > settled);
            assertTrue(events.stream().noneMatch(e -> e.contains("q9")));
        } finally {
            game.stop(0);
        }
    }

    /**
     * openShareSDK shows an alert titled "分享" with the share JSON as its message.
     */
    @Test
    public void shareShowsTheTipsDialog() throws Exception {
        PoolSdkHelper.openShareSDK("{\"title\":\"come play\"}", 0);
        Host.waitFor("tips dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("{\"title\":\"come play\"}", shadowOf(dialog).getMessage().toString());
        assertEquals("分享", shadowOf(dialog).getTitle().toString());
    }

    /** The game's splash screen: the game's part of PoolSplashActivity. */
    public static class GameSplash extends PoolSplashActivity {
        /**
         * Counts onSplashStop calls, so the test can check that the splash ended exactly once.
         */
        int stops;

        @Override
        public void onSplashStop() {
            stops++;
        }
    }

    /**
     * The splash layout turns visible with a bitmap image; a pause and resume mid-play still ends
     * in a single stop, with the layout invisible.
     */
    @Test
    public void splashActivityShowsEachAssetImageThenStops() throws Exception {
        ActivityController<GameSplash> controller = Robolectric.buildActivity(GameSplash.class).setup();
        GameSplash splash = controller.get();
        // The content view's first child is the splash layout, whose first child is the image
        // view.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) layout.getChildAt(0);
        Host.waitFor("first image shown", () -> layout.getVisibility() == View.VISIBLE);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(0, splash.stops);
        // leaving and coming back while it plays does not play the splashes a second time
        controller.pause().resume();
        Host.waitFor("splash stop", () -> splash.stops > 0);
        assertEquals(View.INVISIBLE, layout.getVisibility());
        // An extra second leaves room for a second stop, which would make stops 2.
        long settled = System.currentTimeMillis() + 1000;
        Host.waitFor("a second run's end", () -> System.currentTimeMillis() > settled);
        assertEquals(1, splash.stops);
    }

    /**
     * getView with no recycled view builds a row of two texts, "商品：" plus the name and "价格：" plus
     * the amount, and getItem returns the goods key.
     */
    @Test
    public void goodsAdapterRendersARow() {
        HashMap<String, String> goods = new HashMap<>();
        goods.put("key", "gem60");
        goods.put("name", "60 gems");
        goods.put("amount", "6");
        PoolSdkGoodsListAdapter adapter = new PoolSdkGoodsListAdapter(activity, new ArrayList<>(List.of(goods)));
        LinearLayout row = (LinearLayout) adapter.getView(0, null, null);
        assertEquals("商品：60 gems", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("价格：6", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("gem60", adapter.getItem(0));
    }
}
