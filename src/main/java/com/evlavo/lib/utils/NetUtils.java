/*
 * Network helpers: one names the connection type reported by SysUtils.getNetType using the NetType
 * codes, the other opens the system Wi-Fi picker.
 */
package com.evlavo.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.Toast;

/**
 * @description 网络工具类
 */
public class NetUtils {


    /** 网络类型 */
    public interface NetType{
        int TYPE_NONE = 1 ;
        int TYPE_2G = 2 ;
        int TYPE_3G = 3 ;
        int TYPE_WIFI = 4 ;
        int TYPE_4G = 5 ;

    }

    public static String getNetTypeName(Context context) {

        String strNetworkType = "unknown";
        try {
            int iNetType = SysUtils.getNetType(context);
            // Codes 2, 3, 5 and 4 map to "2G", "3G", "4G" and "WIFI"; TYPE_NONE or any other code
            // leaves "unknown", and an exception from the lookup returns "-".
            switch (iNetType) {
                case NetType.TYPE_2G:
                    strNetworkType = "2G";
                    break;
                case NetType.TYPE_3G:
                    strNetworkType = "3G";
                    break;
                case NetType.TYPE_4G:
                    strNetworkType = "4G";
                    break;
                case NetType.TYPE_WIFI:
                    strNetworkType = "WIFI";
                    break;
            }
        } catch (Exception e) {
            return "-";
        }
        return strNetworkType;
    }

    /**
     * 设置无限网络
     */
    public static void openWifiSettings(Context ctx){
        try {
            Intent it = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK) ;
            // Only a SecurityException is turned into a short toast; other exceptions reach the
            // caller.
            ctx.startActivity(it);
        } catch (SecurityException e) {
            android.widget.Toast.makeText(ctx,"网络出错了,请检查网络设置!",Toast.LENGTH_SHORT).show();
        }
    }


}
