/*
 * Linear search for an exact string match; an empty array gives false.
 */
package com.raldeto.sdk.utils;

public class Arrays {

	/**
	 * 数组中是否包含该字符串
	 */
	public static boolean contain(String[] arr, String value) {
		for (String item : arr) {
			if (item.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
