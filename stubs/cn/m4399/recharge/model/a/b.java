package cn.m4399.recharge.model.a;

import cn.m4399.recharge.model.PayResult;

/**
 * Stand-in, part of the recharge library that is not included in this project: the
 * listener of a pay result.
 */
public interface b {
	void e(PayResult result);
}
