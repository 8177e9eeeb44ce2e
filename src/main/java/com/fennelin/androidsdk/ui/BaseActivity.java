/*
 * Base page without a title bar whose content is a centred vertical column holding a progress
 * spinner above a message text. While resumed, a page publishes those two views through
 * LayoutHelper's static fields, so the page resumed last owns them; on destroy a page clears the
 * fields only when it still owns them.
 */
package com.fennelin.androidsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SDK 页面基类：无标题栏，页面含状态视图（加载中）和消息文字
 */
public class BaseActivity extends Activity {
    private View statusView;
    private TextView messageTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, since Android refuses window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        statusView = new ProgressBar(this);
        messageTextView = new TextView(this);
        content.addView(statusView);
        content.addView(messageTextView);
        setContentView(content);
    }

    /** 当前页面的状态视图和消息文字交给 LayoutHelper，页面销毁时收回 */
    @Override
    protected void onResume() {
        super.onResume();
        LayoutHelper.statusView = statusView;
        LayoutHelper.messageTextView = messageTextView;
    }

    @Override
    protected void onDestroy() {
        // Compared by identity: if a later page has resumed and taken the fields, they are left as
        // they are.
        if (LayoutHelper.statusView == statusView) {
            LayoutHelper.statusView = null;
            LayoutHelper.messageTextView = null;
        }
        super.onDestroy();
    }
}
