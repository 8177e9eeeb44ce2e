/*
 * Payment plugin contract: start a payment and report which named methods are supported.
 */
package com.raldeto.sdk;

/**
 * 支付插件
 */
public interface IPay {
	public void pay(PayParams data);

	public boolean isSupportMethod(String method);
}
