/*
 * Exposes the U8UserAdapter user operations by delegating each one to the shared DradaVikSDK
 * singleton. Constructing it also runs that singleton's initSDK with the host's SDK parameters, so
 * the game-side half of init begins as soon as the adapter exists.
 */
package com.raldeto.sdk;

import android.support.v4.app.FragmentActivity;

import com.sybevio.app.sdk.framework.PoolSdkLog;
import com.raldeto.sdk.utils.Arrays;

public class DradaVikUser extends U8UserAdapter {

	private FragmentActivity context;
	
	/**
	 * isSupportMethod answers from exactly these four names through Arrays.contain.
	 */
	private String[] supportedMethods = {"login","switchLogin","logout","exit"};
	
	public DradaVikUser(FragmentActivity context){
		this.context = context;
		DradaVikSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
	}
	
	public void setupWithParams(String paramsOriString){
		DradaVikSDK.getInstance().setupWithParams(paramsOriString);
	}
	
	/**
	 * 登录，接入SDK登录流程
	 */
	public void login(){
		DradaVikSDK.getInstance().login(context);
	}

	/**
	 * 切换帐号登录，接入SDK登出和登录流程
	 */
	public void switchLogin(){
		DradaVikSDK.getInstance().switchLogin();
	}	

	/**
	 * 登出，接入SDK登出流程
	 */
	public void logout(){
		DradaVikSDK.getInstance().logout();
	}

	/**
	 * 退出SDK
	 */
	public void exit(){
		DradaVikSDK.getInstance().exitSDK();
	}

	public void submitExtraData(UserExtraData extraData){
		PoolSdkLog.logInfo("DradaVikUser submitExtraData " + extraData);
		DradaVikSDK.getInstance().submitExtraData(extraData);
	}

	/**
	 * Util扩展接口，返回当前sdk是否支持传入的method
	 */
	public boolean isSupportMethod(String method){
		return Arrays.contain(supportedMethods,method);
	}

    /**
     * @return 返回渠道子Key
     */
    public String getGameSubKey(){return DradaVikSDK.getInstance().getGameSubKey();};
}
