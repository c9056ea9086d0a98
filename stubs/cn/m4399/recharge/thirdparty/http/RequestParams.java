package cn.m4399.recharge.thirdparty.http;

/**
 * Stand-in, part of the recharge library that is not included in this project: its copy of
 * an HTTP library's request parameters, handed on to the served library.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
