/*
 * Holds the text drawn above an IndicatorSeekBar's thumb; setting it redraws the bar, whose onDraw
 * reads the text back.
 */
package com.evlavo.fund.simu.widget.seekbar;

/**
 * The text an {@link IndicatorSeekBar} shows above its thumb.
 */
public class Indicator {

    private final IndicatorSeekBar seekBar;
    private CharSequence contentText;

    Indicator(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setContentText(CharSequence text) {
        contentText = text;
        seekBar.invalidate();
    }

    public CharSequence getContentText() {
        return contentText;
    }
}
