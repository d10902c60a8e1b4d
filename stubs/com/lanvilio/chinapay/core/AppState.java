/*
 * Stand-in for the ChinaPay plugin's session state (com.lanvilio.chinapay.core, not in the tree, not served): the
 * order being paid and the payer.
 */
package com.lanvilio.chinapay.core;

public class AppState {
    public static PayInfo payInfo = new PayInfo();
    public static PayInfo currentPayInfo;
    public static PayInfo currentUser = new PayInfo();
}
