/*
 * Base class of no-op Activity lifecycle and event hooks; a subclass overrides only the hooks it
 * needs, and every other call does nothing.
 */
package com.raldeto.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * Activity 生命周期回调，渠道插件按需重写
 */
public class ActivityCallbackAdapter {

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onRestart() {
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * Receives results of activities started for a result; the default ignores them.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
	}

	/**
	 * @return true 按键继续交给 Activity 处理，false 已被渠道处理
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Default true lets every key event go on to the Activity; an override returns false to
		// consume it.
		return true;
	}
}
