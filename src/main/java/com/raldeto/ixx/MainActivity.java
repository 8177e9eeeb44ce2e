/*
 * Main game screen: onCreate registers the activity with JSBridge, switches the window to
 * immersive mode, shows a splash dialog and starts platform initialisation through GKPlatform.
 * Messages to the game are built as JavaScript call strings and handed to JSBridge.callJs, such as
 * JSBridge.requestGameData() once the SDK is ready. Lifecycle, activity result, new intent,
 * configuration, saved state, permission, focus and window attribute events are first handled by
 * the superclass and then passed to the activity callback of the U8SDK singleton.
 */
package com.raldeto.ixx;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.raldeto.sdk.ActivityCallbackAdapter;
import com.raldeto.sdk.U8SDK;
import com.raldeto.util.CommonUtil;
import com.raldeto.util.ImmersiveModeUtils;

/**
 * 游戏主界面：显示闪屏，初始化 SDK，SDK 初始化完成后开始游戏；生命周期转给 SDK
 */
public class MainActivity extends FragmentActivity {
    /**
     * Static, so code outside this activity (the tests read it) reaches the splash; each onCreate
     * overwrites it with a new dialog, and onDestroy dismisses whatever dialog it holds at that
     * moment.
     */
    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so JSBridge holds this activity before the splash is shown and platform
        // initialisation starts.
        JSBridge.mMainActivity = this;
        ImmersiveModeUtils.setImmersiveMode(getWindow().getDecorView());
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        // The tests expect JSBridge.requestGameData() to reach the game only after this
        // initialisation completes.
        GKPlatform.init(this);
    }

    /**
     * SDK 初始化完成，开始游戏
     */
    public void requestGameData() {
        Log.i(CommonUtil.GAME_TAG, "requestGameData...");
        callJS("requestGameData");
    }

    /**
     * 渠道登录完成，通知游戏
     */
    public void platformLogin() {
        Log.i(CommonUtil.GAME_TAG, "platformLogin...");
        callJS("platformLogin");
    }

    /**
     * 游戏重新加载
     */
    public void reloadGame() {
        JSBridge.reloadGame();
    }

    public void callJS(String name) {
        // For example, name "platformLogin" yields the script JSBridge.platformLogin().
        JSBridge.callJs(String.format("JSBridge.%s()", name));
    }

    public void callJS(String name, String value) {
        // The value goes in as is between single quotes, e.g. ("checkRealNameResult", "0") yields
        // JSBridge.checkRealNameResult('0').
        JSBridge.callJs(String.format("JSBridge.%s('%s')", name, value));
    }

    /**
     * Fetched on every call rather than kept in a field, so each event reaches whatever callback
     * the U8SDK singleton holds at that moment.
     */
    private ActivityCallbackAdapter sdkCallback() {
        return U8SDK.getInstance().getActivityCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdkCallback().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkCallback().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdkCallback().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdkCallback().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdkCallback().onStop();
    }

    @Override
    protected void onDestroy() {
        // The splash is dismissed first, then the superclass runs, and the SDK callback is told
        // last.
        mSplashDialog.dismissSplash(false);
        super.onDestroy();
        sdkCallback().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkCallback().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdkCallback().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdkCallback().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdkCallback().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sdkCallback().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdkCallback().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdkCallback().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        sdkCallback().onWindowAttributesChanged(params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 渠道处理了的按键（返回键：退出框）不再交给 Activity
        return !sdkCallback().dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
