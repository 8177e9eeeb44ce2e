/*
 * Logs each field declared directly on an object's class, using reflection; fields inherited from
 * superclasses are not included.
 */
package com.raldeto.sdk;

import android.util.Log;

import java.lang.reflect.Field;

public class PrintAllFields {

	/**
	 * 打印对象的所有字段
	 */
	public static void printAllFields(Object obj) {
		for (Field field : obj.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			try {
				// Static fields are logged too, since field.get ignores the object for them.
				Log.i("PrintAllFields", obj.getClass().getSimpleName() + "." + field.getName() + " = " + field.get(obj));
			} catch (IllegalAccessException e) {
				Log.i("PrintAllFields", field.getName() + ": " + e.getMessage());
			}
		}
	}
}
