/*
 * Read-only carrier for role data: fields have getters only, so they keep Java defaults (null for
 * strings, 0 for numbers) until filled from outside. submitType is the one int and the two times
 * are longs, while level, VIP level and money stay strings.
 */
package com.raldeto.model;

/**
 * 游戏传来的角色数据（json，由 Gson 填充）
 */
public class ReportModel {
    /**
     * An int, so a missing value reads as 0 rather than null, and a reader cannot tell it apart
     * from an explicit 0.
     */
    private int submitType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleSex;
    private String roleType;
    private String serverId;
    private String serverName;
    /**
     * A long that defaults to 0 when never set, the same as changeTime.
     */
    private long createRoleTime;
    private long changeTime;
    private String ext;
    private String partyName;
    private String vipLevel;
    private String money;
    private String moneyType;

    public int getSubmitType() {
        return submitType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleSex() {
        return roleSex;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public long getCreateRoleTime() {
        return createRoleTime;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public String getExt() {
        return ext;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }
}
