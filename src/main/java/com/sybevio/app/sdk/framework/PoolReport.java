/*
 * Sends analytics reports to the endpoint configured as "logreporturl". Each public entry point
 * builds a small JSON payload and hands it to one of the two report overloads. That overload
 * starts a new thread, calls collectParameters to add device, network and configuration fields,
 * and posts the resulting form map. collectParameters puts the whole JSON into a single "data"
 * field next to action, a seconds timestamp and "ta", then signs those four values with an MD5.
 * The open report depends on a "FIRSTStart" flag in the SHARE_APP_TAG preferences, which is
 * cleared only after a successful open post. Most helpers read PoolSdkHelper.context, so it must
 * be set before any call.
 */
package com.sybevio.app.sdk.framework;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.sybevio.app.sdk.PoolProxyChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoolReport {

	
	/**
	 * Values sent as the "action" form field. The fields are public and not final, so any code can
	 * reassign them before a report is sent.
	 */
	public static String OPEN        = "open";
	public static String OPEN_SDK    = "opensdk";
	public static String ENTERGAME   = "enter";
	public static String ROLE_UPGRADE = "upgrade";
	public static String LOGCHAT   = "chatdata";
	public static String EVENT = "event";
	/**
	 * Sent as "openId" in role and chat reports. It stays empty until something outside this class
	 * assigns it.
	 */
	public static String open_id = "";



	/**
	 * Writes the common fields into the caller's JSONObject, so a key passed in with the same name
	 * (for example "nt" or "c1") is overwritten. If any lookup throws, filling stops at that
	 * field, but the map is still built and signed from whatever was added. This includes an
	 * InterruptedException from getADID.
	 */
	private static HashMap<String,String> collectParameters(String action, JSONObject data) {
		try {
			data.put("gameSimpleName", PoolSdkConfig.getConfigByKey("gamesimplename"));
			data.put("sdkSimpleName", PoolSdkConfig.getConfigByKey("sdksimplename"));
			data.put("sdkVersionCode", PoolSdkConfig.getConfigByKey("sdkversioncode"));
			data.put("di", Installation.reportDeviceId(PoolSdkHelper.context));
			data.put("nt",GetNetworkType());
			data.put("gv", getVersion());
			data.put("imei", PoolUtils.getIMEI(PoolSdkHelper.context));
			data.put("oaid", PoolUtils.getOaid(PoolSdkHelper.context));
			data.put("adid", getADID(PoolSdkHelper.context));
			data.put("androidid", PoolUtils.getAndroidId(PoolSdkHelper.context));

			data.put("rl", getPhoneResolution());
			data.put("c1", PoolSdkConfig.getConfigByKey("channelparameter1"));
			data.put("c2", PoolSdkConfig.getConfigByKey("channelparameter2"));
			// "ot" joins the build string and the OAID, for example
			// brand|model|release|serial|oaid.
			data.put("ot", getBuildInfo() + "|" + PoolUtils.getOaid(PoolSdkHelper.context) );

		} catch (Exception e) {
			PoolSdkLog.logError("collect Parameters error",e);
		}

		HashMap<String,String> mapData = new HashMap<String,String>();
		mapData.put("data", data.toString());
		mapData.put("action", action);

		String t = ""+System.currentTimeMillis();
		// Drops the last three digits of the millisecond clock to get whole seconds, so
		// 1234567890123 becomes "1234567890".
		t = t.substring(0, t.length() - 3);
		mapData.put("t", t);

		String ta = "default";
		mapData.put("ta", ta);
		
		// the signing key is appended after the logged part so it never reaches the log
		String sign_body = String.format("action=%sdata=%st=%sta=%s", action,data.toString(),t,ta);
		String sign_str = sign_body + "REPORT_SIGN_KEY";
		PoolSdkLog.logError("report: " + sign_body);
		// The signed text puts the four fields in alphabetical key order with no separators
		// between them, for example action=opendata={...}t=1234567890ta=default, followed by the
		// key. The "data" value sent must be exactly the same string that was signed, which is why
		// data.toString() is used in both places.
		mapData.put("sign", PoolUtils.getMD5Hex(sign_str));
		
		return mapData;
	}
	/**
	 * The type argument becomes the action, such as ENTERGAME or ROLE_UPGRADE. The report is sent
	 * asynchronously and nothing is returned to the caller.
	 */
	public static void reportRoleDataEvent(String type, String pid, String pname, int level, String sid, String sname) {

		JSONObject j_data = new JSONObject();
		try {
			j_data.put("pid", pid);
			j_data.put("pn", pname);
			j_data.put("sid", sid);
			j_data.put("sn", sname);
			j_data.put("lv", level);
			j_data.put("openId",open_id);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		PoolSdkLog.logInfo("reportRoleDataEvent 上报的类型是="+type);
		report(type,j_data);
	}
     /**
      * Builds the last-channel URL by replacing every "statistic" in the report URL with
      * "last_channel". The device identifiers are then appended as query parameters exactly as
      * returned.
      */
     private static void lastChannelRequest() {
	   String baseUrl = PoolSdkConfig.getConfigByKey("logreporturl");
	  baseUrl = baseUrl.replace("statistic", "last_channel");
	  String gameSimpleName = PoolSdkConfig.getConfigByKey("gamesimplename");
	  String sdkSimpleName = PoolSdkConfig.getConfigByKey("sdksimplename");
	  String imei = PoolUtils.getIMEI(PoolSdkHelper.context);
	  String androidid = PoolUtils.getAndroidId(PoolSdkHelper.context);
	  String oaid = PoolUtils.getOaid(PoolSdkHelper.context);
	 String params = "?gameSimpleName=" + gameSimpleName;
	  params += "&sdkSimpleName=" + sdkSimpleName;
	  params += "&imei=" + imei;
	   params += "&androidid=" + androidid;
	  params += "&oaid=" + oaid;
	  baseUrl += params;
	  PoolSdkLog.logInfo(baseUrl);
	 OkHttpClientManager.getInstance().get(baseUrl, new OkHttpClientManager.RequestCallBack() {
       @Override
       public void onSuccess(String result) {
		 // Expects a reply of the form c1^c2. "a^b" saves a and b as the channel parameters and
		 // reloads them into the config. "a^b^c" splits into three parts and is ignored. "a^"
		 // splits into just ["a"], because split drops trailing empty strings, so it is ignored
		 // too.
		 if (!TextUtils.isEmpty(result) && result.contains("^")) {
          String[] values = result.split("\\^");
		  PoolSdkLog.logInfo(result);
         if (values.length == 2) {
          PoolSdkConfig.saveC1C2Sp(values[0],values[1]);
		  PoolSdkConfig.updateConfigC1C2();
         }
        }
         // The open report follows the channel lookup on both success and failure, so the updated
         // c1/c2 can be included in it.
         reportOpen();
       }

        @Override
        public void onFail(int code, String msg) {
    	  Log.e(PoolSdkLog.LOG_TAG,"lastChannel=code:"+code+"msg:"+msg);
          reportOpen();
        }
      });
     }

	/**
	 * Runs only while FIRSTStart is still true. The config is loaded first because reportOpen and
	 * lastChannelRequest both read URLs from it. The flag is cleared only when the open post
	 * succeeds, so calls made before that happens pass this check again.
	 */
	public synchronized static void activeHandler() {
        PoolSdkLog.logError("activeHandler");
		if (!isFirstStart()) return;
		if(!PoolSdkConfig.isLoadedConfig()) PoolSdkConfig.readPoolSdkConfigData(PoolSdkHelper.context);
		if (PoolProxyChannel.getInstance().isUseLastChannel){
		lastChannelRequest();
		}else {
         reportOpen();
        }
	}

	/**
	 * Uses the callback overload so that a successful post can record that the open report was
	 * sent.
	 */
	private static void reportOpen() {
		JSONObject j_data = new JSONObject();
		report(OPEN, j_data, new OkHttpClientManager.RequestCallBack() {
			@Override
			public void onSuccess(String result) {
				saveReportOpenTag(true);
			}

			@Override
			public void onFail(int code, String msg) {
				Log.e(PoolSdkLog.LOG_TAG,"open fail:"+"code:"+code+"error:"+msg);
			}
		});
	}
	/**
	 * Sent every time it is called, with no first-start check.
	 */
	public static void reportOpenSDK() {
		PoolSdkLog.logError("reportOpenSDK");
		JSONObject j_data = new JSONObject();
		report(OPEN_SDK, j_data);
	}
	public static void reportEventWithEventType(String infoid) {
		// The event is sent only when the config key "reportEventWithEventTypeOpen" holds a
		// non-empty value. The event name goes in "eventName".
		if(PoolSdkConfig.getConfigByKey("reportEventWithEventTypeOpen").equals("")){
			return;
		}
		JSONObject j_data = new JSONObject();

		try {
			j_data.put("eventName", infoid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		report(EVENT, j_data);
	}


	/**
	 * The payload is always built, but it is posted only when the CHAT_LOG preference holds the
	 * string "true".
	 */
	public static void reportChat(String content,String type, String pid, String pname, int level, String sid, String sname) {

		JSONObject j_data = new JSONObject();
		try {
			j_data.put("pid", pid);
			j_data.put("pn", pname);
			j_data.put("sid", sid);
			j_data.put("sn", sname);
			j_data.put("lv", level);
			j_data.put("chat",content);
			j_data.put("type",type);
			j_data.put("openId", open_id);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (isLogChat(PoolSdkHelper.context)){
		report(LOGCHAT,j_data);
		}
	}


	/**
	 * Each map entry becomes a top-level JSON field. With org.json, a null value removes the key
	 * instead of storing it. Keys that match common fields such as "nt" or "gv" are later replaced
	 * by collectParameters.
	 */
	public static void reportEvent(HashMap<String, String> extra) {

		JSONObject j_data = new JSONObject();
		List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(extra.entrySet());
		for (int i = 0; i < infoIds.size(); i++) {
			try {
				j_data.put(infoIds.get(i).getKey(),infoIds.get(i).getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		report(EVENT,j_data);
	}

	/**
	 * Sends a report without a callback. reportPost runs synchronously on the new thread, and its
	 * result or failure is only logged.
	 */
	private static void report(final String action,final JSONObject data) {
		new Thread(new Runnable(){
			@Override
			public void run() {
				String result = "";
				try {
					result = OkHttpClientManager.getInstance().reportPost(PoolSdkConfig.getConfigByKey("logreporturl"), collectParameters(action, data));
					PoolSdkLog.logInfo("=== 提交数据结果 " + result);
				} catch (Exception e) {
					PoolSdkLog.logInfo("=== 提交数据结果 失败" + result);
				}

			}
		}).start();
	}

	/**
	 * Any exception thrown before the request is handed off is logged together with the action and
	 * never reaches requestCallBack. That includes exceptions from collectParameters or the config
	 * lookup.
	 */
	private static void report(final String action, final JSONObject data, final OkHttpClientManager.RequestCallBack requestCallBack) {
		new Thread(new Runnable(){
			@Override
			public void run() {

				try {
					OkHttpClientManager.getInstance().post(PoolSdkConfig.getConfigByKey("logreporturl"),collectParameters(action,data),requestCallBack);
				} catch (Exception e) {
					Log.e(PoolSdkLog.LOG_TAG,action+"=== 提交数据结果 失败"+e.getMessage());
				}

			}
		}).start();
	}
	/**
	 * Returns the default display size as width*height, for example "1080*2340".
	 */
	public static String getPhoneResolution() {
		WindowManager manager = (WindowManager) PoolSdkHelper.context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics displaysMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displaysMetrics);
        return displaysMetrics.widthPixels + "*" + displaysMetrics.heightPixels;
    }
	/**
	 * Holds the most recently fetched advertising ID. If a later fetch fails, the previous value,
	 * or the empty string, is returned.
	 */
	public static String adid = "";
	/**
	 * Runs the advertising ID lookup on its own thread and blocks the caller with join until it
	 * finishes. This method is reached from collectParameters, which already runs on the report
	 * thread.
	 */
	private static String getADID(final Context context) throws InterruptedException {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
					adid = adInfo.getId();
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		thread.start();
		thread.join();
		return adid;
	}
	/**
	 * Returns "" when no network is connected, or when the active network is neither Wi-Fi nor
	 * mobile. For mobile networks the platform subtype is mapped to "2G", "3G" or "4G".
	 */
	public static String GetNetworkType() {
		String strNetworkType = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) PoolSdkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo  = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
		    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "WIFI";
		    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String strSubTypeName = networkInfo.getSubtypeName();

				int networkType = networkInfo.getSubtype();
				switch (networkType) {
				    case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
			        case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						strNetworkType = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
				    case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						strNetworkType = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						strNetworkType = "4G";
						break;
					default:
						// subtypes not listed above: known 3G standards by name, otherwise the raw name
						if (strSubTypeName.equalsIgnoreCase("TD-SCDMA")
							|| strSubTypeName.equalsIgnoreCase("WCDMA")
						    || strSubTypeName.equalsIgnoreCase("CDMA2000")) {
							strNetworkType = "3G";
						} else {
							// Subtypes not covered above return the platform's own subtype name
							// unchanged, so this field can carry any label the system reports.
							strNetworkType = strSubTypeName;
						}
						break;
				}
			}
		}
		return strNetworkType;
    }
    /**
     * Returns the app's versionName, or "" when it is null, empty or the package lookup throws.
     */
    public static String getVersion () {
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager pm = PoolSdkHelper.context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(PoolSdkHelper.context.getPackageName(),0);
            versionName = pi.versionName;
            if (null == versionName || versionName.length() <= 0) {
                versionName = "";
            }
        }catch(Exception e) {
        }
		
        return versionName;
	}

	/**
	 * Produces brand|model|release, followed by |serial on API 9 and above.
	 */
	@SuppressLint("NewApi")
    public static String getBuildInfo(){
    	StringBuilder sb = new StringBuilder();
    	sb.append(Build.BRAND).append("|"+Build.MODEL).append("|"+Build.VERSION.RELEASE);
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD){
    		sb.append("|"+Build.SERIAL);
    	}
  
    	return sb.toString();

    }
    
    /**
     * Returns the TelephonyManager data connection state constant as an int.
     */
    public static int getDataState(){
    	TelephonyManager tm = (TelephonyManager)PoolSdkHelper.context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDataState();
    }
    
    
    /**
     * Returns the TelephonyManager data activity constant as an int.
     */
    public static int getDataActivity(){
    	TelephonyManager tm = (TelephonyManager)PoolSdkHelper.context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDataActivity();
    }
    
    /**
     * Collects build, network, telephony and display fields into one JSON string. A JSONException
     * stops filling at that field and the partial JSON is returned.
     */
    @SuppressLint("NewApi")
	public static String getBuildInfo2(){
    	
    	JSONObject json = new JSONObject();
    	
    	try {
			json.put("androidID", DeviceUtil.getAndroidID(PoolSdkHelper.context));
	    	json.put("board", Build.BOARD);
	    	json.put("bootLoader", Build.BOOTLOADER);
	    	json.put("brand", Build.BRAND);
	    	json.put("buildID", Build.ID);
	    	json.put("cpuVersion", Build.CPU_ABI);
	    	json.put("cpuVersion2", Build.CPU_ABI2);
	    	json.put("device", Build.DEVICE);
	    	json.put("display", Build.DISPLAY);
	    	json.put("fingerprint", Build.FINGERPRINT);
	    	json.put("hardware", Build.HARDWARE);
	    	json.put("manufacturer", Build.MANUFACTURER);
	    	json.put("model", Build.MODEL);
	    	json.put("release", Build.VERSION.RELEASE);
	    	json.put("sdkVersion", Build.VERSION.SDK_INT);
	    	json.put("serial", Build.SERIAL);
	    	json.put("user", Build.USER);
	    	json.put("ip", DeviceUtil.getLocalIpAddress());
	    	json.put("mac", DeviceUtil.getDeviceMacAddress(PoolSdkHelper.context));
	    	

	    	json.put("dataState", getDataState());
	    	json.put("dataActivity", getDataActivity());
	    	
	    	json.put("networkCountryNo", DeviceUtil.getCountryNo(PoolSdkHelper.context));
	    	json.put("networkOperator", DeviceUtil.getOperator(PoolSdkHelper.context));
	    	json.put("networkOperatorName", DeviceUtil.getProvidersName(PoolSdkHelper.context));
	    	json.put("phoneType", DeviceUtil.getPhoneType(PoolSdkHelper.context));
	    	json.put("simSerialNumber", DeviceUtil.getSimSerialNumber(PoolSdkHelper.context));

	    	DisplayMetrics mDisplayMetrics = PoolSdkHelper.context.getResources().getDisplayMetrics();
	    	// Falls back to asking the window manager when the resources return no metrics.
	    	// Calling getWindowManager here assumes the context is an Activity.
	    	if(mDisplayMetrics==null){
	    	    mDisplayMetrics = new DisplayMetrics();
	    	    PoolSdkHelper.context.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
	    	}
	    	float density=0;
	    	float densityDpi=0;
	    	float scaledDensity=0;
	    	float widthPixels=0;
	    	float heightPixels=0;
	    	float xdpi=0;
	    	float ydpi=0;
	    	// All seven values stay 0 only when no metrics could be obtained at all.
	    	if(mDisplayMetrics!=null){
	    		density = mDisplayMetrics.density;
	    		densityDpi = mDisplayMetrics.densityDpi;
	    		scaledDensity = mDisplayMetrics.scaledDensity;
	    		widthPixels = mDisplayMetrics.widthPixels;
	    		heightPixels = mDisplayMetrics.heightPixels;
	    		xdpi = mDisplayMetrics.xdpi;
	    		ydpi = mDisplayMetrics.ydpi;
	    	}
	    	json.put("density", density);
	    	json.put("densityDpi", densityDpi);
	    	json.put("scaledDensity", scaledDensity);
	    	json.put("widthPixels", widthPixels);
	    	json.put("heightPixels", heightPixels);
	    	json.put("xdpi", xdpi);
	    	json.put("ydpi", ydpi);
	    	
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return json.toString();

    }
    
    
    /**
     * Collects the same fields in the same order as getBuildInfo2, joined by "|" with a trailing
     * separator. Float values keep their decimal form, so densityDpi appears as something like
     * "440.0". Any exception ends the string early instead of failing the call.
     */
    @SuppressLint("NewApi")
	public static String getBuildInfo3(){
    	
    	String val = "";
    	String split = "|";
    	
    	try {
    		val+=DeviceUtil.getAndroidID(PoolSdkHelper.context)+split;
    		val+=Build.BOARD+split;
    		val+=Build.BOOTLOADER+split;
    		val+=Build.BRAND+split;
    		val+=Build.ID+split;
    		val+=Build.CPU_ABI+split;
    		val+=Build.CPU_ABI2+split;
    		val+=Build.DEVICE+split;
    		val+=Build.DISPLAY+split;
    		val+=Build.FINGERPRINT+split;
    		val+=Build.HARDWARE+split;
    		val+=Build.MANUFACTURER+split;
    		val+=Build.MODEL+split;
    		val+=Build.VERSION.RELEASE+split;
    		val+=Build.VERSION.SDK_INT+split;
    		val+=Build.SERIAL+split;
    		val+=Build.USER+split;
    		val+=DeviceUtil.getLocalIpAddress()+split;
    		val+=DeviceUtil.getDeviceMacAddress(PoolSdkHelper.context)+split;

	    	val+=getDataState()+split;
	    	val+=getDataActivity()+split;
	    	
	    	val+=DeviceUtil.getCountryNo(PoolSdkHelper.context)+split;
	    	val+=DeviceUtil.getOperator(PoolSdkHelper.context)+split;
	    	val+=DeviceUtil.getProvidersName(PoolSdkHelper.context)+split;
	    	val+=DeviceUtil.getPhoneType(PoolSdkHelper.context)+split;
	    	val+=DeviceUtil.getSimSerialNumber(PoolSdkHelper.context)+split;

	    	DisplayMetrics mDisplayMetrics = PoolSdkHelper.context.getResources().getDisplayMetrics();
	    	if(mDisplayMetrics==null){
	    	    mDisplayMetrics = new DisplayMetrics();
	    	    PoolSdkHelper.context.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
	    	}
	    	float density=0;
	    	float densityDpi=0;
	    	float scaledDensity=0;
	    	float widthPixels=0;
	    	float heightPixels=0;
	    	float xdpi=0;
	    	float ydpi=0;
	    	if(mDisplayMetrics!=null){
	    		density = mDisplayMetrics.density;
	    		densityDpi = mDisplayMetrics.densityDpi;
	    		scaledDensity = mDisplayMetrics.scaledDensity;
	    		widthPixels = mDisplayMetrics.widthPixels;
	    		heightPixels = mDisplayMetrics.heightPixels;
	    		xdpi = mDisplayMetrics.xdpi;
	    		ydpi = mDisplayMetrics.ydpi;
	    	}
	    	val+=density+split;
	    	val+=densityDpi+split;
	    	val+=scaledDensity+split;
	    	val+=widthPixels+split;
	    	val+=heightPixels+split;
	    	val+=xdpi+split;
	    	val+=ydpi+split;
	    	
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return val;

    }

	/**
	 * Returns true until the flag has been written. A null context returns false, which suppresses
	 * the open report.
	 */
	private static boolean isFirstStart() {
		if (PoolSdkHelper.context!=null ) {
			SharedPreferences share = PoolSdkHelper.context.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
			return share.getBoolean("FIRSTStart", true);
		}
		return false;
	}
	/**
	 * Ignores its argument and always stores false, using a synchronous commit. The write happens
	 * only while the activity is not finishing and READ_PHONE_STATE is granted, where that
	 * applies. Otherwise the flag stays set and the next activeHandler call reports open again.
	 */
	private static void saveReportOpenTag(boolean type){
		if (PoolSdkHelper.context!=null && !PoolSdkHelper.context.isFinishing() && hasReadPhoneStatePermission()){
			SharedPreferences share = PoolSdkHelper.context.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = share.edit();
			edit.putBoolean("FIRSTStart", false);
			edit.commit();
		}
	}
	/**
	 * Returns false only when both the target SDK and the device are at Android M or above and the
	 * permission is denied. A null or finishing context also returns true.
	 */
	private static boolean hasReadPhoneStatePermission(){
		if (PoolSdkHelper.context!=null && !PoolSdkHelper.context.isFinishing()){
			int targetVersion = PoolSdkHelper.context.getApplicationInfo().targetSdkVersion;
			if (targetVersion >=Build.VERSION_CODES.M && Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
				if  (PoolSdkHelper.context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_DENIED) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
	/**
	 * Only the exact string "true" enables chat reports. A missing value defaults to "false".
	 */
	public static boolean isLogChat(Context context){
		SharedPreferences share = context.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
		String log = share.getString("CHAT_LOG", "false");
		return "true".equals(log);
	}

	/**
	 * Sends a one-element JSON array through postSync on the calling thread. It bypasses
	 * collectParameters, so it carries no device fields and no signature. create_time is in
	 * milliseconds, unlike the seconds value in "t".
	 */
	public static void reportLoginCheckOrCreateOrderFailed(String type, String result) {
		PoolSdkLog.logInfo("reportLoginCheckOrCreateOrderFailed--"+result);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("index_type", type);
			jsonObject.put("gameSimpleName", PoolSdkConfig.getConfigByKey("gamesimplename"));
			jsonObject.put("sdkSimpleName", PoolSdkConfig.getConfigByKey("sdksimplename"));
			jsonObject.put("sdkVersionCode", PoolSdkConfig.getConfigByKey("sdkversioncode"));
			jsonObject.put("body", result);
			jsonObject.put("create_time", System.currentTimeMillis());
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsonObject);
			OkHttpClientManager.getInstance().postSync("https://log.sdk-report.example/el/log",jsonArray.toString());
		}catch (JSONException e){
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
