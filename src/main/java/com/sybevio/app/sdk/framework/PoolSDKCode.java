/*
 * Collects the integer result codes delivered as poolSdkId to PoolSDKCallBackListener, plus
 * display strings and map keys shared across the framework. Success codes are positive, and their
 * failure or cancel counterparts are the same magnitude negated, for example init 11 and -11, exit
 * 1 and -1. Product queries use 1000 and the extension codes use 1001 to 1003.
 */
package com.sybevio.app.sdk.framework;

/**
 * SDK状态码类
 */
public class PoolSDKCode{

    /** 退出成功 */
    public static final int EXIT_SUCCESS = 1;

    /** 取消退出（不退出） */
    public static final int EXIT_CANCEL = -1;

    /** 初始化成功 */
    public static final int POOLSDK_INIT_SUCCESS = 11;
    /** 初始化失败 */
    public static final int POOLSDK_INIT_FAIL = -11;

    /** 扩展码1 */
    public static final int POOLSDK_EXTENDS_CODE1 = 1001;
    
    /** 扩展码2 */
    public static final int POOLSDK_EXTENDS_CODE2 = 1002;
    
    /** 扩展码3 */
    public static final int POOLSDK_EXTENDS_CODE3 = 1003;
    
    
    /* 查询SDK支持的商品列表 */
    public static final int POOLSDK_QUERY_WITH_PRODUCTS = 1000;
    
    // 提示文字
    protected static String POOLSDK_LOGIN_CHECK_LOADING_MSG = "登录验证中...";
    /**
     * The Chinese loading texts are not final and can be replaced at runtime, while the English
     * ones are fixed.
     */
    protected static final String POOLSDK_LOGIN_CHECK_LOADING_MSG_EN = "login check...";
    protected static String POOLSDK_CREATE_ORDER_LOADING_MSG = "订单创建中...";
    protected static final String POOLSDK_CREATE_ORDER_LOADING_MSG_EN = "create order...";
    
    
    public static final String $初始化成功$ = "初始化成功";
    public static final String $初始化失败$ = "初始化失败";
    public static final String $登陆失败$ = "登陆失败";
    public static final String $取消登陆$ = "取消登陆";
    public static final String $支付失败$ = "支付失败";
    public static final String $支付成功$ = "支付成功";
    public static final String $退出成功$ = "退出成功";
    public static final String $取消退出$ = "取消退出";
    
    // 商品字段
    protected static final String POOLSDK_GOODS_KEY = "key";
    /**
     * These keys name the entries of each product map that PoolSdkGoodsListAdapter reads: key for
     * getItem, name and amount for the row text.
     */
    protected static final String POOLSDK_GOODS_NAME_KEY = "name";
    protected static final String POOLSDK_GOODS_AMOUNT_KEY = "amount";
}
