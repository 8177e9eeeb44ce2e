package com.sybevio.app.sdk.framework;

/**
 * 退出登录
 */
public interface PoolLogoutListener {

    /**
     * 退出成功
     */
    public void onLogoutSuccess();
}
