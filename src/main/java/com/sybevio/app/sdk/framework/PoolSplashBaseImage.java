/*
 * Template for image splashes: subclasses supply loadImage, and play shows the layout on success,
 * hides it after SHOW_TIME and then calls onFinish. On failure onFinish is called at once with the
 * layout left as it was.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片闪屏：加载图片，显示一段时间后隐藏，再通知监听；加载失败时直接继续
 */
public abstract class PoolSplashBaseImage implements PoolSplash {

    // 每张闪屏的显示时间
    protected static final long SHOW_TIME = 2000;

    private View layout;
    private ImageView imageView;

    public PoolSplashBaseImage(View layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    /**
     * 加载闪屏图片到 imageView，完成后回调
     */
    abstract void loadImage(Activity context, ImageView imageView, LoadSplashCallback callback);

    @Override
    public void play(Activity context, final PoolSplashListener listener) {
        loadImage(context, imageView, new LoadSplashCallback() {
            @Override
            public void onLoadSuccess() {
                layout.setVisibility(View.VISIBLE);
                // Runs on the main looper, so the view change happens on the UI thread whatever
                // thread the load callback used.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.setVisibility(View.INVISIBLE);
                        listener.onFinish();
                    }
                }, SHOW_TIME);
            }

            @Override
            public void onLoadFailed() {
                // Called without changing visibility, so a failed load never shows the layout.
                listener.onFinish();
            }
        });
    }

    /**
     * 图片加载回调
     */
    public interface LoadSplashCallback {
        void onLoadSuccess();

        void onLoadFailed();
    }
}
