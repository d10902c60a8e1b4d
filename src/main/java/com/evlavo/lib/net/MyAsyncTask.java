package com.evlavo.lib.net;

import android.os.AsyncTask;

/** A background task with its result delivered on the main thread (Android's AsyncTask). */
public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
