/*
 * Moves file-request results onto the thread of a given Handler. Each post method does nothing
 * when the listener is null. Otherwise it wraps the matching IFileListener call in a Runnable and
 * queues it through an Executor that forwards to handler.post, so calls run in the order they were
 * posted.
 */
package com.evlavo.fund.net.file;

import android.os.Handler;

import com.evlavo.fund.net.interfaces.IFileListener;

import java.util.concurrent.Executor;

/**
 * <p>
 * 描述 ：分发结果，文件
 */

public class FileExecutorDelivery {

    private final Executor mResponsePoster;

    public FileExecutorDelivery(final Handler handler) {
        // Each execute call is a single handler.post, which keeps the three post methods
        // independent of Handler.
        mResponsePoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    /**
     * The values are captured in final parameters because the Runnable reads them later, on the
     * handler's thread.
     */
    public void postResponse(final Object response, final IFileListener mListener) {
        if (mListener == null) {
            return;
        }
        mResponsePoster.execute(new Runnable() {
            @Override
            public void run() {
                mListener.onFileSuccess(response);
            }
        });
    }

    public void postLoding(final long progress, final long total, final IFileListener mListener) {
        if (mListener == null) {
            return;
        }
        mResponsePoster.execute(new Runnable() {
            @Override
            public void run() {
                mListener.onFileLoading(progress, total);
            }
        });
    }

    public void postOnError(final String exception, final IFileListener mListener) {
        if (mListener == null) {
            return;
        }
        mResponsePoster.execute(new Runnable() {
            @Override
            public void run() {
                mListener.onFileError(exception);
            }
        });
    }
}
