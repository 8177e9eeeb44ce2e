/*
 * Manages one shared loading dialog and one-off alert dialogs. showLoadingDialog replaces any
 * current loading dialog, and dismissLoadingDialog posts the close to the main looper so it can be
 * called from any thread.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Pool SDK 对话框：加载中提示、文字提示
 */
public class PoolSdkDialog {

    private static ProgressDialog loadingDialog;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示加载中对话框（主线程调用）
     */
    public static void showLoadingDialog(Context context, String msg) {
        // Closing the old dialog first keeps at most one loading dialog; without it the earlier
        // one would stay on screen with no reference left.
        dismiss();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载中对话框（可在子线程调用）
     */
    public static void dismissLoadingDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private static void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so a later dismiss is a no-op.
        loadingDialog = null;
    }

    /**
     * 显示提示对话框
     */
    public static void showTips(Activity activity, String title, String text) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("确定", null)
                .show();
    }
}
