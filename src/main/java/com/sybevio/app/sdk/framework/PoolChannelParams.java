/*
 * Mutable holder for per-channel settings: app id, key, game id, merchant id, secret and extra
 * data. Every field starts as an empty string, so a getter returns null only if null was
 * explicitly set.
 */
package com.sybevio.app.sdk.framework;

public class PoolChannelParams {

	private String appId = "";
	private String appKey = "";
	private String gameId = "";
	private String merchantId = "";
	private String appSecret = "";
	private String appExt = "";
	
	public void setAppId(String appid){appId = appid;}
	public String getAppId(){return appId;}
	public void setAppKey(String appkey){appKey = appkey;}
	public String getAppKey(){return appKey;}
	public void setGameId(String gameid){gameId = gameid;}
	public String getGameId(){return gameId;}
	public void setMerchantId(String merchantid){merchantId = merchantid;}
	public String getMerchantId(){return merchantId;}
	public void setAppSecret(String appsecret){appSecret = appsecret;}
	public String getAppSecret(){return appSecret;}
	public void setAppExt(String appext){appExt = appext;}
	public String getAppExt(){return appExt;}
}
