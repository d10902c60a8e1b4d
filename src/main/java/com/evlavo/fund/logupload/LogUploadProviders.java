/*
 * Supplies the app-wide log sender and reporter as lazily created singletons. Each holder's
 * DefaultSender or DefaultReporter is built when its getter first touches the holder class, and
 * every later call returns that same instance.
 */
package com.evlavo.fund.logupload;

import com.evlavo.fund.logupload.provider.DefaultReporter;
import com.evlavo.fund.logupload.provider.DefaultSender;
import com.evlavo.fund.logupload.provider.LogReporter2;
import com.evlavo.fund.logupload.provider.LogUploadSender;

/**
 * 日志收集providers
 */
public class LogUploadProviders {

    public static class SenderHolder {
        private static final LogUploadSender instance = new DefaultSender();
    }

    public static LogUploadSender getSenderProvider() {
        return SenderHolder.instance;
    }

    public static class ReporterHolder {
        private static final LogReporter2 instance = new DefaultReporter();
    }

    public static LogReporter2 getReporterProvider() {
        return ReporterHolder.instance;
    }
}
