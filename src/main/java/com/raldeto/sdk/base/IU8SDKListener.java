/*
 * Callback contract through which the SDK reports outcomes to the game: generic codes, login
 * sessions, account switches, forced relogin, logout, authentication tokens, product queries and
 * function-call results.
 */
package com.raldeto.sdk.base;

import com.raldeto.sdk.ProductQueryResult;
import com.raldeto.sdk.verify.UToken;

import java.util.List;

public interface IU8SDKListener {
	/**
	 * Carries a numeric return code with its message; no code values are defined in this
	 * interface.
	 */
	public void onResult(int retcode, String retmsg);
	
	/**
	 * 登录成功返回session
	 */
	public void onLoginResult(String sessionId);
	
	/**
	 * 正常切换用户
	 */
	public void onSwitchAccount();
	
	/**
	 * 正常切换用户(带用户名)
	 * 
	 * @param userName 用户名
	 */
	public void onSwitchAccount(String userName);
	
	/**
	 * 强制重登
	 */
	public void onForceRelogin();
	
	/**
	 * 注销
	 */
	public void onLogout();
	
	/**
	 * Delivers the token object produced by authentication.
	 */
	public void onAuthResult(UToken uToken);
	
	/**
	 * 商品查询
	 * 
	 * @param list
	 */
	public void onProductQueryResult(List<ProductQueryResult> list);
	
	public void onCallFuncResult(int code, String msg);
	
}
