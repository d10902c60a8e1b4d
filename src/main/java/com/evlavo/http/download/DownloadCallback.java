package com.evlavo.http.download;

/**
 * Hears a file download of DownloadManager: its progress, then the file's path or an error.
 */
public interface DownloadCallback {

    void onFileLoading(long currentSize, long totalSize);

    void onFileDownloaded(String absolutePath);

    void onDownloadError(String error);
}
