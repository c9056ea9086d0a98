package cn.m4399.recharge.b;

import cn.m4399.recharge.model.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, part of the recharge library that is not included in this project: the pay
 * channels' settings, one for each panel container id.
 */
public class g {

	private static final Map<Integer, j> channels = new HashMap<Integer, j>();

	public static synchronized j h(int containerId) {
		j channel = channels.get(containerId);
		if (channel == null) {
			channel = new j();
			channels.put(containerId, channel);
		}
		return channel;
	}
}
