/*
 * Callback for account switches, receiving the result data as a string.
 */
package com.sybevio.app.sdk.framework;

public interface PoolAccountListener {
    public void onSwitchAccount(String resultData);

}
