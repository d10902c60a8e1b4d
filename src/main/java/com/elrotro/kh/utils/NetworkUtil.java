/*
 * Reports network state through system services fetched from CmsKHOper.getContext() on every call:
 * whether an active network exists, whether it is Wi-Fi or mobile, the Wi-Fi MAC address as text
 * or as bytes, and the first non-loopback address that passes Utils.isValidIP. The class holds no
 * state, so the methods can be called in any order once that context is available.
 */
package com.elrotro.kh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elrotro.kh.oper.CmsKHOper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtil {
	
	public static boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) CmsKHOper.getContext().getSystemService(
	            Context.CONNECTIVITY_SERVICE);
		// No active network gives null here, which is reported as unavailable.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			return info.isAvailable();
		}
		return false;
	}
	
	public static boolean isWifi(){
		ConnectivityManager connectivity = (ConnectivityManager) CmsKHOper.getContext().getSystemService(
	            Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null &&
		(info.getType() == ConnectivityManager.TYPE_WIFI);
	}

	public static boolean is3G(){
		ConnectivityManager connectivity = (ConnectivityManager) CmsKHOper.getContext().getSystemService(
	            Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// Any mobile network type counts, not only a particular generation.
		return info != null &&
		(info.getType() == ConnectivityManager.TYPE_MOBILE);
	}
	
	public static final byte[] getLocalHexMacAddress(){
		String mac = "";
		WifiManager wifi = (WifiManager)CmsKHOper.getContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		if(info.getMacAddress() != null)
			mac = info.getMacAddress();
		// Only the 17-character colon-separated form is converted: characters at indexes 2, 5, 8,
		// 11 and 14, where (i + 1) % 3 == 0, are dropped, leaving 12 hex digits for
		// Conversion.hexStringToBytes. A null or differently shaped MAC passes twelve zeros
		// instead.
		if(mac.length() == 17){
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i < 17; i++)
				if((i + 1) % 3 != 0)
					buffer.append(mac.charAt(i));
			return Conversion.hexStringToBytes(buffer.toString());
		}
		else{
			return Conversion.hexStringToBytes("000000000000");
		}
	}
	
	public static final String getLocalMacAddress() {
		String mac = "";
		WifiManager wifi = (WifiManager)CmsKHOper.getContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		if(info.getMacAddress() != null)
			mac = info.getMacAddress();
		return mac;
	}

	public static final String getLocalIpAddress() {
		try {
			// Interfaces and addresses are tried in enumeration order. isValidIP matches only
			// dotted four-part text, so IPv6 addresses are skipped. Any exception ends the search
			// and "" is returned.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					String hostAddress = inetAddress.getHostAddress().toString();
					if (!inetAddress.isLoopbackAddress()
							&& Utils.isValidIP(hostAddress)) {
						return hostAddress;
					}
				}
			}
		} catch (Exception ex) {
		}
		return "";
	}
}
