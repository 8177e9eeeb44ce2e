/*
 * Bridges the U8SDK host layer and the PoolSdkHelper channel framework through one lazily created
 * singleton, covering init, lifecycle forwarding, login, logout, account switching, exit, payment
 * and role reporting. Init finishes only when both halves have run: initSDK sets the game-side
 * flag, the pool init callback sets the channel-side flag, and onStartGame reports completion on
 * the main thread once both are set. Login results reach U8SDK as UToken objects, and some
 * successes are held back by a timer that polls allowLoginCallback. The SDKState value and the
 * allow* flags are shared by all these callbacks, so their order changes what the host sees.
 */
package com.raldeto.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.sybevio.app.sdk.framework.PoolExitDialogListener;
import com.sybevio.app.sdk.framework.PoolExitListener;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolLoginListener;
import com.sybevio.app.sdk.framework.PoolLogoutListener;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayListener;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolRoleListener;
import com.sybevio.app.sdk.framework.PoolSDKCallBackListener;
import com.sybevio.app.sdk.framework.PoolSDKCode;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;
import com.raldeto.sdk.verify.UToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class DradaVikSDK {
	/**
	 * Activity used for pool calls and dialogs; assigned from U8SDK.getContext() in initListener
	 * and initSDK(SDKParams), while the initSDK(FragmentActivity) overload leaves it unchanged.
	 */
	private FragmentActivity context;
	/**
	 * Created on the first getInstance call; every wrapper class reaches the same object through
	 * it.
	 */
	private static DradaVikSDK instance;
	/**
	 * Milliseconds between polls of the delayed-login timer in delayCallback; the first poll also
	 * waits this long.
	 */
	private static int CHECK_INTERVAL = 500;
	/**
	 * Milliseconds after which delayCallback delivers the login even if allowLoginCallback is
	 * still false, which is about 40 polls at 500 ms.
	 */
	private static int CHECK_TIMEOUT = 20000;
	/**
	 * Channel names compared, case-sensitively, with the sdksimplename config value by isChannel
	 * or with the cached currSdkName by isSpecialSdk.
	 */
	private static String CN_DUOQU = "duoqu";
	private static String CN_JINGQI = "jingqi";
	private static String CN_SOUGOU = "sougou";
	private static String CN_PPTV= "pptv";
	private static String CN_BAIDU = "baidu";
	private static String CN_KUQU = "kuqu";
	private static String CN_TANWAN = "tanwan";
	private static String CN_YISOU= "yisou";
	
	/**
	 * Order matters: login and isInited compare ordinal(), so StateInited and every value declared
	 * after it count as initialized.
	 */
	enum SDKState {
		StateDefault,	
		StateIniting,
		StateInited,
		StateLogin,		
		StateLogined,
	}
	
	private SDKState state = SDKState.StateDefault;
	/**
	 * Set when login is called before init; onStartGame clears it and runs login once both init
	 * halves are done.
	 */
	private boolean loginAfterInit = false;
	/**
	 * False while a delayed login success waits in delayCallback; the timer delivers it as soon as
	 * login sets this back to true or the timeout passes.
	 */
	private boolean allowLoginCallback = true;
	/**
	 * When false, the next pool logout callback is swallowed instead of reaching U8SDK.onLogout,
	 * and that callback sets it back to true; logout() also does nothing while it is false.
	 */
	private boolean allowLogoutCallback = true;
	/**
	 * While true, a CN_JINGQI login success goes through delayCallback; logout() clears it so the
	 * login after a game-initiated logout is reported at once, and login success or failure sets
	 * it again.
	 */
	private boolean allowJingQiDelay = true;
	private boolean bSdkInited = false;
	/**
	 * Game-side init flag, set by initSDK and cleared by onStartGame after reporting, so code 1 is
	 * sent once per initSDK call that passes its guard.
	 */
	private boolean bGameStartInit = false;
	/**
	 * Set by setupWithParams when the channel key is listed under switchAccount and passed to
	 * UToken as the force-relogin flag; nothing in this class sets it back to false.
	 */
	private boolean bSwitchAccount = false;
	private String mChannelKey = "";
	/**
	 * Non-null only while a delayed login is pending; login returns early while it exists, so at
	 * most one delayCallback task runs at a time.
	 */
	private Timer checkTimer;
	/**
	 * Copied from the sdksimplename config in onLoginCall, so it stays empty until the first
	 * reported login of the process.
	 */
	private String currSdkName= "";
	/**
	 * Channels whose login success triggers onForceRelogin and a delayed callback; CN_JINGQI and
	 * CN_TANWAN are handled by other branches and are not listed.
	 */
	private List<String> specialSdks = new ArrayList<String>();
	//盒子类sdk，登陆成功后切换账号不需要删选角登陆

	private DradaVikSDK(){
		specialSdks.add(CN_BAIDU);
		specialSdks.add(CN_PPTV);
		specialSdks.add(CN_SOUGOU);
		specialSdks.add(CN_DUOQU);
		specialSdks.add(CN_KUQU);
		specialSdks.add(CN_YISOU);
	}
	
	public static DradaVikSDK getInstance(){
		if(instance == null)
			instance = new DradaVikSDK();
		return instance;
	}

	private void parseSDKParams(SDKParams sdkParams){
	}
	
	/**
	 * 初始化SDK
	 */
	public void initListener(){
        PoolSdkLog.setIsShowLog(true);
		// The pool init and every lifecycle forward use this activity, so it must be read before
		// initPool runs.
		context = U8SDK.getInstance().getContext();
		// Starts the channel-side init; its result arrives later through the callback registered
		// in initPool.
		initPool();
		
		PoolSdkLog.logInfo("______init sdk listener:"+context);
		// Each override calls super and then forwards the same event to PoolSdkHelper, so the
		// channel SDK sees the host activity's lifecycle, results, permissions and window changes.
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			
			@Override
			public void onStart() {
				super.onStart();
				PoolSdkLog.logInfo("______onStart");
				PoolSdkHelper.onStart();
			}
			
			@Override
			public void onStop() {
				super.onStop();
				PoolSdkLog.logInfo("______onStop");
				PoolSdkHelper.onStop();
			}

			@Override
			public void onDestroy() {
				PoolSdkLog.logInfo("______onDestroy");
				super.onDestroy();
				PoolSdkHelper.onDestroy();
			}

			@Override
			public void onResume() {
				PoolSdkLog.logInfo("______onResume");
				super.onResume();
				PoolSdkHelper.onResume();
			}

			@Override
			public void onPause() {
				super.onPause();
				PoolSdkLog.logInfo("______onPause");
				PoolSdkHelper.onPause();
			}

			@Override
			public void onRestart() {
				super.onRestart();
				PoolSdkLog.logInfo("______onRestart");
				PoolSdkHelper.onRestart();
			}

			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
				PoolSdkHelper.onNewIntent(intent);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				PoolSdkHelper.onActivityResult(requestCode, resultCode, data);
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				super.onConfigurationChanged(newConfig);
				PoolSdkHelper.onConfigurationChanged(newConfig);
			}

			@Override
			public void onSaveInstanceState(Bundle savedInstanceState) {
				super.onSaveInstanceState(savedInstanceState);
				PoolSdkHelper.onSaveInstanceState(savedInstanceState);
			}

			@Override
			public void onRestoreInstanceState(Bundle savedInstanceState) {
				super.onRestoreInstanceState(savedInstanceState);
				PoolSdkHelper.onRestoreInstanceState(savedInstanceState);
			}

			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				super.onRequestPermissionResult(requestCode, permissions, grantResults);
				PoolSdkHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
			}

			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
				super.onWindowFocusChanged(hasFocus);
				PoolSdkHelper.onWindowFocusChanged(hasFocus);
			}

			@Override
			public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
				super.onWindowAttributesChanged(params);
				PoolSdkHelper.onWindowAttributesChanged(params);
			}

			@Override
			public boolean dispatchKeyEvent(KeyEvent event) {
				boolean passOn = true;
				// A back-key ACTION_DOWN opens the exit flow, skips super and returns false; the
				// matching ACTION_UP and every other key go to super.
				if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
					exitSDK();
					passOn = false;
				}
				else
					passOn = super.dispatchKeyEvent(event);
				return passOn;
			}

		});
	}
	
	private void initPool(){
		PoolSdkLog.logInfo("__start init pool:"+context);

        Log.i("king", "DradaVikSDK initPool...");

		// Codes other than the three handled ones fall to default and are treated as an init
		// failure.
		PoolSdkHelper.init(context, new PoolSDKCallBackListener() {
			/**
			 * SDK 返回状态
			 */
			@Override
			public void poolSdkCallBack(int code, String msg) {
				PoolSdkLog.logInfo("callback: code:" + code + "msg:" + msg);
				switch (code) {

				// Marks only the channel half done; onStartGame still waits for bGameStartInit
				// from initSDK before reporting code 1.
				case PoolSDKCode.POOLSDK_INIT_SUCCESS:
					PoolSdkLog.logInfo("pool sdk init success");
					state = SDKState.StateInited;
					bSdkInited = true;
					onStartGame();
					break;

				case PoolSDKCode.POOLSDK_INIT_FAIL:
					PoolSdkLog.logInfo("pool sdk init faild");
					// Back to StateDefault, so isInited returns false and pay refuses until init
					// succeeds.
					state = SDKState.StateDefault;
					U8SDK.getInstance().onResult(2, "pool sdk init failed. default");
					break;

				case PoolSDKCode.POOLSDK_EXTENDS_CODE1:
					PoolSdkLog.logInfo("real name reg suc............");
					// Passed to the host as code 27 with the channel message; state and flags are
					// untouched.
					U8SDK.getInstance().onResult(27, msg);
					break;

				default:
					state = SDKState.StateDefault;
					U8SDK.getInstance().onResult(2, "pool sdk init failed. default");
					break;
				}
			}
		});
	}

	/**
	 * SDK初始化
	 */
	public void initSDK(SDKParams sdkParams){
		// parseSDKParams has an empty body, so sdkParams has no further effect here.
		context = U8SDK.getInstance().getContext();
		parseSDKParams(sdkParams);
		initSDK(context);
	}
		
	public void initSDK(FragmentActivity context) {		  
		Log.i("king", "DradaVikSDK initSDK...");
		// Skips a call made while already in StateIniting. If the pool init already succeeded
		// (StateInited, bSdkInited true), this moves state back to StateIniting and the
		// onStartGame call below restores StateInited and reports code 1. The activity parameter
		// is not stored.
		if(state != SDKState.StateIniting){
			state = SDKState.StateIniting;
			
			//注册登出回调
			PoolSdkHelper.setLogoutCallback(new PoolLogoutListener() {
				@Override
				public void onLogoutSuccess() {
					PoolSdkLog.logInfo("PoolSdk logout callback");
					if(allowLogoutCallback){
						PoolSdkLog.logInfo("PoolSdk call onlogout");						
						U8SDK.getInstance().onLogout();
					}else
					{
						allowLogoutCallback = true;
					}
				}
			});
			PoolSdkLog.setIsShowLog(true);
			bGameStartInit = true;
			onStartGame();
		}
	}
	
	public  void setupWithParams(String paramsOriString){
		try{
			//根据渠道ID判断是否支持切换账号
			JSONObject paramsObj = new JSONObject(paramsOriString);
			// The extras value is read with getString and parsed again; e.g. channelKey 'abc' with
			// a switchAccount array holding 'ABC' sets bSwitchAccount, since the match ignores
			// case.
			JSONObject paramsExtras = new JSONObject(paramsObj.getString("extras"));
			String channelKey = paramsObj.getString("channelKey");
			mChannelKey = channelKey;
			JSONArray switchArray = paramsExtras.getJSONArray("switchAccount");
			for(int i=0;i<switchArray.length();i++){
				if(switchArray.getString(i).equalsIgnoreCase(channelKey))
				{
					bSwitchAccount = true;
					break;
				}
			}
			PoolSdkLog.logInfo("switchA:"+bSwitchAccount);
		}catch(Exception ex){
			// Any missing key or malformed JSON lands here; mChannelKey and bSwitchAccount keep
			// whatever was set before the failure.
			PoolSdkLog.logInfo("setup with param error:"+ex.toString());
		}
	}
	
	/**
	 * Called by both init halves; the check is posted to the main thread, and only the run that
	 * finds both flags set reports code 1 and starts any deferred login with the context field.
	 */
	private void onStartGame(){
		PoolSdkLog.logInfo("__try start game "+ bGameStartInit+ " "+bSdkInited);
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if(bGameStartInit && bSdkInited)
				{
					bGameStartInit = false;
					state = SDKState.StateInited;
					//SDK初始化成功
					U8SDK.getInstance().onResult(1, "__init finish");
					//调用登陆
					if(loginAfterInit){
						loginAfterInit = false;						
						DradaVikSDK.getInstance().login(context);
					}
				}
			}
		});
	}
	
	/**
	 * Reads the sdksimplename config on every call; a null or empty value matches no channel.
	 */
	private boolean isChannel(String channelName)
	{
		String currSdk = PoolSdkConfig.getConfigByKey("sdksimplename");
      	if(currSdk == null || currSdk.isEmpty()) 
      		return false;
      	return currSdk.equals(channelName);
	}
	
	/**
	 * Uses currSdkName cached by onLoginCall rather than the config, so the first login of a
	 * process is never treated as special even on a listed channel, while later logins are.
	 */
	private boolean isSpecialSdk()
	{
		if(null == currSdkName || currSdkName.isEmpty()) 
			return false;
		for(String sdk : specialSdks){
			if(currSdkName.equals(sdk)){
				return true;
			}
		}
		return false;
	}
	
	private void loginSucc(PoolLoginInfo poolLoginInfo){

		// bSwitchAccount becomes the bForceRelogin argument; the CN_TANWAN branch of onLoginCall
		// ignores it.
		if(bSwitchAccount)
		{
			onLoginCall(poolLoginInfo, true);
		}else
		{
			onLoginCall(poolLoginInfo, false);
		}
	}
	
	private void loginFail(){
		// Returning to StateInited lets the game call login again; the token carries empty strings
		// and false flags apart from the hasLogout() result.
		state = SDKState.StateInited;
		U8SDK.getInstance().onAuthResult(new UToken(
				false, false, false, "", "", "", "", "", "", false, PoolSdkHelper.hasLogout()));
	}
	
	private void onLoginCall(PoolLoginInfo poolLoginInfo, boolean bForceRelogin)
	{
		// Cached here for isSpecialSdk and the CN_JINGQI check in later logins.
		currSdkName = PoolSdkConfig.getConfigByKey("sdksimplename");
		state = SDKState.StateLogined;
		String userType = poolLoginInfo.getUserType();
		String openId = poolLoginInfo.getOpenID();
		String timeStr = poolLoginInfo.getTimestamp();
		String serverSign = poolLoginInfo.getServerSign();
		String subKey = PoolSdkHelper.getGameChannelId();

        /** 设置用户ID **/
        U8SDK.getInstance().onResult(4, "token=" + openId);

		System.out.println("登录成功  userType = " + userType + "; timestamp = " + timeStr + "; openId = " + openId+ "; subKey = " + subKey);
		boolean logOutFlag = PoolSdkHelper.hasLogout();       
		UToken resResult = null;
			    		    
		// CN_TANWAN gets false for the second flag and never forces relogin; other channels get
		// true and the bSwitchAccount-derived flag.
		if(isChannel(CN_TANWAN)){
				resResult = new UToken(
                        true, false,false, userType, openId,
                        timeStr, serverSign,subKey, "", false, logOutFlag);
		}
		else
		{
			resResult = new UToken(
					true, true,false, userType, openId,
					timeStr, serverSign, subKey ,"", bForceRelogin, logOutFlag);
		}					
		U8SDK.getInstance().onAuthResult(resResult);
		// After a reported login, pool logouts reach U8SDK again and the next CN_JINGQI success is
		// delayed again.
		allowLogoutCallback = true;	
		allowJingQiDelay = true;
	}
	
	/**
	 * Polls on the Timer's own thread, so loginSucc and onAuthResult run there, not on the main
	 * thread. Example: started at T, polls come at T+500, T+1000 and so on; if login never
	 * re-enables allowLoginCallback, the poll where elapsed time first reaches 20000 ms delivers
	 * the login. Delivery cancels and clears the timer so login accepts calls again.
	 */
	private void delayCallback(final long startTime, final PoolLoginInfo poolLoginInfo){		
		PoolSdkLog.logInfo("PoolSdk delay callback");
		if(null == checkTimer)
		{
			checkTimer = new Timer();
		}		
		checkTimer.scheduleAtFixedRate(new TimerTask(){			
			public void run(){
				long interval = System.currentTimeMillis() - startTime;
				PoolSdkLog.logInfo("PoolSdk check timer: " + interval);

				if(allowLoginCallback || interval >= CHECK_TIMEOUT)
				{
					loginSucc(poolLoginInfo);
					
					checkTimer.cancel();
					checkTimer.purge();
					checkTimer = null;
				}
			}
		},CHECK_INTERVAL,CHECK_INTERVAL);		
	}
	
	/**
	 * 登录，接入SDK登录流程
	 */
	public void login(FragmentActivity activity){ 		
		// Before init the request is remembered and initSDK is started; onStartGame performs the
		// login once both halves are done, and the pool half comes from initListener.
		if(state.ordinal() < SDKState.StateInited.ordinal()){
			loginAfterInit = true;
			DradaVikSDK.getInstance().initSDK(activity);
			return ;
		}
				
		if(!SDKTools.isNetworkAvailable(activity))	{
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return ;
		}
		
		//调用登录接口，需要对登录结果做回调处理.
		//未渠道前一次登录回调没有之前，不允许登录
		PoolSdkLog.logInfo("PoolSdk call login");		
		// While a delayed success is pending, this call only sets allowLoginCallback to true so
		// the timer delivers it on the next poll. If the timer already fired on timeout the flag
		// is still false, so one call is spent re-arming it and the next proceeds.
		if(!allowLoginCallback){
			allowLoginCallback = true;
			return;			
		}
		if(null != checkTimer){
			return;
		}
		
		try {				
			// Success moves on to StateLogined and failure back to StateInited.
			state = SDKState.StateLogin;
			PoolSdkHelper.login("PoolSdk PoolLoginListener", new PoolLoginListener() {					
				@Override
				public void onLoginSuccess(PoolLoginInfo poolLoginInfo) {
					// Forced relogin: the next pool logout callback is swallowed, U8SDK is told to
					// relogin, and the success waits in delayCallback until login is called again
					// or the timeout passes.
					if(isSpecialSdk()){
						//需要强制重登
						PoolSdkLog.logInfo("PoolSdk call relogin");						
						allowLogoutCallback = false;
						allowLoginCallback = false;
						final long startTime = System.currentTimeMillis();
						U8SDK.getInstance().onForceRelogin();
						delayCallback(startTime, poolLoginInfo);
					}else if(!currSdkName.equals("") && isChannel(CN_JINGQI)){
						//当前渠道为惊奇，由于惊奇的登录返回时间不定，登录成功回调延迟，除惊奇外，其他直接登录
						//惊奇登录需要做多次处理，如果已经延迟过一次，则不处理
						if(allowJingQiDelay){
							allowLoginCallback = false;
							final long startTime = System.currentTimeMillis();
							delayCallback(startTime, poolLoginInfo);
						}else
						{
							loginSucc(poolLoginInfo);
						}
					}
					else{						
						loginSucc(poolLoginInfo);
					}
				}
				
				@Override
				public void onLoginFailed(String msg) {
					System.out.println("登录失败  = " + msg);
					// 返回登录失败
					allowLogoutCallback = true;
					allowJingQiDelay = true;
					loginFail();
				}
			});
		} catch (Exception e) {
			// An exception from the pool login call is reported as a normal login failure.
			e.printStackTrace();
			loginFail();
		}
	}
	
	/**
	 * 登出，接入SDK登出流程
	 */
	public void logout(){
		// Runs only on channels with a logout function; a false allowLogoutCallback means a logout
		// or forced relogin is already pending, and the call is only logged.
		if(PoolSdkHelper.hasLogout())
		{
			if(allowLogoutCallback)
			{
				PoolSdkLog.logInfo("PoolSDK call logout");
				// The pool logout callback that follows then swallows itself instead of calling
				// U8SDK.onLogout, and the next CN_JINGQI login is reported immediately.
				allowLogoutCallback = false;
				allowJingQiDelay = false;
				//惊奇登出接口不生效，使用切换账号
				if(isChannel(CN_JINGQI))
	            {            	
					PoolSdkHelper.switchAccount(context);
	            }else
	            {
	            	PoolSdkHelper.logout(context);
	            }
			}else
			{
				PoolSdkLog.logInfo("PoolSDK relogin mask logout");
			}
		}
	}	

	/**
	 * 退出SDK
	 */
	public void exitSDK(){
		// Prefers the channel's own exit dialog; only EXIT_SUCCESS finishes the host activity, any
		// other code leaves the game running.
		if(PoolSdkHelper.hasExitDialog()){
			PoolSdkHelper.showExitDialog(new PoolExitDialogListener() {
				
				@Override
				public void onDialogResult(int code, String msg) {
					switch (code) {
					case PoolSDKCode.EXIT_SUCCESS:
						U8SDK.getInstance().getContext().finish();
						break;
					}

				}
			});
		}else
		{
			// Fallback confirm dialog on the context field; confirming lets the pool run its exit
			// step before finishing the activity, cancelling only dismisses.
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					context);
			int ic_dialog_alert_id = getResIdByName("ic_dialog_alert",
					"drawable");
			dialog.setIcon(ic_dialog_alert_id);
			dialog.setTitle("提示");
			dialog.setMessage("是否退出游戏?");
			dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					PoolSdkHelper.exitGame(new PoolExitListener() {
						
						@Override
						public void onExitGame() {
							U8SDK.getInstance().getContext().finish();
						}
					});
				}
			});
			dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			dialog.show();
		}
	}	

	/**
	 * 支付接口
	 * @param payParams 支付请求参数对象
	 */
	public void pay(FragmentActivity activity, final PayParams payParams) {
		// Checks run as pay info, init state (code 2), network (code 0); each failure returns
		// without calling the pool.
		PoolPayInfo payInfo = buildPayInfo(payParams);
		if (payInfo == null) {
			return;
		}else if (!this.isInited()) {
			U8SDK.getInstance().onResult(2, "The sdk is not inited.");
			return;
		}else if (!SDKTools.isNetworkAvailable(activity)) {
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		PrintAllFields.printAllFields(payInfo);
		// Results go to the host as codes 10 and 11 with fixed messages; the channel's own
		// messages are only printed.
		PoolSdkHelper.pay(payInfo, new PoolPayListener() {
			@Override
			public void onPaySuccess(String msg) {
				// 返回支付成功
                /** 支付成功回调 **/
                U8SDK.getInstance().onResult(10, "pool sdk pay success.");
			}
			
			@Override
			public void onPayFailed(String msg,String msg2) {
				System.out.println("支付失败  = " + msg+"; errorMsg = "+msg2);
				// 返回支付失败
                /** 支付失败回调 **/
                U8SDK.getInstance().onResult(11, "pool sdk pay failed.");
			}
		});
	}

	private PoolPayInfo buildPayInfo(PayParams payParams) {
		PoolPayInfo payInfo = new PoolPayInfo();

		String serverName = payParams.getServerName();
		// For CN_DUOQU only, the name is cut at the first '-': 'S12-Dragon' becomes 'S12', a name
		// without '-' stays whole, and '-Dragon' becomes an empty string.
		if (isChannel(CN_DUOQU)) {
			String[] nameParts = serverName.split("-");
			serverName = nameParts[0];
		}

	    payInfo.setAmount(payParams.getPostAmount());
	    payInfo.setServerID(payParams.getServerId());
	    payInfo.setServerName(serverName);
	    payInfo.setRoleID(payParams.getPlayerId());
	    payInfo.setRoleName(payParams.getPlayerName());
	    payInfo.setRoleLevel(payParams.getPlayerLevel());
	    payInfo.setProductID(payParams.getProductId());
	    payInfo.setProductName(payParams.getProductName());
	    payInfo.setProductDesc(payParams.getProductDesc());
	    payInfo.setExchange(payParams.getExchange());
	    payInfo.setCustom(payParams.getCustom());

		return payInfo;
	}
	
	/**
	 * Resources.getIdentifier returns 0 when the app package has no resource of that name and
	 * type.
	 */
	private int getResIdByName(String resName, String type) {
		return context.getResources().getIdentifier(resName, type,
				context.getPackageName());
	}
	
	public boolean isInited(){
		// True in StateInited, StateLogin and StateLogined.
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}

	public void submitExtraData(UserExtraData data) {
		PoolSdkLog.logInfo("DradaVikSDK submitExtraData000000 type: " + data.getDataType());
		PoolRoleInfo roleInfo = new PoolRoleInfo();
		
		// Data types 2, 3 and 4 map to create role, enter game and role upgrade; any other type
		// returns without submitting.
		if(data.getDataType() == 2)
			roleInfo.setCallType(PoolRoleInfo.Type_CreateRole);
		else if(data.getDataType() == 3)
			roleInfo.setCallType(PoolRoleInfo.Type_EnterGame);
		else if(data.getDataType() == 4)
			roleInfo.setCallType(PoolRoleInfo.Type_RoleUpgrade);
		else 
			return;

		PoolSdkLog.logInfo("DradaVikSDK submitExtraData111111 " + data);
		
		String serverName = data.getServerName(); //多趣渠道只取区服名中"-"之前的部分
		if (isChannel(CN_DUOQU)) {
			String[] nameParts = serverName.split("-");
			serverName = nameParts[0];
		}
		
		roleInfo.setRoleID(data.getRoleID());
		roleInfo.setRoleLevel(data.getRoleLevel());
		roleInfo.setRoleName(data.getRoleName());
		// Server id, VIP level and diamond count are passed to the role info as strings via
		// String.valueOf.
		roleInfo.setServerID(String.valueOf(data.getServerID()));
		roleInfo.setServerName(serverName);
		roleInfo.setRoleCTime(data.getRegistTime());
		roleInfo.setRoleChangeTime(data.getChangeTime());
		roleInfo.setCustom(data.getCustom());
		roleInfo.setRoleSex(data.getRoleSex());
		roleInfo.setPartyName(data.getPartyName());
		roleInfo.setRoleType(data.getRoleType());
		roleInfo.setVipLevel(String.valueOf(data.getVipLevel()));
		roleInfo.setDiamond(String.valueOf(data.getDiamond()));
		roleInfo.setMoneyType(data.getMoneyType());

		PoolSdkLog.logInfo("提交角色数据 " + data);
		
		// Only the success callback is implemented, and it just logs the channel message.
		PoolSdkHelper.submitRoleData(roleInfo,new PoolRoleListener() {
			
			@Override
			public void onRoleDataSuccess(String msg) {
				PoolSdkLog.logInfo("提交角色数据成功 " + msg);
			}
		});
		
	}
		
	public void channelCenter(){
		PoolSdkHelper.openChannelCenter();
	}
	
	public void openForum(){
		PoolSdkHelper.openForum();
	}
	
	public void switchLogin(){
		// Tries the channel's switch-account, then logout, then user center, and calls login only
		// when none exists; this logout path leaves allowLogoutCallback as it is, so the callback
		// reaches U8SDK.onLogout when the flag is true.
		if(PoolSdkHelper.hasSwitchAccount())
		{
			PoolSdkHelper.switchAccount(context);
		}
		else if(PoolSdkHelper.hasLogout())
		{
			PoolSdkHelper.logout(context);
		}
		else if(PoolSdkHelper.hasChannelCenter())
		{
			PoolSdkHelper.openChannelCenter();
		}else{
			login(context);
		}
		
	}

	public String getGameSubKey(){
		// Reloads the pool config from the context field before reading the channel id.
		PoolSdkConfig.readPoolSdkConfigData(context);
		return PoolSdkHelper.getGameChannelId();
	}

	public void Log(String logInfo){
		PoolSdkLog.logInfo(logInfo);
	}
}
