package com.raldeto.sdk;

/**
 * 渠道 SDK 参数（本渠道的 DradaVikSDK.parseSDKParams 不读取任何参数）
 */
public class SDKParams {
}
