/*
 * A base splash-screen Activity. onCreate builds a full-screen black layout holding a
 * centre-cropped image and queues one PoolSplashAsset for each file in the poolsdk_splash assets
 * folder. onResume plays that queue once and then calls the subclass's onSplashStop. Every queued
 * step receives the same layout and image view. If the folder is empty or cannot be listed, the
 * sequence is empty and onSplashStop runs on the first resume.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.io.IOException;

public abstract class PoolSplashActivity extends Activity {

    private RelativeLayout layout;
    private ImageView imageView;
    private PoolSplashSequence sequence = new PoolSplashSequence();
    private boolean played = false;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // 去掉标题栏并全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before setContentView, which Android requires for
        // requestWindowFeature.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layout = new RelativeLayout(this);
        layout.setBackgroundColor(Color.BLACK);
        // 初始显示为不可见
        layout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(this);
        imageView.setScaleType(ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(imageView, imageViewParams);
        String assetDir = "poolsdk_splash";
        // Starts as an empty array so that an IOException from list leaves the loop below with
        // nothing to add.
        String[] assetPaths = new String[0];
        try {
            assetPaths = getAssets().list(assetDir);
        } catch (IOException e) {
            PoolSdkLog.logError("load assets splash error", e);
        }
        PoolSdkLog.logInfo("assetsPaths size " + assetPaths.length);
        for (int i = 0; i < assetPaths.length; i++) {
            sequence.addSplash(new PoolSplashAsset(layout, imageView,
                    assetDir + "/" + assetPaths[i]));
        }
        setContentView(layout, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 闪屏只播放一次，回到界面时不再重播
        if (played) {
            return;
        }
        // The flag is set before playing and lives only in this instance, so an Activity that is
        // recreated plays the splash again.
        played = true;
        sequence.play(this, new PoolSplashListener() {
            @Override
            public void onFinish() {
                onSplashStop();
            }
        });
    }

    public abstract void onSplashStop();
}
