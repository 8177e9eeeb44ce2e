package com.sybevio.app.sdk.framework;

/**
 * 登录回调
 */
public interface PoolLoginListener {
    /**
     * 登录成功
     * @param loginInfo: 登录参数对象
     */
    public void onLoginSuccess(PoolLoginInfo loginInfo);

    /**
     * 登录失败
     * @param msg: 失败信息
     */
    public void onLoginFailed(String msg);
}
