/*
 * Read-only carrier for payment data: every field is a String with a getter and no setter, so
 * values can only arrive from outside the shown methods, and any field never filled reads as null.
 */
package com.raldeto.model;

/**
 * 游戏传来的支付数据（json，由 Gson 填充）
 */
public class PayModel {
    /**
     * Spelled roleid, unlike roleId in ReportModel, and getRoleid keeps the same spelling.
     */
    private String openId;
    private String roleid;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Amount is text, not a number; any parsing or unit handling is left to whoever reads it.
     */
    private String amount;
    private String timestamp;
    private String custom;
    private String exchange;

    public String getOpenId() {
        return openId;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getAmount() {
        return amount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCustom() {
        return custom;
    }

    public String getExchange() {
        return exchange;
    }
}
