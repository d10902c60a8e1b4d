/*
 * Defines integer check levels. LEVEL_FULL is 1 shifted left by LEVEL_BASIC, which gives 2.
 */
package com.jg;

public class CheckLevel {
    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_BASIC = 1;
    public static final int LEVEL_FULL = 1<< LEVEL_BASIC;
}
