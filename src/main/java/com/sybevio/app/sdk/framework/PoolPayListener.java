/*
 * Callback interface reporting a payment success message, or a failure with its order id.
 */
package com.sybevio.app.sdk.framework;

/**
 * <B>支付回调</B>
 */
public interface PoolPayListener {
    public void onPaySuccess(String msg);

    public void onPayFailed(String orderId, String msg);
}
