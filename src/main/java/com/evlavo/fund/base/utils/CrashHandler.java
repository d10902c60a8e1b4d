package com.evlavo.fund.base.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception's stack trace to a file in the crash folder (uploaded at the next
 * start), then lets the previous handler end the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String crashDir = "/crash/";

    private static final CrashHandler INSTANCE = new CrashHandler();
    private static String sFilesPath = "";
    private Thread.UncaughtExceptionHandler mDefault;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /** The app's external files folder (its internal one when there is none). */
    public static String getExternalFilesPath() {
        return sFilesPath;
    }

    public void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        sFilesPath = (dir != null ? dir : context.getFilesDir()).getPath();
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefault = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        File dir = new File(sFilesPath + crashDir);
        if (dir.isDirectory() || dir.mkdirs()) {
            String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
            try (PrintWriter w = new PrintWriter(new FileWriter(new File(dir, name)))) {
                w.println("thread: " + t.getName());
                e.printStackTrace(w);
            } catch (Exception io) {
                Log.e("CrashHandler", "crash log not written", io);
            }
        }
        if (mDefault != null) {
            mDefault.uncaughtException(t, e);
        }
    }
}
