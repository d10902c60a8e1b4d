package com.evlavo.fund.core;

/**
 * What the app gives the web layer's actions, through FundApp.getDecoupleWebActionHelper(). The
 * concrete Application provides one.
 */
public abstract class DecoupleWebActionHelper {
}
