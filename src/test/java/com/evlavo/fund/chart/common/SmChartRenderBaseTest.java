/*
 * Subclasses SmChartRenderBase with empty hooks so buildLineData can run on its own, filling the
 * entries, secondaryEntries and tertiaryEntries lists directly and switching needLoad between
 * calls.
 */
package com.evlavo.fund.chart.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.chart.ChartConfig;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The private-fund renderer builds its lines from the chart base's series: while a load is pending a
 * series that does not line up with the main one is left out, and the main line is drawn last.
 */
@RunWith(RobolectricTestRunner.class)
public class SmChartRenderBaseTest {

    /**
     * Every abstract hook is a no-op; only the base class's series and line building are
     * exercised.
     */
    static class Render extends SmChartRenderBase {
        @Override
        protected void onArgsParsed() {
        }

        @Override
        protected void initDataCount(int size) {
        }

        @Override
        protected void initFromFragment(Fragment fragment) {
        }

        @Override
        public void onDataChanged(ChartDataModel model, Object data, int flag) {
        }

        @Override
        public void onLazyLoad() {
        }
    }

    @Test
    public void aMisalignedSeriesWaitsForTheLoadAndTheMainLineIsLast() {
        Render render = new Render();
        ChartConfig config = new ChartConfig();
        render.setChartSource(config);
        assertSame(config, render.getChartSource());
        // With no entries added buildLineData returns null.
        assertNull(render.buildLineData());

        for (int i = 0; i < 3; i++) {
            render.entries.add(new Entry(i, 1f + i));
            render.secondaryEntries.add(new Entry(i, 2f + i));
        }
        // One tertiary point against three main ones, so this series does not line up with the
        // main one.
        render.tertiaryEntries.add(new Entry(0, 3f));
        LineData pending = render.buildLineData();
        // With needLoad still true the tertiary series is left out: the secondary line comes first
        // and the main line second.
        assertEquals(2, pending.getDataSetCount());
        assertSame(render.secondaryEntries.get(0), pending.getDataSetByIndex(0).getEntryForIndex(0));
        assertSame(render.entries.get(0), pending.getDataSetByIndex(1).getEntryForIndex(0));

        // With needLoad false the tertiary line is kept, first, and the main line moves to index
        // 2, still last.
        render.needLoad = false;
        LineData loaded = render.buildLineData();
        assertEquals(3, loaded.getDataSetCount());
        assertSame(render.tertiaryEntries.get(0), loaded.getDataSetByIndex(0).getEntryForIndex(0));
        assertSame(render.entries.get(2), loaded.getDataSetByIndex(2).getEntryForIndex(2));
    }
}
