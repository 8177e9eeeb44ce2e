/*
 * Holds the payment and role details that PoolPayCreateOrder puts into an order request, either
 * set one by one or read from a JSON string. Besides plain getters and setters, it builds an order
 * id from the server, the role and the current time. getTimestamp and getTSign work as a pair:
 * getTimestamp stores a new time, and getTSign signs whatever value was stored last.
 */
package com.sybevio.app.sdk.framework;

import android.os.Bundle;

/**
 * <B>支付参数信息</B>
 */
public class PoolPayInfo {

    /**
     * Before any setter is called, amount starts as "1" and every other field as an empty string.
     */
    private String amount = "1";
    private String productID = "";
    private String productName = "";
    private String productDesc = "";
    private String roleID = "";
    private String roleName = "";
    private String roleLevel = "";
    private String serverID = "";
    private String serverName = "";
    private String exchange = "";
    private String custom = "";
    private String otherInfo = "";

    private String timestamp = "";

    public PoolPayInfo() {
    }

    public PoolPayInfo(String jsonString) {
        Bundle b = PoolUtils.parseJsonString2Bundle(jsonString);

        // Each value is read from the Bundle built from the JSON. Bundle.getString returns null
        // for a missing key, so an absent field becomes null here, not the default. otherInfo and
        // timestamp are not read and keep their defaults.
        amount = b.getString("amount");
        productID = b.getString("productid");
        productName = b.getString("productname");
        productDesc = b.getString("productdesc");
        roleID = b.getString("roleid");
        roleName = b.getString("rolename");
        roleLevel = b.getString("rolelevel");
        serverID = b.getString("serverid");
        serverName = b.getString("servername");
        exchange = b.getString("exchange");
        custom = b.getString("custom");
    }

    /**
     * Lists the fields one per line, with no trailing newline after custom. otherInfo and
     * timestamp are not included.
     */
    public String verboseInfo() {
        String str = "";

        str += "amount = " + amount + "\n";
        str += "productID = " + productID + "\n";
        str += "productName = " + productName + "\n";
        str += "productDesc = " + productDesc + "\n";
        str += "roleID = " + roleID + "\n";
        str += "roleName = " + roleName + "\n";
        str += "roleLevel = " + roleLevel + "\n";
        str += "serverID = " + serverID + "\n";
        str += "serverName = " + serverName + "\n";
        str += "exchange = " + exchange + "\n";
        str += "custom = " + custom;

        return str;
    }

    /**
     * 支付金额（以元为单位）
     * @return
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productId) {
        productID = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Builds a new value on each call, because it embeds the current milliseconds. For example,
     * server "s1", role "r9" and time 1000 give "s1_r9_1000".
     */
    public String getOrderID() {
        return String.format("%s_%s_%s", serverID, roleID, System.currentTimeMillis());
    }


    public String getTimestamp() {
        // Each call replaces the stored timestamp with the current time, so it must be called
        // before getTSign. Two calls in a row can store different values.
        this.timestamp = String.format("%s", System.currentTimeMillis());

        return this.timestamp;
    }

    /**
     * 获得加密串 md5 32位 小写字符串
     *
     * @return
     */
    public String getTSign() {
        // The stored timestamp is joined with a fixed key string before hashing. Before
        // getTimestamp has been called, the timestamp is still empty and only the key is hashed.
        String nTime = String.format("%s%s", this.timestamp, "YOUR_MD5_KEY");
        return PoolUtils.getMD5Hex(nTime);
    }
}
