package com.raldeto.sdk;

/**
 * 商品查询结果（本渠道不提供商品查询）
 */
public class ProductQueryResult {
}
