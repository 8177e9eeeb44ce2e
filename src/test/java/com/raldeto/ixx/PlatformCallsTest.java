package com.raldeto.ixx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.fennelin.androidsdk.ui.ESAccountCenterActivity;
import com.fennelin.androidsdk.ui.LayoutHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import poolbackend.PoolBackendServer;
import testhost.Host;

/** The game's platform calls (JSBridge.callPlatform onto GKPlatform) from a started shell to where they land. */
@RunWith(RobolectricTestRunner.class)
public class PlatformCallsTest {
    private static final String ORDERS = "/payorder/ixx/fennelin/1.0";

    /**
     * Returns only once init has finished, which the game learns through
     * JSBridge.requestGameData().
     */
    private static MainActivity started() throws Exception {
        MainActivity activity = Host.startShell();
        Host.waitForScript("JSBridge.requestGameData()");
        return activity;
    }

    private static boolean logged(String tag, String message) {
        // True only for an entry whose whole message equals the given text; a partial match does
        // not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private static String loginResult() {
        // The first loginResult script sent so far, or null while there is none.
        return Host.scripts().stream().filter(s -> s.startsWith("JSBridge.loginResult('")).findFirst().orElse(null);
    }

    private static void waitForLoginResult() throws Exception {
        Host.waitFor("loginResult", () -> loginResult() != null);
    }

    private static JSONObject loginToken() throws Exception {
        String json = loginResult();
        // Cuts the prefix and the closing two characters, so JSBridge.loginResult('{"suc":true}')
        // leaves {"suc":true}.
        return new JSONObject(json.substring("JSBridge.loginResult('".length(), json.length() - 2));
    }

    @Test
    public void loginSendsTheCheckedTokenWithTheDeviceId() throws Exception {
        MainActivity activity = started();
        JSBridge.callPlatform("login", null);
        waitForLoginResult();
        assertTrue(Host.scripts().contains("JSBridge.loginCallBack()"));
        assertTrue(Host.scripts().contains("JSBridge.platformLogin()"));
        JSONObject token = loginToken();
        String guest = activity.getSharedPreferences("fennelin_guest", 0).getString("userId", null);
        assertEquals(guest, token.getString("openId"));
        assertTrue(token.getBoolean("suc"));
        assertEquals(GKPlatform.getDeviceId(), token.getString("extraData"));
        List<Map<String, String>> checks = PoolBackendServer.received("/logincheck/ixx/fennelin/1.0");
        assertEquals(guest, new JSONObject(checks.get(checks.size() - 1).get("data")).getString("openId"));
    }

    /**
     * Login is called before init has finished and must be held and carried out afterwards, so
     * requestGameData comes earlier in the script list than the loginResult.
     */
    @Test
    public void loginBeforeInitIsCarriedOutAfterInit() throws Exception {
        Host.startShell();
        JSBridge.callPlatform("login", null);
        waitForLoginResult();
        List<String> scripts = Host.scripts();
        assertTrue(scripts.indexOf("JSBridge.requestGameData()") < scripts.indexOf(loginResult()));
    }

    @Test
    public void refusedLoginCheckSendsAFailedLoginResult() throws Exception {
        MainActivity activity = started();
        // a guest record without an id: the pool backend refuses the check
        activity.getSharedPreferences("fennelin_guest", 0).edit().putString("userId", "").commit();
        JSBridge.callPlatform("login", null);
        // The Pool SDK's refusal log appears first, then a loginResult whose token has suc false.
        Host.waitFor("refused check", () -> logged("PoolSDK", "reportLoginCheckOrCreateOrderFailed--missing openId or sign"));
        waitForLoginResult();
        assertFalse(loginToken().getBoolean("suc"));
    }

    /**
     * switchLogin starts the account centre page; once it is set up, LayoutHelper has a positive
     * screen width, and the shared status view follows whichever page was resumed last.
     */
    @Test
    public void switchLoginOpensTheChannelsUserCenter() throws Exception {
        MainActivity activity = started();
        JSBridge.callPlatform("switchLogin", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ESAccountCenterActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ESAccountCenterActivity> center = Robolectric.buildActivity(ESAccountCenterActivity.class, next).setup();
        assertTrue(LayoutHelper.screenWidth > 0);
        // a second page over it has the status view while open; the first has it again when it comes back
        center.pause();
        // This page takes the shared views when resumed and still holds them when destroyed, so
        // its destroy clears them; resuming the first page sets them again.
        Robolectric.buildActivity(ESAccountCenterActivity.class, next).setup().pause().stop().destroy();
        center.resume();
        assertEquals(center.get(), LayoutHelper.getStatusView().getContext());
        center.pause().stop().destroy();
        assertEquals(null, LayoutHelper.getStatusView());
    }

    /**
     * Snapshots of the script count and the Starter log count, plus no started activity, show that
     * logout and showAccountCenter lead to no script, no logged channel call and no new page.
     */
    @Test
    public void logoutAndAccountCenterReachAChannelThatHasNeither() throws Exception {
        MainActivity activity = started();
        int scripts = Host.scripts().size();
        int starterCalls = ShadowLog.getLogsForTag("Starter").size();
        JSBridge.callPlatform("logout", null);
        JSBridge.callPlatform("showAccountCenter", null);
        assertEquals(scripts, Host.scripts().size());
        assertEquals(starterCalls, ShadowLog.getLogsForTag("Starter").size());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * amount is a JSON number here; the created order is still expected to carry postAmount as the
     * string "6".
     */
    private static final String PAY = "{\"openId\":\"o1\",\"roleid\":\"r7\",\"roleName\":\"Ann\",\"roleLevel\":\"9\","
            + "\"serverId\":\"s2\",\"serverName\":\"S2\",\"productId\":\"gem60\",\"productName\":\"60 gems\","
            + "\"productDesc\":\"gems\",\"amount\":6,\"timestamp\":\"1\",\"custom\":\"cp-9\",\"exchange\":\"10\"}";

    @Test
    public void payCreatesTheOrderAndBillingAnswersUnpaid() throws Exception {
        started();
        int orders = PoolBackendServer.received(ORDERS).size();
        JSBridge.callPlatform("pay", PAY);
        assertTrue(Host.scripts().contains("JSBridge.payCallBack()"));
        Host.waitFor("pay result", () -> logged("ixx", "onPayResult...11 pool sdk pay failed."));
        // Index orders is the first order posted after the count taken before paying.
        JSONObject order = new JSONObject(PoolBackendServer.received(ORDERS).get(orders).get("data"));
        assertEquals("6", order.getString("postAmount"));
        assertEquals("gem60", order.getString("productId"));
        assertEquals("r7", order.getString("playerId"));
    }

    /**
     * Pay before init is refused at once with a log under U8Platform, and after init completes
     * still no order has been posted.
     */
    @Test
    public void payBeforeInitIsRefusedWithoutAnOrder() throws Exception {
        Host.startShell();
        int orders = PoolBackendServer.received(ORDERS).size();
        JSBridge.callPlatform("pay", PAY);
        assertTrue(logged("U8Platform", "onResult 2 The sdk is not inited."));
        Host.waitForScript("JSBridge.requestGameData()");
        assertEquals(orders, PoolBackendServer.received(ORDERS).size());
    }

    @Test
    public void enterGameRoleDataIsReportedAndUnknownTypesAreIgnored() throws Exception {
        started();
        int enters = Host.reports("enter");
        JSBridge.callPlatform("submitExtraData", "{\"submitType\":3,\"roleId\":\"r9\",\"roleName\":\"Bo\",\"roleLevel\":\"7\","
                + "\"serverId\":\"s2\",\"serverName\":\"S2\",\"createRoleTime\":1700000000,\"vipLevel\":\"1\",\"money\":\"5\"}");
        Host.waitFor("enter report", () -> Host.reports("enter") > enters);
        JSONObject data = null;
        // The loop keeps the last enter report in the list. Expected mapping: roleId to pid,
        // roleName to pn, the level string "7" to the number 7 in lv, and serverId to sid.
        for (Map<String, String> report : PoolBackendServer.received("/statistic")) {
            if ("enter".equals(report.get("action"))) {
                data = new JSONObject(report.get("data"));
            }
        }
        assertEquals("r9", data.getString("pid"));
        assertEquals("Bo", data.getString("pn"));
        assertEquals(7, data.getInt("lv"));
        assertEquals("s2", data.getString("sid"));
        assertTrue(ShadowLog.getLogsForTag("Starter").stream()
                .anyMatch(i -> i.msg.startsWith("startGameLoginLog") && i.msg.contains("playerId=r9")));

        int starterCalls = ShadowLog.getLogsForTag("Starter").size();
        // submitType 9 is not acted on, so the Starter log gains no entry.
        JSBridge.callPlatform("submitExtraData", "{\"submitType\":9,\"roleId\":\"r9\",\"roleLevel\":\"7\"}");
        assertEquals(starterCalls, ShadowLog.getLogsForTag("Starter").size());
    }

    /**
     * checkRealName answers '0' at once; after login, showRealNameVerify answers with an empty
     * string; each callFunc for showRealNameVerifyView, with or without data, logs
     * showUserCertView once.
     */
    @Test
    public void realNameVerifyAndCheckAndCallFunc() throws Exception {
        started();
        JSBridge.callPlatform("checkRealName", null);
        assertTrue(Host.scripts().contains("JSBridge.checkRealNameResult('0')"));

        JSBridge.callPlatform("login", null);
        waitForLoginResult();
        JSBridge.callPlatform("showRealNameVerify", null);
        Host.waitForScript("JSBridge.realNameVerifyResult('')");

        int certs = (int) ShadowLog.getLogsForTag("Starter").stream().filter(i -> i.msg.equals("showUserCertView")).count();
        JSBridge.callPlatform("callFunc", "{\"methodName\":\"showRealNameVerifyView\",\"data\":{\"key\":\"k\",\"value\":\"v\"}}");
        JSBridge.callPlatform("callFunc", "{\"methodName\":\"showRealNameVerifyView\"}");
        assertEquals(certs + 2, ShadowLog.getLogsForTag("Starter").stream().filter(i -> i.msg.equals("showUserCertView")).count());
    }

    /**
     * A back key press, down then up, shows the exit question dialog without finishing, and its
     * negative button keeps the activity. The dialog from exitSdk finishes the activity through
     * its positive button, and the channel logs onGismExitApp.
     */
    @Test
    public void exitAndBackKeyAskThenConfirmFinishesTheActivity() throws Exception {
        MainActivity activity = started();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        JSBridge.callPlatform("exitSdk", null);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waited for rather than checked directly, since finishing may come after the click
        // returns.
        Host.waitFor("activity finishing", activity::isFinishing);
        assertTrue(logged("Starter", "onGismExitApp"));
    }

    /**
     * reloadGame sends ReloadGame.reload(), printLog logs the text under ixx after a printTSLog...
     * prefix, and the device id is 32 lowercase hex characters.
     */
    @Test
    public void reloadPrintLogAndDeviceId() throws Exception {
        started();
        JSBridge.callPlatform("reloadGame", null);
        assertTrue(Host.scripts().contains("ReloadGame.reload()"));
        JSBridge.callPlatform("printLog", "from the game");
        assertTrue(logged("ixx", "printTSLog...from the game"));
        JSBridge.callPlatform("getDeviceId", null);
        assertTrue(GKPlatform.getDeviceId().matches("[0-9a-f]{32}"));
    }
}
