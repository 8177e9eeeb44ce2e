/*
 * Base class for channel adapters. Subclasses implement login, pay and getChannelParams, and may
 * override any of the empty lifecycle hooks or optional features. The setters store the game's
 * listeners in protected fields, and the default feature methods answer them at once; for example,
 * logout reports success and expansionInterface echoes its argument. Helper methods build login
 * info and server URLs from PoolSdkConfig, and paymentSuccess passes confirmed query ids to
 * PoolPayOrderConfirmHandler, which reports results to the stored pay listener.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Map;

public abstract class PoolProxy {
    protected PoolLoginListener loginListener;    //登录回调
    protected PoolLogoutListener logoutListener;    //登出回调
    /**
     * Set by setPayListener and passed to the confirm handler by paymentSuccess.
     */
    protected PoolPayListener payListenter;    //支付回调
    protected PoolAccountListener switchAccountListener;    //切换账号回调
    protected PoolExitListener exitListener;    //退出回调
    protected PoolRoleListener roleDataListener;    //提交角色回调
    protected PoolExitDialogListener exitDialogListener;    //退出对话框回调
    protected PoolExpansionListener expansionListener;    //拓展回调
    protected PoolSDKCallBackListener callBackListener;    //SDK回调
    protected PoolChannelParams sdkChannelParams;
    
    public boolean isUseOaid = false;

    public boolean isUseLastChannel = false;
    /**
     * The lifecycle hooks below do nothing by default, so a subclass overrides only the ones its
     * channel needs.
     */
    public void onCreate(Activity activity) {
    }
    public void onStop(Activity activity) {
    }
    public void onResume(Activity activity) {
    }
    public void onPause(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
    public void onNewIntent(Activity activity, Intent intent) {
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    public abstract void getChannelParams();
    protected String loginCustomString = "";
    protected String sdkUserId = "";

    public void onConfigurationChanged(Configuration newConfig) {
    }
    public void onSaveInstanceState(Bundle outState) {
    }
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
    public void onWindowFocusChanged(boolean hasFocus) {
    }
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
    @Deprecated
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {//兼容
    }

    /**
     * @return 是否有登出功能
     */
    public boolean hasLogout() {
        // False by default; a subclass that offers its own logout overrides this.
        return false;
    }

    /**
     * @param activity
     */
    public void logout(Activity activity) {
        // The default logout does no channel work and reports success right away; with no listener
        // set it does nothing.
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }
    /**
     * @return 是否有切换账号功能
     */
    public boolean hasSwitchAccount() {
        return false;
    }

    /**
     * @param activity
     */
    public void switchAccount(Activity activity) {
    }

    /**
     * @param activity
     * @param poolGameRoleInfo
     */
    public void submitRoleData(Activity activity, PoolRoleInfo poolGameRoleInfo) {
        if (roleDataListener != null) {
            // Reports success with the role's custom string; poolGameRoleInfo must be non-null
            // whenever a listener is set.
            roleDataListener.onRoleDataSuccess(poolGameRoleInfo.getCustom());
        }
    }

    /**
     * @param activity
     * @return 是否有用户中心
     */
    public boolean hasChannelCenter(Activity activity) {
        return false;
    }

    /**
     * 用户中心
     *
     * @param activity
     */
    public void openChannelCenter(Activity activity) {
    }

    /**
     * 论坛
     *
     * @param activity
     */
    public void openForum(Activity activity) {
    }

    /**
     * 切换账号，重新登录后执行的动作
     *
     * @param activity
     * @param custom
     */
    public void switchAccount(Activity activity, String custom) {
        // Passes custom to the listener unchanged.
        if (switchAccountListener != null) {
            switchAccountListener.onSwitchAccount(custom);
        }
    }

    /**
     * 是否有自定义dialog
     *
     * @return
     */
    public boolean hasExitDialog() {
        return false;
    }

    /**
     * 统计用户事件
     *
     */
    public void trackEvent(Context context, String eventId, Map<String, Object> attributes){
    }

    /**
     * 游戏的退出提示框
     *
     * @param activity
     */
    public void showExitDialog(Activity activity) {
    }
    
    /**
     * 是否需要输入金额
     *
     * @return
     */
    public boolean enterAmout() {
    	// Returns true unless a subclass overrides it.
    	return true;
    }

    /**
     * 游戏的会调确认退出
     *
     * @param activity
     */
    public void exitGame(Activity activity) {
        // The default exit only tells the listener to exit the game; without a listener nothing
        // happens.
        if (exitListener != null) {
            exitListener.onExitGame();
        }
    }

    /**
     * 拓展接口
     *
     * @param activity
     * @param custom
     */
    public void expansionInterface(Activity activity, String custom) {
        // By default, expansion echoes custom back as a success.
        if (expansionListener != null) {
            expansionListener.onSuccess(custom);
        }
    }

    /**
     * @param loginListener
     */
    public void setLoginListener(PoolLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * @param logoutListener
     */
    public void setLogoutListener(PoolLogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * @param payListener
     */
    public void setPayListener(PoolPayListener payListener) {
        this.payListenter = payListener;
    }

    /**
     * @param roleDataListener
     */
    public void setRoleDataListener(PoolRoleListener roleDataListener) {
        this.roleDataListener = roleDataListener;
    }

    /**
     * @param expansionListener
     */
    public void setExpansionListener(PoolExpansionListener expansionListener) {
        this.expansionListener = expansionListener;
    }
    /**
     * @param switchAccountListener
     */
    public void setSwitchAccountListener(PoolAccountListener switchAccountListener) {
        this.switchAccountListener = switchAccountListener;
    }

    /**
     * @param exitDialogListener
     */
    public void setExitDialogListener(PoolExitDialogListener exitDialogListener) {
        this.exitDialogListener = exitDialogListener;
    }

    /**
     * @param exitListener
     */
    public void setExitListener(PoolExitListener exitListener) {
        this.exitListener = exitListener;
    }

    /**
     * @param callBackListener
     */
    public void setPoolSDKCallBackListener(PoolSDKCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * @param activity
     * @param arg
     */
    public abstract void login(Activity activity, String arg);

    /**
     * @param activity
     * @param poolPayInfo
     */
    public abstract void pay(Activity activity, PoolPayInfo poolPayInfo);

    /**
     * 创建登陆接口信息
     *
     * @return
     */
    protected PoolLoginInfo createLoginInfo() {
        // Each call builds a new object from config values, so changes one caller makes do not
        // reach another.
        PoolLoginInfo poolLoginInfo = new PoolLoginInfo();
        poolLoginInfo.setGameSimpleName(PoolSdkConfig.getConfigByKey("gamesimplename"));
        poolLoginInfo.setSdkSimpleName(PoolSdkConfig.getConfigByKey("sdksimplename"));
        poolLoginInfo.setSdkVersionCode(PoolSdkConfig.getConfigByKey("sdkversioncode"));
        poolLoginInfo.setUserType(PoolSdkConfig.getConfigByKey("usertype"));
        return poolLoginInfo;
    }

    /**
     * 生成支付接口信息
     *
     * @return
     */
    protected String createPayUrl() {
        String checkUrl = PoolSdkConfig.getConfigByKey("paycheckurl");
        String platformname = PoolSdkConfig.getConfigByKey("gamesimplename");
        String channel = PoolSdkConfig.getConfigByKey("sdksimplename");
        String version = PoolSdkConfig.getConfigByKey("sdkversioncode");
        // Joins the base URL and three path segments with slashes. For example, base "base", game
        // "g", channel "c" and version "3" give "base/g/c/3".
        return String.format("%s/%s/%s/%s", checkUrl, platformname, channel, version);
    }

    /**
     * 创建在服务端生成游戏订单接口信息
     * @return
     */
    protected String createPayCreateOrderUrl() {
        String checkUrl = PoolSdkConfig.getConfigByKey("payorderurl");
        String platformname = PoolSdkConfig.getConfigByKey("gamesimplename");
        String channel = PoolSdkConfig.getConfigByKey("sdksimplename");
        String version = PoolSdkConfig.getConfigByKey("sdkversioncode");
        // Same layout as createPayUrl, but it starts from payorderurl.
        return String.format("%s/%s/%s/%s", checkUrl, platformname, channel, version);
    }
    
    /**
     * Returned by verifyRealName; it stays empty until a subclass sets it.
     */
    protected String sdkVerifyRealName = "";
    
    /**
     * Starts confirming the given ids with the order server so that the pay listener learns which
     * orders are settled.
     */
    protected void paymentSuccess(final Activity activity, final String jsonQueryIds) {
        // Null or empty ids only log an error, and no polling starts.
        if (null == jsonQueryIds || jsonQueryIds.length() <= 0) {
            PoolSdkLog.logError("game jsonQueryIds is " + jsonQueryIds);
            return;
        }
        // The confirm handler and its CountDownTimer are set up on the UI thread, which has the
        // Looper an Android CountDownTimer needs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Gives 1500 ms of polling at 1100 ms intervals, so the request goes out only a
                // few times.
                int totalTime = 3*500;
                int interval = 11*100;
                // Reuses the singleton and rebuilds its timer only if an earlier caller set
                // different times.
                PoolPayOrderConfirmHandler confrimHandler = PoolPayOrderConfirmHandler.getInstance(activity,totalTime,interval);
                confrimHandler.setConfirmIdsStr(jsonQueryIds);
                // The confirm type makes each tick send the ids just set. If payListenter is null,
                // successes are not reported.
                confrimHandler.startOrderConfirmOp(payListenter,PoolPayOrderConfirmHandler.mConfirmIdsType);
            }
        });
    }
    
    public String verifyRealName(Activity activity) {
		return sdkVerifyRealName;
    	
    }
}
