/*
 * Event parameter name constants, plus a map from each constant to its Facebook parameter name,
 * filled once in the static initializer.
 */
package com.sybevio.app.sdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class PoolEventParameterName {
    public static final String POOL_ORDER_ID = "af_content_id";
    public static final String POOL_PRICE = "af_revenue";
    public static final String POOL_CURRENCY = "af_currency";
    public static final Map<String, String> mFacebookEventParameterNameMap;


    /**
     * The private constructor blocks instances; the class only holds constants.
     */
    private PoolEventParameterName() {
    }

    static {
        mFacebookEventParameterNameMap = new HashMap<>();
        mFacebookEventParameterNameMap.put(POOL_ORDER_ID, "fb_content_id");
        mFacebookEventParameterNameMap.put(POOL_PRICE, "_valueToSum");
        mFacebookEventParameterNameMap.put(POOL_CURRENCY, "fb_currency");
    }
}
