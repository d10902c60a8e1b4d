package com.evlavo.fund.simu.widget.seekbar;

/**
 * Supplies one colour per section of an {@link IndicatorSeekBar}'s track.
 */
public interface ColorCollector {

    /**
     * Fills colors (one entry per section, tickCount - 1 entries); true makes the bar use them.
     */
    boolean collectSectionTrackColor(int[] colors);
}
