package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the channel's operate SDK, a sign-in and billing service that is not rebuilt here.
 * It keeps the config and server it is given and answers from its own state. It never takes a
 * payment: recharge answers unpaid unless a test has called setPaid(true).
 */
public class OperateCenter {

	public static final String VERSION = "stand-in";

	public interface OnInitGloabListener {
		void onInitFinished(boolean isLogin, User user);

		void onSwitchUserAccountFinished(User user);

		void onUserAccountLogout(boolean fromUserCenter, int resultCode);
	}

	public interface OnQuitGameListener {
		void onQuitGame(boolean shouldQuit);
	}

	public interface OnRechargeFinishedListener {
		void onRechargeFinished(boolean success, int resultCode, String orderId);
	}

	private static OperateCenter instance;
	private static int orderCount;

	private OperateCenterConfig config;
	private OnInitGloabListener initListener;
	private User user;
	private String server;
	private boolean quitAllowed = true;
	private boolean paid;
	private int rechargeAmount;
	private String rechargeOrderId;
	private String rechargeSubject;

	public static synchronized OperateCenter getInstance() {
		if (instance == null) {
			instance = new OperateCenter();
		}
		return instance;
	}

	public static String getVersion() {
		return VERSION;
	}

	public void setConfig(OperateCenterConfig config) {
		this.config = config;
	}

	public OperateCenterConfig getConfig() {
		return config;
	}

	public void init(Context context, OnInitGloabListener listener) {
		initListener = listener;
		listener.onInitFinished(isLogin(), user);
	}

	public boolean isLogin() {
		return user != null;
	}

	public void destroy() {
		synchronized (OperateCenter.class) {
			if (instance == this) {
				instance = null;
			}
		}
		initListener = null;
	}

	public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
		listener.onQuitGame(quitAllowed);
	}

	public void setQuitAllowed(boolean quitAllowed) {
		this.quitAllowed = quitAllowed;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getServer() {
		return server;
	}

	public void recharge(Activity activity, int amount, String orderId, String subject,
			OnRechargeFinishedListener listener) {
		rechargeAmount = amount;
		rechargeOrderId = orderId;
		rechargeSubject = subject;
		String serviceOrderId;
		synchronized (OperateCenter.class) {
			serviceOrderId = "4399-" + (++orderCount);
		}
		listener.onRechargeFinished(paid, paid ? 0 : 1, serviceOrderId);
	}

	/** Only a test's own call may make the service answer paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public int getRechargeAmount() {
		return rechargeAmount;
	}

	public String getRechargeOrderId() {
		return rechargeOrderId;
	}

	public String getRechargeSubject() {
		return rechargeSubject;
	}

	/** Plays the service's logout event. */
	public void logout(boolean fromUserCenter, int resultCode) {
		user = null;
		initListener.onUserAccountLogout(fromUserCenter, resultCode);
	}

	/** Plays the service's account switch event. */
	public void switchAccount(User newUser) {
		user = newUser;
		initListener.onSwitchUserAccountFinished(newUser);
	}
}
