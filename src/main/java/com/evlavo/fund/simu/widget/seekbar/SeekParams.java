package com.evlavo.fund.simu.widget.seekbar;

/**
 * What an {@link IndicatorSeekBar} reports while it moves.
 */
public class SeekParams {

    public final IndicatorSeekBar seekBar;
    /** The progress, 0..max. */
    public int progress;
    /** The index of the tick the thumb is at (the nearest one), 0..tickCount - 1. */
    public int thumbPosition;
    /** True when the user moved the thumb. */
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
