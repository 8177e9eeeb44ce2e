/*
 * Keeps a persistent device identifier in three copies: SharedPreferences and two hidden files on
 * external storage. reportDeviceId builds a fresh candidate from the MD5 of the IMEI or build
 * info, then compares that MD5 prefix with each stored copy and writes whichever copies are
 * missing. The method is synchronized, so concurrent callers cannot interleave their reads and
 * writes of the copies.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Installation {	private static final String INSTALLATION = ".sys_public_config/INSTALLATION";
    private static final String INSTALLATION2 = ".appsdk_public_sdk/INSTALLATION.ini"; //save the device id 
    private static final String INSTALLATIONSp = "INSTALLATION";
    private static final String INSTALL_DIR = ".sys_public_config";
    private static final String INSTALL_DIR_2 = ".appsdk_public_sdk"; 		
	
	public synchronized static String reportDeviceId(Context context){
		FileUtils fileUtil = new FileUtils();
		SharedPreferences installSp = context.getSharedPreferences(INSTALLATIONSp, Context.MODE_PRIVATE);
		String currentGetDeviceId = getCustomDeviceId(context);
		// The MD5 part is everything before '*'. It is compared with the same-length prefix of
		// each stored copy.
		String deviceIdMd5Part = currentGetDeviceId.substring(0,currentGetDeviceId.indexOf("*"));
		//get deviceId from SharedPreferences . 
		String installInfoSp = installSp.getString("install_info", "");
		/*get deviceId from SD card 
		 * if sharedPreferences is null and  SD doesnot have the file
		 * then use deviceId got now
		 * else use the old 
		 * */  		
		String installInfo = readInstallationFile(INSTALLATION);
		String installInfo2 = readInstallationFile(INSTALLATION2);
		// Reconciliation runs only when at least one copy is missing. If all three exist, the
		// SharedPreferences value is returned unchanged.
		if(TextUtils.isEmpty(installInfoSp) || TextUtils.isEmpty(installInfo) || TextUtils.isEmpty(installInfo2)){			
		// A stored copy whose MD5 prefix differs is returned at once, and the other missing copies
		// stay unfilled. A matching copy replaces the candidate, so its original random letters
		// and time are kept.
		if(!TextUtils.isEmpty(installInfoSp) && installInfoSp.length()>10){
			String cacheMd5Part = installInfoSp.substring(0,currentGetDeviceId.indexOf("*"));
			if(!deviceIdMd5Part.equals(cacheMd5Part)){
				return installInfoSp;
			}else{
				currentGetDeviceId = installInfoSp;
			}
		}
		if(!TextUtils.isEmpty(installInfo) && installInfo.length()>10){
			String cacheMd5Part = installInfo.substring(0,currentGetDeviceId.indexOf("*"));
			if(!deviceIdMd5Part.equals(cacheMd5Part)){
				return installInfo;
			}else{
				currentGetDeviceId = installInfo;
			}
		}
		if(!TextUtils.isEmpty(installInfo2)){
			String cacheMd5Part = installInfo2.substring(0,currentGetDeviceId.indexOf("*"));
			if(!deviceIdMd5Part.equals(cacheMd5Part)){
				return installInfo2;
			}else{
				currentGetDeviceId = installInfo2;
			}
		}
		// Each missing copy is written with the chosen value. installInfoSp is then set to that
		// value so it is what the method returns.
		if(TextUtils.isEmpty(installInfoSp)){
		// store the device id into SharedPreferences for first time install the application
			SharedPreferences.Editor edit = installSp.edit();
			edit.putString("install_info", currentGetDeviceId );
			edit.commit();
		}

		// store the device id into SD card for first time install the application
		if(TextUtils.isEmpty(installInfo)){
			if(!fileUtil.isFileExist(INSTALL_DIR)){
				fileUtil.creatSDDir(INSTALL_DIR);
			}
			writeInstallationFile(context, INSTALLATION, currentGetDeviceId);
		}
		if(TextUtils.isEmpty(installInfo2)){
			if(!fileUtil.isFileExist(INSTALL_DIR_2)){
				fileUtil.creatSDDir(INSTALL_DIR_2);
			}
			writeInstallationFile(context, INSTALLATION2, currentGetDeviceId);
		}
		installInfoSp = currentGetDeviceId;	
		}
		return installInfoSp;
	}

	private static String readInstallationFile(String path){
		FileUtils fileUtil = new FileUtils();
		return fileUtil.readSDFile(path);
	}
	
	/**
	 * The result looks like "<md5>*kqzva" followed by the current time in milliseconds. When no
	 * IMEI is available, the build info is hashed instead.
	 */
	private static String getCustomDeviceId(Context ctx){
		String deviceId = PoolUtils.getIMEI(ctx);
		if (deviceId == null ||TextUtils.isEmpty(deviceId)){
			// use the serial information
			deviceId = PoolReport.getBuildInfo();    
		}
		deviceId = deviceId == null ? "" : deviceId;
		String deviceIdMd5 = PoolUtils.getMD5Hex(deviceId);
		String chars = "abcdefghijklmnopqrstuvwxyz";
		long currentTime = System.currentTimeMillis();
		String splite = "*";

		StringBuilder randomSb = new StringBuilder();
		for (int i=0;i<5;i++) {
			// Math.random()*26 lies in [0, 26), so the cast gives an index from 0 to 25.
			randomSb.append(chars.charAt((int)(Math.random()*26)));
		}
		return deviceIdMd5 + splite + randomSb.toString() + currentTime;
	}
	
	private static void writeInstallationFile(Context ctx,String path, String content) {
		 FileUtils fileUtil = new FileUtils();
		 fileUtil.write2SDFromString(path,content);
	  }
}
