/*
 * Loads the SDK settings once per process into two static maps and serves them by key.
 * readPoolSdkConfigData parses the poolsdk.xml asset and stores every tag attribute value after
 * passing it through PoolEncryptionTools.getDecString. The packed market string, and then the
 * c1/c2 values saved by saveC1C2Sp, override the two channel parameters in configMap only;
 * cpConfigMap keeps the XML values. A non-empty configMap marks the load as done, so later calls
 * return at once. The getters return an empty string for unknown keys.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 配置文件读取
 */
public class PoolSdkConfig{

	private static HashMap<String, String> configMap = new HashMap<String, String>();
	private static HashMap<String, String> cpConfigMap = new HashMap<String, String>();

	public static synchronized void readPoolSdkConfigData(Context context){
		// 已加载过，直接返回
		if (isLoadedConfig()){
			return;
		}
		// try-with-resources closes the asset stream whether parsing succeeds or throws.
		try (InputStream in = context.getResources().getAssets().open("poolsdk.xml")){
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(in, "UTF-8");
			int evtType = xpp.getEventType();
			while (evtType != XmlPullParser.END_DOCUMENT){
				switch (evtType){
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// 所有标签的属性值解密后存入配置
						int count = xpp.getAttributeCount();
						for (int i = 0; i < count; i++){
							String value = xpp.getAttributeValue(i);
							// The first value seen for an attribute name wins: if two tags carry
							// the same attribute, later values are skipped in both maps.
							if (!configMap.containsKey(xpp.getAttributeName(i))){
								configMap.put(xpp.getAttributeName(i),
										PoolEncryptionTools.getDecString(value));
							}
							
							if (!cpConfigMap.containsKey(xpp.getAttributeName(i))){
								cpConfigMap.put(xpp.getAttributeName(i),
										PoolEncryptionTools.getDecString(value));
							}
							
							
						}
						break;
				}
				evtType = xpp.next();
			}
			
			
			// 读取包中写入的市场信息，格式 c1^c2
			String market = PackerNg.getMarket(context);
			
			System.out.print("market:" + market);
			// Only a market string containing ^ is used. Splitting with limit -1 keeps empty
			// parts, so "a^" gives ["a", ""] and arr[1] always exists. "a^b^c" sets the parameters
			// to a and b and drops c.
			if (!TextUtils.isEmpty(market) && market.contains("^")){
				String[] arr = market.split("\\^", -1);
				configMap.put("channelparameter1", arr[0]);
				configMap.put("channelparameter2", arr[1]);
			}
			// 使用本地保存的GK配置覆盖
			updateConfigC1C2();
		} catch (Exception e){
			e.printStackTrace();
			// 读取未完成，不留部分配置，下次重新读取
			configMap.clear();
			cpConfigMap.clear();
		}
		// The map is logged even after a failure, when it is empty.
		PoolSdkLog.logError("========");
		PoolSdkLog.logError(configMap.toString());
	}

	public static String getConfigByKey(String key){
		return (configMap.containsKey(key)) ? configMap.get(key) : "";
	}
	
	public static String getCpConfigByKey(String key){
	    return (cpConfigMap.containsKey(key)) ? cpConfigMap.get(key) : "";
	}

	/**
	 * Also false when the XML held no attributes and nothing was applied afterwards; the next read
	 * then parses the asset again.
	 */
	public static boolean isLoadedConfig(){
		return !configMap.isEmpty();
	}

	/**
	 * 使用本地保存的c1/c2覆盖渠道参数
	 */
	public static void updateConfigC1C2(){

		// Preferences are read through PoolSdkHelper.context, not the caller's context, so that
		// field must be set before loading. If this throws inside readPoolSdkConfigData, the catch
		// clears both maps.
		SharedPreferences sp = PoolSdkHelper.context.getSharedPreferences("pool_gk_config",
				Context.MODE_PRIVATE);
		String newC1Value = sp.getString("c1", "");
		String newC2Value = sp.getString("c2", "");

		// Empty saved values leave the XML or market value in place, so saving "" clears nothing.
		if (!TextUtils.isEmpty(newC1Value)){
			configMap.put("channelparameter1", newC1Value);
		}
		if (!TextUtils.isEmpty(newC2Value)){
			configMap.put("channelparameter2", newC2Value);
		}
	}

	/**
	 * 保存GK配置
	 * 
	 * @param c1 渠道参数1
	 * @param c2 渠道参数2
	 */
	public static void saveC1C2Sp(String c1, String c2){

		SharedPreferences sp = PoolSdkHelper.context.getSharedPreferences("pool_gk_config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("c1", c1);
		edit.putString("c2", c2);
		// commit writes synchronously. The saved values reach configMap only when updateConfigC1C2
		// runs again, because readPoolSdkConfigData skips reloading once loaded.
		edit.commit();
	}
}
