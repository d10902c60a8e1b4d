/*
 * Detects long main-thread messages and keeps the main thread's stack from the stall. setUp
 * installs a Printer on the main Looper's message logging. Each dispatch start then posts
 * dumpRunnable on a private HandlerThread, delayed by timeoutMillis, and each finish removes it. A
 * message that runs past the timeout lets the runnable fire and copy the main thread's stack into
 * stackDump, which hasStackDump checks and takeStackDump hands out and clears. Nothing is watched
 * until setUp has been called.
 */
package com.evlavo.fund.logupload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Printer;

import com.evlavo.lib.utils.StringUtils;

public class BlockMonitor {

    private static BlockMonitor INSTANCE = new BlockMonitor();
    private HandlerThread monitorThread;
    private Handler     handler;
    /**
     * 10000 ms: a single main-thread message must run 10 seconds before its stack is captured.
     */
    private long timeoutMillis = 10000;

    /**
     * Cap of 100 * 1024 = 102400 characters on a returned dump.
     */
    private static final int MAX_DUMP_LENGTH = 100 * 1024;

    private StringBuilder stackDump;

    private BlockMonitor() {
        this.monitorThread = new HandlerThread("monitor");
        this.monitorThread.start();
        this.handler = new Handler(this.monitorThread.getLooper());
    }

    public static BlockMonitor getInstance() {
        return INSTANCE;
    }

    private Runnable dumpRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A fresh builder per firing replaces any dump not yet taken, so only the latest
                // stall is kept.
                stackDump = new StringBuilder();
                Thread thread = Looper.getMainLooper().getThread();

                StackTraceElement[] stackElements = thread.getStackTrace();
                for (StackTraceElement element : stackElements) {
                    stackDump.append(element.toString() + "\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void startMonitoring() {
        try {
            handler.postDelayed(dumpRunnable, timeoutMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMonitoring() {
        // Removing the pending runnable before the timeout means a message that finished in time
        // leaves no dump.
        handler.removeCallbacks(dumpRunnable);
    }

    public boolean hasStackDump() {
        return stackDump != null && !TextUtils.isEmpty(stackDump.toString());
    }

    /**
     * 取走有限大小的堆栈信息,释放stackDump
     * @return 堆栈信息
     */
    public String takeStackDump() {
        try {
            if (stackDump == null || TextUtils.isEmpty(stackDump.toString())){
                return "";
            }
            String dump = stackDump.toString();
            // Cleared before returning, so each captured stack is handed out once.
            stackDump = null;
            return StringUtils.limitLength(dump, MAX_DUMP_LENGTH);//限制长度
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setUp(Builder builder) {
        Looper.getMainLooper().setMessageLogging(new Printer() {
            private static final String DISPATCH_PREFIX = ">>>>> Dispatching";
            private static final String FINISH_PREFIX = "<<<<< Finished";

            @Override
            public void println(String s) {
                // These prefixes match the lines Looper logs before and after it dispatches each
                // message.
                if(s.startsWith(DISPATCH_PREFIX)){
                    BlockMonitor.getInstance().startMonitoring();
                }
                if(s.startsWith(FINISH_PREFIX)){
                    BlockMonitor.getInstance().stopMonitoring();
                }

            }
        });
    }

    public static final class Builder {
        private String message;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
