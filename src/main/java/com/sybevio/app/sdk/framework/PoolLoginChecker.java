/*
 * Checks a login with a remote server on a background thread, then writes the answer into the
 * shared PoolLoginInfo and the listener. startCheck shows a loading dialog and builds the check
 * URL from config values. It posts the JSON built by collectParameters under a single map key,
 * then parses a JSON reply whose code field decides the outcome. On success the reply's fields
 * overwrite the login info, PoolReport.open_id is set for later order requests, and onLoginSuccess
 * fires. Any other code, or any exception, ends in onLoginFailed, and the loading dialog is
 * dismissed in every path.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登录验证
 */
public class PoolLoginChecker {

    /**
     * The same object is passed to onLoginSuccess, after startCheck has updated it in place with
     * the server's values.
     */
    private PoolLoginInfo loginInfo;
    /**
     * May be null; every callback site checks this before calling it.
     */
    private PoolLoginListener poolLoginListener;

    /**
     * 构造方法
     * @param loginInfo: 登录信息
     * @param loginListener: 登录验证监听
     */
    public PoolLoginChecker(PoolLoginInfo loginInfo, PoolLoginListener loginListener) {
        this.loginInfo = loginInfo;
        this.poolLoginListener = loginListener;
    }

    /**
     * Puts the login fields and device details into one JSON object and wraps its text under the
     * single key "data". If any put throws, the catch logs it and the JSON built so far is still
     * sent, so later fields are missing instead of the whole request failing.
     */
    private HashMap<String, String> collectParameters() {

        JSONObject json = new JSONObject();
        try {
            json.put("gameSimpleName", loginInfo.getGameSimpleName());
            json.put("sdkSimpleName", loginInfo.getSdkSimpleName());
            json.put("sdkVersionCode", loginInfo.getSdkVersionCode());
            json.put("openId", loginInfo.getOpenID());
            json.put("sign", loginInfo.getToken());
            json.put("timestamp", loginInfo.getTimestamp());
            json.put("userType", loginInfo.getUserType());
            json.put("other", loginInfo.getOther());
            // From here on the values describe the device and the build, not the account. They are
            // read through the static PoolSdkHelper.context, which must be set before startCheck
            // runs.
            json.put("di", Installation.reportDeviceId(PoolSdkHelper.context));
            json.put("nt", PoolReport.GetNetworkType());
            json.put("gv", PoolReport.getVersion());
            json.put("rl", PoolReport.getPhoneResolution());
            json.put("imei", PoolUtils.getIMEI(PoolSdkHelper.context));
            json.put("c1", PoolSdkConfig.getConfigByKey("channelparameter1"));
            json.put("c2", PoolSdkConfig.getConfigByKey("channelparameter2"));
            // Joins two build-info strings with a "|" separator, so the server receives both in
            // one field.
            json.put("ot", PoolReport.getBuildInfo() + "|" + PoolReport.getBuildInfo3());

        } catch (Exception e) {
            PoolSdkLog.logError("collect Parameters error", e);
        }

        HashMap<String, String> mapData = new HashMap<>();

        mapData.put("data", json.toString());

        PoolSdkLog.logInfo("Post data:" + json.toString());
        return mapData;
    }

    /**
     * 开始登陆验证
     */
    public void startCheck() {
        //显示提交登录验证loading
        PoolSdkDialog.showLoadingDialog(PoolSdkHelper.context, PoolSDKCode.POOLSDK_LOGIN_CHECK_LOADING_MSG);

        // The network call runs on a new thread so it does not block the thread that called
        // startCheck. Because of this, both listener callbacks are delivered on this worker thread
        // and not on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //拼接登录验证地址
                String loginCheckUrl = PoolSdkConfig.getConfigByKey("logincheckurl");
                // The configured URL must be non-null and non-empty, because its last character is
                // read here, outside the try block. A trailing slash is dropped so that the format
                // below does not produce a double slash.
                String lastString = loginCheckUrl.substring(loginCheckUrl.length() - 1);
                if (lastString.equals("/")) {
                    loginCheckUrl = loginCheckUrl.substring(0, loginCheckUrl.length() - 1);
                }

                String gameSimpleName = PoolSdkConfig.getConfigByKey("gamesimplename");
                String sdkSimpleName = PoolSdkConfig.getConfigByKey("sdksimplename");
                String sdkVersionCode = PoolSdkConfig.getConfigByKey("sdkversioncode");

                // For example, a base of "base/" becomes "base", and with game "g1", sdk "s1" and
                // version "3" the final URL is "base/g1/s1/3".
                loginCheckUrl = String.format("%s/%s/%s/%s", loginCheckUrl, gameSimpleName, sdkSimpleName, sdkVersionCode);
                PoolSdkLog.logError("loginCheckUrl:" + loginCheckUrl);

                PoolReport.reportEventWithEventType("SDKLoginSuccess&&startLoginCheck");

                try {
                    //开始请求登录验证
                    String result = OkHttpClientManager.getInstance().reportPost(loginCheckUrl, collectParameters());
                    PoolSdkLog.logInfo("=== 登录验证结果 " + result);

                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw when the key is absent. A reply without code or
                    // message therefore ends in the catch block as a failure, not in the else
                    // branch.
                    int status = jsonObject.getInt("code");

                    //设置状态消息（状态，描述）
                    loginInfo.setMsg(jsonObject.getString("message"));

                    // Only code 1 counts as success; any other value is treated as a rejected
                    // login.
                    if (status == 1) {
                        PoolSdkLog.logInfo("验证成功 " + jsonObject.toString());

                        //验证结果参数
                        String serverSign = jsonObject.getString("serverSign");
                        String other = jsonObject.getString("other");
                        String openId = jsonObject.getString("openId");

                        //保存聊天日志配置
                        boolean noChatLog = jsonObject.isNull("chatLog");
                        // chatLog is optional in the reply. It is saved with commit, which writes
                        // synchronously, so other readers see it as soon as this step returns.
                        if (!noChatLog) {
                            String chatLog = jsonObject.getString("chatLog");
                            SharedPreferences preferences = PoolSdkHelper.context.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
                            preferences.edit().putString("CHAT_LOG", chatLog).commit();
                        }

                        // PoolPayCreateOrder reads this static field as the userId of each order.
                        // A successful check must therefore happen before creating orders, so that
                        // the id is present.
                        PoolReport.open_id = openId;

                        String timestamp = jsonObject.getString("timestamp");
                        String userType = jsonObject.getString("userType");

                        // Each server value replaces the matching field sent earlier in the
                        // request. As a result, the listener sees the verified values and not the
                        // client's originals.
                        loginInfo.setTimestamp(timestamp);
                        loginInfo.setServerSign(serverSign);
                        loginInfo.setOther(other);
                        loginInfo.setOpenId(openId);
                        loginInfo.setUserType(userType);

                        // The success event is reported only after the listener returns, so an
                        // exception thrown by the listener skips that report and is handled as a
                        // failure.
                        if (poolLoginListener != null) {
                            poolLoginListener.onLoginSuccess(loginInfo);
                        }

                        //上报验证成功
                        PoolReport.reportEventWithEventType("loginCheckSuccess");

                    } else {
                        // The failure message has the form "loginCheckFailed|" followed by the
                        // server's message. Callers can split on the "|" to recover the server
                        // text.
                        if (poolLoginListener != null) {
                            poolLoginListener.onLoginFailed("loginCheckFailed|" + loginInfo.getMsg());

                            PoolReport.reportLoginCheckOrCreateOrderFailed("login_check", loginInfo.getMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception the listener gets e.toString(), which includes the exception
                    // class, while the report gets only e.getMessage().
                    if (poolLoginListener != null) {

                        poolLoginListener.onLoginFailed("loginCheckFailed|" + e.toString());
                        PoolReport.reportLoginCheckOrCreateOrderFailed("login_check", e.getMessage());
                    }
                } finally {
                    // The dialog is closed here in every outcome, after the listener has already
                    // been called.
                    PoolSdkDialog.dismissLoadingDialog();
                }
            }
        }).start();
    }
}
