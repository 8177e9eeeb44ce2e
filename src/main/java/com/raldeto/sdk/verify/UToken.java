/*
 * Immutable login result apart from extraData, which setExtraData may replace after construction.
 * All fields come through the constructor, and only isSuc is readable here.
 */
package com.raldeto.sdk.verify;

/**
 * 登录结果（以 json 形式传给游戏）
 */
public class UToken {
	private boolean suc; // 是否登录成功
	private boolean supportSwitch; // 是否支持切换账号
	private boolean guest; // 是否游客
	private String userType; // 用户类型
	private String openId; // 用户ID
	private String timestamp; // 登录验证时间戳
	private String serverSign; // 登录验证服务端签名
	private String subKey; // 渠道子Key
	private String extraData; // 附加数据（设备ID）
	private boolean forceRelogin; // 是否强制重登
	private boolean hasLogout; // 渠道是否有登出

	/**
	 * Arguments follow field order, so adjacent string parameters such as timestamp and serverSign
	 * must be passed in exactly that order.
	 */
	public UToken(boolean suc, boolean supportSwitch, boolean guest, String userType, String openId,
			String timestamp, String serverSign, String subKey, String extraData, boolean forceRelogin,
			boolean hasLogout) {
		this.suc = suc;
		this.supportSwitch = supportSwitch;
		this.guest = guest;
		this.userType = userType;
		this.openId = openId;
		this.timestamp = timestamp;
		this.serverSign = serverSign;
		this.subKey = subKey;
		this.extraData = extraData;
		this.forceRelogin = forceRelogin;
		this.hasLogout = hasLogout;
	}

	public boolean isSuc() {
		return suc;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
