/*
 * Holds one game role's details, reported under one of the three call types defined below
 * (entering the game, creating a role, levelling up). An instance is filled either field by field
 * through the setters or in one step from a JSON string. For the JSON path,
 * PoolUtils.parseJsonString2Bundle turns the text into a Bundle whose lowercase keys map onto the
 * fields. verboseInfo renders every field as name = value lines for logging. The class keeps no
 * shared state and checks nothing, so any field may be null or 0.
 */
package com.sybevio.app.sdk.framework;

import android.os.Bundle;

/**
 * 角色信息
 */
public class PoolRoleInfo{
    /**
     * callType holds one of these string codes, not an int; nothing in this class checks that the
     * value matches one of them.
     */
    public final static String Type_EnterGame = "1"; // 进入游戏
    public final static String Type_CreateRole = "2"; // 创建角色
    public final static String Type_RoleUpgrade = "3"; // 等级提升

    private String callType; // 调用类型，见 Type_* 常量
    private String roleID; // 角色ID
    private String roleName;// 角色名称
    /**
     * Level, sex, VIP level and diamond count are kept as the strings given; no parsing or range
     * check is done.
     */
    private String roleLevel;// 角色等级
    private String roleSex;// 角色性别
    private String serverID; // 服务器ID
    private String serverName;// 服务器名称
    /**
     * Creation and change times are longs; the JSON constructor leaves them at 0 when no matching
     * long is found.
     */
    private long roleCTime; // 角色创建时间(时间戳)
    private String partyName; // 帮派名称

    private String roleType; // 角色职业
    private long roleChangeTime; // 角色变更时间

    private String vipLevel; // vip等级
    private String diamond; // 钻石数量
    private String moneyType;// 货币类型
    private String custom; // 自定义字段

    public PoolRoleInfo(){
    }

    /**
     * Each field is read by its lowercase key. Bundle.getString gives null for an absent key, and
     * Bundle.getLong gives 0 for an absent or non-long value. So {"calltype":"2","roleid":"42"}
     * yields callType "2", roleID "42", every other string null and both times 0. Keys not listed
     * here are ignored.
     */
    public PoolRoleInfo(String jsonString){
        Bundle data = PoolUtils.parseJsonString2Bundle(jsonString);
        this.callType = data.getString("calltype");
        this.roleID = data.getString("roleid");
        this.roleName = data.getString("rolename");
        this.roleLevel = data.getString("rolelevel");
        this.roleSex = data.getString("rolesex");
        this.serverID = data.getString("serverid");
        this.serverName = data.getString("servername");
        this.roleCTime = data.getLong("rolectime");
        this.partyName = data.getString("partyname");
        this.roleType = data.getString("roletype");
        this.roleChangeTime = data.getLong("rolechangetime");
        this.vipLevel = data.getString("viplevel");
        this.diamond = data.getString("diamond");
        this.moneyType = data.getString("moneytype");
        this.custom = data.getString("custom");
    }

    /**
     * Builds one line per field, fifteen in all, in declaration order; null fields print as the
     * word null.
     */
    public String verboseInfo(){
        return "callType = " + callType + "\n" + "roleId = " + roleID + "\n" + "roleName = " + roleName + "\n"
                + "roleLevel = " + roleLevel + "\n" + "roleSex = " + roleSex + "\n" + "serverID = " + serverID
                + "\n" + "serverName = " + serverName + "\n" + "roleCTime = " + roleCTime + "\n"
                + "partyName = " + partyName + "\n" + "roleType = " + roleType + "\n"
                + "roleChangeTime =" + roleChangeTime + "\n" + "vipLevel = " + vipLevel + "\n"
                + "diamond = " + diamond + "\n" + "moneyType = " + moneyType + "\n" + "custom = " + custom;
    }

    public String getCallType(){
        return callType;
    }

    public void setCallType(String callType){
        this.callType = callType;
    }

    public String getRoleID(){
        return roleID;
    }

    public void setRoleID(String roleID){
        this.roleID = roleID;
    }

    public String getRoleName(){
        return roleName;
    }

    public void setRoleName(String roleName){
        this.roleName = roleName;
    }

    public String getRoleLevel(){
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel){
        this.roleLevel = roleLevel;
    }

    public String getRoleSex(){
        return roleSex;
    }

    public void setRoleSex(String roleSex){
        this.roleSex = roleSex;
    }

    public String getServerID(){
        return serverID;
    }

    public void setServerID(String serverID){
        this.serverID = serverID;
    }

    public String getServerName(){
        return serverName;
    }

    public void setServerName(String serverName){
        this.serverName = serverName;
    }

    public String getCustom(){
        return custom;
    }

    public void setCustom(String custom){
        this.custom = custom;
    }

    public long getRoleCTime(){
        return roleCTime;
    }

    public void setRoleCTime(long roleCTime){
        this.roleCTime = roleCTime;
    }

    public String getPartyName(){
        return partyName;
    }

    public void setPartyName(String partyName){
        this.partyName = partyName;
    }

    public String getRoleType(){
        return roleType;
    }

    public void setRoleType(String roleType){
        this.roleType = roleType;
    }

    public long getRoleChangeTime(){
        return roleChangeTime;
    }

    public void setRoleChangeTime(long roleChangeTime){
        this.roleChangeTime = roleChangeTime;
    }

    public String getVipLevel(){
        return vipLevel;
    }

    public void setVipLevel(String vipLevel){
        this.vipLevel = vipLevel;
    }

    public String getDiamond(){
        return diamond;
    }

    public void setDiamond(String diamond){
        this.diamond = diamond;
    }

    public String getMoneyType(){
        return moneyType;
    }

    public void setMoneyType(String moneyType){
        this.moneyType = moneyType;
    }

}
