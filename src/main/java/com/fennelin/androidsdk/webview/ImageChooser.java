/*
 * Builds intents to pick an existing image or take a photo, and turns either result back into a
 * file path. The camera intent carries a file URI in the WebViewUploadImage folder on external
 * storage. resolveResultPath first tries the result's data URI through UriUtils, and if that gives
 * no existing file, falls back to the output URI stored in the original intent.
 */
package com.fennelin.androidsdk.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class ImageChooser {

    public static Intent createChooserIntent() {
        Intent chooserIntent = new Intent("android.intent.action.GET_CONTENT");
        chooserIntent.setType("image/*");
        // A null title lets the system choose the chooser's default heading.
        return Intent.createChooser(chooserIntent, null);
    }

    public static String getImageDirectory() {
        return Environment.getExternalStorageDirectory().getPath() + "/" + "WebViewUploadImage";
    }

    private static String buildImagePath() {
        // A call at millisecond 12345 gives <external storage>/WebViewUploadImage/12345.jpg.
        String imgpath = getImageDirectory() + "/" +System.currentTimeMillis()+".jpg";
        return  imgpath;
    }

    public static Intent createCameraIntent() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera app writes the photo to this URI, and resolveResultPath reads the same output
        // extra back later.
        intent.putExtra("output", toFileUri(buildImagePath()));
        return intent;
    }


    private static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static String resolveResultPath(Context context, Intent chooserIntent, Intent resultIntent) {
        //  根据返回的uri, 将其转换成绝对路径
        String path = null;
        if (resultIntent != null) {
            Uri data = resultIntent.getData();
            if (data != null) {
                path = UriUtils.getPath(context, data);
            }
            if (isExistingFile(path)) {
                return path;
            }
        }
        if (chooserIntent != null) {
            // Only file-scheme URIs are turned into a path. The file must also exist and be a
            // regular file, so a photo that was never written gives null.
            Uri outputUri = chooserIntent.getParcelableExtra("output");
            if (outputUri != null) {
                String scheme = outputUri.getScheme();
                if (scheme != null && scheme.startsWith("file")) {
                    path = outputUri.getPath();
                }
            }
            if (!TextUtils.isEmpty(path)) {
                File outputFile = new File(path);
                if (outputFile.exists() && outputFile.isFile()) {
                    return path;
                }
            }
        }
        return null;
    }

    /**
     * Checks existence only, so a directory path also passes.
     */
    private static boolean isExistingFile(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        File file = new File(s);
        return file.exists();
    }
}
