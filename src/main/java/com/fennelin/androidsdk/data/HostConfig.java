package com.fennelin.androidsdk.data;

import android.content.Context;
import android.os.Environment;

import com.fennelin.androidsdk.util.SdCardUtil;

import java.io.File;
import java.util.Map;

/**
 * Host configuration and host file locations.
 */
public class HostConfig {
    public static final String[] gameDomains = {"domain.game.first.example", "domain.game.second.example", "domain.game.third.example"};

    public static Context appContext;

    public static boolean hostReady = false;
    public static boolean hostChecked = false;
    public static String hostStatus = "0";
    public static String hostMessage = "";
    public static String hostBackup = "0";
    public static int hostErrorCode = 0;
    public static String hostAddress;
    public static String hostDir;
    public static String domain = "primary.example";

    public static boolean hostResolved = false;

    public static String lastHost = "";
    public static int retryCount;
    public static Map<String, String> hostCache;
    public static boolean hostTimeoutSet;
    public static boolean hostUsingBackup;
    public static boolean hostUpdating;


    public static class StorageDirs {
        /**
         * Evaluated once, when StorageDirs is first used, so later changes to the external storage
         * location are not picked up. The leading dot hides the folder from default listings.
         */
        public static final String sdkRootDir = Environment.getExternalStorageDirectory() + "/.SampleSDK";
        public static final String cacheDir = sdkRootDir + "/cache";
    }

    /**
     * @param context context whose files directory holds the host file
     * @return HostFile for sdk, or null when context is null
     */
    public static final File getHostFile(Context context) {
        if (context == null) {
            return null;
        }
        // The app-private files directory needs no sdcard check, so only a null context yields
        // null.
        return new File(context.getFilesDir(), ".host");
    }

    /**
     * @return default sdcard HostFile, or null when the sdcard is not available
     */
    public static final File getDefaultHostFile() {
        // Callers must handle null, since sdcard availability is checked at each call.
        return SdCardUtil.isSdCardAvailable() ? new File(StorageDirs.cacheDir, ".host") : null;
    }

    /**
     * Filename {@code name}.txt.
     *
     * @param name filename
     * @return file in the sdcard cache directory, or null when the sdcard is not available
     */
    public static final File getNamedFile(String name) {
        // The name is joined unchanged, so "hosts" gives cacheDir + "/hosts.txt".
        return SdCardUtil.isSdCardAvailable() ? new File(StorageDirs.cacheDir + "/" + name + ".txt") : null;
    }
}
