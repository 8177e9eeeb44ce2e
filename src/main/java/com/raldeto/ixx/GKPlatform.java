/*
 * Connects a web-based game to the U8 platform SDK in two directions. The static init registers a
 * listener whose callbacks pass login, account-switch and function results into the game through
 * MainActivity.callJS. The JavascriptInterface methods let the game's script start login, payment,
 * data reporting and exit. State lives in static fields: init must set context before any other
 * method runs, and isForceLogin and loginResult carry a login across a game reload. Payment and
 * report calls turn the script's JSON into model objects with Gson, then copy their fields into
 * the SDK's parameter types.
 */
package com.raldeto.ixx;

import android.util.Log;

import com.google.gson.Gson;
import com.raldeto.model.PayModel;
import com.raldeto.model.ReportModel;
import com.raldeto.sdk.PayParams;
import com.raldeto.sdk.PrintAllFields;
import com.raldeto.sdk.ProductQueryResult;
import com.raldeto.sdk.UserExtraData;
import com.raldeto.sdk.platform.U8ExitListener;
import com.raldeto.sdk.platform.U8InitListener;
import com.raldeto.sdk.platform.U8Platform;
import com.raldeto.sdk.verify.UToken;
import com.raldeto.util.CommonUtil;
import com.sybevio.app.sdk.framework.PoolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GKPlatform {
    /**
     * Set by onForceRelogin. While it is true, a new login or account switch reloads the game
     * instead of reporting to the script, and login() later delivers the stored result.
     */
    public static boolean isForceLogin = false;
    /**
     * Holds the Gson JSON of the latest UToken with the device id attached. It is kept across the
     * reload when isForceLogin is set, and login() clears it once delivered.
     */
    public static String loginResult = null;
    /**
     * Assigned in init, and both the static and the instance methods dereference it, so calling
     * them before init throws NullPointerException.
     */
    public static MainActivity context = null;
    private static Gson gson = new Gson();

    /**
     * Registers the callback listener with the SDK first, then starts the SDK with initSDK.
     */
    public static void init(final MainActivity context) {
        GKPlatform.context = context;
        U8Platform.getInstance().init(context, new U8InitListener() {
            @Override
            public void onInitResult(int code, String result) {
                Log.i(CommonUtil.GAME_TAG, "code:" + code + " onInitResult:" + result);
                // Whatever code the SDK reports, the activity is asked to fetch game data once
                // initialization answers.
                GKPlatform.context.requestGameData();
            }

            @Override
            public void onLoginResult(int code, final UToken data) {
                context.platformLogin();
                // Stores the device id in the token's extra data, so the JSON sent to the script
                // carries it.
                data.setExtraData(getDeviceId());

                Log.i(CommonUtil.GAME_TAG, "device_id: " + getDeviceId());

                loginResult = gson.toJson(data);
                // During a forced relogin the game is reloaded, and the stored loginResult is
                // handed out later when the reloaded game calls login().
                if (isForceLogin) {
                    Log.i(CommonUtil.GAME_TAG, "loginResult: isForceLogin");
                    GKPlatform.context.reloadGame();
                } else {
                    GKPlatform.context.callJS("loginResult", loginResult);
                    Log.i(CommonUtil.GAME_TAG, "onLoginResult...");
                }
            }

            @Override
            public void onSwitchAccount(final UToken data) {
                // Follows the same path as onLoginResult, except that the activity's platformLogin
                // is not notified.
                data.setExtraData(getDeviceId());
                loginResult = gson.toJson(data);
                if (isForceLogin) {
                    Log.i(CommonUtil.GAME_TAG, "onSwitchAccount: isForceLogin");
                    GKPlatform.context.reloadGame();
                } else {
                    GKPlatform.context.callJS("loginResult", loginResult);
                    Log.i(CommonUtil.GAME_TAG, "onSwitchAccount...");
                }
            }

            @Override
            public void onLogout() {
                Log.i(CommonUtil.GAME_TAG, "onLogout...");
                // A logout at once asks the SDK for a new login, without waiting for the game to
                // request one.
                U8Platform.getInstance().login(context);
            }

            @Override
            public void onForceRelogin() {
                // Starts the new login before setting the flag, so the following onLoginResult
                // reloads the game only if it arrives after this method sets isForceLogin.
                onLogout();
                Log.i(CommonUtil.GAME_TAG, "onForceRelogin...");
                isForceLogin = true;
            }

            @Override
            public void onPayResult(int code, String result) {
                Log.i(CommonUtil.GAME_TAG, "onPayResult..." + code + " " + result);
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {
                Log.i(CommonUtil.GAME_TAG, "onProductQueryResult...");
            }

            @Override
            public void onCallFuncResult(int code, String result) {
                Log.i(CommonUtil.GAME_TAG, "onCallFuncResult........");
                // Code 27 passes the raw result string on. Every other code is wrapped, e.g. code
                // 5 with result "ok" becomes {"code":5,"msg":"ok"} sent to onCallFuncResult.
                switch (code) {
                    // result of the real-name verification
                    case 27:
                        GKPlatform.context.callJS("realNameVerifyResult", result);
                        break;
                    default:
                        try {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("code", code);
                            jsonObj.put("msg", result);
                            GKPlatform.context.callJS("onCallFuncResult", jsonObj.toString());
                        } catch (JSONException e) {
                            Log.i(CommonUtil.GAME_TAG, e.getMessage());
                        }
                }
            }
        });

        U8Platform.getInstance().initSDK(context);
    }

    /**
     * Defaults to the configured channelKey. The SDK's sub key replaces it only when an underscore
     * appears after the first character and split gives exactly two parts. For example, "a_b" is
     * used, but "_b", "a_b_c", "ab" and "a_" (split drops the trailing empty part) are not.
     */
    public static String getChannelKey() {
        String str = CommonUtil.getValueByKey("channelKey");
        String channelId = U8Platform.getInstance().getGameSubKey();
        if (channelId != null && !channelId.isEmpty() && channelId.indexOf("_") > 0) {
            String arr[] = channelId.split("_");
            if (arr.length == 2) {
                str = channelId;
            }
        }
        return str;
    }

    @android.webkit.JavascriptInterface
    public static String getDeviceId() {
        return PoolUtils.getDeviceID(context);
    }

    @android.webkit.JavascriptInterface
    public void initData() {
        Log.i(CommonUtil.GAME_TAG, "initdata.....");
          context.callJS("initData", CommonUtil.getInitDatas());
    }

    @android.webkit.JavascriptInterface
    public void login() {
        Log.i(CommonUtil.GAME_TAG, "login...");
        // The script receives loginCallBack before the login outcome is known.
        context.callJS("loginCallBack");

        // After a forced relogin and reload, the cached result is delivered directly instead of
        // logging in again. It is then cleared, so a later call starts a real SDK login; the flag
        // is reset on both paths.
        if (isForceLogin && loginResult != null) {
            isForceLogin = false;
            context.callJS("loginResult", loginResult);
            Log.i(CommonUtil.GAME_TAG, "onLoginResult...");
            loginResult = null;
        } else {
            isForceLogin = false;
            U8Platform.getInstance().login(context);
        }

    }

    @android.webkit.JavascriptInterface
    public void logout() {
        Log.i(CommonUtil.GAME_TAG, "logout...");
        U8Platform.getInstance().logout();
    }

    @android.webkit.JavascriptInterface
    public void showAccountCenter() {
        Log.i(CommonUtil.GAME_TAG, "showAccountCenter...");
        U8Platform.getInstance().showAccountCenter();
    }

    @android.webkit.JavascriptInterface
    public void switchLogin() {
        Log.i(CommonUtil.GAME_TAG, "switchLogin...");
        U8Platform.getInstance().switchLogin();
    }

    @android.webkit.JavascriptInterface
    public void pay(String data) {
        Log.i(CommonUtil.GAME_TAG, "pay..." + data);

        // Gson returns null for a null or empty string, which makes the getters below throw;
        // malformed JSON throws JsonSyntaxException out of the bridge call.
        PayModel payModel = gson.fromJson(data, PayModel.class);

        PayParams payParams = new PayParams();
        payParams.setUserId(payModel.getOpenId());
        payParams.setPlayerId(payModel.getRoleid());
        payParams.setPlayerName(payModel.getRoleName());
        payParams.setPlayerLevel(payModel.getRoleLevel());
        payParams.setServerId(payModel.getServerId());
        payParams.setServerName(payModel.getServerName());
        payParams.setProductId(payModel.getProductId());
        payParams.setProductName(payModel.getProductName());
        payParams.setProductDesc(payModel.getProductDesc());
        payParams.setPostAmount(payModel.getAmount());
        payParams.setTimestamp(payModel.getTimestamp());
        payParams.setCustom(payModel.getCustom());
        payParams.setExchange(payModel.getExchange());

        Log.i(CommonUtil.GAME_TAG, "payParams..." + payParams.getCustom());

        PrintAllFields.printAllFields(payParams);

        U8Platform.getInstance().pay(context, payParams);
        // payCallBack goes to the script as soon as the SDK pay request is issued, not when a
        // payment result arrives; onPayResult only logs that result.
        context.callJS("payCallBack");
    }

    @android.webkit.JavascriptInterface
    public void submitExtraData(String data) {
        Log.i(CommonUtil.GAME_TAG, "submitExtraData..." + data);

        ReportModel reportModel = gson.fromJson(data, ReportModel.class);

        UserExtraData extraData = new UserExtraData();

        // Most fields map by name, but createRoleTime goes to registTime, ext to custom and money
        // to diamond.
        extraData.setDataType(reportModel.getSubmitType());
        Log.i(CommonUtil.GAME_TAG, "reportModel.getSubmitType()..." + reportModel.getSubmitType());
        extraData.setRoleID(reportModel.getRoleId());
        extraData.setRoleName(reportModel.getRoleName());
        extraData.setRoleLevel(reportModel.getRoleLevel());
        extraData.setRoleSex(reportModel.getRoleSex());
        extraData.setRoleType(reportModel.getRoleType());
        extraData.setServerID(reportModel.getServerId());
        extraData.setServerName(reportModel.getServerName());
        extraData.setRegistTime(reportModel.getCreateRoleTime());
        extraData.setChangeTime(reportModel.getChangeTime());
        extraData.setCustom(reportModel.getExt());
        extraData.setPartyName(reportModel.getPartyName());
        extraData.setVipLevel(reportModel.getVipLevel());
        extraData.setDiamond(reportModel.getMoney());
        extraData.setMoneyType(reportModel.getMoneyType());

        U8Platform.getInstance().submitExtraData(extraData);
    }

    @android.webkit.JavascriptInterface
    public void callFunc(String params) {
        Log.i(CommonUtil.GAME_TAG, "callFunc...");
        try {
            // Only one pair is forwarded, the "key" and "value" strings of the data object;
            // without data the map stays empty. A missing methodName throws JSONException, which
            // is logged, and no SDK call is made.
            Map map = new HashMap();
            JSONObject jsonObject = new JSONObject(params);
            String methodName = jsonObject.getString("methodName");
            JSONObject paramObj = jsonObject.optJSONObject("data");
            if (paramObj != null) {
                map.put(paramObj.getString("key"), paramObj.getString("value"));
            }
            U8Platform.getInstance().callFunc(methodName, map);
        } catch (JSONException e) {
            Log.i(CommonUtil.GAME_TAG, e.getMessage());
        }
    }

    @android.webkit.JavascriptInterface
    public void showRealNameVerify() {
        Log.i(CommonUtil.GAME_TAG, "showRealNameVerify...");
        Map map = new HashMap();
        // The verification view is requested through callFunc with an empty parameter map.
        U8Platform.getInstance().callFunc("showRealNameVerifyView", map);
    }

    @android.webkit.JavascriptInterface
    public void checkRealName() {
        // The SDK's real-name result string reaches the script unchanged.
        String result = U8Platform.getInstance().verifyRealName();
        context.callJS("checkRealNameResult", result);
    }

    @android.webkit.JavascriptInterface
    public void openTestGameUrl() {
    }

    @android.webkit.JavascriptInterface
    public static void reloadGame() {
        Log.i(CommonUtil.GAME_TAG, "reloadGame...");
        context.reloadGame();
    }

    @android.webkit.JavascriptInterface
    public static void removeLoadingView() {
    }

    @android.webkit.JavascriptInterface
    public static void exitGame() {
        // Finishes the activity, then System.exit(0) terminates the whole process.
        context.finish();
        System.exit(0);
    }

    @android.webkit.JavascriptInterface
    public static void printLog(String data) {
        Log.i(CommonUtil.GAME_TAG, "printTSLog..." + data);
    }

    @android.webkit.JavascriptInterface
    public static void exitSdk() {
        // The script's exitGame function is called only when the SDK reports onGameExit through
        // this listener.
        U8Platform.getInstance().exitSDK(new U8ExitListener() {
            @Override
            public void onGameExit() {
                Log.i(CommonUtil.GAME_TAG, "onGameExit...");
                context.callJS("exitGame");
            }
        });
    }
}
