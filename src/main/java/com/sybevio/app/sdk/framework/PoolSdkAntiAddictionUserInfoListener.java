package com.sybevio.app.sdk.framework;

/**
 * All three callbacks are invoked from a background worker thread, never the UI thread.
 */
public interface PoolSdkAntiAddictionUserInfoListener
{
	/**
	 *  获取用户防沉迷信息成功
	 *
	 * @param userTotalGameTime  游戏时长
	 * @param userTotalPay 充值总金额
	 * @param birthday 用户生日
	 */
	void onSuccess(int userTotalGameTime, int userTotalPay, String birthday);

	/**
	 *  获取用户防沉迷信息失败
	 *
	 * @param msg 失败信息
	 */
	void onFail(String msg);

	/**
	 *  上传用户身份证信息结果
	 *
	 * @param msg 服务器返回结果
	 */
	void onResult(String msg);

}
