/*
 * Asks the OperateCenter SDK, through shouldQuitGame, whether the game may quit, and calls the
 * caller's onExit only when the answer is true.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.util.Log;

import cn.m4399.operate.OperateCenter;

public class XMExiterImpl implements XMExiter {

	@Override
	public void exit(Activity activity, final XMExitCallback callback) {
		// 通过以下接口判断游戏是否可以退出
		OperateCenter.getInstance().shouldQuitGame(activity, new OperateCenter.OnQuitGameListener() {
			/**
			 * @param shouldQuit true：游戏可以直接退出。
			 */
			@Override
			public void onQuitGame(boolean shouldQuit) {
				Log.i("XM", "shouldQuit is" + shouldQuit);
				// On false the callback is never called, so the caller gets no signal that the
				// exit was refused.
				if (shouldQuit) {
					Log.i("XM", "shouldQuit is x" + shouldQuit);
					callback.onExit();
				}
			}
		});

	}

}
