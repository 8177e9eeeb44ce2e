package com.sybevio.app.sdk.framework;

/**
 * Receives the result of creating an order on the server.
 */
public interface PoolPayOrderListener {
    /**
     *
     * @param info   成功信息
     */
    public void onCreateOrderSuccess(PoolPayOrderInfo info);

    /**
     *
     * @param error   错误信息
     */
    public void onCreateOrderFailed(String error);
}
