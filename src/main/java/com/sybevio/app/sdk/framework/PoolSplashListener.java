/*
 * A callback fired when a splash step, or a whole splash sequence, has finished.
 */
package com.sybevio.app.sdk.framework;

public interface PoolSplashListener {
    void onFinish();
}
