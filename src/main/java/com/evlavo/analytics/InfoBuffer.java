/*
 * Buffers activation, page view and click events in memory and hands them to FlushTask uploads. It
 * falls back to the EventStore when a buffer is full or a send fails. Activation and click adds
 * run on the single-thread TaskExecutor, which also runs every flush, so those tasks run in
 * submission order; page view adds run on the caller's thread. Page views are flushed from a
 * cloned snapshot, and onTimerTick also resends page views the store kept.
 */
package com.evlavo.analytics;

import com.evlavo.analytics.bean.HbActiveInfo;
import com.evlavo.analytics.bean.HbClickInfo;
import com.evlavo.analytics.bean.HbPageViewInfo;
import com.evlavo.analytics.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class InfoBuffer {

    private final ArrayList<Event> activeInfos;
    private final ArrayList<Event> pageViewInfos;
    private final ArrayList<Event> clickInfos;
    private ScheduledExecutorService timer;

    private EventStore uploader;
    /**
     * True while a page-view snapshot is being sent, so onTimerTick does not start a second flush
     * of the in-memory buffer; either callback clears it.
     */
    private boolean pageFlushing;
    private TaskExecutor taskExecutor;

    public InfoBuffer(EventStore uploader) {
        this.uploader = uploader;
        activeInfos = new ArrayList<>();
        pageViewInfos = new ArrayList<>();
        clickInfos = new ArrayList<>();
        taskExecutor = new TaskExecutor();
    }

    public void stopTimer() {
        if (timer != null && !timer.isShutdown()) {
            timer.shutdown();
        }
    }

    /**
     * At batch size the buffered events move to the store before the new one is added. For
     * example, with a batch size of 10, the eleventh add saves ten and leaves one.
     */
    public void addActiveInfo(final HbActiveInfo activeInfo) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (activeInfos.size() >= AnalyticsConfig.getBatchSize()) {
                    uploader.saveEvents(activeInfos, InfoType.ACTIVE_INFO);
                    activeInfos.clear();
                }
                final long timestamp = System.currentTimeMillis();
                activeInfos.add(new Event(activeInfo, timestamp));
            }
        });
    }

    /**
     * With flushImmediately set, the snapshot is flushed right away; otherwise the flush waits
     * until the buffer reaches batch size.
     */
    public void addPageViewInfo(HbPageViewInfo pageViewInfo, boolean flushImmediately) {
        final long timestamp = System.currentTimeMillis();
        pageViewInfos.add(new Event(pageViewInfo, timestamp));
        if (flushImmediately || pageViewInfos.size() >= AnalyticsConfig.getBatchSize()) {
            flushPageViewInfos();
        }

    }

    /**
     * Follows the same rule for moving a full buffer to the store as addActiveInfo.
     */
    public void addClickInfo(final HbClickInfo clickInfo, boolean flushImmediately) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (clickInfos.size() >= AnalyticsConfig.getBatchSize()) {
                    uploader.saveEvents(clickInfos, InfoType.CLICK);
                    clickInfos.clear();
                }
                final long timestamp = System.currentTimeMillis();
                clickInfos.add(new Event(clickInfo, timestamp));
            }
        });
    }

    /**
     * A null type does nothing.
     */
    public void flushByType(InfoType type) {
        if (type == InfoType.ACTIVE_INFO) {
            flushActiveInfos();
        } else if (type == InfoType.PAGE_VIEW_INFO) {
            flushPageViewInfos();
        } else if (type == InfoType.CLICK) {
            flushClickInfos();
        }
    }

    /**
     * The live list goes to the task. onSent removes only the events that succeeded, so failed
     * ones stay for the next flush; if none succeeded, the whole buffer goes to the store and is
     * cleared.
     */
    public void flushActiveInfos() {
        FlushTask task = new FlushTask(InfoType.ACTIVE_INFO, activeInfos, new FlushCallback() {
            @Override
            public void onSent(List<Event> sentInfos) {
                activeInfos.removeAll(sentInfos);
            }

            @Override
            public void onSendFailed() {
                uploader.saveEvents(activeInfos, InfoType.ACTIVE_INFO);
                activeInfos.clear();
            }
        });
        taskExecutor.execute(task);
    }

    public void flushClickInfos() {
        FlushTask task = new FlushTask(InfoType.CLICK, clickInfos, new FlushCallback() {
            @Override
            public void onSent(List<Event> sentInfos) {
                clickInfos.removeAll(sentInfos);
            }

            @Override
            public void onSendFailed() {
                uploader.saveEvents(clickInfos, InfoType.CLICK);
            }
        });
        taskExecutor.execute(task);
    }

    public void flushPageViewInfos() {
        pageFlushing = true;
        // The buffer is copied and cleared before the send is queued, so views added meanwhile
        // start a fresh batch. A failed snapshot is saved to the store, where onTimerTick picks it
        // up later.
        final ArrayList<Event> infos = (ArrayList<Event>) pageViewInfos.clone();
        pageViewInfos.clear();
        FlushTask task = new FlushTask(InfoType.PAGE_VIEW_INFO, infos, new FlushCallback() {
            @Override
            public void onSent(List<Event> sentInfos) {
                pageFlushing = false;
            }

            @Override
            public void onSendFailed() {
                uploader.saveEvents(infos, InfoType.PAGE_VIEW_INFO);
                pageFlushing = false;
            }
        });
        taskExecutor.execute(task);
    }

    /**
     * Counts the stored events of the given type, but the tick it triggers resends only stored
     * page views.
     */
    public void flushIfFull(InfoType type) {
        int size = uploader.loadEvents(type).size();
        if (size >= AnalyticsConfig.getBatchSize()) {
            onTimerTick();
        }
    }

    /**
     * Flushes the in-memory page views unless a flush is in flight, then queues one batch of at
     * most the flush count of recent stored page views. Two ticks are mutually exclusive, so they
     * cannot both pass the pageFlushing check.
     */
    synchronized void onTimerTick() {
        Logger.debug("sky", "onTimer===========");
        if (!pageFlushing && pageViewInfos != null && pageViewInfos.size() > 0) {
            Logger.debug("sky", "onTimer===========1");
            flushPageViewInfos();
        }
        List<Event> events = uploader.loadRecentEvents(InfoType.PAGE_VIEW_INFO, AnalyticsConfig.getFlushCount());
        Logger.debug("sky", "onTimer===========2--" + events.size());
        if (events != null && events.size() > 0) {
            FlushTask task = new FlushTask(InfoType.PAGE_VIEW_INFO, events, new FlushCallback() {
                @Override
                public void onSent(List<Event> sentInfos) {
                    // After the stored views are sent, they are removed from the store; a failure
                    // keeps them for a later tick.
                    for (Event sent : sentInfos) {
                        uploader.deleteEvent(sent, InfoType.PAGE_VIEW_INFO);
                    }
                }

                @Override
                public void onSendFailed() {

                }
            });
            taskExecutor.execute(task);
        }
    }

}
