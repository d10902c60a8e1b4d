/*
 * Callback for a file job: progress as total and received counts, then the result or an error
 * message.
 */
package com.evlavo.fund.net.interfaces;

/**
 * File handler Callback.
 */
public interface IFileListener<T> {
    void onFileLoading(long total, long have);
    void onFileSuccess(T data);
    void onFileError(String errMsg);
}
