/*
 * Full-screen, non-cancelable splash dialog built from a black vertical layout with a tips line
 * and a percent line at bottom centre. Tips rotate on the main looper: setTips resets the index
 * and runs mNextTip at once, which shows one tip and posts itself again after TIP_INTERVAL.
 * dismissSplash stops that rotation before closing, optionally after fading the layout.
 */
package com.raldeto.ixx;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 游戏加载时的闪屏：全屏背景色、提示文字（轮播）、加载进度
 */
public class SplashDialog extends Dialog {
    /**
     * 3000 ms between tips, so three tips cycle once every 9 s.
     */
    private static final long TIP_INTERVAL = 3000;

    LinearLayout mLayout;
    TextView mTipsView;
    TextView mPercentView;
    private String[] mTips = new String[0];
    /**
     * Never reset by the runnable itself; the modulo below maps it into the array, e.g. index 7
     * with 3 tips shows tips[1].
     */
    private int mTipIndex = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            // An empty array ends the loop here, because nothing is posted again.
            if (mTips.length > 0) {
                mTipsView.setText(mTips[mTipIndex % mTips.length]);
                mTipIndex++;
                mHandler.postDelayed(this, TIP_INTERVAL);
            }
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mLayout.setBackgroundColor(Color.BLACK);
        mTipsView = new TextView(context);
        mPercentView = new TextView(context);
        mTipsView.setTextColor(Color.WHITE);
        mPercentView.setTextColor(Color.WHITE);
        mLayout.addView(mTipsView);
        mLayout.addView(mPercentView);
        setContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(false);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setTips(String[] tips) {
        mTips = tips;
        mTipIndex = 0;
        // Removing the pending post keeps a single rotation chain; without it each setTips call
        // would start another chain and tips would change faster.
        mHandler.removeCallbacks(mNextTip);
        mNextTip.run();
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE keeps the space the text occupies, so the layout does not shift when the text
        // is shown again.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }

    /**
     * @param animate 是否淡出后关闭
     */
    public void dismissSplash(boolean animate) {
        mHandler.removeCallbacks(mNextTip);
        if (animate) {
            // Fades the whole layout to transparent over 300 ms and dismisses only once the
            // animation ends.
            mLayout.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        } else {
            dismiss();
        }
    }
}
