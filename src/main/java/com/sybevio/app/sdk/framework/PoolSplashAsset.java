/*
 * A splash step that shows one image from the app's assets. loadImage decodes the file in an
 * AsyncTask off the UI thread. On the UI thread it then sets the bitmap into the shared image view
 * and reports success, or reports failure when the file cannot be opened or decoded.
 */
package com.sybevio.app.sdk.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class PoolSplashAsset extends PoolSplashBaseImage {

    private String assetPath;

    public PoolSplashAsset(View layout, ImageView imageView, String assetPath) {
        super(layout, imageView);
        this.assetPath = assetPath;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    void loadImage(final Activity context, final ImageView imageView, final LoadSplashCallback callback) {
        new AsyncTask<Object, Integer, Object>() {
            @Override
            protected Bitmap doInBackground(Object... arg0) {
                Bitmap bitmap = null;
                // try-with-resources closes the stream. decodeStream returns null for data it
                // cannot decode, which takes the same failure branch as an IOException.
                try (InputStream in = context.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    PoolSdkLog.logError("load asset splash failed : " + assetPath, e);
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Object _bitmap) {
                if (_bitmap == null) {
                    //加载失败
                    callback.onLoadFailed();
                } else {
                    // The cast holds because doInBackground returns only a Bitmap or null.
                    Bitmap bitmap = (Bitmap) _bitmap;
                    //加载成功
                    imageView.setImageBitmap(bitmap);
                    callback.onLoadSuccess();
                }
            }
        }.execute(assetPath);
    }
}
