/*
 * A static facade through which the game drives a channel proxy. init stores the host Activity and
 * the proxy from PoolProxyChannel, loads the SDK config, reports startup events, and then plays a
 * splash whose finish reports init success to the caller's listener. The Activity and the proxy
 * sit in shared static fields that every other method reads, so init must run first, and onDestroy
 * clears both. Calls that show UI, such as login, pay, logout and exit, post their work to the
 * Activity's UI thread and only log a message when no Activity is stored. Reflection helpers reach
 * proxy methods by name, and the getters return config values loaded during init.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.sybevio.app.sdk.PoolProxyChannel;

import java.lang.reflect.Method;
import java.util.Map;

public class PoolSdkHelper {

    /**
     * The Activity used by every forwarded call. It is set by init and by the Activity overload of
     * onRequestPermissionsResult, and cleared by onDestroy only when a proxy existed.
     */
    protected static Activity context;
    protected static boolean isDebug = false;
    /**
     * Set by init, or on demand in onRequestPermissionsResult. Methods that call it without a null
     * check (setPayListener, hasChannelCenter, enterAmount, getLogoutListener, getInitListener,
     * hasSwitchAccount, hasExitDialog, and the reflection helpers) must be called between init and
     * onDestroy.
     */
    private static PoolProxy gameProxy;
    // 第三方闪屏显示时间间隔
    public static long thirdSdkSplashShowTime = 2000;
    // 是否需要显示第三方闪屏
    public static boolean needShowThirdSdkSplash = false;
    /**
     * While false, the end of the splash sends POOLSDK_INIT_SUCCESS to the init listener. Once
     * true, that callback is skipped.
     */
    public static boolean hasInit = false;
    /**
     * Logged under the SDK tag once per init call.
     */
    private static final String SDK_VERSION = "V:20200430";

    /**
     * 已废弃
     *
     * @param activity
     */
    @Deprecated
    private static void init(Activity activity) {

        // Reads the orientation from the stored context, not from the parameter, so it depends on
        // the public init having set context and gameProxy first. Any orientation other than
        // landscape or portrait leaves PoolUtils.isLandscape as it was.
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            PoolUtils.isLandscape = true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            PoolUtils.isLandscape = false;
        }
        //判断是多语言
        PoolUtils.AdaptMultipleLanguages(activity);
        PoolSdkConfig.readPoolSdkConfigData(context);
        gameProxy.getChannelParams();
        //上报初始化
        PoolReport.reportEventWithEventType("SDKinit");
        // The proxy's onCreate runs after the SDKinit event is reported and before the report
        // handler is activated and the open-SDK event is sent.
        gameProxy.onCreate(context);
        PoolReport.activeHandler();
        // 上报打开SDK
        PoolReport.reportOpenSDK();

    }

    /**
     * Runs the full init first, so gameProxy is set by the time the bundle reaches the proxy's
     * onSaveInstanceState.
     */
    public static void init(Activity activity, final PoolSDKCallBackListener callBackListener, Bundle bundle) {
        init(activity, callBackListener);
        onSaveInstanceState(bundle);
    }

    /**
     * The listener is attached to the proxy before init(activity) runs the proxy's onCreate. If
     * showSplashView throws, the error is printed and no init-success callback is sent from this
     * path.
     */
    public static void init(Activity activity, final PoolSDKCallBackListener callBackListener) {
        Log.i(PoolSdkLog.LOG_TAG, SDK_VERSION);
        context = activity;
        gameProxy = PoolProxyChannel.getInstance();
        PoolSplashView splashView = new PoolSplashView();
        gameProxy.setPoolSDKCallBackListener(callBackListener);
        init(activity);
        try {
            splashView.showSplashView(activity, new PoolSplashListener() {
                @Override
                public void onFinish() {
                    if (!hasInit) {
                        if (callBackListener != null) {
                            callBackListener.poolSdkCallBack(PoolSDKCode.POOLSDK_INIT_SUCCESS, "初始化成功");
                        }
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("splash error:" + e.toString());
        }
    }

    public static void onStart() {
        if (gameProxy != null) {
            gameProxy.onStart(context);
        }
    }

    public static void onStop() {
        if (gameProxy != null) {
            gameProxy.onStop(context);
        }
    }

    /**
     * The pay-order confirm handler is destroyed even when no proxy exists. After this call, init
     * must run again before any other method is used.
     */
    public static void onDestroy() {
        if (gameProxy != null) {
            gameProxy.onDestroy(context);
            context = null;
            gameProxy = null;
        }
        PoolPayOrderConfirmHandler.getInstance().destrory();
    }

    public static void onResume() {
        if (gameProxy != null) {
            gameProxy.onResume(context);
        }
    }

    public static void onPause() {
        if (gameProxy != null) {
            gameProxy.onPause(context);
        }
    }

    public static void onRestart() {
        if (gameProxy != null) {
            gameProxy.onRestart(context);
        }
    }

    public static void onNewIntent(Intent intent) {
        if (gameProxy != null) {
            gameProxy.onNewIntent(context, intent);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (gameProxy != null) {
            gameProxy.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        if (gameProxy != null) {
            gameProxy.onConfigurationChanged(newConfig);
        }
    }

    public static void onSaveInstanceState(Bundle bundle) {
        if (gameProxy != null) {
            gameProxy.onSaveInstanceState(bundle);
        }
    }

    public static void onRestoreInstanceState(Bundle bundle) {
        if (gameProxy != null) {
            gameProxy.onRestoreInstanceState(bundle);
        }
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        if (gameProxy != null) {
            gameProxy.onWindowFocusChanged(hasFocus);
        }
    }

    public static void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        if (gameProxy != null) {
            gameProxy.onWindowAttributesChanged(params);
        }
    }

    /**
     * Unlike the other forwarders, this one creates the proxy when it is missing, so permission
     * results that arrive before init still reach the channel. The report handler is activated
     * only when an Activity is stored.
     */
    public static void onRequestPermissionsResult(final int requestCode,
                                                  final String[] permissions, final int[] grantResults) {
        if (gameProxy == null) {
            gameProxy = PoolProxyChannel.getInstance();
        }
        if (context != null) {
            PoolReport.activeHandler();
        }
        gameProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onRequestPermissionsResult(Activity activity, final int requestCode,
                                                  final String[] permissions, final int[] grantResults) {
        // The Activity is stored first so that the delegate below sees a non-null context and
        // activates the report handler.
        context = activity;
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 登录
     *
     * @param custom
     * @param poolLoginListener
     */
    public static void login(final String custom, final PoolLoginListener poolLoginListener) {

        // Reported before the context check, so this event is sent even when login then does
        // nothing.
        PoolReport.reportEventWithEventType("openSDKLogin");

        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    PoolSdkLog.logInfo("[接收登录自定义参数]:" + custom);

                    // The wrapper passes both results on to the caller. A failure message is also
                    // reported, prefixed with "SDKLoginFailed|" unless it already contains '|'.
                    // For example, "timeout" becomes "SDKLoginFailed|timeout", while
                    // "NetErr|timeout" is reported unchanged.
                    PoolLoginListener wrapListener = new PoolLoginListener() {

                        @Override
                        public void onLoginSuccess(PoolLoginInfo loginInfo) {
                            poolLoginListener.onLoginSuccess(loginInfo);
                        }

                        @Override
                        public void onLoginFailed(String message) {
                            poolLoginListener.onLoginFailed(message);
                            String failMessage = message;
                            if (!message.contains("|")) {
                                failMessage = "SDKLoginFailed|" + message;
                            }
                            PoolReport.reportEventWithEventType(failMessage);
                        }
                    };

                    // The listener is set before login so the proxy already holds it when a result
                    // arrives.
                    gameProxy.setLoginListener(wrapListener);
                    gameProxy.login(context, custom);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper login context is null");
        }

    }

    /**
     * 设置支付监听器
     *
     * @param payListener
     */
    public static void setPayListener(final PoolPayListener payListener) {

        // Runs at once on the caller's thread, unlike pay, which posts to the UI thread.
        gameProxy.setPayListener(payListener);
    }

    /**
     * @param poolPayInfo
     * @param poolPayListener
     */
    public static void pay(final PoolPayInfo poolPayInfo, final PoolPayListener poolPayListener) {

        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Replaces any listener set earlier through setPayListener.
                    gameProxy.setPayListener(poolPayListener);
                    gameProxy.pay(context, poolPayInfo);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper pay context is null");
        }

    }

    public static boolean hasChannelCenter() {
        return gameProxy.hasChannelCenter(context);
    }

    public static boolean enterAmount() {
        return gameProxy.enterAmout();
    }

    public static void openChannelCenter() {

        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    PoolSdkLog.logInfo("打开渠道中心");
                    gameProxy.openChannelCenter(context);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper openChannelCenter context is null");
        }

    }

    public static void openForum() {

        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    PoolSdkLog.logInfo("打开论坛");
                    gameProxy.openForum(context);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper openForum context is null");
        }

    }

    /**
     * Finds a public method (inherited ones included) that takes exactly one Map. Every failure
     * yields null after a printed stack trace: no such method, no proxy, the method throwing, or a
     * result that is not a String and fails the cast.
     */
    public static String callFunc(String funcName, Map<Object, Object> objectParams) {

        String result = null;
        try {
            Method method = gameProxy.getClass()
                    .getMethod(funcName, Map.class);
            result = (String) method.invoke(gameProxy, objectParams);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;

    }

    /**
     * A null map selects the no-argument overload, and any other map selects the Map overload. The
     * raw result is returned, with primitives boxed. A void method and any failure both give null,
     * so null alone does not show whether the call happened.
     */
    public static Object callFunction(String funcName, Map<Object, Object> map) {

        Object result = null;
        try {
            if (map == null) {
                Method method = gameProxy.getClass().getMethod(funcName);
                result = method.invoke(gameProxy);
            } else {
                Method method = gameProxy.getClass().getMethod(funcName, Map.class);
                result = method.invoke(gameProxy, map);
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Invokes a no-argument method with this name and unboxes its result. It returns true only
     * when that method exists and returns Boolean true. A missing method, a non-Boolean result or
     * an exception gives false.
     */
    public static boolean hasFunction(String functionName) {
        boolean hasFunction = false;
        try {
            Method method = gameProxy.getClass().getMethod(functionName);
            hasFunction = (boolean) method.invoke(gameProxy);
        } catch (Exception e) {
            hasFunction = false;
            e.printStackTrace();
        }

        return hasFunction;
    }

    /**
     * 上报事件
     *
     * @param eventType  事件类型
     * @param eventValue 事件键值对
     */
    public static void trackEvent(Context context, String eventType,
                                  Map<String, Object> eventValue) {

        // Uses the Context argument, not the stored Activity. Before init the event is dropped
        // silently.
        if (gameProxy != null) {
            gameProxy.trackEvent(context, eventType, eventValue);
        }
    }

    /**
     * 设置注销监听器
     *
     * @param poolLogoutListener
     */
    public static void setLogoutCallback(final PoolLogoutListener poolLogoutListener) {
        // The listener is set later, on the UI thread, so a getLogoutListener call made straight
        // after this may still return the previous listener.
        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    gameProxy.setLogoutListener(poolLogoutListener);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper setLogoutCallback context is null");
        }
    }

    public static PoolLogoutListener getLogoutListener() {

        // Reads the proxy's field directly. It is null until a listener has been set.
        return gameProxy.logoutListener;
    }

    public static PoolSDKCallBackListener getInitListener() {

        return gameProxy.callBackListener;
    }

    /**
     * 上传角色信息
     *
     * @param poolRoleInfo
     * @param poolRoleListener
     */
    public static void submitRoleData(final PoolRoleInfo poolRoleInfo, final PoolRoleListener poolRoleListener) {
        // After forwarding to the proxy, the helper reports an enter-game or role-upgrade event,
        // matching the call type without regard to case. The role level string is converted with
        // Integer.valueOf for that report.
        if (null != context) {
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    gameProxy.setRoleDataListener(poolRoleListener);
                    gameProxy.submitRoleData(context, poolRoleInfo);
                    //调用上报接口上报角色情况

                    final String callType = poolRoleInfo.getCallType();
                    if (!TextUtils.isEmpty(callType)) {
                        if (PoolRoleInfo.Type_EnterGame.equalsIgnoreCase(callType)) {
                            PoolReport.reportRoleDataEvent(PoolReport.ENTERGAME, poolRoleInfo.getRoleID(),
                                    poolRoleInfo.getRoleName(), Integer.valueOf(poolRoleInfo.getRoleLevel()),
                                    poolRoleInfo.getServerID(), poolRoleInfo.getServerName());
                        } else if (PoolRoleInfo.Type_RoleUpgrade.equalsIgnoreCase(callType)) {
                            PoolReport.reportRoleDataEvent(PoolReport.ROLE_UPGRADE, poolRoleInfo.getRoleID(),
                                    poolRoleInfo.getRoleName(), Integer.valueOf(poolRoleInfo.getRoleLevel()),
                                    poolRoleInfo.getServerID(), poolRoleInfo.getServerName());
                        }
                        // Called here for any non-empty call type, including types that produce no
                        // report. An empty or null call type gets no callback from this method.
                        poolRoleListener.onRoleDataSuccess(poolRoleInfo.getCustom());
                    }
                }
            });
        } else {
            PoolSdkLog.logInfo("PoolSdkHelper submitRoleData context is null");
        }

    }

    /**
     * 调用扩展接口
     *
     * @param custom
     * @param poolExpansionListener
     */
    public static void expansionInterface(final String custom, final PoolExpansionListener poolExpansionListener) {


        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    PoolSdkLog.logInfo("[接收扩展接口参数]:" + custom);
                    gameProxy.setExpansionListener(poolExpansionListener);
                    gameProxy.expansionInterface(context, custom);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper expansionInterface context is null");
        }

    }

    /**
     * Returns false, and logs an error, before init or after onDestroy.
     */
    public static boolean hasLogout() {
        boolean hasLogout = false;
        if (gameProxy != null) {
            hasLogout = gameProxy.hasLogout();
        } else {
            PoolSdkLog.logError("sdk not init");
        }
        return hasLogout;
    }

    /**
     * 注销方法
     *
     * @param activity
     */
    public static void logout(final Activity activity) {
        // The stored context is needed only to post to the UI thread. The proxy receives the
        // Activity passed in.
        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    gameProxy.logout(activity);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper logout context is null");
        }

    }

    public static boolean hasSwitchAccount() {
        return gameProxy.hasSwitchAccount();
    }

    /**
     * 切换账号
     */
    public static void switchAccount(final Activity activity) {
        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Like logout, this passes the caller's Activity rather than the stored one.
                    gameProxy.switchAccount(activity);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper switchAccount context is null");
        }

    }

    public static boolean hasExitDialog() {
        return gameProxy.hasExitDialog();
    }

    public static void showExitDialog(final PoolExitDialogListener exitDialogListener) {
        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    gameProxy.setExitDialogListener(exitDialogListener);
                    // The exit-dialog listener is set in the same UI-thread task, just before the
                    // dialog is shown, so it is in place when the proxy reports.
                    gameProxy.showExitDialog(context);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper showExitDialog context is null");
        }

    }

    /**
     * 退出游戏
     */
    public static void exitGame(final PoolExitListener poolExitListener) {
        if (null != context) {

            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    gameProxy.setExitListener(poolExitListener);
                    gameProxy.exitGame(context);
                }
            });

        } else {
            PoolSdkLog.logInfo("PoolSdkHelper exitGame context is null");
        }

    }

    /**
     * 调用sdk的分享界面
     */
    public static void openShareSDK(final String jsonString, final int callbackFunction) {
        if (null != context) {
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // callbackFunction is passed through unchanged, together with the stored
                    // Activity.
                    PoolSdkShare.openShareSDK(context, jsonString, callbackFunction);
                }
            });
        } else {
            PoolSdkLog.logInfo("PoolSdkHelper openShareSDK context is null");
        }

    }

    /**
     * 获取渠道id：获取渠道ID
     *
     * @return
     */
    public static String getGameChannelId() {
        // 渠道ID.
        return PoolSdkConfig.getConfigByKey("gamechannelid");
    }

    /**
     * 获取服务端channelparam1的值
     *
     * @return
     */
    public static String getChannelParameter1() {
        // Both channel parameters come from getCpConfigByKey. The channel id, custom value and
        // user type use getConfigByKey instead.
        return PoolSdkConfig.getCpConfigByKey("channelparameter1");
    }

    /**
     * 获取服务端channelparam2的值
     *
     * @return
     */
    public static String getChannelParameter2() {
        return PoolSdkConfig.getCpConfigByKey("channelparameter2");
    }

    /**
     * 获取 CP 自定义参数
     *
     * @return
     */
    public static String getCustomValue() {
        return PoolSdkConfig.getConfigByKey("custom");
    }

    public static String getUserType() {
        return PoolSdkConfig.getConfigByKey("usertype");
    }

    /**
     * 游戏内聊天上报
     *
     * @param content     聊天信息
     * @param type        聊天渠道 世界/家族/队伍/私聊/系统/地图
     * @param accountId   发送者ID
     * @param accountName 发送者昵称
     * @param level       发送者等级
     * @param serverId    区服ID
     * @param serverName  区服名称
     */
    public static void reportChat(String content, String type, String accountId,
                                  String accountName, int level, String serverId, String serverName) {

        PoolReport.reportChat(content, type, accountId, accountName, level, serverId, serverName);
    }

    /**
     * 接收支付结果
     *
     * @param context
     */
    public static void paymentSuccess(Activity context, String jsonQueryIdStr) {
        if (gameProxy != null) {
            // Uses the Activity argument rather than the stored one, and does nothing before init.
            gameProxy.paymentSuccess(context, jsonQueryIdStr);
        }


    }

    /**
     * 读取自定义的Manifest配置信息
     *
     * @param name
     * @return
     */
    public static String getAndroidManifestMeta(String name) {

        // Uses the stored Activity. The two Manifest getters below take an Activity argument
        // instead, so they do not depend on init.
        return PoolUtils.getManifestMeta(context, name);
    }

    /**
     * 读取Manifest配置信息中的游戏渠道ID
     *
     * @param context
     * @return
     */
    public static String getGameChannelIdFromManifest(Activity context) {

        return PoolUtils.getManifestMeta(context, "POOLSDK_CHANNEL_ID");
    }

    /**
     * 读取Manifest配置信息中的自定义参数
     *
     * @param context
     * @return
     */
    public static String getCustomValueFromManifest(Activity context) {

        return PoolUtils.getManifestMeta(context, "POOLSDK_CUSTOM_ID");
    }

    /**
     * 防沉迷验证渠道是否需要实名认证
     *
     * @param activity
     * @return
     */
    public static String verifyRealName(Activity activity) {
        // Returns an empty string when no proxy exists.
        return gameProxy != null ? gameProxy.verifyRealName(activity) : "";
    }
}
