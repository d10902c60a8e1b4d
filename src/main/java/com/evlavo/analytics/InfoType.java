/*
 * Event kinds; each one selects its own buffer, upload request and EventStore calls.
 */
package com.evlavo.analytics;

public enum InfoType {

    ACTIVE_INFO, PAGE_VIEW_INFO, CLICK

}
