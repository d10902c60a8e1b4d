package com.evlavo.fund.core;

/**
 * What the app gives the modules that must not depend on it (opening its pages, links and login),
 * through FundApp.getDecoupleHelper(). The concrete Application provides one.
 */
public abstract class DecoupleHelper {
}
