/*
 * Integer codes 1 through 7 tag plugin categories: user, payment, activity, push and background
 * switching, share, analytics and download, each with a distinct value.
 */
package com.raldeto.sdk.base;

public class Constants {
	/**
	 * 用户系统
	 */
	public static final int PLUGIN_TYPE_USER = 1;
	/**
	 * 支付系统
	 */
	public static final int PLUGIN_TYPE_PAY = 2;
	/**
	 * 活动系统
	 */
	public static final int PLUGIN_TYPE_ACTIVITY = 3;
	/**
	 * 推送和切后台相关
	 */
	public static final int PLUGIN_TYPE_PUSH = 4;
	/**
	 * 分享
	 */
	public static final int PLUGIN_TYPE_SHARE = 5;
	/**
	 * 统计相关
	 */
	public static final int PLUGIN_TYPE_ANALYTICS = 6;
	/**
	 * 下载相关
	 */
	public static final int PLUGIN_TYPE_DOWNLOAD = 7;
	
}
