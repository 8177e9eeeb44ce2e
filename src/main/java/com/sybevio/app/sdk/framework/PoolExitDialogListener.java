/*
 * Callback interface that receives a dialog result as an integer code plus a message.
 */
package com.sybevio.app.sdk.framework;

public interface PoolExitDialogListener {
    public void onDialogResult(int code, String msg);
}
