/*
 * Mutable role record with a setter and getter per field. dataType is an int and the two times are
 * longs, so unset values read as 0; every other field is a String and reads as null until set.
 * Level, VIP level and currency amount are strings, so no numeric range is enforced.
 */
package com.raldeto.sdk;

/**
 * 角色数据
 */
public class UserExtraData {
	/**
	 * Only the three codes in the note are named; the setter accepts any int, so other values pass
	 * through unchecked.
	 */
	private int dataType; // 上报类型：2 创建角色，3 进入游戏，4 等级提升
	private String roleID; // 角色ID
	private String roleName; // 角色名
	private String roleLevel; // 角色等级
	private String roleSex; // 角色性别
	private String roleType; // 角色职业
	private String serverID; // 服务器ID
	private String serverName; // 服务器名
	/**
	 * No unit is fixed by this class; seconds or milliseconds depend on the caller.
	 */
	private long registTime; // 角色创建时间
	private long changeTime; // 角色变更时间
	private String custom; // 自定义参数
	private String partyName; // 帮派名
	private String vipLevel; // vip等级
	/**
	 * Held as text, so large or fractional counts need no conversion here.
	 */
	private String diamond; // 货币数量
	private String moneyType; // 货币类型

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getDataType() {
		return dataType;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleSex(String roleSex) {
		this.roleSex = roleSex;
	}

	public String getRoleSex() {
		return roleSex;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}

	/**
	 * Stored as given; registTime and changeTime are never checked against each other.
	 */
	public void setRegistTime(long registTime) {
		this.registTime = registTime;
	}

	public long getRegistTime() {
		return registTime;
	}

	public void setChangeTime(long changeTime) {
		this.changeTime = changeTime;
	}

	public long getChangeTime() {
		return changeTime;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}

	public String getCustom() {
		return custom;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}

	public String getDiamond() {
		return diamond;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getMoneyType() {
		return moneyType;
	}
}
