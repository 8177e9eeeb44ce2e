/*
 * Activity that, when created, stores the usable screen size in LayoutHelper's static fields and
 * makes a handler for numbered messages. Depending on the number, the handler finishes the
 * activity, shows a toast, hides or shows LayoutHelper's status view, or sets its message text.
 * The static loading flag is shared with other code; the handler resets it on message 1 and on
 * message 3. finish clears focus from the tracked view before the activity closes.
 */
package com.fennelin.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

/**
 * 账号中心主题页面
 */
public class ESAccountCenterActivity extends BaseActivity {

    private Context context;
    private ActivityHandler handler;
    public static boolean loading = false;
    private View focusView;

    /**
     * Also assigns context and handler, so the handler's toast and message-3 cases depend on
     * onCreate having run.
     */
    private void initScreenSize() {
        context = this;
        handler = new ActivityHandler();
        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The visible frame's top edge serves as the status bar height: a 1920-pixel display with
        // a 72-pixel top gives LayoutHelper.screenHeight 1848.
        int statusBarHeight = r.top;
        LayoutHelper.screenWidth = screenWidth;
        LayoutHelper.screenHeight = screenHeight - statusBarHeight;
    }

    @Override
    public void finish() {
        if (this.focusView != null) {
            // Focus is dropped before the reference is cleared, so the view does not keep focus
            // after the activity is gone.
            this.focusView.clearFocus();
        }
        this.focusView = null;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreenSize();
    }

    private class ActivityHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loading = false;
                    finish();
                    break;

                case 2:
                    // msg.obj must be non-null, because its toString supplies the toast text.
                    Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;

                case 3:
                    // Posts a follow-up message to this same handler, which handles it on a later
                    // pass of the message loop.
                    Message newMsg = handler.obtainMessage();
                    newMsg.what = 8;
                    newMsg.sendToTarget();
                    loading = false;
                    break;

                case 4:
                    LayoutHelper.getStatusView().setVisibility(View.INVISIBLE);
                    break;

                case 5:
                    LayoutHelper.getStatusView().setVisibility(View.VISIBLE);
                    break;
                case 6:
                    // msg.obj must be non-null, because its toString becomes the message view's
                    // text.
                    LayoutHelper.getMessageTextView().setText(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    }

}
