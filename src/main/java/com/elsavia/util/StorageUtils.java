/*
 * Returns the external storage root with no trailing separator, so "/storage/emulated/0/" becomes
 * "/storage/emulated/0". Falls back to "/sdcard" when the path is null or blank, or when anything
 * is thrown.
 */
package com.elsavia.util;

import android.os.Environment;

import java.io.File;

public final class StorageUtils {
    public static String getSdcardPath() {
        String defaultSd = "/sdcard";
        try {
            File sdcard = Environment.getExternalStorageDirectory();
            String path = sdcard != null ? sdcard.getAbsolutePath() : null;
            if (path != null)
                path = path.trim();
            if (path == null || path.length() <= 0) {
                return defaultSd;
            }
            if (path.endsWith(File.separator)) {
                path = path.substring(0, path.length() - 1);
            }
            return path;
        } catch (Throwable e) {
            return defaultSd;
        }
    }
}
