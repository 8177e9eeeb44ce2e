/*
 * Static, process-wide holders for the screen size and the current page's status and message
 * views; the two views are settable only within this package.
 */
package com.fennelin.androidsdk.ui;

import android.view.View;
import android.widget.TextView;

/**
 * 页面布局信息：屏幕尺寸，当前页面的状态视图和消息文字
 */
public class LayoutHelper {

    public static int screenWidth;
    public static int screenHeight;

    static View statusView;
    static TextView messageTextView;

    public static View getStatusView() {
        return statusView;
    }

    public static TextView getMessageTextView() {
        return messageTextView;
    }
}
