/*
 * Holds the process-wide static state of the SDK, as constants, loaded plugin classes and
 * instances, and the plugin status flags. In this code only UPayGameDownloadHelper writes to it,
 * setting the channel-plugin flags for "plugin.dex" and the pay-plugin flags for "upay.dex". Every
 * field is a mutable static with no synchronization, so any thread that reads a flag sees the last
 * value written.
 */
package com.dalritra.sdk.upay_inland.base.commonparams;

import com.dalritra.sdk.upay_inland.base.core.UPayGameProxy;

import dalvik.system.DexClassLoader;

/**
 * 存储所有SDK运行过程需要保存的全局变量。
 */
public class UPayGameGloableParams
{

    /**
     * 插件是否需要更新的标志
     */
    public static final int CHECK_OUT_NO_UPDATE = 0x01;
    public static final int CHECK_OUT_CAN_UPDATE = 0x02;

    /**
     * 是否可以初始化界面，登录界面初始化
     */
    public static final int CAN_INIT_ACTIVITY = 0x03;
    public static final int INIT_ACTIVITY_FAILED = 0x04;

    public static final String errorInfo = "程序异常";

    public static UPayGameProxy newInstance = null;
    public static DexClassLoader dexClassLoader = null;
    public static Object upayGameInstance = null;
    public static Object versionControllerInstance = null;
    public static Object paymentPluginInstance = null;
    public static Class<?> loadUPayGameClass = null;
    public static Class<?> loadVersionControllerClass = null;
    public static Class<?> loadPaymentPluginClass = null;

    public static final String lock = "UPay";
    public static final String landScape = "landscape";
    public static final String portrait = "portrait";

    public static boolean isLogin = false;
    /**
     * Set to true once a download or check for "plugin.dex" has finished, whether or not it
     * succeeded.
     */
    public static boolean isChannelDownloadComplete = false;
    public static boolean isChannelDexLoadComplete = false;
    /**
     * Starts true and is cleared only when a download of the full length succeeds or when an
     * existing file has at least one byte.
     */
    public static boolean isChannelFileEmpty = true;

    public static boolean isPayDownloadComplete = false;
    public static boolean isPayDexLoadComplete = false;
    public static boolean isPayFileEmpty = true;

}
