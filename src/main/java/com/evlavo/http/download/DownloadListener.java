package com.evlavo.http.download;

/**
 * Hears a download's progress and end.
 */
public interface DownloadListener {

    void onFileLoading(long currentCount, long totalCount);

    void onDownloadComplete(String path);

    void onDownloadError(String error);
}
