package com.evlavo.fund.logupload.provider;

/**
 * Device fields of the performance upload.
 */
public interface LogUploadSender {

    /** The os version as the upload names it, from the SDK level. */
    String formatOsVersion(String sdkInt);
}
