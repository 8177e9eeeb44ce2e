/*
 * Static helpers shared by the SDK: MD5 hex digests of strings and files, manifest meta-data reads
 * such as channel and product codes, storage and package queries, device identifiers, conversion
 * of JSON or key=value text into a Bundle or sorted map, and a locale check that switches two
 * loading messages to English. Identifiers are cached in static fields. getDeviceID stores the raw
 * IMEI and Android ID in the phoneids preferences file, then hashes them once per process. The
 * OAID comes either from the Mdid SDK listener started in getOaid or from setOaidValue.
 */
package com.sybevio.app.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.sybevio.app.sdk.PoolProxyChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoolUtils {
    public static boolean isLandscape = true;
    public static Map<String, String> mobileInfo = new HashMap<String, String>();
    /**
     * Filled by the first successful getDeviceID call; it stays null after a failure, so the next
     * call tries again.
     */
    private static String mDeviceId = null;
    /**
     * Lengths of 5 or fewer characters count as missing in getOaid, which then asks the Mdid SDK
     * again.
     */
    private static String oaid = "";

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of s. A missing MD5 algorithm
     * ends the whole process through System.exit.
     */
    public static String getMD5Hex(String s) {
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            messagedigest.update(s.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            PoolSdkLog.logInfo("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] digestBytes = messagedigest.digest();

        return getBase16String(digestBytes);
    }

    /**
     * Reads the file in 1024-byte chunks until read returns -1. A missing or unreadable file
     * yields the empty string instead of an exception.
     */
    public static String getMD5HexOfFile(String filePath) {
        String result = "";
        try (FileInputStream fis = new FileInputStream(filePath)) {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            byte[] buffer = new byte[1024];
            int byteCount;

            while ((byteCount = fis.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, byteCount);
            }
            byte[] digestBytes = messagedigest.digest();

            result = getBase16String(digestBytes);
        } catch (FileNotFoundException e) {
            PoolSdkLog.logError("error in get file md5", e);
        } catch (NoSuchAlgorithmException e) {
            PoolSdkLog.logError("error in get file md5", e);
        } catch (IOException e) {
            PoolSdkLog.logError("error in get file md5", e);
        }

        return result;
    }

    /**
     * Each byte is masked to 0-255 and padded to two digits, e.g. 0x0A gives "0a" and -1 gives
     * "ff". An empty array gives "".
     */
    public static String getBase16String(byte[] bytes) {
        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                hexBuffer.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                hexBuffer.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }
        return hexBuffer.toString();
    }

    /**
     * Returns null when the meta-data key is absent.
     */
    public static String getChannel(Context context) {
        return getManifestMeta(context, "YAGAME_CHANNEL_CODE");
    }

    public static String getChannelLabel(Context context) {
        String result = getManifestMeta(context, "CHANNEL_LABEL");
        if (result == null) {
            // Unlike getChannel and getProductCode, a missing label falls back to a fixed test
            // label instead of null.
            result = "ya_test_channel";
        }
        return result;
    }

    public static String getProductCode(Context context) {
        return getManifestMeta(context, "YAGAME_PRODUCT_CODE");
    }

    /**
     * Returns the string meta-data value for key from the application's manifest, or null after
     * logging an error. Bundle.getString returns null for values the manifest stores as numbers or
     * booleans, so such entries are also reported as not found.
     */
    public static String getManifestMeta(Context context, String key) {
        String mval = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;

            if (bundle == null) {
                PoolSdkLog.logError("not found meta key = " + key);
            } else {
                Object objval = bundle.getString(key);
                if (objval == null) {
                    PoolSdkLog.logError("not found meta key = " + key);
                } else {
                    mval = objval.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            PoolSdkLog.logError("NameNotFoundException : not found meta key = " + key);
        }
        return mval;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns free space in KB on external storage when it is mounted, otherwise on the internal
     * data partition. Both branches return KB.
     */
    @SuppressLint("NewApi")
    public static long readAvailSize() {
        long ret;
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long blockCount = stat.getBlockCountLong();
            long availCount = stat.getAvailableBlocksLong();

            PoolSdkLog.logInfo("block大小:" + blockSize + ",block数目:" + blockCount
                    + ",总大小:" + blockSize * blockCount / 1024 + "KB");
            PoolSdkLog.logInfo("可用的block数目:" + availCount + ",剩余空间:"
                    + availCount * blockSize / 1024 + "KB");
            ret = availCount * blockSize / 1024;
        } else {
            ret = readInnerStoreSize();
        }
        return ret;
    }

    @SuppressLint("NewApi")
    public static long readInnerStoreSize() {
        File path = Environment.getDataDirectory();
        PoolSdkLog.logInfo("手机内部存储位置 " + path);
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long blockCount = stat.getBlockCountLong();
        long availCount = stat.getAvailableBlocksLong();
        PoolSdkLog.logInfo("block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockSize * blockCount / 1024 / 1024 + "MB");
        PoolSdkLog.logInfo("内部存储可用的block数目：:" + availCount + ",可用大小:" + availCount * blockSize / 1024 / 1024 + "MB");
        // The logs show MB, but the value returned is KB, matching readAvailSize.
        return availCount * blockSize / 1024;
    }

    public static boolean isSDCardMounted() {
        String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }


    /**
     * Each raw ID is read once from the device and then reused from preferences, so a later change
     * in the system value does not change the hash. The result is the MD5 of a fixed prefix plus
     * IMEI plus Android ID. A null IMEI joins as the text "null", and putting null into
     * preferences leaves the key unset, so the IMEI is fetched again on the next uncached call.
     */
    public static String getDeviceID(Context context) {
        if (mDeviceId == null) {
            try {
                String phoneid = null;

                SharedPreferences sharedpreferences = context.getSharedPreferences("phoneids", Context.MODE_PRIVATE);
                phoneid = sharedpreferences.getString("i", null);
                if (phoneid == null) {
                    phoneid = getIMEI(context);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("i", phoneid);
                    editor.commit();
                }
                String androidid = sharedpreferences.getString("a", null);
                if (androidid == null) {
                    androidid = getAndroidId(context);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("a", androidid);
                    editor.commit();
                }
                mDeviceId = getMD5Hex("com.yasdk" + phoneid + androidid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDeviceId;
    }

    /**
     * Every path returns the current oaid field. When the cache is short and the proxy allows
     * OAID, InitSdk is started first, and the return value is whatever the field holds once
     * InitSdk returns. A value the listener delivers later is seen only by later calls. The error
     * code does not change the result.
     */
    public static String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid) || oaid.length() <= 5) {
            if (PoolProxyChannel.getInstance().isUseOaid) {
                int errCode = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                        if (idSupplier != null) {
                            oaid = idSupplier.getOAID();
                        }
                    }
                });

                if (errCode == 0) {
                    return oaid;
                }
            }
        } else {
            return oaid;
        }
        return oaid;
    }

    /**
     * A value longer than 5 characters stops getOaid from calling the Mdid SDK.
     */
    public static void setOaidValue(String idSupplier) {
        oaid = idSupplier;
    }

    /**
     * Returns "" when the telephony service is missing or the call throws, e.g. without
     * phone-state permission. TelephonyManager.getDeviceId itself may return null.
     */
    public static String getIMEI(Context context) {
        String sImeiCode;
        try {
            TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonymanager == null) {
                sImeiCode = "";
            } else {
                sImeiCode = telephonymanager.getDeviceId();
            }
        } catch (Exception e) {
            sImeiCode = "";
        }
        return sImeiCode;
    }

    /**
     * Never returns null; any failure or empty value gives "".
     */
    public static String getAndroidId(Context context) {
        String sAndroidId = "";
        try {
            sAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            sAndroidId = "";
        }
        if (TextUtils.isEmpty(sAndroidId)) {
            sAndroidId = "";
        }

        return sAndroidId;
    }

    /**
     * Returns null when the WifiManager or its connection info is unavailable or any call throws.
     */
    public static String getMacAddress(Context context) {
        String sMacAddress = null;
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null && !wm.isWifiEnabled()) {
                wm.setWifiEnabled(true);
                wm.setWifiEnabled(false);
            }
            WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
            sMacAddress = wi == null ? null : wi.getMacAddress();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMacAddress;
    }

    public static String getAppName(Context context) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns the user-visible application label, or null if the package lookup fails.
        return packageInfo != null ? packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString() : null;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 0 when the package lookup fails.
        versionCode = packageInfo != null ? packageInfo.versionCode : versionCode;
        return versionCode;
    }


    /**
     * Copies every top-level field of a JSON object into a Bundle as a string, so numbers and
     * nested objects are stored as their text form. Malformed JSON gives null, and an empty object
     * gives an empty Bundle.
     */
    public static Bundle parseJsonString2Bundle(String jsonStr) {
        Bundle bundle = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
            bundle = new Bundle();

            JSONArray names = jsonObject.names();
            int count = names == null ? 0 : names.length();
            String key;

            String value;
            for (int i = 0; i < count; i++) {
                key = names.getString(i);
                value = jsonObject.getString(key);
                bundle.putString(key, value);
                PoolSdkLog.logInfo(String.format("接收到参数：%s=%s", key, value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            bundle = null;
        }
        return bundle;
    }

    /**
     * Parses brace-wrapped key=value text, not JSON: the first and last characters are dropped and
     * the rest is split on commas, then on the first '='. Example: "{a=1,b=x=y}" gives a→"1" and
     * b→"x=y". Pieces without '=' are skipped, a repeated key keeps its last value, and input
     * shorter than 2 characters throws from substring. Spaces are kept, so after ", " the key
     * starts with a space.
     */
    public static TreeMap<String, String> parseJsonString2Map(String jsondata) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        String[] arraydata = jsondata.substring(1, jsondata.length() - 1).split(",");
        for (int i = 0; i < arraydata.length; i++) {
            String[] params = arraydata[i].split("=", 2);
            if (params.length == 2) {
                map.put(params[0], params[1]);
            }
        }

        return map;
    }

    /**
     * Only the frames are joined, one per line; the exception's message and cause are not
     * included.
     */
    public static String getStackTrace(Exception e) {
        StackTraceElement[] traces = e.getStackTrace();
        StringBuffer buffer = new StringBuffer();
        for (StackTraceElement trace : traces) {
            buffer.append(trace.toString());
            buffer.append("\n");
        }
        return buffer.toString();
    }

    public static void AdaptMultipleLanguages(Context cxt) {
        Locale locale;
        String country = null;

        // Configuration.getLocales exists only from API 24, so older releases read the deprecated
        // locale field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            locale = cxt.getResources().getConfiguration().getLocales().get(0);
        }else{
            locale = cxt.getResources().getConfiguration().locale;
        }
        country = locale.getCountry();

        // Any country other than CN, including an empty country code, swaps the two loading
        // messages to English. Nothing switches them back within the process.
        if (!"CN".equalsIgnoreCase(country)) {
            PoolSDKCode.POOLSDK_LOGIN_CHECK_LOADING_MSG = PoolSDKCode.POOLSDK_LOGIN_CHECK_LOADING_MSG_EN;
            PoolSDKCode.POOLSDK_CREATE_ORDER_LOADING_MSG = PoolSDKCode.POOLSDK_CREATE_ORDER_LOADING_MSG_EN;
        }
    }
}
