/*
 * Mutable login record with a setter per field. Getters exist for most fields, but result,
 * userName and custom can be set and not read back here. The openId getter is named getOpenID,
 * with a capital D, while its setter is setOpenId.
 */
package com.sybevio.app.sdk.framework;

/**
 * 登录信息
 */
public class PoolLoginInfo {
    /**
     * Kept as text; this class attaches no meaning to any value, so the success check belongs to
     * the reader.
     */
    private String result; // 登录结果
    private String msg; // 状态描述
    private String openId; // 用户ID
    private String token; // 渠道登录token（登录验证时作为sign提交）
    /**
     * Text, not a number, so it compares as a string unless the reader parses it.
     */
    private String timestamp; // 时间戳
    private String serverSign; // 服务端签名
    private String userName; // 用户名
    private String userType; // 用户类型
    private String gameSimpleName; // 游戏简称
    private String sdkSimpleName; // 渠道简称
    private String sdkVersionCode; // 渠道版本号
    private String custom; // 自定义参数
    /**
     * A single string as received; any structure inside must be parsed by the reader.
     */
    private String other; // 服务端返回的其它信息

    /**
     * Setters store values as given, including null; nothing here checks that fields agree, e.g. a
     * result with no openId.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenID() {
        return openId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setServerSign(String serverSign) {
        this.serverSign = serverSign;
    }

    public String getServerSign() {
        return serverSign;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setGameSimpleName(String gameSimpleName) {
        this.gameSimpleName = gameSimpleName;
    }

    public String getGameSimpleName() {
        return gameSimpleName;
    }

    public void setSdkSimpleName(String sdkSimpleName) {
        this.sdkSimpleName = sdkSimpleName;
    }

    public String getSdkSimpleName() {
        return sdkSimpleName;
    }

    public void setSdkVersionCode(String sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public String getSdkVersionCode() {
        return sdkVersionCode;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }
}
