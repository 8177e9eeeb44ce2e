/*
 * An ordered list of splash steps played one after another. Each step's onFinish starts the next
 * index, and the caller's listener fires once after the last step, or at once when the list is
 * empty.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PoolSplashSequence {

    private List<PoolSplash> list = new ArrayList<>();

    public void addSplash(PoolSplash splash) {
        this.list.add(splash);
    }

    public void play(final Activity context, final PoolSplashListener listener) {
        play(context, listener, 0);
    }

    /**
     * The chain advances only through callbacks, so a step that never calls onFinish stops the
     * sequence and the final listener is never reached.
     */
    private void play(final Activity context, final PoolSplashListener listener, final int index) {
        if (index >= list.size()) {
            listener.onFinish();
        } else {
            list.get(index).play(context, new PoolSplashListener() {
                @Override
                public void onFinish() {
                    play(context, listener, index + 1);
                }
            });
        }
    }
}
