package com.evlavo.fund.base;

/** A state or result a page is handed back (a page's result, the audio home's loading state); its receivers read nothing of it. */
public interface BaseCallback {
}
