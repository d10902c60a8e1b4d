/*
 * Stand-in for the ChinaPay plugin's input guard (com.lanvilio.chinapay.core, not in the tree, not served): whether
 * its own PIN keyboard is showing.
 */
package com.lanvilio.chinapay.core;

public class InputGuard {
    public static boolean keyboardShowing;
}
