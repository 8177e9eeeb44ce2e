package com.sybevio.app.sdk.framework;

/**
 * Receives extension parameters as one JSON string.
 */
public interface PoolExpansionListener {
    /**
     * 回调返回扩展参数列表
     *
     * @param result: json格式
     */
    public void onSuccess(String result);
}
