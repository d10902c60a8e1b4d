/*
 * Generic chart page that turns a data object of type T into plotted lines. onDataChanged reacts
 * only to this page's cycle: it has loadChartData clear the shared point lists, let the subclass
 * fillData them and reload the chart, then shows the no-data text when countData is zero or less.
 * initDataCount converts the main, secondary, tertiary and benchmark points into entries and value
 * lists, and updateRightAxisRange sizes the right Y axis to cover every line. Subclasses supply
 * countData, fillData and initJoinPoints.
 */
package com.evlavo.fund.simu.archive.tendcy.base;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.evlavo.fund.chart.common.ChartDataModel;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartRenderBase;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.simu.view.ChartStyler;

import io.reactivex.functions.Action;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;

public abstract class AbsFragSmChartBase<T> extends SmChartRenderBase {
	protected int state;

	private Object lock = new Object();

	@Override
    protected void onArgsParsed() {
		// 右侧Y轴固定显示6个标签
        rightAxis.setLabelCount(6, true);
    }

    @Override
    public void onDataChanged( ChartDataModel dt, Object obj, int type) {
        // Events for another cycle, or events arriving while the fragment has no activity, are
        // dropped.
        if (null != getActivity() && type == itemType) {
			if (null != obj) {
				Log.d(ChartRenderBase.CLASS_NAME, "cycleType=" + type + "   mCycle=" + itemType);
				// The cast to T is unchecked; a wrong type only fails inside the subclass's
				// countData or fillData.
				loadChartData(type, (T) obj);
				if (countData((T) obj) <= 0) {
					initJoinPoints();
					showNoDataText(0);
				}
			} else {
				// A null object shows the no-data text without clearing the point lists.
				initJoinPoints();
				showNoDataText(0);
			}
		}
    }

	/**
	 * 填充数据
	 */
	protected void loadChartData(int cycleType, T obj) {
		if (cycleType == itemType) {
			// Clearing, filling and reloading run together on the calling thread; the lock
			// stops two loads from interleaving their point lists.
			Completable.fromAction(new Action() {
				@Override
				public void run() throws Exception {
					synchronized(lock) {
						// These five lists are emptied before fillData, so a load replaces earlier
						// points rather than appending to them.
						points.clear();
						secondaryPoints.clear();
						tertiaryPoints.clear();
						benchmarkPoints.clear();
						benchmarkEntries.clear();
						fillData(obj);

						reloadChart();
					}
				}
			}).subscribe();
		}
    }

	/**
	 * 总数据量
	 */
	protected abstract int countData(T t);

	/**
	 * 填充数据
	 */
	protected abstract void fillData(T t);

	/**
	 * 填充主线和参考线在图表上进行展示
	 * @param count 展示的数据点数量
	 */
	@Override
    protected void initDataCount(int count) {
        int csize = secondaryPoints.size();
        int tsize = tertiaryPoints.size();
		int bsize = benchmarkPoints.size();
        // An extra line is drawn only when its list size equals count exactly: with count 30, a
        // secondary list of 29 points is skipped entirely.
        boolean hasCom = csize == count;
        boolean hasIndex = tsize == count;
		boolean hasBenchmark = bsize == count;

		mainValues.clear();
		tertiaryValues.clear();
		secondaryValues.clear();

		benchmarkValues.clear();

        for (int i = 0; i < count; i++) {
            // Points are read back to front: for count 3, x 0 uses points[2] and x 2 uses
            // points[0].
            ChartDataPoint p = points.get(count - i - 1);
            ChartValue ft = p.getFund();

			// Only the first and last x get a date label; with count 1 a single label is added.
			if (i == count - 1 || i == 0) {
				xLabels.add(ft.date);
			}
            float v = p.getValueByKind(3);
			// Values equal to -9900f are left out of both the entries and the axis values, but x
			// keeps its index, which leaves a gap.
			if (v != -9900f) {
				entries.add(new Entry(i, v, p));
				mainValues.add(v);
			}
            if (hasCom) {
                float pt1 = secondaryPoints.get(count - i - 1).getValueByKind(3);
				if (pt1 != -9900f) {
					secondaryEntries.add(new Entry(i, pt1, p));
					secondaryValues.add(pt1);
				}
            }
            if (hasIndex) {
                float sf = tertiaryPoints.get(count - i - 1).getValueByKind(3);
				if (sf != -9900f) {
					tertiaryEntries.add(new Entry(i, sf, p));
					tertiaryValues.add(sf);
				}
            }
			if (hasBenchmark) {
				float b = benchmarkPoints.get(count - i - 1).getValueByKind(3);
				if (b != -9900f) {
					benchmarkEntries.add(new Entry(i, b, p));
					benchmarkValues.add(b);
				}
			}
        }

        updateRightAxisRange();
    }

	/**
	 * 根据所有线的取值范围更新右侧Y轴
	 */
	private void updateRightAxisRange() {
		// An empty line counts as 0 at both ends, so with main values 5 to 12 and the others
		// empty, the range is 0 to 12 before rounding.
		float mainMin = 0f, mainMax = 0f;
		if (!mainValues.isEmpty()) {
			mainMin = Collections.min(mainValues);
			mainMax = Collections.max(mainValues);
		}
		
		float firstMin = 0f, firstMax = 0f;
		if (!tertiaryValues.isEmpty()) {
			firstMin = Collections.min(tertiaryValues);
			firstMax = Collections.max(tertiaryValues);
		}

		float secondMin = 0f, secondMax = 0f;
		if (!secondaryValues.isEmpty()) {
			secondMin = Collections.min(secondaryValues);
			secondMax = Collections.max(secondaryValues);
		}

		float benchmarkMin = 0f, benchmarkMax = 0f;
		if (!benchmarkValues.isEmpty()) {
			benchmarkMin = Collections.min(benchmarkValues);
			benchmarkMax = Collections.max(benchmarkValues);
		}

		float min = Math.min(Math.min(Math.min(mainMin, secondMin), firstMin), benchmarkMin);
		float max = Math.max(Math.max(Math.max(mainMax, secondMax), firstMax), benchmarkMax);
		// Both ends go through ChartStyler.roundToStep with 5, passing true for the maximum and
		// false for the minimum.
		float increase = ChartStyler.INSTANCE.roundToStep(max, true, 5);
		rightAxis.setAxisMaximum(increase);
		float decrease = ChartStyler.INSTANCE.roundToStep(min,false,5);
		rightAxis.setAxisMinimum(decrease);
		rightAxis.setValueFormatter(new DecimalValueFormatter(0, true));

	}

	protected abstract void initJoinPoints();

    private ArrayList<Float> mainValues = new ArrayList<>();
    private ArrayList<Float> secondaryValues = new ArrayList<>();
	private ArrayList<Float> tertiaryValues = new ArrayList<>();
    
	protected ArrayList<Entry> benchmarkEntries = new ArrayList<>();
	/**
	 * Public and cleared on every load; it is drawn only if refilled with exactly as many points
	 * as the main points list.
	 */
	public ArrayList<ChartDataPoint> benchmarkPoints =new ArrayList<>();
	private ArrayList<Float> benchmarkValues = new ArrayList<>();

}
