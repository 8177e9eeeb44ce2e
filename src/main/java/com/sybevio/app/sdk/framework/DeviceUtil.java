/*
 * Static device and network queries: IDs and MAC come from PoolUtils, the local IPv4 address from
 * network interfaces, and carrier and SIM details from TelephonyManager.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息
 */
public class DeviceUtil {

    public static String getAndroidID(Context context) {
        return PoolUtils.getAndroidId(context);
    }

    /**
     * @return 本机非回环 IPv4 地址，没有时返回空串
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A four-byte address is IPv4, so IPv6 addresses are skipped; the first match
                    // across interfaces wins, in enumeration order.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, e.g. no interface list, is logged and falls through to the empty-string
            // result.
            PoolSdkLog.logError("get local ip error", e);
        }
        return "";
    }

    public static String getDeviceMacAddress(Context context) {
        return PoolUtils.getMacAddress(context);
    }

    /**
     * @return 网络所在国家代码
     */
    public static String getCountryNo(Context context) {
        return telephony(context).getNetworkCountryIso();
    }

    /**
     * @return 网络运营商代码 (MCC+MNC)
     */
    public static String getOperator(Context context) {
        return telephony(context).getNetworkOperator();
    }

    /**
     * @return 网络运营商名称
     */
    public static String getProvidersName(Context context) {
        return telephony(context).getNetworkOperatorName();
    }

    public static int getPhoneType(Context context) {
        return telephony(context).getPhoneType();
    }

    public static String getSimSerialNumber(Context context) {
        try {
            // Reading the SIM serial needs phone-state permission; when it is denied the
            // SecurityException becomes an empty string.
            return telephony(context).getSimSerialNumber();
        } catch (SecurityException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        // Fetches the service on every call; the other telephony getters do not catch exceptions.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
