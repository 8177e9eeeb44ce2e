/*
 * Mutable set of payment fields filled through setters before a pay call. All values are strings,
 * so amount and exchange are never parsed here. userId and timestamp have setters but no getters,
 * so they can be written but not read back through this class.
 */
package com.raldeto.sdk;

/**
 * 支付参数
 */
public class PayParams {
	/**
	 * Every setter stores the value as given, so null is accepted and the matching getter returns
	 * it.
	 */
	private String userId; // 用户ID
	private String playerId; // 角色ID
	private String playerName; // 角色名
	private String playerLevel; // 角色等级
	private String serverId; // 服务器ID
	private String serverName; // 服务器名
	private String productId; // 商品ID
	private String productName; // 商品名
	private String productDesc; // 商品描述
	/**
	 * Amount as text; its format and unit are whatever the caller supplied, since nothing here
	 * checks or converts it.
	 */
	private String postAmount; // 金额
	private String timestamp; // 时间戳
	/**
	 * Passed along as given; no length or format rule is applied in this class.
	 */
	private String custom; // 自定义参数
	private String exchange; // 兑换比例

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public String getPlayerId() {
		return playerId;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerLevel(String playerLevel) {
		this.playerLevel = playerLevel;
	}

	public String getPlayerLevel() {
		return playerLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setPostAmount(String postAmount) {
		this.postAmount = postAmount;
	}

	public String getPostAmount() {
		return postAmount;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}

	public String getCustom() {
		return custom;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getExchange() {
		return exchange;
	}
}
