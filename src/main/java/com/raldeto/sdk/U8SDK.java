/*
 * Lazily created singleton that holds the game Activity, SDK parameters, a replaceable lifecycle
 * callback and a main-thread handler. The result methods forward straight to the listener from
 * setSDKListener, so that must be set before any result arrives, and init must run before
 * getContext returns anything but null.
 */
package com.raldeto.sdk;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.raldeto.sdk.base.IU8SDKListener;
import com.raldeto.sdk.verify.UToken;

/**
 * U8 SDK 核心：持有游戏 Activity、SDK 参数、生命周期回调，并把渠道插件的结果转给 U8Platform 的监听
 */
public class U8SDK {
	private static U8SDK instance;
	private FragmentActivity context;
	private IU8SDKListener listener;
	/**
	 * Starts as the no-op adapter, so lifecycle forwarding works before a plugin sets its own.
	 */
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private SDKParams sdkParams = new SDKParams();
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	public static U8SDK getInstance(){
		if(instance == null)
			instance = new U8SDK();
		return instance;
	}

	public void init(FragmentActivity context){
		this.context = context;
	}

	public FragmentActivity getContext(){
		return context;
	}

	public SDKParams getSDKParams(){
		return sdkParams;
	}

	public void setSDKListener(IU8SDKListener listener){
		this.listener = listener;
	}

	/**
	 * 渠道插件设置的 Activity 生命周期回调，游戏 Activity 把生命周期转给它
	 */
	public void setActivityCallback(ActivityCallbackAdapter callback){
		this.activityCallback = callback;
	}

	public ActivityCallbackAdapter getActivityCallback(){
		return activityCallback;
	}

	public void runOnMainThread(Runnable runnable){
		// Posts to the main looper, so the runnable runs later even when called from the main
		// thread.
		mainThreadHandler.post(runnable);
	}

	public void onResult(int code, String msg){
		listener.onResult(code, msg);
	}

	public void onAuthResult(UToken token){
		listener.onAuthResult(token);
	}

	public void onLogout(){
		listener.onLogout();
	}

	public void onForceRelogin(){
		listener.onForceRelogin();
	}
}
