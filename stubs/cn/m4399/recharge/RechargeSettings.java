package cn.m4399.recharge;

/**
 * Stand-in, part of the recharge library that is not included in this project: the game's
 * settings.
 */
public class RechargeSettings {

	private static final RechargeSettings settings = new RechargeSettings();

	private String gameUnion;
	private String gameName;

	public static RechargeSettings getSettings() {
		return settings;
	}

	public void setGame(String gameUnion, String gameName) {
		this.gameUnion = gameUnion;
		this.gameName = gameName;
	}

	public String getGameUnion() {
		return gameUnion;
	}

	public String getGameName() {
		return gameName;
	}
}
