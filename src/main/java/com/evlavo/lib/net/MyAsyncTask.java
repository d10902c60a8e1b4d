package com.evlavo.lib.net;

import android.os.AsyncTask;

/**
 * A background task with its result delivered on the main thread (Android's AsyncTask), under the older
 * hook names: {@link #onPrepare} before, {@link #runInBackground} off the main thread, then
 * {@link #onPreResult} and {@link #onPostResult} with the result.
 */
public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected void onPrepare() {
    }

    protected Result runInBackground(Params... params) {
        return null;
    }

    protected void onPreResult(Result result) {
    }

    protected void onPostResult(Result result) {
    }

    /** Starts the task; parallel runs it beside other tasks rather than after them. */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(boolean parallel, Params... params) {
        return executeOnExecutor(parallel ? THREAD_POOL_EXECUTOR : SERIAL_EXECUTOR, params);
    }

    @Override
    protected void onPreExecute() {
        onPrepare();
    }

    @Override
    @SafeVarargs
    protected final Result doInBackground(Params... params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Result result) {
        onPreResult(result);
        onPostResult(result);
    }
}
