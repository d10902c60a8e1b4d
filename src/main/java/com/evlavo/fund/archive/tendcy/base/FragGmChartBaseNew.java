/*
 * Abstract chart fragment that loads the main series from dataSource, fills entries on a
 * background executor, then fills two companion series (entriesX and entriesZ) aligned to the same
 * dates. Companions come from cached points when they cover the main series' date range; otherwise
 * rangeRequest is handed to the data source, and their data arrives later through
 * onLineDataChanged with what 8 or 16. The two ready flags are shared across executor threads
 * under the fragment's monitor, and the chart is drawn only when both are set. selectPeriod turns
 * a cycle code into an archive performance item or, for code 128, into compounded return values,
 * and hands the result to the subclass hooks.
 */
package com.evlavo.fund.archive.tendcy.base;

import android.os.Bundle;
import android.os.Message;

import com.github.mikephil.charting.data.Entry;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChart;
import com.evlavo.fund.base.utils.TaskExecutor;
import com.evlavo.fund.chart.ChartDataSource;
import com.evlavo.fund.chart.common.ChartEntry;
import com.evlavo.fund.chart.common.ChartPoint;
import com.evlavo.fund.chart.common.ChartQuery;
import com.evlavo.fund.chart.common.ChartRenderBase;
import com.evlavo.fund.chart.common.ChartSpec;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.fund.core.DataCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class FragGmChartBaseNew extends ChartRenderBase {

    /**
     * Set from DataCache in restoreArchiveData or by the first setArchiveLimit call; selectPeriod
     * reads it under lock.
     */
    protected FundArchiveLimitProto.FundArchiveLimit archiveLimit;
    //进来表格的数据
    protected String[] rowValues;
    /**
     * Set when entriesX has been filled to line up with entries; secondaryDataReady does the same
     * for entriesZ. Both are cleared on a what 1 reload, and drawing waits for both.
     */
    protected boolean primaryDataReady = false;
    protected boolean secondaryDataReady = false;

    /**
     * Reset to true on every setLineData call; a non-forced load takes dataSource.needsRedraw()
     * and posts no points when that is false.
     */
    protected boolean shouldDraw = true;

    /**
     * Serializes selectPeriod, which can run from parseArguments and from handleMessage.
     */
    private Object lock = new Object();

    /**
     * Event 2 is sent by the what 8 fill when cycleType is 128, so row values are rebuilt once
     * entriesX holds data.
     */
    @Override protected void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 2) {
            if (cycleType == 128) {
                selectPeriod(128, "Hander");
            }
        }
    }

    /**
     * The layout comes from the first host type that matches; any other host leaves layout
     * unchanged. initLineData runs last so a layout is in place before points are posted.
     */
    @Override protected void parseArguments() {
        if (host instanceof FragFundDetailsLand) {
            layout = ((FragFundDetailsLand) host).getChartLayout();
            ChartSpec spec = layout.getSpec(type);
            selectPeriod(spec != null ? spec.period : cycleType, "parseArgment-land");
        } else if (host instanceof FragGMIncomeChart) {
            layout = ((FragGMIncomeChart) host).initJoinPoints();
        } else if (host instanceof FragFundDetails) {
            layout = ((FragFundDetails) host).getDetailsView().getDetailsChartLayout();
        }

        initLineData();
    }

    /**
     * Loads at once only if the data source already holds data; otherwise loading waits for
     * onLineDataChanged with what 1.
     */
    private void initLineData() {
        if (dataSource.isLoaded()) {
            setLineData(false, null, "set line data from init...");
        }
    }

    /**
     * The Bundle is not read; if the cache has no entry, archiveLimit keeps its current value.
     */
    @Override protected void restoreArchiveData(Bundle savedInstanceState) {
        Object obj = DataCache.get("KEY_FUND_DETAILS_LIMIT_ARCHIVE_DATA");
        if (obj != null) {
            archiveLimit = (FundArchiveLimitProto.FundArchiveLimit) obj;
        }
    }

    /**
     * Built on first use from the cycleType at that moment and reused while chartRequest stays
     * non-null.
     */
    protected ChartQuery getChartRequest() {
        if (chartRequest == null) {
            chartRequest = ChartQuery.getRequest(cycleType, dataSource);
        }
        return chartRequest;
    }

    /**
     * force (the what 1 path) always posts freshly loaded points; a normal load posts only when
     * the data source reports that a redraw is needed.
     */
    private void setLineData(boolean force, List<ChartPoint> fromMsg, String from) {
        setLoading(true);
        shouldDraw = true;
        if (!force) {
            List<ChartPoint> list = dataSource.loadPoints(getChartRequest());
            shouldDraw = dataSource.needsRedraw();
            if (shouldDraw) {
                postLineData(list);
            }
        } else {
            postLineData(dataSource.loadPoints(getChartRequest()));
        }
    }

    /**
     * Null or empty points end in notifyEmpty(0); if the fragment is detached nothing happens.
     * Otherwise filling and range updates run on the executor.
     */
    private void postLineData(final List<ChartPoint> list) {
        if (list != null && list.size() > 0) {
            if (isAdded()) {
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override public void run() {
                        ChartEntry.fill(entries, list, dataSource.getFormat(), dataSource.getDecimals(), dataSource.isIndexMode());
                        // Non-index fragments, and index fragments whose source is also in index
                        // mode, use primary mode, which fetches both companions. An index fragment
                        // with a non-index source uses full mode instead.
                        if (!isIndexMode) {
                            updateRange(entries, false, true);
                        } else {
                            if (dataSource.isIndexMode()) {
                                updateRange(entries, false, true);
                            } else {
                                updateRange(entries, true, false);
                            }
                        }
                    }
                });
            }
        } else {
            notifyEmpty(0);
        }
    }

    /**
     * Synchronized on the fragment, the same monitor the what 8 and 16 fill runnables hold. The
     * first entry gives the end date and the last gives the start date.
     */
    private synchronized void updateRange(ArrayList<ChartEntry> list, boolean full, boolean primary) {
        int rangeSize = list.size();
        String endTime = list.get(0).getPoint().date;
        String startTime = list.get(rangeSize - 1).getPoint().date;
        long millis = list.get(rangeSize - 1).getTime();
        // The first request is capped at one year. For example, with five years of points it
        // starts one year before the newest point; with six months of points it starts at the
        // oldest point.
        if (rangeRequest == null) {
            long oneYear = list.get(0).getTime();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(oneYear);
            c.add(Calendar.YEAR, -1);
            if (c.getTimeInMillis() > millis) {//一年前晚于第一个点的时间,那么从一年前开始
                String oneYearTimeStr = DateUtils.format(Long.valueOf(c.getTimeInMillis()), "yyyyMMdd");
                rangeRequest = new ChartQuery(cycleType, oneYearTimeStr, endTime);
            } else {
                rangeRequest = new ChartQuery(cycleType, startTime, endTime);
            }
        } else {
            // Later calls reuse the request and set it to the full span without the one-year cap.
            rangeRequest.StartTime = startTime;
            rangeRequest.EndTime = endTime;
            rangeRequest.setCycleType(cycleType);
        }

        if (rangeSize > 0) {
            renderCharts(list, full, primary);
        }
    }

    /**
     * Walks entries from the last element backwards, so x 0 is the last entry. For example, with
     * maxCount 3 and ten entries it reads indices 9, 8 and 7, and only the first and last of those
     * get labels.
     */
    @Override protected void addChartPoints(int maxCount) {
        // In this branch the value is parsed from the point text, defaulting to 0, and the Entry
        // carries the ChartPoint rather than the ChartEntry.
        if (isIndexMode && !dataSource.isIndexMode()) {
            for (int i = 0; i < maxCount; i++) {
                ChartEntry e = entries.get(entries.size() - 1 - i);
                if (e != null) {
                    ChartPoint point = e.getPoint();
                    float v = NumberUtils.parseFloat(point.value, 0.0f);
                    if (i == maxCount - 1 || i == 0) {
                        labels.add(point.date);
                    }
                    points.add(new Entry(i, v, point));
                }
            }
        } else {
            int xSize = entriesX.size();
            int zSize = entriesZ.size();
            // If either companion has fewer than maxCount entries, no points are added and only a
            // log line is written.
            if (maxCount > xSize || maxCount > zSize) {
                logInfo("TTTT", "数量不等,但点数够");
            } else {
                for (int i = 0; i < maxCount; i++) {
                    ChartEntry e = entries.get(entries.size() - 1 - i);
                    ChartPoint point = e.getPoint();
                    if (i == maxCount - 1 || i == 0) {
                        labels.add(point.date);
                    }
                    float v = e.getValue(0);
                    points.add(new Entry(i, v, e));
                    v = entriesX.get(entriesX.size() - 1 - i).getValue(0);

                    pointsX.add(new Entry(i, v, e));
                    v = entriesZ.get(entriesZ.size() - 1 - i).getValue(0);

                    pointsZ.add(new Entry(i, v, e));
                }
            }
        }
    }

    @Override public void onChartEvent(ChartDataSource src, int what, Object extra, int cycle) {
    }

    /**
     * Events for another cycle, or arriving while the fragment is detached, are dropped. For what
     * 1 the main series is reloaded from the data source, not from list.
     */
    @Override public void onLineDataChanged(ChartDataSource src, int what, final List<ChartPoint> list, int cycle) {
        if (!isAdded() || cycle != cycleType) {
            return;
        }

        if (what == 1) {
            setLoading(true);
            primaryDataReady = false;
            secondaryDataReady = false;
            setLineData(true, list, "set line data from onLineDataChanged");

        } else if (what == 8) {
            // Fills entriesX from the delivered list, aligned to entries, under the same monitor
            // that updateRange holds.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override public void run() {
                    synchronized (FragGmChartBaseNew.this) {
                    ChartEntry.fillAligned(entriesX, entries, list, dataSource.getDecimals());
                    primaryDataReady = true;
                    // Triggers handleMessage to rebuild the 128 row values now that entriesX is
                    // filled.
                    if (cycleType == 128) {
                        eventHandler.sendEvent(2);
                    }

                    // The flags are set on executor threads under the fragment's monitor, and
                    // whichever fill finishes second triggers the draw.
                    if (primaryDataReady && secondaryDataReady) {
                        drawChart();
                    }
                    }
                }
            });
        } else if (what == 16) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override public void run() {
                    synchronized (FragGmChartBaseNew.this) {
                    ChartEntry.fillAligned(entriesZ, entries, list, dataSource.getDecimals());
                    secondaryDataReady = true;
                    if (primaryDataReady && secondaryDataReady) {
                        drawChart();
                    }
                    }
                }
            });
        }
    }

    /**
     * Fetches the cached companion points for codes 8 and 16. A companion is filled only when
     * checkRange confirms its data covers both ends of the main series.
     */
    private void renderCharts(ArrayList<ChartEntry> list, boolean full, boolean primary) {
        List tabP = dataSource.getCachedPoints(8);
        List tabP2 = dataSource.getCachedPoints(16);

        // The first companion is needed in primary mode, or in full mode when the source holds the
        // full range and type is 0.
        if (primary || (full && dataSource.isFullRange() && type == 0)) {
            if (tabP != null && tabP.size() > 0) {
                boolean left = checkRange(tabP, list, true);
                boolean right = checkRange(tabP, list, false);
                if (left && right) {
                    ChartEntry.fillAligned(entriesX, entries, tabP, dataSource.getDecimals());
                    primaryDataReady = true;
                } else {
                    // Range not covered, so the request goes to the data source and
                    // primaryDataReady stays false until a what 8 delivery.
                    dataSource.storeRange(rangeRequest);
                }
            } else {
                dataSource.storeRange(rangeRequest);
            }
        }
        // The second companion is only fetched in primary mode.
        if (primary) {
            if (tabP2 != null && tabP2.size() > 0) {
                boolean left = checkRange(tabP2, list, true);
                boolean right = checkRange(tabP2, list, false);

                if (left && right) {
                    ChartEntry.fillAligned(entriesZ, entries, tabP2, dataSource.getDecimals());
                    secondaryDataReady = true;
                } else {
                    dataSource.storeSecondaryRange(rangeRequest);
                }
            } else {
                dataSource.storeSecondaryRange(rangeRequest);
            }
        }

        // Because && binds tighter than ||, full mode sends event 401 even when the companions are
        // not ready.
        if (primaryDataReady && secondaryDataReady || full) {
            eventHandler.sendEvent(401);
        }
    }


    /**
     * 切换周期
     *
     * @param period 周期
     */
    public void selectPeriod(int period, String invCode) {
        // invCode only tags the caller in the log.
        LogUtils.d(logTag, "from:" + invCode);
        synchronized (lock) {
            // With no archive data the subclass is handed null, and this happens for code 128 too.
            if (archiveLimit == null || archiveLimit.getHbListCount() == 0) {
                onPerformanceSelected((FundArchiveLimitProto.LimitPerformance) null);
                return;
            }
            // Each single-bit code selects an interval key in the archive list; 128 produces row
            // values instead, and any other code does nothing.
            switch (period) {
                case 1:
                    applyInterval(archiveLimit.getHbListList(), "1z");
                    break;
                case 2:
                    applyInterval(archiveLimit.getHbListList(), "1y");
                    break;
                case 4:
                    applyInterval(archiveLimit.getHbListList(), "3y");
                    break;
                case 8:
                    applyInterval(archiveLimit.getHbListList(), "6y");
                    break;
                case 16:
                    applyInterval(archiveLimit.getHbListList(), "1n");
                    break;
                case 32:
                    applyInterval(archiveLimit.getHbListList(), "jn");
                    break;
                case 64:
                    applyInterval(archiveLimit.getHbListList(), "cl");
                    break;
                case 128:
                    // buildRowValues may return null, and the hook receives that as is.
                    onValuesUpdated(buildRowValues());
                    break;
            }
        }
    }

    /**
     * Only the first item whose interval matches is passed on; if nothing matches, no callback is
     * made.
     */
    private void applyInterval(List<FundArchiveLimitProto.LimitPerformance> list, String period) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (FundArchiveLimitProto.LimitPerformance item : list) {
            if (StringUtils.isEqual(item.getInterval(), period)) {
                onPerformanceSelected(item);
                break;
            }
        }
    }


    /**
     * Returns values already cached on the data source before computing anything. Otherwise it
     * finds start, the index of the entry for the data source's latest date, and compounds returns
     * from start down to index 0.
     */
    private String[] buildRowValues() {
        try {
            if (dataSource == null) {
                return null;
            }

            if (dataSource.getCachedValues() != null) {
                return dataSource.getCachedValues();
            }
            int size = entries == null ? 0 : entries.size();
            int start = -1;
            if (size != 0) {
                ChartEntry chartEntry = entries.get(size - 1);
                if (chartEntry != null && chartEntry.getPoint() != null) {
                    String date = chartEntry.getPoint().date;
                    // The last entry is accepted if its date string sorts at or after the latest
                    // date; otherwise a forward scan looks for an exact match.
                    if (dataSource.getLatestDate().compareTo(date) <= 0) {
                        start = size - 1;
                    }
                }
            }

            if (start == -1) {
                for (int i = 0; i < size; i++) {
                    ChartEntry chartEntry = entries.get(i);
                    if (chartEntry != null && chartEntry.getPoint() != null) {
                        String date = chartEntry.getPoint().date;
                        if (StringUtils.isEqual(dataSource.getLatestDate(), date)) {
                            start = i;
                            break;
                        }
                    }
                }
            }

            if (start != -1) {
                String va1, va2, va3;
                // Non-index fragments, and index sources, produce three compounded percentages;
                // otherwise only two are produced and the third slot is blank.
                if (!isIndexMode || (isIndexMode && dataSource.isIndexMode())) {
                    //非基金分时
                    if (entries.size() > 0 && entriesX.size() > 0 && entriesZ.size() > 0) {
                        va1 = computeReturnRate(entries, start, 0, false);
                        va2 = computeReturnRate(entriesX, start, 0, false);
                        va3 = computeReturnRate(entriesZ, start, 0, false);

                        // Slots hold the main series, X, then Z. If a companion list is empty,
                        // rowValues keeps its previous contents, and those are what get stored and
                        // returned.
                        rowValues = new String[3];
                        rowValues[0] = va1;
                        rowValues[1] = va2;
                        rowValues[2] = va3;
                    }
                } else {
                    //基金分时，没有收益增加率
                    if (entries.size() > 0 && entriesX.size() > 0) {
                        // In this mode growth comes from value slot 2 divided by 10000 rather than
                        // from the point text.
                        va1 = computeReturnRate(entries, start, 0, true);
                        va2 = computeReturnRate(entriesX, start, 0, true);
                        rowValues = new String[3];
                        rowValues[0] = va1;
                        rowValues[1] = va2;
                        rowValues[2] = "";
                    }
                }
                dataSource.storeValues(rowValues);
                return rowValues;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * When start equals end, the raw value text at start is returned. Otherwise it multiplies (1 +
     * r) over indices start−1 down to end, leaving out the start point itself. For example, values
     * 1.0 and 2.0 at indices 1 and 0 with start 2 give 1.01 × 1.02 = 1.0302, returned as about
     * "3.02".
     */
    protected String computeReturnRate(ArrayList<ChartEntry> list, int start, int end, boolean isNav) {
        String value = "";
        if (start == end) {
            value = list.get(start).getPoint().value;
        } else {
            float rate = 1.0f;
            float u = 1.0f;

            for (int i = start - 1; i >= end; i--) {
                try {
                    if (isNav) {
                        u = 1.0f + list.get(i).getValue(2) / 10000.0f;
                    } else {
                        u = 1.0f + Float.parseFloat(list.get(i).getPoint().value) / 100.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparsable value counts as zero growth rather than stopping the product.
                    u = 1.0f;
                }

                rate *= u;
            }
            value = (rate - 1.0f) * 100.0f + "";
        }

        return value;
    }

    /**
     * Takes effect only while no archive limit is held, so a value restored from the cache is not
     * replaced.
     */
    public void setArchiveLimit(FundArchiveLimitProto.FundArchiveLimit archiveLimit, int maxRaduis) {
        if (this.archiveLimit == null) {
            this.archiveLimit = archiveLimit;
        }
    }

    /**
     * Called under lock from selectPeriod, with null when there is no archive data.
     */
    protected abstract void onPerformanceSelected(FundArchiveLimitProto.LimitPerformance performance);

    /**
     * Called under lock for code 128, with the three row values or null.
     */
    protected abstract void onValuesUpdated(String[] values);
}
