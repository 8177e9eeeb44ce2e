/*
 * User plugin base: actions default to no-ops, subclasses must implement isSupportMethod, and
 * getGameSubKey defaults to an empty string.
 */
package com.raldeto.sdk;

/**
 * 用户插件适配器，渠道插件按需重写
 */
public abstract class U8UserAdapter {

	public void login() {
	}

	public void switchLogin() {
	}

	public void logout() {
	}

	public void showAccountCenter() {
	}

	public void exit() {
	}

	public void submitExtraData(UserExtraData extraData) {
	}

	public abstract boolean isSupportMethod(String method);

	public String getGameSubKey() {
		return "";
	}
}
