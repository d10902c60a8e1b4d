/*
 * Stand-in for the account-opening SDK's operator (com.elrotro.kh.oper, not in the tree, not served): the
 * customer's id, the options chosen while opening, the SDK's socket server and the app's context. The SDK's
 * server can't be had: its address points at this machine, where nothing answers it.
 */
package com.elrotro.kh.oper;

import android.content.Context;

import com.elrotro.kh.oper.bean.OptionBean;

public class CmsKHOper {

    public static String Custom_ID = "";
    public static String NET_ADRESS = "127.0.0.1";
    public static int NET_PORT = 9;
    public static OptionBean mOption = new OptionBean();

    /** The running app's context. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
