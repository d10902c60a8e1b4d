/*
 * Prefixes the SDK level, so "33" gives "Android API 33".
 */
package com.evlavo.fund.logupload.provider;

public class DefaultSender implements LogUploadSender {

    @Override
    public String formatOsVersion(String sdkInt) {
        return "Android API " + sdkInt;
    }
}
