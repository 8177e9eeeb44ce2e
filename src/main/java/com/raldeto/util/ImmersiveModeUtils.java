/*
 * Puts a full-screen view into sticky immersive mode, which hides the status and navigation bars
 * and lets content lay out beneath them. It keeps the view there by reapplying the same flags
 * whenever the system UI visibility changes.
 */
package com.raldeto.util;

import android.os.Build;
import android.view.View;

/**
 * 切换到沉浸模式的工具类
 *
 */
public class ImmersiveModeUtils {

	/**
	 * 切换到沉浸模式
	 * 
	 * @param contentView
	 *            充满全屏的View
	 */
	public static void setImmersiveMode(final View contentView) {

		// Below API 19 the method does nothing, since the sticky immersive flag only exists from
		// KitKat on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
			contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			contentView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {

							contentView
									.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
											| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
											| View.SYSTEM_UI_FLAG_FULLSCREEN
											| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

						}
					});
		}

	}
}
