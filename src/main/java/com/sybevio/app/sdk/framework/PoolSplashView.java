/*
 * Shows a full-screen overlay slideshow of every image in the poolsdk_splash asset folder, in the
 * order the asset list returns them, then removes the overlay and calls the listener's onFinish.
 * The overlay is added straight through the activity's WindowManager, and a main-looper Handler
 * moves to the next slide every 2000 ms. The count field is shared by the setup code and the
 * handler and holds how many images remain, counting the one on screen.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

public class PoolSplashView {
    private int count = 0;
    private String[] assetPaths = new String[0];

    public void showSplashView(final Activity activity, final PoolSplashListener splashListener) {
        count = 0;
        final RelativeLayout root = new RelativeLayout(activity);
        root.setBackgroundColor(Color.TRANSPARENT);
        final ImageView img = new ImageView(activity);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(img, params);
        try {
            // If listing fails, assetPaths keeps whatever it held before this call, which is the
            // empty array on a first call.
            assetPaths = activity.getAssets().list("poolsdk_splash");
        } catch (IOException e) {
            PoolSdkLog.logError("load assets splash error", e);
        }
        PoolSdkLog.logInfo("assetsPaths size " + assetPaths.length);
        // Example with three assets: count is 3 and image 0 shows at once. Ticks at 2 s, 4 s and 6
        // s bring count to 2 (image 1), 1 (image 2) and then 0, which removes the overlay, so each
        // image stays 2 s.
        count = assetPaths.length;
        if (assetPaths.length > 0) {
            try (InputStream is = activity.getAssets().open("poolsdk_splash/" + assetPaths[0])) {
                Bitmap bmp = BitmapFactory.decodeStream(is);
                img.setImageBitmap(bmp);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final WindowManager wm = activity.getWindowManager();
        // When the activity is finishing, no overlay is added, no timer starts and onFinish is not
        // called.
        if (activity != null && !activity.isFinishing()) {
            wm.addView(root, createWMParames());
            final Handler switchHandler = new Handler(activity.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    count--;
                    if (count > 0) {
                        // length - count turns the remaining count into the next index, e.g. with
                        // three assets and count 2 it picks 3 - 2 = 1.
                        try (InputStream is = activity.getAssets().open("poolsdk_splash/" + assetPaths[assetPaths.length - count])) {
                            Bitmap bmp = BitmapFactory.decodeStream(is);
                            img.setImageBitmap(bmp);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sendEmptyMessageDelayed(count, 2000);
                    } else {
                        wm.removeView(root);
                        splashListener.onFinish();
                    }
                }
            };
            if (count > 0) {
                switchHandler.sendEmptyMessageDelayed(count, 2000);
            } else {
                // With no images the overlay is removed right after being added, so onFinish runs
                // synchronously inside showSplashView.
                wm.removeView(root);
                splashListener.onFinish();
            }
        }
    }

    /**
     * Builds window params for a translucent overlay that fills the screen from the top-left
     * corner; FLAG_NOT_FOCUSABLE sends key input to the window underneath.
     */
    private ViewGroup.LayoutParams createWMParames() {
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.x = 0;
        return wmParams;
    }

}
