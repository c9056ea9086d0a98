/*
 * Eagerly created singleton that holds one logout listener.
 */
package com.torberio.game.proxy;

/**
 * Tells the game's logout listener, handed in by the game, that the channel's user logged out.
 */
public class XMUserManagerImpl {

	public interface LogoutListener {
		void onLogout();
	}

	private static final XMUserManagerImpl instance = new XMUserManagerImpl();

	/**
	 * Only one listener is held, and each set replaces it. With none set, a logout is ignored.
	 */
	private LogoutListener logoutListener;

	public static XMUserManagerImpl getInstance() {
		return instance;
	}

	public void setLogoutListener(LogoutListener listener) {
		logoutListener = listener;
	}

	public void on4399Logout() {
		if (logoutListener != null) {
			logoutListener.onLogout();
		}
	}
}
