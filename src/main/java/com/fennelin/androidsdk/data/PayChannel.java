package com.fennelin.androidsdk.data;

/**
 * Reordering constants changes their ordinal() values and values() order.
 */
public enum PayChannel {

    /**
     * Wechat pay
     */
    WECHAT,
    /**
     * Union Pay
     */
    UNIONPAY,
    /**
     * Alipay pay
     */
    ALIPAY,
    /**
     * WFT WeChat pay
     */
    WFTWECHAT,
    
    /**
     * WFT ES WeChat pay
     */
    WFTESWECHAT,
    
    /**
     * ZWX ES WeChat pay
     */
    ZWXESWECHAT;

}
