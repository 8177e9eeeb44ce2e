package com.sybevio.app.sdk.framework;

/**
 * 回调监听
 */
public interface PoolSDKCallBackListener{
    /**
     * SDK回调
     * 
     * @param poolSdkId 回调码，见 PoolSDKCode
     * @param jsonString 回调数据
     */
    public void poolSdkCallBack(final int poolSdkId, final String jsonString);
}
