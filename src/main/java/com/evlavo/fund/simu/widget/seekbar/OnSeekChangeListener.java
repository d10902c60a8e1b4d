/*
 * Callbacks for an IndicatorSeekBar's thumb moving and for touch tracking starting and stopping.
 */
package com.evlavo.fund.simu.widget.seekbar;

/**
 * Listens to an {@link IndicatorSeekBar}.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
