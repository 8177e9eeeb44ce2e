/*
 * The share entry point shows a tips dialog with a fixed title and the raw JSON string as its
 * text.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;

public class PoolSdkShare {

    public static void openShareSDK(Activity activity, String jsonString,
                                    int callbackFunction) {
        PoolSdkDialog.showTips(activity, "分享", jsonString);
    }
}
