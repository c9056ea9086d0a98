package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

/**
 * Binds the OperateCenter SDK to the host lifecycle. Only applicationInit and applicationDestroy
 * add behaviour; the other overrides just delegate to the parent.
 */
public final class XMActivityStubImpl extends XMStatActivityStub {

	private OperateCenter mOpeCenter;

	@Override
	public void applicationInit(final Activity context) {
		super.applicationInit(context);

		mOpeCenter = OperateCenter.getInstance();

		// Boolean.valueOf gives false for a missing or non-"true" value, so portrait is the
		// default orientation.
		boolean isLandscape = Boolean.valueOf(XMUtils.getXMConfig(context, "isLandscape"));

		String gameKey = XMUtils.getXMConfig(context, "gamekey");

		// Creates the SDK configuration.
		OperateCenterConfig opeConfig = new OperateCenterConfig
				// Create a configuration builder
				.Builder(context)
				// Set whether to record log or not.
				.setDebugEnabled(false)
				// Set screen orientation.
				.setOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				// Set style of floating label.
				.setPopLogoStyle(getPopStylePreference())
				// Set the position.
				.setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
				// Set support excess or not.
				.setSupportExcess(true)
				// Set the game key
				.setGameKey(gameKey).build();

		// Apply the configuration to SDK.
		mOpeCenter.setConfig(opeConfig);

		// Initialize the SDK.
		mOpeCenter.init(context, new OperateCenter.OnInitGloabListener() {
			/**
			 * What to do after the SDK initialized.
			 */
			@Override
			public void onInitFinished(boolean isLogin, User un) {
				String msg = isLogin ? "账号在登录状态" : "账号不在登录状态";
				// Logs only when the SDK's current login state matches the state passed to this
				// callback.
				if (isLogin == mOpeCenter.isLogin()) {
					Log.i("XM", msg + ": " + un);
				}
			}

			/**
			 * Called when the user switched the account.
			 */
			@Override
			public void onSwitchUserAccountFinished(User tempUn) {
				Log.i("XM", "Switch Account: " + tempUn.toString());
				// An account switch is forwarded as the same logout event as a plain logout.
				XMUserManagerImpl.getInstance().on4399Logout();
			}

			/**
			 * Called when user logout.
			 *
			 * @param fromUserCenter
			 *            Whether the logout came from the user center.
			 * @param resultCode
			 *            Result code.
			 */
			@Override
			public void onUserAccountLogout(boolean fromUserCenter, int resultCode) {
				Log.i("XM", "logout way is " + (fromUserCenter ? "从用户中心退出" : "不是从用户中心退出"));
				XMUserManagerImpl.getInstance().on4399Logout();
			}
		});

		Log.i("XM", "version is " + OperateCenter.getVersion());

	}

	@Override
	public void applicationDestroy(Activity activity) {
		super.applicationDestroy(activity);
		// Requires applicationInit to have run first, or mOpeCenter is null here. The field is
		// cleared so the destroyed instance is not reused.
		mOpeCenter.destroy();
		mOpeCenter  = null;
	}

	@Override
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(context, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Activity context) {
		super.onCreate(context);
	}

	@Override
	public void onResume(Activity context) {
		super.onResume(context);
	}

	@Override
	public void onStop(Activity context) {
		super.onStop(context);
	}

	@Override
	public void onDestroy(Activity context) {
		super.onDestroy(context);
	}

	/**
	 * Always returns POPLOGOSTYLE_ONE.
	 */
	private OperateCenterConfig.PopLogoStyle getPopStylePreference() {
		return OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE;
	}

}
