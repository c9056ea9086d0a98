package cn.m4399.operate;

import android.content.Context;

/**
 * Stand-in for the operate SDK's configuration (a sign-in and billing service that is not rebuilt
 * here): it keeps the values the builder is given.
 */
public class OperateCenterConfig {

	public enum PopLogoStyle {
		POPLOGOSTYLE_ONE
	}

	public enum PopWinPosition {
		POS_LEFT
	}

	private boolean debugEnabled;
	private int orientation;
	private PopLogoStyle popLogoStyle;
	private PopWinPosition popWinPosition;
	private boolean supportExcess;
	private String gameKey;

	public int getOrientation() {
		return orientation;
	}

	public String getGameKey() {
		return gameKey;
	}

	public static class Builder {

		private final OperateCenterConfig config = new OperateCenterConfig();

		public Builder(Context context) {
		}

		public Builder setDebugEnabled(boolean debugEnabled) {
			config.debugEnabled = debugEnabled;
			return this;
		}

		public Builder setOrientation(int orientation) {
			config.orientation = orientation;
			return this;
		}

		public Builder setPopLogoStyle(PopLogoStyle style) {
			config.popLogoStyle = style;
			return this;
		}

		public Builder setPopWinPosition(PopWinPosition position) {
			config.popWinPosition = position;
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			config.supportExcess = supportExcess;
			return this;
		}

		public Builder setGameKey(String gameKey) {
			config.gameKey = gameKey;
			return this;
		}

		public OperateCenterConfig build() {
			return config;
		}
	}
}
