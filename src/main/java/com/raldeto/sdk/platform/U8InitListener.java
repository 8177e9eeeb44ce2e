/*
 * Game-side callback set; U8Platform.init adapts the SDK listener onto it, mapping result codes to
 * the matching method, and an implementation must supply every method.
 */
package com.raldeto.sdk.platform;

import com.raldeto.sdk.ProductQueryResult;
import com.raldeto.sdk.verify.UToken;

import java.util.List;

/**
 * 游戏层的 SDK 回调
 */
public interface U8InitListener {
	public void onInitResult(int code, String msg);

	public void onLoginResult(int code, UToken data);

	public void onSwitchAccount(UToken data);

	public void onLogout();

	public void onForceRelogin();

	public void onPayResult(int code, String msg);

	public void onProductQueryResult(List<ProductQueryResult> list);

	public void onCallFuncResult(int code, String msg);
}
