/*
 * Holds the event-type strings reported by the SDK and a lookup table that maps each of them to a
 * second event name. Callers pass a POOL_ constant as the key and read the paired name from
 * mFacebookEventTypeMap. The class has only static members and cannot be instantiated, so the
 * constants and the map are shared by the whole process.
 */
package com.sybevio.app.sdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报类型定义
 */

public final class PoolEventType {
    /**
     * 注册事件
     */
    public static final String POOL_REGISTER = "af_registration";
    /**
     * 待定资源初次加载完成事件
     */
    public static final String POOL_RES_LOADED = "af_loading_completed";
    /**
     * 每日登录事件
     */
    public static final String POOL_ENTER_GAME = "af_lead";
    /**
     * 引导完成事件
     */
    public static final String POOL_TUTORIAL_COMPLETION = "af_complete_trial";

    /**
     * 首日关卡达到指定值事件
     */
    public static final String POOL_FIRST_DAY_CHECKPOINT_TO_VALUE = "af_speciallevel_2";

    /**
     * 加入联盟事件
     */
    public static final String POOL_ENTER_PARTY = "af_join_guild";

    /**
     * 首日升级事件
     */
    public static final String POOL_FIRST_DAY_UPDATE_TO_LEVEL1 = "af_firstday_level";
    /**
     * 次日存留事件
     */
    public static final String POOL_RETAINED_2_DAY = "af_d2_retention";
    /**
     * 3 日存留事件
     */
    public static final String POOL_RETAINED_3_DAY = "af_d3_retention";
    /**
     * 7 日存留事件
     */
    public static final String POOL_RETAINED_7_DAY = "af_d7_retention";
    /**
     * 等级升级到指定等级
     */
    public static final String POOL_UPDATE_TO_LEVEL = "af_level_achieve";

    /**
     * 创建订单事件
     */
    public static final String POOL_CREATE_ORDER = "af_initiate_checkout";
    /**
     * 首次充值事件
     */
    public static final String POOL_FIRST_RECHARGE = "af_fisrt_purchase";
    /**
     * 充值成功事件
     */
    public static final String POOL_PAY_SUCCESS = "af_purchase";
    /**
     * 首日充值达到有价值用户
     */
    public static final String POOL_FIRST_DAY_RECHARGE_TO_VALUE = "af_premium_product";
    /**
     * 购买月卡事件
     */
    public static final String POOL_BUY_MOUTH_CARD = "af_monthcard";
    /**
     * 大额充值事件
     */
    public static final String POOL_BIG_RECHARGE = "af_greatvalue";
    /**
     * 购买基金事件
     */
    public static final String POOL_FIRST_PURCHASE_FUND = "af_first_purchase_fund";
    /**
     * 指定VIP等级达到某关卡
     */
    public static final String POOL_VIP_LEVEL_TO_TARGET_LEVEL = "af_vip_level_to_target_level";


    /**
     * 事件类型到 Facebook 事件名的映射
     */
    public static final Map<String, String> mFacebookEventTypeMap = new HashMap<String, String>();

    static {
        // The static block fills the map once, when the class is first loaded, so the pairs exist
        // before any code can read them. Each POOL_ constant declared above gets exactly one
        // entry. HashMap.get returns null for a key that was never put here, so callers looking up
        // some other string get no name back.
        mFacebookEventTypeMap.put(POOL_RES_LOADED, "Loading_completed");
        mFacebookEventTypeMap.put(POOL_REGISTER, "Complete Registration");
        mFacebookEventTypeMap.put(POOL_ENTER_GAME, "View Content");
        mFacebookEventTypeMap.put(POOL_TUTORIAL_COMPLETION, "Complete Tutorial");
        mFacebookEventTypeMap.put(POOL_FIRST_DAY_CHECKPOINT_TO_VALUE, "Search");
        mFacebookEventTypeMap.put(POOL_ENTER_PARTY, "Add To Wishlist");
        mFacebookEventTypeMap.put(POOL_FIRST_DAY_UPDATE_TO_LEVEL1, "Achieve Level");
        mFacebookEventTypeMap.put(POOL_RETAINED_2_DAY, "Add To Cart");
        mFacebookEventTypeMap.put(POOL_RETAINED_3_DAY, "Unlocked Achievement");
        mFacebookEventTypeMap.put(POOL_RETAINED_7_DAY, "D7Retention");
        mFacebookEventTypeMap.put(POOL_UPDATE_TO_LEVEL, "Achieve");
        mFacebookEventTypeMap.put(POOL_CREATE_ORDER, "Initiate Checkout");
        mFacebookEventTypeMap.put(POOL_FIRST_RECHARGE, "FisrtPurchase");
        mFacebookEventTypeMap.put(POOL_PAY_SUCCESS, "Purchase");
        mFacebookEventTypeMap.put(POOL_FIRST_DAY_RECHARGE_TO_VALUE, "Spent Credits");
        mFacebookEventTypeMap.put(POOL_BUY_MOUTH_CARD, "Subscribe");
        mFacebookEventTypeMap.put(POOL_BIG_RECHARGE, "GreatValue");
        mFacebookEventTypeMap.put(POOL_FIRST_PURCHASE_FUND, "FirstPurchaseFund");
        // This entry maps the key to the same string it already holds, so looking up this event
        // type returns its own value unchanged.
        mFacebookEventTypeMap.put(POOL_VIP_LEVEL_TO_TARGET_LEVEL, "af_vip_level_to_target_level");
    }

    /**
     * A private constructor stops instances from being created, because the class only serves as a
     * holder for static constants.
     */
    private PoolEventType() {

    }
}
