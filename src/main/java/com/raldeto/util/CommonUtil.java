/*
 * Reads game_config.json from assets through the main activity held by JSBridge, caches the parsed
 * object, and answers string and boolean lookups from it. A missing key yields an empty string or
 * false rather than an error.
 */
package com.raldeto.util;

import android.util.Log;

import com.raldeto.ixx.JSBridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 游戏配置（assets/game_config.json）
 */
public class CommonUtil {
	public static final String GAME_TAG = "ixx";
	private static final String CONFIG_FILE = "game_config.json";
	private static JSONObject config;

	private static synchronized JSONObject getConfig() {
		if (config == null) {
			try {
				// If the main activity is not yet set, the failure is caught below and an empty
				// object is returned.
				InputStream in = JSBridge.mMainActivity.getAssets().open(CONFIG_FILE);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				in.close();
				config = new JSONObject(out.toString("UTF-8"));
			} catch (Exception e) {
				Log.e(GAME_TAG, "read " + CONFIG_FILE + " error: " + e);
				// The empty result is not cached, so the next call tries the read again.
				return new JSONObject();
			}
		}
		return config;
	}

	/**
	 * @return 配置项的值（对象按 json 字符串返回），没有时为空串
	 */
	public static String getValueByKey(String key) {
		return getConfig().optString(key);
	}

	/**
	 * @return 游戏初始化数据（json）
	 */
	public static String getInitDatas() {
		return getValueByKey("initData");
	}

	/**
	 * @return 游戏资源版本数据（json）
	 */
	public static String getVersionDatas() {
		return getValueByKey("versionData");
	}

	/**
	 * @return 是否使用渠道的退出界面
	 */
	public static boolean isUseChannelExit() {
		return getConfig().optBoolean("useChannelExit");
	}

	public static String getOs() {
		return getValueByKey("os");
	}
}
