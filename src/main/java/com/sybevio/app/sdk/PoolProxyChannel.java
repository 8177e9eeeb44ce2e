/*
 * Adapts the PoolProxy game-SDK framework to the Starter channel SDK through one lazily created
 * instance. Lifecycle callbacks forward to Starter's float view and action logging. login calls
 * Starter.login, then on the UI thread turns the returned map into a PoolLoginInfo that
 * PoolLoginChecker verifies. pay first creates an order and then hands money and trade data to
 * Starter.pay, whose result comes back as a message to mHandler. Birthdate data from login and
 * certification is kept in userBirthdate for verifyRealName.
 */
package com.sybevio.app.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fennelin.androidsdk.Starter;
import com.fennelin.androidsdk.callback.ESdkCallback;
import com.sybevio.app.sdk.framework.PoolChannelParams;
import com.sybevio.app.sdk.framework.PoolLoginChecker;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolPayCreateOrder;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderListener;
import com.sybevio.app.sdk.framework.PoolProxy;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSDKCode;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;

import java.util.HashMap;
import java.util.Map;

public class PoolProxyChannel extends PoolProxy {
	private static PoolProxyChannel instance;
	private Activity context = null;
	/**
	 * Receives Starter.pay results. what 0 reports success and 1 reports failure to payListenter,
	 * with the error code and message read from the message bundle, and other codes are ignored.
	 * payListenter is inherited and must be set before a result arrives.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				System.out.println("计费成功");
				payListenter.onPaySuccess("success-pay");
				break;
			case 1:
				payListenter.onPayFailed("pay", "failed");
				System.out.println("计费失败");
				System.out.println("错误码：" + msg.getData().getString("errorCode"));
				System.out.println("错误信息：" + msg.getData().getString("errorMessage"));
				break;
			}
			super.handleMessage(msg);

		};
	};
	/**
	 * Becomes true only after loginCheck runs on the UI thread, and false on each new login or
	 * logout. It decides whether a certification result is forwarded to the game.
	 */
	private boolean isLogin = false;
	private String userBirthdate;

	PoolProxyChannel() {

	}

	/**
	 * Creates the instance once under the class lock, and later calls return the same object.
	 */
	public static PoolProxyChannel getInstance() {
		if (instance == null) {
			synchronized (PoolProxyChannel.class) {
				if (instance == null)
					instance = new PoolProxyChannel();
			} // synchronized
		} // if
		return instance;
	}// getInstance

	@Override
	public void onStop(Activity activity) {
		Starter.getInstance().hideFloatView();
	}

	@Override
	public void onResume(Activity activity) {
		Starter.getInstance().showFloatView();
		Starter.getInstance().logGDTAction();
		Starter.getInstance().logKSActionPageResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Starter.getInstance().logKSActionPagePause(activity);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void getChannelParams() {
		sdkChannelParams = new PoolChannelParams();
	}

	@Override
	public void onCreate(Activity activity) {
		// Stores the activity that pay later uses, so onCreate must run before pay. It also resets
		// PoolSdkHelper.hasInit.
		context = activity;
		PoolSdkHelper.hasInit = false;
		Starter.getInstance().logKSActionAppActive();
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {
		
	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void login(Activity activity, String custom) {
		// Kept in the inherited loginCustomString and sent back in the login info built by
		// loginCheck.
		loginCustomString = custom;
		sdkLogin(activity);
	}

	public void sdkLogin(final Activity activity) {
		// Reset so that a certification result arriving during this login is stored but not
		// forwarded until the login completes.
		isLogin = false;
		Starter.getInstance().login(activity, new ESdkCallback() {

			@Override
			public void onLogin(Map<String, String> loginData) {
				String userId = loginData.get("userId");
				String userName = loginData.get("userName");
				String userToken = loginData.get("userToken");
				String isIdentityUser = loginData.get("isIdentityUser");
				userBirthdate = loginData.get("userBirthdate");
				String isAdult = loginData.get("isAdult");
				String isHoliday = loginData.get("isHoliday");
				String userinfo = "用户id：" + userId + "\n用户名：" + userName + "\n用户token：" + userToken + "\n是否实名认证用户:"
						+ isIdentityUser + "\n用户出生日期：" + userBirthdate + "\n用户是否成年:" + isAdult + "\n当前日期是否国家法定节假日："
						+ isHoliday;
				PoolSdkLog.logError(userinfo);
				// loginCheck and the flag update are posted to the UI thread, so isLogin turns
				// true only after the check has started.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						loginCheck(loginData);
						isLogin = true;
					}
				});
			}

			@Override
			public void onRegister(Map<String, String> registerData) {
				System.out.println("用户注册：" + registerData);
			}

			@Override
			public void onLogout() {
				isLogin = false;
			}

			@Override
			public void onUserCert(Map<String, String> param) {
				PoolSdkLog.logError("渠道实名认证=" + param);
				String isIdentityUser = param.get("isIdentityUser");
				// The birthdate from this callback replaces the one saved at login only when the
				// user is not identity-verified.
				if ("false".equals(isIdentityUser)) {
					// 用户没有进行实名认证，有年龄相关信息返回
					userBirthdate = param.get("userBirthdate");
				}
				// Before login finishes the value is only stored. Afterwards it is pushed to the
				// game through callBackListener with POOLSDK_EXTENDS_CODE1.
				if (isLogin) {// 进入游戏后，进行实名认证
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							callBackListener.poolSdkCallBack(PoolSDKCode.POOLSDK_EXTENDS_CODE1, userBirthdate);
						}
					});
				}
			}

			@Override
			public void onUserInfo(Map<String, String> userInfo) {

			}
		});
	}

	@Override
	public String verifyRealName(Activity activity) {
		PoolSdkLog.logError("cp调verifyRealName");
		// A null or empty birthdate becomes "0" and is stored, so later calls return "0" until
		// login or certification sets a value.
		if (TextUtils.isEmpty(userBirthdate)) {
			userBirthdate = "0";
		}
		return userBirthdate;
	}

	public boolean hasRealNameVerifyView() {
		PoolSdkLog.logError("cp调hasRealNameVerifyView");
		return true;
	}

	public void showRealNameVerifyView(Map<Object, Object> param) {
		PoolSdkLog.logError("cp调showRealNameVerifyView");
		Starter.getInstance().showUserCertView();
	}

	private void loginCheck(Map<String, String> loginData) {
		PoolLoginInfo loginInfo = createLoginInfo();
		// Kept in the inherited sdkUserId, which pay passes to PoolPayCreateOrder.
		sdkUserId = loginData.get("userId");
		loginInfo.setOpenId(loginData.get("userId"));
		loginInfo.setToken(loginData.get("userToken"));
		loginInfo.setTimestamp("" + System.currentTimeMillis());
		loginInfo.setCustom(loginCustomString);
		loginInfo.setResult("true");
		loginInfo.setMsg("登录成功");
		PoolLoginChecker loginChecker = new PoolLoginChecker(loginInfo, loginListener);
		loginChecker.startCheck();
	}

	@Override
	public void pay(final Activity activity, final PoolPayInfo poolPayInfo) {
		// The order is created first, and Starter.pay starts only on success. Its result arrives
		// at mHandler, not in this listener.
		PoolPayCreateOrder payCreateOrder = new PoolPayCreateOrder(poolPayInfo, sdkUserId, createPayCreateOrderUrl());
		payCreateOrder.createOrder(activity, new PoolPayOrderListener() {

			@Override
			public void onCreateOrderSuccess(PoolPayOrderInfo poolOrderInfo) {
				String tradeId = poolOrderInfo.getQueryId();
				String tradeName = poolPayInfo.getProductName();
				// ".00" is appended as text, so amount 6 becomes "6.00".
				String money = poolPayInfo.getAmount() + ".00";
				String needChannels = PoolSdkConfig.getConfigByKey("needChannels");
				Map<String, String> otherParameter = new HashMap<String, String>();
				otherParameter.put("money", money);
				otherParameter.put("tradeId", tradeId);
				otherParameter.put("tradeName", tradeName);
				otherParameter.put("needChannels", needChannels);
				PoolSdkLog.logError(otherParameter.toString());
				// Uses the activity saved in onCreate, not the one passed to pay.
				Starter.getInstance().pay(context, otherParameter, mHandler);
			}

			@Override
			public void onCreateOrderFailed(String resultInfo) {
				if (payListenter != null) {
					// An order failure is reported with the payment's custom value and the failure
					// text, and only when a listener is set.
					payListenter.onPayFailed(poolPayInfo.getCustom(), resultInfo);
				}
			}
		});
	}

	@Override
	public void submitRoleData(Activity activity, PoolRoleInfo poolRoleInfo) {
		String callType = poolRoleInfo.getCallType();
		// Only type 1, role selection, sends the role name, level, id and server to Starter; types
		// 2, 3 and any other value do nothing. callType must not be null, since equals is called
		// on it.
		if (callType.equals("1")) {// call type 1:角色选择时上报
			Map<String, String> map = new HashMap<String, String>();
			map.put("playerName", poolRoleInfo.getRoleName());
			map.put("playerLevel", poolRoleInfo.getRoleLevel());
			map.put("playerId", poolRoleInfo.getRoleID());
			map.put("serverId", poolRoleInfo.getServerID());
			Starter.getInstance().startGameLoginLog(map);
		} else if (callType.equals("2")) {// call type 2:角色升级时上报
		} else if (callType.equals("3")) {// call type 3:退出渠道时上报
		} else {// 其他:自定义的
		}

	}

	@Override
	public void switchAccount(Activity activity, String param) {
		PoolSdkLog.logInfo("cp调用switchAccount");
		// Both overloads open Starter's user center, and the string parameter is ignored.
		Starter.getInstance().showUserCenter();
	}

	@Override
	public void switchAccount(Activity activity) {
		PoolSdkLog.logInfo("cp调用switchAccount");
		Starter.getInstance().showUserCenter();
	}

	/**
	 * 退出游戏
	 */
	@Override
	public void exitGame(Activity activity) {
		Starter.getInstance().onGismExitApp();
		// Starter is told of the exit before the base class handles it.
		super.exitGame(activity);
	}

	@Override
	public void expansionInterface(Activity activity, String parameters) {

	}

	@Override
	public void showExitDialog(Activity activity) {

	}

	@Override
	public boolean hasExitDialog() {
		return false;
	}

	@Override
	public boolean hasChannelCenter(Activity activity) {
		return false;

	}

	@Override
	public void openChannelCenter(Activity activity) {

	}

	@Override
	public boolean hasSwitchAccount() {
		return true;
	}

	/**
	 * Reports a login success directly to loginListener with fixed field values and the current
	 * time, without going through Starter or PoolLoginChecker.
	 */
	public void onLoginSuccess() {
		PoolLoginInfo loginInfo = new PoolLoginInfo();
		loginInfo.setResult("true");
		loginInfo.setOpenId("test_openid");
		loginInfo.setServerSign("test_serverSign");
		loginInfo.setUserName("test_userName");
		loginInfo.setMsg("登录成功");
		loginInfo.setSdkSimpleName("test_sdkname");
		loginInfo.setGameSimpleName("test_gamename");
		loginInfo.setUserType("test_userType");
		loginInfo.setTimestamp(String.valueOf(System.currentTimeMillis()));
		loginListener.onLoginSuccess(loginInfo);
	}

}
