/*
 * Helpers for runtime permissions, which Android has from API 23 (M) on.
 * requestPermissionsIfNeeded checks the API level, asks getDeniedPermissions for the permissions
 * not yet granted, and requests only those with the caller's request code. Below M, every
 * permission counts as granted.
 */
package com.fennelin.androidsdk.webview;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionUtils {
    public static final boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static final boolean hasPermission(Activity activity, String permission) {
        boolean hasPermission = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermission = ContextCompat.checkSelfPermission(activity, permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // Before M, permissions are granted at install time.
                hasPermission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A check that throws counts as not granted.
            hasPermission = false;
        }

        return hasPermission;
    }

    /**
     * 获取没有授权的权限列表.
     */
    public static final List<String> getDeniedPermissions(Activity activity, List<String> permissions) {
        // Null or empty input gives null, not an empty list, so callers must check for null.
        if (permissions == null || permissions.size() == 0) {
            return null;
        } else {
            List<String> permissionList = new ArrayList<>();
            Iterator<String> iterator = permissions.iterator();

            // The outer loop runs only once: the inner loop drains the iterator, and the return
            // follows.
            while (true) {
                while (iterator.hasNext()) {
                    String permission = iterator.next();

                    try {
                        // Calls the Activity method added in API 23, so this must only run on M or
                        // later. A permission whose check throws is logged and left out of the
                        // result.
                        if (activity.checkSelfPermission(permission)
                                != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(permission);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return permissionList;
            }
        }
    }

    /**
     * 请求未授权的权限.
     */
    public static final void requestPermissionsIfNeeded(Activity activity, int requestCode, List<String> permissions) {
        if (permissions != null && permissions.size() != 0) {
            if (!isRuntimePermissionSupported()) {
                return;
            } else {
                List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
                if (deniedPermissions != null && deniedPermissions.size() > 0) {
                    // With CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested;
                    // the answer arrives in onRequestPermissionsResult with requestCode.
                    activity.requestPermissions(deniedPermissions.toArray(
                            new String[deniedPermissions.size()]), requestCode);
                }
            }
        }
    }
}
