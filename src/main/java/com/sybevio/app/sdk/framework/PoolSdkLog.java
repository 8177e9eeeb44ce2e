/*
 * Thin wrappers over android.util.Log that write info and error messages under one shared tag.
 * Output is gated by isShowLog, which starts true, and no shown method changes it.
 */
package com.sybevio.app.sdk.framework;

import android.util.Log;

public class PoolSdkLog {

    // 日志TAG
    protected static String LOG_TAG = "PoolSDK";

    // 是否显示日志
    private static boolean isShowLog = true;

    public static void logInfo(String msg) {
        if (isShowLog) {
            Log.i(LOG_TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (isShowLog) {
            Log.e(LOG_TAG, msg);
        }
    }

    /**
     * The throwable is passed to Log.e, which appends its stack trace to the entry.
     */
    public static void logError(String msg, Throwable tr) {
        if (isShowLog) {
            Log.e(LOG_TAG, msg, tr);
        }
    }

    // 不生效，日志开关固定
    public static void setIsShowLog(boolean flag) {
    }

}
