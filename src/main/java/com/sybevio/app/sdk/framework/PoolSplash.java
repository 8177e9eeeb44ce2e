package com.sybevio.app.sdk.framework;

import android.app.Activity;

/**
 * A single splash step. The sequence moves on only after this step's listener gets onFinish.
 */
public interface PoolSplash {
    void play(Activity context, PoolSplashListener listener);
}
