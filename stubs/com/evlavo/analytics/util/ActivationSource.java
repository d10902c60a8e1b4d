/*
 * Stand-in for the maker's analytics SDK activation sources (com.evlavo.analytics.util.ActivationSource):
 * the sources the app reports an activation from (a login, every start).
 */
package com.evlavo.analytics.util;

public enum ActivationSource {
    ACTIVE_LOGIN,
    ACTIVE_ACTIVE_EVERY
}
