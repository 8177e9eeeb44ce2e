/*
 * Singleton facade between game and SDK. init wraps the game's U8InitListener in an SDK listener
 * that routes result codes to the right callback. initSDK then stores the Activity and builds the
 * user and pay plugins, and every call that uses user or pay needs initSDK to have run first.
 * Login, logout, pay and similar calls go straight to those plugins, while callFunc and
 * verifyRealName go to PoolSdkHelper.
 */
package com.raldeto.sdk.platform;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.raldeto.sdk.DradaVikPay;
import com.raldeto.sdk.DradaVikSDK;
import com.raldeto.sdk.DradaVikUser;
import com.raldeto.sdk.IPay;
import com.raldeto.sdk.PayParams;
import com.raldeto.sdk.ProductQueryResult;
import com.raldeto.sdk.U8SDK;
import com.raldeto.sdk.U8UserAdapter;
import com.raldeto.sdk.UserExtraData;
import com.raldeto.sdk.base.IU8SDKListener;
import com.raldeto.sdk.verify.UToken;
import com.sybevio.app.sdk.framework.PoolSdkHelper;

import java.util.List;
import java.util.Map;

/**
 * 游戏调用 SDK 的入口：把调用转给渠道插件，把 SDK 结果转给游戏的监听
 */
public class U8Platform {
	private static final String TAG = "U8Platform";
	private static U8Platform instance;
	private U8UserAdapter user;
	private IPay pay;

	public static U8Platform getInstance(){
		if(instance == null)
			instance = new U8Platform();
		return instance;
	}

	public void init(FragmentActivity context, final U8InitListener callback){
		U8SDK.getInstance().setSDKListener(new IU8SDKListener() {
			@Override
			public void onResult(int code, String msg) {
				Log.i(TAG, "onResult " + code + " " + msg);
				// Codes not listed here are only logged and dropped; e.g. code 10 reaches
				// onPayResult, while code 3 reaches no callback.
				switch (code) {
				case 1: // 初始化成功
				case 2: // 初始化失败 / 未初始化
					callback.onInitResult(code, msg);
					break;
				case 10: // 支付成功
				case 11: // 支付失败
					callback.onPayResult(code, msg);
					break;
				case 27: // 实名认证结果
					callback.onCallFuncResult(code, msg);
					break;
				}
			}

			@Override
			public void onLoginResult(String sessionId) {
				Log.i(TAG, "onLoginResult " + sessionId);
			}

			@Override
			public void onSwitchAccount() {
				Log.i(TAG, "onSwitchAccount");
			}

			@Override
			public void onSwitchAccount(String userName) {
				Log.i(TAG, "onSwitchAccount " + userName);
			}

			@Override
			public void onForceRelogin() {
				callback.onForceRelogin();
			}

			@Override
			public void onLogout() {
				callback.onLogout();
			}

			@Override
			public void onAuthResult(UToken uToken) {
				// Maps token success to code 1 and failure to 0, passing the token either way.
				callback.onLoginResult(uToken.isSuc() ? 1 : 0, uToken);
			}

			@Override
			public void onProductQueryResult(List<ProductQueryResult> list) {
				callback.onProductQueryResult(list);
			}

			@Override
			public void onCallFuncResult(int code, String msg) {
				callback.onCallFuncResult(code, msg);
			}
		});
	}

	/**
	 * 初始化 SDK：先初始化 Pool SDK，再创建渠道的用户和支付插件
	 */
	public void initSDK(FragmentActivity context){
		// Stores the Activity that verifyRealName later reads through U8SDK.getContext.
		U8SDK.getInstance().init(context);
		DradaVikSDK.getInstance().initListener();
		user = new DradaVikUser(context);
		pay = new DradaVikPay(context);
	}

	public void login(FragmentActivity context){
		user.login();
	}

	public void logout(){
		user.logout();
	}

	public void switchLogin(){
		user.switchLogin();
	}

	public void showAccountCenter(){
		// On channels without this method the call is a silent no-op.
		if(user.isSupportMethod("showAccountCenter")){
			user.showAccountCenter();
		}
	}

	public void submitExtraData(UserExtraData extraData){
		user.submitExtraData(extraData);
	}

	public String getGameSubKey(){
		return user.getGameSubKey();
	}

	public void pay(FragmentActivity context, PayParams params){
		pay.pay(params);
	}

	public void exitSDK(U8ExitListener listener){
		// When the channel handles exit it owns the exit flow and the game's listener is not
		// called; otherwise the game exits through onGameExit.
		if(user.isSupportMethod("exit")){
			user.exit();
		}else{
			listener.onGameExit();
		}
	}

	public void callFunc(String funcName, Map params){
		PoolSdkHelper.callFunc(funcName, params);
	}

	/**
	 * @return 实名认证信息（出生日期，未知时为 "0"）
	 */
	public String verifyRealName(){
		return PoolSdkHelper.verifyRealName(U8SDK.getInstance().getContext());
	}
}
