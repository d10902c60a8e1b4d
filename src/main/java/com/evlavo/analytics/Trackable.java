/*
 * Implemented by screens AnalyticsAgent reports, giving their name, the params sent on leave, and
 * visibility.
 */
package com.evlavo.analytics;

public interface Trackable {

    String getPageParams();

    String getPageName();

    boolean isVisibleToUser();

}
