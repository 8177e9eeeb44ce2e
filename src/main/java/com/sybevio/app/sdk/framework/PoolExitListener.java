/*
 * Callback interface with one no-argument method, onExitGame.
 */
package com.sybevio.app.sdk.framework;

public interface PoolExitListener {
    public void onExitGame();
}
