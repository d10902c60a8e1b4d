package com.evlavo.lib.download;

/** Follows one file download: its progress (bytes so far of the total), then its end. */
public interface DownloadListener {
    void onDownloading(long current, long total);

    void onDownloadSuccess(String path);

    void onDownloadFailed(String errorInfo);
}
