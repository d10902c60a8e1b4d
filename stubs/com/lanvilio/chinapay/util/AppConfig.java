/*
 * Stand-in for the ChinaPay quick-pay plugin's order settings (com.lanvilio.chinapay.util, not in the tree, not
 * served): what the merchant's order XML and the device give the pay screens.
 */
package com.lanvilio.chinapay.util;

public class AppConfig {
    public static String merchantId = "";
    public static String orderId = "";
    public static String orderNo = "";
    public static String orderTime = "";
    public static String featureCode = "";
    public static String signature = "";
    public static String transType = "";
    public static String payType = "";
    public static String flag = "";
    public static String encryptKey = "";
    public static String phoneModel = "";
    public static String deviceModel = "";
    public static String osVersion = "";
    public static String deviceId = "";

    /** Every setting back to empty, before a new order is read. */
    public static void initConfig() {
        merchantId = orderId = orderNo = orderTime = featureCode = signature = "";
        transType = payType = flag = encryptKey = phoneModel = deviceModel = osVersion = deviceId = "";
    }

    public static void reset() {
        initConfig();
    }
}
