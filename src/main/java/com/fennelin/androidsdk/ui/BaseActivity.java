package com.fennelin.androidsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SDK 页面基类：无标题栏，页面含状态视图（加载中）和消息文字
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        LayoutHelper.statusView = new ProgressBar(this);
        LayoutHelper.messageTextView = new TextView(this);
        content.addView(LayoutHelper.statusView);
        content.addView(LayoutHelper.messageTextView);
        setContentView(content);
    }
}
