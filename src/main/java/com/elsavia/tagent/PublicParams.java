/*
 * Static holder for the common parameters attached to uploads. TagentManager.prepare calls init
 * and the setters. buildParam then turns a key name into a "key=value`" segment, reading
 * configured values, Build fields or TagentUtils lookups, and caches several lookups in static
 * fields. reset clears the cached network type and process name so the next upload reads them
 * again. Keys that need context require init to have run first.
 */
package com.elsavia.tagent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

// Tagent 公共参数管理类
public final class PublicParams {

  // app id，代表产品 id
  private static String appId;

  // app name，代表产品名
  private static String appName;

  // app 来源渠道
  private static String appChannel;

  // user id，用于区分日志归属的账号 id，
  private static String userId;

  // sdk version，Tagent SDK 版本
  private static String sdkVersion;

  // 应用安装包信息
  private static PackageInfo packageInfo;

  // cpu 信息
  private static String cpuInfo;

  // 内存大小
  private static long totalMemory = -2;

  // application target sdk version
  private final static int TARGET_SDK_VERSION_NONE = -1;
  /**
   * Stays -1 when reading the target SDK fails, and "tsdk" then reports "-1".
   */
  private static int targetSdkVersion = TARGET_SDK_VERSION_NONE;

  // 网络状态类型
  private static String networkType;

  private static Context context;

  // 进程名
  private static String processName;

  /**
   * Caches PackageInfo after the first successful lookup. On NameNotFoundException it returns ""
   * without caching, so the next call tries again.
   */
  private static String getAppVersion() {
    if (packageInfo != null) {
      return packageInfo.versionName;
    }

    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    try {
      PackageInfo info = packageManager.getPackageInfo(packageName, 0);
      packageInfo = info;
      return info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      if (TrackingAgent.debug) {
        Log.e(TAG, "", e);
      }
      return "";
    }
  }

  public static void init(Context context) {
    PublicParams.context = context;

    // get application target sdk version
    try {
      PublicParams.targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
    } catch (Exception e) {
      // ignore exception if get target sdk version fail
    }

    // Computes and caches the ip and user-agent pair at init, so later "ip_ua" requests reuse it.
    getIpUserAgent();
  }

  private static String ipUserAgent;

  // 获取公共参数拼接之后的字符串形式 `key1=value1`
  public static String buildParam(String key) {
    // For example, buildParam("fr") gives "fr=android`". An unknown key gives "key=`", and null or
    // empty values also become empty.
    StringBuilder builder = new StringBuilder();
    String val = null;

    builder.append(key).append("=");

    if (key.equals("app_id")) {
      // 产品 Id
      val = appId;
    } else if (key.equals("app_name")) {
      // 产品名
      val = appName;
    } else if (key.equals("app_ch")) {
      // 产品发布渠道标记
      val = appChannel;
    } else if (key.equals("imei")) {
      // imei（用于区分机器）
      val = TagentUtils.getImei(context);
    } else if (key.equals("android_id")) {
      val = TagentUtils.getAndroidId(context);
    } else if (key.equals("ip_ua")) {
      val = getIpUserAgent();
    } else if (key.equals("mac")) {
      // mac 地址
      val = TagentUtils.getMacAddress();
    } else if (key.equals("user_id")) {
      // 用户账户 id（用于区分用户）
      val = userId;
    } else if (key.equals("prd_pkg")) {
      // 产品包名
      val = context.getPackageName();
    } else if (key.equals("prd_ver")) {
      // 产品版本
      val = getAppVersion();
    } else if (key.equals("sdk_ver")) {
      // sdk 版本号
      val = sdkVersion;
    } else if (key.equals("rom")) {
      // android 系统版本号
      String release = Build.VERSION.RELEASE;
      val = (release != null) ? release : "";
    } else if (key.equals("asdk")) {
      // android sdk 版本
      val = String.valueOf(Build.VERSION.SDK_INT);
    } else if (key.equals("ml")) {
      // android 手机型号
      val = Build.MODEL;
    } else if (key.equals("bd")) {
      // android 手机厂商
      val = Build.BRAND;
    } else if (key.equals("fr")) {
      // 平台
      val = "android";
    } else if (key.equals("tsdk")) {
      val = String.valueOf(PublicParams.targetSdkVersion);
    } else if (key.equals("cpu")) {
      // cpuInfo is cached only once it is non-empty, so an empty result is looked up again on the
      // next call.
      if (!TextUtils.isEmpty(cpuInfo)) {
        val = cpuInfo;
      } else {
        val = TagentUtils.getCpuInfo();
        cpuInfo = val;
      }
    } else if (key.equals("apn")) {
      // Cached until reset sets it back to empty. The same applies to processName below.
      if (TextUtils.isEmpty(networkType)) {
        networkType = TagentUtils.getNetworkType(context);
      }

      val = networkType;
    } else if (key.equals("ap")) {
      if (TextUtils.isEmpty(processName)) {
        processName = TagentUtils.getProcessName(context);
      }

      val = processName;
    } else if (key.equals("tmem")) {
      // -2 means "not read yet". A stored value is reused until the process ends, because reset
      // does not clear it.
      if (totalMemory == -2) {
        totalMemory = TagentUtils.getTotalMemory();
      }

      val = String.valueOf(totalMemory);
    }

    val = TextUtils.isEmpty(val) ? "" : val;
    builder.append(val).append("`");
    return builder.toString();
  }

  public static void reset() {
    // 重置 ProcessName
    processName = "";

    // 重置 NetworkType
    networkType = "";

    // Runs after the two local caches are cleared. TagentManager calls reset right before building
    // each upload payload.
    TagentUtils.resetState();
  }

  public static void setAppId(String appId) {
    PublicParams.appId = appId;
  }

  public static void setAppName(String appName) {
    PublicParams.appName = appName;
  }

  public static void setAppChannel(String appChannel) {
    PublicParams.appChannel = appChannel;
  }

  public static void setUserId(String userId) {
    PublicParams.userId = userId;
  }

  public static void setSdkVersion(String sdkVersion) {
    PublicParams.sdkVersion = sdkVersion;
  }

  private static String getIpUserAgent() {
    // Cached once non-empty. reset does not clear it.
    if (TextUtils.isEmpty(ipUserAgent)) {
      ipUserAgent = TagentUtils.getIpAddress(context) + "+" + TagentUtils.getUserAgent(context);
    }

    return ipUserAgent;
  }

  private static final String TAG = "TagentPublicParamManage";
}
