/*
 * Holds one order created on the server, copied field by field from its JSON description. The
 * constructor is the only writer, and the getters return the values unchanged.
 */
package com.sybevio.app.sdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PoolPayOrderInfo {
    private String custom = "";
    private String products = "";
    /**
     * Default currency, replaced when the JSON has a currency key.
     */
    private String currency = "RMB";
    private String roleId;
    private String pay_url = "";
    private String danjiConfig = "";
    private String queryId;
    private String other = "";
    private String serverId;
    private String postAmount;
    private String postTime;
    private String productId;

    /**
     * Keys are read in order, and getString throws on a missing key, so parsing stops at the first
     * absent one. Fields read before it keep their values, and later ones keep their defaults or
     * stay null. For example, without "custom", the fields custom, other, products, danjiConfig
     * and pay_url stay empty while currency is already set.
     */
    public PoolPayOrderInfo(JSONObject object) {
        try {
            this.queryId = object.getString("queryId");
            this.serverId = object.getString("serverId");
            // The roleId field is filled from the playerId key.
            this.roleId = object.getString("playerId");
            this.postTime = object.getString("postTime");
            this.postAmount = object.getString("postAmount");
            this.productId = object.getString("productId");
            this.currency = object.getString("currency");
            this.custom = object.getString("custom");
            this.other = object.getString("other");
            this.products = object.getString("products");
            this.danjiConfig = object.getString("danjiConfig");
            // pay_url is optional and checked with has, so leaving it out does not throw.
            if(object.has("pay_url")){
                this.pay_url = object.getString("pay_url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getQueryId(){
        return queryId;
    }

    public String getServerID() {
        return serverId;
    }

    public String getRoleID() {
        return roleId;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getPostAmount() {
        return postAmount;
    }

    public String getProductId() {
        return productId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustom() {
        return custom;
    }

    public String getOther() {return other;}

    public String getProducts() {
        return products;
    }

    public String getDanjiConfig() {
        return danjiConfig;
    }

    public String getPayUrl() {
        return pay_url;
    }
}
