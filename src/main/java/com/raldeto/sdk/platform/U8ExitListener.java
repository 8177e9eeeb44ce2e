/*
 * Called when the game must close itself without a channel exit screen.
 */
package com.raldeto.sdk.platform;

/**
 * 渠道没有退出界面时，由游戏自己退出
 */
public interface U8ExitListener {
	public void onGameExit();
}
